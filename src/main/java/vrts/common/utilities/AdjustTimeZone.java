package vrts.common.utilities;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.TimeZone;

import vrts.common.launch.ConsoleLauncher;

/** The time zone the user chose, kept as a zone id in the file "timezone" in the per-user folder. */
public class AdjustTimeZone {
	TimeZone m_tz;

	public boolean loadTZFromFile() {
		try {
			File f = new File(ConsoleLauncher.getUserFolder(), "timezone");
			m_tz = TimeZone.getTimeZone(new String(Files.readAllBytes(f.toPath())).trim());
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public TimeZone getTimeZone() {
		return m_tz;
	}
}
