/*
 * Decides, as a routing key of true or false, whether any brand in a low fare search response
 * appears only inside multi-brand fare combinations. It takes the first priced itinerary and
 * collects the fare breakdown group of each additional fare that has pricing info, plus the group
 * of the itinerary's own first pricing info. Each group becomes its set of brand IDs. Brands that
 * form a single-brand combination somewhere are removed from the union of all brands, and anything
 * left is a brand never priced alone, which makes the key true.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.sabre.bfm.AirItineraryPricingInfoType;
import com.evtavan.sabre.bfm.FareType;
import com.evtavan.sabre.bfm.OTAAirLowFareSearchRS;
import com.evtavan.sabre.bfm.PTCFareBreakdownType;
import com.evtavan.sabre.bfm.PricedItineraryType;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class IsAdditionalMonoBrandRequestNeededProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		OTAAirLowFareSearchRS response = (OTAAirLowFareSearchRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		PricedItineraryType pricedItinerary = response.getPricedItineraries().getPricedItineraryList().get(0);
		List<AirItineraryPricingInfoType.PTCFareBreakdowns> breakdowns = pricedItinerary.getTPAExtensions1().getAdditionalFareList().stream()
				.filter(af -> af.getAirItineraryPricingInfo() != null)
				.filter(af -> af.getAirItineraryPricingInfo().getPTCFareBreakdowns1() != null)
				.map(PricedItineraryType.TPAExtensions.AdditionalFares::getAirItineraryPricingInfo)
				.map(AirItineraryPricingInfoType::getPTCFareBreakdowns1)
				.collect(Collectors.toList());
		// The itinerary's own pricing counts as one more combination alongside the additional
		// fares.
		breakdowns.add(pricedItinerary.getAirItineraryPricingInfoList().get(0).getPTCFareBreakdowns1());
		List<Set<String>> brandCombinations = breakdowns.stream().map(IsAdditionalMonoBrandRequestNeededProvider::getBrandIds).collect(Collectors.toList());
		Set<String> allBrands = brandCombinations.stream().flatMap(Collection::stream).collect(Collectors.toSet());
		// Example: combinations {A}, {A,B} and {C} give all brands {A,B,C} and mono brands {A,C},
		// leaving {B}, so the key is "true"; with only {A} and {B}, nothing is left and the key is
		// "false".
		Set<String> monoBrands = brandCombinations.stream().filter(combination -> combination.size() == 1).flatMap(Collection::stream).collect(Collectors.toSet());
		allBrands.removeAll(monoBrands);
		return Boolean.toString(!allBrands.isEmpty());
	}

	/**
	 * Gathers the brand ID of every fare component of every passenger breakdown into one set, so a
	 * group where all passengers and components share one brand yields a one-element set;
	 * passenger fares without fare components are skipped.
	 */
	private static Set<String> getBrandIds(AirItineraryPricingInfoType.PTCFareBreakdowns breakdown) {
		return breakdown.getPTCFareBreakdownList().stream()
				.map(PTCFareBreakdownType::getPassengerFare)
				.map(FareType::getTPAExtensions1)
				.map(FareType.TPAExtensions::getFareComponents)
				.filter(Objects::nonNull)
				.map(FareType.TPAExtensions.FareComponents::getFareComponentList)
				.flatMap(Collection::stream)
				.map(FareType.TPAExtensions.FareComponents.FareComponent::getBrandID)
				.collect(Collectors.toSet());
	}
}
