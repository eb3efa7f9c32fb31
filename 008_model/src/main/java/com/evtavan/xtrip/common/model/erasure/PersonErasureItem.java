/*
 * An erasure search result of kind PERSON. It points to a person profile through an
 * EntityReference, which XHelper writes and reads under the child name reference after the fields
 * of ErasureItem.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Person profile found by an erasure search.
 */
public class PersonErasureItem extends ErasureItem {

    private static final long serialVersionUID = 1068523990646104588L;

    /**
     * Link to the found profile, not the profile itself; null until setReference or fromXML
     * assigns it.
     */
    private EntityReference<Person> reference;

    public PersonErasureItem() {
        super();
    }

    public PersonErasureItem(String uid) {
        super(uid);
    }

    public EntityReference<Person> getReference() {
        return reference;
    }

    public void setReference(EntityReference<Person> value) {
        reference = value;
    }

    public ErasureItemType getType() {
        return ErasureItemType.PERSON;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "reference", reference);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The element name must match the one toXML writes, or the reference is not restored on a
        // round trip.
        reference = XHelper.readObject(elm, "reference");
    }
}
