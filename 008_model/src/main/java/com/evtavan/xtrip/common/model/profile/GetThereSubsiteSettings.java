/*
 * Represents one subsite of a site: its name, a link to an agency organization and a back-link to
 * the owning site. Only the name and the agency go into the XML.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * GetThereSubsiteSettings
 */
public class GetThereSubsiteSettings extends BaseIdentity {

    private static final long serialVersionUID = 74628819633869554L;

    private String subsiteName;
    private EntityReference<Organization> agency;
    /**
     * Transient and left out of toXML, so it survives neither Java serialization nor an XML round
     * trip. GetThereSiteSettings.getSubSites sets it again; until then it may be null.
     */
    private transient GetThereSiteSettings siteSettings;

    public GetThereSubsiteSettings() {
        super();
    }

    public GetThereSubsiteSettings(String uid) {
        super(uid);
    }

    public String getSubsiteName() {
        return subsiteName;
    }

    public void setSubsiteName(String value) {
        subsiteName = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    /**
     * The site holding this subsite.
     */
    public GetThereSiteSettings getSiteSettings() {
        return siteSettings;
    }

    /**
     * GetThereSiteSettings.getSubSites calls this on each read of its list. A value set here by
     * hand is overwritten then by the site whose list holds this subsite.
     */
    public void setSiteSettings(GetThereSiteSettings value) {
        siteSettings = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "subsiteName", subsiteName);
        XHelper.writeObject(elm, "agency", agency);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        subsiteName = XHelper.readObject(elm, "subsiteName");
        agency = XHelper.readObject(elm, "agency");
    }
}
