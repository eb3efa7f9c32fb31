package com.evtavan.xtrip.common.model.profile;

/**
 * Person details a replace task can change.
 */
public enum PersonReplaceDetailsType {
    /**
     * The sole constant, so a value of this type is either this or null.
     */
    NOT_CREATE_CORTEOS_ACCOUNT
}
