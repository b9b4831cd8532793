/*
 * A JAAS login module that checks a user name and password against a line-based server. login()
 * gathers the host, port, user and password through the CallbackHandler, sends the user and
 * password over one socket, and accepts only the exact reply OK. commit() then adds a principal
 * named user@host to the Subject. abort() and logout() do nothing.
 */
package vrts.nbe;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.text.MessageFormat;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextInputCallback;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import com.sun.security.auth.UserPrincipal;

/**
 * Asks the server's login service: sends the user name and the password as two lines, reads back
 * "OK" or "ERROR reason". Host and port come as TextInputCallbacks prompted "host" and "port".
 */
public class NBELoginModule implements LoginModule {
	Subject m_subject;
	CallbackHandler m_handler;
	String m_name;

	public void initialize(Subject subject, CallbackHandler handler, Map sharedState, Map options) {
		m_subject = subject;
		m_handler = handler;
	}

	public boolean login() throws LoginException {
		TextInputCallback host = new TextInputCallback("host");
		TextInputCallback port = new TextInputCallback("port");
		NameCallback user = new NameCallback("user");
		PasswordCallback password = new PasswordCallback("password", false);
		try {
			// Any failure in the handler, including an unexpected callback type, becomes a
			// LoginException carrying the exception's text.
			m_handler.handle(new Callback[] { host, port, user, password });
		} catch (Exception e) {
			throw new LoginException(e.toString());
		}
		String reply;
		try {
			Socket s = new Socket(host.getText(), Integer.parseInt(port.getText()));
			// Autoflush is on, so each println is sent at once.
			PrintWriter out = new PrintWriter(s.getOutputStream(), true);
			out.println(user.getName());
			out.println(new String(password.getPassword()));
			// Only the first reply line is read. A connection that closes without replying gives
			// null.
			reply = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
			s.close();
		} catch (IOException e) {
			// Host master with port 13722 gives "The server master:13722 cannot be reached."
			throw new FailedLoginException(MessageFormat.format(LocalizedConstants.ST_NoServer,
					new Object[] { host.getText(), port.getText() }));
		}
		if (!"OK".equals(reply))
			throw new FailedLoginException(reply == null ? null : reply.substring(reply.indexOf(' ') + 1));
		// Kept for commit(), which JAAS calls only after the overall login has succeeded.
		m_name = user.getName() + "@" + host.getText();
		return true;
	}

	public boolean commit() {
		m_subject.getPrincipals().add(new UserPrincipal(m_name));
		return true;
	}

	public boolean abort() {
		return true;
	}

	public boolean logout() {
		return true;
	}
}
