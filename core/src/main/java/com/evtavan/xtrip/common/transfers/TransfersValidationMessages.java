/*
 * Supplies the validation messages of transfer bookings. Each getter asks the inherited getMessage
 * for one key under this class's fully qualified name. Only getNameLengthExceeded passes an
 * argument with its key. The private constructor leaves the class with static getters only.
 */
package com.evtavan.xtrip.common.transfers;

import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.model.validation.ValidationMessagesFactory;

/**
 * Validation messages of transfer bookings: missing or wrong trip, contact and passenger data.
 */
public final class TransfersValidationMessages extends ValidationMessagesFactory {

    /**
     * The fully qualified class name is the namespace passed with every key below.
     */
    private static final String NAME = TransfersValidationMessages.class.getName();

    public static ValidationMessage getMissingRequiredField() {
        return getMessage(NAME, "missingRequiredField");
    }

    public static ValidationMessage getCapacityExceeded() {
        return getMessage(NAME, "capacityExceeded");
    }

    public static ValidationMessage getEmailFormatError() {
        return getMessage(NAME, "emailFormatError");
    }

    public static ValidationMessage getPhoneFormatError() {
        return getMessage(NAME, "phoneFormatError");
    }

    public static ValidationMessage getInvalidPhoneError() {
        return getMessage(NAME, "invalidPhoneError");
    }

    /**
     * maxLength goes to getMessage after the key; for a limit of 50, getNameLengthExceeded(50) is
     * called.
     */
    public static ValidationMessage getNameLengthExceeded(int maxLength) {
        return getMessage(NAME, "nameLengthExceeded", maxLength);
    }

    public static ValidationMessage getIncorrectDateArrivalDepartures() {
        return getMessage(NAME, "incorrectDateArrivalDepartures");
    }

    public static ValidationMessage getIncorrectTrainNumber() {
        return getMessage(NAME, "incorrectTrainNumber");
    }

    public static ValidationMessage getIncorrectTrainCarriageNumber() {
        return getMessage(NAME, "incorrectTrainCarriageNumber");
    }

    public static ValidationMessage getIncorrectTerminalNumber() {
        return getMessage(NAME, "incorrectTerminalNumber");
    }

    public static ValidationMessage getIncorrectFlightNumber() {
        return getMessage(NAME, "incorrectFlightNumber");
    }

    /**
     * Private, so the class is never instantiated.
     */
    private TransfersValidationMessages() {
    }
}
