/*
 * Holds one end of a transfer trip as a plain bean and gives it a validation context of its own,
 * where messages are kept per member name. Validators get the context through
 * getValidationContext. They then add messages to the set that belongs to "time", "flightNumber",
 * "terminalNumber", "trainNumber" or "trainCarriageNumber". Address and location have no message
 * set. The context is transient, so it is not serialized and is created again lazily when next
 * asked for.
 */
package com.evtavan.xtrip.common.transfers;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Start or end point of a transfer trip: the address, its coordinates ("lat,lon") and time, and
 * the flight or train met there.
 */
public class TripPoint implements Validatable, Serializable {

    private static final long serialVersionUID = 4410187712549412731L;

    /**
     * Transient, so validation messages never travel with a serialized point. After
     * deserialization the field is null, because field initializers of a Serializable class do not
     * run then; getValidationContext covers that case.
     */
    private transient TripPointValidationContext validationContext = new TripPointValidationContext();

    private String address;
    private String location;
    private Date time;
    private String flightNumber;
    private String terminalNumber;
    private String trainNumber;
    private String trainCarriageNumber;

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

    /**
     * Returns the stored Date object itself, so changing it changes this point's time; the setter
     * likewise keeps the caller's object.
     */
    public Date getTime() {
        return time;
    }

    public void setTime(Date value) {
        time = value;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String value) {
        flightNumber = value;
    }

    public String getTerminalNumber() {
        return terminalNumber;
    }

    public void setTerminalNumber(String value) {
        terminalNumber = value;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String value) {
        trainNumber = value;
    }

    public String getTrainCarriageNumber() {
        return trainCarriageNumber;
    }

    public void setTrainCarriageNumber(String value) {
        trainCarriageNumber = value;
    }

    @Override
    public TripPointValidationContext getValidationContext() {
        // Null only after deserialization. The new context starts with empty sets, so messages
        // collected before the point was serialized are gone.
        if (validationContext == null) {
            validationContext = new TripPointValidationContext();
        }
        return validationContext;
    }

    /**
     * Validation messages of the members, one ordered set each.
     */
    public static class TripPointValidationContext implements ValidationContext {

        /**
         * LinkedHashSet keeps messages in the order they were added and ignores a message equal to
         * one already present.
         */
        private final Collection<ValidationMessage> timeValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> flightNumberValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> terminalNumberValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> trainNumberValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> trainCarriageNumberValidationMessages = new LinkedHashSet<>();

        /**
         * Each getter returns the live set rather than a copy, so adding to or clearing it changes
         * the messages recorded on this point.
         */
        public Collection<ValidationMessage> getTimeValidationMessages() {
            return timeValidationMessages;
        }

        public Collection<ValidationMessage> getFlightNumberValidationMessages() {
            return flightNumberValidationMessages;
        }

        public Collection<ValidationMessage> getTerminalNumberValidationMessages() {
            return terminalNumberValidationMessages;
        }

        public Collection<ValidationMessage> getTrainNumberValidationMessages() {
            return trainNumberValidationMessages;
        }

        public Collection<ValidationMessage> getTrainCarriageNumberValidationMessages() {
            return trainCarriageNumberValidationMessages;
        }

        @Override
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            // String.valueOf turns a null memberId into "null", so null falls to the default
            // branch and throws IllegalArgumentException instead of a NullPointerException from
            // switching on null. Matching is exact and case-sensitive, so "address", "location" or
            // "Time" all throw.
            switch (String.valueOf(memberId)) {
                case "time":
                    return timeValidationMessages;
                case "flightNumber":
                    return flightNumberValidationMessages;
                case "terminalNumber":
                    return terminalNumberValidationMessages;
                case "trainNumber":
                    return trainNumberValidationMessages;
                case "trainCarriageNumber":
                    return trainCarriageNumberValidationMessages;
                default:
                    throw new IllegalArgumentException("unknown memberId " + memberId);
            }
        }

        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            // The point has no simple collections, so every collectionId, null included, is
            // rejected with IllegalArgumentException.
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }
}
