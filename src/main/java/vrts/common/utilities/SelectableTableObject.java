package vrts.common.utilities;

/** A table row that heads or continues a chain of rows. */
public class SelectableTableObject {
	protected SelectableTableObject m_next = null;

	public SelectableTableObject getNext() {
		return m_next;
	}

	public void setNext(SelectableTableObject next) {
		m_next = next;
	}
}
