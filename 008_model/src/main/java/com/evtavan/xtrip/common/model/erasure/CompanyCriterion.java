/*
 * Erasure search criterion tied to a company. It refers to an organization profile and to a source
 * person by entity reference rather than by embedding them. BatchErasureParams holds one of these.
 * Both references are written to XML after the base criterion fields and read back under the same
 * keys.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Erasure search by company.
 */
public class CompanyCriterion extends ErasureSearchCriterion {

    private static final long serialVersionUID = 950830475077834472L;

    /**
     * Both references start as null and may stay null; the class neither sets nor checks them.
     */
    private EntityReference<Organization> profile;
    private EntityReference<Person> source;

    public CompanyCriterion() {
        super();
    }

    public CompanyCriterion(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getProfile() {
        return profile;
    }

    public void setProfile(EntityReference<Organization> value) {
        profile = value;
    }

    public EntityReference<Person> getSource() {
        return source;
    }

    public void setSource(EntityReference<Person> value) {
        source = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "profile", profile);
        XHelper.writeObject(elm, "source", source);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        profile = XHelper.readObject(elm, "profile");
        source = XHelper.readObject(elm, "source");
    }
}
