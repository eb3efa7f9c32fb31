/*
 * Fills the Sabre accounting-line creation commands in the request before they are sent. Air lines
 * get a traveler name number, and an optional VAT prefix chosen from the preceding command
 * response. Other lines get a segment number, resolved through SabrePassiveSegmentsUtil from both
 * the requested segments and the segments already in the booking. Lines that cannot be resolved
 * have their command cleared and produce a message in the shared warning set. The response status
 * is switched to "WARNING" when that set grows.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveAccountingLineData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveAccountingLineType;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassivePassengerData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentData;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class SabrePassiveSegmentsPrepareAccountingLinesProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		List<SabrePassivePassengerData> existedTravelers = (List<SabrePassivePassengerData>) ctx
				.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_TRAVELERS);

		String vatTaxCommandRS = (String) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
		// A plain substring test on the raw command response decides the VAT prefix used for every
		// air line in this request.
		boolean isVatTaxNeeded = vatTaxCommandRS.contains("VAT ON");

		SabrePassiveSegmentsRequest request = (SabrePassiveSegmentsRequest) ctx
				.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST);
		// Flattens the segments of every passive data entry into one list, which is used together
		// with the existing segments to resolve segment numbers.
		List<SabrePassiveSegmentData> segmentsToCreate = request.getPassiveDataList().stream()
				.flatMap(data -> data.getSegments().stream())
				.collect(Collectors.toList());

		Map<String, List<String>> existedSegments = SabrePassiveSegmentsUtil.createSegmentsMap(
				(List) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_SEGMENTS)
		);

		Set<Message> warnings = (Set<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_WARNINGS);
		// Recording the size beforehand lets the method tell whether this step added any messages.
		// It does not depend on messages already present.
		int originalWarningsSize = warnings.size();

		request.getPassiveDataList().stream()
				.flatMap(l -> l.getAccountingLines().stream())
				.forEach(line -> {
					// AIR lines are matched by traveler name. Every other type is matched by
					// related segment UID.
					if (line.getType() == SabrePassiveAccountingLineType.AIR) {
						prepareAirAccountingLine(line, existedTravelers, warnings, isVatTaxNeeded);
					} else {
						prepareOtherAccountingLine(line, segmentsToCreate, existedSegments, warnings);
					}
				});

		// The status is only ever raised to "WARNING" here. If nothing was added, the status set
		// by earlier steps is left untouched.
		if (originalWarningsSize != warnings.size()) {
			ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_STATUS, "WARNING");
		}
	}

	private void prepareOtherAccountingLine(
			SabrePassiveAccountingLineData line,
			List<SabrePassiveSegmentData> segmentsToCreate,
			Map<String, List<String>> existedSegments,
			Set<Message> warnings
	) {
		// The segment number comes from the line's related segment UID. A blank result means the
		// segment could not be resolved.
		String segmentNumber = SabrePassiveSegmentsUtil.getSegmentNumber(line.getRelatedSegmentUid(), segmentsToCreate, existedSegments);
		if (TextUtil.nonBlank(segmentNumber)) {
			// The stored creation command is a format template with a single argument. The
			// resolved segment number replaces its placeholder, and the result overwrites the
			// template.
			line.setCreationCommand(String.format(line.getCreationCommand(), segmentNumber));
		} else {
			// The command is set to null so no command text is kept for this line. The message
			// added below is created as an error but is placed in the warning set.
			line.setCreationCommand(null);
			warnings.add(MessageHelper.createErrorMessage(
					Messages.sabrePassiveSegmentsSegmentNumberAccLineError, new Object[]{line.getTicketNumber()}
			));
		}
	}

	private void prepareAirAccountingLine(
			SabrePassiveAccountingLineData line,
			List<SabrePassivePassengerData> createdTravelers,
			Set<Message> warnings,
				boolean isVatTaxNeeded
	) {
		SabrePassivePassengerData sabreTraveler = findTraveler(createdTravelers, line.getTravelerFirstName(), line.getTravelerLastName());

		if (sabreTraveler != null) {
			// The template takes two arguments in order: "C0/" when VAT is needed (otherwise an
			// empty string), then the traveler's Sabre name number.
			line.setCreationCommand(String.format(line.getCreationCommand(), (isVatTaxNeeded? "C0/" : ""), sabreTraveler.getNameNumber()));
		} else {
			line.setCreationCommand(null);
			warnings.add(MessageHelper.createErrorMessage(
					Messages.sabrePassiveSegmentsTravelerNumberAccLineError,
					new Object[]{line.getTravelerLastName() + " " + line.getTravelerFirstName(), line.getTicketNumber()}
			));
		}
	}

	/**
	 * Matches first and last name case-insensitively and returns the first traveler that matches,
	 * or null if none does. A null name on the line matches no one, since equalsIgnoreCase(null)
	 * is false.
	 */
	private SabrePassivePassengerData findTraveler(List<SabrePassivePassengerData> createdTravelers, String firstName, String lastName) {
		return createdTravelers.stream()
				.filter(t -> t.getFirstName().equalsIgnoreCase(firstName) && t.getLastName().equalsIgnoreCase(lastName))
				.findFirst().orElse(null);
	}
}
