/*
 * Carries one id and value pair. toXML writes them as child elements named id and value, and
 * fromXML reads those same two names back, so the names in both methods must stay alike.
 */
package com.evtavan.xtrip.common.support.model.stats;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * One value of the data an installation sends, under its id.
 */
public class ExchangeDataItem implements Serializable, XSerializable {

    private static final long serialVersionUID = 869191933156826266L;

    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, "id", id);
        XHelper.writeString(elm, "value", value);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Both fields are overwritten from the element, so an instance reused for reading keeps
        // nothing from before.
        id = XHelper.readString(elm, "id");
        value = XHelper.readString(elm, "value");
    }
}
