/*
 * Adds to a booking traveller's airline bonus card a per-object store of validation messages for
 * its airline and number members. The store is created with the card and is transient, so Java
 * serialization leaves it out. Its getter rebuilds it empty whenever it is absent.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Airline bonus card of a traveller of a booking.
 */
public class BookingAirlineBonusCard extends AirlineBonusCard {

    private static final long serialVersionUID = -3875093104846372915L;

    private transient BookingAirlineBonusCardValidationContext validationContext = new BookingAirlineBonusCardValidationContext();

    public BookingAirlineBonusCard() {
        super();
    }

    public BookingAirlineBonusCard(String uid) {
        super(uid);
    }

    public BookingAirlineBonusCardValidationContext getValidationContext() {
        // After Java deserialization the transient field is null, and this check gives the card a
        // fresh, empty context. Messages recorded before serialization are not carried over.
        if (validationContext == null) {
            validationContext = new BookingAirlineBonusCardValidationContext();
        }
        return validationContext;
    }

    /**
     * Validation messages of the members, one ordered set each.
     */
    public static class BookingAirlineBonusCardValidationContext implements ValidationContext {

        private final Collection<ValidationMessage> airlineValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> numberValidationMessages = new LinkedHashSet<>();

        public Collection<ValidationMessage> getAirlineValidationMessages() {
            return airlineValidationMessages;
        }

        public Collection<ValidationMessage> getNumberValidationMessages() {
            return numberValidationMessages;
        }

        @Override
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            // String.valueOf turns a null memberId into "null", which falls to the default branch
            // and throws IllegalArgumentException, instead of the NullPointerException a switch on
            // a null string would raise.
            switch (String.valueOf(memberId)) {
                case "airline":
                    return airlineValidationMessages;
                case "number":
                    return numberValidationMessages;
                default:
                    throw new IllegalArgumentException("unknown memberId " + memberId);
            }
        }

        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            // No collection id is known here, so every call throws.
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }
}
