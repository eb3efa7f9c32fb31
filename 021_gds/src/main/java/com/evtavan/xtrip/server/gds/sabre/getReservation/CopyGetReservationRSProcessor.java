/*
 * Publishes the Sabre web-service response payload, read with getMandatoryObject, under the
 * get-reservation response key of the message context so later pipeline steps can find it by that
 * key.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CopyGetReservationRSProcessor extends BaseProcessor{
	@SuppressWarnings("unused")
	@Override
	public void process(MessageContext ctx) throws Exception {
		ctx.putObject(
				IBusGdsSabreContextKeys.GET_RESERVATION_RS, 
				ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD));
	}
	
}
