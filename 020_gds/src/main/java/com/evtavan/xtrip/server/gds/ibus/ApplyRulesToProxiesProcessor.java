/*
 * Runs the rule engine over the rule proxy list found in the context, using the RULES set. When
 * rule tracing is enabled and the proxies wrap flights, it records each applied rule against its
 * flight. The entity reference shown in traces comes from SALES_POINT_FOR_RULES unless
 * CUSTOM_ENTITY_REF_TO_RULES is present, which replaces it.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.handlers.BaseAirPropertySet;

import java.util.List;

public class ApplyRulesToProxiesProcessor extends BaseProcessor {

    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        List<RuleProxy<BaseAirPropertySet, GDSParametersActions>> proxies = ctx.getObject(IBusGdsContextKeys.RULE_PROXIES);
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        GdsTracingItemBuilder<Flight> builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        // Here tracing also requires a tracing builder, so a missing builder turns tracing off
        // instead of failing.
        boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces() && builder != null;
        EntityReference<BaseEntity> salesPointRef = ctx.getObject(IBusGdsContextKeys.SALES_POINT_FOR_RULES);
        String referenceSource = "salesPoint";
        // A custom reference overrides the sales point, and the trace label changes from
        // "salesPoint" to "source -".
        if (ctx.hasObject(IBusGdsContextKeys.CUSTOM_ENTITY_REF_TO_RULES)) {
            salesPointRef = ctx.getMandatoryObject(IBusGdsContextKeys.CUSTOM_ENTITY_REF_TO_RULES);
            referenceSource = "source -";
        }
        // With a null or empty list nothing happens and RULES is not read, so a context without
        // rules passes through.
        if (proxies != null && proxies.size() > 0) {
            if (isSaveRulesTraces) {
                builder.traceGlobalLogic(MessageType.MESSAGE, String.format("using rules from %s %s", referenceSource, salesPointRef));
            }
            RuleSet rules = ctx.getMandatoryObject(IBusGdsContextKeys.RULES);
            RuleEngine.applyRules(proxies, rules);
            // Only the first proxy's property set type is checked; the casts below take every
            // proxy in the list as a FlightPropertySet.
            if (isSaveRulesTraces && (proxies.get(0).getPropertySet() instanceof FlightPropertySet)) {
                for (RuleProxy<BaseAirPropertySet, GDSParametersActions> proxy : proxies) {
                    // Applied rule uids with no matching rule in the set are skipped.
                    for (String ruleUid : proxy.getAppliedRules()) {
                        RuleSettings rs = CollectionUtil.find(rules.getRules(), ruleUid);
                        if (rs != null) {
                            // The rule number is its 1-based position in the rule list, so the
                            // third rule is reported as "rule 3"; the same rule is also registered
                            // against the flight with the chosen reference.
                            builder.traceFlightLogic(((FlightPropertySet) proxy.getPropertySet()).getFlight(), MessageType.MESSAGE,
                                    String.format("rule %s \"%s\" was applied: %s", rules.getRules().indexOf(rs) + 1, rs.getName(), rs.getRestrictionsInfoNoHtml()));
                            builder.registerAppliedRule(((FlightPropertySet) proxy.getPropertySet()).getFlight(), salesPointRef, rs);
                        }
                    }
                }
            }
        }
    }

}
