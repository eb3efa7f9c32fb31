/*
 * Static getter and setter pairs that keep string values in the custom-property lists of Flight,
 * SeatPreferences and AncillaryFee objects, each value filed under a fixed name through
 * NamedValueHelper. Each pair uses the same name constant for reading and writing, so a value
 * stored with a setter is read back by the matching getter on the same object. The class keeps no
 * state of its own; all data lives in the objects passed in.
 */
package com.evtavan.xtrip.server.gds.tandc;

import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;

/**
 * 
 * Хранилище полей сайта, необходимых для дополнительной логики
 *
 */
public class TaNdcCustomPropertiesHelper {

    /**
     * These strings are the stored names themselves; changing one means values already kept under
     * the old name are no longer found by the getter.
     */
    private static final String RESPONSE_ID = "responseId";
    private static final String OFFER_ID = "offerId";
    private static final String OFFER_ITEM_ID = "offerItemId";
    /**
     * The bag names keep a second response and offer identity on the same Flight, apart from the
     * plain responseId and offerId, so both sets can sit side by side in one property list.
     */
    private static final String BAG_RESPONSE_ID = "bagResponseId";
    private static final String BAG_OFFER_ID = "bagOfferId";
    private static final String BAG_OFFER_ITEM_ID = "bagOfferItemId";
    private static final String OWNER = "owner";
    /**
     * The ancillary fee response and offer ids are kept on the Flight, while the passenger refs
     * are kept on each AncillaryFee object.
     */
    private static final String ANCILLARY_FEE_RESPONSE_ID = "ancillaryFeeResponseId";
    private static final String ANCILLARY_FEE_OFFER_ID = "ancillaryFeeOfferId";
    private static final String ANCILLARY_FEE_PASSENGER_REFS = "ancillaryFeePassengerRefs";

    /**
     * Returns whatever setResponseId last stored on this flight; the Flight must be non-null
     * because its property list is fetched directly.
     */
    public static String getResponseId(Flight flight) {
        return NamedValueHelper.getValueForName(RESPONSE_ID, flight.getCustomProperties());
    }

    public static void setResponseId(Flight flight, String value) {
        NamedValueHelper.setValueForName(RESPONSE_ID, value, flight.getCustomProperties());
    }

    public static String getOfferId(Flight flight) {
        return NamedValueHelper.getValueForName(OFFER_ID, flight.getCustomProperties());
    }

    public static void setOfferId(Flight flight, String value) {
        NamedValueHelper.setValueForName(OFFER_ID, value, flight.getCustomProperties());
    }

    /**
     * Unlike the other ids here, the offer item id is kept on SeatPreferences rather than on the
     * Flight.
     */
    public static String getOfferItemId(SeatPreferences sp) {
        return NamedValueHelper.getValueForName(OFFER_ITEM_ID, sp.getCustomProperties());
    }

    public static void setOfferItemId(SeatPreferences sp, String value) {
        NamedValueHelper.setValueForName(OFFER_ITEM_ID, value, sp.getCustomProperties());
    }

    public static String getBagResponseId(Flight flight) {
        return NamedValueHelper.getValueForName(BAG_RESPONSE_ID, flight.getCustomProperties());
    }

    public static void setBagResponseId(Flight flight, String value) {
        NamedValueHelper.setValueForName(BAG_RESPONSE_ID, value, flight.getCustomProperties());
    }

    public static String getBagOfferId(Flight flight) {
        return NamedValueHelper.getValueForName(BAG_OFFER_ID, flight.getCustomProperties());
    }

    public static void setBagOfferId(Flight flight, String value) {
        NamedValueHelper.setValueForName(BAG_OFFER_ID, value, flight.getCustomProperties());
    }

    public static String getBagOfferItemId(Flight flight) {
        return NamedValueHelper.getValueForName(BAG_OFFER_ITEM_ID, flight.getCustomProperties());
    }

    public static void setBagOfferItemId(Flight flight, String value) {
        NamedValueHelper.setValueForName(BAG_OFFER_ITEM_ID, value, flight.getCustomProperties());
    }

    public static String getOwner(Flight flight) {
        return NamedValueHelper.getValueForName(OWNER, flight.getCustomProperties());
    }

    public static void setOwner(Flight flight, String value) {
        NamedValueHelper.setValueForName(OWNER, value, flight.getCustomProperties());
    }

    public static String getAncillaryFeeResponseId(Flight flight) {
        return NamedValueHelper.getValueForName(ANCILLARY_FEE_RESPONSE_ID, flight.getCustomProperties());
    }

    public static void setAncillaryFeeResponseId(Flight flight, String value) {
        NamedValueHelper.setValueForName(ANCILLARY_FEE_RESPONSE_ID, value, flight.getCustomProperties());
    }

    public static String getAncillaryFeeOfferId(Flight flight) {
        return NamedValueHelper.getValueForName(ANCILLARY_FEE_OFFER_ID, flight.getCustomProperties());
    }

    public static void setAncillaryFeeOfferId(Flight flight, String value) {
        NamedValueHelper.setValueForName(ANCILLARY_FEE_OFFER_ID, value, flight.getCustomProperties());
    }

    /**
     * The passenger refs are held as a single String value, like every other name in this class.
     */
    public static String getAncillaryFeePassengerRefs(AncillaryFee fee) {
        return NamedValueHelper.getValueForName(ANCILLARY_FEE_PASSENGER_REFS, fee.getCustomProperties());
    }

    public static void setAncillaryFeePassengerRefs(AncillaryFee fee, String value) {
        NamedValueHelper.setValueForName(ANCILLARY_FEE_PASSENGER_REFS, value, fee.getCustomProperties());
    }
}
