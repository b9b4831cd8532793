package vrts;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Settings from nbj.conf: the shipped one, or the file the system property vrts.nbj.conf names. */
public class NbjConfig {
	Properties m_props = new Properties();

	NbjConfig() {
		String name = System.getProperty("vrts.nbj.conf");
		try {
			InputStream in = name != null ? new FileInputStream(name) : NbjConfig.class.getResourceAsStream("/nbj.conf");
			m_props.load(in);
			in.close();
		} catch (IOException e) {
			System.err.println(e);
		}
	}

	/** Reads the file anew on each call. */
	public static NbjConfig getInstance() {
		return new NbjConfig();
	}

	public int getBpjavaPort() {
		return Integer.parseInt(m_props.getProperty("BPJAVA_PORT", "13722"));
	}
}
