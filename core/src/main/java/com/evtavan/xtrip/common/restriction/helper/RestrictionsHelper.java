/*
 * Renders a restriction tree depth first into a StringBuilder, one line per leaf and two lines
 * around each compound group. Indentation grows by four spaces per level of nesting.
 */
package com.evtavan.xtrip.common.restriction.helper;

import com.evtavan.xtrip.common.restriction.RestrictionGroup;
import com.evtavan.xtrip.common.restriction.RestrictionGroupType;
import com.evtavan.xtrip.common.restriction.RestrictionValue;

import java.util.List;

/**
 * Text form of restriction groups, one group or value a line, nested groups indented.
 */
public final class RestrictionsHelper {

	private RestrictionsHelper() {
	}

	public static String toString(RestrictionGroup restrictionGroup) {
		StringBuilder sb = new StringBuilder();
		append(sb, restrictionGroup, "");
		return sb.toString();
	}

	@SuppressWarnings("unchecked")
	private static void append(StringBuilder sb, RestrictionGroup group, String indent) {
		if (group.getType() == RestrictionGroupType.SIMPLE) {
			RestrictionValue value = (RestrictionValue) group.getValue();
			// For example, property "p", condition "equals" and value 5 give the line "p equals
			// 5".
			sb.append(indent).append(value.getPropertyId()).append(' ').append(value.getConditionId()).append(' ').append(value.getValue()).append('\n');
			return;
		}
		// An AND group with two leaves at top level gives "AND (", then two lines indented four
		// spaces, then ")". A value that is not a list prints just the bracket lines.
		sb.append(indent).append(group.getType()).append(" (\n");
		if (group.getValue() instanceof List) {
			for (RestrictionGroup child : (List<RestrictionGroup>) group.getValue()) {
				append(sb, child, indent + "    ");
			}
		}
		sb.append(indent).append(")\n");
	}
}
