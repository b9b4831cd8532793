package vrts.common.launch;

import java.awt.Frame;

/** The application whose console ConsoleLauncher opens. */
public interface LaunchTargetCallback {
	Console createConsole(Frame frame, Context context, String consoleKey, String panel);

	void atStartup();

	void atExit();
}
