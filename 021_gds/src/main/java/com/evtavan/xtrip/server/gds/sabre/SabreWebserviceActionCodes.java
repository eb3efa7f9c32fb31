/*
 * String constants for Sabre web service action names, added to the ones inherited from
 * SabreWebserviceActionCodesCore. Code refers to an action through its constant rather than
 * repeating the literal, so each value must stay exactly as written, including case and the RQ,
 * LLSRQ or _ADRQ suffix.
 */
package com.evtavan.xtrip.server.gds.sabre;

import com.evtavan.xtrip.server.gds.sabre.core.SabreWebserviceActionCodesCore;

/**
 * Sabre web service action codes.
 */
public interface SabreWebserviceActionCodes extends SabreWebserviceActionCodesCore {

    /**
     * The plain and _AD forms of this search are two separate constants with separate names.
     */
    String BARGAIN_FINDER_MAX = "BargainFinderMaxRQ";
    String BARGAIN_FINDER_MAX_AD = "BargainFinderMax_ADRQ";
    String CONTEXT_CHANGE = "ContextChangeLLSRQ";
    String DAILY_SALES_SUMMARY = "TKT_TravelAgencyReportsRQ";
    String DELETE_PRICE_QUOTE = "DeletePriceQuoteLLSRQ";
    String DELETE_SPECIAL_SERVICE = "DeleteSpecialServiceLLSRQ";
    /**
     * Action whose printer type SabreServerHelper.getPrinterType supplies, according to that
     * method's doc.
     */
    String DESIGNATE_PRINTER = "DesignatePrinterLLSRQ";
    String DISPLAY_CURRENCY = "DisplayCurrencyLLSRQ";
    String E_TICKET_COUPON = "eTicketCouponLLSRQ";
    String END_TRANSACTION = "EndTransactionLLSRQ";
    String EPS_PROFILE_CREATE = "EPS_ProfileCreateRQ";
    String EPS_PROFILE_DELETE = "EPS_ProfileDeleteRQ";
    String EPS_PROFILE_READ = "EPS_ProfileReadRQ";
    String EPS_PROFILE_SEARCH = "EPS_ProfileSearchRQ";
    String EPS_PROFILE_UPDATE = "EPS_ProfileUpdateRQ";
    String IGNORE_TRANSACTION = "IgnoreTransactionLLSRQ";
    String INVOICE_ITINERARY = "InvoiceItineraryLLSRQ";
    /**
     * Unlike the other values this one starts with a lowercase letter; changing its case gives a
     * different action name.
     */
    String GET_RESERVATION = "getReservationRQ";
    String MODIFY_REMARK = "ModifyRemarkLLSRQ";
    String OTA_AIR_AVAIL = "OTA_AirAvailLLSRQ";
    String OTA_AIR_BOOK = "OTA_AirBookLLSRQ";
    String OTA_AIR_PRICE = "OTA_AirPriceLLSRQ";
    String OTA_AIR_SCHEDULE = "OTA_AirScheduleLLSRQ";
    String OTA_CANCEL = "OTA_CancelLLSRQ";
    String PASSENGER_DETAILS = "PassengerDetailsRQ";
    String QUEUE_ACCESS = "QueueAccessLLSRQ";
    String QUEUE_PLACE = "QueuePlaceLLSRQ";
    String RULES_FROM_PRICE = "RulesFromPriceLLSRQ";
    String SESSION_CLOSE = "SessionCloseRQ";
    String SESSION_CREATE = "SessionCreateRQ";
    String SPECIAL_SERVICE = "SpecialServiceLLSRQ";
    String TOKEN_CREATE = "TokenCreateRQ";
    String TRAVEL_ITINERARY_DIVIDE = "TravelItineraryDivideLLSRQ";
    String TRAVEL_ITINERARY_HISTORY = "TravelItineraryHistoryLLSRQ";
    String VENDOR_CODES = "VendorCodesLLSRQ";
    String VERIFY_FLIGHT_DETAILS = "VerifyFlightDetailsLLSRQ";
    String PROFILE_DATA_SRV = "EPS_EXT_ProfileDataSrvRQ";
    String CARBON_CALCULATOR = "Carbon_CalculatorRQ";
    String ENHANCED_SEAT_MAP = "EnhancedSeatMapRQ";
    String ENCODE_DECODE_IATA_CODES = "EncodeDecodeLLSRQ";
    String UPDATE_PASSENGER_NAME_RECORD = "UpdatePassengerNameRecordRQ";
    String AIR_SEAT_CANCEL = "AirSeatCancelLLSRQ";
    String REVALIDATE_ITINERARY = "RevalidateItinRQ";
    String ADD_REMARK = "AddRemarkLLSRQ";
    String STRUCTURE_FARE_RULES = "StructureFareRulesRQ";
    String GET_ANCILLARY_OFFERS = "GetAncillaryOffersRQ";
    /**
     * The constant name keeps the RQ suffix of its value, unlike most constants here, while the
     * value itself follows the usual pattern.
     */
    String UPDATE_RESERVATION_RQ = "UpdateReservationRQ";
    String MANUAL_PRICE_QUOTE_ADD_INFO_RQ = "ManualPriceQuoteAddInfoLLSRQ";
}
