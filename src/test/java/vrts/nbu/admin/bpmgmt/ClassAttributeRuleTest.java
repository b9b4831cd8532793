/*
 * Checks that a policy attribute rule parses key=value text into editable flags, defaults, ranges
 * and schedule types. It also checks that malformed text is refused with the bad value quoted, and
 * that the rule answers editor questions for given attribute settings. Each rule starts from RULE
 * with extra pairs appended, and its GlobalAttrInfo allows encryption and block-level
 * incrementals.
 */
package vrts.nbu.admin.bpmgmt;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

import vrts.common.utilities.ParameterList;
import vrts.nbu.admin.icache.GlobalAttrInfo;

public class ClassAttributeRuleTest {
	/**
	 * Pairs are space-separated, and list turns spaces into newlines for ParameterList. An
	 * appended key overrides the earlier one: y-comp=1 after y-comp=2 makes compression not
	 * editable but on by default.
	 */
	static final String RULE = "Type=0 y-act=2 y-comp=2 y-NFS=2 y-mnt_pnts=2 y-tir=2 y-ifrfr=0 y-encr=2"
		+ " y-blkinc=2 y-str=2 y-dis=0 y-cpr=2 y-fi=2 y-pfi=2 y-pohb=2 y-uac=2 y-udm=2 r-freq=1-10:3:4"
		+ " r-pri=5 r-mxjobcls=1-99 r-schtp=0,2-4:2 r-snc=1-4:1 r-maxmpx=1-32:1 r-ret=0-24:1 r-tir=0-2:0"
		+ " r-dmt=1-2 g-vpoolc=1 g-stuc=1 g-vpools=1 g-stus=1 g-key=1 g-freq=1 g-pri=1 g-mjcls=1"
		+ " g-mjbclnt=1 g-schtp=1 g-schmpx=1 g-ret=1 g-syn=1 g-pfido=1 g-ssm=1";

	static ParameterList list(String text) {
		return new ParameterList(text.replace(' ', '\n'));
	}

	static ClassAttributeRule rule(String text, int revision) throws CommandOutputException {
		GlobalAttrInfo info = new GlobalAttrInfo();
		info.allowEncryption = info.allowBlockLevelIncrementals = true;
		return new ClassAttributeRule(list(text), info, revision);
	}

	static ClassAttributeRule rule(String extra) throws CommandOutputException {
		return rule(RULE + " " + extra, 3);
	}

	/**
	 * Renders flags as one 0/1 string so many results fit one assertion; {true, false, true} gives
	 * 101.
	 */
	static String bits(boolean[] b) {
		String s = "";
		for (int i = 0; i < b.length; i++) {
			s += b[i] ? "1" : "0";
		}
		return s;
	}

	@Test
	public void readsRule() throws Exception {
		ClassAttributeRule r = rule("y-comp=1 y-mnt_pnts=0");
		assertEquals("1110", bits(new boolean[] { r.activeEditable, r.activeDefault, r.followNFSEditable,
			r.followNFSDefault }));
		assertEquals("0100", bits(new boolean[] { r.compressionEditable, r.compressionDefault,
			r.crossMountPtEditable, r.crossMountPtDefault }));
		// r-freq=1-10:3:4 yields minimum 1, maximum 10 and group defaults 3 3 4 4 3; r-pri=5 makes
		// 5 the minimum, maximum and every default.
		assertEquals("1 10 [3, 3, 4, 4, 3]", r.frequencyMin + " " + r.frequencyMax + " "
			+ Arrays.toString(r.frequencyDefaults));
		assertEquals("5 5 [5, 5, 5, 5, 5]", r.priorityMin + " " + r.priorityMax + " "
			+ Arrays.toString(r.priorityDefaults));
		assertEquals(1, r.maxJobsPerClassDefaults[0]);
		// r-schtp=0,2-4:2 mixes a single type and a range, setting types 0, 2, 3 and 4 among nine
		// flags as 101110000, with 2 as default.
		assertEquals("101110000", bits(r.supportedSchedTypes));
		assertEquals(2, r.schedTypeDefault);
		assertEquals("[Third-Party Copy Device, Media Server]", r.getDataMoverTypeList().toString());
		assertEquals(1, r.dataMoverTypeDefault);
	}

	@Test
	public void refusesMalformedRule() throws Exception {
		// Each pair holds malformed text and the quoted value the error must contain: y- and g-
		// values in single quotes, r- values in double quotes, and a missing key as undefined.
		// Revision 2 is refused even for the valid RULE.
		String[][] cases = { { RULE + " y-comp=3", "'3'" }, { RULE + " y-comp=x", "'x'" },
			{ RULE + " g-key=2", "'2'" }, { RULE + " g-stus=6", "'6'" }, { RULE + " g-stus=-1", "'-1'" },
			{ RULE.replace(" y-NFS=2", ""), "'undefined'" }, { RULE.replace(" r-ret=0-24:1", ""), "\"undefined\"" },
			{ RULE + " r-freq=1-x:3", "\"1-x:3\"" }, { RULE + " r-pri=", "\"\"" },
			{ RULE + " r-schtp=0,,2:2", "\"0,,2\"" }, { RULE + " r-dmt=a-3", "\"a-3\"" },
			{ RULE + " r-schtp=2:x", "\"2:x\"" } };
		for (int i = 0; i < cases.length; i++) {
			try {
				rule(cases[i][0], 3);
				fail(cases[i][1]);
			} catch (CommandOutputException e) {
				assertTrue(e.getMessage(), e.getMessage().contains(cases[i][1]));
			}
		}
		try {
			rule(RULE, 2);
			fail();
		} catch (CommandOutputException e) {
		}
	}

	/**
	 * Builds attributes from prefix-less pairs and returns 17 editor answers in a fixed order, so
	 * each answersEditor case is one 17-digit string.
	 */
	static String answers(ClassAttributeRule r, String text) {
		AttributesNode a = new AttributesNode(list(text));
		ClassNode n = new ClassNode(a);
		return bits(new boolean[] { r.isFollowNFSEditable(a), r.isCrossMountPointsEditable(a),
			r.isTrueImageRecoveryEditable(a), r.isCompressionEditable(a), r.isEncryptionEditable(a),
			r.isMultipleDataStreamsEditable(a), r.getMultipleDataStreamsDefault(a),
			r.isCheckpointRestartEditable(a), r.isBlockLevelIncrementalEditable(a),
			r.isOffhostBackupEditable(a), r.isRetainSnapshotsEditable(a),
			r.isAdvancedSnapshotEditable(new EditAttributesPanel(a)), r.isUseAlternateClientEditable(a),
			r.isUseDataMoverEditable(a), r.isSyntheticBackupsEditable(0, n),
			r.isDiskOnlyBackupsEditable(0, n), r.isMultipleCopiesEditable(a, 0) });
	}

	static String defaults(ClassAttributeRule r, String text) {
		AttributesNode a = new AttributesNode(list(text));
		return bits(new boolean[] { r.getFollowNFSDefault(a), r.getCrossMountPointsDefault(a),
			r.getTrueImageRecoveryDefault(a), r.getCompressionDefault(a), r.getEncryptionDefault(a),
			r.getCheckpointRestartDefault(a), r.getBlockLevelIncrementalDefault(a) });
	}

	@Test
	public void answersEditor() throws Exception {
		ClassAttributeRule r = rule("");
		// The empty case is the baseline; fi=1, for example, clears the first two answers, follow
		// NFS and cross mount points.
		String[][] cases = { { "", "11111101100000001" }, { "fi=1", "00111101011100001" },
			{ "pohb=1", "11111101100011001" }, { "udm=1 dmt=3", "00000010000000001" },
			{ "udm=1 dmt=1", "00000100000000000" }, { "blkinc=1", "11111000100000001" },
			{ "str=1", "11111101000000001" }, { "cpr=1", "11111101000000001" },
			{ "tir=2", "11111101100000101" }, { "tir=1", "11111101100000001" },
			{ "pfi=1", "11111101100000011" }, { "pfi=1 udm=1 dmt=3", "00000010000000010" },
			{ "pfi=1 udm=1 dmt=2", "00000100000000000" } };
		for (int i = 0; i < cases.length; i++) {
			assertEquals(cases[i][0], cases[i][1], answers(r, cases[i][0]));
		}
		assertFalse(r.isSyntheticBackupsEditable(0, new ClassNode(null)));
		ClassAttributeRule d = rule("y-NFS=1 y-mnt_pnts=1 y-tir=1 y-comp=1 y-cpr=1 y-blkinc=1 r-encr=1");
		// With defaults switched on, udm=1 dmt=2 turns all seven off, and fi=1 str=1 leaves only
		// true image recovery, compression, encryption and checkpoint restart.
		assertEquals("1111111", defaults(d, ""));
		assertEquals("0000000", defaults(d, "udm=1 dmt=2"));
		assertEquals("0011110", defaults(d, "fi=1 str=1"));
	}

	@Test
	public void namesScheduleTypes() throws Exception {
		// Type 0 gets its name; 2 and 20, absent from 0,3,6-7, and 6, present in it, all come back
		// as Invalid schedule type n in both string forms.
		ClassAttributeRule r = rule("r-schtp=0,3,6-7");
		String[] names = { "Full Backup", "Invalid schedule type 2", "Invalid schedule type 6",
			"Invalid schedule type 20" };
		int[] types = { 0, 2, 6, 20 };
		for (int i = 0; i < types.length; i++) {
			assertEquals(names[i], r.getScheduleTypeString(types[i]));
			assertEquals(names[i], r.getScheduleTypeCollatableString(types[i]).toString());
		}
	}

	@Test
	public void policyTypeRules() throws Exception {
		// Type 30 keeps only NFS support, types 13 and 14 lose only NFS support, and type 0 has
		// all four flags.
		String[][] cases = { { "30", "1000" }, { "13", "0111" }, { "14", "0111" }, { "0", "1111" } };
		for (int i = 0; i < cases.length; i++) {
			ClassAttributeRule r = rule("Type=" + cases[i][0]);
			assertEquals(cases[i][0], cases[i][1], bits(new boolean[] { r.nfsSupported, r.wizardSupported,
				r.areClientsAllowed(), r.areClientsRequiredForManualBackup() }));
		}
	}

	@Test
	public void examplePrintsEditorAnswers() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Captures standard output, restored in finally, so the example's printed answers can be
		// searched.
		System.setOut(new PrintStream(buf, true));
		try {
			ClassAttributeRuleExample.main(new String[] { "examples/policy-rule.txt",
				"examples/policy-attributes.txt", "encryption" });
		} finally {
			System.setOut(old);
		}
		String out = buf.toString();
		assertTrue(out, out.contains("\nfrequency: 1-10, group defaults 3 3 4 4 3\n"));
		assertTrue(out, out.contains("\nencryption: editable true, default false\n"));
		assertTrue(out, out.contains("\nschedule type 2: User Backup; editable: synthetic true"));
	}
}
