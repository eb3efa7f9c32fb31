package com.evtavan.xtrip.common.model.profile;

/**
 * Kind of agreement a contract is made on.
 */
public enum AgreementType {
    /**
     * The only kind; a contract made on any other agreement has no value here.
     */
    AGENCY_CONTRACT
}
