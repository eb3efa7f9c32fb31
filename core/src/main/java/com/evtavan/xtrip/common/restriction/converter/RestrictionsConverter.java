/*
 * Turns the group tree of an ACL rule into the same shape of RestrictionGroup tree. The public
 * method maps a list, and the private method maps one node, calling back into the list method for
 * nested lists. A leaf restriction is copied field by field into a new RestrictionValue, so the
 * result shares only the leaf values with the source.
 */
package com.evtavan.xtrip.common.restriction.converter;

import com.evtavan.xtrip.common.restriction.RestrictionGroup;
import com.evtavan.xtrip.common.restriction.RestrictionGroupType;
import com.evtavan.xtrip.common.restriction.RestrictionValue;
import com.evtavan.xtrip.common.security.acl.rule.AclPropertyRestriction;
import com.evtavan.xtrip.common.security.acl.rule.AclPropertyRestrictionGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts property restriction groups of ACL rules into restriction groups.
 */
public final class RestrictionsConverter {

	private RestrictionsConverter() {
	}

	public static List<RestrictionGroup> toRestrictionGroups(List<AclPropertyRestrictionGroup> groups) {
		// Sized to the input because every group yields exactly one result, even a group with no
		// type.
		List<RestrictionGroup> result = new ArrayList<>(groups.size());
		for (AclPropertyRestrictionGroup group : groups) {
			result.add(toRestrictionGroup(group));
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	private static RestrictionGroup toRestrictionGroup(AclPropertyRestrictionGroup group) {
		RestrictionGroup result = new RestrictionGroup();
		// A group without a type becomes an empty group with both type and value null, and its
		// value is not read.
		if (group.getType() == null) {
			return result;
		}
		// Maps by constant name, so both enums must keep matching names; an unknown name makes
		// valueOf throw IllegalArgumentException.
		result.setType(RestrictionGroupType.valueOf(group.getType().name()));
		Object value = group.getValue();
		if (value instanceof AclPropertyRestriction) {
			AclPropertyRestriction restriction = (AclPropertyRestriction) value;
			RestrictionValue restrictionValue = new RestrictionValue();
			restrictionValue.setPropertyId(restriction.getPropertyId());
			restrictionValue.setConditionId(restriction.getConditionId());
			restrictionValue.setValue(restriction.getValue());
			result.setValue(restrictionValue);
		} else if (value instanceof List) {
			result.setValue(toRestrictionGroups((List<AclPropertyRestrictionGroup>) value));
		}
		return result;
	}
}
