/*
 * Applies contract commission rules to railway MCO products in a booking file. applyRules gets a
 * RailwayMcoRulesProductHandler, gives it the after-rules consumer and passes it to
 * GeneralProductRulesHelper.applyContracts, which calls back into the handler for proxies, product
 * state, contract relations and commission creation. getContractRelations caches each product's
 * relations in relationsMap. afterCommissionCalculated reads that cache back, copies commissions
 * and data onto the product's own relations and then runs the consumer. So getContractRelations
 * has to run for a product before its afterCommissionCalculated.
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
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayMcoProductHelper;
import com.evtavan.xtrip.common.railway.model.rules.standart.RailwayProductPropertiesProvider;
import com.evtavan.xtrip.common.railway.model.rules.standart.Targets;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ReflectionUtil;
import com.evtavan.xtrip.server.model.handlers.RulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.GeneralProductRulesHelper;
import com.evtavan.xtrip.server.model.handlers.rules.RulesProductHandler;
import com.evtavan.xtrip.server.railway.model.rules.standart.proxy.RailwayMcoProductCommissionActionSet;
import com.evtavan.xtrip.server.railway.model.rules.standart.proxy.RailwayMcoProductPropertySet;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.slf4j.LoggerFactory;

public class RailwayMcoRulesHandler implements RulesHandler {
    /**
     * Simple class name of this class, returned by getId.
     */
    public static final String ID = MiscUtil.getSimpleClassName(RailwayMcoRulesHandler.class);

    public void applyRules(EntityContainer<BookingFile> bookingFileContainer, boolean forced,
                           boolean simulate, List<Message> messages, Map<Parameter, Object> params, DebugInfo debugInfo,
                           boolean calcAppliedRulesToBooking) throws Exception {

        // The instance comes from ReflectionUtil, keyed by the concatenated system property name,
        // and this class's logger and the nested class's no-argument constructor are passed in as
        // well.
        RailwayMcoRulesProductHandler rulesHandler =
                ReflectionUtil.createBySystemPropertyName("com.evtavan.xtrip.server.railway.handlers.rules.RailwayRulesHandler" +
                        ".RailwayMcoRulesProductHandler.className", LoggerFactory.getLogger(getClass()), RailwayMcoRulesProductHandler::new);
        // Must come before applyContracts, because afterCommissionCalculated calls accept on this
        // consumer without a null check.
        rulesHandler.setAfterRulesAppliedConsumer(afterRulesAppliedConsumer());
        GeneralProductRulesHelper.applyContracts(bookingFileContainer, forced, simulate, rulesHandler, messages, params,
                calcAppliedRulesToBooking);
    }

    public String getId() {
        return ID;
    }


    /**
     * Adapts RailwayMcoProduct to the generic RulesProductHandler contract, and most overrides
     * just read or set a field of the product.
     */
    public static class RailwayMcoRulesProductHandler extends RulesProductHandler<RailwayMcoProduct,
            RailwayMcoProductPropertySet, RailwayMcoProductCommissionActionSet> {


        /**
         * Set while the object is being constructed, by calling the overridable getProductHandler,
         * so an override in a subclass runs before that subclass's own fields are initialised.
         */
        private final ProductHandler<RailwayMcoProduct> productHandler = getProductHandler();
        /**
         * Keyed by product instance, so lookups rely on RailwayMcoProduct equals and hashCode;
         * getContractRelations fills it and afterCommissionCalculated reads it.
         */
        private final Map<RailwayMcoProduct, List<GeneralProductContractRelationData>> relationsMap = new HashMap<>();

        private Consumer<RailwayMcoProduct> afterRulesAppliedConsumer;

        public void setAfterRulesAppliedConsumer(Consumer<RailwayMcoProduct> afterRulesAppliedConsumer) {
            this.afterRulesAppliedConsumer = afterRulesAppliedConsumer;
        }


        @Override
        public void clearActionSet(RuleProxy<RailwayMcoProductPropertySet, RailwayMcoProductCommissionActionSet> proxy,
                                   RailwayMcoProduct product) {
            proxy.getAppliedRuleCategories().clear();
            proxy.getAppliedRules().clear();
            proxy.getTracer().clear();
            // Each clear builds a new action set over the existing property set, and the cast
            // requires that property set to implement RailwayProductPropertiesProvider.
            proxy.setActionSet
                    (new RailwayMcoProductCommissionActionSet(proxy, (RailwayProductPropertiesProvider) proxy.getPropertySet(), product));
        }


        @Override
        public RuleProxy<RailwayMcoProductPropertySet, RailwayMcoProductCommissionActionSet> createProxy(RailwayMcoProduct product,
                                                                                                         boolean enabledTracer) throws Exception {
            RuleProxy<RailwayMcoProductPropertySet, RailwayMcoProductCommissionActionSet> proxy = new RuleProxy<>();

            RailwayMcoProductPropertySet propertySet = new RailwayMcoProductPropertySet(proxy);
            // The tracer is switched on or off before the property set is attached and initialised
            // from the product.
            proxy.getTracer().setDisabled(!enabledTracer);
            proxy.setPropertySet(propertySet);

            proxy.setProxyDate(product.getIssueDate());
            proxy.setProxyType(Targets.RAILWAY_PRODUCT_COMMISSION.getId());
            (proxy.getPropertySet()).init(product);
            return proxy;
        }


        @Override
        public EntityReference<Organization> getBlankOwner(RailwayMcoProduct product) {
            return product.getBlankOwnerRef();
        }


        @Override
        public Date getIssueDate(RailwayMcoProduct product) {
            return product.getIssueDate();
        }


        /**
         * Reads the action set that clearActionSet installed on the proxy.
         */
        public boolean hasRefundCommissions
                (RuleProxy<RailwayMcoProductPropertySet, RailwayMcoProductCommissionActionSet> proxy) {
            return proxy.getActionSet().hasRefundCommissions();
        }


        public Class<RailwayMcoProduct> getProductClass() {
            return RailwayMcoProduct.class;
        }


        @Override
        public ProductStatus getStatus(RailwayMcoProduct product) {
            return product.getStatus();
        }


        @Override
        public TicketType getTicketType(RailwayMcoProduct product) {
            return product.getTicketType();
        }


        @Override
        public List<ValidationMessage> getValidationMessages(RailwayMcoProduct product) {
            return product.getValidationMessages();
        }


        @Override
        public boolean isChecked(RailwayMcoProduct product) {
            return product.isChecked();
        }


        @Override
        public boolean isContractRulesApplied(RailwayMcoProduct product) {
            return product.isContractRulesApplied();
        }


        @Override
        public void setContractRulesApplied(RailwayMcoProduct product, boolean value) {
            product.setContractRulesApplied(value);
        }


        /**
         * Left empty, so MCO products get no relation update from the sales chain.
         */
        @Override
        public void updateContractRelationsBySalesChain(RailwayMcoProduct product) {
        }


        @Override
        public List<GeneralProductContractRelationData> getContractRelations(RailwayMcoProduct product) {
            // The cached list is the same object returned to the caller, so whatever the caller
            // stores in these relations is what afterCommissionCalculated later reads.
            List<GeneralProductContractRelationData> relations = getUnmodifiableContractRelations(product);
            relationsMap.put(product, relations);
            return relations;
        }


        @Override
        public List<GeneralProductContractRelationData> getPreviousProductContractRelations(RailwayMcoProduct product) {
            // Returns null, not an empty list, when the product has no previous product.
            return product.getPreviousProduct() == null ? null : getUnmodifiableContractRelations(product.getPreviousProduct());

        }


        @Override
        public List<GeneralProductCommission> createCommissions(RuleProxy<RailwayMcoProductPropertySet,
                RailwayMcoProductCommissionActionSet> proxy, RailwayMcoProduct product, GeneralProductContractRelationData relation,
                                                                List<GeneralProductContractRelationData> allRelations,
                                                                List<GeneralProductContractRelationData> previousProductContractRelations,
                                                                boolean separateSupplierFees,
                                                                ExchangeRateData rateData) throws Exception {
            // A fresh empty list is passed as the last argument on every call. This overload
            // differs from the next one only in not passing translateSupplierFees.
            return proxy.getActionSet().createCommissions(relation, allRelations, previousProductContractRelations,
                    separateSupplierFees, rateData, new ArrayList<>());
        }


        @Override
        public List<GeneralProductCommission> createCommissions(RuleProxy<RailwayMcoProductPropertySet,
                RailwayMcoProductCommissionActionSet> proxy, RailwayMcoProduct product, GeneralProductContractRelationData relation,
                                                                List<GeneralProductContractRelationData> allRelations,
                                                                List<GeneralProductContractRelationData> previousProductContractRelations,
                                                                boolean translateSupplierFees,
                                                                boolean separateSupplierFees,
                                                                ExchangeRateData rateData) throws Exception {
            return proxy.getActionSet().createCommissions(relation, allRelations, previousProductContractRelations,
                    translateSupplierFees, separateSupplierFees, rateData, new ArrayList<>());
        }

        @Override
        public void afterCommissionCalculated(RailwayMcoProduct product) {
            // relationsMap.get returns null for a product that never went through
            // getContractRelations, and the loop then throws NullPointerException.
            for (GeneralProductContractRelationData relation : relationsMap.get(product)) {
                // Each cached relation is matched by its description against the product's own
                // relations from RailwayMcoProductHelper.
                GeneralProductContractRelationData rel = GeneralProductHelper.findContractRelation(RailwayMcoProductHelper.getContractRelations(product),
                        relation.getDescription());
                // The target list is emptied and refilled in place, so anything holding that list
                // object sees the new commissions.
                rel.getCommissions().clear();
                rel.getCommissions().addAll(relation.getCommissions());
                // Any exception from either copy is swallowed. If the first copy fails the second
                // is skipped, but the fop update below still runs.
                try {
                    XCloneModelHelper.copy(relation.getGeneralData(), rel.getGeneralData(), true);
                    XCloneModelHelper.copy(relation.getServiceData(), rel.getServiceData(), true);
                } catch (Exception ignored) {
                }
                GeneralProductRulesHelper.updateFromGeneralFops(relation, rel.getFops());

            }
            // Runs once per product, after every cached relation has been written back.
            afterRulesAppliedConsumer.accept(product);

        }

        @Override
        public Set<PaymentType> getAllowedPaymentTypes(RailwayMcoProductCommissionActionSet actionSet) {
            return actionSet.getAllowedPaymentTypes();
        }

        /**
         * Delegates to the product handler resolved at construction.
         */
        protected List<GeneralProductContractRelationData> getUnmodifiableContractRelations(RailwayMcoProduct product) {
            return productHandler.getUnmodifiableContractRelations(product);
        }

        protected ProductHandler<RailwayMcoProduct> getProductHandler() {
            // Looks the handler up in the HandlersRegistry by the MCO product class; a subclass
            // can override this to supply another one.
            return HandlersRegistry.get().findProductHandler(RailwayMcoProduct.class);
        }

    }

    /**
     * The default consumer does nothing. A subclass can override this method to run extra work on
     * each product after its commissions are written back.
     */
    protected Consumer<RailwayMcoProduct> afterRulesAppliedConsumer() {
        return railwayProduct -> {
        };
    }
}
