/*
 * Temporarily puts flights that have separately collected BSP contracts on a sales chain with an
 * extra leading relation, so that code running between before and after sees those contracts, and
 * then merges the resulting BSP commissions back into the supplier relation. before swaps each
 * listed flight's sales chain for one from getNewSalesChain and records the original in
 * ORIGINAL_SALES_CHAINS. It also prepends a cloned contract relation for each passenger type and
 * registers the BSP contract data in CONTRACTS_MAP under the new chain's first relation. after
 * restores the recorded chains, drops each prepended relation and moves its filtered BSP
 * commissions to the front of the relation that follows it.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.model.CollectedContractData;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsCommission;
import com.evtavan.xtrip.common.gds.model.GdsContractRelationData;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECManager;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.cache.EntityCacheManager;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.SalesChainDescription;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class VirtualizeSeparateBspContractsAdvice extends BaseAdvice {
    @Override
    public void before(MessageContext ctx) throws Exception {
        Map<Flight, CollectedContractData> separateContracts = ctx.getMandatoryObject(IBusGdsContextKeys.SEPARATE_BSP_CONTRACTS_MAP);
        Map<Flight, SalesChain> originalSalesChains = new HashMap<>(separateContracts.size());
        // Stored even when there is nothing to virtualize, because after fetches it with
        // getMandatoryObject; with an empty map, after's loop does nothing.
        ctx.putObject(IBusGdsContextKeys.ORIGINAL_SALES_CHAINS, originalSalesChains);
        if (separateContracts.isEmpty()) {
            return;
        }
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        boolean isSaveRulesTraces = (gdsTracingSettings != null) && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();
        GdsTracingItemBuilder<Flight> builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        for (Flight flight : separateContracts.keySet()) {
            CollectedContractData contractData = separateContracts.get(flight);
            // The new chain is built from the original before setSalesChain replaces it, and the
            // original is recorded for after to put back.
            SalesChain newSalesChain = getNewSalesChain(flight.getSalesChain(), flight.getBlankOwner());
            EntityContainer<SalesChainDescription> newSalesChainDescrCtr = EntityStorage.get().resolve(newSalesChain.getDescription());
            originalSalesChains.put(flight, flight.getSalesChain());
            flight.setSalesChain(newSalesChain);
            // virtualize contract relation
            if (flight.getContractRelations() != null) {
                for (List<GdsContractRelationData> relations : flight.getContractRelations().values()) {
                    // For each passenger type, a deep clone of the first relation is given the new
                    // chain's first relation as description and inserted at index 0. after removes
                    // exactly that index, so each list must hold at least one relation here or
                    // get(0) throws.
                    GdsContractRelationData relation = XCloneHelper.clone(relations.get(0), true);
                    relation.setDescription(newSalesChainDescrCtr.getEntity().getContractRelations().get(0));
                    relations.add(0, relation);
                }
            }
            // add contracts to results
            Map<Flight, Map<EntityReference<ContractRelationDescription>, CollectedContractData>> contractsMap = ctx.getMandatoryObject(IBusGdsContextKeys.CONTRACTS_MAP);
            // contractsMap must already hold an inner map for this flight; the BSP contract data
            // is keyed by the new chain's first relation reference.
            Map<EntityReference<ContractRelationDescription>, CollectedContractData> flightContractsMap = contractsMap.get(flight);
            flightContractsMap.put(newSalesChainDescrCtr.getEntity().getContractRelations().get(0), contractData);

            if (isSaveRulesTraces) {
                builder.traceFlightLogic(flight, MessageType.MESSAGE, String.format("добавлены договоры с BSP: %s", contractData.getContractContainers().stream().map(ctr -> ctr.getEntity().toString()).collect(Collectors.toList())));
            }
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        Map<Flight, SalesChain> originalSalesChains = ctx.getMandatoryObject(IBusGdsContextKeys.ORIGINAL_SALES_CHAINS);
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        boolean isSaveRulesTraces = (gdsTracingSettings != null) && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();
        GdsTracingItemBuilder<Flight> builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);

        // Only flights recorded in before are processed. A flight with null contract relations,
        // which before leaves as they are, only gets its chain back; any other is expected to have
        // at least two entries per passenger type.
        for (Flight flight : originalSalesChains.keySet()) {
            flight.setSalesChain(originalSalesChains.get(flight));
            if (flight.getContractRelations() == null) {
                continue;
            }
            for (List<GdsContractRelationData> contractRelations : flight.getContractRelations().values()) {
                // Index 0 is the clone that before inserted and the next entry is the relation it
                // was cloned from, so the clone is dropped and only its commissions are kept.
                GdsContractRelationData bspRelation = contractRelations.remove(0);
                GdsContractRelationData supplierRelation = contractRelations.get(0);
                // extract bsp commissions
                List<GdsCommission> commissions = bspRelation.getCommissions();
                // Only commissions that match the helper's commission property types, BSP
                // commission types and standard categories remain.
                Collection<GdsCommission> bspCommissions = GeneralProductHelper.filterCommissions(commissions, GeneralProductHelper.commissionPropertyTypes,
                        GeneralProductHelper.bspCommissionTypes, GeneralProductHelper.standardCommissionCategories);
                if (builder != null && isSaveRulesTraces) {
                    builder.traceFlightLogic(flight, MessageType.MESSAGE, String.format("%s (%s unfiltered) commissions calculated for virtualized relation", Integer.toString(bspCommissions.size()), Integer.toString(commissions.size())));
                }

                // append bsp commissions to supplier relation
                List<GdsCommission> lst = new ArrayList<>(bspCommissions);
                lst.addAll(supplierRelation.getCommissions());
                supplierRelation.getCommissions().clear();
                supplierRelation.getCommissions().addAll(lst);
            }
        }
    }

    /**
     * Builds a sales chain whose first relation is the shared vendor-to-vendor relation, followed
     * by the original relations. The stored description's uid is built from the original
     * relation count and the original chain description's uid, e.g. "temp-sales-chain-3-<uid>".
     */
    private static SalesChain getNewSalesChain(SalesChain salesChain, EntityReference<Organization> blankOwnerRef) throws Exception {
        EntityContainer<SalesChainDescription> salesChainDescrCtr = EntityStorage.get().resolve(salesChain.getDescription());
        int size = salesChainDescrCtr.getEntity().getContractRelations().size();
        String newSalesChainUid = String.format("temp-sales-chain-%s-%s", Integer.toString(size), salesChain.getDescription().getUid());
        EntityReference<SalesChainDescription> newSalesChainRef = new EntityReference<>(newSalesChainUid, SalesChainDescription.class, newSalesChainUid);
        EntityReference<ContractorDescription> supplierDescrRef = GeneralProductHelper.findPredefinedContractorDescription(PredefinedContractorType.SUPPLIER);
        EntityContainer<SalesChainDescription> newSalesChainDescCtr = EntityStorage.get().resolve(newSalesChainRef);
        // The description is looked up by the built uid and created only when absent, so later
        // calls for a chain with the same uid and relation count reuse the stored one.
        if (newSalesChainDescCtr == null) {
            // The super supplier description and the vendor-to-vendor relation have fixed uids and
            // are created and saved only when not found. The super supplier is named after the
            // predefined supplier's caption, and the relation links the super supplier as supplier
            // with the predefined supplier as customer.
            EntityContainer<ContractorDescription> superSupplierDescrCtr = EntityStorage.get().resolve(superSupplierRef);
            if (superSupplierDescrCtr == null) {
                superSupplierDescrCtr = new EntityContainer<>(superSupplierRef.getType(), superSupplierRef.getUid());
                superSupplierDescrCtr.getEntity().getName().setStringValue(supplierDescrRef.getCaption());
                superSupplierDescrCtr.getEntity().setPredefinedType(PredefinedContractorType.SUPER_SUPPLIER);
                // saveAdnInvalidateCache returns the saved container, which replaces the local
                // one.
                superSupplierDescrCtr = saveAdnInvalidateCache(superSupplierDescrCtr, false);
            }
            EntityContainer<ContractRelationDescription> contractRelationCtr = EntityStorage.get().resolve(contractRelationRef);
            if (contractRelationCtr == null) {
                contractRelationCtr = new EntityContainer<>(contractRelationRef.getType(), contractRelationRef.getUid());
                contractRelationCtr.getEntity().setSupplier(superSupplierRef);
                contractRelationCtr.getEntity().setCustomer(supplierDescrRef);
                contractRelationCtr = saveAdnInvalidateCache(contractRelationCtr, false);
            }
            newSalesChainDescCtr = new EntityContainer<>(SalesChainDescription.class, newSalesChainUid);
            newSalesChainDescCtr.getEntity().getContractRelations().add(contractRelationRef);
            newSalesChainDescCtr.getEntity().getContractRelations().addAll(salesChainDescrCtr.getEntity().getContractRelations());
            newSalesChainDescCtr = saveAdnInvalidateCache(newSalesChainDescCtr, false);
        }

        SalesChain result = new SalesChain();
        result.setDescription(newSalesChainRef);
        // The leading contractor pairs the super supplier description with the flight's blank
        // owner; the original contractors follow in their original order.
        Contractor blankOwnerContractor = new Contractor();
        blankOwnerContractor.setDescription(superSupplierRef);
        blankOwnerContractor.setContractor(blankOwnerRef);
        result.getContractors().add(blankOwnerContractor);
        result.getContractors().addAll(salesChain.getContractors());
        return result;
    }

    /**
     * Fixed uids let every call resolve the same shared relation and super supplier entities
     * instead of creating new ones each time.
     */
    private final static EntityReference<ContractRelationDescription> contractRelationRef = new EntityReference<>(
            "temp-vendor-to-vendor-relation", ContractRelationDescription.class, "Системное описание vendor-to-vendor " + " (не изменять)");
    private final static EntityReference<ContractorDescription> superSupplierRef = new EntityReference<>("temp-super-supplier",
            ContractorDescription.class, "Системное описание super supplier " + " (не изменять)");

    /**
     * Invalidates the cache entry for the container's reference with an empty modification list,
     * then saves the container to EntityStorage and returns what save returns.
     */
    private static <E extends BaseEntity> EntityContainer<E> saveAdnInvalidateCache(EntityContainer<E> ctr, boolean withCheckPoint) throws Exception {
        // The published EntityCacheManager must be an AECManager, or this cast throws
        // ClassCastException.
        AECManager manager = (AECManager) Environment.getPublished(EntityCacheManager.class);
        manager.invalidate(new ModificationData<>(ctr.toReference(), Collections.emptyList()));
        return EntityStorage.get().save(ctr, false);
    }
}
