package vrts.nbu.admin.bpmgmt;

/** The master server command's output could not be used. */
class CommandOutputException extends Exception {
	CommandOutputException(String message) {
		super(message);
	}
}
