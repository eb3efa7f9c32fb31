/*
 * Describes whom a personal data search looks for: a reference to a stored person plus lists of
 * names and passports, all serialized to XML after the BaseIdentity fields. Both lists are final
 * and handed out live, so callers fill them through the getters, and fromXML refills them in
 * place.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Personal data person search data: the person profile, or the names and passports to search for.
 */
public class PersonalDataPersonSearchData extends BaseIdentity {

    private static final long serialVersionUID = 1671802430729752884L;

    private EntityReference<Person> person;
    private final List<PersonalDataPersonName> names = new ArrayList<>();
    private final List<Passport> passports = new ArrayList<>();

    public EntityReference<Person> getPerson() {
        return person;
    }

    public void setPerson(EntityReference<Person> value) {
        person = value;
    }

    public List<PersonalDataPersonName> getNames() {
        return names;
    }

    public List<Passport> getPassports() {
        return passports;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "person", person);
        XHelper.writeCollection(elm, "names", names);
        XHelper.writeCollection(elm, "passports", passports);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        person = XHelper.readObject(elm, "person");
        // Cleared before reading so the result holds only what the XML carries; a null collection
        // from XHelper leaves the list empty.
        names.clear();
        List<PersonalDataPersonName> namesValue = XHelper.readCollection(elm, "names");
        if (namesValue != null) {
            names.addAll(namesValue);
        }
        // Same clear-then-fill step as for names, so the list object itself never changes.
        passports.clear();
        List<Passport> passportsValue = XHelper.readCollection(elm, "passports");
        if (passportsValue != null) {
            passports.addAll(passportsValue);
        }
    }
}
