/*
 * Holds one policy's attributes, so the schedule checks can reach them through the policy.
 */
package vrts.nbu.admin.bpmgmt;

/** A policy. */
class ClassNode {
	private AttributesNode m_attributes;

	ClassNode(AttributesNode attributes) {
		m_attributes = attributes;
	}

	AttributesNode getAttributes() {
		return m_attributes;
	}
}
