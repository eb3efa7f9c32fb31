/*
 * Wraps a reference to one person and carries it to and from XML after the base identity fields.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * ResponsiblePerson
 */
public class ResponsiblePerson extends BaseIdentity {

    private static final long serialVersionUID = 927322458846166718L;

    /**
     * There is a getter but no setter, and the field is private. Only fromXML and the class's own
     * code can set it.
     */
    private EntityReference<Person> person;

    public ResponsiblePerson() {
        super();
    }

    public ResponsiblePerson(String uid) {
        super(uid);
    }

    public EntityReference<Person> getPerson() {
        return person;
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
