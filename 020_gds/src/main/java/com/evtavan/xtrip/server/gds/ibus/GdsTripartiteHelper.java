/*
 * Builds a map from airline to the set of string values produced by contract rules for one rule
 * action and one GDS account. Tripartite contracts are read first, then ordinary contracts; each
 * contract's rule set is evaluated on its own, and the results are merged into one map. For each
 * rule, the period, the GDS name and the account restrictions must match. An include or
 * contains-only carriers restriction names the airlines; without one, the airlines come from the
 * contract. The values of the rule's results with the requested action are then added for each of
 * those airlines.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.rules.GdsPropertiesProvider;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.rules.standard.GdsNamePropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleAction;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class GdsTripartiteHelper {


    public static Map<DictionaryReference<Airline>, Collection<String>> getCodes(SalesContext salesContext, EntityContainer<BaseGdsAccount> gdsAccountCtr, Collection<DictionaryReference<Airline>> airlines, EntityReference[] agencies, RuleAction action){
        Map<DictionaryReference<Airline>, Collection<String>> result = new HashMap<>();
        // Contracts without a rule set are skipped. The carriers are passed as a supplier, so they
        // are computed only for rules that have no carrier restriction.
        for (EntityContainer<TripartiteContract> contract : IBusGdsHelper.collectTripartiteContracts(salesContext , airlines, agencies)){
            if (contract.getEntity().getRuleSet() != null){
                mergeResults(getCodes(contract.getEntity().getRuleSet(), gdsAccountCtr, () -> getCarriers(contract.getEntity()), action), result);
            }
        }
        // Ordinary contracts are collected by agency only, without the airline filter used for
        // tripartite contracts.
        for (EntityContainer<Contract> contract : IBusGdsHelper.collectContracts(salesContext, agencies)){
            if (contract.getEntity().getRuleSet() != null){
                mergeResults(getCodes(contract.getEntity().getRuleSet(), gdsAccountCtr, () -> getCarriers(contract.getEntity()), action), result);
            }
        }
        return result;
    }

    /**
     * The carriers are the airlines listed directly plus every airline of each listed alliance.
     * The set removes an airline named both ways.
     */
    private static Set<DictionaryReference<Airline>> getCarriers(TripartiteContract tripartiteContract){
        return Stream.concat(
                tripartiteContract.getAviaVendorData().getAirlines().stream(),
                tripartiteContract.getAviaVendorData().getAlliances().stream()
                        .map(DictHelper::findAirlinesByAlliance)
                        .flatMap(Collection::stream)
                        .map(Airline::toReference)
        ).collect(Collectors.toSet());
    }

    private static Set<DictionaryReference<Airline>> getCarriers(Contract contract){
        // The carrier is the one airline of the contract's supplier, resolved from entity storage.
        return Collections.singleton(EntityStorage.get().resolve(contract.getSupplier()).getEntity().getAirline());
    }

    private static Map<DictionaryReference<Airline>, Collection<String>> getCodes(RuleSet ruleSet, EntityContainer<BaseGdsAccount> gdsAccountCtr, Supplier<Set<DictionaryReference<Airline>>> carriersSupplier, RuleAction action){
        // The cache lives for one rule set and maps a carrier code to its airline, so a code used
        // by several rules is looked up once.
        Map<String, Airline> airlinesCache = new HashMap<>();
        Map<DictionaryReference<Airline>, Collection<String>> result = new HashMap<>();
        rulesLoop:
        for (RuleSettings rs : ruleSet.getRules()){
            // A rule is skipped if its start date is in the future or its end date is in the past;
            // a null bound leaves that side open.
            if ((rs.getPeriodBegin() != null && rs.getPeriodBegin().after(new Date())) ||
                    (rs.getPeriodEnd()!= null && rs.getPeriodEnd().before(new Date())))
                continue;
            // Stays null unless a carrier restriction is met. If several are met, the last one
            // wins.
            List<String> carrierCodes = null;
            for (RuleRestriction rr : rs.getRestrictions()){
                if (rr.getProperty()== Properties.GDS_NAME) {
                    // A failed GDS name or GDS account restriction skips the whole rule, not just
                    // this restriction.
                    if (!rr.getProperty().match((GdsNamePropertiesProvider) () -> gdsAccountCtr.getEntity().getGds().name(), rr.getCondition(), rr.getValue()))
                        continue rulesLoop;
                } else if (rr.getProperty() == com.evtavan.xtrip.common.gds.rules.Properties.GDS_ACCOUNT){
                    // The account restriction is checked against both the account reference and
                    // its GDS name, through this provider.
                    if (!rr.getProperty().match(new GdsPropertiesProvider(){
                        @Override
                        public EntityReference<? extends BaseGdsAccount> getGdsAccount() {
                            return gdsAccountCtr.toReference();
                        }

                        @Override
                        public String getGdsName() {
                            return gdsAccountCtr.getEntity().getGds().name();
                        }
                    }, rr.getCondition(), rr.getValue()))
                        continue rulesLoop;

                } else if (rr.getProperty() == Properties.CARRIERS && (rr.getCondition() == Conditions.INCLUDE || rr.getCondition() == Conditions.CONTAINS_ONLY)){
                    carrierCodes = RulesHelper.toStringCollection(rr.getValue());
                }
            }
            // Codes that resolve to no airline are dropped; computeIfAbsent stores no entry for a
            // null result, so such a code is looked up again each time. If every code fails, the
            // set is empty and the rule adds nothing. It does not fall back to the contract's
            // carriers.
            Set<DictionaryReference<Airline>> carriers = carrierCodes==null? carriersSupplier.get(): carrierCodes.stream()
                    .map(code->airlinesCache.computeIfAbsent(code, DictHelper::findAirlineByAnyCode))
                    .filter(Objects::nonNull)
                    .map(Airline::toReference)
                    .collect(Collectors.toSet());
            // Example: a rule that names two known carriers, with one result whose action matches,
            // adds that result's values to the set of both carriers.
            for (RuleResult rr : rs.getResults()){
                if (rr.getAction()==action) {
                    for (DictionaryReference<Airline> carrier : carriers)
                        result.computeIfAbsent(carrier, k->new HashSet<>()).addAll(RulesHelper.toStringCollection(rr.getValue()));
                }
            }
        }
        return result;
    }

    /**
     * Appends a new portion into the destination. A new key takes the portion's own set; since
     * every set comes from the private getCodes as a HashSet, later addAll calls on it work.
     */
    private static void mergeResults(Map<DictionaryReference<Airline>, Collection<String>> newPortion, Map<DictionaryReference<Airline>, Collection<String>> destination){
        for (Map.Entry<DictionaryReference<Airline>, Collection<String>> newEntry : newPortion.entrySet()){
            if (destination.containsKey(newEntry.getKey()))
                destination.get(newEntry.getKey()).addAll(newEntry.getValue());
            else
                destination.put(newEntry.getKey(), newEntry.getValue());
        }
    }

}
