package vrts.nbu.admin.bpmgmt;

import java.text.MessageFormat;

import vrts.common.utilities.Debug;

/** Base of the policy objects: message formatting and debug trace. */
class BackupPolicyObject {
	static String format(String pattern, String[] args) {
		return MessageFormat.format(pattern, (Object[])args);
	}

	static String format(String pattern, String arg) {
		return format(pattern, new String[] { arg });
	}

	void debugPrintln(int level, String text) {
		Debug.print(level, text + "\n");
	}
}
