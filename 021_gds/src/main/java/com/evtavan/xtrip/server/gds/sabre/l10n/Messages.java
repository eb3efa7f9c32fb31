package com.evtavan.xtrip.server.gds.sabre.l10n;

/**
 * Message keys for Sabre errors and warnings. Each value equals its constant name, so renaming a
 * constant changes the key that localized texts are looked up by.
 */
public class Messages {
    public static final String TIMEOUT_ON_THE_SIDE_OF_GDS = "TIMEOUT_ON_THE_SIDE_OF_GDS";
    /**
     * Key name says eight seconds, but nothing in this class waits or retries.
     */
    public static final String GDS_ASKS_REPEAT_REQUEST_AFTER_8_SECONDS = "GDS_ASKS_REPEAT_REQUEST_AFTER_8_SECONDS";//When service asking for repeat request after 8 seconds
    public static final String NAME_DOES_NOT_MATCH_FREQUENT_TRAVELER_NUMBER_OWNER = "NAME_DOES_NOT_MATCH_FREQUENT_TRAVELER_NUMBER_OWNER";
    public static final String FREQUENT_TRAVELER_NUMBER_DOES_NOT_EXIST_FOR_THIS_AIRLINE = "FREQUENT_TRAVELER_NUMBER_DOES_NOT_EXIST_FOR_THIS_AIRLINE";//the frequency number does not correspond to the specified air
    public static final String MISSING_AIRLINE_CODE_IT_IS_NECESSARY_TO_ATTACH_THE_MASK_TO_THE_GDS = "MISSING_AIRLINE_CODE_IT_IS_NECESSARY_TO_ATTACH_THE_MASK_TO_THE_GDS";//If the service is not prescribed the airline code
    public static final String IT_IS_NECESSARY_TO_REMOVE_FROM_BOOKING_FOID_ELEMENT = "IT_IS_NECESSARY_TO_REMOVE_FROM_BOOKING_FOID_ELEMENT";//excessive/Incorrect FOID element
    public static final String EACH_PASSENGER_MUST_HAVE_SSR_FOID = "EACH_PASSENGER_MUST_HAVE_SSR_FOID";//Missing/invalid FOID element
    public static final String AMENDED_VIOLATED_CALCULATION_MASK = "AMENDED_VIOLATED_CALCULATION_MASK";
    public static final String DISCONNECTION_AIRLINE = "DISCONNECTION_AIRLINE";
    public static final String DISCONNECTION_AIRLINE_SEND_REQUEST_TO_THE_CALL_CENTER = "DISCONNECTION_AIRLINE_SEND_REQUEST_TO_THE_CALL_CENTER";
    public static final String DISCONNECTION_AIRLINE_REPEAT_QUERY_OR_CONTACT_THE_CALL_CENTER = "DISCONNECTION_AIRLINE_REPEAT_QUERY_OR_CONTACT_THE_CALL_CENTER";
    public static final String TICKET_CAN_NOT_BE_ISSUED_DUE_TO_VIOLATIONS_MIN_CONNECTION_TIME_BETWEEN_FLIGHTS = "TICKET_CAN_NOT_BE_ISSUED_DUE_TO_VIOLATIONS_MIN_CONNECTION_TIME_BETWEEN_FLIGHTS";//pause between flights less than minimum
    public static final String INCORRECTLY_SET_THE_PRINTER_FOR_THE_TYPE_OF_BLANK_HOLDER = "INCORRECTLY_SET_THE_PRINTER_FOR_THE_TYPE_OF_BLANK_HOLDER";//Invalid printer
    public static final String MISSING_OR_INVALID_AIRPORT_CHECK_IN_IDENTIFICATION_FOID = "MISSING_OR_INVALID_AIRPORT_CHECK_IN_IDENTIFICATION_FOID";//missing/incorrect
    public static final String AN_ERROR_OCCURRED_DURING_QUERY_EXECUTION_CONTACT_THE_CALL_CENTER = "AN_ERROR_OCCURRED_DURING_QUERY_EXECUTION_CONTACT_THE_CALL_CENTER";//Internal system error
    public static final String DISTURBED_MINIMUM_CONNECTING_TIME_BETWEEN_FLIGHTS = "DISTURBED_MINIMUM_CONNECTING_TIME_BETWEEN_FLIGHTS";//time between flights
    public static final String THE_AIRLINE_DOES_NOT_CONFIRM_SEATS_ON_THE_SELECTED_TARIFF = "THE_AIRLINE_DOES_NOT_CONFIRM_SEATS_ON_THE_SELECTED_TARIFF";
    public static final String FOR_BOOKED_CARRIAGE_INVALID_COMMISSION = "FOR_BOOKED_CARRIAGE_INVALID_COMMISSION";
    public static final String ON_THE_DATE_OF_THE_REQUESTED_FLIGHT_MISSING = "ON_THE_DATE_OF_THE_REQUESTED_FLIGHT_MISSING";
    public static final String FAILURE_IN_CONNECTION_WITH_AIRLINE_SEND_REQUEST_TO_THE_CALL_CENTER = "FAILURE_IN_CONNECTION_WITH_AIRLINE_SEND_REQUEST_TO_THE_CALL_CENTER";
    public static final String FAILURE_PRICING = "FAILURE_PRICING";
    public static final String TOO_MANY_FORMS_OF_PAYMENT = "TOO_MANY_FORMS_OF_PAYMENT";// Required ticketing order (too many payment forms)
    public static final String SUPPLIER_RESPONSE_TIMEOUT_NEED_NEW_REQUEST = "SUPPLIER_RESPONSE_TIMEOUT_NEED_NEW_REQUEST";
    /**
     * The four segment or seat cancellation keys are separate constants, one general and three
     * more specific variants.
     */
    public static final String GDS_SABRE_EXCEPTION_OPERATION_IS_NOT_POSSIBLE_AS_ONE_OR_MORE_SEGMENTS_CANCELED_BY_AIRLINE = "GDS_SABRE_EXCEPTION_OPERATION_IS_NOT_POSSIBLE_AS_ONE_OR_MORE_SEGMENTS_CANCELED_BY_AIRLINE";
    public static final String GDS_SABRE_EXCEPTION_OPERATION_IS_IMPOSSIBLE_BECAUSE_THE_SEATS_ON_ONE_OF_THE_FLIGHTS_CANCELED_BY_THE_AIRLINE = "GDS_SABRE_EXCEPTION_OPERATION_IS_IMPOSSIBLE_BECAUSE_THE_SEATS_ON_ONE_OF_THE_FLIGHTS_CANCELED_BY_THE_AIRLINE";
    public static final String GDS_SABRE_EXCEPTION_OPERATION_IS_IMPOSSIBLE_BECAUSE_THE_SEATS_ON_ONE_OF_THE_FLIGHTS_CANCELED_BY_THE_AIRLINE_NO_STATUS = "GDS_SABRE_EXCEPTION_OPERATION_IS_IMPOSSIBLE_BECAUSE_THE_SEATS_ON_ONE_OF_THE_FLIGHTS_CANCELED_BY_THE_AIRLINE_NO_STATUS";
    public static final String GDS_SABRE_EXCEPTION_OPERATION_IS_IMPOSSIBLE_BECAUSE_THE_SEATS_ON_ONE_OF_THE_FLIGHTS_CANCELED_BY_THE_AIRLINE_UN_STATUS = "GDS_SABRE_EXCEPTION_OPERATION_IS_IMPOSSIBLE_BECAUSE_THE_SEATS_ON_ONE_OF_THE_FLIGHTS_CANCELED_BY_THE_AIRLINE_UN_STATUS";
    public static final String TICKETING_IMPOSSIBLE_FLIGHT_CANCELLED = "TICKETING_IMPOSSIBLE_FLIGHT_CANCELLED";// Issuing tickets is impossible. Flight is canceled
    public static final String ITEM_TOO_LONG = "ITEM_TOO_LONG";
    public static final String INVALID_EMAIL_CHARACTERS = "INVALID_EMAIL_CHARACTERS";//invalid characters in symbol email
    public static final String PRIMARY_PCC_NOT_FOUND_IN_SALES_POINT = "PRIMARY_PCC_NOT_FOUND_IN_SALES_POINT";//The main PCC is empty or not found in the sales point
    public static final String ISSUING_PCC_NOT_FOUND_IN_SALES_POINT = "ISSUING_PCC_NOT_FOUND_IN_SALES_POINT";//missing PCC booking session / issuance
    public static final String EXPIRATION_TIME_LIMIT_WARNING_NOT_CONFIGURED = "EXPIRATION_TIME_LIMIT_WARNING_NOT_CONFIGURED";// deadline for warning switch not configured
    public static final String BSP_COMMISSION_EXCEPTION = "BSP_COMMISSION_EXCEPTION";//General error in the commission correction command
    public static final String BSP_COMMISSION_BSP_COMMISSION_VALUE_ALREADY_SET = "BSP_COMMISSION_BSP_COMMISSION_VALUE_ALREADY_SET";//Commission has already been adjusted
    public static final String BSP_COMMISSION_BSP_COMMISSION_RATE_ALREADY_SET = "BSP_COMMISSION_BSP_COMMISSION_RATE_ALREADY_SET";//Rate of commission has already been adjusted
    public static final String BSP_COMMISSION_CARRIER_NUMBER_MISSING = "BSP_COMMISSION_CARRIER_NUMBER_MISSING";//Not indicated carrier code.
    public static final String BSP_COMMISSION_SYSTEM_NUMBER_MISSING = "BSP_COMMISSION_SYSTEM_NUMBER_MISSING";//Do not specify the code system
    public static final String BSP_COMMISSION_CORRECTION_FAILED = "BSP_COMMISSION_CORRECTION_FAILED";//Error in the correction of the fee
    public static final String FLIGHT_NUMBER_DOES_NOT_MATCH_REQUESTED_ROUTE = "FLIGHT_NUMBER_DOES_NOT_MATCH_REQUESTED_ROUTE";//Flight number does not match the requested route
    /**
     * Unlike the error keys around it, this one is named as a task description.
     */
    public static final String FIX_BSP_COMMISSION_TASK_DESCRIPTION = "FIX_BSP_COMMISSION_TASK_DESCRIPTION";
    /**
     * Key text keeps the spelling ORE, and any localized entry must use the same spelling.
     */
    public static final String BOOKING_FOR_THREE_ORE_MORE_SAME_PASSENGERS_NAMES_NOT_SUPPORTED = "BOOKING_FOR_THREE_ORE_MORE_SAME_PASSENGERS_NAMES_NOT_SUPPORTED";
    public static final String CANCEL_IMPOSSIBLE_NO_AIRLINE_LOCATOR = "CANCEL_IMPOSSIBLE_NO_AIRLINE_LOCATOR";
}
