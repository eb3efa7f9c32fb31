package com.evtavan.xtrip.common.model.profile;

/**
 * Kind of supplier contract.
 */
public enum VendorContractType {
    /**
     * These are plain constants with no fields; the name is all they carry.
     */
    AGENCY,
    SUBAGENCY
}
