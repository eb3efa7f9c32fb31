/*
 * Gathers what one ACL rule holds into four lists: actions, restriction groups in the
 * RestrictionGroup form, property restriction groups in the older AclPropertyRestrictionGroup
 * form, and field restrictions. Each list is written to and read from its own child collection of
 * a DOM element.
 */
package com.evtavan.xtrip.common.security.acl.rule;

import com.evtavan.xtrip.common.restriction.RestrictionGroup;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Rule of an ACL entry: the actions apply to objects matching the restriction groups, and the
 * field restrictions hide fields.
 */
public class AclRule implements XSerializable, Serializable {

	private static final long serialVersionUID = 8585066213290913316L;

	/**
	 * All four lists are final and handed out live by their getters, so a rule is built by adding
	 * to them; there are no setters.
	 */
	private final List<AclAction> actions = new ArrayList<>();
	private final List<RestrictionGroup> restrictionGroups = new ArrayList<>();
	private final List<AclPropertyRestrictionGroup> propertyRestrictionGroups = new ArrayList<>();
	private final List<AclFieldRestriction> fieldRestrictions = new ArrayList<>();

	public List<AclAction> getActions() {
		return actions;
	}

	public List<RestrictionGroup> getRestrictionGroups() {
		return restrictionGroups;
	}

	public List<AclPropertyRestrictionGroup> getPropertyRestrictionGroups() {
		return propertyRestrictionGroups;
	}

	public List<AclFieldRestriction> getFieldRestrictions() {
		return fieldRestrictions;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeCollection(elm, "actions", actions);
		XHelper.writeCollection(elm, "restrictionGroups", restrictionGroups);
		XHelper.writeCollection(elm, "propertyRestrictionGroups", propertyRestrictionGroups);
		XHelper.writeCollection(elm, "fieldRestrictions", fieldRestrictions);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		// Each list is cleared before the read adds to it, so calling fromXML on a used rule
		// replaces its contents instead of merging them.
		actions.clear();
		actions.addAll(XHelper.<AclAction>readCollection(elm, "actions"));
		restrictionGroups.clear();
		restrictionGroups.addAll(XHelper.<RestrictionGroup>readCollection(elm, "restrictionGroups"));
		propertyRestrictionGroups.clear();
		propertyRestrictionGroups.addAll(XHelper.<AclPropertyRestrictionGroup>readCollection(elm, "propertyRestrictionGroups"));
		fieldRestrictions.clear();
		fieldRestrictions.addAll(XHelper.<AclFieldRestriction>readCollection(elm, "fieldRestrictions"));
	}
}
