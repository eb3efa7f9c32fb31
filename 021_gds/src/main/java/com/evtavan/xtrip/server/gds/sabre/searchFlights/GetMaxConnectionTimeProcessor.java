/*
 * Runs the rule engine for the current route segment to find a maximum connection time, and stores
 * the result under MAX_CONNECTION_TIME. The route segment comes from the mandatory
 * route-segment-with-flight-segments object, and the rules from the mandatory RULES entry. Only
 * the segment's begin and end locations are offered to the rules as properties. Rule tracing
 * follows the optional GDS tracing settings.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.rules.ConnectionTimeActionsSet;
import com.evtavan.xtrip.common.gds.rules.ConnectionTimePropertiesSet;
import com.evtavan.xtrip.common.gds.rules.Targets;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Date;

public class GetMaxConnectionTimeProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        RouteSegmentWithFlightSegments rswfs=ctx.getMandatoryObject(IBusGdsSabreContextKeys.ROUTE_SEGMENT_WITH_FLIGHT_SEGMENTS);
        RuleSet rules=ctx.getMandatoryObject(IBusGdsContextKeys.RULES);
        GdsTracingSettings gdsTracingSettings=ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        // Tracing is on only when settings are present, active and saving rule traces. Missing
        // settings simply mean no tracing.
        boolean trace= gdsTracingSettings!=null && gdsTracingSettings.isActive() &&
                gdsTracingSettings.isSaveRulesTraces();
        Integer maxConnectionTime=getMaxConnectionTime(rswfs.getRouteSegment(), rules,trace);
        ctx.putObject(IBusGdsContextKeys.MAX_CONNECTION_TIME,maxConnectionTime);
    }

    private Integer getMaxConnectionTime(RouteSegment rs, RuleSet rules, boolean proxyTracerEnabled) throws Exception {
        // A fresh proxy is built on each call, so no rule results carry over between route
        // segments.
        RuleProxy<ConnectionTimePropertiesSet,ConnectionTimeActionsSet> proxy=new RuleProxy<>();
        proxy.getTracer().setDisabled(!proxyTracerEnabled);
        proxy.setProxyType(Targets.CONNECTION_TIME_PARAMETERS.getId());
        // The current time is the date that rules are matched against.
        proxy.setProxyDate(new Date());
        proxy.setPropertySet(new ConnectionTimePropertiesSet(rs.getLocationBegin(),rs.getLocationEnd()));
        proxy.setActionSet(new ConnectionTimeActionsSet());
        RuleEngine.applyRules(Collections.singletonList(proxy),rules);
        // Rules write their actions into the action set. Its value in minutes is read back after
        // applyRules returns and is put into the context as it is, without a null check.
        return proxy.getActionSet().getMaxConnectionTimeInMinutes();
    }
}
