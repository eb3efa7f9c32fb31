/*
 * A search criterion that names a person profile directly through an EntityReference. The
 * reference is written and read under the child name profile after the inherited fields.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Erasure search by person profile.
 */
public class PersonRefCriterion extends ErasureSearchCriterion {

    private static final long serialVersionUID = 606799565858433292L;

    /**
     * Only the reference is held here; it is null until setProfile or fromXML assigns it.
     */
    private EntityReference<Person> profile;

    public PersonRefCriterion() {
        super();
    }

    public PersonRefCriterion(String uid) {
        super(uid);
    }

    public EntityReference<Person> getProfile() {
        return profile;
    }

    public void setProfile(EntityReference<Person> value) {
        profile = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "profile", profile);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The key must match the one toXML writes, so the profile survives a round trip.
        profile = XHelper.readObject(elm, "profile");
    }
}
