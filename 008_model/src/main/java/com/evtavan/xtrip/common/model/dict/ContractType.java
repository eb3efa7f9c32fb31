package com.evtavan.xtrip.common.model.dict;

/**
 * Contract type values.
 */
public enum ContractType {
    CLIENT,
    VENDOR,
    SUBAGENCY,
    TECHNICAL_PROVIDER
}
