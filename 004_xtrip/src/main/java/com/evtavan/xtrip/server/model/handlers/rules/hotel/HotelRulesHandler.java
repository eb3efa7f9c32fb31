/*
 * Applies contract and commission rules to the hotel products of a booking by handing
 * GeneralProductRulesHelper.applyContracts an anonymous adapter that reads and writes
 * hotel-specific data for the generic engine. For each product the adapter builds a RuleProxy,
 * reusing a property set from the rules cache map when one is present, and it replaces the action
 * set with a new HotelActionSet whenever the proxy is cleared. The relation lists handed to the
 * engine by getContractRelations are kept in a per-call map, so afterCommissionCalculated can copy
 * the computed commissions, data and forms of payment back onto the product's own relations.
 * Subclasses can change behaviour through the protected hooks, the factory methods and the
 * optional consumer.
 */
package com.evtavan.xtrip.server.model.handlers.rules.hotel;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.HotelActionSet;
import com.evtavan.xtrip.server.model.handlers.HotelPropertySet;
import com.evtavan.xtrip.server.model.handlers.HotelPropertySetContext;
import com.evtavan.xtrip.server.model.handlers.RulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.GeneralProductRulesHelper;
import com.evtavan.xtrip.server.model.handlers.rules.RulesCache;
import com.evtavan.xtrip.server.model.handlers.rules.RulesProductHandler;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rules handler for hotels. It is stateless between calls except for the optional consumer, and it
 * keeps no cache of its own because every cache comes in through the map argument.
 */
public class HotelRulesHandler implements RulesHandler {

    /**
     * Identifier returned by getId.
     */
    public static final String ID = "hotels-rules-handler";
    protected final transient Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Optional callback run once per product after its results are copied back, before the
     * subclass hook. Null means it is skipped, and no setter is declared in this class.
     */
    protected Consumer<HotelProduct> afterCommissionCalculatedConsumer;

    @Override
    public void applyRules(EntityContainer<BookingFile> bookingFileContainer, boolean forced, boolean simulate, List<Message> messages, Map<Parameter, Object> params, DebugInfo debugInfo, boolean calcAppliedRulesToBooking) throws Exception {
        // Passes an empty cache map, so every proxy builds its own property set, getContracts
        // yields empty lists and the cache-clearing methods do nothing.
        applyRules(bookingFileContainer, Collections.emptyMap(), forced, simulate, messages, params, debugInfo, calcAppliedRulesToBooking);
    }

    @Override
    public void applyRules(EntityContainer<BookingFile> bookingContainer, Map<BaseProduct, RulesCache<?>> rulesCacheMap, boolean forced, boolean simulate, List<Message> messages, Map<Parameter, Object> params, DebugInfo debugInfo, boolean calcAppliedRulesToBooking) throws Exception {
        // Filled by getContractRelations and read by afterCommissionCalculated, so the engine must
        // fetch a product's relations before reporting its commissions. Otherwise relationsMap.get
        // returns null and the loop throws a NullPointerException. Products are keyed by their
        // equals and hashCode.
        final Map<HotelProduct, List<GeneralProductContractRelationData>> relationsMap = new HashMap<>();
        // Looked up once per call and shared by both relation getters of the adapter.
        ProductHandler<HotelProduct> productHandler = HandlersRegistry.get().findProductHandler(HotelProduct.class);
        GeneralProductRulesHelper.applyContracts(bookingContainer, forced, simulate, new RulesProductHandler<HotelProduct, HotelPropertySet, HotelActionSet>() {
            @Override
            public HotelProvider getProvider(HotelProduct product) {
                return product.getProvider();
            }

            @Override
            public boolean hasRefundCommissions(RuleProxy<HotelPropertySet, HotelActionSet> proxy) {
                return proxy.getActionSet().hasRefundCommissions();
            }

            @Override
            public void clearActionSet(RuleProxy<HotelPropertySet, HotelActionSet> proxy, HotelProduct item) {
                // Applied categories, applied rules and the trace are reset so a re-evaluation
                // does not mix with earlier results.
                proxy.getAppliedRuleCategories().clear();
                proxy.getAppliedRules().clear();
                proxy.getTracer().clear();
                // A new action set drops everything the previous run produced. It reads the
                // proxy's current property set.
                proxy.setActionSet(createActionSet(proxy, item));
            }

            @Override
            public RuleProxy<HotelPropertySet, HotelActionSet> createProxy(HotelProduct item, boolean enabledTracer) throws Exception {
                RuleProxy<HotelPropertySet, HotelActionSet> proxy = new RuleProxy<>();
                RulesCache<?> rulesCache = rulesCacheMap.get(item);
                // The cached property set is used only when both the cache entry and its property
                // set exist, and it is not re-initialised. Otherwise a new one is created and
                // initialised from the product.
                if (rulesCache != null && rulesCache.getPropertySet() != null) {
                    proxy.setPropertySet((HotelPropertySet) rulesCache.getPropertySet());
                } else {
                    proxy.setPropertySet(createPropertySet(proxy));
                    proxy.getPropertySet().init(item, createPropertySetContext(item));
                }
                // Tracing stays off unless the engine asks for it.
                proxy.getTracer().setDisabled(!enabledTracer);
                proxy.setProxyDate(item.getIssueDate());
                proxy.setProxyType(Targets.HOTELS_COMMISSION.getId());
                return proxy;
            }

            @Override
            public EntityReference<Organization> getBlankOwner(HotelProduct item) {
                // Hotel products report no blank owner.
                return null;
            }

            @Override
            public Date getIssueDate(HotelProduct item) {
                return item.getIssueDate();
            }

            @Override
            public Class<HotelProduct> getProductClass() {
                return HotelProduct.class;
            }

            @Override
            public ProductStatus getStatus(HotelProduct item) {
                return getProductStatus(item);
            }

            @Override
            public TicketType getTicketType(HotelProduct item) {
                return item.getTicketType();
            }

            @Override
            public List<ValidationMessage> getValidationMessages(HotelProduct item) {
                return item.getValidationMessages();
            }

            @Override
            public boolean isChecked(HotelProduct item) {
                return item.isChecked();
            }

            @Override
            public boolean isContractRulesApplied(HotelProduct item) {
                return item.isContractRulesApplied();
            }

            @Override
            public void setContractRulesApplied(HotelProduct item, boolean value) {
                item.setContractRulesApplied(value);
            }

            // Hotels do not adjust relations by sales chain.
            @Override
            public void updateContractRelationsBySalesChain(HotelProduct item) {

            }


            @Override
            public List<GeneralProductContractRelationData> getContractRelations(HotelProduct item) {
                List<GeneralProductContractRelationData> relations = productHandler.getUnmodifiableContractRelations(item);
                // Records the exact list given to the engine, because commissions are read back
                // from these objects later.
                relationsMap.put(item, relations);
                return relations;
            }

            @Override
            public List<GeneralProductContractRelationData> getPreviousProductContractRelations(HotelProduct item) {
                // Null when the product has no previous product.
                return item.getPreviousProduct() == null ? null : productHandler.getUnmodifiableContractRelations(item.getPreviousProduct());
            }

            @Override
            public List<GeneralProductCommission> createCommissions(RuleProxy<HotelPropertySet, HotelActionSet> proxy, HotelProduct item, GeneralProductContractRelationData contractRelation, List<GeneralProductContractRelationData> contractRelations, List<GeneralProductContractRelationData> previousProductRelations, boolean separateSupplierFees, ExchangeRateData exchangeRateData) throws Exception {
                // Each call passes a new empty LinkedList to the action set.
                return proxy.getActionSet().createCommissions(contractRelation, contractRelations, previousProductRelations, separateSupplierFees, exchangeRateData, new LinkedList<>());
            }

            @Override
            public List<GeneralProductCommission> createCommissions(RuleProxy<HotelPropertySet, HotelActionSet> proxy, HotelProduct item, GeneralProductContractRelationData contractRelation, List<GeneralProductContractRelationData> contractRelations, List<GeneralProductContractRelationData> previousProductRelations, boolean translateSupplierFees, boolean separateSupplierFees, ExchangeRateData exchangeRateData) throws Exception {
                return proxy.getActionSet().createCommissions(contractRelation, contractRelations, previousProductRelations, translateSupplierFees, separateSupplierFees, exchangeRateData, new LinkedList<>());
            }

            @Override
            public String getPrefferedClientContractNumber(HotelProduct item) {
                return item.getClientContractNumber();
            }

            @Override
            public void afterCommissionCalculated(HotelProduct item) {
                // copy the calculated results back into the hotel product's own contract relations
                for (GeneralProductContractRelationData contractRelation : relationsMap.get(item)) {
                    // Pairs each engine relation with the product's own relation of the same
                    // description.
                    HotelProductContractRelationData rel = HotelProductHelper.findContractRelation(HotelProductHelper.getContractRelations(item), contractRelation.getDescription());
                    // Clearing first means the product ends up with exactly the calculated
                    // commissions, with no leftovers from earlier runs.
                    rel.getCommissions().clear();
                    rel.getCommissions().addAll(contractRelation.getCommissions());
                    // Any exception from either copy is ignored. If the first copy fails, the
                    // second is skipped for that relation, but the forms of payment are still
                    // converted.
                    try {
                        XCloneModelHelper.copy(contractRelation.getGeneralData(), rel.getGeneralData(), true);
                        XCloneModelHelper.copy(contractRelation.getServiceData(), rel.getServiceData(), true);
                    } catch (Exception ignored) {
                    }
                    HotelRulesHelper.fromGeneralFops(contractRelation, rel.getFops());
                }
                // The consumer runs after all relations are copied and before the subclass hook.
                if (afterCommissionCalculatedConsumer != null) {
                    afterCommissionCalculatedConsumer.accept(item);
                }
                HotelRulesHandler.this.afterCommissionCalculated(item);
            }

            @Override
            public void applyTravelPolicy(HotelProduct product, GeneralProductContractRelationData contractRelation, boolean traceEnabled) throws Exception {
                // Passes the product's cache entry, which is null when the map has none.
                HotelRulesHandler.this.applyTravelPolicy(product, contractRelation, rulesCacheMap.get(product), traceEnabled);
            }

            @Override
            public Set<PaymentType> getAllowedPaymentTypes(HotelActionSet actionSet) {
                return actionSet.getAllowedPaymentTypes();
            }

            @Override
            public EntityReference<Contract> getDefaultContract(HotelProduct product, ContractType contractType) {
                return HotelRulesHandler.this.getDefaultContract(product, contractType);
            }

            @Override
            public List<EntityContainer<Contract>> getContracts(HotelProduct product, ContractType contractType) {
                // Yields an empty list when there is no cache entry, no contracts map, or no entry
                // for this contract type.
                return Optional.ofNullable(rulesCacheMap.get(product))
                        .map(RulesCache::getContracts)
                        .map(contractsMap -> contractsMap.get(contractType))
                        .orElseGet(Collections::emptyList);
            }

            @Override
            public void clearCachedContracts(HotelProduct product, ContractType contractType) {
                // Stores an empty list instead of removing the key, so later lookups for this type
                // return an empty list. Nothing happens when the product has no cache entry.
                Optional.ofNullable(rulesCacheMap.get(product))
                        .map(RulesCache::getContracts)
                        .ifPresent(contractsMap -> contractsMap.put(contractType,
                                Collections.emptyList()));
            }

            @Override
            public void clearCachedPropertySet(HotelProduct product) {
                RulesCache<?> rulesCache = rulesCacheMap.get(product);
                if (rulesCache != null) {
                    // With the property set gone, the next createProxy for this product builds and
                    // initialises a new one.
                    rulesCache.setPropertySet(null);
                }
            }
        }, messages, params, debugInfo, calcAppliedRulesToBooking);
    }

    /**
     * Hook for the status shown to the engine. By default it is the product's own status.
     */
    protected ProductStatus getProductStatus(HotelProduct product) {
        return product.getStatus();
    }

    /**
     * No-op hook that runs last for each product, after the consumer.
     */
    protected void afterCommissionCalculated(HotelProduct product) {

    }

    @Override
    public String getId() {
        return ID;
    }

    /**
     * Factory that subclasses may override. createProxy and clearActionSet both go through it
     * indirectly.
     */
    public HotelPropertySet createPropertySet(RuleProxy<HotelPropertySet, ?> proxy) {
        return new HotelPropertySet(proxy);
    }

    /**
     * Context used to initialise a new property set. It is used only when no cached property set
     * exists.
     */
    public HotelPropertySetContext createPropertySetContext(HotelProduct product) {
        return new HotelPropertySetContext(product);
    }

    public HotelActionSet createActionSet(RuleProxy<HotelPropertySet, HotelActionSet> proxy, HotelProduct item) {
        // The proxy's property set must already be set, as createProxy does before any action set
        // is created.
        return new HotelActionSet(proxy, proxy.getPropertySet(), item);
    }

    /**
     * Default travel policy does nothing. The rules cache argument may be null.
     */
    protected void applyTravelPolicy(HotelProduct product, GeneralProductContractRelationData contractRelation, RulesCache<?> rulesCache, boolean traceEnabled) throws Exception {
    }

    /**
     * By default there is no default contract, and null is returned.
     */
    protected EntityReference<Contract> getDefaultContract(HotelProduct product, ContractType contractType) {
        return null;
    }

}
