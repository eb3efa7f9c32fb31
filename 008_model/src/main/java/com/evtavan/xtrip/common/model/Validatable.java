package com.evtavan.xtrip.common.model;

/**
 * Object collecting validation messages in a validation context: collections of messages per
 * member, maps of such collections per collection item, and the contexts of nested objects.
 */
public interface Validatable {

    /**
     * The result is returned as Object, so callers cast it to the structure described above.
     */
    Object getValidationContext();
}
