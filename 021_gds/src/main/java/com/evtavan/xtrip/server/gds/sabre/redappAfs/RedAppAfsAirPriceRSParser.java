/*
 * Works out the total fare of a priced itinerary from a Sabre OTA_AirPrice web-service response
 * and records it in the shared AFS calculation map under the current AFS type. The response, the
 * map and the type are all taken from the message context, so earlier steps must have put them
 * there.
 */
package com.evtavan.xtrip.server.gds.sabre.redappAfs;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.redapp.IBusRedAppContextKeys;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Taxes.Tax;

import java.math.BigDecimal;
import java.util.Map;

public class RedAppAfsAirPriceRSParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		final OTAAirPriceRS response = (OTAAirPriceRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		final Map<String, BigDecimal> calculationMap = (Map<String, BigDecimal>) ctx.getMandatoryObject(IBusRedAppContextKeys.REDAPP_AFS_CALC_MAP);
		// Only the first AirItineraryPricingInfo is read, and an empty list throws
		// IndexOutOfBoundsException.
		final ItinTotalFare itinTotalFare = response.getPriceQuote().getPricedItinerary().getAirItineraryPricingInfoList().get(0).getItinTotalFare();
		BigDecimal value = BigDecimal.ZERO;
		// The equivalent fare is used when present, otherwise the base fare. For example, equiv
		// 120.00 plus taxes 15.50 and 4.20 sums to 139.70.
		BigDecimal fareValue = new BigDecimal(itinTotalFare.getEquivFare() != null ? itinTotalFare.getEquivFare().getAmount() : itinTotalFare.getBaseFare().getAmount());
		value = value.add(fareValue);
		// A response without taxes still stores the fare alone.
		if (itinTotalFare.getTaxes() != null && itinTotalFare.getTaxes().getTaxList() != null) {
			for (Tax tax : itinTotalFare.getTaxes().getTaxList()) {
				BigDecimal taxValue = new BigDecimal(tax.getAmount());
				value = value.add(taxValue);
			}
		}
		String afsType= (String) ctx.getMandatoryObject(IBusRedAppContextKeys.REDAPP_AFS_TYPE);
		// Any earlier value for the same AFS type is overwritten.
		calculationMap.put(afsType, value);
	}
}
