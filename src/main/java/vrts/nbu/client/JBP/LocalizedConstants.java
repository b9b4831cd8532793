package vrts.nbu.client.JBP;

/** Texts of the backup, archive and restore client. */
interface LocalizedConstants
{
	String LAB_NAME_C = "Name";
	String LAB_BDATE_C = "Backup Date";
	String LAB_SIZE_C = "Size";
	String LAB_MOD_C = "Modified";
	String CH_Schedule_Type = "Schedule Type";
}
