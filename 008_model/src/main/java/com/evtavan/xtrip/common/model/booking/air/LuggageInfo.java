/*
 * Luggage allowance value made of a nil flag, an optional quantity and a dictionary unit, saved to
 * and loaded from XML through XHelper after the BaseIdentity state.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class LuggageInfo extends BaseIdentity {

    private static final long serialVersionUID = 278994000909960097L;
    /**
     * Primitive, so it is never null; fromXML reads it with a false default, whereas quantity is
     * boxed and can stay null.
     */
    private boolean nil;
    private Integer quantity;
    private DictionaryReference unit;


    public boolean isNil() {
        return nil;
    }

    public void setNil(boolean value) {
        nil = value;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer value) {
        quantity = value;
    }

    public DictionaryReference getUnit() {
        return unit;
    }

    public void setUnit(DictionaryReference value) {
        unit = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "nil", nil);
        XHelper.writeObject(elm, "quantity", quantity);
        XHelper.writeObject(elm, "unit", unit);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The explicit false default gives the flag a defined value, equal to its initial one,
        // when readBoolean has nothing stored to read.
        nil = XHelper.readBoolean(elm, "nil", false);
        quantity = XHelper.readObject(elm, "quantity");
        unit = XHelper.readObject(elm, "unit");
    }
}
