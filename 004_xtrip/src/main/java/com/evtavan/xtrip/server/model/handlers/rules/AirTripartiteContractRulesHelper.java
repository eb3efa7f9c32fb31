/*
 * Finds the tripartite contracts that match an air product's agency, booking customer, carrier and
 * issue date, runs each contract's rule set against the product through one rule proxy, and copies
 * the outcome onto the product's tripartite contract details. applyTripartiteContracts is the
 * entry point: it calls collectContracts to query the contract index, filter the matches by
 * customer period and sort them, then calls applyRules once per contract. All contracts write into
 * the same AviaTripartiteContractActionSet, which is installed on the proxy before the loop and
 * read back after it. Any failure is logged, added to the product's validation messages and
 * reported as an empty result with hasTripartiteContracts false.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.profile.AviaTripartiteContractVendorData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndex;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.handlers.AviaTripartiteContractActionSet;
import com.evtavan.xtrip.server.model.handlers.ProductCommissionActionSet;
import com.evtavan.xtrip.server.model.handlers.ProductPropertySet;
import com.evtavan.xtrip.server.model.helpers.TripartiteHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds static helpers only; the private constructor keeps it from being instantiated.
 */
final class AirTripartiteContractRulesHelper {
    private static final Logger log = LoggerFactory.getLogger(AirTripartiteContractRulesHelper.class);

    /**
     * Returns commission results split into CLIENT and VENDOR maps, or an empty map with a false
     * flag when the product is void, has opted out, has no matching contract or hits an error. As
     * a side effect it sets the chosen contract, flags, codes and remarks on the product and
     * appends applied-rule records to the booking file.
     */
    static AirTripartiteContractRulesResult applyTripartiteContracts(Product product,
            RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy,
            EntityReference<Organization> agencyRef) {
        // Void products are never priced by tripartite contracts, so they return before any
        // lookup.
        if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            return new AirTripartiteContractRulesResult(Collections.<ContractType, Map<String, RuleResultValue>>emptyMap(), false);
        }

        // The product's own opt-out flag skips the lookup and leaves its tripartite details as
        // they are.
        if (product.getTripartiteContractDetails().isNotApplyTripartiteContracts()) {
            return new AirTripartiteContractRulesResult(Collections.<ContractType, Map<String, RuleResultValue>>emptyMap(), false);
        }

        List<EntityContainer<TripartiteContract>> contracts = null;
        // Throwable is caught, not just Exception, so any failure during the search becomes an
        // ATCRH_SYSTEM_ERROR validation message instead of breaking the caller.
        try {
            contracts = collectContracts(agencyRef, product, proxy);
        } catch (Throwable e) {
            log.error(String.format("failed collecting tripartite contracts for product %s", AirRulesHelper.getProductTitle(product)), e);
            product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATCRH_SYSTEM_ERROR, e));
            return new AirTripartiteContractRulesResult(Collections.<ContractType, Map<String, RuleResultValue>>emptyMap(), false);
        }

        // collectContracts also returns an empty list when agency, customer or carrier is missing,
        // after adding its own validation message, so no further message is needed here.
        if (contracts.isEmpty()) {
            return new AirTripartiteContractRulesResult(Collections.<ContractType, Map<String, RuleResultValue>>emptyMap(), false);
        }

        // Replacing the action set before the loop means every contract's rules write into this
        // one object, which is cast back and read once all contracts have run.
        proxy.setActionSet(new AviaTripartiteContractActionSet(proxy, proxy.getPropertySet()));
        // The list is already sorted, so the first entry is a contract that names the carrier or
        // its alliance directly, if any such contract exists; it becomes the product's reference
        // contract.
        EntityContainer<TripartiteContract> contract = contracts.get(0);
        product.getTripartiteContractDetails().setTripartiteContract(contract.toReference());
        try {
            for (EntityContainer<TripartiteContract> ctr : contracts) {
                log.debug("applying contract " + ctr.toReference());

                List<RuleProxy<?, ?>> proxyList = new ArrayList<>();
                proxyList.add(proxy);

                // Snapshotting the applied rule uids before the run lets the difference below show
                // whether this contract applied anything new.
                Set<String> appliedRulesBefore = new HashSet<>(proxy.getAppliedRules());
                RuleSet rules = applyRules(ctr, proxyList);

                proxy.getTracer().traceLogic(String.format("contract applied: contract = %s", ctr.toReference()));
                Set<String> appliedRulesLocal = new HashSet<>(proxy.getAppliedRules());
                appliedRulesLocal.removeAll(appliedRulesBefore);

                if (!appliedRulesLocal.isEmpty()) {
                    proxy.getTracer().traceLogic(String.format("some rules applied: contract = %s", ctr.toReference()));
                    // The loop goes over every uid the proxy has applied so far and looks each one
                    // up in this contract's rule set; uids not found there are logged as warnings
                    // and skipped.
                    for (String ruleUid : proxy.getAppliedRules()) {
                        RuleSettings rule = CollectionUtil.find(rules.getRules(), ruleUid);
                        if (rule == null) {
                            log.error(String.format("unable to find rule with uid %s in contract %s", ruleUid, ctr));
                            proxy.getTracer().traceWarn(String.format("unable to find rule: contract=%s, uid=%s", ctr.toReference(), ruleUid), null);
                            continue;
                        }

                        // помимо записи в лог, добавляем правило в список применённых правил заявки
                        String logStr = String.format("rule № %s was applied", Integer.toString(rules.getRules().indexOf(rule) + 1));
                        proxy.getTracer().traceLogic(logStr);
                        log.debug(logStr);

                        AppliedRule ruleInfo = new AppliedRule();
                        ruleInfo.setCalculationDate(new Date());
                        ruleInfo.setContract(ctr.toReference());
                        ruleInfo.setProductUid(product.getUid());
                        ruleInfo.setRuleUid(rule.getUid());
                        ruleInfo.setRuleName(rule.getName());
                        ruleInfo.setRuleDescription(rule.getRestrictionsInfo());
                        // Each record is appended to the booking file's applied rules, carrying
                        // the contract, product, rule uid, name and restriction text.
                        product.getReservation().getBookingFile().getAppliedRules().add(ruleInfo);
                    }
                }
            }
        } catch (Throwable e) {
            log.error(String.format("failed applying tripartite contracts for product %s", AirRulesHelper.getProductTitle(product)), e);
            product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATCRH_SYSTEM_ERROR, e));
            return new AirTripartiteContractRulesResult(Collections.<ContractType, Map<String, RuleResultValue>>emptyMap(), false);
        }

        // The cast depends on the action set installed before the loop.
        AviaTripartiteContractActionSet actionSet = (AviaTripartiteContractActionSet) proxy.getActionSet();
        // A null 3D flag from the rules is stored as false.
        boolean issuedUnder3d = Boolean.TRUE.equals(actionSet.getIssuedUnder3d());
        product.getTripartiteContractDetails().setIssuedUnder3d(issuedUnder3d);
        proxy.getTracer().traceLogic("устанавливаем оформлен по 3d в " + issuedUnder3d);
        product.getTripartiteContractDetails().setTourcodeType(actionSet.getCalculationIndicator());
        proxy.getTracer().traceLogic("устанавливаем тип туркода в " + actionSet.getCalculationIndicator());

        product.getTripartiteContractDetails().setPublicFareDiscount(actionSet.getPublicFareDiscount());
        proxy.getTracer().traceLogic("устанавливаем скидку от опубликованного тарифа в " + actionSet.getPublicFareDiscount());
        product.getTripartiteContractDetails().setSubstitutePassengerType(actionSet.getSubstitutePassengerType());
        proxy.getTracer().traceLogic("устанавливаем используемый тип пассажира " + actionSet.getSubstitutePassengerType());
        // The brand substitutions are cleared first so the map ends up equal to the action set's
        // map rather than a merge with earlier values.
        product.getTripartiteContractDetails().getSubstituteBrandIds().clear();
        product.getTripartiteContractDetails().getSubstituteBrandIds().putAll(actionSet.getSubstituteBrandIds());
        proxy.getTracer().traceLogic("устанавливаем заменяемые brand id " + actionSet.getSubstituteBrandIds().entrySet().stream()
                .map(e -> String.join("->", e.getKey(), e.getValue()))
                .collect(Collectors.joining(", ")));

        // Unlike the fields around it, this value is set without a trace entry.
        product.getTripartiteContractDetails().setUsePersonDiscountCard(actionSet.getUsePersonDiscountCard());

        // A blank contract code from the rules keeps whatever code the product already had instead
        // of erasing it.
        if (!TextUtil.isBlank(actionSet.getContractCode())) {
            product.getTripartiteContractDetails().setContractCode(actionSet.getContractCode());
            proxy.getTracer().traceLogic("устанавливаем код договора " + actionSet.getContractCode());
        } else {
            proxy.getTracer().traceLogic("не меняем код договора, так как в контрактах нет данных о коде договора");
        }
        product.getTripartiteContractDetails().setTripartiteContractRemark(actionSet.getTripartiteContractRemark());
        proxy.getTracer().traceLogic("устанавливаем 3D ремарку " + actionSet.getTripartiteContractRemark());

        // Results are split by target type: a result whose target type is FeeProperties goes to
        // CLIENT, and all others, including those with no target, go to VENDOR.
        Map<ContractType, Map<String, RuleResultValue>> result = new HashMap<>();
        for (Map.Entry<String, RuleResultValue> entry : proxy.getActionSet().getResults().entrySet()) {
            RuleResultValue value = entry.getValue();
            ContractType contractType =
                    value.getTarget() != null && FeeProperties.class.equals(value.getTarget().getType()) ? ContractType.CLIENT : ContractType.VENDOR;
            // The inner map for a contract type is created on first use, so a type with no results
            // is absent from the returned map rather than mapped to an empty one.
            Map<String, RuleResultValue> values = result.get(contractType);
            if (values == null) {
                values = new HashMap<>();
                result.put(contractType, values);
            }
            values.put(entry.getKey(), entry.getValue());
        }
        // The flag is true whenever at least one contract was found and processed, even if none of
        // its rules applied.
        return new AirTripartiteContractRulesResult(result, true);
    }

    /**
     * Returns matching contracts, those naming the carrier or its alliance first, then by contract
     * issue date. Agency, customer and carrier must all be present; each missing one adds its own
     * validation message and yields an empty list.
     */
    private static List<EntityContainer<TripartiteContract>> collectContracts(EntityReference<Organization> agencyRef, Product prod,
            RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy) throws Exception {
        List<EntityContainer<TripartiteContract>> result = new ArrayList<>();
        if (agencyRef == null) {
            proxy.getTracer().traceWarn(String.format("no agency defined for product %s, unable to apply tripartite contract", AirRulesHelper.getProductTitle(prod)),
                    null);
            prod.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATCRH_AGENCY_NOT_DEFINED));
            return result;
        }
        if (prod.getReservation().getBookingFile().getCustomerProfile() == null) {
            proxy.getTracer().traceWarn(String.format("no client defined for product %s, unable to apply tripartite contract", AirRulesHelper.getProductTitle(prod)),
                    null);
            prod.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATCRH_CLIENT_NOT_DEFINED));
            return result;
        }
        if (prod.getCarrier() == null) {
            proxy.getTracer().traceWarn(String.format("no carrier defined for product %s, unable to apply tripartite contract", AirRulesHelper.getProductTitle(prod)),
                    null);
            prod.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATCRH_CARRIER_NOT_DEFINED));
            return result;
        }
        // The base query comes from TripartiteHelper for this agency and customer; the airline and
        // date criteria are appended to its criterion list.
        SearchQuery query = TripartiteHelper.initMainQueryForTripartite(agencyRef, prod.getReservation().getBookingFile().getCustomerProfile());
        DictionaryReference<Airline> allAirlinesProfile = ProfileDao.findAllAirlinesProfile();
        Airline carrier = DictionaryCache.get().resolveReference(prod.getCarrier());
        SearchCriterion airlineSearchCriterion;
        // When the carrier resolves in the dictionary and belongs to an alliance, a contract
        // matches if it lists either the carrier code or the alliance code.
        if (carrier != null && carrier.getAlliance() != null) {
            airlineSearchCriterion = SearchCriterion.or(
                    SearchCriterion.contains(TripartiteContractIndex.Property.vendorAirlines.name(), prod.getCarrier().getCode()),
                    SearchCriterion.contains(TripartiteContractIndex.Property.vendorAlliances.name(), carrier.getAlliance().getCode()));
        } else {
            airlineSearchCriterion = SearchCriterion
                    .contains(TripartiteContractIndex.Property.vendorAirlines.name(), prod.getCarrier().getCode());
        }
        // If an all-airlines profile exists, contracts listing that profile's code also match,
        // whatever the carrier.
        if (allAirlinesProfile != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    airlineSearchCriterion,
                    SearchCriterion.contains(TripartiteContractIndex.Property.vendorAirlines.name(), allAirlinesProfile.getCode())));
        } else {
            query.getCriteria().getCriterions().add(airlineSearchCriterion);
        }
        // With no issue date, no date criteria are added and every indexed match is kept without
        // checking customer periods.
        Date date = prod.getIssueDate();
        Date dayEnd = null;
        Date dayStart = null;
        if (date != null) {
            // Example: for an issue time of 14:30, dayStart is 00:00 and dayEnd is the end-of-day
            // time of that same day, so the whole issue day counts.
            dayEnd = MiscUtil.setDayEndTime(date);
            dayStart = MiscUtil.clearTime(date);
            // A contract with no first start date, or one starting no later than the end of the
            // issue day, passes this criterion.
            query.getCriteria().getCriterions().add(
                    SearchCriterion.or(
                            SearchCriterion.eq(TripartiteContractIndex.Property.firstStartDate.name(), null),
                            SearchCriterion.le(TripartiteContractIndex.Property.firstStartDate.name(), dayEnd)));
            // A contract with no last end date, or one ending no earlier than the start of the
            // issue day, passes this criterion.
            query.getCriteria().getCriterions().add(
                    SearchCriterion.or(
                            SearchCriterion.eq(TripartiteContractIndex.Property.lastEndDate.name(), null),
                            SearchCriterion.ge(TripartiteContractIndex.Property.lastEndDate.name(), dayStart)));
        }
        List<TripartiteContractIndex> indexes = EntityStorage.get().search(TripartiteContractIndex.class, query).getData();
        outer:
        for (TripartiteContractIndex index : indexes) {
            EntityContainer<TripartiteContract> ctr = EntityStorage.get().resolve(index.getSource());
            if (date != null) {
                // If the booking customer has its own entry in the contract, that entry's period
                // alone decides, and the contract is not checked again.
                for (TripartiteContractCustomerInfo info : ctr.getEntity().getCustomers()) {
                    if (prod.getReservation().getBookingFile().getCustomerProfile().equals(info.getCustomer())) {
                        if (isAppropriateDate(info, dayStart, dayEnd)) {
                            result.add(EntityStorage.get().resolve(index.getSource()));
                        }
                        continue outer;
                    }
                }
                // Otherwise only the contract's first customer entry is checked; a contract with
                // no customer entries is dropped.
                Iterator<TripartiteContractCustomerInfo> iterator = ctr.getEntity().getCustomers().iterator();
                if (iterator.hasNext()) {
                    TripartiteContractCustomerInfo info = iterator.next();
                    if (isAppropriateDate(info, dayStart, dayEnd)) {
                        result.add(EntityStorage.get().resolve(index.getSource()));
                    }
                }
            } else {
                result.add(EntityStorage.get().resolve(index.getSource()));
            }
        }
        // Sorting puts direct carrier or alliance matches before the rest, then orders ties by the
        // contract issue date found by TripartiteHelper.
        Collections.sort(result, new Comparator<EntityContainer<TripartiteContract>>() {
            @Override
            public int compare(EntityContainer<TripartiteContract> o1, EntityContainer<TripartiteContract> o2) {
                int c = Integer.compare(getOrder(o1), getOrder(o2));
                return c != 0 ? c : MiscUtil.compare(
                        TripartiteHelper.findContractIssueDate(o1),
                        TripartiteHelper.findContractIssueDate(o2),
                        false);
            }

            // Returns 0 when the contract's vendor airlines include the product's carrier code, or
            // its alliances include the carrier's alliance code, and 1 otherwise, such as a
            // contract matched only through the all-airlines profile.
            private int getOrder(EntityContainer<TripartiteContract> o) {
                AviaTripartiteContractVendorData data = o.getEntity().getAviaVendorData();
                if (!data.getAirlines().stream()
                        .anyMatch(a -> Objects.equals(prod.getCarrier().getCode(), a.getCode()))
                        && (carrier == null
                        || carrier.getAlliance() == null
                        || !data.getAlliances().stream()
                        .anyMatch(a -> Objects.equals(carrier.getAlliance().getCode(), a.getCode())))) {
                    return 1;
                }
                return 0;
            }
        });
        return result;
    }

    /**
     * Checks that a customer entry's period overlaps the issue day, with both ends inclusive and a
     * null end treated as open. Example: a start at 09:00 on the issue day is not after dayEnd, so
     * it passes.
     */
    private static boolean isAppropriateDate(TripartiteContractCustomerInfo info, Date dayStart, Date dayEnd) {
        if (info.getStartDate() != null && info.getStartDate().after(dayEnd)) {
            return false;
        } else if (info.getEndDate() != null && info.getEndDate().before(dayStart)) {
            return false;
        }
        return true;
    }

    /**
     * Runs the contract's rule set over the given proxies, logs how long it took and returns that
     * same rule set so the caller can look up the uids of rules that fired.
     */
    private static RuleSet applyRules(
            EntityContainer<TripartiteContract> contract, List<RuleProxy<?, ?>> proxyList) throws Exception {
        RuleSet result = contract.getEntity().getRuleSet();
        long start = System.currentTimeMillis();
        RuleEngine.applyRules(proxyList, result);
        // The timing message reads the product from the first proxy's property set, so the list
        // must start with a proxy whose property set is a ProductPropertySet, as the caller
        // ensures.
        MiscUtil.logTiming(start, String.format(
                "contract %s applied to the product %s",
                contract.toReference(),
                HandlersRegistry.get().findProductHandler(Product.class)
                        .generateShortProductName(((ProductPropertySet) proxyList.get(0).getPropertySet()).getProduct())));
        return result;
    }

    private AirTripartiteContractRulesHelper() {
    }

    /**
     * Result passed back to the caller: commission rule results grouped by contract type, plus
     * whether any contract was found and applied without error.
     */
    static class AirTripartiteContractRulesResult {

        /**
         * Keyed by CLIENT or VENDOR; the early-return paths place an immutable empty map here.
         */
        final Map<ContractType, Map<String, RuleResultValue>> commissions;
        /**
         * False on every early return and on error, true only after the full apply path completes.
         */
        final boolean hasTripartiteContracts;

        AirTripartiteContractRulesResult(Map<ContractType, Map<String, RuleResultValue>> commissionsValue, boolean hasTripartiteContractsValue) {
            this.commissions = commissionsValue;
            this.hasTripartiteContracts = hasTripartiteContractsValue;
        }
    }
}
