/*
 * Reads a web-page contact from XML into two strings: the kind from "ВидВебСтраницы" and the
 * address text from "ВебСтраница_Представление".
 */
package com.evtavan.xtrip.server.model.utils.vct;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class VctXmlWebContact implements XSerializable {

    private String type;
    private String address;

    @Override
    public void toXML(Element elm) throws Exception {

    }

    @Override
    public void fromXML(Element elm) throws Exception {
        type = XHelper.readString(elm, "ВидВебСтраницы");
        address = XHelper.readString(elm, "ВебСтраница_Представление");
    }

    /**
     * Despite their name, getView and setView read and write the type field, the one filled from
     * "ВидВебСтраницы". The class has no separate view field.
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
