package com.evtavan.xtrip.common.model.profile;

/**
 * Kind of person profile.
 */
public enum PersonType {
    /**
     * Held in PersonMetadataIndex.types as a list, so one person may have several kinds at once.
     */
    PASSENGER,
    AGENT,
    WEB_AGENT,
    MANAGER,
    CASHIER_CLERK,
    CASHIER_ACCOUNTANT
}
