/*
 * A search criterion made of a first, middle and last name plus the person profile they are tied
 * to. Each part is an optional string with its own setter. toXML writes the four values after the
 * inherited fields, and fromXML reads them back by the same element names.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Erasure search by person name.
 */
public class PersonNameCriterion extends ErasureSearchCriterion {

    private static final long serialVersionUID = 801657384659465360L;

    /**
     * The three name parts are kept apart rather than as one full name, so each becomes its own
     * XML child and any of them may stay null.
     */
    private String firstName;
    private String middleName;
    private String lastName;
    /**
     * Reference to the person profile the name belongs to; null until setSource or fromXML assigns
     * it.
     */
    private EntityReference<Person> source;

    public PersonNameCriterion() {
        super();
    }

    public PersonNameCriterion(String uid) {
        super(uid);
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        firstName = value;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String value) {
        middleName = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        lastName = value;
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
        XHelper.writeObject(elm, "firstName", firstName);
        XHelper.writeObject(elm, "middleName", middleName);
        XHelper.writeObject(elm, "lastName", lastName);
        XHelper.writeObject(elm, "source", source);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The values are read under the same keys, and in the same order, that toXML writes them.
        firstName = XHelper.readObject(elm, "firstName");
        middleName = XHelper.readObject(elm, "middleName");
        lastName = XHelper.readObject(elm, "lastName");
        source = XHelper.readObject(elm, "source");
    }
}
