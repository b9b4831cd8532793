/*
 * One row of the restore list: a file path with its backup and modification times, size, schedule
 * and policy. It prints as its path and can be chained to later versions of the same path.
 */
package vrts.nbu.client.JBP;

import vrts.common.utilities.SelectableTableObject;

/** One backed-up version of a file in the restore list. */
class RestoreInfoObject extends SelectableTableObject
{
	String   m_path;
	Long     m_rawBackedUp;	// seconds
	Long     m_rawModified;	// seconds
	FileSize m_displayFileSize;
	String   m_schedule;
	String   m_policy;

	RestoreInfoObject( String path, Long backedUp, Long modified, FileSize size,
			String schedule, String policy )
	{
		m_path = path;
		m_rawBackedUp = backedUp;
		m_rawModified = modified;
		m_displayFileSize = size;
		m_schedule = schedule;
		m_policy = policy;
	}

	public String toString()
	{
		return m_path;
	}
}
