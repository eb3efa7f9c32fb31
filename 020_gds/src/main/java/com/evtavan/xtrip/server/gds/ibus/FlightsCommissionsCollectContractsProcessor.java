/*
 * Chooses, for each flight in the message context, the commission contracts that apply under each
 * contract relation of the flight's sales chain. It puts that map and the calculation date back
 * into the context. Flights are first grouped by equivalent sales chains, so each group's
 * contracts are searched once. For each relation, new-model contracts and then old-model contracts
 * are looked up and ranked. Each flight then drops contracts whose vendor or supplier does not
 * match it, and where new-model contracts remain, rules or the default flag narrow them to a
 * single contract; tracing can record every step.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.CollectedContractData;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.misc.IrrelevanceTolerantEntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.SalesChainDescription;
import com.evtavan.xtrip.common.model.rules.standard.ContractActions;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ObjectTrace;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightCommissionActionSet;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Processor with no fields of its own; all per-call state lives in local variables, parameters and
 * the MessageContext.
 */
public class FlightsCommissionsCollectContractsProcessor extends BaseProcessor {
    /**
     * Reads the sales context, flights and payment type as mandatory context objects, and the
     * tracing settings and builder as optional ones. Produces CONTRACTS_MAP: for each flight, a
     * map from relation to CollectedContractData in sales-chain relation order. Every relation of
     * the chain gets an entry, possibly with no contracts.
     */
    @SuppressWarnings("unchecked")

    @Override
    public void process(MessageContext ctx) throws Exception {
        GeneralProductHelper.ensureContractRelationsExists();
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        Collection<Flight> flights = (Collection<Flight>) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        PaymentType paymentType = ctx.getMandatoryObject(IBusGdsContextKeys.PAYMENT_TYPE);
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        @SuppressWarnings("unchecked") GdsTracingItemBuilder<Flight> builder =
                (GdsTracingItemBuilder<Flight>) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        // Tracing needs both optional objects plus both flags. When false, the helpers below never
        // touch the builder, so a null builder is tolerated.
        boolean trace = builder != null && gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();
        initBuilderLog(salesContext, builder, trace);
        // One timestamp is the calculation date for every contract search and rule lookup below,
        // and it is published with the result so later steps can use the same date.
        Date now = new Date();
        Map<Flight, Map<EntityReference<ContractRelationDescription>, CollectedContractData>> contractsMap = new HashMap<>();
        // Contracts are collected once per group of flights with equivalent sales chains; the
        // group key is the first such flight's own chain.
        for (Map.Entry<SalesChain, List<Flight>> entry : getSalesChains(flights).entrySet()) {
            SalesChain flightSalesChain = entry.getKey();
            // This result is shared by all flights of the group and is only read below, never
            // changed.
            Map<EntityReference<ContractRelationDescription>, CollectedContractData> collectedContracts
                    = collectContracts(flightSalesChain, now, builder, trace);
            for (Flight flight : entry.getValue()) {
                // Linked map keeps the relation order of collectedContracts, which follows the
                // sales chain description.
                Map<EntityReference<ContractRelationDescription>, CollectedContractData> contracts = new LinkedHashMap<>();
                // The flight's own supplier, used only to screen VENDOR contracts.
                EntityReference<Organization> supplier = GeneralProductHelper.getContractor(flight.getSalesChain(), PredefinedContractorType.SUPPLIER);
                for (Map.Entry<EntityReference<ContractRelationDescription>, CollectedContractData> relationEntry : collectedContracts.entrySet()) {
                    List<EntityContainer<Contract>> filteredContracts = new ArrayList<>();
                    EntityReference<ContractRelationDescription> relationDescriptionRef = relationEntry.getKey();
                    ContractType cType = GeneralProductHelper.getContractType(relationDescriptionRef);
                    for (EntityContainer<Contract> item : relationEntry.getValue().getContractContainers()) {
                        // && binds tighter than ||. A contract is skipped when it names a vendor
                        // other than the flight's blank owner, or, for VENDOR relations only,
                        // names a supplier other than the flight's supplier. A null vendor or
                        // supplier on the contract lets it pass that test.
                        if (item.getEntity().getVendor() != null && !item.getEntity().getVendor().equals(flight.getBlankOwner())
                                || cType == ContractType.VENDOR && item.getEntity().getSupplier()!=null && !item.getEntity().getSupplier().equals(supplier)) {
                            continue;
                        }
                        filteredContracts.add(item);
                    }
                    // Old-model contracts pass through as a whole list. Narrowing to one contract
                    // happens only when at least one new-model contract survived the filter, and
                    // then the old-model ones are discarded.
                    if (CollectionUtil.isNotEmpty(filteredContracts)) {
                        List<EntityContainer<Contract>> containersNewModel = filteredContracts
                                .stream().filter(c -> c.getEntity().isNewModel()).collect(Collectors.toList());
                        if (CollectionUtil.isNotEmpty(containersNewModel)) {
                            filteredContracts = containersNewModel;
                            writeLogAndBuilder("exclude OLD contracts of type %s", builder, trace, flight, cType.toString());
                            EntityContainer<Contract> contract = null;
                            // Passenger types are tried in the order FlightHelper.collectPts
                            // returns them; the first one for which getContract picks a contract
                            // decides this relation.
                            for (DictionaryReference<PassengerType> passengerType : FlightHelper.collectPts(flight)) {
                                contract = getContract(flightSalesChain, relationDescriptionRef, filteredContracts, flight,
                                        passengerType, paymentType, salesContext, now, builder, trace);
                                if (contract != null) {
                                    break;
                                }
                            }
                            if (contract != null) {
                                filteredContracts = Collections.singletonList(contract);
                                writeLogAndBuilder("add contractType: %s, contract %s", builder, trace, flight,
                                        cType.toString(), contract.getEntity().toString());
                            } else {
                                // No single contract could be picked, so the relation keeps no
                                // contracts for this flight rather than several new-model
                                // candidates.
                                filteredContracts = Collections.emptyList();
                            }
                        }
                    }
                    // A fresh CollectedContractData per flight keeps the shared group result
                    // intact, since collectedContracts is reused for every flight of the group.
                    CollectedContractData data = new CollectedContractData();
                    data.setCustomer(relationEntry.getValue().getCustomer());
                    data.setSupplier(relationEntry.getValue().getSupplier());
                    data.getContractContainers().addAll(filteredContracts);
                    contracts.put(relationDescriptionRef, data);
                }
                contractsMap.put(flight, contracts);
            }
        }
        ctx.putObject(IBusGdsContextKeys.CONTRACTS_MAP, contractsMap);
        ctx.putObject(IBusGdsContextKeys.CONTRACTS_MAP_DATE, now);
    }

    /**
     * Builds, for each contract relation listed in the chain's SalesChainDescription, the customer
     * and supplier organizations taken from the chain and the candidate contracts. The
     * all-agencies and all-clients profiles are looked up once and shared by both searches. A
     * relation with no contracts still gets an entry.
     */
    private Map<EntityReference<ContractRelationDescription>, CollectedContractData> collectContracts(SalesChain flightSalesChain, Date date
            , GdsTracingItemBuilder<Flight> builder, boolean trace) {
        SalesChainDescription salesChainDescription = EntityStorage.get().resolve(flightSalesChain.getDescription()).getEntity();
        List<EntityReference<ContractRelationDescription>> contractRelations = salesChainDescription.getContractRelations();
        EntityReference<Organization> allAgenciesProfile = ProfileDao.findAllAgenciesProfile();
        EntityReference<Organization> allClientsProfile = ProfileDao.findAllClientsProfile();
        Map<EntityReference<ContractRelationDescription>, CollectedContractData> result = new LinkedHashMap<>();
        for (EntityReference<ContractRelationDescription> relationDescriptionRef : contractRelations) {
            writeLogAndBuilder("collecting contracts of type %s", builder, trace, relationDescriptionRef.toString());
            EntityContainer<ContractRelationDescription> descr = EntityStorage.get().resolve(relationDescriptionRef);
            // The relation description names the contractor roles; getContractor maps those roles
            // to this chain's organizations.
            EntityReference<Organization> supplier = GeneralProductHelper.getContractor(flightSalesChain, descr.getEntity().getSupplier());
            EntityReference<Organization> customer = GeneralProductHelper.getContractor(flightSalesChain, descr.getEntity().getCustomer());
            ContractType contractType = GeneralProductHelper.getContractType(relationDescriptionRef);
            CollectedContractData data = new CollectedContractData();
            data.setSupplier(supplier);
            data.setCustomer(customer);
            // Order matters: both methods append to the same container list, so new-model
            // contracts always precede old-model ones.
            getNewContracts(data, contractType, date, builder, trace, allAgenciesProfile, allClientsProfile);
            getOldContracts(data, contractType, date, builder, trace, allAgenciesProfile, allClientsProfile);
            result.put(relationDescriptionRef, data);
            if (data.getContractContainers().isEmpty()) {
                writeLogAndBuilder("no contract of type %s was collected", builder, trace, relationDescriptionRef.toString());
            }
        }
        return result;
    }

    /**
     * Searches ContractIndex for current new-model contracts of the relation's type, ranks them
     * and appends the resolved containers to data. VENDOR needs the customer or the all-agencies
     * profile, plus the supplier when known. SUBAGENCY needs both parties, each replaceable by the
     * all-agencies profile. TECHNICAL_PROVIDER needs only the supplier. Any other type needs the
     * customer or all-clients profile and the supplier or all-agencies profile.
     */
    private void getNewContracts(CollectedContractData data, ContractType contractType, Date date, GdsTracingItemBuilder<Flight> builder, boolean trace,
                                 EntityReference<Organization> allAgenciesProfile,
                                 EntityReference<Organization> allClientsProfile) {
        EntityReference<Organization> supplier;
        supplier = data.getSupplier();
        EntityReference<Organization> customer;
        customer = data.getCustomer();
        SearchCriterion typeSpecificCriterion;
        switch (contractType) {
            case VENDOR:
                SearchCriterion hCustCrit = SearchCriterion.eq(ContractIndex.Property.customer.name(), customer);
                if (allAgenciesProfile == null) {
                    typeSpecificCriterion = hCustCrit;
                } else {
                    // The all-agencies alternative lets agency-wide contracts match next to those
                    // made for this customer.
                    typeSpecificCriterion = SearchCriterion.or(new SearchCriterion[]{hCustCrit, SearchCriterion
                            .eq(ContractCustomerIndex.Property.customer.name(), allAgenciesProfile)});
                }
                // The supplier is an extra condition only when the chain has one; otherwise any
                // supplier qualifies.
                if (supplier != null) {
                    typeSpecificCriterion = SearchCriterion.and(new SearchCriterion[]{typeSpecificCriterion, SearchCriterion
                            .eq(ContractIndex.Property.supplier.name(), supplier)});
                }
                break;
            case SUBAGENCY:
                // A subagency contract needs two distinct known parties. Otherwise nothing is
                // added for this relation and no query is built.
                if (customer == null || supplier == null || customer.equals(supplier)) {
                    return;
                }
                if (allAgenciesProfile == null)
                    typeSpecificCriterion = SearchCriterion
                            .and(
                                    SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), customer),
                                    SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), supplier)
                            );
                else
                    typeSpecificCriterion = SearchCriterion.and(
                            SearchCriterion.or(
                                    SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), customer),
                                    SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), allAgenciesProfile)
                            ),
                            SearchCriterion.or(
                                    SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), supplier),
                                    SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), allAgenciesProfile)
                            )
                    );
                break;
            case TECHNICAL_PROVIDER:
                // Only the supplier is matched; the customer plays no part for this type.
                typeSpecificCriterion = SearchCriterion.eq(ContractIndex.Property.supplier.name(), supplier);
                break;
            default:
                hCustCrit = SearchCriterion.eq(ContractIndex.Property.customer.name(), customer);
                if (allClientsProfile != null) {
                    hCustCrit = SearchCriterion.or(hCustCrit,
                            SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), allClientsProfile));
                }
                SearchCriterion hSuppCrit = SearchCriterion.eq(ContractIndex.Property.supplier.name(), supplier);
                if (allAgenciesProfile != null) {
                    hSuppCrit = SearchCriterion.or(hSuppCrit,
                            SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), allAgenciesProfile));
                }
                typeSpecificCriterion = SearchCriterion.and(hCustCrit, hSuppCrit);
        }
        SearchQuery query = new SearchQuery();
        // Restricts to new-model contracts; getOldContracts runs the complementary query for false
        // or null.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.newModel.name(), true));
        query.getCriteria().getCriterions().add(typeSpecificCriterion);
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.contractType.name(), contractType));
        // Only contracts with neither a provider nor a transfer provider set are eligible here.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.provider.name(), null));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.transferProvider.name(), null));
        //Среди контрактов, подходящих по критериям выше, находим и выбираем контракты,
        //поле "Время действия договора" которых присвоено "Всегда" или для которых дата расчета находится в диапазоне дат "Время действия договора".
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(ContractIndex.Property.startDate.name(), null),
                SearchCriterion.le(ContractIndex.Property.startDate.name(), MiscUtil.setDayEndTime(date))
        ));
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(ContractIndex.Property.endDate.name(), null),
                SearchCriterion.ge(ContractIndex.Property.endDate.name(), MiscUtil.clearTime(date))
        ));
        List<EntityContainer<Contract>> contracts = new ArrayList<>();
        List<ContractIndex> contractIndexes = new ArrayList<>(
                EntityStorage.get().search(ContractIndex.class, query, IrrelevanceTolerantEntityStorage.IRRELEVANCE_TOLERANT_PARAMS).getData()
        );
        // Ranking: default contracts first, then lower generality index (more specific parties)
        // first, then issue date with MiscUtil.compare's order reversed.
        contractIndexes.sort((o1, o2) -> {
            if (o1.isDefaultContract() != o2.isDefaultContract()) {
                return o1.isDefaultContract() ? -1 : 1;
            }
            int index1 = getIndex(allAgenciesProfile, allClientsProfile, o1);
            int index2 = getIndex(allAgenciesProfile, allClientsProfile, o2);
            if (index1 != index2) {
                return index1 > index2 ? 1 : -1;
            }
            return -MiscUtil.compare(o1.getIssueDate(), o2.getIssueDate(), true);
        });
        // Several index entries may resolve to the same container; the contains check keeps only
        // its first, best-ranked position.
        for (ContractIndex index : contractIndexes) {
            EntityContainer<Contract> ctr = EntityStorage.get().resolve(index.getSource());
            if (!contracts.contains(ctr)) {
                contracts.add(ctr);
                writeLogAndBuilder("found NEW contract %s", builder, trace, ctr.getEntity().toString());
            }
        }
        data.getContractContainers().addAll(contracts);
    }

    /**
     * Generality weight of a contract index: 4 if the supplier is the all-agencies profile, 2 if
     * the customer is the all-agencies profile, 1 if the customer is the all-clients profile.
     * Example: supplier all-agencies and customer all-clients gives 4 + 1 = 5. A contract naming
     * concrete parties gives 0 and sorts ahead of it. A null profile never adds weight.
     */
    private int getIndex(EntityReference<Organization> allAgenciesProfile,
                         EntityReference<Organization> allClientsProfile, ContractIndex o) {
        return ((allAgenciesProfile != null && allAgenciesProfile.equals(o.getSupplier())) ? 4 : 0) +
                ((allAgenciesProfile != null && allAgenciesProfile.equals(o.getCustomer())) ? 2 : 0) +
                ((allClientsProfile != null && allClientsProfile.equals(o.getCustomer())) ? 1 : 0);
    }

    /**
     * Stop predicate for the rule engine: true only when the action set reports isContractSelected
     * as Boolean.TRUE, so null counts as not selected. It casts the proxy's action set to
     * FlightCommissionActionSet.
     */
    private static final Function<RuleProxy, Boolean> IS_CONTRACT_SELECTED_PREDICATE = p -> Boolean.TRUE.equals(((FlightCommissionActionSet) p.getActionSet())
            .isContractSelected());

    /**
     * Picks one contract from a relation's candidates, or returns null. When several candidates
     * include new-model ones, they are narrowed by party match. If more than one remains, each
     * contract's rules run until one marks itself selected. Failing that, candidates are ranked
     * default-first, and the top one is returned only if it stands alone or is the only default.
     * Any other tie yields null and, when tracing, a warning listing the candidates.
     */
    @SuppressWarnings("unchecked")

    public EntityContainer<Contract> getContract(SalesChain flightSalesChain, EntityReference<ContractRelationDescription> relationDescriptionRef,
                                                 Collection<EntityContainer<Contract>> contracts, Flight flight,
                                                 DictionaryReference<PassengerType> passengerType, PaymentType paymentType, SalesContext salesContext,
                                                 Date date, GdsTracingItemBuilder<Flight> builder, boolean proxyTracerEnabled) throws Exception {
        // True when no candidate is new-model. Such lists, and one-element lists, skip the party
        // narrowing.
        boolean isOnlyOldContracts = contracts.stream().noneMatch(ctr -> ctr.getEntity().isNewModel());

        List<EntityContainer<Contract>> filteredContracts = Collections.emptyList();
        if (contracts.size() != 1 && !isOnlyOldContracts) {
            EntityContainer<ContractRelationDescription> descr = EntityStorage.get().resolve(relationDescriptionRef);
            EntityReference<Organization> supplier = GeneralProductHelper.getContractor(flightSalesChain, descr.getEntity().getSupplier());
            EntityReference<Organization> customer = GeneralProductHelper.getContractor(flightSalesChain, descr.getEntity().getCustomer());
            ContractType contractType = GeneralProductHelper.getContractType(relationDescriptionRef);
            EntityReference<Organization> allAgenciesProfile = ProfileDao.findAllAgenciesProfile();
            EntityReference<Organization> allClientsProfile = ProfileDao.findAllClientsProfile();
            // Fallback order, each step used only when the previous gave nothing. First the exact
            // supplier and customer, then all-agencies supplier with the real customer. Then, for
            // CLIENT, the real supplier with the all-clients customer, or for SUBAGENCY the real
            // supplier with the all-agencies customer. Last, all-agencies supplier with
            // all-clients customer for CLIENT, or all-agencies on both sides for SUBAGENCY.
            filteredContracts = contracts.stream().filter(ctr -> MiscUtil.equals(ctr.getEntity().getSupplier(), supplier))
                    .filter(ctr -> MiscUtil.equals(ctr.getEntity().getCustomer(), customer)).collect(Collectors.toList());
            if (filteredContracts.isEmpty() && allAgenciesProfile != null)
                filteredContracts = contracts.stream().filter(ctr -> MiscUtil.equals(ctr.getEntity().getSupplier(), allAgenciesProfile))
                        .filter(ctr -> MiscUtil.equals(ctr.getEntity().getCustomer(), customer)).collect(Collectors.toList());

            if (filteredContracts.isEmpty()) {
                if (contractType.equals(ContractType.CLIENT) && allClientsProfile != null)
                    filteredContracts = contracts.stream().filter(ctr -> MiscUtil.equals(ctr.getEntity().getSupplier(), supplier))
                            .filter(ctr -> MiscUtil.equals(ctr.getEntity().getCustomer(), allClientsProfile)).collect(Collectors.toList());
                else if (contractType.equals(ContractType.SUBAGENCY) && allAgenciesProfile != null)
                    filteredContracts = contracts.stream().filter(ctr -> MiscUtil.equals(ctr.getEntity().getSupplier(), supplier))
                            .filter(ctr -> MiscUtil.equals(ctr.getEntity().getCustomer(), allAgenciesProfile)).collect(Collectors.toList());
            }

            if (filteredContracts.isEmpty()) {
                if (contractType.equals(ContractType.CLIENT) && allAgenciesProfile != null && allClientsProfile != null)
                    filteredContracts = contracts.stream().filter(ctr -> MiscUtil.equals(ctr.getEntity().getSupplier(), allAgenciesProfile))
                            .filter(ctr -> MiscUtil.equals(ctr.getEntity().getCustomer(), allClientsProfile)).collect(Collectors.toList());
                else if (contractType.equals(ContractType.SUBAGENCY) && allAgenciesProfile != null)
                    filteredContracts = contracts.stream().filter(ctr -> MiscUtil.equals(ctr.getEntity().getSupplier(), allAgenciesProfile))
                            .filter(ctr -> MiscUtil.equals(ctr.getEntity().getCustomer(), allAgenciesProfile)).collect(Collectors.toList());
            }
            // No step matched, so every candidate goes on to rule evaluation rather than none.
            if (filteredContracts.isEmpty())
                filteredContracts = new ArrayList<>(contracts);

        } else {
            filteredContracts = new ArrayList<>(contracts);
        }

        // Rules run only when a choice is still needed; a single candidate falls through to the
        // ranking below and is returned there.
        if (filteredContracts.size() > 1) {
            RuleProxy<FlightPropertySet, FlightCommissionActionSet> proxy = createProxy(flight, passengerType, paymentType, salesContext, proxyTracerEnabled);
            // The proxy is tagged with the VENDOR contract type whatever the relation's type, and
            // only the CONTRACT rule category is requested.
            proxy.setContractType(ContractType.VENDOR.name());
            proxy.setStopPredicate(IS_CONTRACT_SELECTED_PREDICATE);
            proxy.getDesiredRuleCategories().add(ContractActions.CONTRACT.getRuleCategoryValue(null, null));
            for (EntityContainer<Contract> contract : filteredContracts) {
                // A new action set per contract stops a selection flag set while evaluating one
                // contract from carrying over to the next.
                proxy.setActionSet(new FlightCommissionActionSet(proxy, proxy.getPropertySet(), passengerType));
                // Rule containers are taken as of the calculation date, or the current time when
                // none is given.
                List<EntityContainer<? extends BaseRulesContainer>> rules = ProfileHelper.getRuleContainers(contract, date != null ? date : new Date());
                for (EntityContainer<? extends BaseRulesContainer> rulesContainer : rules) {
                    RuleSet ruleSet = ProfileHelper.getRuleSet(rulesContainer);
                    if (ruleSet == null) {
                        continue;
                    }
                    RuleEngine.applyRules(Collections.singletonList(proxy), ruleSet);
                    // The first contract whose rules set the flag wins; candidates after it are
                    // not evaluated.
                    if (Boolean.TRUE.equals(proxy.getActionSet().isContractSelected())) {
                        return contract;
                    }
                }
            }
        }

        // Same ranking as for new contracts minus the generality step: default contracts first,
        // then issue date with MiscUtil.compare's order reversed.
        List<EntityContainer<Contract>> sortedByDefaultContracts = filteredContracts.stream().sorted((o1, o2) -> {
            if (o1.getEntity().isDefaultContract() != o2.getEntity().isDefaultContract()) {
                return o1.getEntity().isDefaultContract() ? -1 : 1;
            }
            return -MiscUtil.compare(o1.getEntity().getIssueDate(), o2.getEntity().getIssueDate(), true);
        }).collect(Collectors.toList());

        // An empty candidate list returns null without tracing.
        if (!sortedByDefaultContracts.isEmpty()) {
            EntityContainer<Contract> contract = sortedByDefaultContracts.get(0);
            // Decisive only with one candidate or exactly one default. For example, with [default,
            // non-default] the first is returned, but with [default, default] or [non-default,
            // non-default] nothing is chosen.
            if (sortedByDefaultContracts.size() == 1 || (contract.getEntity().isDefaultContract() && !sortedByDefaultContracts.get(1).getEntity().isDefaultContract())) {
                return contract;
            }
            // The builder is dereferenced here only when tracing is on, matching how process
            // derives the flag.
            if (proxyTracerEnabled) {
                List<Contract> entities = sortedByDefaultContracts.stream().map(EntityContainer::getEntity).collect(Collectors.toList());
                builder.traceFlightLogic(flight, MessageType.MESSAGE, "found contracts: " + entities);

                StringBuilder msg = new StringBuilder("contract not selected, ");
                // The warning either names all competing default contracts or states that none of
                // them is default.
                if (contract.getEntity().isDefaultContract() && sortedByDefaultContracts.get(1).getEntity().isDefaultContract()) {
                    String nameContracts = entities.stream()
                            .filter(Contract::isDefaultContract)
                            .map(Contract::getName)
                            .collect(Collectors.joining(", "));
                    msg.append("there are many main contracts: ").append(nameContracts);
                } else if (!contract.getEntity().isDefaultContract() && !sortedByDefaultContracts.get(1).getEntity().isDefaultContract()) {
                    msg.append("all contracts are not main");
                }

                builder.traceFlightLogic(flight, MessageType.WARNING, msg.toString());
            }
        }
        return null;
    }


    /**
     * Builds a rule proxy targeting product commission for one flight and passenger type, with its
     * tracer disabled unless tracing was requested. The property set is created from the flight,
     * passenger type, payment type and sales context and is linked back to the proxy. The proxy
     * date is the current time, not the calculation date.
     */
    protected RuleProxy<FlightPropertySet, FlightCommissionActionSet> createProxy(Flight flight, DictionaryReference<PassengerType> passengerType,
                                                                                  PaymentType paymentType, SalesContext ctx, boolean proxyTracerEnabled) {
        RuleProxy<FlightPropertySet, FlightCommissionActionSet> result = new RuleProxy<FlightPropertySet, FlightCommissionActionSet>();
        result.getTracer().setDisabled(!proxyTracerEnabled);
        result.setProxyType(Targets.PRODUCT_COMMISSION.getId());
        result.setProxyDate(new Date());
        result.setPropertySet(FlightPropertySet.create(flight, passengerType, paymentType, null, result, ctx));
        return result;
    }

    /**
     * Old-model counterpart of getNewContracts. It searches ContractCustomerIndex for contracts
     * whose newModel flag is false or null and appends them after the new ones. Unlike the new
     * search, VENDOR does not restrict the supplier, TECHNICAL_PROVIDER goes through the default
     * customer-and-supplier branch, and provider fields are not checked. SUBAGENCY still needs two
     * distinct known parties.
     */
    private void getOldContracts(CollectedContractData data, ContractType contractType, Date date, GdsTracingItemBuilder<Flight> builder, boolean trace, EntityReference<Organization> allAgenciesProfile, EntityReference<Organization> allClientsProfile) {
        EntityReference<Organization> supplier;
        supplier = data.getSupplier();
        EntityReference<Organization> customer;
        customer = data.getCustomer();

        data.setSupplier(supplier);
        data.setCustomer(customer);

        SearchCriterion typeSpecificCriterion;
        switch (contractType) {
            case VENDOR:
                SearchCriterion hCustCrit = SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), customer);
                if (allAgenciesProfile == null) {
                    typeSpecificCriterion = hCustCrit;
                } else {
                    typeSpecificCriterion = SearchCriterion.or(new SearchCriterion[]{hCustCrit, SearchCriterion
                            .eq(ContractCustomerIndex.Property.customer.name(), allAgenciesProfile)});
                }
                break;
            case SUBAGENCY:
                if (customer == null || supplier == null || customer.equals(supplier)) {
                    return;
                }
                if (allAgenciesProfile == null)
                    typeSpecificCriterion = SearchCriterion
                            .and(
                                    SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), customer),
                                    SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), supplier)
                            );
                else
                    typeSpecificCriterion = SearchCriterion.and(
                            SearchCriterion.or(
                                    SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), customer),
                                    SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), allAgenciesProfile)
                            ),
                            SearchCriterion.or(
                                    SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), supplier),
                                    SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), allAgenciesProfile)
                            )
                    );
                break;
            default:
                hCustCrit = SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), customer);
                if (allClientsProfile != null) {
                    hCustCrit = SearchCriterion.or(hCustCrit,
                            SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), allClientsProfile));
                }
                SearchCriterion hSuppCrit = SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), supplier);
                if (allAgenciesProfile != null) {
                    hSuppCrit = SearchCriterion.or(hSuppCrit,
                            SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), allAgenciesProfile));
                }
                typeSpecificCriterion = SearchCriterion.and(hCustCrit, hSuppCrit);
        }

        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(
                SearchCriterion.or(
                        SearchCriterion.eq(ContractCustomerIndex.Property.newModel.name(), false),
                        SearchCriterion.eq(ContractCustomerIndex.Property.newModel.name(), null)
                )
        );
        query.getCriteria().getCriterions().add(typeSpecificCriterion);
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.contractType.name(), contractType));
        //Среди контрактов, подходящих по критериям выше, находим и выбираем контракты,
        //поле "Время действия договора" которых присвоено "Всегда" или для которых дата расчета находится в диапазоне дат "Время действия договора".
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(ContractCustomerIndex.Property.startDate.name(), null),
                SearchCriterion.le(ContractCustomerIndex.Property.startDate.name(), MiscUtil.setDayEndTime(date))
        ));
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(ContractCustomerIndex.Property.endDate.name(), null),
                SearchCriterion.ge(ContractCustomerIndex.Property.endDate.name(), MiscUtil.clearTime(date))
        ));
        List<EntityContainer<Contract>> contracts = new ArrayList<>();

        // Each index source is resolved once up front, so the comparator looks containers up
        // instead of resolving on every comparison; equal sources collapse into one map entry.
        Map<EntityReference<Contract>, EntityContainer<Contract>> contractsMap = new HashMap<>();

        List<ContractCustomerIndex> contractIndexes = new ArrayList<>(
                EntityStorage.get().search(ContractCustomerIndex.class, query, IrrelevanceTolerantEntityStorage.IRRELEVANCE_TOLERANT_PARAMS).getData());

        for (ContractCustomerIndex item : contractIndexes) {
            contractsMap.put(item.getSource(), EntityStorage.get().resolve(item.getSource()));
        }

        // Ranking: entries without a container go last, then higher contract priority first, lower
        // generality index first, non-typical before typical, and issue date with
        // MiscUtil.compare's order reversed. Example: priorities 5 and 3 put the 5 first
        // regardless of generality.
        contractIndexes.sort(new Comparator<ContractCustomerIndex>() {
            @Override
            public int compare(ContractCustomerIndex o1, ContractCustomerIndex o2) {
                EntityContainer<Contract> ctr1 = contractsMap.get(o1.getSource());
                EntityContainer<Contract> ctr2 = contractsMap.get(o2.getSource());
                if(ctr1 == null)
                    return ctr2 == null ? 0 : 1;
                else if(ctr2 == null)
                    return -1;
                if (ctr1.getEntity().getPriority() != ctr2.getEntity().getPriority()) {
                    return ctr1.getEntity().getPriority() > ctr2.getEntity().getPriority() ? -1 : 1;
                }
                int index1 = getGeneralityIndex(o1);
                int index2 = getGeneralityIndex(o2);
                if (index1 != index2) {
                    return index1 > index2 ? 1 : -1;
                }
                if(ctr1.getEntity().isTypicalContract() != ctr2.getEntity().isTypicalContract())
                    return ctr1.getEntity().isTypicalContract() ? 1 :-1;
                return -MiscUtil.compare(o1.getIssueDate(), o2.getIssueDate(), true);
            }

            // Same 4, 2, 1 weighting as getIndex, applied to a ContractCustomerIndex.
            private int getGeneralityIndex(ContractCustomerIndex o1) {
                return ((allAgenciesProfile != null && allAgenciesProfile.equals(o1.getSupplier())) ? 4 : 0) +
                        ((allAgenciesProfile != null && allAgenciesProfile.equals(o1.getCustomer())) ? 2 : 0) +
                        ((allClientsProfile != null && allClientsProfile.equals(o1.getCustomer())) ? 1 : 0);
            }
        });
        // Entries without a container are skipped, and duplicates are dropped so each contract
        // keeps its best-ranked place.
        for (ContractCustomerIndex index : contractIndexes) {
            EntityContainer<Contract> ctr = contractsMap.get(index.getSource());
            if (ctr != null && !contracts.contains(ctr)) {
                contracts.add(ctr);
                writeLogAndBuilder("added OLD contract %s", builder, trace, ctr.getEntity().toString());
            }
        }
        data.getContractContainers().addAll(contracts);
    }

    /**
     * Groups flights whose sales chains are equivalent per equalsSalesChains, using a linear scan
     * over the keys found so far. The first flight of each group supplies the key chain. Flights
     * keep their input order within a group, while group order follows the HashMap.
     */
    private Map<SalesChain, List<Flight>> getSalesChains(Collection<Flight> flights) {
        Map<SalesChain, List<Flight>> result = new HashMap<>();
        for (Flight flight : flights) {
            SalesChain salesChain = null;
            for (SalesChain sc : result.keySet()) {
                if (equalsSalesChains(sc, flight.getSalesChain())) {
                    salesChain = sc;
                    break;
                }
            }
            if (salesChain != null) {
                result.get(salesChain).add(flight);
            } else {
                salesChain = flight.getSalesChain();
                List<Flight> scFlights = new ArrayList<>();
                scFlights.add(flight);
                result.put(salesChain, scFlights);
            }
        }
        return result;
    }

    /**
     * Two chains are equivalent when both exist, share the same description and have equally many
     * contractors. Every contractor of sc1 must also have one in sc2 with the same organization
     * and description; contractor order does not matter.
     */
    private boolean equalsSalesChains(SalesChain sc1, SalesChain sc2) {
        if (sc1 == null || sc2 == null) {
            return false;
        }
        if (!sc1.getDescription().equals(sc2.getDescription())) {
            return false;
        }
        if (sc1.getContractors().size() != sc2.getContractors().size()) {
            return false;
        }
        for (Contractor c1 : sc1.getContractors()) {
            boolean found = false;
            for (Contractor c2 : sc2.getContractors()) {
                if (MiscUtil.equals(c1.getContractor(), c2.getContractor())) {
                    if (MiscUtil.equals(c1.getDescription(), c2.getDescription())) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * When tracing, dumps the sales context with ObjectTrace as a global trace message. Any
     * IOException from the dump propagates out of process.
     */
    private static void initBuilderLog(SalesContext salesContext, GdsTracingItemBuilder<Flight> builder, boolean trace) throws IOException {
        if (trace) {
            StringBuilder sb = new StringBuilder();
            ObjectTrace.trace(sb, salesContext);
            String msg = writeBuilder("calculating commissions for sales context\r\n%s", builder, trace, null, sb.toString());
            builder.traceGlobalLogic(MessageType.MESSAGE, msg);
        }
    }

    /**
     * Variant without a flight: the message goes to the global trace.
     */
    private void writeLogAndBuilder(String format, GdsTracingItemBuilder<Flight> builder, boolean trace, String... args) {
        writeLogAndBuilder(format, builder, trace, null, args);
    }

    /**
     * Always formats the message and passes it to the inherited log at debug level; the builder
     * receives it only when tracing.
     */
    private void writeLogAndBuilder(String format, GdsTracingItemBuilder<Flight> builder, boolean trace, Flight flight, String... args) {
        log.debug(writeBuilder(format, builder, trace, flight, args));
    }

    /**
     * Formats args into format. When tracing, it sends the text to the flight's trace if a flight
     * is given, or to the global trace otherwise. Returns the text for logging.
     */
    private static String writeBuilder(String format, GdsTracingItemBuilder<Flight> builder, boolean trace, Flight flight, String... args) {
        String msg = String.format(format, Arrays.stream(args).toArray());
        if (trace) {
            if (flight == null) {
                builder.traceGlobalLogic(MessageType.MESSAGE, msg);
            } else {
                builder.traceFlightLogic(flight, MessageType.MESSAGE, msg);
            }
        }
        return msg;
    }
}
