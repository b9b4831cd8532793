package vrts.nbu.client.JBP;

/** A file's size in bytes, as the restore list shows it. */
class FileSize
{
	long m_bytes;

	FileSize( long bytes )
	{
		m_bytes = bytes;
	}

	public String toString()
	{
		return String.valueOf( m_bytes );
	}
}
