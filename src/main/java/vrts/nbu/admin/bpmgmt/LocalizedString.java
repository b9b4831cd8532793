package vrts.nbu.admin.bpmgmt;

/** Texts of the policy management classes (MessageFormat patterns). */
interface LocalizedString {
	String INVALID_RANGE_EXCEPTION = "Invalid list range \"{0}\" specified for class attribute rule";
	String INVALID_MIN_MAX_DEFAULT_EXCEPTION = "Invalid min-max-default \"{0}\" specified for class attribute rule";
	String INVALID_SCHEDULE_TYPE_STRING = "Invalid schedule type {0}";
}
