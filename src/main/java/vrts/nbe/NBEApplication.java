/*
 * Entry point of the login-then-console program. main builds the application on the event thread
 * and shows the login window. A successful login shows an opening message, launches the console
 * with the Subject and the location from getLoginFrameLocation, and then calls disposeLogin.
 */
package vrts.nbe;

import javax.security.auth.Subject;
import javax.swing.SwingUtilities;

import vrts.common.launch.ConsoleLauncher;
import vrts.common.launch.Context;

/** The program: shows the login window, then the console. */
public class NBEApplication extends JavaPresentationLayer {
	public NBEApplication() {
		super("nbe");
		// Registered so that ConsoleLauncher.launch and ConsoleLauncher.exit call back into this
		// application.
		ConsoleLauncher.setTarget(this);
	}

	String getLoginAppID() {
		return NBELoginConfiguration.APP_ID;
	}

	String getLoginTitle() {
		return TL_Login;
	}

	String getLoginHelpSet() {
		return "/vrts/nbe/help/Login.hs";
	}

	String getLoginIconPath() {
		return "/vrts/nbe/images/login.gif";
	}

	String getLoginText() {
		return LB_LoginText;
	}

	public void loginComplete(Subject subject) {
		showLoginStatus(ST_Opening);
		// launch calls atStartup and then createConsole with this context and CONSOLE_KEY, all
		// before disposeLogin runs.
		ConsoleLauncher.launch(new Context(subject, getLoginFrameLocation()), CONSOLE_KEY);
		disposeLogin();
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				NBEApplication app = new NBEApplication();
				app.standaloneInit();
				app.initiateLogin();
			}
		});
	}
}
