/*
 * Plugs touristic-insurance products into the shared contract-rule flow run by
 * GeneralProductRulesHelper.applyContracts. The anonymous RulesProductHandler builds and resets a
 * RuleProxy for each InsuranceTouristic, exposes the product's status, owner, issue date and check
 * flags, and supplies contract relations for the product and, when present, its previous product.
 * Commissions and allowed payment types are produced by the proxy's InsuranceTouristicActionSet.
 * That action set is created in clearActionSet, not in createProxy.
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
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicHelper;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.rules.standard.InsuranceTouristicPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.handlers.InsuranceTouristicActionSet;
import com.evtavan.xtrip.server.model.handlers.InsuranceTouristicPropertySet;
import com.evtavan.xtrip.server.model.handlers.RulesHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InsuranceTouristicRulesHandler implements RulesHandler {
    @Override
    public void applyRules(EntityContainer<BookingFile> bookingContainer, boolean forced, boolean simulate, List<Message> messages, Map<Parameter, Object> params, DebugInfo debugInfo, boolean calcAppliedRulesToBooking) throws Exception {
        // Forwards the booking container, forced, simulate, messages, params and
        // calcAppliedRulesToBooking to applyContracts as given. debugInfo is not passed on.
        GeneralProductRulesHelper.applyContracts(bookingContainer, forced, simulate, new RulesProductHandler<InsuranceTouristic, InsuranceTouristicPropertySet, InsuranceTouristicActionSet>() {
            // Resets the proxy before it is evaluated again: it empties the applied rule
            // categories and applied rules, clears the tracer, and replaces the action set with a
            // new one made from the proxy, its property set and the product. The cast requires the
            // property set to provide InsuranceTouristicPropertiesProvider.
            @Override
            public void clearActionSet(RuleProxy<InsuranceTouristicPropertySet, InsuranceTouristicActionSet> proxy, InsuranceTouristic product) {
                proxy.getAppliedRuleCategories().clear();
                proxy.getAppliedRules().clear();
                proxy.getTracer().clear();
                proxy.setActionSet(new InsuranceTouristicActionSet(proxy, (InsuranceTouristicPropertiesProvider) proxy.getPropertySet(), product));
            }

            // Creates the proxy and attaches a property set bound to it. The tracer is disabled
            // unless enabledTracer is true. The proxy is dated with the product's issue date and
            // tagged with the touristic-insurance commission target. The property set must be
            // attached before init, because init is reached through proxy.getPropertySet().
            @Override
            public RuleProxy<InsuranceTouristicPropertySet, InsuranceTouristicActionSet> createProxy(InsuranceTouristic iTouristic, boolean enabledTracer) {
                RuleProxy<InsuranceTouristicPropertySet, InsuranceTouristicActionSet> proxy = new RuleProxy<>();
                InsuranceTouristicPropertySet props = new InsuranceTouristicPropertySet(proxy);
                proxy.setPropertySet(props);
                proxy.getTracer().setDisabled(!enabledTracer);
                proxy.setProxyDate(iTouristic.getIssueDate());
                proxy.setProxyType(Targets.INSURANCE_TOURISTIC_COMMISSION.getId());
                // Populates the property set from the product as the last step, when the proxy's
                // date and type are already set.
                proxy.getPropertySet().init(iTouristic);
                return proxy;
            }


            @Override
            public EntityReference<Organization> getBlankOwner(InsuranceTouristic insuranceTouristic) {
                return insuranceTouristic.getBlankOwner();
            }

            @Override
            public Date getIssueDate(InsuranceTouristic insuranceTouristic) {
                return insuranceTouristic.getIssueDate();
            }

            @Override
            public boolean hasRefundCommissions(RuleProxy<InsuranceTouristicPropertySet, InsuranceTouristicActionSet> proxy) {
                return proxy.getActionSet().hasRefundCommissions();
            }

            @Override
            public Class<InsuranceTouristic> getProductClass() {
                return InsuranceTouristic.class;
            }

            @Override
            public ProductStatus getStatus(InsuranceTouristic insuranceTouristic) {
                return insuranceTouristic.getStatus();
            }

            @Override
            public TicketType getTicketType(InsuranceTouristic insuranceTouristic) {
                return insuranceTouristic.getTicketType();
            }

            @Override
            public List<ValidationMessage> getValidationMessages(InsuranceTouristic insuranceTouristic) {
                return insuranceTouristic.getValidationMessages();
            }

            @Override
            public boolean isChecked(InsuranceTouristic insuranceTouristic) {
                return insuranceTouristic.isChecked();
            }

            @Override
            public boolean isContractRulesApplied(InsuranceTouristic insuranceTouristic) {
                return insuranceTouristic.isContractRulesApplied();
            }

            @Override
            public void setContractRulesApplied(InsuranceTouristic insuranceTouristic, boolean value) {
                insuranceTouristic.setContractRulesApplied(value);
            }

            @Override
            public void updateContractRelationsBySalesChain(InsuranceTouristic insuranceTouristic) {
            }

            @Override
            public List<GeneralProductContractRelationData> getContractRelations(InsuranceTouristic product) {
                return InsuranceTouristicHelper.getContractRelations(product);
            }

            // Yields null when there is no previous product, so callers have to handle null rather
            // than an empty list. Otherwise the relations of the previous product are computed
            // with the same helper as for the current product.
            @Override
            public List<GeneralProductContractRelationData> getPreviousProductContractRelations(InsuranceTouristic product) {
                return product.getPreviousProduct() == null ? null : InsuranceTouristicHelper.getContractRelations(product.getPreviousProduct());
            }

            // Hands the work to the action set. The last argument is a newly created empty list on
            // every call, and the iTouristic argument is not used.
            @Override
            public List<GeneralProductCommission> createCommissions(RuleProxy<InsuranceTouristicPropertySet, InsuranceTouristicActionSet> proxy, InsuranceTouristic iTouristic, GeneralProductContractRelationData relation, List<GeneralProductContractRelationData> allRelations, List<GeneralProductContractRelationData> previousProductContractRelations, boolean separateSupplierFees, ExchangeRateData rateData) throws Exception {
                return proxy.getActionSet().createCommissions(relation, allRelations, previousProductContractRelations, separateSupplierFees, rateData, new ArrayList<>());
            }

            // Differs from the overload above only in forwarding translateSupplierFees ahead of
            // separateSupplierFees.
            @Override
            public List<GeneralProductCommission> createCommissions(RuleProxy<InsuranceTouristicPropertySet, InsuranceTouristicActionSet> proxy, InsuranceTouristic iTouristic, GeneralProductContractRelationData relation, List<GeneralProductContractRelationData> allRelations, List<GeneralProductContractRelationData> previousProductContractRelations, boolean translateSupplierFees, boolean separateSupplierFees, ExchangeRateData rateData) throws Exception {
                return proxy.getActionSet().createCommissions(relation, allRelations, previousProductContractRelations, translateSupplierFees, separateSupplierFees, rateData, new ArrayList<>());
            }

            @Override
            public void afterCommissionCalculated(InsuranceTouristic product) {
            }

            // Reads the allowed payment types straight from the action set passed in.
            @Override
            public Set<PaymentType> getAllowedPaymentTypes(InsuranceTouristicActionSet actionSet) {
                return actionSet.getAllowedPaymentTypes();
            }
        }, messages, params, calcAppliedRulesToBooking);
    }

    /**
     * The id comes from the runtime class through MiscUtil.getSimpleClassName, so subclasses get
     * their own id.
     */
    @Override
    public String getId() {
        return MiscUtil.getSimpleClassName(getClass());
    }
}
