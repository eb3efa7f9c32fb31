/*
 * Name and string value pair that writes both to a DOM element and reads them back under the same
 * keys, name and value.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * A named string value, e.g. a parameter of a task or a custom property.
 */
public class NamedValue implements Serializable, XSerializable {

    private static final long serialVersionUID = 2934404406151383744L;

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, "name", name);
        XHelper.writeString(elm, "value", value);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        name = XHelper.readString(elm, "name");
        value = XHelper.readString(elm, "value");
    }

    @Override
    public String toString() {
        // For name timeout and value 30 this returns timeout=30; a null side prints as null.
        return name + "=" + value;
    }
}
