/*
 * Applies the outcome of rule evaluation to one flight leg. It takes the rule proxy from the
 * context and uses the leg held by its property set. When rule tracing is switched on, it writes
 * trace messages for each applied rule found in the rule set, for an exclusion and for the
 * subsidized-tariff flag. If the proxy's actions ask for exclusion, the leg is removed from the
 * shared FLIGHT_LEGS collection, so later steps no longer see it.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator.rules;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightLeg;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightLegPropertySet;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class ApplyRuleActionsToFlightLegProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Collection<FlightLeg> flightLegs = (Collection<FlightLeg>) ctx
                .getMandatoryObject(IBusGdsContextKeys.FLIGHT_LEGS);
        RuleProxy<FlightLegPropertySet, GDSParametersActions> proxy = (RuleProxy<FlightLegPropertySet, GDSParametersActions>) ctx
                .getMandatoryObject(IBusGdsContextKeys.RULE_PROXY);
        RuleSet rules = (RuleSet) ctx.getMandatoryObject(IBusGdsContextKeys.RULES);
        GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx
                .getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        // Tracing needs settings that are present, active and set to save rule traces; with no
        // settings there is no tracing, and the tracing builder is used only under this flag.
        boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive()
                && gdsTracingSettings.isSaveRulesTraces();
        GdsTracingItemBuilder<Flight> builder = (GdsTracingItemBuilder<Flight>) ctx
                .getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);

        FlightLeg flightLeg = proxy.getPropertySet().getLeg();
        Flight fakeFlight = buildFakeFlight(flightLeg);
        //rules traces
        if (isSaveRulesTraces) {
            for (String ruleUid : proxy.getAppliedRules()) {
                // Applied rule ids that are missing from the rule set are skipped without a trace.
                RuleSettings rs = CollectionUtil.find(rules.getRules(), ruleUid);
                if (rs != null) {
                    builder.traceFlightLogic(fakeFlight, MessageType.MESSAGE, String.format("rule %s was applied: %s",
                            rs.getName(), rs.getRestrictionsInfoNoHtml()));
                }
            }
        }
        //actions
        if (proxy.getActionSet().isExcludeFromResult()) {
            if (isSaveRulesTraces) {
                //add trace about segment was excluded
                builder.traceFlightLogic(fakeFlight, MessageType.MESSAGE,
                        "flightSegment was excluded from result due tot rules restriction");
            }
            // The removal acts on the collection held in the context, so every later reader of
            // FLIGHT_LEGS sees the leg gone.
            flightLegs.remove(flightLeg);
        }
        // The subsidized-tariff flag is only reported here; this method does not apply it to the
        // leg.
        if (isSaveRulesTraces) {
            //add trace about subsidized tariff flag
            builder.traceFlightLogic(fakeFlight, MessageType.MESSAGE,
                    String.format("subsidized tariff was set to %s",
                            Boolean.toString(proxy.getActionSet().isSubsidizedTariff())));
        }
    }

    /**
     * Wraps the leg's segments in a single FlightSegmentTariff inside a new Flight, because the
     * tracing builder takes a Flight; nothing else from the leg is carried over.
     */
    private Flight buildFakeFlight(FlightLeg flightLeg) {
        Flight result = new Flight();
        FlightSegmentTariff fst = new FlightSegmentTariff();
        fst.getSegments().addAll(flightLeg.getSegments());
        result.getSegmentTariffs().add(fst);
        return result;
    }
}
