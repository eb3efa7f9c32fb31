/*
 * Plugs accident-insurance products into the shared contract-rule flow in
 * GeneralProductRulesHelper.applyContracts. The anonymous RulesProductHandler tells that flow
 * three things: how to build and reset a RuleProxy for an InsuranceAccident, how to read the
 * product's status, owner, dates and check flags, and how to get contract relations for the
 * product and for its previous product. Commission creation and allowed payment types come from
 * the proxy's InsuranceAccidentActionSet. A proxy gets its action set only through clearActionSet,
 * not in createProxy.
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
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentHelper;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.rules.standard.InsuranceAccidentPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.handlers.InsuranceAccidentActionSet;
import com.evtavan.xtrip.server.model.handlers.InsuranceAccidentPropertySet;
import com.evtavan.xtrip.server.model.handlers.RulesHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InsuranceAccidentRulesHandler implements RulesHandler {
    @Override
    public void applyRules(EntityContainer<BookingFile> bookingContainer, boolean forced, boolean simulate, List<Message> messages, Map<Parameter, Object> params, DebugInfo debugInfo, boolean calcAppliedRulesToBooking) throws Exception {
        // The booking container, the forced and simulate flags, messages, params and
        // calcAppliedRulesToBooking are handed through to applyContracts unchanged. debugInfo is
        // not part of that call.
        GeneralProductRulesHelper.applyContracts(bookingContainer, forced, simulate, new RulesProductHandler<InsuranceAccident, InsuranceAccidentPropertySet, InsuranceAccidentActionSet>() {
            // Empties the applied rule categories and applied rules, clears the tracer, and
            // installs a fresh action set built from this proxy, its property set and the product.
            // The proxy must already have a property set of the expected provider type, as
            // createProxy sets up, or the cast fails.
            @Override
            public void clearActionSet(RuleProxy<InsuranceAccidentPropertySet, InsuranceAccidentActionSet> proxy, InsuranceAccident product) {
                proxy.getAppliedRuleCategories().clear();
                proxy.getAppliedRules().clear();
                proxy.getTracer().clear();
                proxy.setActionSet(new InsuranceAccidentActionSet(proxy, (InsuranceAccidentPropertiesProvider) proxy.getPropertySet(), product));
            }

            // Builds the proxy, its date, tracer state and target type. The property set is
            // attached before init is called through proxy.getPropertySet(), so init sees a proxy
            // that already refers to it. When enabledTracer is false, the tracer is marked
            // disabled.
            @Override
            public RuleProxy<InsuranceAccidentPropertySet, InsuranceAccidentActionSet> createProxy(InsuranceAccident iAccident, boolean enabledTracer) {
                RuleProxy<InsuranceAccidentPropertySet, InsuranceAccidentActionSet> proxy = new RuleProxy<>();
                InsuranceAccidentPropertySet props = new InsuranceAccidentPropertySet(proxy);
                proxy.setPropertySet(props);
                proxy.setProxyDate(iAccident.getIssueDate());
                proxy.getTracer().setDisabled(!enabledTracer);
                // The target id marks this proxy as an accident-insurance commission proxy for the
                // rules.
                proxy.setProxyType(Targets.INSURANCE_ACCIDENT_COMMISSION.getId());
                // Fills the property set from the product last, after the proxy's date and type
                // are already in place.
                proxy.getPropertySet().init(iAccident);
                return proxy;
            }


            @Override
            public EntityReference<Organization> getBlankOwner(InsuranceAccident insuranceAccident) {
                return insuranceAccident.getBlankOwner();
            }

            @Override
            public Date getIssueDate(InsuranceAccident insuranceAccident) {
                return insuranceAccident.getIssueDate();
            }

            @Override
            public boolean hasRefundCommissions(RuleProxy<InsuranceAccidentPropertySet, InsuranceAccidentActionSet> proxy) {
                return proxy.getActionSet().hasRefundCommissions();
            }

            @Override
            public Class<InsuranceAccident> getProductClass() {
                return InsuranceAccident.class;
            }

            @Override
            public ProductStatus getStatus(InsuranceAccident insuranceAccident) {
                return insuranceAccident.getStatus();
            }

            @Override
            public TicketType getTicketType(InsuranceAccident insuranceAccident) {
                return insuranceAccident.getTicketType();
            }

            @Override
            public List<ValidationMessage> getValidationMessages(InsuranceAccident insuranceAccident) {
                return insuranceAccident.getValidationMessages();
            }

            @Override
            public boolean isChecked(InsuranceAccident insuranceAccident) {
                return insuranceAccident.isChecked();
            }

            @Override
            public boolean isContractRulesApplied(InsuranceAccident insuranceAccident) {
                return insuranceAccident.isContractRulesApplied();
            }

            @Override
            public void setContractRulesApplied(InsuranceAccident insuranceAccident, boolean value) {
                insuranceAccident.setContractRulesApplied(value);
            }

            @Override
            public void updateContractRelationsBySalesChain(InsuranceAccident insuranceAccident) {
            }

            @Override
            public List<GeneralProductContractRelationData> getContractRelations(InsuranceAccident product) {
                return InsuranceAccidentHelper.getContractRelations(product);
            }

            // Returns null, not an empty list, when the product has no previous product, so
            // callers must check for null. Otherwise the relations are computed the same way as
            // for the current product.
            @Override
            public List<GeneralProductContractRelationData> getPreviousProductContractRelations(InsuranceAccident product) {
                return product.getPreviousProduct() == null ? null : InsuranceAccidentHelper.getContractRelations(product.getPreviousProduct());
            }

            // Delegates to the action set and passes a new empty list as the final argument on
            // every call. The iAccident argument is not forwarded.
            @Override
            public List<GeneralProductCommission> createCommissions(RuleProxy<InsuranceAccidentPropertySet, InsuranceAccidentActionSet> proxy, InsuranceAccident iAccident, GeneralProductContractRelationData relation, List<GeneralProductContractRelationData> allRelations, List<GeneralProductContractRelationData> previousProductContractRelations, boolean separateSupplierFees, ExchangeRateData rateData) throws Exception {
                return proxy.getActionSet().createCommissions(relation, allRelations, previousProductContractRelations, separateSupplierFees, rateData, new ArrayList<>());
            }

            // Same as the other overload, except that translateSupplierFees is also forwarded,
            // placed before separateSupplierFees.
            @Override
            public List<GeneralProductCommission> createCommissions(RuleProxy<InsuranceAccidentPropertySet, InsuranceAccidentActionSet> proxy, InsuranceAccident iAccident, GeneralProductContractRelationData relation, List<GeneralProductContractRelationData> allRelations, List<GeneralProductContractRelationData> previousProductContractRelations, boolean translateSupplierFees, boolean separateSupplierFees, ExchangeRateData rateData) throws Exception {
                return proxy.getActionSet().createCommissions(relation, allRelations, previousProductContractRelations, translateSupplierFees, separateSupplierFees, rateData, new ArrayList<>());
            }

            @Override
            public void afterCommissionCalculated(InsuranceAccident product) {
            }

            // The allowed payment types are whatever the given action set reports. No proxy or
            // product is consulted.
            @Override
            public Set<PaymentType> getAllowedPaymentTypes(InsuranceAccidentActionSet actionSet) {
                return actionSet.getAllowedPaymentTypes();
            }
        }, messages, params, calcAppliedRulesToBooking);
    }

    /**
     * The id is derived from the runtime class through MiscUtil.getSimpleClassName, so a subclass
     * would report its own id.
     */
    @Override
    public String getId() {
        return MiscUtil.getSimpleClassName(getClass());
    }
}
