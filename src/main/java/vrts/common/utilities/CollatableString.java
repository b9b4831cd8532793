/*
 * Wraps a text so that sorting orders it by the default locale's Collator, comparing against any
 * object's toString rather than by char codes.
 */
package vrts.common.utilities;

import java.text.Collator;

/** A string that sorts by the locale's Collator. */
public class CollatableString implements Comparable {
	private static Collator s_collator = Collator.getInstance();
	private String m_text;

	public CollatableString(String text) {
		m_text = text;
	}

	public int compareTo(Object other) {
		return s_collator.compare(m_text, other.toString());
	}

	public String toString() {
		return m_text;
	}
}
