package com.evtavan.xtrip.server.gds.ibus.airline;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineActionSet;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineRulesHelper;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineTargets;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.rules.proxy.GdsProductPropertySet;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Date;

/**
 * The GetFoidTypeToSendProcessor determines the FOID type that should be sent,
 * based on the airline rules applied to the first air product of the reservation from the message context.
 */
public class GetFoidTypeToSendProcessor extends BaseProcessor {
	/**
	 * Expects a reservation with at least one air product; only the first one is judged, and its
	 * rule result is stored even if it is null.
	 */
	@Override
	public void process(MessageContext ctx) throws Exception {
		// Retrieve the RuleSet from the context
		RuleSet rules = getRules(ctx);

		// Get the reservation from the context
		Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

		// Retrieve GDS tracing settings from the context
		GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);

		// Determine if rule traces should be saved
		boolean trace = gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();

		// Apply rules to the reservation and get the resulting action set
		CommonAirlineActionSet as = applyRules(rules, reservation, trace);

		// Store the FOID type to send in the context
		ctx.putObject(IBusGdsContextKeys.FOID_TYPE_TO_SEND, as.getFoidTypeToSend());
	}

	/**
	 * Retrieves the rules for the given context.
	 * This method can be overridden to customize the retrieval of rules.
	 * By default, it retrieves the rules from the CommonAirlineRulesHelper.
	 *
	 * @param ctx The message context.
	 * @return The RuleSet for the context.
	 * @throws Exception If an error occurs while retrieving the rules.
	 */
	protected RuleSet getRules(MessageContext ctx) throws Exception {
		// Reads the shared common airline settings on each call.
		return CommonAirlineRulesHelper.getCommonAirlineSettings().getRuleSet();
	}

	/**
	 * Applies the given rules to the specified reservation.
	 *
	 * @param rules The rule set to apply.
	 * @param reservation The reservation to apply the rules to.
	 * @param proxyTracerEnabled Whether the proxy tracer is enabled.
	 * @return The resulting action set.
	 * @throws Exception If an error occurs during rule application.
	 */
	private CommonAirlineActionSet applyRules(RuleSet rules, Reservation reservation, boolean proxyTracerEnabled) throws Exception {
		// Create a proxy for the first air product in the reservation
		RuleProxy<GdsProductPropertySet, CommonAirlineActionSet> proxy = new RuleProxy<>();
		// The proxy is set up the same way as in the reservation rule proxy builder, but without
		// virtual per-segment proxies.
		proxy.getTracer().setDisabled(!proxyTracerEnabled);
		proxy.setProxyType(CommonAirlineTargets.AIRLINE_RULES.getId());
		proxy.setProxyDate(new Date());
		proxy.setPropertySet(new GdsProductPropertySet(proxy));

		// Initialize the property set with the first air product
		proxy.getPropertySet().init(AirProductHelper.getAirProductsList(reservation).get(0));
		proxy.setActionSet(createActionSet());

		// Apply the rules to the proxy
		RuleEngine.applyRules(Collections.singletonList(proxy), rules);

		// Return the resulting action set
		return proxy.getActionSet();
	}

	/**
	 * Creates a new instance of the CommonAirlineActionSet.
	 * This method can be overridden to provide a custom action set implementation.
	 * By default, it returns a new instance of CommonAirlineActionSet.
	 *
	 * @return A new CommonAirlineActionSet instance.
	 */
	protected CommonAirlineActionSet createActionSet() {
		return new CommonAirlineActionSet();
	}
}
