/*
 * Stores and reads SU NDC-specific values as named entries in the custom properties of flights,
 * fares, seats and ancillary fees, all through NamedValueHelper. Each value is kept under one
 * fixed name per kind. List values are flattened into a single string joined with '|'. Fare rules
 * are split back into a list when read, but the description is returned still joined.
 */
package com.evtavan.xtrip.server.gds.sundc;

import com.evtavan.xtrip.common.gds.model.AircraftSeat;
import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;

import java.util.Arrays;
import java.util.List;

public class SuNdcCustomPropertiesHelper {
    /**
     * The values of these constants are the property names under which data is stored, so changing
     * one makes values that were saved earlier unreadable.
     */
    private static final String OFFER_ID = "offerId";
    private static final String SHOPPING_RESPONSE_ID = "shoppingResponseId";
    private static final String FARE_RULES = "fareRules";
    private static final String DATED_OPERATING_LEG_REF_ID = "datedOperatingLegRefID";
    private static final String SERVICE_DEFINITION_REF_ID = "ServiceDefinitionRefID";

    private static final String RFIC_CODE = "RFIC";
    private static final String RFISC_CODE = "RFISC";
    private static final String DESC = "DESC";

    public static String getOfferId(Flight flight) {
        return getId(OFFER_ID, flight);
    }

    public static void setOfferId(Flight flight, String value) {
        setId(OFFER_ID, flight, value);
    }

    public static String getShoppingResponseId(Flight flight) {
        return getId(SHOPPING_RESPONSE_ID, flight);
    }

    public static void setShoppingResponseId(Flight flight, String value) {
        setId(SHOPPING_RESPONSE_ID, flight, value);
    }

    /**
     * The offer ID and the shopping response ID are both stored in the flight's custom properties,
     * each under its own name.
     */
    private static String getId(String name, Flight flight) {
        return NamedValueHelper.getValueForName(name, flight.getCustomProperties());
    }

    private static void setId(String name, Flight flight, String value) {
        NamedValueHelper.setValueForName(name, value, flight.getCustomProperties());
    }

    /**
     * The separator is escaped because split takes a regular expression. For example, "A|B" gives
     * [A, B], and a rule that itself contains '|' comes back as two pieces. Arrays.asList returns
     * a fixed-size list.
     */
    public static List<String> getFareRules(FareInfo fareInfo) {
        String rules = NamedValueHelper.getValueForName(FARE_RULES, fareInfo.getCustomProperties());
        return Arrays.asList(rules.split("\\|"));
    }

    /**
     * An empty list is stored as "", and reading it back gives a list holding one empty string
     * rather than an empty list.
     */
    public static void setFareRules(FareInfo fareInfo, List<String> value) {
        NamedValueHelper.setValueForName(FARE_RULES, String.join("|", value), fareInfo.getCustomProperties());
    }

    public static String getDatedOperatingLegRefIDFromCustomProperties(AircraftSeat seat) {
        return NamedValueHelper.getValueForName(DATED_OPERATING_LEG_REF_ID, seat.getCustomProperties());
    }

    public static void setDatedOperatingLegRefIDToCustomProperties(AircraftSeat seat, String value) {
        NamedValueHelper.setValueForName(DATED_OPERATING_LEG_REF_ID, value, seat.getCustomProperties());
    }

    public static void setRficCode(AncillaryFee ancillaryFee, String rficCode) {
        NamedValueHelper.setValueForName(RFIC_CODE, rficCode, ancillaryFee.getCustomProperties());
    }

    public static String getRficCode(AncillaryFee ancillaryFee) {
        return NamedValueHelper.getValueForName(RFIC_CODE, ancillaryFee.getCustomProperties());
    }

    public static void setRfiscCode(AncillaryFee ancillaryFee, String rfiscCode) {
        NamedValueHelper.setValueForName(RFISC_CODE, rfiscCode, ancillaryFee.getCustomProperties());
    }

    public static String getRfiscCode(AncillaryFee ancillaryFee) {
        return NamedValueHelper.getValueForName(RFISC_CODE, ancillaryFee.getCustomProperties());
    }

    /**
     * Descriptions are joined with '|' like fare rules, but getDesc returns the joined string
     * without splitting it.
     */
    public static void setDesc(AncillaryFee ancillaryFee, List<String> descs) {
        NamedValueHelper.setValueForName(DESC, String.join("|", descs), ancillaryFee.getCustomProperties());
    }

    public static String getDesc(AncillaryFee ancillaryFee) {
        return NamedValueHelper.getValueForName(DESC, ancillaryFee.getCustomProperties());
    }

    /**
     * This property is stored under the name "ServiceDefinitionRefID", which is capitalised unlike
     * the others.
     */
    public static void setServiceDefinitionRefID(AncillaryFee ancillaryFee, String serviceDefinitionRefID) {
        NamedValueHelper.setValueForName(SERVICE_DEFINITION_REF_ID, serviceDefinitionRefID,
                ancillaryFee.getCustomProperties());
    }

    public static String getServiceDefinitionRefID(AncillaryFee ancillaryFee) {
        return NamedValueHelper.getValueForName(SERVICE_DEFINITION_REF_ID, ancillaryFee.getCustomProperties());
    }
}
