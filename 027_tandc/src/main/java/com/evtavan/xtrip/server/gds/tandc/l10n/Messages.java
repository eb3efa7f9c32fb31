/*
 * Holds ten public string constants, each equal to its own field name. Code can refer to a key
 * through a field the compiler checks instead of repeating the literal; the class has no methods
 * or state.
 */
package com.evtavan.xtrip.server.gds.tandc.l10n;

public class Messages {

    public static final String NO_REFUNDS_FOR_BOOKING = "NO_REFUNDS_FOR_BOOKING";
    public static final String OLD_SEARCH_RESULT = "OLD_SEARCH_RESULT";
    public static final String NO_AVAILABLE_SERVICES = "NO_AVAILABLE_SERVICES";
    public static final String REFUNDS_NOT_ALLOWED = "REFUNDS_NOT_ALLOWED";
    public static final String SAME_LASTNAME_AND_FIRSTNAME = "SAME_LASTNAME_AND_FIRSTNAME";
    public static final String PCC_NOT_AUTHORIZED_TO_PROCESS_AUTO_REFUND = "PCC_NOT_AUTHORIZED_TO_PROCESS_AUTO_REFUND";
    public static final String VENDOR_LOCATOR_MISSING = "VENDOR_LOCATOR_MISSING";
    public static final String INVALID_ADULT_PASSENGER_AGE = "INVALID_ADULT_PASSENGER_AGE";
    public static final String LOYALTY_NUMBER_COULD_NOT_BE_VERIFIED = "LOYALTY_NUMBER_COULD_NOT_BE_VERIFIED";
    public static final String ADDITIONAL_SERVICE_NOT_CONFIRMED_BY_SUPPLIER = "ADDITIONAL_SERVICE_NOT_CONFIRMED_BY_SUPPLIER";

}
