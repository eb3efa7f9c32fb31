/*
 * Keeps a profile's list of hotel discounts and writes it under the name hotelDiscounts after the
 * inherited identity data.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The discounts of a profile with suppliers: those of hotel brands.
 */
public class Discounts extends BaseIdentity {

    private static final long serialVersionUID = 7716180043412356327L;

    /**
     * The list is final and the getter returns it directly, so callers edit it in place. fromXML
     * clears it before adding the entries it reads, so reading into a reused object replaces the
     * contents instead of appending to them.
     */
    private final List<HotelDiscount> hotelDiscounts = new ArrayList<>();

    public List<HotelDiscount> getHotelDiscounts() {
        return hotelDiscounts;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "hotelDiscounts", hotelDiscounts);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        hotelDiscounts.clear();
        hotelDiscounts.addAll(XHelper.<HotelDiscount>readCollection(elm, "hotelDiscounts"));
    }
}
