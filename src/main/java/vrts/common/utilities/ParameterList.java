/*
 * Parses name=value text into a lookup table, one pair per line, with getters that fall back to
 * the caller's default.
 */
package vrts.common.utilities;

import java.util.Hashtable;

/** Parameters from a master server command's text, one name=value a line. */
public class ParameterList {
	private Hashtable m_values = new Hashtable();

	/**
	 * Lines are split on LF or CRLF. A line with no '=', or one that starts with '=', is skipped.
	 * A later duplicate name overwrites the earlier one, and " tir = 2 " stores tir as "2".
	 */
	public ParameterList(String text) {
		String[] lines = text.split("\r?\n");
		for (int i = 0; i < lines.length; i++) {
			int eq = lines[i].indexOf('=');
			if (eq > 0) {
				m_values.put(lines[i].substring(0, eq).trim(), lines[i].substring(eq + 1).trim());
			}
		}
	}

	public String getParameter(String name, String dflt) {
		String value = (String)m_values.get(name);
		return value == null ? dflt : value;
	}

	public int getIntParameter(String name, int dflt) {
		try {
			// A missing name passes null to parseInt, which throws NumberFormatException, so it
			// also yields dflt.
			return Integer.parseInt(getParameter(name, null));
		} catch (NumberFormatException e) {
			return dflt;
		}
	}
}
