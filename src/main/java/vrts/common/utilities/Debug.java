package vrts.common.utilities;

/** Debug trace to System.out for the levels set in the bit mask -Dvrts.debug. */
public class Debug {
	public static boolean doDebug(int level) {
		return (Integer.getInteger("vrts.debug", 0).intValue() & level) != 0;
	}

	public static void print(int level, String text) {
		print(level, text, true);
	}

	public static void print(int level, String text, boolean startsRecord) {
		if (doDebug(level)) {
			System.out.print(startsRecord ? "[" + level + "] " + text : text);
		}
	}
}
