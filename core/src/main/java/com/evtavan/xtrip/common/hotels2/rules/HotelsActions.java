package com.evtavan.xtrip.common.hotels2.rules;

import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.util.Arrays;

/**
 * Actions of the hotel rules: those of HotelsParametersActions (target HOTEL_PARAMETERS) and of
 * HotelsSearchResultActions (target HOTEL_SEARCH_RESULT_PARAMETERS).
 */
public final class HotelsActions {

    /**
     * An account of the hotel aggregator the search asks; the accounts of all rules applied are asked.
     */
    public static final RuleAction APPLICABLE_GDS_ACCOUNT = new RuleAction("HOTEL_APPLICABLE_GDS_ACCOUNT", "Hotel applicable GDS account",
            "addApplicableGdsAccount") {
        // Returns the action id together with the value, so rules naming different accounts fall
        // into different categories. For example, the pair (id, account A) is a different category
        // from (id, account B).
        @Override
        public Object getRuleCategoryValue(RuleProxy<?, ?> proxy, Object value) {
            return Arrays.asList(getId(), value);
        }
    };

    /**
     * The last constructor argument names the method on the actions object that receives the
     * value. These actions keep the default category.
     */
    public static final RuleAction BOOKING_MANAGER_NAME = new RuleAction("HOTEL_BOOKING_MANAGER_NAME", "Hotel booking manager name",
            "setBookingManagerName");

    public static final RuleAction BOOKING_MANAGER_EMAIL = new RuleAction("HOTEL_BOOKING_MANAGER_EMAIL", "Hotel booking manager email",
            "setBookingManagerEmail");

    public static final RuleAction BOOKING_MANAGER_PHONE = new RuleAction("HOTEL_BOOKING_MANAGER_PHONE", "Hotel booking manager phone",
            "setBookingManagerPhone");

    public static final RuleAction SEND_PAYER_INFO = new RuleAction("HOTEL_SEND_PAYER_INFO", "Send payer info", "setSendPayerInfo");

    public static final RuleAction SEARCH_BY_RADIUS = new RuleAction("HOTEL_SEARCH_BY_RADIUS", "Hotel search by radius", "setSearchByRadius");

    /**
     * A provider of the search results, in the order of its priority; the providers of all rules
     * applied are listed.
     */
    public static final RuleAction PROVIDER_PRIORITY = new RuleAction("HOTEL_PROVIDER_PRIORITY", "Hotel provider priority",
            "addHotelProvider") {
        // As with APPLICABLE_GDS_ACCOUNT, the value is paired with the id, so each provider forms
        // its own category.
        @Override
        public Object getRuleCategoryValue(RuleProxy<?, ?> proxy, Object value) {
            return Arrays.asList(getId(), value);
        }
    };

    /**
     * The class holds constants only and is never instantiated.
     */
    private HotelsActions() {
    }
}
