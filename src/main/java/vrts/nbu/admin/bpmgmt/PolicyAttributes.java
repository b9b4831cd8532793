package vrts.nbu.admin.bpmgmt;

/** The current selections of a policy's attributes. */
interface PolicyAttributes {
	boolean getSnapshotBackupSelection();
	boolean getUseDataMoverSelection();
	int getDataMoverType();
	boolean getBlockLevelIncrSelection();
	boolean getMultipleDataStreamsSelection();
	boolean getCheckpointRestartSelection();
	boolean getOffhostBackupSelection();
}
