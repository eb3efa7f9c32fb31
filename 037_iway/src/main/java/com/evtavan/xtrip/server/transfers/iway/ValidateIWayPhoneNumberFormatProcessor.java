/*
 * Checks phone numbers before an iway reservation and records failures instead of throwing.
 * process walks the customer of each reservation creation parameter set and every communication of
 * every traveller. It appends the invalid-phone message to the validation context of each phone
 * that invalidPhone rejects. invalidPhone builds a libphonenumber number from the country code and
 * from the city code joined with the number.
 */
package com.evtavan.xtrip.server.transfers.iway;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.transfers.TransferReservationCreationParameters;
import com.evtavan.xtrip.common.transfers.TransfersValidationMessages;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Objects;

public class ValidateIWayPhoneNumberFormatProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<TransferReservationCreationParameters> creationParametersList = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATIONS_CREATION_PARAMETERS);
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        // Parameter sets without a customer are skipped; a customer with a null phone passes,
        // because invalidPhone returns false for null.
        creationParametersList.stream()
                .map(TransferReservationCreationParameters::getCustomer)
                .filter(Objects::nonNull)
                .filter(c -> invalidPhone(c.getPhone()))
                .forEach(c -> c.getPhone().getValidationContext().getSenseValidationMessages().add(TransfersValidationMessages.getInvalidPhoneError()));
        // Only phone-type communications can be flagged; other communication types are ignored by
        // invalidPhone.
        travellers.forEach(t -> t.getCommunications()
                .stream()
                .filter(this::invalidPhone)
                .forEach(c -> c.getValidationContext().getSenseValidationMessages().add(TransfersValidationMessages.getInvalidPhoneError())));
    }

    private boolean invalidPhone(Communication communication) {
        if (communication != null && isPhone(communication.getType())) {
            // A blank city code or number counts as invalid before any parsing.
            if (TextUtil.isBlank(communication.getCityCode()) || TextUtil.isBlank(communication.getSense())) {
                return true;
            }
            Integer code = TextUtil.toInteger(communication.getCountryCode());
            if (code == null) {
                return true;
            }
            // The city code and number are joined as text, e.g. "495" and "1234567" give
            // 4951234567; a null result from the conversion counts as invalid.
            Long number = TextUtil.toLong(communication.getCityCode() + communication.getSense());
            if (number == null) {
                return true;
            }
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            final Phonenumber.PhoneNumber phoneNumber = new Phonenumber.PhoneNumber();
            phoneNumber.setCountryCode(code);
            phoneNumber.setNationalNumber(number);
            // A number that libphonenumber does not accept for the given country calling code
            // counts as invalid.
            return !util.isValidNumber(phoneNumber);
        } else {
            return false;
        }
    }

    /**
     * Only these four types are checked; any other communication type is never validated.
     */
    private boolean isPhone(CommunicationType type) {
        return CommunicationType.WORK_PHONE == type ||
                CommunicationType.HOME_PHONE == type ||
                CommunicationType.MOBILE == type ||
                CommunicationType.CELL == type;
    }

}
