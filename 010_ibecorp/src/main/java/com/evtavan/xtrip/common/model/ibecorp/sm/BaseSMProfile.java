/*
 * Links a profile to its site and profile type, and carries both through XML and copyFrom after
 * BaseEntity has handled its own part. The class is abstract, so it is used only through
 * subclasses.
 */
package com.evtavan.xtrip.common.model.ibecorp.sm;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * A profile of a portal site.
 */
public abstract class BaseSMProfile extends BaseEntity {

    private static final long serialVersionUID = 274469892158905762L;

    /**
     * Copied by assignment in copyFrom, so the source and the copy share the same EntityReference
     * object.
     */
    private EntityReference<SMSite> site;
    private SMProfileType profileType;

    public EntityReference<SMSite> getSite() {
        return site;
    }

    public void setSite(EntityReference<SMSite> value) {
        site = value;
    }

    public SMProfileType getProfileType() {
        return profileType;
    }

    public void setProfileType(SMProfileType value) {
        profileType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "site", site);
        XHelper.writeEnum(elm, "profileType", profileType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Read under the same names that toXML writes; passing SMProfileType.class gives readEnum
        // the enum type to read the stored value into.
        site = XHelper.readObject(elm, "site");
        profileType = XHelper.readEnum(elm, "profileType", SMProfileType.class);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException for a source that is not a BaseSMProfile, and it runs
        // after super.copyFrom has already run.
        BaseSMProfile src = (BaseSMProfile) source;
        site = src.site;
        profileType = src.profileType;
    }
}
