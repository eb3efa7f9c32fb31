/*
 * Collects the distinct marketing airlines of the mandatory product in the context as routing
 * targets. It walks every segment of every segment tariff and gathers each segment's airline.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ProductMarketingAirlineProvider extends BaseTargetsProvider<DictionaryReference<Airline>>{

	@Override
	public Collection<DictionaryReference<Airline>> getTargets(MessageContext ctx) throws Exception {
		Product product=(Product) ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
		// The HashSet removes duplicates. For example, segments flown by A, A and B give the
		// targets {A, B}, in no defined order.
		Set<DictionaryReference<Airline>> result=new HashSet<>();
		for (SegmentTariff st: product.getSegmentTariffs())
			for (Segment s: st.getSegments())
				result.add(s.getAirline());
		return result;
	}
	
}
