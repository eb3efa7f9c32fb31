/*
 * Keeps the aggregator-side profile of an account and writes it to and reads it from an XML
 * element after the base identity's own data. The provider accounts sit in a final map keyed by
 * HotelProvider; toXML hands the whole map to XHelper and fromXML rebuilds it in place.
 */
package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.xml.XHelper;
import lombok.Getter;
import lombok.Setter;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * The client profile the hotel aggregator keeps for an account: its uid there, name, currency,
 * search time, and the accounts with each provider.
 */
@Getter
@Setter
public class HotelsAggregatorData extends BaseIdentity {

    private String gdsUid;
    private String name;
    private String currency;
    /**
     * Boxed like ignoreMissingHotels, so either may be null, unlike a primitive field.
     */
    private Long maxSearchTimeMs;
    private Boolean ignoreMissingHotels;
    private final Map<HotelProvider, BaseHotelsProviderAccount> vendors = new HashMap<>();

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "gdsUid", gdsUid);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "currency", currency);
        XHelper.writeObject(elm, "maxSearchTimeMs", maxSearchTimeMs);
        XHelper.writeObject(elm, "ignoreMissingHotels", ignoreMissingHotels);
        XHelper.writeObject(elm, "vendors", vendors);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        gdsUid = XHelper.readObject(elm, "gdsUid");
        name = XHelper.readObject(elm, "name");
        currency = XHelper.readObject(elm, "currency");
        maxSearchTimeMs = XHelper.readObject(elm, "maxSearchTimeMs");
        ignoreMissingHotels = XHelper.readObject(elm, "ignoreMissingHotels");
        // The map is final and cannot be reassigned, so it is cleared and refilled; if readObject
        // returns null, the map stays empty rather than keeping entries from an earlier read.
        vendors.clear();
        Map<HotelProvider, BaseHotelsProviderAccount> vendorsRead = XHelper.readObject(elm, "vendors");
        if (vendorsRead != null) {
            vendors.putAll(vendorsRead);
        }
    }
}
