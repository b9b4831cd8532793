/*
 * Reads a comma-separated listing into one table row per distinct path, linking each later line
 * for that path onto the previous one. It then prints every row's cells, separated by " | ", and
 * opens a table window titled with the model's identifier.
 */
package vrts.nbu.client.JBP;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import vrts.common.utilities.SelectableTableObject;

/**
 * Shows a listing file in the restore list. Each line is one file version:
 * path,backup time,modified time,size,schedule,policy (times in seconds).
 * Later versions of a path are chained behind its first.
 */
public class RestoreListExample
{
	static SelectableTableObject[] readListing( Reader in ) throws IOException
	{
		BufferedReader reader = new BufferedReader( in );
		Vector heads = new Vector();
		Hashtable last = new Hashtable();
		String line;
		while ( ( line = reader.readLine() ) != null )
		{
			StringTokenizer st = new StringTokenizer( line, "," );
			// A line with no tokens, such as an empty line, is skipped.
			if ( !st.hasMoreTokens() )
				continue;
			// Tokens are taken in order, so a path may not contain a comma. A line with fewer than
			// six fields throws NoSuchElementException, and a non-numeric time or size throws
			// NumberFormatException. Only the path keeps its surrounding spaces.
			RestoreInfoObject obj = new RestoreInfoObject( st.nextToken(),
					Long.valueOf( st.nextToken().trim() ), Long.valueOf( st.nextToken().trim() ),
					new FileSize( Long.parseLong( st.nextToken().trim() ) ),
					st.nextToken().trim(), st.nextToken().trim() );
			// put returns the object stored before for this path. The first line of a path
			// therefore becomes a row head, and each later one is set as next of its predecessor.
			// Lines a, b, a give the heads a and b, with the second a chained behind the first.
			SelectableTableObject prev = (SelectableTableObject)last.put( obj.m_path, obj );
			if ( prev == null )
				heads.addElement( obj );
			else
				prev.setNext( obj );
		}
		SelectableTableObject[] data = new SelectableTableObject[ heads.size() ];
		heads.copyInto( data );
		return data;
	}

	public static void main( String[] args ) throws IOException
	{
		RestoreTableModel model = new RestoreTableModel();
		model.setData( readListing( new FileReader( args[0] ) ) );
		for ( int row = 0; row < model.getRowCount(); row++ )
		{
			StringBuffer sb = new StringBuffer();
			for ( int col = 0; col < model.getColumnCount(); col++ )
				sb.append( col == 0 ? "" : " | " ).append( model.getValueAt( row, col ) );
			System.out.println( sb );
		}
		JFrame frame = new JFrame( model.getModelIdentifier() );
		frame.getContentPane().add( new JScrollPane( new JTable( model ) ) );
		frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		frame.pack();
		frame.setVisible( true );
	}
}
