/*
 * Holds one preferred hotel brand as a dictionary link, written to and read from XML after the
 * base identity data.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A hotel brand a profile prefers.
 */
public class HotelPreferences extends BaseIdentity {

    private static final long serialVersionUID = -2739524380951163306L;

    /**
     * Has a getter but no setter. In this class only fromXML assigns it, overwriting any earlier
     * value.
     */
    private DictionaryReference<HotelsBrand> supplier;

    public DictionaryReference<HotelsBrand> getSupplier() {
        return supplier;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "supplier", supplier);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        supplier = XHelper.readObject(elm, "supplier");
    }
}
