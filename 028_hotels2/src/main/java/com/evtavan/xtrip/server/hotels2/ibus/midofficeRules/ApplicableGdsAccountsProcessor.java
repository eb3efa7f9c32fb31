/*
 * Decides which hotel aggregator GDS accounts apply and stores them under APPLICABLE_GDS_ACCOUNTS.
 * If one applicable account is already in the context, it is wrapped as a one-element list and no
 * rules run. Otherwise the sales context's midoffice rules are evaluated with the search country
 * as the property, and the account references that the rules select are resolved through
 * EntityStorage. Rule tracing is switched on only when a dedicated logger is at debug level.
 */
package com.evtavan.xtrip.server.hotels2.ibus.midofficeRules;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.hotels2.model.SearchOffersParameters;
import com.evtavan.xtrip.common.hotels2.rules.HotelsParametersActions;
import com.evtavan.xtrip.common.hotels2.rules.HotelsParametersProperties;
import com.evtavan.xtrip.common.hotels2.rules.HotelsTargets;
import com.evtavan.xtrip.common.midoffice.helper.SalesContextHandler;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.LoggerFactory;

public class ApplicableGdsAccountsProcessor extends BaseProcessor {

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<HotelsAggregatorGdsAccount> applicableAccountCtr = (EntityContainer<HotelsAggregatorGdsAccount>) ctx.getObject(IBusGdsContextKeys.APPLICABLE_GDS_ACCOUNT);
        // An account chosen earlier takes precedence over rule evaluation. Consumers get a List in
        // this branch and a Set in the other, so they should treat the value as a collection.
        if (applicableAccountCtr != null) {
            ctx.putObject(IBusGdsContextKeys.APPLICABLE_GDS_ACCOUNTS, Collections.singletonList(applicableAccountCtr));
            return;
        }

        SearchOffersParameters params = (SearchOffersParameters) ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_SEARCH_OFFERS_PARAMS);
        SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        RuleSet rules = SalesContextHandler.get().getRules(salesContext);
        RuleProxy<HotelsParametersProperties, HotelsParametersActions> proxy = new RuleProxy<>();
        // Tracing stays disabled unless that logger has debug enabled, so rule traces are
        // controlled by logging configuration.
        proxy.getTracer().setDisabled(!LoggerFactory.getLogger("com.evtavan.xtrip.server.gds.GDSConnector.RULES_TRACE").isDebugEnabled());
        proxy.setProxyType(HotelsTargets.HOTEL_PARAMETERS.getId());
        proxy.setProxyDate(new Date());
        // The properties take the proxy, and the country from the search parameters is the only
        // property set here.
        HotelsParametersProperties properties = new HotelsParametersProperties(salesContext, proxy);
        properties.setCountry(HotelsHelper.getSearchParametersCountry(params));
        proxy.setPropertySet(properties);
        proxy.setActionSet(new HotelsParametersActions());
        // applyRules fills the proxy's action set, which is read right after.
        RuleEngine.applyRules(Collections.singletonList(proxy), rules);
        // The HashSet drops containers that are equal and keeps no order from the rule result.
        Set<EntityContainer<HotelsAggregatorGdsAccount>> res = new HashSet<>();
        for (EntityReference<HotelsAggregatorGdsAccount> ref : proxy.getActionSet().getApplicableGdsAccounts()) {
            EntityContainer<HotelsAggregatorGdsAccount> ctr = EntityStorage.get().resolve(ref);
            // A reference that does not resolve is skipped without error, so the stored set can be
            // empty.
            if (ctr != null) {
                res.add(ctr);
            }
        }
        ctx.putObject(IBusGdsContextKeys.APPLICABLE_GDS_ACCOUNTS, res);
    }
}
