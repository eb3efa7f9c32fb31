/*
 * Pairs a person reference with a search flag and serializes both as XML after the BaseIdentity
 * fields.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Person of the organization in a personal data organization search; search tells whether the
 * person's data are searched for.
 */
public class PersonalDataOrganizationSearchPerson extends BaseIdentity {

    private static final long serialVersionUID = -7519634920681176053L;

    private EntityReference<Person> person;
    /**
     * Primitive, so it is false until set.
     */
    private boolean search;

    public EntityReference<Person> getPerson() {
        return person;
    }

    public void setPerson(EntityReference<Person> value) {
        person = value;
    }

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean value) {
        search = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "person", person);
        XHelper.writeBoolean(elm, "search", search);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        person = XHelper.readObject(elm, "person");
        // The two-argument readBoolean form is used here, while other classes in this package pass
        // an explicit false default; the value for a missing element rests on XHelper.
        search = XHelper.readBoolean(elm, "search");
    }
}
