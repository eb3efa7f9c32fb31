/*
 * Carries a document's code and number as two nullable strings and copies them to and from child
 * elements of the same name, after the base identity data written by the superclass; no check ties
 * the two together.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class TripartiteDiscountDocument extends BaseIdentity {

    private static final long serialVersionUID = -1476109692135663145L;
    private String code;
    private String number;


    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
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
        XHelper.writeObject(elm, "code", code);
        XHelper.writeObject(elm, "number", number);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Both fields are overwritten on every read.
        super.fromXML(elm);
        code = XHelper.readObject(elm, "code");
        number = XHelper.readObject(elm, "number");
    }
}
