/*
 * Checks one traveller's birthday against age limits tied to the passenger type, measured at the
 * first flight date. It also checks that a birth notification document is still acceptable at the
 * last flight date. The traveller wrapper and reservation parameters come from the message
 * context, and findings go into the passport's birthday and type message lists.
 */
package com.evtavan.xtrip.server.gds.ibus.createReservation.validation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.AgeRestriction;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsValidationMessages;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.PassengerTypeValue;
import com.evtavan.xtrip.common.model.dict.DictPredifinedValueProvider;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.system.StandardValidationMessages;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Years;

@SuppressWarnings("unchecked")
public class GdsReservationTravellerBirthdayValidator extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GdsReservationCreationParameters parameters = ctx
                .getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        TravellerWrapper travellerWrapper = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS_TRAVELLER);
        validateBirthday(travellerWrapper.getTraveller().getPassport(), travellerWrapper.getGdsTraveller()
                .getPassengerType(), parameters.getFlight());
    }

    private void validateBirthday(Passport psp, DictionaryReference<PassengerType> passengerType, Flight flight) {
        // A missing passport, passenger type or flight is reported by the traveller and flight
        // validators, so here there is simply nothing to compare and the check stops.
        if (psp == null || passengerType == null || flight == null)
            return;
        if (psp.getBirthday() == null) {
            psp.getValidationContext().getBirthdayValidationMessages()
                    .add(StandardValidationMessages.getMissingRequiredValue());
            // Without a birthday no age can be computed, so the later checks are skipped.
            return;
        }
        Date flightDate = GdsValidationHelper.getFirstFlightDate(flight);
        AgeRestriction ageRestriction = null;
        // Bounds per type are: infants up to 2, children 2 to 12, youth 12 to 22, seniors only a
        // lower bound, and any other type 12 to 150. How the boolean flags and null bounds are
        // applied is decided by AgeRestriction.
        if (DictHelper.isInfantPassengerTypeCategory(passengerType)) {
            ageRestriction = new AgeRestriction(null, null, 2, true);
        } else if (DictHelper.isChildPassengerTypeCategory(passengerType)) {
            ageRestriction = new AgeRestriction(2, false, 12, true);
        } else if (DictHelper.isEqualsPredifinedValue(passengerType, PassengerTypeValue.YOUTH)) {
            ageRestriction = new AgeRestriction(12, false, 22, true);
        } else if (DictHelper.isEqualsPredifinedValue(passengerType, PassengerTypeValue.SENIOR)) {
            // A senior with no gender, or a gender other than FEMALE or MALE, leaves
            // ageRestriction null and gets no age check.
            if (psp.getGender() != null) {
                switch (psp.getGender()) {
                case FEMALE:
                    ageRestriction = new AgeRestriction(55, false, null, null);
                    break;
                case MALE:
                    ageRestriction = new AgeRestriction(60, false, null, null);
                    break;
                }
            }
        } else {
            ageRestriction = new AgeRestriction(12, false, 150, true);
        }
        if (ageRestriction != null)
            ageRestriction.validate(psp.getBirthday(), flightDate, psp.getValidationContext()
                    .getBirthdayValidationMessages());
        Date lastFlightDate = GdsValidationHelper.getLastFlightDate(flight);
        if (psp.getType() == PassportType.BIRTHDAY_NOTIFICATION && lastFlightDate != null) {
            // справка о рождении не принимается, если к последнему перелёту пассажиру исполнится 14 лет
            int years = Years.yearsBetween(new DateTime(psp.getBirthday()), new DateTime(lastFlightDate)).getYears();
            if (years >= 14) {
                psp.getValidationContext().getTypeValidationMessages()
                        .add(GdsValidationMessages.getBirthdayNotificationWillExpire());
            }
        }
    }

}
