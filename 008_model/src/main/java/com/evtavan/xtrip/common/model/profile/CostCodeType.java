package com.evtavan.xtrip.common.model.profile;

/**
 * Number of a cost code (UDID) of an organization.
 */
public enum CostCodeType {
    /**
     * Nine numbered slots; CostCodeProperties writes this as its type field with writeObject.
     */
    COST_CODE_1,
    COST_CODE_2,
    COST_CODE_3,
    COST_CODE_4,
    COST_CODE_5,
    COST_CODE_6,
    COST_CODE_7,
    COST_CODE_8,
    COST_CODE_9
}
