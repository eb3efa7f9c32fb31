/*
 * Applies contract rules to visa products by passing GeneralProductRulesHelper.applyContracts an
 * anonymous RulesProductHandler that tells the shared contract machinery how to read and update a
 * VisaProduct. For each product the adapter builds a RuleProxy whose property set comes from
 * createPropertySet and is initialised from the item. clearActionSet resets the proxy's rule
 * output and installs a fresh VisaProductActionSet, which later creates commissions and reports
 * allowed payment types. Most other adapter methods forward to the product's own getters and
 * setters or to VisaProductHelper.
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
import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;
import com.evtavan.xtrip.common.model.booking.visa.VisaProductHelper;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.rules.standard.VisaProductPropertiesProvider;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.handlers.RulesHandler;
import com.evtavan.xtrip.server.model.handlers.VisaProductActionSet;
import com.evtavan.xtrip.server.model.handlers.VisaProductPropertySet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VisaProductRulesHandler implements RulesHandler {
    /**
     * The simple class name serves as the handler identifier and is what getId returns.
     */
    public static final String ID = MiscUtil.getSimpleClassName(VisaProductRulesHandler.class);
    @Override
    public void applyRules(EntityContainer<BookingFile> bookingContainer, boolean forced, boolean simulate, List<Message> messages, Map<Parameter, Object> params, DebugInfo debugInfo, boolean calcAppliedRulesToBooking) throws Exception {
        // The adapter is created anew on each call and captures nothing but this handler, through
        // createPropertySet; the other arguments are passed through to applyContracts.
        GeneralProductRulesHelper.applyContracts(bookingContainer, forced, simulate, new RulesProductHandler<VisaProduct, VisaProductPropertySet, VisaProductActionSet>() {
            @Override
            public void clearActionSet(RuleProxy<VisaProductPropertySet, VisaProductActionSet> proxy, VisaProduct item) {
               // The applied categories, applied rules and tracer output are wiped so that a
               // repeated run on the same proxy starts from empty results.
               proxy.getAppliedRuleCategories().clear();
               proxy.getAppliedRules().clear();
               proxy.getTracer().clear();
               // The new action set is bound to this proxy, its property set and the item; the
               // cast requires the property set to implement VisaProductPropertiesProvider,
               // otherwise a ClassCastException is thrown.
               proxy.setActionSet(new VisaProductActionSet(proxy, (VisaProductPropertiesProvider) proxy.getPropertySet(), item));
            }

            @Override
            public RuleProxy<VisaProductPropertySet, VisaProductActionSet> createProxy(VisaProduct item, boolean enabledTracer) {
                // No action set is installed here; clearActionSet is the only method in this
                // adapter that creates one.
                RuleProxy<VisaProductPropertySet, VisaProductActionSet> proxy = new RuleProxy<>();
                VisaProductPropertySet props = createPropertySet(proxy);
                proxy.setPropertySet(props);
                // The rule date is the product's issue date, so contract rules are matched against
                // the date the visa was issued.
                proxy.setProxyDate(item.getIssueDate());
                proxy.setProxyType(Targets.VISA_PRODUCT_COMMISSION.getId());
                // The tracer records only when the caller asks for it; otherwise it stays
                // disabled.
                proxy.getTracer().setDisabled(!enabledTracer);
                // init runs after setPropertySet, so the property set is already attached to the
                // proxy when it reads the item.
                proxy.getPropertySet().init(item);
                return proxy;
            }

            @Override
            public EntityReference<Organization> getBlankOwner(VisaProduct item) {
                return item.getBlankOwner();
            }

            @Override
            public Date getIssueDate(VisaProduct item) {
                return item.getIssueDate();
            }

            @Override
            public boolean hasRefundCommissions(RuleProxy<VisaProductPropertySet, VisaProductActionSet> proxy) {
                return proxy.getActionSet().hasRefundCommissions();
            }

            @Override
            public Class<VisaProduct> getProductClass() {
                return VisaProduct.class;
            }

            @Override
            public ProductStatus getStatus(VisaProduct item) {
                return item.getStatus();
            }

            @Override
            public TicketType getTicketType(VisaProduct item) {
                return item.getTicketType();
            }

            @Override
            public List<ValidationMessage> getValidationMessages(VisaProduct item) {
                return item.getValidationMessages();
            }

            @Override
            public boolean isChecked(VisaProduct item) {
                return item.isChecked();
            }

            @Override
            public boolean isContractRulesApplied(VisaProduct item) {
                return item.isContractRulesApplied();
            }

            @Override
            public void setContractRulesApplied(VisaProduct item, boolean value) {
                item.setContractRulesApplied(value);
            }

            // Visa products have no sales-chain relation update, so this hook does nothing.
            @Override
            public void updateContractRelationsBySalesChain(VisaProduct item) {
            }

            @Override
            public List<GeneralProductContractRelationData> getContractRelations(VisaProduct item) {
                return VisaProductHelper.getContractRelations(item );
            }

            @Override
            public List<GeneralProductContractRelationData> getPreviousProductContractRelations(VisaProduct item) {
                // Yields null, not an empty list, when the product has no previous product.
                return item.getPreviousProduct() == null ? null : VisaProductHelper.getContractRelations(item.getPreviousProduct());
            }

            @Override
            public List<GeneralProductCommission> createCommissions(RuleProxy<VisaProductPropertySet, VisaProductActionSet> proxy, VisaProduct item, GeneralProductContractRelationData relation, List<GeneralProductContractRelationData> allRelations, List<GeneralProductContractRelationData> previousProductContractRelations, boolean separateSupplierFees, ExchangeRateData rateData) throws Exception {
                // This overload omits translateSupplierFees; both overloads pass a fresh empty
                // list as the last argument of the action set call.
                return proxy.getActionSet().createCommissions(relation, allRelations, previousProductContractRelations, separateSupplierFees, rateData, new ArrayList<>());
            }

            @Override
            public List<GeneralProductCommission> createCommissions(RuleProxy<VisaProductPropertySet, VisaProductActionSet> proxy, VisaProduct item,
                                                                    GeneralProductContractRelationData relation, List<GeneralProductContractRelationData> allRelations,
                                                                    List<GeneralProductContractRelationData> previousProductContractRelations,
                                                                    boolean translateSupplierFees, boolean separateSupplierFees,
                                                                    ExchangeRateData rateData) throws Exception {
                return proxy.getActionSet().createCommissions(relation, allRelations, previousProductContractRelations, translateSupplierFees, separateSupplierFees, rateData, new ArrayList<>());
            }

            // Nothing is post-processed for visa products once their commissions have been
            // calculated.
            @Override
            public void afterCommissionCalculated(VisaProduct item) {
            }

            @Override
            public Set<PaymentType> getAllowedPaymentTypes(VisaProductActionSet actionSet) {
                return actionSet.getAllowedPaymentTypes();
            }


        }, messages, params, calcAppliedRulesToBooking);

    }

    @Override
    public String getId() {
        return ID;
    }

    /**
     * Overridable hook that createProxy uses to build the property set, so a subclass can supply a
     * different VisaProductPropertySet.
     */
    protected VisaProductPropertySet createPropertySet(RuleProxy<VisaProductPropertySet, VisaProductActionSet> proxy) {
        return new VisaProductPropertySet(proxy);
    }

}
