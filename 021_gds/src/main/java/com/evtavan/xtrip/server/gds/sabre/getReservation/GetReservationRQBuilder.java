/*
 * Prepares the reservation retrieval request and its action code for the later web-service call
 * stage. process picks an overload by whether the context holds a reservation. With a reservation,
 * the request asks for price quote and accounting line subject areas and targets the reservation's
 * record locator. Without one, it asks only for price quotes and sets no locator. Both results go
 * under the payload and action code keys.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRQ;
import com.zendanix.webservices.pnrbuilder.v119.ReturnOptionsPNRB;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class GetReservationRQBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		// Read with getObject rather than getMandatoryObject, so a missing reservation is allowed
		// and selects the no-argument overload.
		Reservation reservation = (Reservation) ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
		GetReservationRQ request;
		if(reservation!=null)
			request = buildRequest(reservation);
		else
			request = buildRequest();
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "getReservationRQ");
	}

	private GetReservationRQ buildRequest(Reservation reservation) {
		GetReservationRQ request = new GetReservationRQ();
		// Both overloads pin the same version, view, format and price quote service version, so a
		// change to one must be repeated in the other.
		request.setVersion("1.19.11");
		ReturnOptionsPNRB ro = new ReturnOptionsPNRB();
		ro.setViewName("Full");
		ro.setResponseFormat("STL");
		ro.setPriceQuoteServiceVersion("4.1.0");
		ro.setSubjectAreas(new ReturnOptionsPNRB.SubjectAreas());
		ro.getSubjectAreas().setSubjectAreaList(new ArrayList<>());
		ro.getSubjectAreas().getSubjectAreaList().add("PRICE_QUOTE");
		ro.getSubjectAreas().getSubjectAreaList().add("ADD_ACCOUNTING_LINE_NAME_NUMBER");
		ro.getSubjectAreas().getSubjectAreaList().add("ACCOUNTING_LINE");

		request.setReturnOptions(ro);

		if (reservation != null) {
			String recordLocator = SabreHelper.getRecordLocator(reservation);
			// A blank record locator throws an admin Xeption before any request is returned.
			if (StringUtils.isBlank(recordLocator)) {
				throw Xeption.forAdmin("В бронировании не указан PNR, операция невозможна");
			}
			request.setLocator(recordLocator);
			request.setRequestType("Stateful");
		}
		return request;
	}

	private GetReservationRQ buildRequest() {
			GetReservationRQ request = new GetReservationRQ();
			request.setVersion("1.19.11");
			ReturnOptionsPNRB ro = new ReturnOptionsPNRB();
			ro.setViewName("Full");
			ro.setResponseFormat("STL");
			ro.setPriceQuoteServiceVersion("4.1.0");
			ro.setSubjectAreas(new ReturnOptionsPNRB.SubjectAreas());
			ro.getSubjectAreas().setSubjectAreaList(new ArrayList<>());
			ro.getSubjectAreas().getSubjectAreaList().add("PRICE_QUOTE");

			request.setReturnOptions(ro);
			// No locator is set here; the request is stateful and relies on the reservation
			// already held in the session.
			request.setRequestType("Stateful");
			return request;
	}




}
