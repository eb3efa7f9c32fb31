/*
 * Holds one discount code tied to a hotel brand, stored in and read from XML next to the base
 * identity data.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A discount of a profile with a hotel brand: its code.
 */
public class HotelDiscount extends BaseIdentity {

    private static final long serialVersionUID = 3396041871552815047L;

    /**
     * The class has no setters and no constructor besides the default, so fromXML is the only code
     * here that fills either field.
     */
    private DictionaryReference<HotelsBrand> supplier;
    private String discountCode;

    public DictionaryReference<HotelsBrand> getSupplier() {
        return supplier;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "supplier", supplier);
        // The code uses writeString and readString rather than the generic object calls used for
        // supplier.
        XHelper.writeString(elm, "discountCode", discountCode);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        supplier = XHelper.readObject(elm, "supplier");
        discountCode = XHelper.readString(elm, "discountCode");
    }
}
