package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Shipment applied rules migrate task configuration.
 */
public class ShipmentAppliedRulesMigrateTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 1932351789958036087L;
}
