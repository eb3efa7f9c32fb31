/*
 * Finds the tripartite contracts that apply to a hotel booking and runs one contract's rules
 * against a hotels aggregator account. collectContracts searches the contract index for contracts
 * of the given agency and client that list the provider and are in force now, resolves each hit to
 * its full container and orders them by issue date. applyTripartiteRules evaluates one contract's
 * rule set on a single proxy built from the account and returns the actions the rules set. Both
 * methods are static and share no state.
 */
package com.evtavan.xtrip.server.hotels2.ibus;

import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndex;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.rules.tripartite.HotelTripartiteContractActionSet;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.handlers.HotelPropertySet;
import com.evtavan.xtrip.server.model.helpers.TripartiteHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HotelsTripartiteContractRulesHelper {

    private static final Logger log = LoggerFactory.getLogger(HotelsTripartiteContractRulesHelper.class);

    public static List<EntityContainer<TripartiteContract>> collectContracts(EntityReference<Organization> agencyRef, HotelProvider provider, EntityReference<Organization> clientRef) {
        List<EntityContainer<TripartiteContract>> result = new ArrayList<>();
        SearchQuery query = TripartiteHelper.initMainQueryForTripartite(agencyRef, clientRef);
        // Keeps only contracts whose vendorHotelsProviders contain the requested provider.
        query.getCriteria().getCriterions().add(SearchCriterion.contains(TripartiteContractIndex.Property.vendorHotelsProviders.name(), provider));
        Date current = new Date();
        // A missing first start date counts as already started and a missing last end date as
        // never ending, so a contract with neither bound always matches, while one starting
        // tomorrow or ended yesterday does not.
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(TripartiteContractIndex.Property.firstStartDate.name(), null),
                SearchCriterion.le(TripartiteContractIndex.Property.firstStartDate.name(), current)));
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(TripartiteContractIndex.Property.lastEndDate.name(), null),
                SearchCriterion.ge(TripartiteContractIndex.Property.lastEndDate.name(), current)));
        List<TripartiteContractIndex> indexes = EntityStorage.get().search(TripartiteContractIndex.class, query).getData();
        for (TripartiteContractIndex idx : indexes) {
            // Each index hit is resolved through its source reference to the full contract
            // container.
            result.add(EntityStorage.get().resolve(idx.getSource()));
        }
        // Ordered by the issue date TripartiteHelper finds for each contract, compared through
        // MiscUtil.compare.
        result.sort((o1, o2) -> MiscUtil.compare(TripartiteHelper.findContractIssueDate(o1), TripartiteHelper.findContractIssueDate(o2), false));
        return result;
    }

    public static HotelTripartiteContractActionSet applyTripartiteRules(EntityContainer<TripartiteContract> contractCtr, EntityContainer<HotelsAggregatorGdsAccount> accountCtr) throws Exception {
        Date date = new Date();
        // The property set is built with the proxy and then attached to it, so each refers to the
        // other before rules run; its data comes from the account reference.
        RuleProxy<HotelPropertySet, HotelTripartiteContractActionSet> proxy = new RuleProxy<>();
        HotelPropertySet propertySet = new HotelPropertySet(proxy);
        propertySet.init(accountCtr.toReference());
        proxy.setPropertySet(propertySet);
        proxy.setActionSet(new HotelTripartiteContractActionSet());
        // Tracing is switched on with fresh debug info so the trace messages written below are
        // recorded.
        proxy.getTracer().setDisabled(false);
        proxy.getTracer().setDebugInfo(new DebugInfo());
        proxy.setProxyDate(date);
        // Rules are evaluated as of the current moment and for the HOTELS_FOREIGN target.
        proxy.setProxyType(Targets.HOTELS_FOREIGN.getId());
        List<RuleProxy<?, ?>> proxyList = new ArrayList<>();
        proxyList.add(proxy);
        RuleSet rules = contractCtr.getEntity().getRuleSet();
        RuleEngine.applyRules(proxyList, rules);

        proxy.getTracer().traceLogic(String.format("contract applied: contract = %s", contractCtr.toReference()));

        // The set only tests whether any rule fired; the loop walks the original list. A uid
        // absent from the contract's rules is logged and traced as a warning but does not stop the
        // method.
        Set<String> appliedRules = new HashSet<>(proxy.getAppliedRules());
        if (!appliedRules.isEmpty()) {
            proxy.getTracer().traceLogic(String.format("some rules applied: contract = %s", contractCtr.toReference()));
            for (String ruleUid : proxy.getAppliedRules()) {
                RuleSettings rule = CollectionUtil.find(rules.getRules(), ruleUid);
                if (rule == null) {
                    log.error(String.format("unable to find rule with uid %s in contract %s", ruleUid, contractCtr));
                    proxy.getTracer().traceWarn(String.format("unable to find rule: contract=%s, uid=%s", contractCtr.toReference(), ruleUid), null);
                }
            }

            if (proxy.getActionSet().getClientTariffCode() != null && !proxy.getActionSet().getClientTariffCode().isEmpty()) {
                String logStr = String.format("устанавливаем код клиентского тарифа в %s", proxy.getActionSet().getClientTariffCode());
                proxy.getTracer().traceLogic(logStr);
                log.debug(logStr);
            }
        }

        // Returned even when no rule fired, in which case it is the newly created action set as
        // RuleEngine left it.
        return proxy.getActionSet();
    }
}
