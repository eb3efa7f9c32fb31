/*
 * System-level settings holding an on/off switch and a list of sites, each site with its own
 * subsites. getSubSites flattens all subsites into one list. The XML methods store the switch and
 * one element per site.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * GetThereSettings
 */
public class GetThereSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 1052125847742825304L;

    private boolean enabled;
    private final List<GetThereSiteSettings> sites = new ArrayList<>();

    public GetThereSettings() {
        super();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public List<GetThereSiteSettings> getSites() {
        return sites;
    }

    /**
     * The subsites of all sites.
     */
    public List<GetThereSubsiteSettings> getSubSites() {
        // Builds a new list on each call, so adding to or removing from it leaves the sites
        // untouched, but the subsite objects themselves are shared. Calling site.getSubSites also
        // gives each one its parent link. With no sites the result is empty.
        List<GetThereSubsiteSettings> result = new ArrayList<>();
        for (GetThereSiteSettings site : sites)
            result.addAll(site.getSubSites());
        return result;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "enabled", enabled);
        XHelper.writeElements(elm, "sitesItem", sites);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Anything other than Boolean TRUE, including null, gives false.
        enabled = Boolean.TRUE.equals(XHelper.readObject(elm, "enabled"));
        // Cleared first so a second read replaces the sites rather than appending to them.
        sites.clear();
        XHelper.addListElements(elm, "sitesItem", sites, GetThereSiteSettings.class);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
