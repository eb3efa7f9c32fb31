/*
 * Applies contract commission rules to railway products in a booking file. applyRules builds a
 * product-level rules handler, gives it a post-processing consumer and passes it to
 * GeneralProductRulesHelper.applyContracts, which drives the per-product callbacks. The nested
 * handler creates one RuleProxy per product, fills its property set from the product and delegates
 * commission building to the proxy's action set. getContractRelations caches each product's
 * relation list in relationsMap. afterCommissionCalculated reads that list back and copies the
 * results into the product's own relation objects, so it relies on getContractRelations having run
 * for the same product first.
 */
package com.evtavan.xtrip.server.railway.handlers.rules;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.railway.model.rules.standart.Targets;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ReflectionUtil;
import com.evtavan.xtrip.server.model.handlers.RulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.GeneralProductRulesHelper;
import com.evtavan.xtrip.server.model.handlers.rules.RulesProductHandler;
import com.evtavan.xtrip.server.railway.model.rules.standart.proxy.RailwayProductCommissionActionSet;
import com.evtavan.xtrip.server.railway.model.rules.standart.proxy.RailwayProductPropertySet;
import com.evtavan.xtrip.server.railway.model.rules.standart.proxy.RailwayRulesHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.slf4j.LoggerFactory;

/**
 * Обработчик правил для ЖД
 */
public class RailwayRulesHandler implements RulesHandler {

    /**
     * Simple class name of this handler, returned by getId as its identifier.
     */
    public static final String ID = MiscUtil.getSimpleClassName(RailwayRulesHandler.class);

    @Override
    public void applyRules(
            EntityContainer<BookingFile> bookingFileContainer,
            boolean forced,
            boolean simulate,
            List<Message> messages,
            Map<Parameter, Object> params,
            DebugInfo debugInfo,
            boolean calcAppliedRulesToBooking) throws Exception {
        // The product handler class can be replaced through this system property, with
        // RailwayRulesProductHandler::new as the fallback factory; a new instance per call means
        // relationsMap starts empty on every applyRules run.
        RailwayRulesProductHandler rulesHandler = ReflectionUtil.createBySystemPropertyName(
                "com.evtavan.xtrip.server.railway.handlers.rules.RailwayRulesHandler.RailwayRulesProductHandler.className",
                LoggerFactory.getLogger(getClass()),
                RailwayRulesProductHandler::new);
        // Must be set before applyContracts, because afterCommissionCalculated calls accept on
        // this consumer without a null check.
        rulesHandler.setAfterRulesAppliedConsumer(afterRulesAppliedConsumer());
        GeneralProductRulesHelper.applyContracts(bookingFileContainer, forced, simulate, rulesHandler, messages, params, calcAppliedRulesToBooking);
    }

    public String getId() {
        return ID;
    }

    /**
     * Обработчик правил продукта для ЖД
     */
    public static class RailwayRulesProductHandler extends RulesProductHandler<RailwayProduct, RailwayProductPropertySet, RailwayProductCommissionActionSet> {
        /**
         * Resolved once per handler instance during construction, through the overridable
         * getProductHandler, which looks it up in the HandlersRegistry by product class.
         */
        private final ProductHandler<RailwayProduct> productHandler = getProductHandler();
        /**
         * Keyed by product object using RailwayProduct's equals and hashCode; written by
         * getContractRelations and read by afterCommissionCalculated.
         */
        private final Map<RailwayProduct, List<GeneralProductContractRelationData>> relationsMap = new HashMap<>();
        private Consumer<RailwayProduct> afterRulesAppliedConsumer;

        public void setAfterRulesAppliedConsumer(Consumer<RailwayProduct> afterRulesAppliedConsumer) {
            this.afterRulesAppliedConsumer = afterRulesAppliedConsumer;
        }

        @Override
        public void clearActionSet(
                RuleProxy<RailwayProductPropertySet, RailwayProductCommissionActionSet> proxy,
                RailwayProduct item) {
            // Drops categories, rules and trace output left by an earlier evaluation, so a re-run
            // on the same proxy starts with no previous results.
            proxy.getAppliedRuleCategories().clear();
            proxy.getAppliedRules().clear();
            proxy.getTracer().clear();

            // The fresh action set shares the proxy's existing property set, so product properties
            // are not rebuilt, only the collected actions.
            proxy.setActionSet(new RailwayProductCommissionActionSet(
                    proxy,
                    proxy.getPropertySet(),
                    item));
        }

        @Override
        public RuleProxy<RailwayProductPropertySet, RailwayProductCommissionActionSet> createProxy(
                RailwayProduct item,
                boolean enabledTracer) throws Exception {
            RuleProxy<RailwayProductPropertySet, RailwayProductCommissionActionSet> proxy = new RuleProxy<>();
            RailwayProductPropertySet props = new RailwayProductPropertySet(proxy);
            // Tracing is switched off unless the caller asks for it.
            proxy.getTracer().setDisabled(!enabledTracer);
            proxy.setPropertySet(props);
            // Rules are evaluated as of the product's issue date, not the current date.
            proxy.setProxyDate(item.getIssueDate());
            proxy.setProxyType(Targets.RAILWAY_PRODUCT_COMMISSION.getId());
            // Init runs only after the property set is attached to the proxy, since the set was
            // constructed with that proxy.
            proxy.getPropertySet().init(item);
            return proxy;
        }

        @Override
        public EntityReference<Organization> getBlankOwner(RailwayProduct item) {
            return item.getBlankOwnerRef();
        }

        @Override
        public Date getIssueDate(RailwayProduct item) {
            return item.getIssueDate();
        }

        public boolean hasRefundCommissions(RuleProxy<RailwayProductPropertySet, RailwayProductCommissionActionSet> proxy) {
            return proxy.getActionSet().hasRefundCommissions();
        }

        public Class<RailwayProduct> getProductClass() {
            return RailwayProduct.class;
        }

        @Override
        public ProductStatus getStatus(RailwayProduct item) {
            return item.getStatus();
        }

        @Override
        public TicketType getTicketType(RailwayProduct item) {
            return item.getTicketType();
        }

        @Override
        public List<ValidationMessage> getValidationMessages(RailwayProduct item) {
            return item.getValidationMessages();
        }

        @Override
        public boolean isChecked(RailwayProduct item) {
            return item.isChecked();
        }

        @Override
        public boolean isContractRulesApplied(RailwayProduct item) {
            return item.isContractRulesApplied();
        }

        @Override
        public void setContractRulesApplied(RailwayProduct item, boolean value) {
            item.setContractRulesApplied(value);
        }

        /**
         * Left empty, so railway relations are never rebuilt from the sales chain by this handler.
         */
        @Override
        public void updateContractRelationsBySalesChain(RailwayProduct item) {
        }

        @Override
        public List<GeneralProductContractRelationData> getContractRelations(RailwayProduct item) {
            // The same list object returned here is stored and later read in
            // afterCommissionCalculated, where the commissions computed on it are copied to the
            // product.
            List<GeneralProductContractRelationData> relations = getUnmodifiableContractRelations(item);
            relationsMap.put(item, relations);
            return relations;
        }

        @Override
        public List<GeneralProductContractRelationData> getPreviousProductContractRelations(RailwayProduct item) {
            // Returns null when the product has no previous product, otherwise that product's
            // relations from the product handler.
            return item.getPreviousProduct() == null ? null : getUnmodifiableContractRelations(item.getPreviousProduct());
        }

        @Override
        public List<GeneralProductCommission> createCommissions(
                RuleProxy<RailwayProductPropertySet, RailwayProductCommissionActionSet> proxy,
                RailwayProduct item,
                GeneralProductContractRelationData relation,
                List<GeneralProductContractRelationData> allRelations,
                List<GeneralProductContractRelationData> previousProductContractRelations,
                boolean separateSupplierFees,
                ExchangeRateData rateData) throws Exception {
            // Each call passes a new empty list as the final argument, so nothing collected there
            // carries over between relations.
            return proxy.getActionSet().createCommissions(relation, allRelations, previousProductContractRelations, separateSupplierFees, rateData, new ArrayList<>());
        }

        @Override
        public List<GeneralProductCommission> createCommissions(
                RuleProxy<RailwayProductPropertySet, RailwayProductCommissionActionSet> proxy,
                RailwayProduct item,
                GeneralProductContractRelationData relation,
                List<GeneralProductContractRelationData> allRelations,
                List<GeneralProductContractRelationData> previousProductContractRelations,
                boolean translateSupplierFees,
                boolean separateSupplierFees,
                ExchangeRateData rateData) throws Exception {
            // Same as the other overload, but also forwards translateSupplierFees to the action
            // set.
            return proxy.getActionSet().createCommissions(relation, allRelations, previousProductContractRelations, translateSupplierFees, separateSupplierFees, rateData, new ArrayList<>());
        }

        @Override
        public void afterCommissionCalculated(RailwayProduct item) {
            // For each cached relation, the product's own relation with the same description is
            // found and overwritten. For example, a cached relation with two commissions replaces
            // whatever commissions the matching product relation held.
            for (GeneralProductContractRelationData relation : relationsMap.get(item)) {
                RailwayProductContractRelationData rel = RailwayProductHelper.findContractRelation(
                        RailwayProductHelper.getContractRelations(item),
                        relation.getDescription());
                // Clearing and then adding keeps the product's existing list object but replaces
                // its contents.
                rel.getCommissions().clear();
                rel.getCommissions().addAll(relation.getCommissions());
                // Any copy failure is ignored, so the fops copy and the consumer call below still
                // run for this relation.
                try {
                    XCloneModelHelper.copy(relation.getGeneralData(), rel.getGeneralData(), true);
                    XCloneModelHelper.copy(relation.getServiceData(), rel.getServiceData(), true);
                } catch (Exception ex) {
                }
                RailwayRulesHelper.fromGeneralFops(relation, rel.getFops());
            }
            // The consumer runs once per product, after every cached relation has been copied.
            afterRulesAppliedConsumer.accept(item);
        }

        @Override
        public Set<PaymentType> getAllowedPaymentTypes(RailwayProductCommissionActionSet actionSet) {
            return actionSet.getAllowedPaymentTypes();
        }

        protected List<GeneralProductContractRelationData> getUnmodifiableContractRelations(RailwayProduct item) {
            // The raw cast widens the element type of the product handler's list to
            // GeneralProductContractRelationData.
            return (List) productHandler.getUnmodifiableContractRelations(item);
        }

        protected ProductHandler<RailwayProduct> getProductHandler() {
            return HandlersRegistry.get().findProductHandler(RailwayProduct.class);
        }
    }

    /**
     * The default consumer does nothing; subclasses override this method to add steps after the
     * rules run.
     */
    protected Consumer<RailwayProduct> afterRulesAppliedConsumer() {
        return (o -> {
        });
    }
}
