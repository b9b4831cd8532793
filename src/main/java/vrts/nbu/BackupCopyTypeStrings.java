package vrts.nbu;

/** Names of the backup copy (data mover) types. */
public class BackupCopyTypeStrings {
	private static final String[] NAMES = { "None", "Third-Party Copy Device", "Media Server",
		"Network Attached Storage" };

	public static String getBackupCopyTypeString(int type) {
		return NAMES[type];
	}
}
