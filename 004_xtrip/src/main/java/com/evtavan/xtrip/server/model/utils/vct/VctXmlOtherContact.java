/*
 * Holds one free-form contact value read from XML: fromXML copies the "Значение_Представление"
 * child through XHelper.readString into contact, which the getter and setter then expose.
 */
package com.evtavan.xtrip.server.model.utils.vct;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class VctXmlOtherContact implements XSerializable{

    private String contact;

    @Override
    public void toXML(Element elm) throws Exception {

    }

    @Override
    public void fromXML(Element elm) throws Exception {
        contact = XHelper.readString(elm, "Значение_Представление");
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
