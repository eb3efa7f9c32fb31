/*
 * Builds one rule proxy per flight and passenger type for every flight in FLIGHTS, the virtual
 * flights included, and publishes them under RULE_PROXIES. It reads the VirtualizedFlight grouping
 * without a null check, so it must run between the virtualization advice's before() and after().
 * Each virtual flight's proxies take three properties from the first proxy of its real flight:
 * transportation type, departure locations and the transfer-tariff flag.
 */
package com.evtavan.xtrip.server.gds.ibus.airline;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineActionSet;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineTargets;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonAirlineFlightsRuleProxyBuilder extends BaseProcessor {

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		Collection<Flight> flights = (Collection<Flight>) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
		SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
		GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
		// Unlike the virtualization advice, proxy tracing here needs only the settings flags, not
		// a tracing builder.
		boolean isSaveRulesTraces = (gdsTracingSettings != null) && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();
		List<RuleProxy<FlightPropertySet, CommonAirlineActionSet>> proxies = new ArrayList<>();
		Collection<CommonAirlineFlightVirtualizationAdvice.VirtualizedFlight> vFlights = (Collection<CommonAirlineFlightVirtualizationAdvice.VirtualizedFlight>) ctx
				.getObject(CommonAirlineFlightVirtualizationAdvice.VIRTUALIZED_FLIGHTS_KEY);
		// Maps each virtual flight, whether segment-level or tariff-level, to the real flight it
		// was cloned from.
		Map<Flight, Flight> vFlightsMap = new HashMap<>();
		for (CommonAirlineFlightVirtualizationAdvice.VirtualizedFlight vf : vFlights) {
			for (Flight virtFlight : vf.getVirtualSegmentFlights())
				vFlightsMap.put(virtFlight, vf.getRealFlight());
			for (Flight virtFlight : vf.getVirtualSegmentTariffFlights())
				vFlightsMap.put(virtFlight, vf.getRealFlight());
		}
		// Every flight in the collection gets an entry here, even one with no passenger types,
		// which gets an empty list.
		Map<Flight, List<RuleProxy<FlightPropertySet, CommonAirlineActionSet>>> proxiesMap = new HashMap<Flight, List<RuleProxy<FlightPropertySet, CommonAirlineActionSet>>>();
		for (Flight flight : flights) {
			List<RuleProxy<FlightPropertySet, CommonAirlineActionSet>> prxs = new ArrayList<>();
			proxiesMap.put(flight, prxs);
			for (DictionaryReference<PassengerType> pt : FlightHelper.collectPts(flight)) {
				RuleProxy<FlightPropertySet, CommonAirlineActionSet> proxy = createProxy(flight, pt, salesContext, isSaveRulesTraces);
				proxies.add(proxy);
				prxs.add(proxy);
			}
		}
		// virtual flights take route-level properties from the proxy of their real flight
		for (Map.Entry<Flight, Flight> vf : vFlightsMap.entrySet()) {
			List<RuleProxy<FlightPropertySet, CommonAirlineActionSet>> aProxies = proxiesMap.get(vf.getKey());
			List<RuleProxy<FlightPropertySet, CommonAirlineActionSet>> aRealProxies = proxiesMap.get(vf.getValue());
			for (RuleProxy<FlightPropertySet, CommonAirlineActionSet> proxy : aProxies) {
				// The first proxy of the real flight, belonging to the first passenger type from
				// collectPts, is the single source for all of a virtual flight's proxies.
				RuleProxy<FlightPropertySet, CommonAirlineActionSet> realProxy = aRealProxies.get(0);
				proxy.getPropertySet().setTransportationType(realProxy.getPropertySet().getTransportationType());
				// The list is cleared before copying, so the virtual proxy ends up with exactly
				// the real flight's departure locations.
				proxy.getPropertySet().getDepartureLocations().clear();
				proxy.getPropertySet().getDepartureLocations().addAll(realProxy.getPropertySet().getDepartureLocations());
				proxy.getPropertySet().setHasTransferTariffs(realProxy.getPropertySet().isHasTransferTariffs());
			}
		}
		ctx.putObject(IBusGdsContextKeys.RULE_PROXIES, proxies);
	}

	/**
	 * Protected so subclasses can change how a proxy is built. Each proxy is stamped with the
	 * current time and the airline-rules target id, and its property set is built with the payment
	 * type fixed to INVOICE.
	 */
	protected RuleProxy<FlightPropertySet, CommonAirlineActionSet> createProxy(Flight flight, DictionaryReference<PassengerType> pt, SalesContext salesContext,
			boolean proxyTracerEnabled) {
		RuleProxy<FlightPropertySet, CommonAirlineActionSet> proxy = new RuleProxy<>();
		proxy.getTracer().setDisabled(!proxyTracerEnabled);
		proxy.setProxyType(CommonAirlineTargets.AIRLINE_RULES.getId());
		proxy.setProxyDate(new Date());
		proxy.setPropertySet(FlightPropertySet.create(flight, pt, PaymentType.INVOICE, null, proxy, salesContext));
		proxy.setActionSet(new CommonAirlineActionSet());
		return proxy;
	}
}
