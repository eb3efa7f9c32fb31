package com.evtavan.xtrip.common.model.profile;

/**
 * Keys of the profile values in an integration bus context.
 */
public enum IBusProfileContextKeys {
    /**
     * The constants are kept in alphabetical order; add new keys at their sorted place.
     */
    AGENCY,
    AGENT,
    AGENT_CODE,
    ORGANIZATION,
    ORGANIZATION_CONTAINER,
    PCC,
    PERSON,
    PERSON_CONTAINER,
    PERSON_DELETED,
    SALES_POINT,
    SUBAGENCY,
    SUPPLIER,
    VALIDATOR
}
