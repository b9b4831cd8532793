/*
 * A panel with one checkbox for snapshot backups, which starts from the attributes' fi flag. Later
 * reads return the box's current state, so the user's clicks are reflected.
 */
package vrts.nbu.admin.bpmgmt;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/** The policy attributes editor. */
class EditAttributesPanel extends JPanel {
	private JCheckBox m_snapshotBackup = new JCheckBox("Perform snapshot backups");

	EditAttributesPanel(AttributesNode attributes) {
		m_snapshotBackup.setSelected(attributes.getSnapshotBackupSelection());
		add(m_snapshotBackup);
	}

	boolean getSnapshotBackupSelection() {
		return m_snapshotBackup.isSelected();
	}
}
