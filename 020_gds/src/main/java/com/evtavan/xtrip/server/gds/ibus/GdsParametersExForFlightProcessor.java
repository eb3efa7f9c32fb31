/*
 * Runs the GDS-parameters-ex rule set against a single flight and stores the actions those rules
 * produce in the context for later steps. One rule proxy is built for the flight, with the sales
 * context and the optional passenger type. When a tracing builder is present and tracing settings
 * ask for rule traces, each applied rule is written to the builder with its one-based position and
 * its restrictions. The passenger type is consumed: after the rules run, it is removed from the
 * context.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.rules.Targets;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Date;

public class GdsParametersExForFlightProcessor extends BaseProcessor {

    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        RuleSet rules = (RuleSet) ctx.getMandatoryObject(IBusGdsContextKeys.RULES);
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        GdsTracingSettings gdsTracingSettings = (GdsTracingSettings)ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        DictionaryReference<PassengerType> passengerType = ctx.getObject(IBusMidofficeContextKeys.PASSENGER_TYPE);
        GdsTracingItemBuilder<Flight> builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        // Tracing needs all three: a builder to write to, active settings, and the
        // save-rules-traces flag. Without the builder, the trace loop in applyRules would have
        // nowhere to write.
        boolean trace = builder != null && (gdsTracingSettings != null) && gdsTracingSettings.isActive()
                && gdsTracingSettings.isSaveRulesTraces();
        GDSParametersActions gdsParametersActions = applyRules(rules, flight, salesContext, trace, passengerType, builder, ctx);
        ctx.putObject(IBusGdsContextKeys.GDS_PARAMETERS_ACTIONS, gdsParametersActions);
        // Removing the passenger type after use means later processors on this context will not
        // find it.
        if (passengerType != null){
            ctx.removeObject(IBusMidofficeContextKeys.PASSENGER_TYPE);
        }
    }

    /**
     * Builds the proxy, runs the rules on it, and returns its action set. When tracing is on, it
     * also records which rules fired.
     */
    private GDSParametersActions applyRules(RuleSet rules, Flight flight, SalesContext salesContext, boolean proxyTracerEnabled,
                                            DictionaryReference<PassengerType> passengerType, GdsTracingItemBuilder<Flight> builder,
                                            MessageContext ctx) throws Exception {
        RuleProxy<FlightPropertySet, GDSParametersActions> proxy = createProxy(flight, salesContext, proxyTracerEnabled, passengerType);
        RuleEngine.applyRules(Collections.singletonList(proxy), rules);
        if (proxyTracerEnabled){
            // The sales point that owns the rules may be absent; it is passed to the builder as it
            // is.
            EntityReference<SalesPoint> rulesContainerRef = ctx.getObject(IBusGdsContextKeys.SALES_POINT_FOR_RULES);
            for (String ruleUid: proxy.getAppliedRules()){
                // Applied rule uids are matched back to the rule set's entries; a uid with no
                // matching entry is skipped.
                RuleSettings rule = CollectionUtil.find(rules.getRules(), ruleUid);
                if (rule != null){
                    builder.traceFlightLogic(flight, MessageType.MESSAGE,
                            String.format("rule %s was applied: %s",
                                    Integer.toString(rules.getRules().indexOf(rule)+1), rule.getRestrictionsInfo()));
                    builder.registerAppliedRule(flight, rulesContainerRef, rule);
                }
            }

        }
        return proxy.getActionSet();
    }

    /**
     * Protected, so subclasses can change how the proxy is built. It fixes the payment type to
     * INVOICE and dates the proxy at the current time.
     */
    protected RuleProxy<FlightPropertySet, GDSParametersActions> createProxy(Flight flight, SalesContext salesContext,
                                                                             boolean proxyTracerEnabled, DictionaryReference<PassengerType> passengerType){
        RuleProxy<FlightPropertySet, GDSParametersActions> proxy = new RuleProxy<>();
        // The proxy's own tracer runs only when rule tracing is enabled.
        proxy.getTracer().setDisabled(!proxyTracerEnabled);
        proxy.setProxyType(Targets.GDS_PARAMETERS_EX.getId());
        proxy.setProxyDate(new Date());
        proxy.setPropertySet(FlightPropertySet.create(flight,  passengerType, PaymentType.INVOICE, null, proxy, salesContext));
        proxy.setActionSet(new GDSParametersActions());
        return proxy;
    }
}
