package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Personal data person search data.
 */
public class PersonalDataPersonSearchData extends BaseIdentity {

    private static final long serialVersionUID = 1671802430729752884L;

    private EntityReference<Person> person;

    public EntityReference<Person> getPerson() {
        return person;
    }

    public void setPerson(EntityReference<Person> value) {
        person = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "person", person);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        person = XHelper.readObject(elm, "person");
    }
}
