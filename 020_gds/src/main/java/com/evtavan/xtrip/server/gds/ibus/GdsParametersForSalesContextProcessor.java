/*
 * Evaluates the GDS parameters rule set using only the GDS account and the sales context, with no
 * flight, route or reservation, and stores the actions under GDS_PARAMETERS_ACTIONS. process
 * gathers the required account, rules and sales context, along with a trace flag from the optional
 * tracing settings. applyRules runs a single rule proxy through the engine and returns its action
 * set.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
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

public class GdsParametersForSalesContextProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The account is required because both its GDS value and a reference to it become rule
        // properties.
        EntityContainer<BaseGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        RuleSet rules = ctx.getMandatoryObject(IBusGdsContextKeys.RULES);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        // Tracing needs settings that are present, active and saving rule traces. Otherwise it is
        // off.
        boolean trace =gdsTracingSettings!=null&&gdsTracingSettings.isActive()&&gdsTracingSettings.isSaveRulesTraces();

        GDSParametersActions gdsParametersActions = applyRules(rules, gdsAccountCtr, salesContext,trace);
        ctx.putObject(IBusGdsContextKeys.GDS_PARAMETERS_ACTIONS, gdsParametersActions);
    }

    private GDSParametersActions applyRules(RuleSet rules, EntityContainer<BaseGdsAccount> gdsAccountCtr, SalesContext salesContext, boolean proxyTracerEnabled) throws Exception {
        RuleProxy<GDSParametersProperties, GDSParametersActions> proxy = new RuleProxy<>();
        proxy.getTracer().setDisabled(!proxyTracerEnabled);
        proxy.setProxyType(Targets.GDS_PARAMETERS.getId());
        proxy.setProxyDate(new Date());
        // The arguments go in the order GDS, account reference, sales context, proxy, which picks
        // a different constructor than the search processors use. getEntity() must be non-null to
        // read the GDS.
        proxy.setPropertySet(new GDSParametersProperties(gdsAccountCtr.getEntity().getGds(), gdsAccountCtr.toReference(), salesContext, proxy));
        // A new, empty action set is created for each call and filled by the matching rules.
        proxy.setActionSet(new GDSParametersActions());
        // There is a one-element proxy list, so one evaluation runs per message.
        RuleEngine.applyRules(Collections.singletonList(proxy), rules);
        return proxy.getActionSet();
    }
}
