package vrts.nbu.admin.icache;

/** Features the master server allows. */
public class GlobalAttrInfo {
	public boolean allowCalendarSchedules;
	public boolean allowEncryption;
	public boolean allowBlockLevelIncrementals;
	public boolean allowPerClientSnapshot;
}
