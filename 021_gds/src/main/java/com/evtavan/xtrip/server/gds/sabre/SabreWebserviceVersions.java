/*
 * Holds, as constants of one interface, the version strings that request builders put on outgoing
 * web-service requests through setVersion, next to whatever the extended core interface declares.
 * Builders read them statically. For example, UPDATE_RESERVATION_RQ goes on the reservation
 * update, ADD_REMARK on remark requests and OTA_AIR_PRICE on the air-price requests. Changing a
 * value changes the version sent by every builder that uses that constant.
 */
package com.evtavan.xtrip.server.gds.sabre;

import com.evtavan.xtrip.server.gds.sabre.core.SabreWebserviceVersionsCore;

public interface SabreWebserviceVersions extends SabreWebserviceVersionsCore {
    String AIR_TICKET = "2.14.0";
    String BARGAIN_FINDER_MAX = "6.6.0";
    String CONTEXT_CHANGE = "2.0.3";
    String DAILY_SALES_SUMMARY = "1.2.2";
    String DELETE_PRICE_QUOTE = "2.1.0";
    String DELETE_SPECIAL_SERVICE = "2.2.1";
    String DESIGNATE_PRINTER = "2.0.2";
    String DISPLAY_CURRENCY = "2.1.0";
    String END_TRANSACTION = "2.1.0";
    String ENHANCED_AIR_BOOK = "3.10.0";
    String IGNORE_TRANSACTION = "2.0.0";
    String INVOICE_ITINERARY = "2.0.0";
    String GET_RESERVATION = "1.19.11";
    String MODIFY_REMARK = "2.1.2";
    String OTA_AIR_AVAIL = "2.4.0";
    String OTA_AIR_BOOK = "2.2.0";
    String OTA_AIR_PRICE = "2.17.0";
    String OTA_AIR_SCHEDULE = "2.2.0";
    String OTA_CANCEL = "2.0.3";
    String PASSENGER_DETAILS = "3.5.0";
    String QUEUE_ACCESS = "2.1.0";
    String QUEUE_PLACE = "2.0.4";
    String RULES_FROM_PRICE = "2.1.0";
    String SPECIAL_SERVICE = "2.3.1";
    String TOKEN_CREATE = "1.0.0";
    String TRAVEL_ITINERARY_DIVIDE = "2.0.3";
    String TRAVEL_ITINERARY_HISTORY = "2.3.0";
    String VENDOR_CODES = "2.0.1";
    String VOID_TICKET = "2.1.0";
    String E_TICKET_COUPON = "2.0.0";
    String CARBON_CALCULATOR = "1.3.0";
    String ENHANCED_SEAT_MAP = "6.0.0";
    String ENCODE_DECODE_IATA_CODES = "2.0.0";
    String UPDATE_PASSENGER_NAME_RECORD = "1.1.0";
    String ENHANCED_AIR_TICKET = "1.3.0";
    String ADD_REMARK = "2.1.1";
    String STRUCTURE_FARE_RULES = "1.0.5";
    String FLIGHT_DETAILS = "2.0.1";
    String AIR_SEAT_CANCEL = "2.1.0";
    String GET_ANCILLARY_OFFERS = "3.1.0";
    /**
     * Has the same value as GET_RESERVATION, but the two are separate constants, so changing one
     * leaves the other as it is.
     */
    String UPDATE_RESERVATION_RQ = "1.19.11";
    String PRICE_QUOTE_DETAILS = "4.1.0";
    String MANUAL_PRICE_QUOTE_ADD_INFO = "2.0.0";
}
