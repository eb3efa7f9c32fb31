/*
 * Holds one custom parameter of a universal product as an id and a value of any type; toXML and
 * fromXML handle both after the BaseIdentity part, under the names id and value.
 */
package com.evtavan.xtrip.common.model.booking.misc;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class UniversalProductCustomParameter extends BaseIdentity {

    private static final long serialVersionUID = 557367150445723588L;
    private String id;
    /**
     * Typed Object, so nothing here ties the value to a declared parameter type.
     */
    private Object value;


    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "id", id);
        XHelper.writeObject(elm, "value", value);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        id = XHelper.readObject(elm, "id");
        value = XHelper.readObject(elm, "value");
    }
}
