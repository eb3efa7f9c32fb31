/*
 * Holds a supplier's name, INN and phone number as strings, writes them to XML after the
 * BaseIdentity part under the element names name, inn and phoneNum, and reads them back under the
 * same names.
 */
package com.evtavan.xtrip.common.model.fiscal;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Supplier.
 */
public class Supplier extends BaseIdentity {

    private static final long serialVersionUID = -4437153193422106528L;

    private String name;
    private String inn;
    private String phoneNum;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    /**
     * The accessors are named getINN and setINN, but the field and its XML element are the
     * lowercase inn, the same naming ReceiptClient uses.
     */
    public String getINN() {
        return inn;
    }

    public void setINN(String value) {
        inn = value;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String value) {
        phoneNum = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
        XHelper.writeString(elm, "inn", inn);
        XHelper.writeString(elm, "phoneNum", phoneNum);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readString(elm, "name");
        inn = XHelper.readString(elm, "inn");
        phoneNum = XHelper.readString(elm, "phoneNum");
    }
}
