/*
 * Runs the GDS exchange-parameters rule set against the route of the requested exchange and stores
 * the resulting actions in the context. process gathers the rule set, exchange parameters, sales
 * context and GDS account, all mandatory, plus optional tracing settings. applyRules wraps them in
 * a single RuleProxy, hands it to RuleEngine and returns the action set the rules filled in. The
 * result goes under GDS_PARAMETERS_ACTIONS for the processors that follow.
 */
package com.evtavan.xtrip.server.gds.ibus.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.ExchangeParameters;
import com.evtavan.xtrip.common.gds.model.ExchangeRouteSegment;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.rules.Targets;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersProperties;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 'Получение первоначальных параметров обмена'
 * В данном Процессоре идет применение Набора правил 'Параметры обмена GDS'
 */
public class GdsParametersForExchangeParametersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        RuleSet rules = ctx.getMandatoryObject(IBusGdsContextKeys.RULES);
        ExchangeParameters exchangeParams = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_PARAMS);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        EntityContainer<BaseGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        // Rule tracing is on only when tracing settings exist, are active and ask for rule traces
        // to be saved. A missing settings object simply turns it off.
        boolean trace = gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();
        List<ExchangeRouteSegment> route = exchangeParams.getRoute();
        GDSParametersActions gdsParametersActions = applyRules(rules, route, salesContext, gdsAccountCtr, trace);
        ctx.putObject(IBusGdsContextKeys.GDS_PARAMETERS_ACTIONS, gdsParametersActions);
    }

    /**
     * Обработка Набора правил
     */
    private GDSParametersActions applyRules(RuleSet rules, List<ExchangeRouteSegment> route,
                                            SalesContext salesContext, EntityContainer<BaseGdsAccount> gdsAccountCtr,
                                            boolean proxyTracerEnabled) throws Exception {
        RuleProxy<GDSParametersProperties, GDSParametersActions> proxy = new RuleProxy<>();
        proxy.getTracer().setDisabled(!proxyTracerEnabled);
        proxy.setProxyType(Targets.GDS_PARAMETERS.getId());
        // The proxy date is the current time, so rules are evaluated as of the moment of the call.
        proxy.setProxyDate(new Date());
        // The property set receives the route, the sales context, the GDS of the account entity
        // and a reference to the account container. It also gets the proxy itself as its last
        // argument.
        proxy.setPropertySet(new GDSParametersProperties(route, salesContext, gdsAccountCtr.getEntity().getGds(), gdsAccountCtr.toReference(), proxy));
        // A fresh empty action set is attached, so the rules start with no actions. RuleEngine
        // gets a one-element list, and this same action set is what applyRules returns.
        proxy.setActionSet(new GDSParametersActions());
        RuleEngine.applyRules(Collections.singletonList(proxy), rules);
        return proxy.getActionSet();
    }

}
