/*
 * Builds the retrieval request for an explicit record locator read from the PNR_LOCATOR context
 * key. It takes the return options from the shared helper, marks the request stateful, and stores
 * it with the action code for the call stage.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRQ;

import org.apache.commons.lang.StringUtils;

public class GetReservationRQByLocatorBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		String locator = (String) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PNR_LOCATOR);
		GetReservationRQ request = buildRequest(locator);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "getReservationRQ");
	}

	private GetReservationRQ buildRequest(String locator) {
		// A null, empty or whitespace-only locator throws an admin Xeption instead of sending a
		// request without a target.
		if (StringUtils.isBlank(locator)) {
			throw Xeption.forAdmin("В бронировании не указан PNR, операция невозможна");
		}
		GetReservationRQ request = GetReservationHelper.buildReservationRequestWithRecordLocator(locator);
		request.setRequestType("Stateful");
		return request;
	}

}
