/*
 * Saves and loads the Bronevik account settings on top of the base account: the client key and two
 * search flags, each under its own element name.
 */
package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.xml.XHelper;
import lombok.Getter;
import lombok.Setter;

import org.w3c.dom.Element;

/**
 * Account with the Bronevik provider.
 */
@Getter
@Setter
public class HotelsBronevikAccount extends BaseHotelsProviderAccount {

    private String clientKey;
    private boolean useSearchHotelOffersRequest;
    private boolean useNativeSearch;

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "clientKey", clientKey);
        XHelper.writeBoolean(elm, "useSearchHotelOffersRequest", useSearchHotelOffersRequest);
        XHelper.writeBoolean(elm, "useNativeSearch", useNativeSearch);
    }

    /**
     * Reads the same names toXML writes, in the same order; both flags get false as readBoolean's
     * default.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        clientKey = XHelper.readObject(elm, "clientKey");
        useSearchHotelOffersRequest = XHelper.readBoolean(elm, "useSearchHotelOffersRequest", false);
        useNativeSearch = XHelper.readBoolean(elm, "useNativeSearch", false);
    }
}
