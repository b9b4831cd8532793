package vrts.nbu.admin.bpmgmt;

/** The indexes a list range enables; the owner receives the debug trace. */
class RangeReference {
	boolean[] range;
	private BackupPolicyObject m_owner;

	RangeReference(BackupPolicyObject owner) {
		m_owner = owner;
	}

	void initialize(int size) {
		range = new boolean[size];
	}

	void enableRange(int from, int to) {
		if (to >= range.length) {
			boolean[] grown = new boolean[to + 1];
			System.arraycopy(range, 0, grown, 0, range.length);
			range = grown;
		}
		for (int i = from; i <= to; i++) {
			range[i] = true;
		}
		m_owner.debugPrintln(4096, "enableRange(): " + from + "-" + to);
	}
}
