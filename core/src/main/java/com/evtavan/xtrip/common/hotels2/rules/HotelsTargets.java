package com.evtavan.xtrip.common.hotels2.rules;

import com.evtavan.xtrip.common.rules.elements.RuleTarget;

/**
 * Targets of the rules of hotel selling through the hotel aggregator.
 */
public final class HotelsTargets {

    /**
     * The parameters of a hotel search and booking: the accounts searched, the booking manager, the
     * payer sent, the search by radius.
     */
    public static final RuleTarget HOTEL_PARAMETERS = new RuleTarget("HOTEL_PARAMETERS", "Hotel parameters");

    /**
     * The results of a hotel search: the priority of the providers.
     */
    public static final RuleTarget HOTEL_SEARCH_RESULT_PARAMETERS = new RuleTarget("HOTEL_SEARCH_RESULT_PARAMETERS", "Hotel search result parameters");

    /**
     * Not instantiable: only the two shared RuleTarget constants are meant to be used.
     */
    private HotelsTargets() {
    }
}
