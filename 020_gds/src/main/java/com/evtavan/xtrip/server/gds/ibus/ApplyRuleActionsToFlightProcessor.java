/*
 * Applies the actions chosen by rule evaluation to a single flight: the flight and its rule
 * proxies come from a FlightAndRuleProxies object in the message context. The processor may first
 * write rule traces, then remove the flight from the shared flight collection. It then sets the
 * blank owner, the subsidized tariff flags, the fares search switch, and the time limit with its
 * warning times. Traces are written only when tracing settings exist, are active and have rule
 * traces enabled, and writing them also clears each proxy's tracer. An exclusion is recorded as
 * SOME_FLIGHTS_EXCLUDED in the context for later steps.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Objects;

public class ApplyRuleActionsToFlightProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        // May be absent; a null value is treated like false, because the check below uses
        // Boolean.TRUE.equals.
        Boolean doNotExcludeFromResult = ctx.getObject(IBusGdsContextKeys.DO_NOT_EXCLUDE_FROM_RESULT);
        Collection<Flight> flights = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        FlightAndRuleProxies farp = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_AND_RULE_PROXY);
        RuleSet rules = ctx.getMandatoryObject(IBusGdsContextKeys.RULES);

        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive()
                && gdsTracingSettings.isSaveRulesTraces();
        GdsTracingItemBuilder<Flight> builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        Flight flight = farp.getFlight();
        if (isSaveRulesTraces) {
            Object sp = ctx.getObject(IBusGdsContextKeys.SALES_POINT_FOR_RULES);
            builder.traceFlightLogic(flight, MessageType.MESSAGE,
                    String.format("using rules from sales point:%s", sp));

            // For each proxy, its tracer text and passenger type are traced first, then every
            // applied rule uid is looked up in the rule set; uids with no matching rule are
            // skipped silently.
            for (RuleProxy<FlightPropertySet, GDSParametersActions> proxy : farp.getRuleProxies().values()) {
                builder.traceFlightLogic(flight, MessageType.MESSAGE, String.format("trace of proxy:\n%s\npassengerType=%s", proxy.getTracer().getTrace(), proxy.getPropertySet().getPassengerTypeRef()));
                for (String ruleUid : proxy.getAppliedRules()) {
                    RuleSettings rs = CollectionUtil.find(rules.getRules(), ruleUid);
                    if (rs != null) {
                        builder.traceFlightLogic(flight, MessageType.MESSAGE,
                                String.format("rule %s was applied: %s", rs.getName(), rs.getRestrictionsInfoNoHtml()));
                    }
                }
                // Clears the proxy's tracer once its text has been copied into the flight trace.
                proxy.getTracer().clear(true);
            }
        }

        // A single proxy asking for exclusion is enough: with two proxies where only one excludes,
        // the flight is still removed unless doNotExcludeFromResult is TRUE.
        if (farp.getRuleProxies().values().stream().filter(rp -> rp.getActionSet().isExcludeFromResult()).findAny().isPresent()) {
            if (Boolean.TRUE.equals(doNotExcludeFromResult)) {
                if (isSaveRulesTraces) {
                    builder.traceFlightLogic(flight, MessageType.MESSAGE,
                            "flight should have been excluded from result due to rules restriction but wasn't because it's already past-search phase");
                }
            }
            else {
                if (isSaveRulesTraces) {
                    builder.traceFlightLogic(flight, MessageType.MESSAGE, "flight was excluded from result due to rules restriction");
                }

                // Removes the flight from the shared collection, but the steps below still modify
                // the same flight object.
                flights.remove(flight);
                ctx.putObject(IBusGdsContextKeys.SOME_FLIGHTS_EXCLUDED, Boolean.TRUE);
            }
        }

        // When no value comes back as non-null, the flight keeps whatever blank owner it already
        // had.
        EntityReference<Organization> blankOwner = farp.getSingleValue(rp -> rp.getActionSet().getBlankOwner());
        if (blankOwner != null) {
            flight.setBlankOwner(blankOwner);
            if (isSaveRulesTraces) {
                builder.traceFlightLogic(flight, MessageType.MESSAGE, String.format("blank owner was set to %s", blankOwner));
            }
        }

        // One proxy is enough to set the flag; this step never sets it back to false.
        if (farp.getRuleProxies().values().stream().filter(rp -> rp.getActionSet().isSubsidizedTariff()).findAny().isPresent()) {
            flight.setSubsidizedTariff(true);
            if (isSaveRulesTraces) {
                builder.traceFlightLogic(flight, MessageType.MESSAGE, "subsidized tariff was set to true");
            }
        }

        if (farp.getRuleProxies().values().stream().filter(rp -> rp.getActionSet().isSubsidizedTariffFlagSet()).findAny().isPresent()) {
            flight.setIgnoreContractsForSubsidizedTariffFlag(true);
        }

        // Every proxy must hide additional fares; with an empty proxy map allMatch returns true,
        // so fares search is disabled then too.
        if (farp.getRuleProxies().values().stream().allMatch(rp -> rp.getActionSet().isHideAdditionalFares())) {
            flight.setFlightFaresSearchDisabled(true);
        }

        // Each proxy overwrites the time limit and its warning list, so the proxy iterated last
        // decides the final values.
        for (RuleProxy<FlightPropertySet, GDSParametersActions> proxy : farp.getRuleProxies().values()) {
            GDSParametersActions actionSet = proxy.getActionSet();
            flight.setTimeLimit(FlightHelper.calculateTimeLimit(actionSet.getTimeLimitType(),
                    actionSet.getTimeForTimeLimit(), flight));
            // Clearing first keeps warnings computed for an earlier proxy's time limit from piling
            // up.
            flight.getTimeLimitExpiryWarningTime().clear();
            // Each minutes value is turned into a date relative to the new time limit; values for
            // which no date is computed (null) are dropped.
            actionSet.getWarningAboutExpiringTime()
                    .stream()
                    .map(minutes -> FlightHelper.calculateDate(flight.getTimeLimit(), minutes, false))
                    .filter(Objects::nonNull).forEach(date -> flight.getTimeLimitExpiryWarningTime().add(FlightHelper.buildExpiryWarningTime(date)));
        }
    }
}
