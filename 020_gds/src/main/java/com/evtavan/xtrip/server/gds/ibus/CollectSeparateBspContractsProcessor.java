/*
 * For each flight, finds a supplier whose active vendor contract with the flight's customer is
 * marked to use a separate BSP contract. It then looks up that supplier's own active vendor
 * contracts with BSP and publishes them per flight under SEPARATE_BSP_CONTRACTS_MAP. The work runs
 * in three passes: map flights to suppliers, search BSP contracts once per supplier, then join the
 * two by flight. The result map goes into the context before any work, so later steps find an
 * empty map whenever no supplier or BSP profile is found.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.CollectedContractData;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * collects separate BSP contracts
 */
public class CollectSeparateBspContractsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Map<Flight, Map<EntityReference<ContractRelationDescription>, CollectedContractData>> contractsMap = ctx.getMandatoryObject(IBusGdsContextKeys.CONTRACTS_MAP);
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        GdsTracingItemBuilder<Flight> builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        // Tracing needs both the builder and the settings present; if either is missing, tracing
        // is simply off.
        boolean trace = builder != null && gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();
        // suppliersMap groups flights under one supplier so that BSP contracts are searched once
        // per supplier; reversedSupplierMaps maps each flight back to its supplier for the final
        // join.
        Map<EntityReference<Organization>, List<Flight>> suppliersMap = new HashMap<>();
        Map<Flight,EntityReference<Organization>> reversedSupplierMaps = new HashMap<>();
        // One timestamp serves every contract date check in the first pass.
        Date now = new Date();
        Map<Flight, CollectedContractData> result = new HashMap<>();
        ctx.putObject(IBusGdsContextKeys.SEPARATE_BSP_CONTRACTS_MAP, result);
        //собираем данные по поставщикам
        outer:
        for (Map.Entry<Flight, Map<EntityReference<ContractRelationDescription>, CollectedContractData>> entry : contractsMap.entrySet()) {
            Flight flight = entry.getKey();
            for (Map.Entry<EntityReference<ContractRelationDescription>, CollectedContractData> contractEntry : entry.getValue().entrySet()) {
                //если есть VENDOR-договор
                if (GeneralProductHelper.getContractType(contractEntry.getKey()) == ContractType.VENDOR) {
                    CollectedContractData contractData= contractEntry.getValue();
                    for (EntityContainer<Contract> contractCtr : contractData.getContractContainers()) {
                        Contract contract = contractCtr.getEntity();
                        // New-model contracts carry the customer, validity dates and separate-BSP
                        // flag themselves; older contracts hold these per customer in
                        // ContractCustomerInfo entries, which are scanned instead. In both cases
                        // the customer must equal the one collected for this entry, and now must
                        // fall inside the validity range.
                        if (contract.isNewModel()){
                            if (MiscUtil.equals(contractData.getCustomer(), contract.getCustomer())
                                    && MiscUtil.isBetween(contract.getStartDate(), contract.getEndDate(), now)
                                    && contract.isUseSeparateBSPContract()) {
                                EntityReference<Organization> supplier= contractCtr.getEntity().getSupplier();
                                List<Flight>flights=suppliersMap.computeIfAbsent(supplier,k->new ArrayList<>());
                                flights.add(flight);
                                reversedSupplierMaps.put(flight,supplier);
                                continue outer;
                            }

                        }else {
                            for (ContractCustomerInfo customerInfo : contractCtr.getEntity().getCustomers()) {
                                if (MiscUtil.equals(contractData.getCustomer(), customerInfo.getCustomer())
                                        && MiscUtil.isBetween(customerInfo.getStartDate(), customerInfo.getEndDate(), now)
                                        && customerInfo.isUseSeparateBSPContract()) {
                                    EntityReference<Organization> supplier = contractCtr.getEntity().getSupplier();
                                    List<Flight> flights = suppliersMap.get(supplier);
                                    if (flights == null) {
                                        flights = new ArrayList<>();
                                        suppliersMap.put(supplier, flights);
                                    }
                                    flights.add(flight);
                                    reversedSupplierMaps.put(flight, supplier);
                                    continue outer;
                                }

                            }
                        }
                    }
                }
            }
        }
        // No flight needs a separate BSP contract, so the empty result already in the context
        // stays as it is.
        if (suppliersMap.isEmpty()) {
            return;
        }
        //находим договоры между каждым поставщиком и BSP
        Map<EntityReference<Organization>, CollectedContractData> bspContracts = new HashMap<>();
        // The BSP organisation is looked up by its profile code; without it nothing can be
        // searched, and the result stays empty.
        EntityContainer<Organization> bspCtr = EntityStorage.get().find(OrganizationIndex.class, OrganizationIndex.Property.code.name(), "BSP");
        if (bspCtr == null) {
            if (trace) {
                builder.traceGlobalLogic(MessageType.WARNING, "не удалось найти профиль BSP");
            }
            return;
        }
        EntityReference<Organization> bspRef = bspCtr.toReference();
        for (EntityReference<Organization> supplier : suppliersMap.keySet()) {
            // A supplier with no BSP contracts is still stored, with an empty container list; the
            // final pass skips it.
            CollectedContractData collectData = collectData(supplier, bspRef);
            if (trace){
                if (collectData.getContractContainers().isEmpty()){
                    builder.traceGlobalLogic(MessageType.WARNING, String.format("для поставщика %s не удалось найти ни одного договора с BSP",supplier));
                }else {
                    builder.traceGlobalLogic(MessageType.MESSAGE, String.format("для поставщика %s найдены договоры с BSP: %s",supplier,
                            collectData.getContractContainers().stream().map(ctr->ctr.getEntity().toString()).collect(Collectors.toList())));
                }
            }
            bspContracts.put(supplier,collectData);
        }
        //составляем итоговый список
        for (Flight flight : contractsMap.keySet()) {
            EntityReference<Organization> supplierRef = reversedSupplierMaps.get(flight);
            CollectedContractData contractData = bspContracts.get(supplierRef);
            if (contractData != null && !contractData.getContractContainers().isEmpty()) {
                result.put(flight, contractData);
            }
        }
    }


    /**
     * Searches the contract index for VENDOR contracts where the supplier is the customer and BSP
     * is both supplier and vendor, valid today, newest issue date first. The start date is
     * compared with the end of today and the end date with the start of today, so a contract
     * starting at any hour today or ending today still matches. Null dates count as open-ended.
     */
    private CollectedContractData collectData(EntityReference<Organization> supplier, EntityReference<Organization> bspRef) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.contractType.name(), ContractType.VENDOR));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), supplier));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), bspRef));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.vendor.name(), bspRef));
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(ContractCustomerIndex.Property.startDate.name(), null),
                SearchCriterion.le(ContractCustomerIndex.Property.startDate.name(), MiscUtil.setDayEndTime(new Date()))));
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(ContractCustomerIndex.Property.endDate.name(), null),
                SearchCriterion.ge(ContractCustomerIndex.Property.endDate.name(), MiscUtil.clearTime(new Date()))));
        query.getCriteria().getOrders().put(ContractCustomerIndex.Property.issueDate.name(), SortOrder.DESC);
        // Only the name property is preferred in the index results; the full contracts are
        // resolved below from each item's source.
        query.getPreferredProperties().add(ContractCustomerIndex.Property.name.name());
        List<ContractCustomerIndex> data = EntityStorage.get().search(ContractCustomerIndex.class, query).getData();
        List<EntityContainer<Contract>> contracts = new ArrayList<>(data.size());
        for (ContractCustomerIndex item: data){
            EntityContainer<Contract> ctr=EntityStorage.get().resolve(item.getSource());
            // Index items whose contract cannot be resolved are dropped rather than kept as nulls.
            if (ctr!=null){
                contracts.add(ctr);
            }
        }
        // The returned data records BSP as supplier and the searched supplier as customer,
        // mirroring the query criteria.
        CollectedContractData result = new CollectedContractData();
        result.setSupplier(bspRef);
        result.setCustomer(supplier);
        result.getContractContainers().addAll(contracts);
        return result;
    }

}
