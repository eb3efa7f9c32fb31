/*
 * Creates a rule proxy for the flight leg in the context and appends it to the RULE_PROXIES list
 * held in the context. The proxy pairs a FlightLegPropertySet with a new GDSParametersActions. The
 * property set is built from the leg, the sales context and a reference to the GDS account. The
 * proxy's tracer runs only when rule tracing is switched on. Each call adds one proxy, so repeated
 * calls build the list in call order.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator.rules;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.FlightLeg;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.rules.Targets;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightLegPropertySet;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FlightLegRuleProxyBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        FlightLeg leg = (FlightLeg) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_LEG);
        SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        EntityContainer<BaseGdsAccount> accountCtr = (EntityContainer<BaseGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        boolean trace = gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();
        RuleProxy<FlightLegPropertySet, GDSParametersActions> proxy = createProxy(leg, salesContext, accountCtr, trace);
        List<RuleProxy<FlightLegPropertySet, GDSParametersActions>> proxies =
                (List<RuleProxy<FlightLegPropertySet, GDSParametersActions>>) ctx
                        .getObject(IBusGdsContextKeys.RULE_PROXIES);
        // The first call creates the list and stores it; later calls append to that same list
        // object, so earlier proxies are kept.
        if (proxies == null) {
            proxies = new ArrayList<>();
            ctx.putObject(IBusGdsContextKeys.RULE_PROXIES, proxies);
        }
        proxies.add(proxy);
    }

    private RuleProxy<FlightLegPropertySet, GDSParametersActions> createProxy(FlightLeg leg,
                                                                              SalesContext salesContext,
                                                                              EntityContainer<BaseGdsAccount> accountCtr,
                                                                              boolean proxyTracerEnabled) {
        RuleProxy<FlightLegPropertySet, GDSParametersActions> proxy = new RuleProxy<>();
        // The tracer is disabled unless the tracing settings are present, active and set to save
        // rule traces.
        proxy.getTracer().setDisabled(!proxyTracerEnabled);
        proxy.setProxyType(Targets.GDS_PARAMETERS_EX.getId());
        // The proxy date is the time the proxy is built, not a date taken from the leg.
        proxy.setProxyDate(new Date());
        // The property set receives the proxy itself and only a reference to the account, not the
        // account container.
        proxy.setPropertySet(new FlightLegPropertySet(leg, proxy, salesContext, accountCtr.toReference()));
        proxy.setActionSet(new GDSParametersActions());
        return proxy;
    }
}
