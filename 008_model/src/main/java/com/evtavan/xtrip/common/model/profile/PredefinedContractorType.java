package com.evtavan.xtrip.common.model.profile;

/**
 * Predefined role of a contractor in a sales chain.
 */
public enum PredefinedContractorType {
    /**
     * Declaration order sets ordinal() and compareTo, so reordering changes both.
     */
    SUPER_SUPPLIER,
    SUPPLIER,
    TECHNICAL_PROVIDER,
    AGENCY,
    SUBAGENCY,
    CLIENT
}
