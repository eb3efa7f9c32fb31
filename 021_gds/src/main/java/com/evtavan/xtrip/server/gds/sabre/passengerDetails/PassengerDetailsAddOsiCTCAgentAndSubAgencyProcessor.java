/*
 * Adds YY OSI contact entries for the sale's subagency and agent to the Sabre PassengerDetails
 * request, with no name number. Both are resolved from the SalesContext. Every subagency
 * communication is considered, but an agent communication is used only when isSendToGds is true.
 * Each usable communication becomes one CTCA phone line or CTCE e-mail line, and other types are
 * skipped.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

public class PassengerDetailsAddOsiCTCAgentAndSubAgencyProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx){
		PassengerDetailsRQ request=(PassengerDetailsRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
		SalesContext salesContext=(SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);

		// Both resolved containers are used directly. The sales context must therefore reference a
		// subagency and an agent that EntityStorage can resolve.
		EntityContainer<Organization> subgencyCon=EntityStorage.get().resolve(salesContext.getSubagency());
		EntityContainer<Person> agentCon=EntityStorage.get().resolve(salesContext.getAgent());

		for (Communication comm : subgencyCon.getEntity().getCommunications()) {
			String text=buildOsiCTCxText(comm);
			if (text!=null){
				PassengerDetailsHelper.addOsi ("YY", null, text, request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
			}
		}
		// Subagency entries are added first, so the agent's OSIs follow them in the service list.
		for (PersonCommunication comm : agentCon.getEntity().getCommunications()) {
			if (!comm.isSendToGds()){
				continue;
			}
			String text=buildOsiCTCxText(comm);
			if (text!=null){
				PassengerDetailsHelper.addOsi ("YY", null, text, request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
			}
		}

	}

	// для абонента, агента и агентства
	private String buildOsiCTCxText(Communication comm) {
		// Any type in COMMUNICATION_TYPES gives "CTCA " plus the normalized country code, city
		// code and number. EMAIL gives "CTCE " plus the encoded address, and other types give
		// null. For example, parts 7, 495 and 1234567 give "CTCA 74951234567" if normalization
		// leaves them unchanged. Unlike the traveller variant, the letter is always A and there is
		// no city prefix.
		StringBuilder sb = new StringBuilder(48);
		sb.append("CTC");

		if (SabreHelper.COMMUNICATION_TYPES.containsKey(comm.getType())){
			sb.append("A");	// для абонента, агента и агентства
			sb.append(' ');
			sb.append(ProfileHelper.normalizeCommunicationPart (comm.getCountryCode ()));
			sb.append(ProfileHelper.normalizeCommunicationPart (comm.getCityCode()));
			sb.append(ProfileHelper.normalizeCommunicationPart(comm.getSense()));
        } else if (comm.getType() == CommunicationType.EMAIL) {
			sb.append("E ");
			sb.append(buildEmail(comm));
		}
		else {
			return null;
		}
		return sb.toString();
	}

	private static String buildEmail(Communication comm) {
		return ProfileHelper.normalizeCommunicationPart(comm.getSense()).
				replaceAll("_", "..").
				replaceAll("@", "//").
				replaceAll("-", "./");
	}
}
