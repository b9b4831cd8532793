/*
 * Builds the login window, prefilling host and user from the launcher's saved settings, and runs a
 * JAAS login when Login or Enter is pressed. The frame is also the CallbackHandler, so the login
 * module pulls the host, port, user and password straight from its fields. On success the host and
 * user are saved under the persistence name and the client receives the Subject. On failure the
 * exception's message goes to the status line. Both the Exit button and closing the window run the
 * exit action.
 */
package vrts.nbe;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;

import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextInputCallback;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import vrts.common.launch.ConsoleLauncher;

/** The login window: host, user name and password, logged in through JAAS. */
public class LoginFrame extends JFrame implements ActionListener, CallbackHandler, LocalizedConstants {
	/**
	 * Receives the authenticated Subject once login() succeeds, on the event thread that handled
	 * the click.
	 */
	public interface LoginClient {
		void loginComplete(Subject subject);
	}

	String m_appID;
	LoginClient m_client;
	/**
	 * Answered to the login module's "port" prompt.
	 */
	int m_port;
	String m_helpSet;
	/**
	 * Prefix of the settings keys: a persistence name p gives the keys p.host and p.user.
	 */
	String m_pn;
	JTextField m_host = new JTextField(20);
	JTextField m_user = new JTextField(20);
	JPasswordField m_password = new JPasswordField(20);
	/**
	 * Holds a space rather than empty text, so pack() gives the status row a line's height before
	 * any message.
	 */
	JLabel m_status = new JLabel(" ");
	JButton m_login = new JButton(BT_Login);
	JButton m_exit;
	JButton m_help = new JButton(BT_Help);

	public LoginFrame(String appID, LoginClient client, final ConsoleExitAction exitAction, String iconPath,
			String title, String bannerImage, String wizardImage, String loginText, String defaultHost, int port,
			String helpSet, String persistenceName) {
		super(title);
		m_appID = appID;
		m_client = client;
		m_port = port;
		m_helpSet = helpSet;
		m_pn = persistenceName;
		// ConsoleLauncher.init must have loaded the settings before this. Otherwise the empty
		// initial table yields defaultHost and an empty user name.
		Properties settings = ConsoleLauncher.getSettings();
		m_host.setText(settings.getProperty(m_pn + ".host", defaultHost));
		m_user.setText(settings.getProperty(m_pn + ".user", ""));
		// The Exit button shares the passed action, so it takes the action's label and ends the
		// program through ConsoleLauncher.exit.
		m_exit = new JButton(exitAction);
		// Paths resolve against this class. A path missing from the class path makes getResource
		// return null, which ImageIcon does not accept, so every image path must exist.
		setIconImage(new ImageIcon(getClass().getResource(iconPath)).getImage());

		// Two columns with as many rows as needed: a label, then its field, for each of host, user
		// and password.
		JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
		fields.add(new JLabel(LB_Host));
		fields.add(m_host);
		fields.add(new JLabel(LB_User));
		fields.add(m_user);
		fields.add(new JLabel(LB_Password));
		fields.add(m_password);
		JPanel center = new JPanel(new BorderLayout(8, 8));
		center.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		center.add(new JLabel(loginText), BorderLayout.NORTH);
		center.add(fields, BorderLayout.CENTER);
		JPanel buttons = new JPanel();
		buttons.add(m_login);
		buttons.add(m_exit);
		buttons.add(m_help);
		center.add(buttons, BorderLayout.SOUTH);
		m_status.setBorder(BorderFactory.createLoweredBevelBorder());

		Container c = getContentPane();
		c.add(new JLabel(new ImageIcon(getClass().getResource(bannerImage))), BorderLayout.NORTH);
		c.add(new JLabel(new ImageIcon(getClass().getResource(wizardImage))), BorderLayout.WEST);
		c.add(center, BorderLayout.CENTER);
		c.add(m_status, BorderLayout.SOUTH);
		// Only Login and Help get this listener, because Exit runs its own action. actionPerformed
		// therefore treats any source other than Help as Login.
		m_login.addActionListener(this);
		m_help.addActionListener(this);
		getRootPane().setDefaultButton(m_login);
		// Closing is routed to the exit action instead of just hiding the frame, so the settings
		// get saved and the JVM ends.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// The exit action ignores its event, so null is passed.
				exitAction.actionPerformed(null);
			}
		});
	}

	/**
	 * Call this once construction is done. It sizes the frame to its contents, centres it on
	 * screen and shows it.
	 */
	public void initiateLogin() {
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	public void showStatus(String text) {
		m_status.setText(text);
	}

	public void actionPerformed(ActionEvent e) {
		// The Login button and the default-button Enter key both have m_login as the source, so
		// both reach login().
		if (e.getSource() == m_help)
			help();
		else
			login();
	}

	void help() {
		try {
			// The help set is located relative to this class. A broken help set shows its message
			// in the status line instead of a viewer.
			new HelpSet(null, getClass().getResource(m_helpSet)).createHelpBroker().setDisplayed(true);
		} catch (HelpSetException e) {
			showStatus(e.getMessage());
		}
	}

	void login() {
		// An empty user name stops the login before any connection is tried. The text is not
		// trimmed, so a lone space passes.
		if (m_user.getText().length() == 0) {
			showStatus(ST_NoUser);
			return;
		}
		try {
			// The installed Configuration picks the module for m_appID, and this frame is handed
			// over as its CallbackHandler. An appID the configuration does not know also throws
			// LoginException here and is shown like a failed login.
			LoginContext lc = new LoginContext(m_appID, this);
			lc.login();
			// Host and user are saved only after a successful login, so a mistyped host is not
			// remembered. The password is never stored.
			ConsoleLauncher.getSettings().setProperty(m_pn + ".host", m_host.getText());
			ConsoleLauncher.getSettings().setProperty(m_pn + ".user", m_user.getText());
			ConsoleLauncher.saveSettings();
			// Runs last, after the settings are written.
			m_client.loginComplete(lc.getSubject());
		} catch (LoginException e) {
			// This is the module's text, for example the "cannot be reached" message or the
			// server's reason.
			showStatus(e.getMessage());
		}
	}

	/** Answers the login module: host, port, user name and password. */
	public void handle(Callback[] callbacks) {
		// Callbacks are matched by type, not by position. Any callback that is not a Name or
		// Password callback is cast to TextInputCallback, so only these three types may be sent.
		for (int i = 0; i < callbacks.length; i++) {
			if (callbacks[i] instanceof NameCallback)
				((NameCallback) callbacks[i]).setName(m_user.getText());
			else if (callbacks[i] instanceof PasswordCallback)
				((PasswordCallback) callbacks[i]).setPassword(m_password.getPassword());
			else {
				TextInputCallback t = (TextInputCallback) callbacks[i];
				// A prompt of exactly "host" gets the host field. Every other prompt gets the
				// port, so port 13722 is answered as "13722".
				t.setText(t.getPrompt().equals("host") ? m_host.getText() : String.valueOf(m_port));
			}
		}
	}
}
