/*
 * Server-side RPC service that runs lookups for export code: it resolves a product's supplier,
 * agency and subagency organizations, groups form-of-payment records by contract type alongside
 * all commissions, and returns air fare totals, currency rates, entity uids, assets and dictionary
 * entries. Every method uses the same frame: it renames the thread for debugging, validates the
 * invocation context with checkContext, performs one lookup, and restores the thread name in a
 * finally block so the name is reset even when checkContext or the lookup throws. The last four
 * methods log any Throwable and rethrow it wrapped in ServiceException, while the others let
 * failures propagate unwrapped. No state is kept between calls, and each lookup goes to shared
 * singletons such as EntityStorage, AssetsStorage, DictionaryCache and LogicalStorage.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.rpc.ExportHelperService;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.rate.RateHelper;
import com.evtavan.xtrip.common.model.system.exchange.ItemExportSettings;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XSHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link ExportHelperService} interface
 * designed to get objects from entities.
 */
public class ExportHelperServiceImpl extends BaseSecureServiceImpl implements ExportHelperService {

    @Override
    public EntityContainer<Organization> getSupplierContainer(ServiceInvocationContext sic, BaseProduct product) throws ServiceException {
        // The thread name set here only labels the worker thread for logs and dumps, and the
        // finally block below restores it.
        DebugUtil.setThreadName("ExportHelperService-get-supplier");
        try {
            checkContext(sic);
            // The product holds only a reference to its supplier, so EntityStorage resolves that
            // reference into a full container.
            return EntityStorage.get().resolve(GeneralProductHelper.getSupplier(product));
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public EntityContainer<Organization> getAgencyContainer(ServiceInvocationContext sic, BaseProduct product) throws ServiceException {
        DebugUtil.setThreadName("ExportHelperService-get-agency");
        try {
            checkContext(sic);
            // This resolves the agency the same way the supplier is resolved: the helper takes the
            // reference from the product and EntityStorage turns it into a container.
            return EntityStorage.get().resolve(GeneralProductHelper.getAgency(product));
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public EntityContainer<Organization> getSubagencyContainer(ServiceInvocationContext sic, BaseProduct product) throws ServiceException {
        DebugUtil.setThreadName("ExportHelperService-get-subagency");
        try {
            checkContext(sic);
            // This resolves the subagency reference to a container in the same way as the supplier
            // and agency.
            return EntityStorage.get().resolve(GeneralProductHelper.getSubagency(product));
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public MiscUtil.Pair<Map<String, List<GeneralProductFop>>, List<GeneralProductCommission>> getFopsAndCommissions(ServiceInvocationContext sic, BaseProduct product, String VendorFopsElementName,
                                                                                                                     String SubagentFopsElementName,
                                                                                                                     String ClientFopsElementName
    ) throws ServiceException {
        // This walks the product's contract relations once, grouping their FOPs under the
        // caller-supplied element name for each relation's contract type, and collects every
        // relation's commissions into one flat list.
        DebugUtil.setThreadName("ExportHelperService-get-fops-and-commissions");
        try {
            checkContext(sic);

            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler((Class<? extends BaseProduct>) product.getClass());
            // LinkedHashMap keeps the element names in the order their contract type is first met
            // among the relations, so output order follows relation order.
            Map<String, List<GeneralProductFop>> fops = new LinkedHashMap<>();
            List<GeneralProductCommission> commissions = new ArrayList<>();


            // Only VENDOR, SUBAGENCY and CLIENT are mapped, so FOPs of any other contract type, or
            // of a type whose name argument is null, find no name and are dropped. If two
            // arguments hold the same name, FOPs of both types merge into one list.
            Map<ContractType, String> fopsElementNames = new HashMap<>();
            fopsElementNames.put(ContractType.VENDOR, VendorFopsElementName);
            fopsElementNames.put(ContractType.SUBAGENCY, SubagentFopsElementName);
            fopsElementNames.put(ContractType.CLIENT, ClientFopsElementName);

            for (GeneralProductContractRelationData contractRelation : handler.getUnmodifiableContractRelations(product)) {
                // A relation without a description cannot be typed, so its FOPs are skipped, but
                // its commissions are still collected below.
                if (contractRelation.getDescription() != null) {

                    ContractType contractType = GeneralProductHelper.getContractType(contractRelation.getDescription());
                    String fopsElementName = fopsElementNames.get(contractType);

                    if (fopsElementName != null) {
                        List<GeneralProductFop> contractTypeFops = fops.get(fopsElementName);
                        // The list is created on first use, so only contract types that actually
                        // occur become keys. A typed relation with no FOPs still leaves an empty
                        // list under its name.
                        if (contractTypeFops == null) {
                            contractTypeFops = new ArrayList<>();
                            fops.put(fopsElementName, contractTypeFops);
                        }
                        contractTypeFops.addAll(contractRelation.getFops());
                    }

                }

                // Commissions are gathered from every relation regardless of description or type.
                // For example, a vendor relation with 2 FOPs and 1 commission, a client relation
                // with 1 FOP and 0 commissions, and an untyped relation with 1 FOP and 2
                // commissions give {vendorName: 2 FOPs, clientName: 1 FOP} and 3 commissions.
                commissions.addAll(contractRelation.getCommissions());

            }
            MiscUtil.Pair<Map<String, List<GeneralProductFop>>, List<GeneralProductCommission>> result = new MiscUtil.Pair<>();
            result.setFirst(fops);
            result.setSecond(commissions);
            return result;

        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public BigDecimal getTotalEquivalentFareFromAirProductHelper(ServiceInvocationContext sic, BaseProduct product) throws ServiceException {
        DebugUtil.setThreadName("ExportHelperService-get-total-equivalent-fare-from-air-product-helper");
        try {
            checkContext(sic);
            // The product is cast to the air Product type, so any other product type fails with an
            // unwrapped ClassCastException.
            return AirProductHelper.getTotalEquivalentFare((Product) product);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public BigDecimal getCurrencyRateForAirProduct(ServiceInvocationContext sic, GeneralProductCommission commission, BaseProduct product) throws ServiceException {
        DebugUtil.setThreadName("ExportHelperService-get-currency-rate-for-air-product");
        try {
            checkContext(sic);
            // The rate is looked up for the commission's currency in the context of the air
            // product. Whether the commission is a refund fee is passed as a flag, and the product
            // is cast to air Product as in the fare method.
            return RateHelper.getCurrencyRate(null, commission.getAmount().getCurrency(), (Product) product, RulesHelper.isFeeForRefund(commission.getCommissionProperties()), new ArrayList());
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public BigDecimal getCurrencyRate(ServiceInvocationContext sic, GeneralProductCommission commission, Date issueDate) throws ServiceException {
        DebugUtil.setThreadName("ExportHelperService-get-currency-rate");
        try {
            checkContext(sic);
            // Unlike the air variant, this rate depends only on the commission's currency and the
            // given issue date, with no product context.
            return RateHelper.getCurrencyRate(commission.getAmount().getCurrency(), issueDate, new ArrayList());
        } finally {
            DebugUtil.restoreThreadName();
        }
    }


    @Override
    public List<String> getEntityUids(ServiceInvocationContext sic, Class<BaseEntity> cls) throws ServiceException {
        DebugUtil.setThreadName("ExportHelperService-get-entity-uids");
        try {
            checkContext(sic);
            try {
                // Uids come back in descending sort order, as requested by SortOrder.DESC.
                return LogicalStorage.get().getEntityStorage().getEntityUids(cls, null, null, true, true, SortOrder.DESC, null);
            } catch (Throwable t) {
                log.error("get entity uids failed", t);
                throw new ServiceException(t.getMessage(), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<BaseAsset> getAssets(ServiceInvocationContext sic, ItemExportSettings item) throws ServiceException {
        DebugUtil.setThreadName("ExportHelperService-get-assets");
        try {
            checkContext(sic);
            try {
                // The item's object id names the asset class through XSHelper. The SearchQuery is
                // left empty, and only the data part of the search result is returned.
                return AssetsStorage.get().search(XSHelper.getClass(item.getObjectId()), new SearchQuery()).getData();
            } catch (Throwable t) {
                log.error("get assets failed", t);
                throw new ServiceException(t.getMessage(), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<String> getDictionaryCodes(ServiceInvocationContext sic, Class<? extends BaseDictionary> cls) throws ServiceException {
        DebugUtil.setThreadName("ExportHelperService-getDictionaryCodes");
        try {
            checkContext(sic);
            try {
                // The cache's key set is copied into a new list, so the caller gets a standalone
                // list ordered as that key set iterates.
                return new ArrayList<>(DictionaryCache.get().getAll(cls).keySet());
            } catch (Throwable t) {
                log.error("get dictionary codes failed", t);
                throw new ServiceException(t.getMessage(), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<BaseDictionary> getDictionaries(
            ServiceInvocationContext sic,
            Class<? extends BaseDictionary> cls,
            List<String> codes) throws ServiceException {
        DebugUtil.setThreadName("ExportHelperService-getDictionaries");
        try {
            checkContext(sic);
            try {
                ArrayList<BaseDictionary> result = new ArrayList<>();
                Map<String, ? extends BaseDictionary> map = DictionaryCache.get().getAll(cls);
                // The result follows the order of the requested codes: unknown codes are skipped
                // silently and repeated codes give repeated entries. A null codes list ends in the
                // wrapped ServiceException below.
                for (String code : codes) {
                    BaseDictionary dict = map.get(code);
                    if (dict != null) {
                        result.add(dict);
                    }
                }
                return result;
            } catch (Throwable t) {
                log.error("get dictionaries failed", t);
                throw new ServiceException(t.getMessage(), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

}
