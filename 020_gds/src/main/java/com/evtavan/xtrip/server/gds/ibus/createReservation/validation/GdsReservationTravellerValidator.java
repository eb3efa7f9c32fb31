/*
 * Validates a single traveller for a GDS reservation: passenger type presence, passport fields,
 * communications and airline bonus cards. Passport names are checked one by one and then together
 * against the flight's registration alphabet. Passport dates are compared with today and with the
 * last flight date. Each problem is appended to the matching message list in the traveller's,
 * passport's or card's validation context, so all findings are collected in one pass.
 */
package com.evtavan.xtrip.server.gds.ibus.createReservation.validation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.GdsValidationMessages;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.helpers.ValidationUtil;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.system.StandardValidationMessages;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.helper.FrequentFlyerHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public class GdsReservationTravellerValidator extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		GdsReservationCreationParameters parameters = ctx
				.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
		TravellerWrapper travellerWr = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS_TRAVELLER);
		validateTraveller(travellerWr, parameters.getFlight());
	}

	private void validateTraveller(TravellerWrapper travellerWr, Flight flight) {
		Traveller traveller = travellerWr.getTraveller();
		GdsTraveller gdsTraveller = travellerWr.getGdsTraveller();
		if (gdsTraveller.getPassengerType() == null) {
			gdsTraveller.getValidationContext().getPassengerTypeValidationMessages()
					.add(StandardValidationMessages.getMissingRequiredValue());
		}
		if (traveller.getPassport() == null) {
			traveller.getValidationContext().getPassportValidationMessages()
					.add(StandardValidationMessages.getMissingRequiredValue());
		} else {
			// Passport checks run only when a passport exists; otherwise the missing-value message
			// is the only one recorded for it.
			validatePassport(traveller.getPassport(), flight);
		}
		GdsValidationHelper.validateCommunications(traveller.getCommunications());
		validateAirlineBonusCards(traveller.getAirlineBonusCards(), flight);

	}

	private void validatePassport(Passport passport, Flight flight) {
		basicNameValidation(passport.getLastName(), flight, true, passport.getValidationContext()
				.getLastNameValidationMessages());
		basicNameValidation(passport.getFirstName(), flight, true, passport.getValidationContext()
				.getFirstNameValidationMessages());
		// This must come after both basicNameValidation calls, because checkSameLanguage reads the
		// name message lists they fill and runs only while those lists are still empty.
		checkSameLanguage(passport, flight);
		if (passport.getGender() == null) {
			passport.getValidationContext().getGenderValidationMessages()
					.add(StandardValidationMessages.getMissingRequiredValue());
		}
		// The issue date must be strictly before now, so a passport issued today or later is
		// flagged.
		if (passport.getIssued() != null && !passport.getIssued().before(new Date())) {
			passport.getValidationContext().getIssuedValidationMessages().add(GdsValidationMessages.getDateTooEarly());
		}
		Date lastFlightDate = GdsValidationHelper.getLastFlightDate(flight);
		// Expiry must be strictly after the last flight date, so a passport expiring on that same
		// day is flagged. Without a last flight date the check is skipped.
		if (passport.getExpired() != null && lastFlightDate != null && !passport.getExpired().after(lastFlightDate)) {
			passport.getValidationContext().getExpiredValidationMessages().add(GdsValidationMessages.getDateTooEarly());
		}
	}

	/**
	 * A blank name gets a missing-value message only when notEmpty is set. A non-blank name goes
	 * on to the alphabet check.
	 */
	private void basicNameValidation(String name, Flight flight, boolean notEmpty,
			Collection<ValidationMessage> messages) {
		if (TextUtil.isBlank(name)) {
			if (notEmpty) {
				messages.add(StandardValidationMessages.getMissingRequiredValue());
			}
			return;
		} else {
			ValidationMessage mes = checkName(name, flight);
			if (mes != null) {
				messages.add(mes);
			}
		}
	}

	/**
	 * Returns null when no flight is known or the name is acceptable. With latin registration only
	 * latin letters pass. Otherwise a name must be wholly latin or wholly cyrillic, so a name
	 * mixing the two alphabets gets the no-mix message.
	 */
	private ValidationMessage checkName(String name, Flight flight) {
		if (flight == null) {
			return null;
		}
		if (!ValidationUtil.containsOnlyLatinLetters(name)) {
			if (flight.isLatinRegistration()) {
				return GdsValidationMessages.getAllowedLatinLettersOnly();
			} else {
				if (!ValidationUtil.containsOnlyCyrillicLetters(name)) {
					return GdsValidationMessages.getAllowedLatinOrCyrillicWithoutMix();
				}
			}
		}
		return null;
	}

	// the full name as a whole must not mix alphabets
	private void checkSameLanguage(Passport passport, Flight flight) {
		Passport.PassportValidationContext vc = passport.getValidationContext();
		// For example, with non-latin registration a latin last name and a cyrillic first name
		// each pass checkName alone. Their joined text is neither wholly latin nor wholly
		// cyrillic, so the message is added to every non-blank name part.
		if (vc.getLastNameValidationMessages().isEmpty() && vc.getFirstNameValidationMessages().isEmpty()
				&& vc.getMiddleNameValidationMessages().isEmpty()) {
			String fullName = TextUtil.join("", Arrays.asList(passport.getLastName(), passport.getFirstName(),
					passport.getMiddleName()), true);
			ValidationMessage mes = checkName(fullName, flight);
			if (mes != null) {
				if (!TextUtil.isBlank(passport.getLastName())) {
					vc.getLastNameValidationMessages().add(mes);
				}
				if (!TextUtil.isBlank(passport.getFirstName())) {
					vc.getFirstNameValidationMessages().add(mes);
				}
				if (!TextUtil.isBlank(passport.getMiddleName())) {
					vc.getMiddleNameValidationMessages().add(mes);
				}
			}
		}
	}

	private void validateAirlineBonusCards(List<BookingAirlineBonusCard> airlineBonusCards, Flight flight) {
		for (BookingAirlineBonusCard bonusCard : airlineBonusCards) {
			validateAirlineBonusCard(bonusCard, flight);
		}
	}

	private void validateAirlineBonusCard(BookingAirlineBonusCard card, Flight flight) {
		// Airline problems are reported in order of precedence: missing, not found in the
		// dictionary, then not applicable to this flight. Only the first one that applies is
		// added.
		if (card.getAirline() == null) {
			card.getValidationContext().getAirlineValidationMessages()
					.add(StandardValidationMessages.getMissingRequiredValue());
		} else {
			Airline airline = DictionaryCache.get().resolveReference(card.getAirline());
			if (airline == null) {
				card.getValidationContext().getAirlineValidationMessages()
						.add(StandardValidationMessages.getInvalidDictionaryReference());
			} else if (!FrequentFlyerHelper.isApplicableBonusCard(flight, card, false, true)) {
				card.getValidationContext().getAirlineValidationMessages()
						.add(StandardValidationMessages.getWrongValue());
			}
		}
		// The number is checked regardless of the airline result, so one card can carry messages
		// on both fields.
		GdsValidationHelper.validateMandatoryNumberField(card.getNumber(), card.getValidationContext()
				.getNumberValidationMessages());

	}

}
