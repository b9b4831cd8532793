/*
 * Supplies a table of restore entries: three static arrays, indexed by the column constants, give
 * each column's identifier, header text and cell class. getValueAt reads the matching field from
 * the RestoreInfoObject at the requested row. setData flattens linked chains of
 * SelectableTableObject into the data_ array inherited from BaseTableModel, then notifies
 * listeners. Rows that are not RestoreInfoObject instances yield null cells.
 */
package vrts.nbu.client.JBP;

import java.util.Date;
import java.util.Vector;

import vrts.common.utilities.SelectableTableObject;

//************************************************************************
//************************************************************************
class RestoreTableModel extends BaseTableModel
{
	/**
	 * Each constant is both a column position and an index into the static arrays, so every value
	 * must be unique and lie in 0 to NUM_RESTORE_COLUMNS - 1.
	 */
	protected static final int COL_RESTORE_NAME     = 0;
	protected static final int COL_RESTORE_BDATE    = 1;
	protected static final int COL_RESTORE_SIZE     = 2;
	protected static final int COL_RESTORE_MOD      = 3;
	protected static final int COL_RESTORE_SCHEDULE = 4;
	protected static final int COL_RESTORE_POLICY   = 5;

	/**
	 * Sizes all three arrays and is what getColumnCount reports, so adding a column means raising
	 * this and filling every array.
	 */
	protected static final int NUM_RESTORE_COLUMNS = 6; 

	/**
	 * Internal column keys returned by getColumnIdentifier, kept apart from the localized headers
	 * shown to the user.
	 */
	private static String[] columnIDs = new String[ NUM_RESTORE_COLUMNS ];

	// restore table columns
	// Of course the order of the entries in these arrays MATTERS A LOT!!
	static
	{
		columnIDs[ COL_RESTORE_NAME     ] = "CH_RESTORE_NAME";
		columnIDs[ COL_RESTORE_BDATE    ] = "CH_RESTORE_BDATE";
		columnIDs[ COL_RESTORE_SIZE     ] = "CH_RESTORE_SIZE";
		columnIDs[ COL_RESTORE_MOD      ] = "CH_RESTORE_MOD";
		columnIDs[ COL_RESTORE_SCHEDULE ] = "CH_RESTORE_SCHEDULE";
		columnIDs[ COL_RESTORE_POLICY   ] = "CH_RESTORE_POLICY";
	}
	//********************************************************************
	static private String columnHeaders[] = new String[NUM_RESTORE_COLUMNS];
	static 
	{
		columnHeaders[COL_RESTORE_NAME]     = LocalizedConstants.LAB_NAME_C;
		columnHeaders[COL_RESTORE_BDATE]    = LocalizedConstants.LAB_BDATE_C;
		columnHeaders[COL_RESTORE_SIZE]     = LocalizedConstants.LAB_SIZE_C;
		columnHeaders[COL_RESTORE_MOD]      = LocalizedConstants.LAB_MOD_C;
		columnHeaders[COL_RESTORE_SCHEDULE] = LocalizedConstants.CH_Schedule_Type;
		columnHeaders[COL_RESTORE_POLICY]   = vrts.nbu.LocalizedConstants.CH_Class;
	}
    
	//********************************************************************
	static private Class columnClasses[] = new Class[NUM_RESTORE_COLUMNS];
	static
	{
        columnClasses[COL_RESTORE_NAME]     = RestoreInfoObject.class;
        // Declaring Date for the date columns lets a standard JTable choose its built-in Date
        // renderer.
        columnClasses[COL_RESTORE_BDATE]    = Date.class;
        columnClasses[COL_RESTORE_SIZE]     = FileSize.class;
        columnClasses[COL_RESTORE_MOD]      = Date.class;
        columnClasses[COL_RESTORE_SCHEDULE] = String.class;
        columnClasses[COL_RESTORE_POLICY]   = String.class;
    }
    
	//********************************************************************
	public RestoreTableModel()
	{
	}

	//********************************************************************
	public int getColumnCount()
	{
		return NUM_RESTORE_COLUMNS;
	}

	//********************************************************************
	public String getColumnName( int col ) 
	{
	        return columnHeaders[col];
	}
        
	//********************************************************************
	public Class getColumnClass(int col)
	{
		return columnClasses[col];
	}

	//********************************************************************
	public Object getValueAt( int row, int col)
	{
		try
		{
			// get the data element of the row selected
			//--------------------------------------------------------------
			RestoreInfoObject    data = (RestoreInfoObject)data_[ row ];
			//--------------------------------------------------------------
			switch ( col )
			{
				case COL_RESTORE_NAME:
					return data;
				case COL_RESTORE_BDATE:
					// The raw value is multiplied by 1000 to give milliseconds for Date, so
					// 1000000000 becomes 1000000000000 ms; a null raw value throws and is caught
					// below.
					return new Date( data.m_rawBackedUp.longValue() * 1000 );
				case COL_RESTORE_SIZE:
					return data.m_displayFileSize;
				case COL_RESTORE_MOD:
					return new Date( data.m_rawModified.longValue() * 1000 );
				case COL_RESTORE_SCHEDULE:
					return data.m_schedule;
				case COL_RESTORE_POLICY:
					return data.m_policy ;
				default:
					// Unknown column indexes return an empty string rather than null.
					return "";
			}
		}
		catch ( Exception e )
		{
			// Any failure while reading the row, such as a bad cast or a null field, makes the
			// cell value null.
			return null;
		}
	}
	
	//********************************************************************
	/**
	 * setData replaces the existing data with data from an array.
	 * @param data The new data to display.
	 */
	public void setData( SelectableTableObject[] data )
	{
		Vector        vec = new Vector();
		//------------------------------------------------------------------
		if ( data != null )
		{
			for ( int i = 0; i < data.length; i++ )
			{
				// Each array entry heads a chain followed through getNext until null, so one entry
				// can add several rows in chain order; a null entry adds none.
				for ( SelectableTableObject obj = data[i];
				      obj != null; obj = obj.getNext() )
				{
					vec.addElement( obj );
				}
			}
		}
		vec.trimToSize();
		//------------------------------------------------------------------
		data_ = new SelectableTableObject[ vec.size() ];
		// A null argument leaves the vector empty, so data_ becomes a zero-length array and the
		// table shows no rows.
		vec.copyInto( data_ );
		//------------------------------------------------------------------
		fireTableDataChanged();
	}

	//********************************************************************
	public String getColumnIdentifier( int col )
	{
		// col must be a valid column index, otherwise the array access throws.
		return columnIDs[col];
	}

	//********************************************************************
	public String getModelIdentifier()
	{
		return "RestoreTableModel";
	}

	//********************************************************************
}
