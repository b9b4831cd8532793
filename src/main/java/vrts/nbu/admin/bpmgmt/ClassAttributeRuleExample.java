/*
 * A command-line tool that builds a policy type's attribute rule from a rule file and the master
 * server's allowed features. For one policy's attributes, it reports which settings the editor may
 * change, their defaults, and the numeric ranges. Both files are read as name=value lines, and the
 * arguments after the second set GlobalAttrInfo flags. A rule file the rule rejects is reported on
 * standard error with exit status 1.
 */
package vrts.nbu.admin.bpmgmt;

import java.nio.file.Files;
import java.nio.file.Paths;

import vrts.common.utilities.ParameterList;
import vrts.nbu.admin.icache.GlobalAttrInfo;

/**
 * Prints what the policy editor asks of a policy type's attribute rule. Arguments: the rule file,
 * the policy attributes file (name=value lines), then any of: calendar encryption bli
 * perclientsnapshot (the master server's GlobalAttrInfo flags).
 */
public class ClassAttributeRuleExample {
	public static void main(String[] args) throws Exception {
		GlobalAttrInfo info = new GlobalAttrInfo();
		// Each flag is OR-ed in, so argument order does not matter, repeats are harmless and
		// unknown words are ignored. For example, "bli calendar" sets allowBlockLevelIncrementals
		// and allowCalendarSchedules.
		for (int i = 2; i < args.length; i++) {
			info.allowCalendarSchedules |= args[i].equals("calendar");
			info.allowEncryption |= args[i].equals("encryption");
			info.allowBlockLevelIncrementals |= args[i].equals("bli");
			info.allowPerClientSnapshot |= args[i].equals("perclientsnapshot");
		}
		ClassAttributeRule r;
		try {
			r = new ClassAttributeRule(read(args[0]), info, 3);
		} catch (CommandOutputException e) {
			System.err.println(e.getMessage());
			System.exit(1);
			// System.exit is an ordinary call to Java's definite-assignment rules, so this return
			// is what lets r count as assigned below.
			return;
		}
		// Missing attributes read as 0, so an empty attributes file shows every flag off.
		AttributesNode a = new AttributesNode(read(args[1]));
		// The node wraps the same attributes, for the schedule checks that take a policy.
		ClassNode node = new ClassNode(a);
		out("policy type " + r.getClassType() + ": NFS " + r.nfsSupported + ", wizard " + r.wizardSupported
			+ ", clients " + r.areClientsAllowed() + ", clients for manual backup "
			+ r.areClientsRequiredForManualBackup());
		show("follow NFS", r.isFollowNFSEditable(a), r.getFollowNFSDefault(a));
		show("cross mount points", r.isCrossMountPointsEditable(a), r.getCrossMountPointsDefault(a));
		show("true image recovery", r.isTrueImageRecoveryEditable(a), r.getTrueImageRecoveryDefault(a));
		show("compression", r.isCompressionEditable(a), r.getCompressionDefault(a));
		show("encryption", r.isEncryptionEditable(a), r.getEncryptionDefault(a));
		show("multiple data streams", r.isMultipleDataStreamsEditable(a), r.getMultipleDataStreamsDefault(a));
		show("checkpoint restart", r.isCheckpointRestartEditable(a), r.getCheckpointRestartDefault(a));
		show("block level incrementals", r.isBlockLevelIncrementalEditable(a),
			r.getBlockLevelIncrementalDefault(a));
		// A fresh panel is built from the attributes, so the advanced-snapshot check sees a
		// checkbox that starts from the fi flag.
		out("editable: off-host backup " + r.isOffhostBackupEditable(a) + ", retain snapshots "
			+ r.isRetainSnapshotsEditable(a) + ", advanced snapshot "
			+ r.isAdvancedSnapshotEditable(new EditAttributesPanel(a)) + ", alternate client "
			+ r.isUseAlternateClientEditable(a) + ", data mover " + r.isUseDataMoverEditable(a));
		range("frequency", r.frequencyMin, r.frequencyMax, r.frequencyDefaults);
		range("priority", r.priorityMin, r.priorityMax, r.priorityDefaults);
		range("max jobs per policy", r.maxJobsPerClassMin, r.maxJobsPerClassMax, r.maxJobsPerClassDefaults);
		range("max multiplexing", r.schedMaxMPXMin, r.schedMaxMPXMax, r.schedMaxMPXDefaults);
		range("retention level", r.retLevelMin, r.retLevelMax, r.retLevelDefaults);
		range("schedule copies", r.schedMultipleCopiesMin, r.schedMultipleCopiesMax,
			r.schedMultipleCopiesDefaults);
		out("policy copies: " + r.multipleCopiesMin + "-" + r.multipleCopiesMax + ", default "
			+ r.multipleCopiesDefault + ", editable " + r.multipleCopiesEditable);
		// Counts down from 1, so the enabled-interval line prints before the disabled one.
		for (int i = 1; i >= 0; i--) {
			boolean on = i == 1;
			out("checkpoint interval " + (on ? "enabled: " : "disabled: ")
				+ r.getCheckpointRestartIntervalMinimum(on) + "-" + r.getCheckpointRestartIntervalMaximum(on)
				+ ", default " + r.getCheckpointRestartIntervalDefault(on));
		}
		out("TIR: " + r.tirMin + "-" + r.tirMax + ", default " + r.tirRangeDefault
			+ ", move detection editable " + r.tirMoveDetectionEditable);
		out("default schedule type: " + r.schedTypeDefault);
		// Queries five schedule types, numbered 0 through 4.
		for (int i = 0; i < 5; i++) {
			out("schedule type " + i + ": " + r.getScheduleTypeString(i) + "; editable: synthetic "
				+ r.isSyntheticBackupsEditable(i, node) + ", disk only " + r.isDiskOnlyBackupsEditable(i, node)
				+ ", multiple copies " + r.isMultipleCopiesEditable(a, i));
		}
		out("data mover types: " + r.getDataMoverTypeList() + ", default " + r.dataMoverTypeDefault);
	}

	/**
	 * Reads the whole file in the platform's default charset and parses it into name=value pairs.
	 */
	static ParameterList read(String file) throws Exception {
		return new ParameterList(new String(Files.readAllBytes(Paths.get(file))));
	}

	static void show(String name, boolean editable, boolean dflt) {
		out(name + ": editable " + editable + ", default " + dflt);
	}

	/**
	 * range("priority", 0, 99, {0, 50}) prints "priority: 0-99, group defaults 0 50". An empty
	 * array prints nothing after "group defaults".
	 */
	static void range(String name, int min, int max, int[] defaults) {
		String s = name + ": " + min + "-" + max + ", group defaults";
		for (int i = 0; i < defaults.length; i++) {
			s += " " + defaults[i];
		}
		out(s);
	}

	static void out(String line) {
		System.out.println(line);
	}
}
