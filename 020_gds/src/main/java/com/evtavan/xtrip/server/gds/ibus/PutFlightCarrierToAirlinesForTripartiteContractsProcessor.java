/*
 * Adds the carrier of the mandatory flight to a shared set of airlines for tripartite contracts
 * kept in the context. Repeated runs for several flights accumulate their carriers in one set.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;
import java.util.Set;

public class PutFlightCarrierToAirlinesForTripartiteContractsProcessor extends BaseProcessor{

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		Flight flight=(Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		Set<DictionaryReference<Airline>> airlines=(Set<DictionaryReference<Airline>>) ctx.getObject(IBusGdsContextKeys.AIRLINES_FOR_TRIPARTITE_CONTRACTS);
		// The set is created and stored on first use, so each later call adds to the same
		// instance. Because it is a set, a carrier that is already present is not added twice.
		if (airlines==null){
			airlines=new HashSet<>();
			ctx.putObject(IBusGdsContextKeys.AIRLINES_FOR_TRIPARTITE_CONTRACTS, airlines);
		}
		airlines.add(flight.getCarrier());
	}

}
