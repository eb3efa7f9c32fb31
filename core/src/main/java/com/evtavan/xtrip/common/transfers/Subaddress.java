/*
 * Intermediate stop of a transfer: an address and a location string, plus a validation context
 * that collects messages for the location only. The context keeps no reference back to the stop.
 * It is created with the stop and, since the field is transient, recreated lazily after
 * deserialization with an empty message set. Any member id other than "location" and any
 * collection id makes the context throw IllegalArgumentException.
 */
package com.evtavan.xtrip.common.transfers;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Intermediate stop of a transfer: its address and coordinates ("lat,lon").
 */
public class Subaddress implements Validatable, Serializable {

    private static final long serialVersionUID = -2306471395520946283L;

    /**
     * Deserialization does not run this initializer, so the field comes back null until
     * getValidationContext rebuilds it.
     */
    private transient SubaddressValidationContext validationContext = new SubaddressValidationContext();

    private String address;
    private String location;

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        address = value;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String value) {
        location = value;
    }

    @Override
    public SubaddressValidationContext getValidationContext() {
        // The context is rebuilt only when it is null; a rebuilt context has lost any earlier
        // messages.
        if (validationContext == null) {
            validationContext = new SubaddressValidationContext();
        }
        return validationContext;
    }

    /**
     * Validation messages of the location.
     */
    public static class SubaddressValidationContext implements ValidationContext {

        /**
         * Insertion order is kept, and an equal message is stored once.
         */
        private final Collection<ValidationMessage> locationValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getLocationValidationMessages() {
            return locationValidationMessages;
        }

        @Override
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            // Calling equals on the literal keeps a null memberId from failing here; null falls
            // through to the exception.
            if ("location".equals(memberId)) {
                return locationValidationMessages;
            }
            // Any other member, the address included, throws.
            throw new IllegalArgumentException("unknown memberId " + memberId);
        }

        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }
}
