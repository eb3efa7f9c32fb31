/*
 * Adds a traveller's contact OSIs to the Sabre PassengerDetails request, all under YY and the
 * traveller's NAME_NUMBER. Each communication whose type is in SabreHelper.COMMUNICATION_TYPES, or
 * is EMAIL, becomes one CTC entry. Then, unless the passenger is an infant, one more OSI is added.
 * It is "CTCE REFUSED" when the traveller has no e-mail, and the compliance text otherwise.
 * getDepartureCityCodeFromFirstSegment is the hook through which a subclass can put a city code
 * into phone entries; in this class it returns null.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import org.apache.commons.lang.StringUtils;

public class PassengerDetailsAddOsiCTCxProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) {

		Traveller traveller = (Traveller) ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLER);

		String nameNumber = (String) ctx.getMandatoryObject (IBusGdsSabreContextKeys.NAME_NUMBER);
		PassengerDetailsRQ request=(PassengerDetailsRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
		// Read with getObject rather than getMandatoryObject. It is used only by the city-code
		// hook, which ignores it in this class.
		Flight flight = (Flight) ctx.getObject(IBusGdsContextKeys.FLIGHT);
		DictionaryReference<PassengerType> passengerType = (DictionaryReference<PassengerType>) ctx.getMandatoryObject(IBusMidofficeContextKeys.PASSENGER_TYPE);

		String cityCode=getDepartureCityCodeFromFirstSegment(flight);
		for (Communication comm : traveller.getCommunications()) {
			String text=buildOsiCTCxText(comm, cityCode);
			if (text!=null){
				PassengerDetailsHelper.addOsi ("YY", nameNumber, text, request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
			}
		}

		//2) Если для пассажира не были созданы контактные данные(емайл) - добавить OSI CTCE REFUSED
		if (DictHelper.isInfantPassengerType (passengerType)){
			return;
		}
		//3) Если у пассажиров одним из контактных данных является емайл - то создавать OSI YY IN THE PNR IN COMPLIANCE WITH THE RESOLUTIONS GOVERNING RESERVATIONS PROCEDURES
		if (traveller.getCommunications().stream().noneMatch(c->c.getType()== CommunicationType.EMAIL)){
			PassengerDetailsHelper.addOsi ("YY", nameNumber, "CTCE REFUSED", request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
		}
		else {
			PassengerDetailsHelper.addOsi ("YY", nameNumber, "IN THE PNR IN COMPLIANCE WITH THE RESOLUTIONS GOVERNING RESERVATIONS PROCEDURES", request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
		}
	}

	// для абонента, агента и агентства
	private String buildOsiCTCxText(Communication comm, String cityCode) {
		// Phone types use the text that COMMUNICATION_TYPES maps the type to, then a space and the
		// optional city code. After that come the normalized country code, city code and number.
		// For example, a type mapped to X, city MOW and parts 7, 495, 1234567 give "CTCX MOW
		// 74951234567".
		StringBuilder sb = new StringBuilder(48);
		sb.append("CTC");

		if (SabreHelper.COMMUNICATION_TYPES.containsKey(comm.getType())){
			sb.append(SabreHelper.COMMUNICATION_TYPES.get(comm.getType()));

			sb.append(' ');
			// A blank or null city code adds neither the code nor its trailing space. In this
			// class that is always the case unless a subclass overrides the hook.
			if (!StringUtils.isBlank(cityCode)){
				sb.append(cityCode);
				sb.append(' ');
			}

			sb.append(ProfileHelper.normalizeCommunicationPart (comm.getCountryCode ()));
			sb.append(ProfileHelper.normalizeCommunicationPart (comm.getCityCode()));
			sb.append(ProfileHelper.normalizeCommunicationPart(comm.getSense()));
		}
		else if (comm.getType() == CommunicationType.EMAIL){
			sb.append("E ");
			sb.append(buildEmail(comm));
		}
		else {
			return null;
		}
		return sb.toString();
	}

	/**
	 * Uses the same character encoding as the agent and subagency processor: '_' becomes "..", '@'
	 * becomes "//" and '-' becomes "./".
	 */
	private static String buildEmail(Communication comm) {
		StringBuilder sb = new StringBuilder(25);
		sb.append(ProfileHelper.normalizeCommunicationPart(comm.getSense()).
				replaceAll("_", "..").
				replaceAll("@", "//").
				replaceAll("-", "./"));
		return sb.toString();
	}

	/**
	 * Returns null here, so phone entries carry no city code. An override gets the FLIGHT object,
	 * which may be null because it is read as optional.
	 */
	protected String getDepartureCityCodeFromFirstSegment(Flight flight) {
		// для драйверов, расширяющих логику
		return null;
	}
}
