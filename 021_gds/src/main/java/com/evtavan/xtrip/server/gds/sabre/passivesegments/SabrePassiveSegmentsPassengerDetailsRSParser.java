/*
 * Reads a Sabre PassengerDetails response, turns its error and warning entries into localized
 * messages, records any returned PNR, and sets the passive-segments response status. The messages
 * are first collected locally and then appended to the shared error and warning sets, so the
 * status reflects only this response. The PNR found in the response is written both to the request
 * and to the context, where later steps and later runs of this parser read it.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequestType;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRS;
import com.zendanix.services.stlmessagecommon.v0201.MessageCondition;
import com.zendanix.services.stlpayload.v0201.ProblemInformation;
import com.zendanix.services.stlpayload.v0201.SystemSpecificResults;

import java.util.LinkedHashSet;
import java.util.Set;

public class SabrePassiveSegmentsPassengerDetailsRSParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		PassengerDetailsRS response = (PassengerDetailsRS) ctx
				.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		Set<Message> errors = (Set<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_ERRORS);
		Set<Message> warnings = (Set<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_WARNINGS);
		SabrePassiveSegmentsRequest synchRequest = (SabrePassiveSegmentsRequest) ctx
				.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST.name());
		// The local sets keep this call's findings separate from messages already held in the
		// shared sets, which may come from earlier steps. Because they are LinkedHashSets, they
		// keep the response order.
		Set<Message> localErrors = new LinkedHashSet<>();
		Set<Message> localWarnings = new LinkedHashSet<>();
		// The code carries over between entries. An entry with a blank code reuses the last
		// non-blank code seen, which may come from the error list. Before any code has been found,
		// an empty string is used.
		String code = "";

		if (response.getApplicationResults().getErrorList() != null) {
			for (ProblemInformation pi : response.getApplicationResults().getErrorList()) {
				if (pi.getSystemSpecificResultList() != null) {
					for (SystemSpecificResults ssr : pi.getSystemSpecificResultList()) {
						if (ssr.getMessageList() != null) {
							for (MessageCondition mc : ssr.getMessageList()) {
								if (!TextUtil.isBlank(mc.getCode())) {
									code = mc.getCode();
								}
								// Every message under the error list becomes an error, whatever
								// its text.
								localErrors.add(MessageHelper.createErrorMessage(
										Messages.sabrePassiveSegmentsEndTransactionError, new Object[]{code, mc.getString()}
								));
							}
						}
					}
				}
			}
		}

		if (response.getApplicationResults().getWarningList() != null) {
			for (ProblemInformation pi : response.getApplicationResults().getWarningList()) {
				if (pi.getSystemSpecificResultList() != null) {
					for (SystemSpecificResults ssr : pi.getSystemSpecificResultList()) {
						if (ssr.getMessageList() != null) {
							for (MessageCondition mc : ssr.getMessageList()) {
								if (!TextUtil.isBlank(mc.getCode())) {
									code = mc.getCode();
								}
								// Entries under the warning list become warnings only if
								// isWarningMessage accepts them. All other entries are counted as
								// errors.
								if (isWarningMessage(mc.getString())) {
									localWarnings.add(MessageHelper.createWarningMessage(
											Messages.sabrePassiveSegmentsEndTransactionError, new Object[]{code, mc.getString()}
									));
								} else {
									localErrors.add(MessageHelper.createErrorMessage(
											Messages.sabrePassiveSegmentsEndTransactionError, new Object[]{code, mc.getString()}
									));
								}
							}
						}
					}
				}
			}
		}

		// The PNR is taken from the itinerary reference, or is null when the response has none.
		String pnr = response.getItineraryRef() != null ? response.getItineraryRef().getID() : null;
		String previouslyObtainedPnr = (String) ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST_PNR);
		// This must be computed before the context PNR is overwritten below. The flag is true for
		// every existing-reservation request. For a new reservation, it is true only when no PNR
		// had been stored before this response.
		boolean noPnrBefore = (TextUtil.isBlank(previouslyObtainedPnr)
				&& synchRequest.getRequestType() == SabrePassiveSegmentsRequestType.CREATE_PASSIVE_SEGMENTS_NEW_RESERVATION) ||
				(synchRequest.getRequestType() == SabrePassiveSegmentsRequestType.CREATE_PASSIVE_SEGMENTS_EXISTING_RESERVATION);

		// A blank PNR leaves the earlier request and context values unchanged.
		if (!TextUtil.isBlank(pnr)) {
			synchRequest.setPnr(pnr);
			ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST_PNR, pnr);
		}

		errors.addAll(localErrors);
		warnings.addAll(localWarnings);

		// The status is "ERROR" when no PNR came back and noPnrBefore holds. Otherwise it is "OK"
		// if no local messages were found, and "WARNING" if any were found. For example, a new
		// reservation that already had a PNR, gets none now, and has one error entry ends up
		// "WARNING", not "ERROR".
		ctx.putObject(
				IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_STATUS,
				(TextUtil.isBlank(pnr) && noPnrBefore ? "ERROR" : localWarnings.size() <= 0 && localErrors.size() <= 0 ? "OK" : "WARNING")
		);
	}

	// Sabre warnings about unverifiable minimum connection time are reported as warnings, others as errors
	private boolean isWarningMessage(String message) {
		// Null or blank text is never a warning, so such entries are counted as errors.
		if (TextUtil.isBlank(message)) {
			return false;
		}

		if (message.contains("UNABLE TO VERIFY MCT FOR SEG")) {
			return true;
		}

		return false;
	}
}
