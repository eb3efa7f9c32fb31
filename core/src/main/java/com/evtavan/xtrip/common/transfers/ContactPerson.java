/*
 * Holds a transfer contact's name, e-mail and phone. It gives validators a context where messages
 * for "name" and "phone" collect. Each person has its own context, which refers back to it, so the
 * context's getPhone reads the person's phone at call time. The context field is transient and
 * rebuilt lazily after deserialization with empty message sets. The e-mail has no message
 * collection in this context.
 */
package com.evtavan.xtrip.common.transfers;

import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Passenger or customer of a transfer order as the supplier gets it: a name, an e-mail and a phone.
 */
public class ContactPerson implements Validatable, Serializable {

    private static final long serialVersionUID = 5125326618254387617L;

    /**
     * Deserialization does not run this initializer, so the field comes back null;
     * getValidationContext covers that case.
     */
    private transient ContactPersonValidationContext validationContext = new ContactPersonValidationContext(this);

    private String name;
    private String email;
    private Communication phone;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        email = value;
    }

    public Communication getPhone() {
        return phone;
    }

    public void setPhone(Communication value) {
        phone = value;
    }

    @Override
    public ContactPersonValidationContext getValidationContext() {
        // The context is recreated only when it is null, as after deserialization; a recreated
        // context starts with no messages.
        if (validationContext == null) {
            validationContext = new ContactPersonValidationContext(this);
        }
        return validationContext;
    }

    /**
     * Validation messages of the name and phone; the phone's own members keep theirs in the phone,
     * which this context also gives.
     */
    public static class ContactPersonValidationContext implements ValidationContext {

        /**
         * A LinkedHashSet keeps messages in insertion order and keeps a single copy of an equal
         * message added twice.
         */
        private final Collection<ValidationMessage> nameValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> phoneValidationMessages = new LinkedHashSet<>();
        private final ContactPerson person;

        /**
         * Package-private, so contexts are created only from this package, here by the person
         * itself.
         */
        ContactPersonValidationContext(ContactPerson person) {
            this.person = person;
        }

        public Collection<ValidationMessage> getNameValidationMessages() {
            return nameValidationMessages;
        }

        public Collection<ValidationMessage> getPhoneValidationMessages() {
            return phoneValidationMessages;
        }

        /**
         * Reads through to the person on each call rather than holding a copy, so a later setPhone
         * is seen.
         */
        public Communication getPhone() {
            return person.getPhone();
        }

        @Override
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            // String.valueOf turns a null memberId into "null", which reaches the default branch
            // and throws IllegalArgumentException instead of a NullPointerException from switching
            // on null.
            switch (String.valueOf(memberId)) {
                case "name":
                    return nameValidationMessages;
                case "phone":
                    return phoneValidationMessages;
                default:
                    // Any other member id, "email" included, throws.
                    throw new IllegalArgumentException("unknown memberId " + memberId);
            }
        }

        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            // This context has no simple collections, so every collection id throws.
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }
}
