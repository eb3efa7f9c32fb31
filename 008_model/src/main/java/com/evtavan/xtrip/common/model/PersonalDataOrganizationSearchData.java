/*
 * Holds an organization reference and the persons listed for it, and writes and reads both as XML
 * after the fields of the BaseIdentity superclass. The persons list is final and returned live, so
 * callers edit it in place through getPersons.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Personal data organization search data.
 */
public class PersonalDataOrganizationSearchData extends BaseIdentity {

    private static final long serialVersionUID = -3974160692658746923L;

    private EntityReference<Organization> organization;
    private final List<PersonalDataOrganizationSearchPerson> persons = new ArrayList<>();

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> value) {
        organization = value;
    }

    public List<PersonalDataOrganizationSearchPerson> getPersons() {
        return persons;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "organization", organization);
        XHelper.writeCollection(elm, "persons", persons);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        organization = XHelper.readObject(elm, "organization");
        // Clearing first makes fromXML replace, not append to, any persons already present; a null
        // collection from XHelper leaves the list empty rather than null.
        persons.clear();
        List<PersonalDataOrganizationSearchPerson> personsValue = XHelper.readCollection(elm, "persons");
        if (personsValue != null) {
            persons.addAll(personsValue);
        }
    }
}
