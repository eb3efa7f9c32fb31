/*
 * Runs checks that span all travellers of a GDS reservation, using the wrapper list stored in the
 * message context. It flags duplicate identity documents, duplicate airline bonus cards, and the
 * absence of a phone for every traveller. An empty GDS traveller list is instead reported once on
 * the parameters.
 */
package com.evtavan.xtrip.server.gds.ibus.createReservation.validation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsValidationMessages;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.system.StandardValidationMessages;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("unchecked")
public class GdsReservationTravellersValidator extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		GdsReservationCreationParameters parameters = ctx
				.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
		Collection<TravellerWrapper> travellerWrappers = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS_TRAVELLERS);
		if (parameters.getGdsTravellers().isEmpty()) {
			parameters.getValidationContext().getGdsTravellersValidationMessages()
					.add(StandardValidationMessages.getEmptyCollection());
		} else {
			validateTravellers(travellerWrappers);
		}
	}

	private void validateTravellers(Collection<TravellerWrapper> travellerWrappers) {
		validateDocumentNumbers(travellerWrappers);
		validateBonusCards(travellerWrappers);
		ckeckOneTravellerPhone(travellerWrappers);

	}

	private void validateDocumentNumbers(Collection<TravellerWrapper> trWrappers) {
		if (trWrappers.isEmpty()) {
			return;
		}
		List<String> docNumbers = new ArrayList<String>();
		for (TravellerWrapper wr : trWrappers) {
			Passport psp = wr.getTraveller().getPassport();
			// Only adults are compared, so a child may share a document number with an adult. The
			// key joins number and type, e.g. number 123 with type BIRTHDAY_NOTIFICATION gives
			// 123-BIRTHDAY_NOTIFICATION, so equal numbers of different types do not clash.
			if (psp != null && !TextUtil.isBlank(psp.getNumber()) && psp.getType() != null
					&& DictHelper.isAdultPassengerTypeCategory(wr.getGdsTraveller().getPassengerType())) {
				String number = String.format("%s-%s", psp.getNumber(), psp.getType().name());
				// The first occurrence passes without a message, and each later duplicate gets the
				// message on its own passport.
				if (docNumbers.contains(number)) {
					psp.getValidationContext().getNumberValidationMessages()
							.add(GdsValidationMessages.getDuplicateDocumentNumber());
				} else {
					docNumbers.add(number);
				}
			}
		}

	}

	private void validateBonusCards(Collection<TravellerWrapper> trWrappers) {
		if (trWrappers.isEmpty()) {
			return;
		}
		List<String> cardNumbers = new ArrayList<String>();
		for (TravellerWrapper wr : trWrappers) {
			for (BookingAirlineBonusCard card : wr.getTraveller().getAirlineBonusCards()) {
				// Cards are keyed by airline code and number across all travellers, including
				// within one traveller's own list. Cards missing either part are left to the
				// per-traveller validator.
				if (card.getAirline() != null && !TextUtil.isBlank(card.getNumber())) {
					String number = String.format("%s-%s", card.getAirline().getCode(), card.getNumber());
					if (cardNumbers.contains(number)) {
						card.getValidationContext().getNumberValidationMessages()
								.add(GdsValidationMessages.getDuplicateAirlineBonusCard());
					} else {
						cardNumbers.add(number);
					}
				}
			}

		}
	}

	private void ckeckOneTravellerPhone(Collection<TravellerWrapper> trWrappers) {
		if (trWrappers.isEmpty()) {
			return;
		}
		// One phone anywhere is enough, so the loop returns at the first traveller who has one.
		for (TravellerWrapper wr : trWrappers) {
			if (!ProfileHelper.getPhoneCommunications(wr.getTraveller().getCommunications()).isEmpty()) {
				return;
			}
		}
		// When nobody has a phone, the message goes to the first wrapper in iteration order. That
		// wrapper exists because of the empty-list guard above.
		trWrappers.iterator().next().getTraveller().getValidationContext().getCommunicationsValidationMessages()
				.add(GdsValidationMessages.getMissingTravellersPhone());

	}

}
