/*
 * Holds a person's number and name as two strings and copies them to and from a DOM element, after
 * BaseIdentity has handled the inherited fields.
 */
package com.evtavan.xtrip.common.model.booking.passive;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class SabrePassiveRemarkPersonData extends BaseIdentity {

    private static final long serialVersionUID = 834224935864616987L;
    private String number;
    private String name;


    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The keys written here must match the ones read in fromXML, or a round trip loses the
        // value.
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "name", name);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        number = XHelper.readObject(elm, "number");
        name = XHelper.readObject(elm, "name");
    }
}
