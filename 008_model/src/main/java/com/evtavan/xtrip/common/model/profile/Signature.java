package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Signature put on a document.
 */
public class Signature extends BaseIdentity {

    private static final long serialVersionUID = -776030002703642346L;

    private EntityReference<Person> person;
    private String position;

    public Signature() {
        super();
    }

    public Signature(String uid) {
        super(uid);
    }

    public EntityReference<Person> getPerson() {
        return person;
    }

    public void setPerson(EntityReference<Person> value) {
        person = value;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String value) {
        position = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "person", person);
        XHelper.writeObject(elm, "position", position);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        person = XHelper.readObject(elm, "person");
        position = XHelper.readObject(elm, "position");
    }
}
