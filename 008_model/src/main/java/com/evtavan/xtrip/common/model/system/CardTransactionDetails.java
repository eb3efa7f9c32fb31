/*
 * Adds a card number and security code to BaseTransactionDetails. It writes and reads both in XML
 * under the names number and securityCode, after the base fields.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Card transaction details.
 */
public class CardTransactionDetails extends BaseTransactionDetails {

    private static final long serialVersionUID = 1389788182402791215L;

    private String number;
    private String securityCode;

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String value) {
        securityCode = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "number", number);
        XHelper.writeString(elm, "securityCode", securityCode);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Reads in the same order and under the same names that toXML writes; renaming one side
        // without the other loses that value on a round trip.
        super.fromXML(elm);
        number = XHelper.readString(elm, "number");
        securityCode = XHelper.readString(elm, "securityCode");
    }
}
