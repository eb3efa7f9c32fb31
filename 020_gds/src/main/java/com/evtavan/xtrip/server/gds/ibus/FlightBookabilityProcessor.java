/*
 * Turns a seats-not-confirmed failure for a flight into bookability items and stores them in the
 * message context for later steps. It reads the flight and the exception held by the
 * advice-on-exception callback. The exception is cast to SeatsNotConfirmedException, so this
 * processor fits only that failure.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.exceptions.SeatsNotConfirmedException;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GdsBookabilityItem;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.gds.bookability.GdsBookability;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlightBookabilityProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		var flight = (Flight)ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		var callback = (AdviceOnExceptionCallback)ctx.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
		var exception = callback.getException();
		// Each map entry pairs a segment with a text, and both go to the item builder.
		Map<FlightSegment, String> segments = ((SeatsNotConfirmedException)exception).getSegments();
		List<GdsBookabilityItem> result = new ArrayList<>();
		// Without per-segment detail, a single flight-level item is built from the exception
		// message.
		if(segments==null||segments.size()==0){
			GdsBookabilityItem bi = GdsBookability.buildBookabilityItem(flight, exception.getMessage());
			result.add(bi);
		}else{
			for(var entry:segments.entrySet()){
				GdsBookabilityItem bi = GdsBookability.buildBookabilityItem(flight, entry.getKey(), entry.getValue());
				result.add(bi);
			}
		}
		// The list always holds at least one item: one per segment, or a single flight-level item.
		ctx.putObject(IBusGdsContextKeys.GDS_BOOKABILITY_ITEMS, result);
	}

}
