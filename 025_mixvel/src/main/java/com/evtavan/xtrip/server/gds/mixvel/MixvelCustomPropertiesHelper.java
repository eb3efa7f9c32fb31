/*
 * Stores and reads MixVel-specific values in the generic custom properties of flights and fare
 * infos: the offer ID on a Flight, and the offer item ID and validating party code on a FareInfo.
 * Each setter pairs with a getter that uses the same name key. A value written by one step can
 * therefore be read back later from the model object alone.
 */
package com.evtavan.xtrip.server.gds.mixvel;

import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;

public class MixvelCustomPropertiesHelper {

    private static final String OFFER_ID = "offerId";

    private static final String OFFER_ITEM_ID = "offerItemId";

    private static final String VALIDATING_PARTY_CODE = "validatingPartyCode";

    public static String getOfferId(Flight flight) {
        return NamedValueHelper.getValueForName(OFFER_ID, flight.getCustomProperties());
    }

    public static void setOfferId(Flight flight, String value) {
        NamedValueHelper.setValueForName(OFFER_ID, value, flight.getCustomProperties());
    }

    public static void setOfferItemId(FareInfo fareInfo, String value) {
        NamedValueHelper.setValueForName(OFFER_ITEM_ID, value, fareInfo.getCustomProperties());
    }

    public static String getOfferItemId(FareInfo fareInfo) {
        return NamedValueHelper.getValueForName(OFFER_ITEM_ID, fareInfo.getCustomProperties());
    }

    public static void setValidatingPartyCode(FareInfo fareInfo, String value) {
        NamedValueHelper.setValueForName(VALIDATING_PARTY_CODE, value, fareInfo.getCustomProperties());
    }

    public static String getValidatingPartyCode(FareInfo fareInfo) {
        return NamedValueHelper.getValueForName(VALIDATING_PARTY_CODE, fareInfo.getCustomProperties());
    }
}
