package com.evtavan.xtrip.common.model.personal.data;

/**
 * Kind of personal data request.
 */
public enum PersonalDataRequestType {
    /**
     * Erasure covers persons and organizations; restriction covers only persons.
     */
    ERASURE_PERSON,
    ERASURE_ORGANIZATION,
    RESTRICTION_PERSON
}
