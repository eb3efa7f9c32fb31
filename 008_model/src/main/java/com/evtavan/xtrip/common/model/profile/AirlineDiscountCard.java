package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Discount card of a person with an airline: the code of the discount document and its number.
 */
public class AirlineDiscountCard extends BaseBonusCard {

    private static final long serialVersionUID = -6206981745590853287L;

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Uses writeString and readString, while the inherited number uses writeObject and
        // readObject; each field must be read the way it is written.
        XHelper.writeString(elm, "code", code);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        code = XHelper.readString(elm, "code");
    }
}
