/*
 * Evaluates the GDS parameters rule set against one flight and leaves the resulting action set in
 * the message context under GDS_PARAMETERS_ACTIONS for later steps. process reads the rules,
 * flight and sales context as required values. It reads the tracing settings and the tracing item
 * builder as optional values and turns them into one trace flag. applyRules builds a single rule
 * proxy and runs the rule engine over it. When the flag is on, it also reports each applied rule
 * to the builder.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.rules.Targets;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersProperties;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Date;

public class GdsParametersForFlightProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        RuleSet rules = ctx.getMandatoryObject(IBusGdsContextKeys.RULES);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        GdsTracingItemBuilder<Flight> builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        // All four conditions must hold. A missing builder keeps tracing off even when the
        // settings ask for it, so the builder calls in applyRules only run with a non-null
        // builder.
        boolean trace =builder!=null&&gdsTracingSettings!=null&&gdsTracingSettings.isActive()&&gdsTracingSettings.isSaveRulesTraces();
        GDSParametersActions gdsParametersActions = applyRules(rules, flight, salesContext, trace,builder, ctx);
        ctx.putObject(IBusGdsContextKeys.GDS_PARAMETERS_ACTIONS, gdsParametersActions);
    }

    private GDSParametersActions applyRules(RuleSet rules, Flight flight, SalesContext salesContext, boolean proxyTracerEnabled,GdsTracingItemBuilder<Flight> builder, MessageContext ctx) throws Exception {
        RuleProxy<GDSParametersProperties, GDSParametersActions> proxy = new RuleProxy<>();
        // The proxy's tracer follows the same flag as the builder loop below. When tracing is off,
        // the tracer is disabled, and getAppliedRules is not read afterwards.
        proxy.getTracer().setDisabled(!proxyTracerEnabled);
        proxy.setProxyType(Targets.GDS_PARAMETERS.getId());
        // The proxy date is the moment of evaluation.
        proxy.setProxyDate(new Date());
        // The property set is built from the flight and the sales context, and it is given the
        // proxy itself.
        proxy.setPropertySet(new GDSParametersProperties(flight, salesContext, proxy));
        // Each call starts from a new, empty action set, which the rules fill in and which is
        // returned.
        proxy.setActionSet(new GDSParametersActions());
        // The engine gets a one-element list, so the rules are evaluated against this proxy only.
        RuleEngine.applyRules(Collections.singletonList(proxy), rules);
        if (proxyTracerEnabled) {
            // This is an optional lookup and may be null. It is passed unchanged to
            // registerAppliedRule for every applied rule.
            EntityReference<SalesPoint> rulesContainerRef=ctx.getObject(IBusGdsContextKeys.SALES_POINT_FOR_RULES);
            for (String ruleUid : proxy.getAppliedRules()) {
                // Each applied uid is looked up in the rule set. A uid with no matching rule is
                // skipped silently.
                RuleSettings rule = CollectionUtil.find(rules.getRules(), ruleUid);
                if (rule != null) {
                    // The rule number is its 1-based position in the rule list. For example, the
                    // rule at index 2 is logged as "rule 3 was applied: " followed by its
                    // restrictions info.
                    builder.traceFlightLogic(flight, MessageType.MESSAGE, String.format("rule %s was applied: %s", Integer.toString(rules.getRules().indexOf(rule) + 1), rule.getRestrictionsInfo()));
                    builder.registerAppliedRule(flight, rulesContainerRef, rule);
                }
            }
        }
        // The caller stores this action set in the context.
        return proxy.getActionSet();
    }
}
