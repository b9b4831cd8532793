package vrts.common.launch;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Opens the application's console and ends the program; keeps the user's settings in the file named
 * after the persistence name in the per-user folder.
 */
public class ConsoleLauncher {
	static Properties s_settings = new Properties();
	static File s_file;
	static LaunchTargetCallback s_target;

	public static File getUserFolder() {
		return new File(System.getProperty("user.home"), ".vrts");
	}

	public static void init(String persistenceName) {
		s_settings = new Properties();
		s_file = new File(getUserFolder(), persistenceName + ".properties");
		try {
			FileInputStream in = new FileInputStream(s_file);
			s_settings.load(in);
			in.close();
		} catch (IOException e) {
			// no settings saved yet
		}
	}

	public static Properties getSettings() {
		return s_settings;
	}

	public static void saveSettings() {
		try {
			getUserFolder().mkdirs();
			FileOutputStream out = new FileOutputStream(s_file);
			s_settings.store(out, null);
			out.close();
		} catch (IOException e) {
			System.err.println(e);
		}
	}

	/** The application that exit reports to and whose console launch opens. */
	public static void setTarget(LaunchTargetCallback target) {
		s_target = target;
	}

	public static Console launch(Context context, String consoleKey) {
		s_target.atStartup();
		return s_target.createConsole(null, context, consoleKey, null);
	}

	public static void exit() {
		s_target.atExit();
		saveSettings();
		System.exit(0);
	}
}
