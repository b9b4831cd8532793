package vrts.nbu.client.JBP;

import javax.swing.table.AbstractTableModel;

import vrts.common.utilities.SelectableTableObject;

/** A table model whose rows are held in data_. */
abstract class BaseTableModel extends AbstractTableModel
{
	protected SelectableTableObject[] data_ = new SelectableTableObject[0];

	public int getRowCount()
	{
		return data_.length;
	}
}
