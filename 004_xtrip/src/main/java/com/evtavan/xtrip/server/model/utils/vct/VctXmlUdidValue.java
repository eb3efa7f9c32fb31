/*
 * Holds one value of a VctXmlUdidType definition, which collects these through its list. fromXML
 * here copies the "ЗначениеКостЦентра_Значение" child into value.
 */
package com.evtavan.xtrip.server.model.utils.vct;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class VctXmlUdidValue implements XSerializable {
    private String value;

    @Override
    public void toXML(Element elm) throws Exception {

    }

    @Override
    public void fromXML(Element elm) throws Exception {
        value = XHelper.readString(elm, "ЗначениеКостЦентра_Значение");
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
