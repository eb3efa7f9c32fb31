/*
 * Collects the passenger type code of each AirItineraryPricingInfo in an OTAAirPriceRS, keeping
 * response order, into WPDF_REAL_PASSENGER_TYPES. WPDFResponseParser pairs these codes in order
 * with the "PSGR TYPE" sections of the WPDF text. Their count and order must therefore match those
 * sections.
 */
package com.evtavan.xtrip.server.gds.sabre.wpdf;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

import java.util.ArrayList;
import java.util.List;

public class WPDFGetRealPassengerTypesProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		List<String> realPassengerTypes = new ArrayList<>();
		OTAAirPriceRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		for (OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo info : response.getPriceQuote().getPricedItinerary().getAirItineraryPricingInfoList()) {
			realPassengerTypes.add(info.getPassengerTypeQuantity().getCode());
		}
		ctx.putObject(IBusGdsSabreContextKeys.WPDF_REAL_PASSENGER_TYPES, realPassengerTypes);
	}

}
