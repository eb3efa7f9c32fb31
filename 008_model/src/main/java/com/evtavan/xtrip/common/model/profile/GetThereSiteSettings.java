/*
 * Holds one site: its name, user name, password and list of subsites. Each time getSubSites is
 * called it stamps this site onto every subsite, which is how a subsite learns its parent. The XML
 * methods write the three strings plus one element per subsite.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * GetThereSiteSettings
 */
public class GetThereSiteSettings extends BaseIdentity {

    private static final long serialVersionUID = 690582818046848024L;

    private String siteName;
    private String userName;
    private String password;
    private final List<GetThereSubsiteSettings> subSites = new ArrayList<>();

    public GetThereSiteSettings() {
        super();
    }

    public GetThereSiteSettings(String uid) {
        super(uid);
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String value) {
        siteName = value;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        userName = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        password = value;
    }

    public List<GetThereSubsiteSettings> getSubSites() {
        // The parent link is transient and never written to XML. After fromXML or Java
        // deserialization it stays null until this getter runs. Each call restores it for every
        // entry, including entries added earlier through the returned list.
        for (GetThereSubsiteSettings sub : subSites)
            sub.setSiteSettings(this);
        return subSites;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "siteName", siteName);
        XHelper.writeObject(elm, "userName", userName);
        XHelper.writeObject(elm, "password", password);
        XHelper.writeElements(elm, "subSitesItem", subSites);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        siteName = XHelper.readObject(elm, "siteName");
        userName = XHelper.readObject(elm, "userName");
        password = XHelper.readObject(elm, "password");
        // Cleared first so a second read does not append to the old subsites.
        subSites.clear();
        XHelper.addListElements(elm, "subSitesItem", subSites, GetThereSubsiteSettings.class);
    }
}
