package vrts.nbu;

import vrts.common.utilities.CollatableString;

/** Schedule type names; a type past the table throws ArrayIndexOutOfBoundsException. */
public class ScheduleTypeStrings {
	private static final String[] NAMES = { "Full Backup", "Differential Incremental Backup",
		"User Backup", "User Archive", "Cumulative Incremental Backup" };

	/** The names here are the same for every policy type. */
	public ScheduleTypeStrings(int classType, boolean[] supported) {
	}

	public static String getScheduleTypeString(int schedType, int classType) {
		return NAMES[schedType];
	}

	public static CollatableString getScheduleTypeCollatableString(int schedType, int classType) {
		return new CollatableString(getScheduleTypeString(schedType, classType));
	}
}
