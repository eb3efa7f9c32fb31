/*
 * Temporarily reshapes the sales chain of a BSP air ticket so that later boundary and commission
 * calculation treats the principal as the supplier's customer. virtualize inserts a leading
 * relation in which the blank owner acts as super supplier. It does this only when the vendor
 * contract between supplier and customer carries the useSeparateBSPContract flag and a vendor
 * contract also exists between the blank owner and the supplier. The original chain is kept in a
 * per-thread variable. devirtualize must then run on the same thread: it moves the filtered
 * commissions from the virtual relation into the first real relation and restores the chain. The
 * shared descriptions behind the virtual chain are stored under fixed uids and created on first
 * use.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECManager;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.cache.EntityCacheManager;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.SalesChainDescription;
import com.evtavan.xtrip.common.rules.elements.RuleLogTracer;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Служебный класс, осуществляет вирутализацию продукта совтед БСП.
 * При наличии галки useSeparateBSPContract в контракте между БСП и принципалом в схеме продажи считаем, что принципал теперь клиент Поставщика.
 * Добавляем вертуального поставщика по средством вставки нового company в список контрактов.
 */
final class  BspProductVirtualizationHelper {
    private static final Logger log = LoggerFactory.getLogger(BspProductVirtualizationHelper.class);
    /**
     * Original sales chain of the product being processed on this thread, kept between virtualize
     * and devirtualize; null means there is nothing to undo.
     */
    private final static ThreadLocal<SalesChain> salesChains = new ThreadLocal<SalesChain>();

    /**
     * виртуализация сейлсчейна опиакн для того, чтобы корректно посчитать границы, дальше можно devirtualize сейлсчейн назад
     *
     * @param prod
     * @throws Exception
     */
    static void virtualize(Product prod, RuleLogTracer tracer) throws Exception {
        // Clears any chain left from an earlier call on this thread, so every early return below
        // leaves devirtualize with nothing to restore.
        salesChains.remove();
        if (!AirProductHelper.isBSPTicket(prod)) {
            traceLogic(tracer, "prod is not BSP, skipping BSP virtualization");
            return;
        }

        //detect supplier-customer bounds
        List<AirProductContractRelationData> relations = AirProductHelper.getContractRelations(prod);
        if (relations.size() == 0) {
            traceLogic(tracer, "relations size is 0, skipping BSP virtualization");
            return;
        }
        // Only the first relation's description is examined; its supplier and customer roles are
        // turned into actual organizations through the contractors of the product's sales chain.
        EntityContainer<ContractRelationDescription> descrCtr = EntityStorage.get().resolve(relations.get(0).getDescription());
        if (descrCtr == null) {
            traceLogic(tracer, "unable to load description of first relation, skipping BSP virtualization");
            return;
        }
        SalesChain salesChain = AirProductHelper.getSalesChain(prod);
        EntityReference<Organization> supplierRef = GeneralProductHelper.getContractor(salesChain, descrCtr.getEntity().getSupplier());
        if (supplierRef == null) {
            traceLogic(tracer, "unable to define supplier, skipping BSP virtualization");
            return;
        }
        // When the blank owner already is the supplier, there is no separate party to put in front
        // of the chain.
        if (supplierRef.equals(prod.getBlankOwnerRef())) {
            traceLogic(tracer, "blank owner equals supplier, skipping BSP virtualization");
            return;
        }
        EntityReference<Organization> customerRef = GeneralProductHelper.getContractor(salesChain, descrCtr.getEntity().getCustomer());

        //check flag of separate BSP contract
        EntityContainer<Contract> contract = null;
        boolean useSeparateBspContract = false;
        // The single-contract lookup for the supplier and customer is tried first; if it finds a
        // contract, only that contract's flag decides.
        contract = AirRulesHelper.getContract(ContractType.VENDOR, prod, prod.getBlankOwnerRef(), supplierRef, customerRef);

        if (contract != null) {
            if (contract.getEntity().isUseSeparateBSPContract()) {
                useSeparateBspContract = true;
                traceLogic(tracer, String.format("found useSeparateBSPContract in %s", contract.getEntity().getNumber()));
            }
        } else {
            // Fallback when no single contract matches: the old-style customer infos are scanned,
            // and the flag on any one of them is enough.
            MiscUtil.Pair<List<EntityContainer<Contract>>, List<ContractCustomerInfo>> contracts = AirRulesHelper.collectOldContracts(ContractType.VENDOR, prod, prod.getBlankOwnerRef(), supplierRef, customerRef);
            if (contracts.getSecond() == null) {
                useSeparateBspContract = false;
            } else {
                for (ContractCustomerInfo customerInfo : contracts.getSecond()) {
                    if (customerInfo.isUseSeparateBSPContract()) {
                        useSeparateBspContract = true;
                        traceLogic(tracer, String.format("found useSeparateBSPContract in %s", customerInfo.getNumber()));
                        break;
                    }
                }
            }

        }
        // Without the flag the product and its chain are left untouched and the thread variable
        // stays empty.
        if (!useSeparateBspContract) {
            traceLogic(tracer, "no flag useSeparateBSPContract found, skipping BSP virtualization");
            return;
        }

        //check the presence of vendor contracts between blank owner and supplier
        contract = AirRulesHelper.getContract(ContractType.VENDOR, prod, prod.getBlankOwnerRef(), prod.getBlankOwnerRef(), supplierRef);
        MiscUtil.Pair<List<EntityContainer<Contract>>, List<ContractCustomerInfo>> contracts = null;

        if (null == contract) {
            contracts = AirRulesHelper.collectOldContracts(ContractType.VENDOR, prod, prod.getBlankOwnerRef(), prod.getBlankOwnerRef(), supplierRef);
        }

        // The collected contracts are only consulted when the single lookup found nothing, so
        // either source is enough to go on.
        if (null == contract && contracts.getFirst().isEmpty()) {
            traceLogic(tracer, String.format("no vendor contract collected between %s and %s, skipping BSP virtualization", prod.getBlankOwnerRef(), supplierRef));
            return;
        }

        //so, we need to virtualize the sales chain
        SalesChain newSalesChain = getNewSalesChain(salesChain, prod.getBlankOwnerRef());
        // The original chain is stored before the product gets the virtual one, so devirtualize
        // can put it back.
        salesChains.set(salesChain);
        AirProductHelper.setSalesChain(prod, newSalesChain);
        // The first relation of the virtual chain description is the shared
        // super-supplier-to-supplier relation.
        EntityContainer<SalesChainDescription> newSalesChainDescrCtr = EntityStorage.get().resolve(newSalesChain.getDescription());

        //virtualize commissions для того, чтобы позже корректно подсчитать границы
        AirProductContractRelationData relation = XCloneHelper.clone(relations.get(0), true);
        relation.setDescription(newSalesChainDescrCtr.getEntity().getContractRelations().get(0));
        relations.add(0, relation);
        traceLogic(tracer, "product virtualized");
    }

    /**
     * Fixed uid shared by every virtual chain: super supplier as supplier, predefined supplier
     * description as customer.
     */
    final private static EntityReference<ContractRelationDescription> contractRelationRef = new EntityReference<ContractRelationDescription>("temp-vendor-to-vendor-relation", ContractRelationDescription.class,
            "Системное описание vendor-to-vendor  (не изменять)");
    /**
     * Fixed uid of the contractor description given to the blank owner in every virtual chain.
     */
    final private static EntityReference<ContractorDescription> superSupplierRef = new EntityReference<ContractorDescription>("temp-super-supplier", ContractorDescription.class,
            "Системное описание super supplier  (не изменять)");

    /**
     * Builds a chain with one extra leading relation in which the blank owner acts as super
     * supplier. Chains are cached by uid, and the uid is built from the relation count and the
     * uid of the original chain description, so each original chain maps to its own stored
     * virtual chain.
     */
    private static SalesChain getNewSalesChain(SalesChain salesChain, EntityReference<Organization> blankOwnerRef) throws Exception {
        EntityContainer<SalesChainDescription> salesChainDescrCtr = EntityStorage.get().resolve(salesChain.getDescription());
        int size = salesChainDescrCtr.getEntity().getContractRelations().size();
        // Example: an original description with uid "abc" and 2 relations gives
        // "temp-sales-chain-3-abc", so a repeated call for the same chain finds the stored one.
        String newSalesChainUid = String.format("temp-sales-chain-%s-%s", Integer.toString(size + 1), salesChain.getDescription().getUid());
        EntityReference<SalesChainDescription> newSalesChainRef = new EntityReference<SalesChainDescription>(newSalesChainUid, SalesChainDescription.class, newSalesChainUid);
        EntityReference<ContractorDescription> supplierDescrRef = GeneralProductHelper.findPredefinedContractorDescription(PredefinedContractorType.SUPPLIER);
        EntityContainer<SalesChainDescription> newSalesChainDescCtr = EntityStorage.get().resolve(newSalesChainRef);
        if (newSalesChainDescCtr == null) {
            // The shared descriptions are created and saved only when missing; later calls reuse
            // what storage returns.
            EntityContainer<ContractorDescription> superSupplierDescrCtr = EntityStorage.get().resolve(superSupplierRef);
            if (superSupplierDescrCtr == null) {
                superSupplierDescrCtr = new EntityContainer<ContractorDescription>(superSupplierRef.getType(), superSupplierRef.getUid());
                // The super supplier description takes its name from the caption of the predefined
                // supplier description.
                superSupplierDescrCtr.getEntity().getName().setStringValue(supplierDescrRef.getCaption());
                superSupplierDescrCtr.getEntity().setPredefinedType(PredefinedContractorType.SUPER_SUPPLIER);
                superSupplierDescrCtr = saveAdnInvalidateCache(superSupplierDescrCtr, false);
            }

            EntityContainer<ContractRelationDescription> contractRelationCtr = EntityStorage.get().resolve(contractRelationRef);
            if (contractRelationCtr == null) {
                contractRelationCtr = new EntityContainer<ContractRelationDescription>(contractRelationRef.getType(), contractRelationRef.getUid());
                contractRelationCtr.getEntity().setSupplier(superSupplierRef);
                contractRelationCtr.getEntity().setCustomer(supplierDescrRef);
                contractRelationCtr = saveAdnInvalidateCache(contractRelationCtr, false);
            }

            newSalesChainDescCtr = new EntityContainer<SalesChainDescription>(SalesChainDescription.class, newSalesChainUid);
            // The virtual relation goes first and the original relations follow in order, so
            // original index i becomes index i+1.
            newSalesChainDescCtr.getEntity().getContractRelations().add(contractRelationRef);
            newSalesChainDescCtr.getEntity().getContractRelations().addAll(salesChainDescrCtr.getEntity().getContractRelations());
            newSalesChainDescCtr = saveAdnInvalidateCache(newSalesChainDescCtr, false);
        }
        SalesChain result = new SalesChain();
        result.setDescription(newSalesChainRef);
        // The contractor list mirrors the descriptions: the blank owner as super supplier comes
        // first, then the original contractors unchanged.
        Contractor blankOwnerContractor = new Contractor();
        blankOwnerContractor.setDescription(superSupplierRef);
        blankOwnerContractor.setContractor(blankOwnerRef);
        result.getContractors().add(blankOwnerContractor);
        result.getContractors().addAll(salesChain.getContractors());
        return result;
    }

    /**
     * попытка девиртулизировать продукта после обсчета границ
     *
     * @param prod
     * @throws Exception
     */
    static void devirtualize(Product prod, RuleLogTracer tracer) throws Exception {
        // Nothing was virtualized on this thread, or it was already undone.
        if (salesChains.get() == null)
            return;
        SalesChain oldSalesChain = salesChains.get();
        try {
            List<AirProductContractRelationData> relations = AirProductHelper.getContractRelations(prod);
            // Removes the data entry virtualize inserted at index 0, which puts the original first
            // relation back at index 0.
            AirProductContractRelationData relation = relations.remove(0);
            Collection<Commission> commissionCollection;
            List<Commission> commissions = relation.getCommissions();

            //в виртуальном сейлсчейне коммисси поставщика появились в слоте для владельца бланка
            //нужно найти их, скорректировать и откинуть в раньше рассчитанную коммиссию от поставщика к принципалу

            commissionCollection = GeneralProductHelper.filterCommissions(commissions, GeneralProductHelper.commissionPropertyTypes, GeneralProductHelper.bspCommissionTypes, GeneralProductHelper.standardCommissionCategories);

            if (tracer != null) {
                traceLogic(tracer, String.format("%s (%s unfiltered) commissions calculated for virtualized relation", Integer.toString(commissionCollection.size()), Integer.toString(commissions.size())));
            }

            // The kept commissions go in front of the first real relation's own ones, e.g. 2 moved
            // plus 3 existing gives 5 with the moved ones first; the list is cleared and refilled,
            // so the relation keeps its own list object.
            relation = relations.get(0);
            List<Commission> lst = new ArrayList<Commission>(commissionCollection);
            lst.addAll(relation.getCommissions());
            relation.getCommissions().clear();
            relation.getCommissions().addAll(lst);
        } finally {
            // Runs even if moving commissions throws, so the product gets its original chain back
            // and the thread variable is cleared.
            salesChains.remove();
            AirProductHelper.setSalesChain(prod, oldSalesChain);
        }
    }

    private static <E extends BaseEntity> EntityContainer<E> saveAdnInvalidateCache(EntityContainer<E> ctr, boolean withCheckPoint) throws Exception {
        // The cache entry for the entity is invalidated before it is saved, and the container
        // returned by storage is handed back.
        AECManager manager = (AECManager) Environment.getPublished(EntityCacheManager.class);
        manager.invalidate(new ModificationData(ctr.toReference(), Collections.emptyList()));
        return EntityStorage.get().save(ctr, false);
    }

    private static void traceLogic(RuleLogTracer tracer, String message) {
        // Each message goes both to the debug log and to the rule tracer.
        log.debug(message);
        tracer.traceLogic(message);
    }

    private BspProductVirtualizationHelper() {
    }
}
