package com.evtavan.xtrip.common.model.profile;

/**
 * Predefined relation between two contractors of a sales chain.
 */
public enum PredefinedContractRelationType {
    /**
     * Each name joins two PredefinedContractorType roles, e.g. SUPPLIER_TO_AGENCY pairs SUPPLIER
     * with AGENCY.
     */
    SUPPLIER_TO_AGENCY,
    TECHNICAL_PROVIDER_TO_AGENCY,
    AGENCY_TO_CLIENT,
    AGENCY_TO_SUBAGENCY,
    SUBAGENCY_TO_SUBAGENCY,
    SUBAGENCY_TO_CLIENT
}
