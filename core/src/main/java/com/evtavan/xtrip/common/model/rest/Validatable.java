package com.evtavan.xtrip.common.model.rest;

/**
 * REST object collecting validation messages in its validation context.
 */
public interface Validatable extends com.evtavan.xtrip.common.model.Validatable {

    /**
     * Narrows the return type to the REST ValidationContext.
     */
    @Override
    ValidationContext getValidationContext();
}
