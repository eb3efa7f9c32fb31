package com.evtavan.xtrip.common.fx.rpc;

/**
 * Properties a dictionary query may filter by that are no fields of the dictionary elements; the
 * server registers a handler of each (DictServiceImpl.registerPseudoPropertyHandler).
 */
public final class DictQueryPseudoProperties {

    /**
     * The element has a code in the code system given.
     */
    public static final String CODE_SYSTEM = "pseudo:codeSystem";

    /**
     * The airline operates at the date given.
     */
    public static final String AIRLINE_DATE = "pseudo:airlineDate";

    /**
     * The currency rate is of the currency given.
     */
    public static final String CURRENCY_RATE_CURRENCY = "pseudo:currencyRateCurrency";

    /**
     * The currency rate is in the base currency given.
     */
    public static final String CURRENCY_RATE_BASE_CURRENCY = "pseudo:currencyRateBaseCurrency";

    /**
     * One of the booking class codes holds the text given.
     */
    public static final String CLASS_OF_SERVICE_CODES = "pseudo:classOfServiceCodes";

    /**
     * Only the constants are used; the private constructor, with final, keeps the class from being
     * instantiated or subclassed.
     */
    private DictQueryPseudoProperties() {
    }
}
