/*
 * Availability-check options extend the base storage parameters directly, not the write
 * parameters, and add no field.
 */
package com.evtavan.xtrip.common.model.entity.parameters;

/**
 * Options of an availability check.
 */
public class EntityStorageIsAvailableParameters extends BaseEntityStorageParameters<EntityStorageIsAvailableParameters> {

    private static final long serialVersionUID = 2178870905622412089L;
}
