/*
 * Checks a traveller's required fields and records errors as messages in the matching validation
 * contexts instead of throwing, so callers read the messages afterwards.
 */
package com.evtavan.xtrip.server.transfers.ibus.createBooking;

import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.transfers.TransfersValidationMessages;
import com.evtavan.xtrip.common.util.TextUtil;

public class FullTravellerValidator {

    /**
     * заполняет объект traveller сообщениями об ошибках в поле validationContext
     */
    public static void validate(Traveller traveller) {
        // The name checks are independent, so a traveller with both names blank gets a
        // missing-field message on each.
        if (TextUtil.isBlank(traveller.getPassport().getFirstName())) {
            traveller.getPassport().getValidationContext().getFirstNameValidationMessages().add(TransfersValidationMessages.getMissingRequiredField());
        }
        if (TextUtil.isBlank(traveller.getPassport().getLastName())) {
            traveller.getPassport().getValidationContext().getLastNameValidationMessages().add(TransfersValidationMessages.getMissingRequiredField());
        }
        validateEmail(traveller);
    }

    /**
     * Only the first communication is checked, and an empty list passes. A blank sense gets the
     * missing-field message, otherwise a bad address gets the format message, so at most one
     * message is added here per call.
     */
    private static void validateEmail(Traveller traveller) {
        if (traveller.getCommunications().isEmpty()) {
            // Для трансферов нет проверки наличия Email.
        } else {
            if(TextUtil.isBlank(traveller.getCommunications().get(0).getSense())) {
                traveller.getCommunications().get(0).getValidationContext().getSenseValidationMessages().add(TransfersValidationMessages.getMissingRequiredField());
            } else if(!TextUtil.isValidEmailAddress(traveller.getCommunications().get(0).getSense())) {
                traveller.getCommunications().get(0).getValidationContext().getSenseValidationMessages().add(TransfersValidationMessages.getEmailFormatError());
            }
        }
    }
}
