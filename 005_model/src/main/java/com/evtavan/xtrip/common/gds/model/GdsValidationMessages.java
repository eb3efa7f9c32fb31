/*
 * Supplies the validation messages for GDS searches and reservations as static factory calls. Each
 * public getter passes NAME and a fixed key to the inherited getMessage, so every message of this
 * group is requested under the same name. The key is the getter's name without get and with a
 * lower-case first letter: getSeatsTooManyPassengers uses seatsTooManyPassengers. The class cannot
 * be instantiated or subclassed.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.model.validation.ValidationMessagesFactory;

/**
 * Validation messages of the GDS parameters: searched route and seats, travellers and customer of a
 * reservation.
 */
public final class GdsValidationMessages extends ValidationMessagesFactory {

    /**
     * Holds the fully qualified class name. Moving or renaming this class therefore changes the
     * name passed with every key below.
     */
    private static final String NAME = GdsValidationMessages.class.getName();

    /**
     * Key strings are literals matched only as text, so a typo in one yields a different key with
     * no compile-time error.
     */
    public static ValidationMessage getWrongDate() {
        return getMessage(NAME, "wrongDate");
    }

    public static ValidationMessage getDateTooEarly() {
        return getMessage(NAME, "dateTooEarly");
    }

    public static ValidationMessage getFlightSearchParametersRouteLocationsEqualOrInSameCity() {
        return getMessage(NAME, "flightSearchParametersRouteLocationsEqualOrInSameCity");
    }

    public static ValidationMessage getFlightSearchParametersRouteDateTooLate() {
        return getMessage(NAME, "flightSearchParametersRouteDateTooLate");
    }

    public static ValidationMessage getFlightSearchParametersRouteDateTooEarly() {
        return getMessage(NAME, "flightSearchParametersRouteDateTooEarly");
    }

    public static ValidationMessage getFlightSearchParametersRouteInvalidSize() {
        return getMessage(NAME, "flightSearchParametersRouteInvalidSize");
    }

    /**
     * Seat and passenger-mix keys start here. Each call takes no arguments, so details such as a
     * count are never part of the message request.
     */
    public static ValidationMessage getSeatsCountTooSmall() {
        return getMessage(NAME, "seatsCountTooSmall");
    }

    public static ValidationMessage getSeatsPassengerTypeNotSupported() {
        return getMessage(NAME, "seatsPassengerTypeNotSupported");
    }

    public static ValidationMessage getSeatsNotEnoughMajorPassengers() {
        return getMessage(NAME, "seatsNotEnoughMajorPassengers");
    }

    public static ValidationMessage getSeatsTooManyPassengers() {
        return getMessage(NAME, "seatsTooManyPassengers");
    }

    public static ValidationMessage getPassengerCategoriesIncompatible() {
        return getMessage(NAME, "passengerCategoriesIncompatible");
    }

    public static ValidationMessage getDuplicateDocumentNumber() {
        return getMessage(NAME, "duplicateDocumentNumber");
    }

    public static ValidationMessage getDuplicateAirlineBonusCard() {
        return getMessage(NAME, "duplicateAirlineBonusCard");
    }

    public static ValidationMessage getMissingTravellersPhone() {
        return getMessage(NAME, "missingTravellersPhone");
    }

    public static ValidationMessage getBirthdayNotificationWillExpire() {
        return getMessage(NAME, "birthdayNotificationWillExpire");
    }

    public static ValidationMessage getAllowDigitsOnly() {
        return getMessage(NAME, "allowDigitsOnly");
    }

    public static ValidationMessage getMissingCustomerPhone() {
        return getMessage(NAME, "missingCustomerPhone");
    }

    public static ValidationMessage getMissingCustomerEmail() {
        return getMessage(NAME, "missingCustomerEmail");
    }

    public static ValidationMessage getAllowedLatinLettersOnly() {
        return getMessage(NAME, "allowedLatinLettersOnly");
    }

    public static ValidationMessage getAllowedLatinOrCyrillicWithoutMix() {
        return getMessage(NAME, "allowedLatinOrCyrillicWithoutMix");
    }

    /**
     * Private, so the class is used only through its static getters.
     */
    private GdsValidationMessages() {
    }
}
