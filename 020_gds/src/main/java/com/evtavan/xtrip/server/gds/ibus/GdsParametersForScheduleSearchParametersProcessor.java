/*
 * Evaluates the GDS parameters rule set for a schedule search request and puts the resulting
 * action set into the context under GDS_PARAMETERS_ACTIONS. The rule inputs are the schedule
 * search parameters, the sales context, and the account's GDS with a reference to the account. The
 * trace flag comes from the optional tracing settings and only switches the proxy's own tracer. No
 * builder is involved, so applied rules are not reported.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.model.ScheduleSearchParameters;
import com.evtavan.xtrip.common.gds.rules.Targets;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersProperties;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Date;

public class GdsParametersForScheduleSearchParametersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        RuleSet rules = ctx.getMandatoryObject(IBusGdsContextKeys.RULES);
        ScheduleSearchParameters ssp = ctx.getMandatoryObject(IBusGdsContextKeys.SCHEDULE_SEARCH_PARAMETERS);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        // The GDS account is required. Its GDS value and a reference to it are both passed to the
        // rule properties.
        EntityContainer<BaseGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        // Missing tracing settings leave tracing off, and so do inactive ones or ones not saving
        // rule traces.
        boolean trace =gdsTracingSettings!=null&&gdsTracingSettings.isActive()&&gdsTracingSettings.isSaveRulesTraces();

        GDSParametersActions gdsParametersActions = applyRules( rules,  ssp,  salesContext,  gdsAccountCtr, trace);
        ctx.putObject(IBusGdsContextKeys.GDS_PARAMETERS_ACTIONS, gdsParametersActions);
    }

    private GDSParametersActions applyRules(RuleSet rules, ScheduleSearchParameters ssp, SalesContext salesContext, EntityContainer<BaseGdsAccount> accountCtr, boolean proxyTracerEnabled) throws Exception {
        RuleProxy<GDSParametersProperties, GDSParametersActions> proxy = new RuleProxy<>();
        proxy.getTracer().setDisabled(!proxyTracerEnabled);
        proxy.setProxyType(Targets.GDS_PARAMETERS.getId());
        proxy.setProxyDate(new Date());
        // The whole schedule search parameters object is passed, while the flight search variant
        // passes only the route. The account container must hold an entity, because getEntity() is
        // dereferenced.
        proxy.setPropertySet(new GDSParametersProperties(ssp, salesContext, accountCtr.getEntity().getGds(), accountCtr.toReference(),proxy));
        // Each request gets a fresh action set, which the matching rules fill in.
        proxy.setActionSet(new GDSParametersActions());
        // A single proxy is evaluated, and its action set is the result.
        RuleEngine.applyRules(Collections.singletonList(proxy), rules);
        return proxy.getActionSet();
    }

}
