/*
 * Finds the tripartite contracts that fit a flight's agency, corporate client, carrier and today's
 * date, runs each contract's rules against the flight, and writes the results onto the flight and
 * into commission maps. applyTripartiteContracts is the entry point. It calls collectContracts,
 * which queries the contract index, filters by customer dates and sorts the hits. It then installs
 * a FlightTripartiteContractActionSet on the proxy, applies every contract in order into that one
 * shared action set, and copies the gathered actions into the flight's tripartite details. Any
 * failure is logged, traced and added to the messages collection, and the method returns an empty
 * result instead of throwing.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.TripartiteContractDetails;
import com.evtavan.xtrip.common.model.booking.TripartitePublicFareDiscount;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.misc.IrrelevanceTolerantEntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCalculationIndicatorType;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndex;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.system.MessageType;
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
import com.evtavan.xtrip.server.gds.rules.proxy.FlightCommissionActionSet;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightTripartiteContractActionSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static-only helper: every method is static and the constructor is private, so callers use the
 * class name and never hold an instance.
 */
public class FlightTripartiteContractRulesHelper {
    private static final Logger log = LoggerFactory.getLogger(FlightTripartiteContractRulesHelper.class);

    /**
     * Holds the outcome of applyTripartiteContracts. commissions is keyed first by CLIENT or
     * VENDOR, then by the rule result key. hasTripartiteContracts is true only when at least one
     * contract was found and all contracts were applied without an exception.
     */
    public static class AirTripartiteContractRulesResult {
        public final Map<ContractType, Map<String, RuleResultValue>> commissions;
        public final boolean hasTripartiteContracts;

        AirTripartiteContractRulesResult(Map<ContractType, Map<String, RuleResultValue>> commissionsValue, boolean hasTripartiteContractsValue) {
            this.commissions = commissionsValue;
            this.hasTripartiteContracts = hasTripartiteContractsValue;
        }
    }

    /**
     * Returns true when the customer entry's validity range overlaps the given day; a null start
     * or end leaves that side open. Example: a start of today at 15:00 is not after dayEnd (today
     * 23:59), and a null end date passes, so the result is true. dayStart and dayEnd must be
     * non-null whenever the matching bound is set.
     */
    private static boolean isAppropriateDate(TripartiteContractCustomerInfo info, Date dayStart, Date dayEnd) {
        if (info.getStartDate() != null) {
            if (info.getStartDate().after(dayEnd)) {
                return false;
            }
        }
        if (info.getEndDate() != null) {
            if (info.getEndDate().before(dayStart)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the contract's own rule set through the engine for the given proxies. Rule actions land
     * in each proxy's action set, not in the return value. The RuleSet is returned so the caller
     * can map applied rule uids back to positions in this contract.
     */
    private static RuleSet applyRules(EntityContainer<TripartiteContract> contract, List<RuleProxy<?, ?>> proxyList) throws Exception {
        RuleSet result = contract.getEntity().getRuleSet();
        // Start time for MiscUtil.logTiming, which records how long this one contract took to
        // apply.
        long start = System.currentTimeMillis();
        RuleEngine.applyRules(proxyList, result);
        MiscUtil.logTiming(start, String.format("contract %s applied to the flight", contract.toReference()));
        return result;
    }

    /**
     * Needs a non-null ctx, proxy and messages; builder may be null, and every trace call is
     * guarded for that. The proxy is changed as a side effect: its action set is replaced and
     * stays replaced after return. Flight fields are written only when contracts are found and all
     * of them apply without error.
     */
    public static AirTripartiteContractRulesResult applyTripartiteContracts(Flight flight, SalesContext ctx, RuleProxy<FlightPropertySet, FlightCommissionActionSet> proxy, DictionaryReference<PassengerType> pt, Collection<ValidationMessage> messages, GdsTracingItemBuilder<Flight> builder) {
        // не указываем контракты на mtd
        if (flight.getMtdSettings() != null) {
            if (builder != null) {
                builder.traceFlightLogic(flight, MessageType.MESSAGE, "skipped tripartite contracts for mtd flight");
            }
            // Return before any contract lookup, so an mtd flight keeps its tripartite details and
            // gets hasTripartiteContracts false.
            return new AirTripartiteContractRulesResult(Collections.emptyMap(), false);
        }
        List<EntityContainer<TripartiteContract>> contracts = null;
        // Catches Throwable, so a storage or dictionary failure during lookup becomes an
        // ATCRH_SYSTEM_ERROR message plus an empty result instead of breaking the caller's flight
        // processing.
        try {
            contracts = collectContracts(flight, ctx, proxy, messages, builder);
        } catch (Throwable e) {
            log.error("failed collecting tripartite contracts for flight", e);
            if (builder != null) {
                builder.traceFlightLogic(flight, MessageType.ERROR, String.format("failed collecting contracts: %s", e.toString()));
            }
            messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATCRH_SYSTEM_ERROR, e));
            return new AirTripartiteContractRulesResult(Collections.emptyMap(), false);
        }
        // Empty when agency, client or carrier is missing (collectContracts has already added the
        // matching message) or when no contract matched the query and date checks.
        if (contracts.isEmpty()) {
            if (builder != null) {
                builder.traceFlightLogic(flight, MessageType.MESSAGE, "no tripartite contract found");
            }

            return new AirTripartiteContractRulesResult(Collections.emptyMap(), false);
        }
        // the first contract is stored as the flight's tripartite contract
        final EntityContainer<TripartiteContract> contract = contracts.get(0);
        // Creates the details object on first use. Every later getTripartiteContractDetails() call
        // in this method dereferences it without a null check.
        if (flight.getTripartiteContractDetails() == null) {
            flight.setTripartiteContractDetails(new TripartiteContractDetails());
        }
        flight.getTripartiteContractDetails().setTripartiteContract(contract.toReference());
        // Gives the proxy a tripartite action set built over the same proxy and property set. All
        // contracts in the loop write into this single instance, so actions from later contracts
        // add to those of earlier ones rather than starting fresh.
        proxy.setActionSet(new FlightTripartiteContractActionSet(proxy, proxy.getPropertySet(), pt));
        try {
            for (EntityContainer<TripartiteContract> ctr : contracts) {
                log.debug("applying contract " + ctr.toReference());
                if (builder != null) {
                    builder.traceFlightLogic(flight, MessageType.MESSAGE, String.format("applying tripartite contract %s", ctr.getEntity().toString()));
                }
                List<RuleProxy<?, ?>> proxyList = new ArrayList<>();
                proxyList.add(proxy);
                // Snapshot of the rule uids already applied, so the difference computed below
                // holds only the rules this contract fired. Example: {a,b} before and {a,b,c}
                // after leaves {c}.
                Set<String> appliedRulesBefore = new HashSet<>(proxy.getAppliedRules());
                final RuleSet rules = applyRules(ctr, proxyList);
                if (builder != null) {
                    builder.traceFlightLogic(flight, MessageType.MESSAGE, String.format("contract applied: contract = %s", ctr.toReference()));
                }
                Set<String> appliedRulesLocal = new HashSet<>(proxy.getAppliedRules());
                appliedRulesLocal.removeAll(appliedRulesBefore);
                if (!appliedRulesLocal.isEmpty()) {
                    if (builder != null) {
                        builder.traceFlightLogic(flight, MessageType.MESSAGE, String.format("some rules applied: contract = %s", ctr.toReference()));
                    }
                    // Trace logic
                    for (String ruleUid : appliedRulesLocal) {
                        // Looks the uid up in this contract's rule set only. A uid that is absent
                        // there is reported as a warning and skipped rather than failing the loop.
                        RuleSettings rule = CollectionUtil.find(rules.getRules(), ruleUid);
                        if (rule == null) {
                            log.error(String.format("unable to find rule with uid %s in contract %s", ruleUid, ctr));
                            if (builder != null) {
                                builder.traceFlightLogic(flight, MessageType.WARNING, String.format("unable to find rule with uid %s in contract %s", ruleUid, ctr));
                            }
                            continue;
                        }
                        // Shows the rule's 1-based position within the contract, e.g. indexOf 2 is
                        // logged as "rule № 3".
                        String logStr = String.format("rule № %s was applied", Integer.toString(rules.getRules().indexOf(rule) + 1));
                        log.debug(logStr);
                        if (builder != null) {
                            builder.traceFlightLogic(flight, MessageType.MESSAGE, logStr);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // An error in any contract discards the whole result, including what earlier contracts
            // produced. The contract reference set on the flight's details before the loop is left
            // in place.
            log.error("failed applying tripartite contracts for flight", e);
            if (builder != null) {
                builder.traceFlightLogic(flight, MessageType.ERROR, "failed applying tripartite contracts for flight " + e.toString());
            }
            messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATCRH_SYSTEM_ERROR, e));
            return new AirTripartiteContractRulesResult(Collections.emptyMap(), false);
        }

        // The cast relies on the action set installed before the loop still being on the proxy
        // once rule application has finished.
        FlightTripartiteContractActionSet actionSet = (FlightTripartiteContractActionSet) proxy.getActionSet();
        // When rules supplied several tour codes, only the first one is put on the flight.
        if (!actionSet.getTourCodes().isEmpty()) {
            String tourCode = actionSet.getTourCodes().get(0);
            flight.setTourCode(tourCode);
            if (builder != null) {
                builder.traceFlightLogic(flight, MessageType.MESSAGE, "tour code is set to " + tourCode);
            }
        }
        // Overwrites only when the rules set a value; a null leaves the flight's existing
        // issuedUnder3d untouched.
        Boolean issuedUnder3d = actionSet.getIssuedUnder3d();
        if (issuedUnder3d != null) {
            flight.getTripartiteContractDetails().setIssuedUnder3d(issuedUnder3d);
            if (builder != null) {
                builder.traceFlightLogic(flight, MessageType.MESSAGE, "issued under 3d was set  to " + issuedUnder3d);
            }
        }

        // Unlike issuedUnder3d, the calculation indicator is stored even when it is null.
        TripartiteContractCalculationIndicatorType calculationIndicator = actionSet.getCalculationIndicator();
        flight.getTripartiteContractDetails().setTourcodeType(calculationIndicator);
        if (builder != null) {
            builder.traceFlightLogic(flight, MessageType.MESSAGE, "tour code type is set to " + calculationIndicator);
        }

        // A discount found by the rules is stored on the details. Fares are repriced through
        // FlightSubsidizedContractRulesHelper only when the flight says the discount must be
        // applied.
        TripartitePublicFareDiscount publicFareDiscount = actionSet.getPublicFareDiscount();
        if (publicFareDiscount != null) {
            flight.getTripartiteContractDetails().setPublicFareDiscount(publicFareDiscount);
            if (builder != null) {
                builder.traceFlightLogic(flight, MessageType.MESSAGE, String.format("public fare discount is set to: discount =%s %s, designator = %s ", publicFareDiscount.getValue(), publicFareDiscount.getCurrency(), publicFareDiscount.getTicketDesignator()));
            }
            if (flight.isNeedToApplyPublicFareDiscount()) {
                FlightSubsidizedContractRulesHelper.updateFaresWithDiscount(flight, publicFareDiscount, builder, null);
            }
        } else {
            // Clears a discount left by an earlier run, so the details reflect only this
            // calculation.
            flight.getTripartiteContractDetails().setPublicFareDiscount(null);
            if (builder != null) {
                builder.traceFlightLogic(flight, MessageType.MESSAGE, "public fare discount is set to null");
            }
        }

        // SSRs are appended, not replaced, so running this method twice on the same flight adds
        // the same SSRs again.
        flight.getTripartiteContractDetails().getSsrs().addAll(actionSet.getSsrs());
        if (builder != null) {
            builder.traceFlightLogic(flight, MessageType.MESSAGE, "added ssrs " + actionSet.getSsrs());
        }
        flight.getTripartiteContractDetails().setTripartiteDiscountDocument(actionSet.getTripartiteDiscountDocument());
        if (builder != null) {
            builder.traceFlightLogic(flight, MessageType.MESSAGE, "set discount document " + actionSet.getTripartiteDiscountDocument());
        }

        flight.getTripartiteContractDetails().setSubstitutePassengerType(actionSet.getSubstitutePassengerType());
        if (builder != null) {
            builder.traceFlightLogic(flight, MessageType.MESSAGE, "substitute passenger type was set  to " + actionSet.getSubstitutePassengerType());
        }

        // Clear then putAll replaces the whole brand substitution map. The trace shows each pair
        // as key->value joined by commas, e.g. "A->B, C->D".
        flight.getTripartiteContractDetails().getSubstituteBrandIds().clear();
        flight.getTripartiteContractDetails().getSubstituteBrandIds().putAll(actionSet.getSubstituteBrandIds());
        if (builder != null) {
            builder.traceFlightLogic(flight, MessageType.MESSAGE, "substitute brand ids was set  to " + actionSet.getSubstituteBrandIds().entrySet().stream().map(e -> String.join("->", e.getKey(), e.getValue())).collect(Collectors.joining(", ")));
        }

        // Stored unconditionally, so a null from the action set also replaces any earlier value.
        flight.getTripartiteContractDetails().setUsePersonDiscountCard(actionSet.getUsePersonDiscountCard());
        if (builder != null) {
            builder.traceFlightLogic(flight, MessageType.MESSAGE, "use person discount card was set to " + actionSet.getUsePersonDiscountCard());
        }

        flight.getTripartiteContractDetails().setContractCode(actionSet.getContractCode());
        if (builder != null) {
            builder.traceFlightLogic(flight, MessageType.MESSAGE, "contract code was set  to " + actionSet.getContractCode());
        }

        flight.getTripartiteContractDetails().setTripartiteContractRemark(actionSet.getTripartiteContractRemark());
        if (builder != null) {
            builder.traceFlightLogic(flight, MessageType.MESSAGE, "3D remark was set  to " + actionSet.getTripartiteContractRemark());
        }

        // An accounting code is written only when the rules produced exactly one and the flight
        // has none applied. Example: two codes gives a warning trace "calculating 2 accounting
        // code, skipping update" and leaves the flight unchanged.
        if (!actionSet.getAccountingCodes().isEmpty()) {
            if (actionSet.getAccountingCodes().size() > 1) {
                //недопустимо иметь более одного кода, пропускаем
                if (builder != null) {
                    builder.traceFlightLogic(flight, MessageType.WARNING, String.format("calculating %s accounting code, skipping update", Integer.toString(actionSet.getAccountingCodes().size())));
                }
            } else if (flight.isAccountCodeApplied()) {
                //код уже задан, не перезаписываем
                if (builder != null) {
                    builder.traceFlightLogic(flight, MessageType.MESSAGE, "flight already has accounting code, skipping update");
                }
            } else {
                //код получен по расчету, установим для бронирования
                flight.setAccountCode(actionSet.getAccountingCodes().get(0));
                if (builder != null) {
                    builder.traceFlightLogic(flight, MessageType.MESSAGE, "accounting code was set to " + flight.getAccountCode());
                }
            }
        }

        // Same rule as for accounting codes: a corporate id is set only when exactly one was
        // calculated and the flight has none applied.
        if (!actionSet.getCorporateIds().isEmpty()) {
            if (actionSet.getCorporateIds().size() > 1) {
                //недопустимо иметь более одного кода, пропускаем
                if (builder != null) {
                    builder.traceFlightLogic(flight, MessageType.WARNING, String.format("calculating %s corporate id, skipping update", Integer.toString(actionSet.getCorporateIds().size())));
                }
            } else if (flight.isCorporateIdApplied()) {
                //код уже задан, не перезаписываем
                if (builder != null) {
                    builder.traceFlightLogic(flight, MessageType.MESSAGE, "flight already has corporate id, skipping update");
                }
            } else {
                //код получен по расчету, установим для бронирования
                flight.setCorporateId(actionSet.getCorporateIds().get(0));
                if (builder != null) {
                    builder.traceFlightLogic(flight, MessageType.MESSAGE, "corporate id was set to " + flight.getCorporateId());
                }
            }
        }

        // Splits the accumulated rule results from all applied contracts into CLIENT and VENDOR
        // maps. A contract type with no results gets no inner map at all.
        Map<ContractType, Map<String, RuleResultValue>> result = new HashMap<>();
        for (Map.Entry<String, RuleResultValue> entry : proxy.getActionSet().getResults().entrySet()) {
            RuleResultValue value = entry.getValue();
            // A target of type FeeProperties marks a client-side fee. Any other target type, or a
            // null target, counts as a vendor commission.
            ContractType contractType = value.getTarget() != null && FeeProperties.class.equals(value.getTarget().getType()) ? ContractType.CLIENT : ContractType.VENDOR;
            Map<String, RuleResultValue> values = result.get(contractType);
            if (values == null) {
                values = new HashMap<>();
                result.put(contractType, values);
            }
            if (builder != null) {
                builder.traceFlightLogic(flight, MessageType.MESSAGE, String.format("tripartite commission added: category = %s, type = %s, value = %s %s", entry.getKey(), entry.getValue().getTarget(), Double.toString(entry.getValue().getValue()), entry.getValue().getCurrencyCode()));
            }
            values.put(entry.getKey(), entry.getValue());
        }
        // true here means contracts were found and all of them applied, even when no rule produced
        // a commission and result is empty.
        return new AirTripartiteContractRulesResult(result, true);
    }


    /**
     * Returns an empty list on missing agency, client or carrier, after adding the matching
     * validation message. Otherwise it returns contracts that match the index query and pass the
     * per-customer date check, ordered by issue date. The caller treats element 0 as the flight's
     * contract.
     */
    private static List<EntityContainer<TripartiteContract>> collectContracts(Flight flight, SalesContext ctx, RuleProxy<FlightPropertySet, FlightCommissionActionSet> proxy, Collection<ValidationMessage> messages, GdsTracingItemBuilder<Flight> builder) {
        final List<EntityContainer<TripartiteContract>> result = new ArrayList<>();
        if (ctx.getAgency() == null) {
            String msg = "no agency defined for flight, unable to apply tripartite contract";
            log.warn("no agency defined for flight, unable to apply tripartite contract");
            if (builder != null) {
                builder.traceFlightLogic(flight, MessageType.WARNING, "no agency defined for flight, unable to apply tripartite contract");
            }
            messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATCRH_AGENCY_NOT_DEFINED));
            return result;
        }
        if (ctx.getClient() == null) {
            String msg = "no corporate client defined for flight, unable to apply tripartite contract";
            log.warn("no corporate client defined for flight, unable to apply tripartite contract");
            if (builder != null) {
                builder.traceFlightLogic(flight, MessageType.WARNING, "no corporate client defined for flight, unable to apply tripartite contract");
            }
            messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATCRH_CLIENT_NOT_DEFINED));
            return result;
        }
        final EntityReference<Organization> customer = ctx.getClient();
        if (flight.getCarrier() == null) {
            String msg = "no corporate carrier for flight, unable to apply tripartite contract";
            if (builder != null) {
                builder.traceFlightLogic(flight, MessageType.WARNING, "no corporate carrier for flight, unable to apply tripartite contract");
            }
            // The missing-carrier case is also reported through the proxy's own tracer, unlike the
            // agency and client cases, which go to the class logger.
            proxy.getTracer().traceWarn("no corporate carrier for flight, unable to apply tripartite contract", null);
            messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATCRH_CARRIER_NOT_DEFINED));
            return result;
        }
        // When these shared profiles exist, contracts attached to them match as well as contracts
        // tied to this specific agency or client, as the OR criteria below show.
        EntityReference<Organization> allAgenciesProfile = ProfileDao.findAllAgenciesProfile();
        EntityReference<Organization> allClientsProfile = ProfileDao.findAllClientsProfile();
        SearchQuery query = new SearchQuery();
        if (allAgenciesProfile == null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(TripartiteContractIndex.Property.agency.name(), ctx.getAgency()));
        } else {
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(TripartiteContractIndex.Property.agency.name(), ctx.getAgency()), SearchCriterion.eq(TripartiteContractIndex.Property.agency.name(), allAgenciesProfile)));
        }
        if (allClientsProfile == null) {
            query.getCriteria().getCriterions().add(SearchCriterion.contains(TripartiteContractIndex.Property.customerUids.name(), customer.getUid()));
        } else {
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.contains(TripartiteContractIndex.Property.customerUids.name(), customer.getUid()), SearchCriterion.contains(TripartiteContractIndex.Property.customerUids.name(), allClientsProfile.getUid())));
        }
        // A carrier whose dictionary entry has an alliance also matches contracts listed by
        // alliance code. Otherwise only the airline code is checked.
        Airline carrier = DictionaryCache.get().resolveReference(flight.getCarrier());
        if (carrier != null && carrier.getAlliance() != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.contains(TripartiteContractIndex.Property.vendorAirlines.name(), flight.getCarrier().getCode()), SearchCriterion.contains(TripartiteContractIndex.Property.vendorAlliances.name(), carrier.getAlliance().getCode())));
        } else {
            query.getCriteria().getCriterions().add(SearchCriterion.contains(TripartiteContractIndex.Property.vendorAirlines.name(), flight.getCarrier().getCode()));
        }
        Date date = new Date();
        Date dayEnd = null;
        Date dayStart = null;
        if (date != null) {
            // Day bounds for today: clearTime gives the day's start and setDayEndTime its end. The
            // two criteria keep contracts whose index start is null or not after today's end, and
            // whose index end is null or not before today's start; per-customer dates are checked
            // after the search.
            dayEnd = MiscUtil.setDayEndTime(date);
            dayStart = MiscUtil.clearTime(date);
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(TripartiteContractIndex.Property.firstStartDate.name(), null), SearchCriterion.le(TripartiteContractIndex.Property.firstStartDate.name(), dayEnd)));
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(TripartiteContractIndex.Property.lastEndDate.name(), null), SearchCriterion.ge(TripartiteContractIndex.Property.lastEndDate.name(), dayStart)));
        }
        // Searches the contract index with
        // IrrelevanceTolerantEntityStorage.IRRELEVANCE_TOLERANT_PARAMS; each hit points back to
        // its source contract.
        List<TripartiteContractIndex> indexes = EntityStorage.get().search(TripartiteContractIndex.class, query, IrrelevanceTolerantEntityStorage.IRRELEVANCE_TOLERANT_PARAMS).getData();

        // Label lets the inner customer loop skip straight to the next index entry once the
        // client's own entry has been judged.
        contracts:
        for (TripartiteContractIndex index : indexes) {
            EntityContainer<TripartiteContract> ctr = EntityStorage.get().resolve(index.getSource());
            if (date != null) {
                // When the contract lists the client itself, only that entry's dates decide. If
                // they fail, the contract is dropped without looking at other customer entries.
                for (TripartiteContractCustomerInfo info : ctr.getEntity().getCustomers()) {
                    if (customer.equals(info.getCustomer())) {
                        if (isAppropriateDate(info, dayStart, dayEnd)) {
                            result.add(EntityStorage.get().resolve(index.getSource()));
                        }
                        continue contracts;
                    }
                }
                // When the client has no entry of its own, only the first customer entry's dates
                // are checked because of the break. A contract with no customers is never added.
                for (TripartiteContractCustomerInfo info : ctr.getEntity().getCustomers()) {
                    if (isAppropriateDate(info, dayStart, dayEnd)) {
                        result.add(EntityStorage.get().resolve(index.getSource()));
                    }
                    break;
                }
            } else {
                result.add(EntityStorage.get().resolve(index.getSource()));
            }
        }
        // Orders contracts by each contract's issue date through MiscUtil.compare with its third
        // argument false. This order decides which contract becomes the flight's tripartite
        // contract.
        Collections.sort(result, new Comparator<EntityContainer<TripartiteContract>>() {
            @Override
            public int compare(EntityContainer<TripartiteContract> o1, EntityContainer<TripartiteContract> o2) {
                return MiscUtil.compare(findIssueDate(o1), findIssueDate(o2), false);
            }

            // Uses the first non-null issue date among the contract's customer entries, or null
            // when none has one.
            private Date findIssueDate(EntityContainer<TripartiteContract> o1) {
                for (TripartiteContractCustomerInfo info : o1.getEntity().getCustomers()) {
                    if (info.getIssueDate() != null) {
                        return info.getIssueDate();
                    }
                }
                return null;
            }
        });
        return result;
    }

    /**
     * Private so the class cannot be instantiated.
     */
    private FlightTripartiteContractRulesHelper() {
    }
}
