/*
 * Routes on whether the reservation in the response holds any air segment with action code HX,
 * returning the string "true" or "false".
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

public class HasHXSegmentsProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		GetReservationRSType response = (GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		// A response without a passenger reservation part has no air segments to check, so it
		// routes as false.
		if (response.getReservation() == null || response.getReservation().getReservationChoiceGroup() == null
				|| response.getReservation().getReservationChoiceGroup().getPassengerReservation() == null)
			return Boolean.toString(false);
		// Returns at the first HX segment, so segment order does not change the result.
		for (AirType air : GetReservationHelper.getAirs(response)) {
			if (!"HX".equals(air.getActionCode()))
				continue;
			return Boolean.toString(true);
		}
		return Boolean.toString(false);
	}

}
