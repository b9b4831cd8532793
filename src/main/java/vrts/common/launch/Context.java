package vrts.common.launch;

import java.awt.Point;

import javax.security.auth.Subject;

/** What a console is opened with: the login's Subject and where the console goes on screen. */
public class Context {
	Subject m_subject;
	Point m_location;

	public Context(Subject subject, Point location) {
		m_subject = subject;
		m_location = location;
	}

	public Subject getSubject() {
		return m_subject;
	}

	public Point getLocation() {
		return m_location;
	}
}
