/*
 * Checks that the restore table model flattens chains of backup versions read from a listing into
 * rows, names and types its six columns, and copes with missing rows, cells and columns.
 */
package vrts.nbu.client.JBP;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.util.Date;

import javax.swing.JTable;

import org.junit.Test;

import vrts.common.utilities.SelectableTableObject;

public class RestoreTableModelTest {
	@Test
	public void showsEveryVersionOfEveryChainInOrder() throws Exception {
		// Fields are name, backup and modified times in seconds, size, schedule type and policy;
		// the two /a lines form one chain under heads[0], so heads[1] is /b.
		SelectableTableObject[] heads = RestoreListExample.readListing(new StringReader(
				"/a,60,30,2048,Full Backup,daily\n/b,70,40,5,User Backup,sys\n/a,80,50,4096,User Archive,daily\n"));
		RestoreTableModel model = new RestoreTableModel();
		// The null entry adds no row: rows are /a, its User Archive version, then /b, three in
		// all; setData(null) empties the table.
		model.setData(new SelectableTableObject[] { heads[0], null, heads[1] });
		JTable table = new JTable(model);
		String[] headers = { "Name", "Backup Date", "Size", "Modified", "Schedule Type", "Policy" };
		for (int col = 0; col < headers.length; col++)
			assertEquals(headers[col], table.getColumnName(col));
		assertEquals(3, table.getRowCount());
		assertEquals("/a", table.getValueAt(0, 0).toString());
		assertEquals(new Date(60000), table.getValueAt(0, 1));
		assertEquals("2048", table.getValueAt(0, 2).toString());
		assertEquals(new Date(30000), table.getValueAt(0, 3));
		assertEquals("Full Backup", table.getValueAt(0, 4));
		assertEquals("daily", table.getValueAt(0, 5));
		assertEquals("User Archive", table.getValueAt(1, 4));
		assertEquals("/b", table.getValueAt(2, 0).toString());
		model.setData(null);
		assertEquals(0, table.getRowCount());
	}

	@Test
	public void identifiesColumns() {
		RestoreTableModel model = new RestoreTableModel();
		assertEquals("CH_RESTORE_NAME", model.getColumnIdentifier(0));
		assertEquals("CH_RESTORE_POLICY", model.getColumnIdentifier(5));
		assertEquals("Policy", model.getColumnName(5));
		assertEquals(RestoreInfoObject.class, model.getColumnClass(0));
		assertEquals(Date.class, model.getColumnClass(3));
		assertEquals(FileSize.class, model.getColumnClass(2));
	}

	@Test
	public void badCells() {
		RestoreTableModel model = new RestoreTableModel();
		model.setData(new SelectableTableObject[] {
				new RestoreInfoObject("/c", null, new Long(1), new FileSize(1), "Full Backup", "p") });
		// Row 1 does not exist and row 0 has no backup date, so both give null; column 6 lies past
		// the last column and gives an empty string.
		assertNull(model.getValueAt(1, 0));
		assertNull(model.getValueAt(0, 1));
		assertEquals("", model.getValueAt(0, 6));
	}
}
