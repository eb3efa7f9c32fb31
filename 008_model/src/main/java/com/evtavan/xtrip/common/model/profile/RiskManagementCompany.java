package com.evtavan.xtrip.common.model.profile;

/**
 * Traveller risk management company.
 */
public enum RiskManagementCompany {
    /**
     * The constant serializes by name; renaming it breaks stored values.
     */
    IJET
}
