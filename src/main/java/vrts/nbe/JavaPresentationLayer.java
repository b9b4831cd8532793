package vrts.nbe;

import java.awt.Frame;
import java.awt.Point;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.TimeZone;

import javax.security.auth.Subject;

import vrts.NbjConfig;
import vrts.common.launch.Console;
import vrts.common.launch.ConsoleLauncher;
import vrts.common.launch.Context;
import vrts.common.launch.LaunchTargetCallback;
import vrts.common.utilities.AdjustTimeZone;
import vrts.common.utilities.CommonUIFactory;
import vrts.nbu.admin.MemLowDialog;

public abstract class JavaPresentationLayer implements LocalizedConstants, LoginFrame.LoginClient, LaunchTargetCallback {
	LoginFrame loginFrame = null;
	protected String persistenceName;
	static {
		// Runs once when the class is loaded, before any constructor, so the login configuration
		// is installed before initiateLogin can run.
		NBELoginConfiguration.installConfiguration();
	}
	/**	This constructor controls the Look and Feel of the application.
	*/
	public JavaPresentationLayer(String pn) {
		CommonUIFactory.setUIDefaults();
		persistenceName = pn;
	}

	/** Performs initialization common to all Java-based VRTS applications. */
	void standaloneInit() {
		ConsoleLauncher.init(persistenceName);

// Set the timezone for the app using tz read from file
		AdjustTimeZone tzAdjuster = new AdjustTimeZone();
		// The JVM-wide default time zone changes only when a zone was loaded from the file;
		// otherwise the existing default stays.
		if(tzAdjuster.loadTZFromFile())
			TimeZone.setDefault(tzAdjuster.getTimeZone());

// Create and start the memory-low-thread.
		new MemLowDialog.MemThread().start();
	}

	private static String getDefaultLoginHostName() {
        try {
	    	return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            // An unresolvable local host yields an empty default host name instead of aborting the
            // login.
            return "";
    	}
	}

	static int getBpjavaPort()  {
        return NbjConfig.getInstance().getBpjavaPort();
	}

	void initiateLogin() {
		loginFrame = new LoginFrame(getLoginAppID(), this, new ConsoleExitAction(),
				getLoginIconPath(), getLoginTitle(), vrts.LocalizedConstants.GF_banner,
				vrts.nbu.LocalizedConstants.GF_GSwizard,
				getLoginText(), getDefaultLoginHostName(), getBpjavaPort(),
				getLoginHelpSet(), persistenceName);
		loginFrame.initiateLogin();
	}

	abstract String getLoginAppID();

	abstract String getLoginTitle();

	abstract String getLoginHelpSet();

	abstract String getLoginIconPath();

	abstract String getLoginText();

	/**
	 * Null when no login frame exists.
	 */
	Point getLoginFrameLocation() {
		if (loginFrame != null)
			return loginFrame.getLocation();
		else
			return null;
	}

	void showLoginStatus(String text) {
		if (loginFrame != null) {
			loginFrame.showStatus(text);
		}
	}

	/**
	 * Precondition: initiateLogin has run and no dispose has followed since, because loginFrame is
	 * dereferenced without a null check.
	 */
	void disposeLogin() {
		loginFrame.dispose();
		loginFrame = null;
	} 
    
    /**
     * Does nothing here; subclasses override to act on the login.
     */
    public void loginComplete(Subject subject) {
    }

	public void atStartup() {
	}

	public void atExit() {
	}

	/**
	 * Creates an NBEFrame console and initializes it.
	 *
	 *@param frame the frame that owns the console
	 *@param context the context that owns the console
	 *@param consoleKey the console key passed on to the console
	 *@param panel the panel passed on to the console
	 *@return the created console
	 */
	public Console createConsole(Frame frame, Context context, String consoleKey, String panel) {
		NBEFrame f = new NBEFrame();
		f.initConsole(frame, context, consoleKey, panel);
		return f;
	}

}
