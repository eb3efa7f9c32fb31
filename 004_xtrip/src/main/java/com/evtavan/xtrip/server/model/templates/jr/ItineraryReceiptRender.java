package com.evtavan.xtrip.server.model.templates.jr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the field names of the itinerary receipt template. Each constant's string value, not its
 * Java name, is the key, so renaming a constant is harmless but editing a string changes which
 * template field is meant.
 */
public class ItineraryReceiptRender {
    /**
     * Built from getClass() rather than the class literal, so a subclass instance logs under the
     * subclass name.
     */
    private Logger log = LoggerFactory.getLogger(this.getClass());

    // Ключи полей шаблона информационной квитанции айтинерари
    private static final String KEY_AGENCY_NAME = "AGENCY_NAME";
    private static final String KEY_AGENCY_TCH_CODE = "AGENCY_TCH_CODE";
    private static final String KEY_SALES_POINT_ADDRESS = "SALES_POINT_ADDRESS";
    private static final String KEY_SALES_POINT_PHONE = "SALES_POINT_PHONE";
    private static final String KEY_SALES_POINT_CITY = "SALES_POINT_CITY";
    private static final String KEY_SALES_POINT_COUNTRY = "SALES_POINT_COUNTRY";
    private static final String KEY_SALES_POINT_LOCATION = "SALES_POINT_LOCATION";
    private static final String KEY_PNR = "PNR";
    private static final String KEY_BOOKING_NUMBER = "BOOKING_NUMBER";
    private static final String KEY_SYSTEM_NUMBER = "SYSTEM_NUMBER";
    private static final String KEY_ISSUE_DATE = "ISSUE_DATE";
    private static final String KEY_VALIDATING_CARRIER_NAME = "VALIDATING_CARRIER_NAME";
    private static final String KEY_VALIDATING_CARRIER_OFFICIAL_NAME = "VALIDATING_CARRIER_OFFICIAL_NAME";
    private static final String KEY_VALIDATING_CARRIER_CODE = "VALIDATING_CARRIER_CODE";
    private static final String KEY_VALIDATING_CARRIER_REGISTRATION_ID = "VALIDATING_CARRIER_REGISTRATION_ID";
    private static final String KEY_VALIDATING_CARRIER_KPP = "VALIDATING_CARRIER_KPP";
    private static final String KEY_VALIDATING_CARRIER_BIN = "VALIDATING_CARRIER_BIN";
    private static final String KEY_VALIDATING_CARRIER_VAT_SERIES_NUMBER = "VALIDATING_CARRIER_VAT_SERIES_NUMBER";
    private static final String KEY_VALIDATING_CARRIER_VAT_SERIES_DATE = "VALIDATING_CARRIER_VAT_SERIES_DATE";
    private static final String KEY_TCH_NAME = "TCH_NAME";
    private static final String KEY_TCH_OFFICIAL_NAME = "TCH_OFFICIAL_NAME";
    private static final String KEY_TCH_REGISTRATION_ID = "TCH_REGISTRATION_ID";
    private static final String KEY_TCH_KPP = "TCH_KPP";
    private static final String KEY_TCH_BIN = "TCH_BIN";
    private static final String KEY_TCH_VAT_SERIES_NUMBER = "TCH_VAT_SERIES_NUMBER";
    private static final String KEY_TCH_VAT_SERIES_DATE = "TCH_VAT_SERIES_DATE";
    private static final String KEY_VALIDATOR_AGENCY_NAME = "VALIDATOR_AGENCY_NAME";
    private static final String KEY_VALIDATOR_SALES_POINT_CITY = "VALIDATOR_SALES_POINT_CITY";
    private static final String KEY_VALIDATOR_SALES_POINT_COUNTRY = "VALIDATOR_SALES_POINT_COUNTRY";
    private static final String KEY_VALIDATOR = "VALIDATOR";
    private static final String KEY_AGENT_CODE = "AGENT_CODE";
    private static final String KEY_AGENT_SHORT_NAME = "AGENT_SHORT_NAME";
    private static final String KEY_TRAVELLER_NAME = "TRAVELLER_NAME";
    private static final String KEY_TRAVELLER_NAME_PR = "TRAVELLER_NAME_PR";
    private static final String KEY_TRAVELLER_PASSPORT_NUMBER = "TRAVELLER_PASSPORT_NUMBER";
    private static final String KEY_TRAVELLER_PASSPORT_TYPE = "TRAVELLER_PASSPORT_TYPE";
    private static final String KEY_TRAVELLER_CHILD_BIRTHDAY_DATE = "TRAVELLER_CHILD_BIRTHDAY_DATE";
    private static final String KEY_ENDORSEMENT = "ENDORSEMENT";
    private static final String KEY_ENDORSEMENT_INCLUDING_VAT = "ENDORSEMENT_INCLUDING_VAT";
    private static final String KEY_FARE_CALCULATION_DATA = "FARE_CALCULATION_DATA";
    private static final String KEY_USE_VAT = "USE_VAT";
    private static final String KEY_USE_FEES = "USE_FEES";
    private static final String KEY_USE_AGENCY_FEES = "USE_AGENCY_FEES";
    private static final String KEY_USE_VENDOR_FEES = "USE_VENDOR_FEES";
    private static final String KEY_LOGOTYPE = "LOGOTYPE";
    private static final String KEY_USE_FEES_AS_TAXES = "USE_FEES_AS_TAXES";
    private static final String KEY_USE_AGENCY_FEES_AS_TAXES = "USE_AGENCY_FEES_AS_TAXES";
    private static final String KEY_USE_VENDOR_FEES_AS_TAXES = "USE_VENDOR_FEES_AS_TAXES";
    private static final String KEY_SHOW_TAXES_SUM = "SHOW_TAXES_SUM";
    private static final String KEY_TAXES_SUM = "TAXES_SUM";
    /**
     * The Java name leaves out the USE_ prefix, but the key itself is USE_VAT_DETALIZATION. Search
     * by the string value when matching this to a template field.
     */
    private static final String KEY_VAT_DETALIZATION = "USE_VAT_DETALIZATION";
    private static final String KEY_PAYMENTS_EQUIVALENT_AMOUNT = "PAYMENTS_EQUIVALENT_AMOUNT";
    private static final String KEY_PAYMENTS_PRODUCT_EQUIVALENT_AMOUNT = "PAYMENTS_PRODUCT_EQUIVALENT_AMOUNT";
    private static final String KEY_PAYMENTS_FEES_EQUIVALENT_AMOUNT = "PAYMENTS_FEES_EQUIVALENT_AMOUNT";
    private static final String KEY_TARIFF_BASE_AMOUNT = "TARIFF_BASE_AMOUNT";
    private static final String KEY_TARIFF_EQUIVALENT_AMOUNT = "TARIFF_EQUIVALENT_AMOUNT";
    private static final String KEY_TARIFF_VAT_RATE = "TARIFF_VAT_RATE";
    private static final String KEY_TAXES_AND_FEES_EQUIVALENT_AMOUNT = "TAXES_AND_FEES_EQUIVALENT_AMOUNT";
    /**
     * Several amounts come in pairs: a plain key and a _BIGDECIMAL key. The two are distinct
     * strings, so each must be filled and read on its own, and neither stands in for the other.
     */
    private static final String KEY_TAXES_AND_FEES_EQUIVALENT_AMOUNT_BIGDECIMAL = "TAXES_AND_FEES_EQUIVALENT_AMOUNT_BIGDECIMAL";
    private static final String KEY_TAXES_AND_FEES_EQUIVALENT_AMOUNT_WITH_VAT_RATE = "TAXES_AND_FEES_EQUIVALENT_AMOUNT_WITH_VAT_RATE";
    private static final String KEY_TAXES_EQUIVALENT_AMOUNT = "TAXES_EQUIVALENT_AMOUNT";
    private static final String KEY_TAXES_EQUIVALENT_AMOUNT_BIGDECIMAL = "TAXES_EQUIVALENT_AMOUNT_BIGDECIMAL";
    private static final String KEY_TAXES_EQUIVALENT_AMOUNT_WITH_VAT_RATE = "TAXES_EQUIVALENT_AMOUNT_WITH_VAT_RATE";
    private static final String KEY_PENALTY_EQUIVALENT_AMOUNT = "PENALTY_EQUIVALENT_AMOUNT";
    private static final String KEY_TARIFF_PENALTY_EQUIVALENT_AMOUNT = "TARIFF_PENALTY_EQUIVALENT_AMOUNT";
    private static final String KEY_PREVIOUS_TICKET_NUMBER = "PREVIOUS_TICKET_NUMBER";
    private static final String KEY_SUPPLIER_FEES_EQUIVALENT_AMOUNT = "SUPPLIER_FEES_EQUIVALENT_AMOUNT";
    private static final String KEY_SUPPLIER_FEES_EQUIVALENT_AMOUNT_BIGDECIMAL = "SUPPLIER_FEES_EQUIVALENT_AMOUNT_BIGDECIMAL";
    private static final String KEY_SUPPLIER_FEES_EQUIVALENT_VAT = "SUPPLIER_FEES_EQUIVALENT_VAT";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_AMOUNT = "AGENCY_FEES_EQUIVALENT_AMOUNT";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_AMOUNT_BIGDECIMAL = "AGENCY_FEES_EQUIVALENT_AMOUNT_BIGDECIMAL";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_AMOUNT_DETALIZATION = "AGENCY_FEES_EQUIVALENT_AMOUNT_DETALIZATION";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_VAT = "AGENCY_FEES_EQUIVALENT_VAT";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_VAT_BIGDECIMAL = "AGENCY_FEES_EQUIVALENT_VAT_BIGDECIMAL";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_VAT_DETALIZATION = "AGENCY_FEES_EQUIVALENT_VAT_DETALIZATION";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_RATE = "AGENCY_FEES_EQUIVALENT_RATE";
    /**
     * The missing space before '=' is only formatting. The key is exactly FEES_DETAILING, which
     * differs from the DETALIZATION spelling used by the nearby keys.
     */
    private static final String KEY_FEES_DETAILING= "FEES_DETAILING";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT = "TOTAL_EQUIVALENT_AMOUNT";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_BIGDECIMAL = "TOTAL_EQUIVALENT_AMOUNT_BIGDECIMAL";
    private static final String KEY_TOTAL_EQUIVALENT_VAT = "TOTAL_EQUIVALENT_VAT";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_BIGDECIMAL = "TOTAL_EQUIVALENT_VAT_BIGDECIMAL";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_INCLUDING_SUPPLIER_FEES = "TOTAL_EQUIVALENT_AMOUNT_INCLUDING_SUPPLIER_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_INCLUDING_SUPPLIER_FEES_BIGDECIMAL = "TOTAL_EQUIVALENT_AMOUNT_INCLUDING_SUPPLIER_FEES_BIGDECIMAL";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_INCLUDING_SUPPLIER_FEES = "TOTAL_EQUIVALENT_VAT_INCLUDING_SUPPLIER_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_INCLUDING_SUPPLIER_FEES_BIGDECIMAL = "TOTAL_EQUIVALENT_VAT_INCLUDING_SUPPLIER_FEES_BIGDECIMAL";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_INCLUDING_AGENCY_FEES = "TOTAL_EQUIVALENT_AMOUNT_INCLUDING_AGENCY_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_INCLUDING_AGENCY_FEES_BIGDECIMAL = "TOTAL_EQUIVALENT_AMOUNT_INCLUDING_AGENCY_FEES_BIGDECIMAL";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_INCLUDING_AGENCY_FEES = "TOTAL_EQUIVALENT_VAT_INCLUDING_AGENCY_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_INCLUDING_AGENCY_FEES_BIGDECIMAL = "TOTAL_EQUIVALENT_VAT_INCLUDING_AGENCY_FEES_BIGDECIMAL";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_INCLUDING_ALL_FEES = "TOTAL_EQUIVALENT_AMOUNT_INCLUDING_ALL_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_INCLUDING_ALL_FEES_BIGDECIMAL = "TOTAL_EQUIVALENT_AMOUNT_INCLUDING_ALL_FEES_BIGDECIMAL";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_INCLUDING_ALL_FEES = "TOTAL_EQUIVALENT_VAT_INCLUDING_ALL_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_INCLUDING_ALL_FEES_BIGDECIMAL = "TOTAL_EQUIVALENT_VAT_INCLUDING_ALL_FEES_BIGDECIMAL";
    /**
     * VAT_SUM, VAT_RATE and VAT_BASIS are separate keys from the VAT_TCH_* keys below. The two
     * groups share no strings.
     */
    private static final String KEY_VAT_SUM= "VAT_SUM";
    private static final String KEY_VAT_RATE = "VAT_RATE";
    private static final String KEY_VAT_BASIS = "VAT_BASIS";
    private static final String KEY_VAT_TCH_BASIS= "VAT_TCH_BASIS";
    private static final String KEY_VAT_TCH_RATE = "VAT_TCH_RATE";
    private static final String KEY_VAT_TCH_SUM= "VAT_TCH_SUM";
    private static final String KEY_INFORMATION_NOTES = "INFORMATION_NOTES";
    private static final String KEY_ITINERARY = "ITINERARY";
    private static final String KEY_AGENCY_SHORT_NAME = "AGENCY_SHORT_NAME";
    private static final String KEY_AGENCY = "AGENCY";
    private static final String KEY_AGENCY_BIN = "AGENCY_BIN";
    private static final String KEY_AGENCY_VAT_SERIES_NUMBER = "AGENCY_VAT_SERIES_NUMBER";
    private static final String KEY_AGENCY_VAT_SERIES_DATE = "AGENCY_VAT_SERIES_DATE";
    private static final String KEY_HIDE_PASSPORT = "HIDE_PASSPORT";
    private static final String KEY_QR_CODE = "QR_CODE";
    private static final String KEY_QR_CODE_WIDTH = "QR_CODE_WIDTH";
    private static final String KEY_QR_CODE_HEIGHT = "QR_CODE_HEIGHT";
    private static final String KEY_DOWNLOAD_QR_CODE = "DOWNLOAD_QR_CODE";
    private static final String KEY_EQUIVALENT_CURRENCY_STRING = "EQUIVALENT_CURRENCY_STRING";
    private static final String KEY_EQUIVALENT_CURRENCY = "EQUIVALENT_CURRENCY";

    // Ключи участков TRIP в шаблоне информационной квитанции айтинерари
    private static final String FIELD_DEPARTURE_DATE = "DEPARTURE_DATE";
    private static final String FIELD_DEPARTURE_CITY = "DEPARTURE_CITY";
    private static final String FIELD_DEPARTURE_CITY_TUI = "DEPARTURE_CITY_TUI";
    private static final String FIELD_ARRIVE_CITY_TUI = "ARRIVE_CITY_TUI";
    private static final String FIELD_DEPARTURE_CITY_EN = "DEPARTURE_CITY_EN";
    private static final String FIELD_DEPARTURE_AIRPORT = "DEPARTURE_AIRPORT";
    private static final String FIELD_DEPARTURE_TERMINAL = "DEPARTURE_TERMINAL";
    private static final String FIELD_ARRIVE_DATE = "ARRIVE_DATE";
    private static final String FIELD_ARRIVE_CITY = "ARRIVE_CITY";
    private static final String FIELD_ARRIVE_CITY_EN = "ARRIVE_CITY_EN";
    private static final String FIELD_ARRIVE_AIRPORT = "ARRIVE_AIRPORT";
    private static final String FIELD_ARRIVE_TERMINAL = "ARRIVE_TERMINAL";
    private static final String FIELD_MARKETING_CARRIER_NAME = "MARKETING_CARRIER_NAME";
    private static final String FIELD_MARKETING_CARRIER_CODE = "MARKETING_CARRIER_CODE";
    private static final String FIELD_OPERATING_CARRIER_NAME = "OPERATING_CARRIER_NAME";
    private static final String FIELD_OPERATING_CARRIER_CODE = "OPERATING_CARRIER_CODE";
    private static final String FIELD_FLIGHT_NUMBER = "FLIGHT_NUMBER";
    private static final String FIELD_AIRLINE_LOCATOR = "AIRLINE_LOCATOR";
    private static final String FIELD_SERVICE_CLASS = "SERVICE_CLASS";
    private static final String FIELD_SERVICE_CLASS_CODE = "SERVICE_CLASS_CODE";
    private static final String FIELD_SEAT_NUMBER = "SEAT_NUMBER";
    private static final String FIELD_BAGGAGE_ALLOWANCE = "BAGGAGE_ALLOWANCE";
    private static final String FIELD_CABIN_LUGGAGE_INFO = "CABIN_LUGGAGE_INFO";
    private static final String FIELD_FARE_BASIS = "FARE_BASIS";
    private static final String FIELD_BRAND_NAME = "BRAND_NAME";
    /**
     * From here on, several keys have no FIELD_ prefix in their Java names. The prefix carries no
     * meaning, and the string value is still the key.
     */
    private static final String AIR_BONUS_CARDS = "AIR_BONUS_CARDS";
    private static final String DEPARTURE_AIRPORT_CODE = "DEPARTURE_AIRPORT_CODE";
    private static final String ARRIVE_AIRPORT_CODE = "ARRIVE_AIRPORT_CODE";
    private static final String BOARD = "BOARD";
    /**
     * AGENCY_ADDRESS, AGENCY_PHONE, AGENCY_EMAIL and AGENCY_FULLNAME sit among the trip keys. They
     * are distinct strings from KEY_AGENCY_NAME and KEY_AGENCY above.
     */
    private static final String AGENCY_ADDRESS = "AGENCY_ADDRESS";
    private static final String AGENCY_PHONE = "AGENCY_PHONE";
    private static final String AGENCY_EMAIL = "AGENCY_EMAIL";
    private static final String MEAL = "MEAL";
    private static final String AGENCY_FULLNAME = "AGENCY_FULLNAME";
    private static final String VAT_SUM_IN_LINE = "VAT_SUM_IN_LINE";
    private static final String TOUR_CODE = "TOUR_CODE";

    /**
     * PAYMENT_TYPE and PAYMENT_TYPE_LOCALIZED are different keys. Filling one does not fill the
     * other.
     */
    private static final String PAYMENT_TYPE = "PAYMENT_TYPE";
    private static final String PAYMENT_TYPE_LOCALIZED = "PAYMENT_TYPE_LOCALIZED";


    /**
     * The Java name has the KEY_ prefix, but the key is just TAX_FEE.
     */
    private static final String KEY_TAX_FEE = "TAX_FEE";
    private static final String IS_EXCHANGE = "IS_EXCHANGE";
    private static final String EXCHANGE_TOTAL ="EXCHANGE_TOTAL";
    private static final String EXCHANGE_PENALTY = "EXCHANGE_PENALTY";

    private static final String FIELD_ARRIVE_AIRPORT_TUI = "ARRIVE_AIRPORT_TUI";
    private static final String FIELD_DEPARTURE_AIRPORT_TUI = "DEPARTURE_AIRPORT_TUI";
    private static final String EMD_TYPE = "EMD_TYPE";
    private static final String TOTAL_PRICE_STRING = "TOTAL_PRICE_STRING";
    private static final String RELATED_NUMBERS = "RELATED_NUMBERS";

    /**
     * The value is spelled SIGMENTS. A key spelled SEGMENTS would be a different key, so keep this
     * exact spelling.
     */
    private static final String IS_EMPTY_SIGMENTS = "IS_EMPTY_SIGMENTS";

    /**
     * The value is spelled AMMOUNT and differs from KEY_TOTAL_EQUIVALENT_AMOUNT. The two are
     * separate keys.
     */
    private static final String TOTAL_EQ_AMMOUNT = "TOTAL_EQ_AMMOUNT";
    private static final String MAIN_PRODUCT_NUMBER= "MAIN_PRODUCT_NUMBER";

    /**
     * The date keys for one trip section come as a before/after pair and are kept next to each
     * other.
     */
    private static final String FIELD_NOT_VALID_BEFORE_DATE = "NOT_VALID_BEFORE_DATE";
    private static final String FIELD_NOT_VALID_AFTER_DATE = "NOT_VALID_AFTER_DATE";

    /**
     * The SURCHARGE keys are separate from the plain supplier and agency fee amount keys. They do
     * not replace those keys.
     */
    private static final String KEY_SUPPLIER_FEES_EQUIVALENT_AMOUNT_SURCHARGE = "SUPPLIER_FEES_EQUIVALENT_AMOUNT_SURCHARGE";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_AMOUNT_SURCHARGE = "AGENCY_FEES_EQUIVALENT_AMOUNT_SURCHARGE";

}
