/*
 * Unpacks a flight into context entries for later steps: the GDS account, resolved from the
 * flight's account reference through entity storage and stored under the midoffice key, and the
 * flight's search parameters under the GDS key.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FlightDecomposer extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Flight flight = (Flight)ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, EntityStorage.get().resolve(flight.getGdsAccount()));
		ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS, flight.getSearchParameters());
	}

}
