package com.evtavan.xtrip.common.model.profile;

/**
 * Organization details a replace task can change.
 */
public enum OrganizationReplaceDetailsType {
    /**
     * Declaration order fixes ordinal() and the order of values(); add new kinds at the end.
     */
    HOLDING,
    PROFILE_GROUP,
    EMPLOYEE_CATEGORIES,
    OSI,
    SSR,
    BENEFICIARY_CODE
}
