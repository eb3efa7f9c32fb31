/*
 * Evaluates the hotel-parameters rule set for a sales context and exposes two of its results: the
 * GDS accounts the rules allow, resolved to stored entities, and the radius-search flag. Each
 * public method runs a full rule evaluation on every call, and nothing is cached between calls.
 * The shared private evaluation can change the caller's context, because it fills in a missing
 * client first.
 */
package com.evtavan.xtrip.server.hotels2.ibus.helpers;

import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.hotels2.rules.HotelsParametersActions;
import com.evtavan.xtrip.common.hotels2.rules.HotelsParametersProperties;
import com.evtavan.xtrip.common.hotels2.rules.HotelsTargets;
import com.evtavan.xtrip.common.midoffice.helper.SalesContextHandler;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.LoggerFactory;

public class HotelsGdsHelper {

    public static List<EntityContainer<HotelsAggregatorGdsAccount>> getGdsAccounts(SalesContext salesContext) throws Exception {
        HotelsParametersActions hotelsActions = calcHotelsParametersActions(salesContext);
        // Accounts that entity storage cannot resolve are dropped rather than failing, so the list
        // can be shorter than the rule result or even empty.
        return hotelsActions.getApplicableGdsAccounts().stream()
                .map(account -> EntityStorage.get().resolve(account))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    public static boolean isSearchByRadiusEnabled(SalesContext salesContext) throws Exception{
        HotelsParametersActions hotelParametersActions = calcHotelsParametersActions(salesContext);
        return hotelParametersActions.isSearchByRadius();
    }

    private static HotelsParametersActions calcHotelsParametersActions(SalesContext salesContext) throws Exception {
        // This is a side effect on the caller's object: a context without a client keeps the
        // retail profile reference after the call.
        if (salesContext.getClient() == null) {
            salesContext.setClient(ProfileHelper.findRetailProfileReference());
        }
        RuleSet ruleSet = SalesContextHandler.get().getRules(salesContext);
        RuleProxy<HotelsParametersProperties, HotelsParametersActions> proxy = new RuleProxy<>();
        // Rule tracing runs only while that named logger is at debug level.
        proxy.getTracer().setDisabled(!LoggerFactory.getLogger("com.evtavan.xtrip.server.gds.GDSConnector.RULES_TRACE").isDebugEnabled());
        proxy.setProxyType(HotelsTargets.HOTEL_PARAMETERS.getId());
        // The proxy date is the moment of the call, so rules bounded by dates match against now.
        proxy.setProxyDate(new Date());
        proxy.setPropertySet(new HotelsParametersProperties(salesContext, proxy));
        proxy.setActionSet(new HotelsParametersActions());
        // The rules write into the action set held by the proxy, and that same object is returned.
        RuleEngine.applyRules(Collections.singletonList(proxy), ruleSet);
        return proxy.getActionSet();
    }

}
