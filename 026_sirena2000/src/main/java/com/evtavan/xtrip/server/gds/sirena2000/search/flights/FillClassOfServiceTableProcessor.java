/*
 * Records the class of service the search asked for against each airline and booking class pair
 * seen in the found flights, and passes that map to ClassOfServiceTable.fillTable. If the search
 * parameters have no class of service, it logs an error and returns without filling the table.
 */
package com.evtavan.xtrip.server.gds.sirena2000.search.flights;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ClassOfServiceTable;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class FillClassOfServiceTableProcessor extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		Collection<Flight> flights = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
		FlightSearchParameters fsp = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
		ClassOfService serviceClass = fsp.getServiceClass();
		if (serviceClass == null) {
			log.error("Class of service is null, cancelling table update task.");
			return;
		}
		fillClassOfServiceTable(flights, serviceClass);
	}

	private void fillClassOfServiceTable(Collection<Flight> flights, ClassOfService classOfService) {
		// Keys pair the segment airline with its booking class; a repeated pair overwrites its
		// entry with the same value, so each distinct pair has one entry, all mapped to the single
		// requested class. No flights give an empty map.
		Map<MiscUtil.Pair<DictionaryReference<Airline>, String>, ClassOfService> map = new HashMap<>();
		for (Flight flight : flights) {
			for (FlightSegmentTariff fst : flight.getSegmentTariffs()) {
				for (FlightSegment fs : fst.getSegments()) {
					map.put(new MiscUtil.Pair<>(fs.getAirline(), fs.getBookingClass()), classOfService);
				}
			}
		}
		ClassOfServiceTable.fillTable(map);
	}
}
