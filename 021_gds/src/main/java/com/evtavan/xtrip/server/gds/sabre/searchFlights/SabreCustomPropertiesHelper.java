/*
 * Reads and writes Sabre-specific values in the named-value custom property lists of flights,
 * flight segments, fare infos and ancillary fees. Each value lives under a fixed key constant.
 * Every accessor delegates to NamedValueHelper, so a getter sees only what was stored under the
 * same key on the same object. All values are plain strings except the last ticketing date, which
 * is converted to and from yyyyMMddHHmmss text. The direction indicator has only a setter here.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Класс для получения и установки значений пользовательских полей объектов модели,
 * используемых при работе с Sabre.
 */
public class SabreCustomPropertiesHelper {

    /**
     * Keys are public so other code can reach the same entries; renaming a key string makes values
     * stored under the old name invisible to these getters.
     */
    public static final String DIRECTION_IND = "DirectionInd";

    public static void setDirectionInd(Flight flight, String directionInd) {
        NamedValueHelper.setValueForName(DIRECTION_IND, directionInd, flight.getCustomProperties());
    }

    public static final String MARRIAGE_GRP = "MarriageGrp";

    /**
     * The marriage group is kept on the individual flight segment, not on the flight.
     */
    public static void setMarriageGrp(FlightSegment flightSegment, String marriageGrp) {
        NamedValueHelper.setValueForName(MARRIAGE_GRP, marriageGrp, flightSegment.getCustomProperties());
    }

    public static String getMarriageGrp(FlightSegment flightSegment) {
        return NamedValueHelper.getValueForName(MARRIAGE_GRP, flightSegment.getCustomProperties());
    }

    /**
     * The pattern has no zone and stops at seconds, so the default zone is used both ways and
     * milliseconds are dropped: 14:05:09.500 is stored as "…140509" and read back as 14:05:09.000.
     */
    private static final DateTimeFormatter DF_LAST_TICKETING_DATE = DateTimeFormat.forPattern("yyyyMMddHHmmss");
    public static final String LAST_TICKETING_DATE = "lastTicketingDate";

    public static void setLastTicketingDate(Flight flight, Date lastTicketingDate) {
        // A null date leaves any existing stored value untouched instead of clearing it.
        if (lastTicketingDate != null) {
            NamedValueHelper.setValueForName(LAST_TICKETING_DATE, DF_LAST_TICKETING_DATE.print(new DateTime(lastTicketingDate)), flight.getCustomProperties());
        }
    }

    public static Date getLastTicketingDate(Flight flight) {
        String lastTicketingDateStr = NamedValueHelper.getValueForName(LAST_TICKETING_DATE, flight.getCustomProperties());
        // A missing or blank value yields null, while a non-blank value that does not match the
        // pattern makes parseDateTime throw IllegalArgumentException.
        return !StringUtils.isBlank(lastTicketingDateStr) ? DF_LAST_TICKETING_DATE.parseDateTime(lastTicketingDateStr).toDate() : null;
    }

    /**
     * RFIC code and subcode are two independent keys on an ancillary fee, each with its own setter
     * and getter.
     */
    public static final String RFIC_CODE = "RficCode";

    public static void setRficCode(AncillaryFee ancillaryFee, String rficCode) {
        NamedValueHelper.setValueForName(RFIC_CODE, rficCode, ancillaryFee.getCustomProperties());
    }

    public static String getRficCode(AncillaryFee ancillaryFee) {
        return NamedValueHelper.getValueForName(RFIC_CODE, ancillaryFee.getCustomProperties());
    }

    public static final String RFIC_SUBCODE = "RficSubcode";

    public static void setRficSubcode(AncillaryFee ancillaryFee, String rficSubcode) {
        NamedValueHelper.setValueForName(RFIC_SUBCODE, rficSubcode, ancillaryFee.getCustomProperties());
    }

    public static String getRficSubcode(AncillaryFee ancillaryFee) {
        return NamedValueHelper.getValueForName(RFIC_SUBCODE, ancillaryFee.getCustomProperties());
    }

    public static final String SSR_CODE = "SSRCode";

    public static void setSSRCode(AncillaryFee ancillaryFee, String ssrCode) {
        NamedValueHelper.setValueForName(SSR_CODE, ssrCode, ancillaryFee.getCustomProperties());
    }

    public static String getSSRCode(AncillaryFee ancillaryFee) {
        return NamedValueHelper.getValueForName(SSR_CODE, ancillaryFee.getCustomProperties());
    }

    /**
     * Directionality is stored on the FareInfo, not on a flight or segment.
     */
    public static final String FARE_COMPONENT_DIRECTIONALITY = "fareComponentDirectionality";

    public static void setFareComponentDirectionality(FareInfo fareInfo, String fareComponentDirectionality) {
        NamedValueHelper.setValueForName(FARE_COMPONENT_DIRECTIONALITY, fareComponentDirectionality, fareInfo.getCustomProperties());
    }

    public static String getFareComponentDirectionality(FareInfo fareInfo) {
        return NamedValueHelper.getValueForName(FARE_COMPONENT_DIRECTIONALITY, fareInfo.getCustomProperties());
    }

    /**
     * Lookups use the string "GroupCode", not the constant's name, so any entry stored under that
     * string is read as the group code.
     */
    public static final String ANCILLARY_GROUP_CODE = "GroupCode";

    public static void setAncillaryGroupCode(AncillaryFee fee, String groupCode) {
        NamedValueHelper.setValueForName(ANCILLARY_GROUP_CODE, groupCode, fee.getCustomProperties());
    }

    public static String getAncillaryGroupCode(AncillaryFee fee) {
        return NamedValueHelper.getValueForName(ANCILLARY_GROUP_CODE, fee.getCustomProperties());
    }

    public static final String ANCILLARY_SPECIAL_SERVICE_TYPE = "SpecialServiceDetailsType";

    public static void setSpecialServiceDetailsType(AncillaryFee fee, String type) {
        NamedValueHelper.setValueForName(ANCILLARY_SPECIAL_SERVICE_TYPE, type, fee.getCustomProperties());
    }

    public static String getSpecialServiceDetailsType(AncillaryFee fee) {
        return NamedValueHelper.getValueForName(ANCILLARY_SPECIAL_SERVICE_TYPE, fee.getCustomProperties());
    }

    /**
     * The EMD type follows the same plain string pattern as the other ancillary fee keys.
     */
    public static final String EMD_TYPE = "EMDType";

    public static void setEMDType(AncillaryFee fee, String emdType) {
        NamedValueHelper.setValueForName(EMD_TYPE, emdType, fee.getCustomProperties());
    }

    public static String getEMDType(AncillaryFee fee) {
        return NamedValueHelper.getValueForName(EMD_TYPE, fee.getCustomProperties());
    }
}
