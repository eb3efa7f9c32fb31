/*
 * Adapts taxi products to the shared contract-rules flow: applyRules hands the booking file to
 * GeneralProductRulesHelper.applyContracts along with an adapter built by createRulesHandler. The
 * adapter answers that flow's per-product questions, such as status, ticket type, issue date,
 * contract relations and payment types, from TaxiProduct getters and TaxiHelper. It also builds
 * proxies for the TAXI rule target and delegates commission creation to the taxi action set.
 * Property sets come from createPropertySet, which a subclass can override.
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
import com.evtavan.xtrip.common.model.booking.taxi.TaxiHelper;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.handlers.RulesHandler;
import com.evtavan.xtrip.server.model.handlers.TaxiProductActionSet;
import com.evtavan.xtrip.server.model.handlers.TaxiProductPropertySet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TaxiProductRulesHandler implements RulesHandler {

    /**
     * The simple class name, returned by getId as this handler's identifier.
     */
    public static final String ID = MiscUtil.getSimpleClassName(TaxiProductRulesHandler.class);

    @Override
    public void applyRules(EntityContainer<BookingFile> bookingContainer, boolean forced, boolean simulate, List<Message> messages, Map<Parameter, Object> params, DebugInfo debugInfo, boolean calcAppliedRulesToBooking) throws Exception {
        // All arguments pass through unchanged, and a new adapter is built on every call.
        GeneralProductRulesHelper.applyContracts(bookingContainer, forced, simulate, createRulesHandler(), messages,params,debugInfo,calcAppliedRulesToBooking);
    }

    /**
     * The anonymous adapter has no fields of its own; each method reads or writes only the
     * TaxiProduct or proxy it is given.
     */
    public RulesProductHandler<TaxiProduct, TaxiProductPropertySet, TaxiProductActionSet> createRulesHandler() {
        return new RulesProductHandler<TaxiProduct, TaxiProductPropertySet, TaxiProductActionSet>() {

            @Override
            public Class<TaxiProduct> getProductClass() {
                return TaxiProduct.class;
            }

            @Override
            public EntityReference<Organization> getBlankOwner(TaxiProduct item) {
                return item.getBlankOwner();
            }

            @Override
            public TicketType getTicketType(TaxiProduct item) {
                return item.getTicketType();
            }

            @Override
            public ProductStatus getStatus(TaxiProduct item) {
                return item.getStatus();
            }

            @Override
            public boolean isContractRulesApplied(TaxiProduct item) {
                return item.isContractRulesApplied();
            }

            @Override
            public void setContractRulesApplied(TaxiProduct item, boolean applied) {
                item.setContractRulesApplied(applied);
            }

            @Override
            public boolean isChecked(TaxiProduct item) {
                return item.isChecked();
            }

            // The proxy date is the product's issue date, so date-dependent rules are judged as of
            // issue rather than as of the run. The tracer is disabled unless debug is true. No
            // action set is attached here; within this class only clearActionSet installs one, so
            // it must run before createCommissions or hasRefundCommissions read it.
            @Override
            public RuleProxy<TaxiProductPropertySet, TaxiProductActionSet> createProxy(TaxiProduct item, boolean debug) throws Exception {
                RuleProxy<TaxiProductPropertySet, TaxiProductActionSet> proxy = new RuleProxy();
                // Goes through the overridable createPropertySet, so a subclass's property set
                // ends up on every proxy.
                TaxiProductPropertySet props = createPropertySet(proxy);
                proxy.setPropertySet(props);
                proxy.setProxyDate(item.getIssueDate());
                proxy.setProxyType(com.evtavan.xtrip.common.model.rules.standard.Targets.TAXI.getId());
                proxy.getTracer().setDisabled(!debug);
                // init runs only after the property set has been attached to the proxy.
                proxy.getPropertySet().init(item);
                return proxy;
            }

            @Override
            public List<ValidationMessage> getValidationMessages(TaxiProduct item) {
                return item.getValidationMessages();
            }

            @Override
            public List<GeneralProductContractRelationData> getContractRelations(TaxiProduct item) {
                return TaxiHelper.getContractRelations(item);
            }

            @Override
            public List<GeneralProductContractRelationData> getPreviousProductContractRelations(TaxiProduct item) {
                // Returns null, not an empty list, when the product has no previous product.
                return item.getPreviousProduct() == null ? null : TaxiHelper.getContractRelations(item.getPreviousProduct());
            }

            @Override
            public List<GeneralProductCommission> createCommissions(RuleProxy<TaxiProductPropertySet, TaxiProductActionSet> proxy, TaxiProduct item, GeneralProductContractRelationData relation, List<GeneralProductContractRelationData> allRelations, List<GeneralProductContractRelationData> previousProductContractRelations, boolean separateSupplierFees, ExchangeRateData rateData) throws Exception {
                // A fresh empty list is passed as the action set's last argument on every call.
                return proxy.getActionSet().createCommissions(relation, allRelations, previousProductContractRelations, separateSupplierFees, rateData, new ArrayList<>());
            }

            @Override
            public List<GeneralProductCommission> createCommissions(RuleProxy<TaxiProductPropertySet, TaxiProductActionSet> proxy, TaxiProduct item, GeneralProductContractRelationData relation, List<GeneralProductContractRelationData> allRelations, List<GeneralProductContractRelationData> previousProductContractRelations, boolean translateSupplierFees, boolean separateSupplierFees, ExchangeRateData rateData) throws Exception {
                // Same as the overload above, except that it also forwards translateSupplierFees.
                return proxy.getActionSet().createCommissions(relation, allRelations, previousProductContractRelations, translateSupplierFees, separateSupplierFees, rateData, new ArrayList<>());
            }

            // Resets a proxy between evaluations: applied categories, applied rules and the trace
            // are emptied, and a new TaxiProductActionSet bound to this proxy and product replaces
            // the old one, so no earlier result carries into the next pass.
            @Override
            public void clearActionSet(RuleProxy<TaxiProductPropertySet, TaxiProductActionSet> proxy, TaxiProduct item) {
                proxy.getAppliedRuleCategories().clear();
                proxy.getAppliedRules().clear();
                proxy.getTracer().clear();
                proxy.setActionSet(new TaxiProductActionSet(proxy, item));
            }

            @Override
            public Date getIssueDate(TaxiProduct item) {
                return item.getIssueDate();
            }

            @Override
            public boolean hasRefundCommissions(RuleProxy<TaxiProductPropertySet, TaxiProductActionSet> proxy) {
                return proxy.getActionSet().hasRefundCommissions();
            }

            @Override
            public Set<PaymentType> getAllowedPaymentTypes(TaxiProductActionSet actionSet) {
                return actionSet.getAllowedPaymentTypes();
            }
        };
    }


    @Override
    public String getId() {
        return ID;
    }

    /**
     * Protected hook called by createProxy; overriding it changes the property set for every proxy
     * this handler builds.
     */
    protected TaxiProductPropertySet createPropertySet(RuleProxy<TaxiProductPropertySet, TaxiProductActionSet> proxy) {
        return new TaxiProductPropertySet(proxy);
    }
}
