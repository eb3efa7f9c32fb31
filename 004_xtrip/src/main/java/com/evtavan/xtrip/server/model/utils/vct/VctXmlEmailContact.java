/*
 * Holds one e-mail contact, made of a type and an address read as text from two child elements.
 * VctXmlContactPerson builds its e-mail list from this class.
 */
package com.evtavan.xtrip.server.model.utils.vct;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class VctXmlEmailContact implements XSerializable {
    private String type;
    private String address;

    @Override
    public void fromXML(Element elm) throws Exception {
        type = XHelper.readString(elm, "\u0412\u0438\u0434\u042d\u043b\u041f\u043e\u0447\u0442\u044b");
        address = XHelper.readString(elm, "\u0410\u0434\u0440\u0435\u0441\u042d\u043b\u041f\u043e\u0447\u0442\u044b");
    }

    @Override
    public void toXML(Element elm) throws Exception {

    }

    /**
     * The getter and setter named view read and write the field type; the class has no getType.
     */
    public String getView() {
        return type;
    }

    public void setView(String view) {
        this.type = view;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
