/*
 * Applies contract rules to additional-service products in a booking file. applyRules hands
 * GeneralProductRulesHelper.applyContracts a product handler built by createRulesHandler, and that
 * helper drives the work through the handler's callbacks. The handler builds a proxy over each
 * product with the additional-service target id. It resets the action set before a rule run and
 * asks that action set for commissions. It also reads the product's status, validation messages
 * and checked/applied flags, and returns contract relations from AdditionalServiceProductHelper.
 * The product has no blank owner, ticket type or previous-product relations, so those callbacks
 * return null.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.helpers.AdditionalServiceProductHelper;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.rules.standard.AdditionalServiceProductPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.handlers.AdditionalServiceProductActionSet;
import com.evtavan.xtrip.server.model.handlers.AdditionalServiceProductPropertySet;
import com.evtavan.xtrip.server.model.handlers.RulesHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Обработчик для пропертисета и экшнсета по заявке на доп.услуги
 */
public class AdditionalServiceProductRulesHandler implements RulesHandler {
    /**
     * Simple class name of this handler, computed once when the class loads.
     */
    public static final String ID = MiscUtil.getSimpleClassName(AdditionalServiceProductRulesHandler.class);

    @Override
    @SuppressWarnings({"ConstantConditions", "unchecked", "SuspiciousMethodCalls",
            "RedundantCast", "TypeMayBeWeakened"})
    public void applyRules(EntityContainer<BookingFile> bookingFileContainer, boolean forced, boolean simulate,
                           List<Message> messages, Map<Parameter, Object> params, DebugInfo debugInfo,
                           boolean calcAppliedRulesToBooking) throws Exception {
        // Each call builds a new product handler, so no handler state carries from one booking
        // file to the next. The debugInfo argument is not passed on.
        GeneralProductRulesHelper.applyContracts(bookingFileContainer, forced, simulate, createRulesHandler(),
                messages, params, calcAppliedRulesToBooking);
    }

    /**
     * Returns an anonymous handler whose callbacks describe how to read and update an
     * AdditionalServiceProduct during contract application.
     */
    public RulesProductHandler<AdditionalServiceProduct, AdditionalServiceProductPropertySet,
            AdditionalServiceProductActionSet> createRulesHandler() {
        return new RulesProductHandler<AdditionalServiceProduct, AdditionalServiceProductPropertySet,
                AdditionalServiceProductActionSet>() {
            // Empty, so nothing is done to the product after its commission is calculated.
            @Override
            public void afterCommissionCalculated(AdditionalServiceProduct item) {
            }

            // Empties the proxy's applied-rule categories, applied rules and tracer, then replaces
            // the action set. A new rule pass therefore does not start with records left in the
            // proxy by an earlier pass.
            @Override
            public void clearActionSet(RuleProxy<AdditionalServiceProductPropertySet, AdditionalServiceProductActionSet> proxy,
                                       AdditionalServiceProduct item) {
                proxy.getAppliedRuleCategories().clear();
                proxy.getAppliedRules().clear();
                proxy.getTracer().clear();
                // The new action set gets the proxy, the same property set cast to
                // AdditionalServiceProductPropertiesProvider, and the product. The cast throws
                // ClassCastException if the set does not implement that interface.
                proxy.setActionSet(new AdditionalServiceProductActionSet(proxy,
                        (AdditionalServiceProductPropertiesProvider) proxy.getPropertySet(), item));
            }


            // Forwards to the action set that clearActionSet installed, so the action set must be
            // in place before this is called. A new empty list is passed as the last argument on
            // each call, so calls never share that list.
            @Override
            public List<GeneralProductCommission> createCommissions(RuleProxy<AdditionalServiceProductPropertySet, AdditionalServiceProductActionSet> proxy,
                                                                    AdditionalServiceProduct item,
                                                                    GeneralProductContractRelationData relation,
                                                                    List<GeneralProductContractRelationData> allRelations,
                                                                    List<GeneralProductContractRelationData> previousProductContractRelations,
                                                                    boolean separateSupplierFees,
                                                                    ExchangeRateData rateData) throws Exception {
                return proxy.getActionSet().createCommissions(relation,
                        allRelations, previousProductContractRelations, separateSupplierFees, rateData, new ArrayList<>());
            }

            // Same as the overload above, except that translateSupplierFees is also forwarded to
            // the action set.
            @Override
            public List<GeneralProductCommission> createCommissions(RuleProxy<AdditionalServiceProductPropertySet, AdditionalServiceProductActionSet> proxy, AdditionalServiceProduct item, GeneralProductContractRelationData relation, List<GeneralProductContractRelationData> allRelations, List<GeneralProductContractRelationData> previousProductContractRelations, boolean translateSupplierFees, boolean separateSupplierFees, ExchangeRateData rateData) throws Exception {
                return proxy.getActionSet().createCommissions(relation, allRelations, previousProductContractRelations, translateSupplierFees, separateSupplierFees, rateData, new ArrayList<>());
            }

            // Builds the proxy: it attaches the property set first, sets the tracer, date and
            // type, and initialises the properties from the product last.
            @Override
            public RuleProxy<AdditionalServiceProductPropertySet, AdditionalServiceProductActionSet> createProxy(AdditionalServiceProduct item, boolean enabledTracer) {
                RuleProxy<AdditionalServiceProductPropertySet, AdditionalServiceProductActionSet> proxy = new RuleProxy<>();
                AdditionalServiceProductPropertySet props = new AdditionalServiceProductPropertySet(proxy);
                proxy.setPropertySet(props);
                // The tracer is switched off when enabledTracer is false and switched on when it
                // is true.
                proxy.getTracer().setDisabled(!enabledTracer);
                proxy.setProxyDate(item.getIssueDate());
                proxy.setProxyType(Targets.ADDITIONAL_SERVICE_PRODUCT.getId());
                // Initialisation reads the set back through the proxy, so it must come after
                // setPropertySet.
                proxy.getPropertySet().init(item);
                return proxy;
            }

            // Additional-service products have no blank owner here, so the helper always gets
            // null.
            @Override
            public EntityReference<Organization> getBlankOwner(AdditionalServiceProduct item) {
                return null;
            }

            @Override
            public Date getIssueDate(AdditionalServiceProduct item) {
                return item.getIssueDate();
            }

            @Override
            public boolean hasRefundCommissions(RuleProxy<AdditionalServiceProductPropertySet, AdditionalServiceProductActionSet> proxy) {
                return proxy.getActionSet().hasRefundCommissions();
            }

            @Override
            public Class<AdditionalServiceProduct> getProductClass() {
                return AdditionalServiceProduct.class;
            }

            @Override
            public ProductStatus getStatus(AdditionalServiceProduct item) {
                return item.getStatus();
            }

            // Always null, because this product type reports no ticket type.
            @Override
            public TicketType getTicketType(AdditionalServiceProduct item) {
                return null;
            }

            @Override
            public List<ValidationMessage> getValidationMessages(AdditionalServiceProduct item) {
                return item.getValidationMessages();
            }

            @Override
            public boolean isChecked(AdditionalServiceProduct item) {
                return item.isChecked();
            }

            @Override
            public boolean isContractRulesApplied(AdditionalServiceProduct item) {
                return item.isContractRulesApplied();
            }

            // Every additional-service product is treated as open to rules, whatever its state. Of
            // the three handlers in this package, this is the only one that overrides this
            // callback.
            @Override
            public boolean isRulesApplicable(AdditionalServiceProduct item) {
                return true;
            }

            @Override
            public void setContractRulesApplied(AdditionalServiceProduct item, boolean value) {
                item.setContractRulesApplied(value);
            }

            // Empty, so contract relations are never changed by the sales chain for this product.
            @Override
            public void updateContractRelationsBySalesChain(AdditionalServiceProduct item) {
            }

            @Override
            public List<GeneralProductContractRelationData> getContractRelations(AdditionalServiceProduct item) {
                return AdditionalServiceProductHelper.getContractRelations(item);
            }

            // Always null, because this handler never links a product to a previous product's
            // contract relations.
            @Override
            public List<GeneralProductContractRelationData> getPreviousProductContractRelations(AdditionalServiceProduct item) {
                return null;
            }

            @Override
            public Set<PaymentType> getAllowedPaymentTypes(AdditionalServiceProductActionSet actionSet) {
                return actionSet.getAllowedPaymentTypes();
            }

        };
    }

    /**
     * The name is taken from the runtime class, so a subclass would report its own name rather
     * than the value of ID.
     */
    @Override
    public String getId() {
        return MiscUtil.getSimpleClassName(getClass());
    }


}
