/*
 * Settings entity made of one flag and a set of organization references, both written to and read
 * back from a DOM element. Copying to another instance goes through the shared clone helper rather
 * than field by field.
 */
package com.evtavan.xtrip.common.externalApi.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Settings of the external REST services: whether their clients' access to organizations is
 * restricted, and the organizations excluded from the rule (allowed when access is restricted,
 * forbidden otherwise).
 */
public class ExternalRestServicesSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 1L;

    private boolean accessToOrganizationsRestricted;
    /**
     * A LinkedHashSet, so a reference added twice is kept once and iteration follows insertion
     * order; the field is final, so the set is only ever changed in place.
     */
    private final Set<EntityReference<Organization>> excludedOrganizations = new LinkedHashSet<>();

    public boolean isAccessToOrganizationsRestricted() {
        return accessToOrganizationsRestricted;
    }

    public void setAccessToOrganizationsRestricted(boolean value) {
        accessToOrganizationsRestricted = value;
    }

    /**
     * Returns the live set, not a copy, so callers add or remove exclusions directly on these
     * settings.
     */
    public Set<EntityReference<Organization>> getExcludedOrganizations() {
        return excludedOrganizations;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "accessToOrganizationsRestricted", accessToOrganizationsRestricted);
        XHelper.writeCollection(elm, "excludedOrganizations", excludedOrganizations);
    }

    /**
     * A missing flag element reads as false; the set is cleared before the read references are
     * added, so reading into existing settings replaces the exclusions rather than merging with
     * them.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        accessToOrganizationsRestricted = XHelper.readBoolean(elm, "accessToOrganizationsRestricted", false);
        excludedOrganizations.clear();
        excludedOrganizations.addAll(XHelper.<EntityReference<Organization>>readCollection(elm, "excludedOrganizations"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
