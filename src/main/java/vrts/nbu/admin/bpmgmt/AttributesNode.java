/*
 * Reads a policy's attribute selections from a ParameterList by short parameter names. Each value
 * is read as an integer that defaults to 0 when missing or non-numeric, so an absent flag reads as
 * off.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.common.utilities.ParameterList;

/** A policy's attributes, read from a parameter list named like the rule's stems. */
class AttributesNode implements PolicyAttributes {
	private ParameterList m_params;

	AttributesNode(ParameterList params) {
		m_params = params;
	}

	private int get(String name) {
		return m_params.getIntParameter(name, 0);
	}

	public boolean getSnapshotBackupSelection() {
		return get("fi") != 0;
	}

	/**
	 * This is the same udm flag, read through getUseDataMover.
	 */
	public boolean getUseDataMoverSelection() {
		return getUseDataMover();
	}

	public int getDataMoverType() {
		return get("dmt");
	}

	public boolean getBlockLevelIncrSelection() {
		return get("blkinc") != 0;
	}

	public boolean getMultipleDataStreamsSelection() {
		return get("str") != 0;
	}

	public boolean getCheckpointRestartSelection() {
		return get("cpr") != 0;
	}

	public boolean getOffhostBackupSelection() {
		return get("pohb") != 0;
	}

	boolean getTIRMoveDetection() {
		// True only when tir equals the rule's maximum move-detection code. Any other value, even
		// a nonzero one, reads false.
		return get("tir") == ClassAttributeRule.TIR_MAX_MOVE_DETECTION;
	}

	boolean getRetainSnapshots() {
		return get("pfi") != 0;
	}

	boolean getUseDataMover() {
		return get("udm") != 0;
	}
}
