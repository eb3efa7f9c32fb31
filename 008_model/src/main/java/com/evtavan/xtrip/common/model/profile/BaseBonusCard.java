/*
 * Abstract base of bonus cards that stores the card number and serializes it after the BaseEntity
 * data. Subclasses call super.toXML and super.fromXML first and then add their own fields.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Bonus card of a person.
 */
public abstract class BaseBonusCard extends BaseEntity {

    private static final long serialVersionUID = 981744474030173254L;

    private String number;

    protected BaseBonusCard() {
        super();
    }

    protected BaseBonusCard(String uid) {
        super(uid);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The number is written under "number" and read back from the same element in fromXML.
        XHelper.writeObject(elm, "number", number);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        number = XHelper.readObject(elm, "number");
    }
}
