package com.evtavan.xtrip.common.model.replace;

/**
 * Keys of the values that the person and organization replace routes put into the message context.
 */
public enum IBusReplaceContextKeys {
    FIND_WHAT,
    REPLACE_WITH,
    CHANGED_BOOKING_FILES,
    CHANGED_CONTRACTS,
    CHANGED_TRIPARTITE_CONTRACTS,
    CHANGED_PERSON_EMPLOYMENT,
    CONTRACT_CONTAINER,
    TRIPARTITE_CONTRACT_CONTAINER,
    PERSON_EMPLOYMENT_CONTAINER
}
