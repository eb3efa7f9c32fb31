/*
 * Condition that holds when at least one reservation segment has action code NN and every other
 * segment has SS. As a side effect, non-SS segments are recorded under NOT_CONFIRMED_SEGMENTS,
 * mapped to their action codes. For example, codes {NN, SS} match, {SS} does not, and NN with any
 * third code does not.
 */
package com.evtavan.xtrip.server.gds.sabre.selectFlight;

import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseConditionProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class NNWaitConditionProvider extends BaseConditionProvider{

	public boolean matches(MessageContext ctx) throws Exception {
		GetReservationRSType response=(GetReservationRSType)ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		Set<String> statuses=new HashSet<>();
		Map<FlightSegment,String> segments=new HashMap<>();
		for (AirType air: GetReservationHelper.getAirs(response)) {
			statuses.add(air.getActionCode());
			if (!"SS".equals(air.getActionCode())) {
				FlightSegment fs=GetReservationHelper.parseFlightSegment(air);
				segments.put(fs, air.getActionCode());
			}
		}
		// The key is written only when some segment is not SS.
		if (segments.size()>0) {
			ctx.putObject(IBusGdsSabreContextKeys.NOT_CONFIRMED_SEGMENTS, segments);
		}
		boolean hasUnknown=statuses.contains("NN");
		boolean hasUnconfirmed=hasUnconfirmed(statuses);
		return hasUnknown && !hasUnconfirmed;
	}

	/**
	 * Works on a copy so the caller's set is left intact. After removing NN and SS, any code that
	 * remains counts as unconfirmed.
	 */
	private boolean hasUnconfirmed(Set<String> statuses) {
		Set<String> col=new HashSet<>(statuses);
		col.remove("NN");
		col.remove("SS");
		return !col.isEmpty();
	}

}
