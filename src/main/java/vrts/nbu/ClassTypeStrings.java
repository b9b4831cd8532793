package vrts.nbu;

/** Policy type names by type number. */
public class ClassTypeStrings {
	public static final String[] classTypes = new String[31];

	static {
		for (int i = 0; i < classTypes.length; i++) {
			classTypes[i] = "Policy type " + i;
		}
	}
}
