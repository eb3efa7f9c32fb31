/*
 * Builds rule proxies for one flight, one per seat preference and keyed by passenger type. It
 * registers them in two shared context lists: the flat RULE_PROXIES list, and
 * FLIGHT_AND_RULE_PROXIES, which gets one FlightAndRuleProxies for this flight. Each list is
 * created on first use and appended to afterwards, so running the processor for several flights in
 * one context accumulates their proxies. Rule tracing is enabled only when GDS tracing settings
 * are present, active and set to save rule traces.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.rules.Targets;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

public class FlightRuleProxyBuilder extends BaseProcessor {

    /**
     * Reads the exclude-from-result flag from the proxy's action set. It becomes each proxy's stop
     * predicate unless exclusion is switched off.
     */
    private static final Function<RuleProxy, Boolean> EXCLUDE_FROM_RESULT_PREDICATE =
            p -> ((GDSParametersActions) p.getActionSet()).isExcludeFromResult();

    @Override
    public void process(MessageContext ctx) throws Exception {
        // A null or FALSE value keeps exclusion on; only Boolean.TRUE turns it off.
        Boolean doNotExcludeFromResult = (Boolean)ctx.getObject(IBusGdsContextKeys.DO_NOT_EXCLUDE_FROM_RESULT);
        var flight = (Flight)ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();
        var proxies = new HashMap<DictionaryReference<PassengerType>, RuleProxy<FlightPropertySet, GDSParametersActions>>();
        // If two seat preferences share a passenger type, the later proxy replaces the earlier one
        // in the map, and only the survivor reaches both lists.
        for (SeatPreferences sp : flight.getSeats()) {
            RuleProxy<FlightPropertySet, GDSParametersActions> proxy = createProxy(flight, sp.getPassengerType(),salesContext, isSaveRulesTraces);
            if(!Boolean.TRUE.equals(doNotExcludeFromResult)){
                // The stop predicate also lets FlightAndRuleProxies.getSingleValue return null for
                // values that conflict across passenger types, instead of throwing.
                proxy.setStopPredicate(EXCLUDE_FROM_RESULT_PREDICATE);
            }
            proxies.put(sp.getPassengerType(), proxy);
        }
        @SuppressWarnings("unchecked")
        var ruleProxies = (List<RuleProxy<FlightPropertySet, GDSParametersActions>>)ctx.getObject(IBusGdsContextKeys.RULE_PROXIES);
        if (ruleProxies == null) {
            ruleProxies = new ArrayList<>();
            ctx.putObject(IBusGdsContextKeys.RULE_PROXIES, ruleProxies);
        }
        ruleProxies.addAll(proxies.values());
        FlightAndRuleProxies farp = new FlightAndRuleProxies(flight, proxies);
        @SuppressWarnings("unchecked")
        var farps = (List<FlightAndRuleProxies>)ctx.getObject(IBusGdsContextKeys.FLIGHT_AND_RULE_PROXIES);
        if (farps == null) {
            farps = new ArrayList<>();
            ctx.putObject(IBusGdsContextKeys.FLIGHT_AND_RULE_PROXIES, farps);
        }
        farps.add(farp);
    }

    /**
     * Each proxy is dated at creation and gets the invoice payment type and a fresh action set.
     * Subclasses can override this method to build proxies differently.
     */
    protected RuleProxy<FlightPropertySet, GDSParametersActions> createProxy(Flight flight, DictionaryReference<PassengerType> passengerType, SalesContext salesContext, boolean proxyTracerEnabled) {
        RuleProxy<FlightPropertySet, GDSParametersActions> proxy = new RuleProxy<>();
        proxy.getTracer().setDisabled(!proxyTracerEnabled);
        proxy.setProxyType(Targets.GDS_PARAMETERS_EX.getId());
        proxy.setProxyDate(new Date());
        proxy.setPropertySet(FlightPropertySet.create(flight, passengerType, PaymentType.INVOICE, null, proxy, salesContext));
        proxy.setActionSet(new GDSParametersActions());
        return proxy;
    }

}
