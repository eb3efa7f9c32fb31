/*
 * Holds what booking a transfer with a supplier account needs: the trip, the contact person, the
 * passengers or only their number, currency, notes and language. A validation context hangs off
 * the object. It keeps its own messages only for the passenger count, and reads the trip, contact
 * and passengers live from the parameters it was built for, so it always sees their current
 * values. The context is transient and is rebuilt on first access after deserialization.
 */
package com.evtavan.xtrip.common.model.transfers;

import com.evtavan.xtrip.common.midoffice.model.BaseReservationCreationParameters;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.transfers.TransferType;
import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.transfers.ContactPerson;
import com.evtavan.xtrip.common.transfers.TripDetails;
import com.evtavan.xtrip.common.transfers.model.BaseTransferGdsAccount;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Parameters of booking a transfer with a supplier account: the trip, the customer and passengers
 * the supplier gets, or their number, and the notes.
 */
public class TransferReservationCreationParameters extends BaseReservationCreationParameters implements Validatable {

    private static final long serialVersionUID = 3317049123720963036L;

    /**
     * Transient, so it is not serialized. Field initializers do not run on deserialization, so the
     * field is null afterwards and getValidationContext rebuilds it.
     */
    private transient TransferReservationCreationParametersValidationContext validationContext =
            new TransferReservationCreationParametersValidationContext(this);

    /**
     * Final with no setter: callers fill it through the list that getPassengers returns.
     */
    private final List<ContactPerson> passengers = new ArrayList<>();
    private TransferType transferType;
    private String currency;
    /**
     * The wildcard lets this hold a reference to any transfer account subtype, such as an iway
     * account.
     */
    private EntityReference<? extends BaseTransferGdsAccount> gdsAccount;
    private TripDetails tripDetails;
    private ContactPerson customer;
    /**
     * The passengers' number, which can be given when no individual passengers are listed. A boxed
     * value, so null means unset.
     */
    private Integer passengersCount;
    private String notes;
    private String tableCaption;
    private String lang;

    public TransferType getTransferType() {
        return transferType;
    }

    public void setTransferType(TransferType value) {
        transferType = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public EntityReference<? extends BaseTransferGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<? extends BaseTransferGdsAccount> value) {
        gdsAccount = value;
    }

    public TripDetails getTripDetails() {
        return tripDetails;
    }

    public void setTripDetails(TripDetails value) {
        tripDetails = value;
    }

    public ContactPerson getCustomer() {
        return customer;
    }

    public void setCustomer(ContactPerson value) {
        customer = value;
    }

    public List<ContactPerson> getPassengers() {
        return passengers;
    }

    public Integer getPassengersCount() {
        return passengersCount;
    }

    public void setPassengersCount(Integer value) {
        passengersCount = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        notes = value;
    }

    public String getTableCaption() {
        return tableCaption;
    }

    public void setTableCaption(String value) {
        tableCaption = value;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String value) {
        lang = value;
    }

    /**
     * Builds the context lazily when the field is null, which happens after deserialization. The
     * fresh context has an empty message set, so messages gathered before serialization are not
     * kept.
     */
    @Override
    public TransferReservationCreationParametersValidationContext getValidationContext() {
        if (validationContext == null) {
            validationContext = new TransferReservationCreationParametersValidationContext(this);
        }
        return validationContext;
    }

    /**
     * Validation messages of the passengers' number; those of the trip, the customer and the
     * passengers are kept by them, and this context gives them.
     */
    public static class TransferReservationCreationParametersValidationContext implements ValidationContext {

        /**
         * A LinkedHashSet keeps messages in the order they were added and drops a message equal to
         * one already held.
         */
        private final Collection<ValidationMessage> passengersCountValidationMessages = new LinkedHashSet<>();
        /**
         * The owning parameters object, read on each call, so the getters below reflect later
         * changes to it.
         */
        private final TransferReservationCreationParameters parameters;

        TransferReservationCreationParametersValidationContext(TransferReservationCreationParameters parameters) {
            this.parameters = parameters;
        }

        public Collection<ValidationMessage> getPassengersCountValidationMessages() {
            return passengersCountValidationMessages;
        }

        /**
         * Reads the trip from the owner at call time rather than keeping a copy.
         */
        public TripDetails getTripDetails() {
            return parameters.getTripDetails();
        }

        public ContactPerson getCustomer() {
            return parameters.getCustomer();
        }

        public List<ContactPerson> getPassengers() {
            return parameters.getPassengers();
        }

        /**
         * The passenger count is the only member this context knows. Any other id, null included,
         * throws IllegalArgumentException.
         */
        @Override
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            if ("passengersCount".equals(memberId)) {
                return passengersCountValidationMessages;
            }
            throw new IllegalArgumentException("unknown memberId " + memberId);
        }

        /**
         * This context has no simple collections, so every id is rejected with
         * IllegalArgumentException.
         */
        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }
}
