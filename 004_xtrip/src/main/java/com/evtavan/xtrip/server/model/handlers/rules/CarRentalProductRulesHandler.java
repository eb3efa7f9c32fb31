/*
 * Applies contract rules to the car rental products of a booking. It hands
 * GeneralProductRulesHelper.applyContracts an anonymous RulesProductHandler that adapts
 * CarRentalProduct to the generic product flow. For each product the adapter builds a rule proxy
 * holding a car rental property set and action set. It reads the product's status, ticket type,
 * dates, blank owner, validation messages and contract relations, and forwards commission creation
 * and allowed payment types to the action set. The property set comes from the protected
 * createPropertySet, which a subclass can override; getId gives the handler id built from the
 * class name.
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
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductHelper;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.handlers.CarRentalProductActionSet;
import com.evtavan.xtrip.server.model.handlers.CarRentalProductPropertySet;
import com.evtavan.xtrip.server.model.handlers.RulesHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CarRentalProductRulesHandler implements RulesHandler {

    @Override
    public void applyRules(EntityContainer<BookingFile> bookingContainer,
                           boolean forced, boolean simulate, List<Message> messages,
                           Map<Parameter, Object> params, DebugInfo debugInfo, boolean calcAppliedRulesToBooking) throws Exception {
        // Booking, forced and simulate flags, messages, params and calcAppliedRulesToBooking are
        // passed straight to the generic flow, which calls back into the adapter below.
        GeneralProductRulesHelper.<CarRentalProduct, CarRentalProductPropertySet, CarRentalProductActionSet>applyContracts(bookingContainer, forced,
                simulate, new RulesProductHandler<CarRentalProduct, CarRentalProductPropertySet, CarRentalProductActionSet>() {

                    @Override
                    public void clearActionSet(
                            RuleProxy<CarRentalProductPropertySet, CarRentalProductActionSet> proxy,
                            CarRentalProduct item) {
                        // Resets the proxy before rules run again: applied categories, applied
                        // rules and trace are emptied and a new action set bound to the same proxy
                        // and item replaces the old one, so an earlier pass leaves no results
                        // behind.
                        proxy.getAppliedRuleCategories().clear();
                        proxy.getAppliedRules().clear();
                        proxy.getTracer().clear();
                        proxy.setActionSet(new CarRentalProductActionSet(proxy, item));
                    }


                    @Override
                    public RuleProxy<CarRentalProductPropertySet, CarRentalProductActionSet> createProxy(
                            CarRentalProduct item, boolean enabledTracer) {
                        RuleProxy<CarRentalProductPropertySet, CarRentalProductActionSet> proxy
                                = new RuleProxy<CarRentalProductPropertySet, CarRentalProductActionSet>();
                        // The property set is built through the overridable factory and holds the
                        // proxy it belongs to.
                        CarRentalProductPropertySet props = createPropertySet(proxy);
                        // The tracer is switched off unless the caller asked for tracing.
                        proxy.getTracer().setDisabled(!enabledTracer);
                        proxy.setPropertySet(props);
                        // Rules are evaluated as of the product's issue date and under the car
                        // rental target id.
                        proxy.setProxyDate(item.getIssueDate());
                        proxy.setProxyType(Targets.CAR.getId());
                        // The property set is filled from the item only after the proxy has its
                        // date and type.
                        proxy.getPropertySet().init(item);
                        return proxy;
                    }

                    @Override
                    public EntityReference<Organization> getBlankOwner(CarRentalProduct item) {
                        // The blank owner reference is read straight from the product.
                        return item.getBlankOwner();
                    }

                    @Override
                    public Date getIssueDate(CarRentalProduct item) {
                        return item.getIssueDate();
                    }

                    @Override
                    public boolean hasRefundCommissions(RuleProxy<CarRentalProductPropertySet, CarRentalProductActionSet> proxy) {
                        // Whether refund commissions apply is answered by the action set from the
                        // last rule run on this proxy.
                        return proxy.getActionSet().hasRefundCommissions();
                    }

                    @Override
                    public Class<CarRentalProduct> getProductClass() {
                        return CarRentalProduct.class;
                    }

                    @Override
                    public ProductStatus getStatus(CarRentalProduct item) {
                        return item.getStatus();
                    }

                    @Override
                    public TicketType getTicketType(CarRentalProduct item) {
                        return item.getTicketType();
                    }

                    @Override
                    public List<ValidationMessage> getValidationMessages(
                            CarRentalProduct item) {
                        return item.getValidationMessages();
                    }

                    @Override
                    public boolean isChecked(CarRentalProduct item) {
                        return item.isChecked();
                    }

                    @Override
                    public boolean isContractRulesApplied(CarRentalProduct item) {
                        return item.isContractRulesApplied();
                    }

                    @Override
                    public void setContractRulesApplied(CarRentalProduct item,
                                                        boolean value) {
                        item.setContractRulesApplied(value);
                    }

                    @Override
                    public void updateContractRelationsBySalesChain(CarRentalProduct item) {
                        //empty
                    }

                    @Override
                    public List<GeneralProductContractRelationData> getContractRelations(
                            CarRentalProduct item) {
                        // Relation data is read through CarRentalProductHelper for the current
                        // product.
                        return CarRentalProductHelper.getContractRelations(item);
                    }

                    @Override
                    public List<GeneralProductContractRelationData> getPreviousProductContractRelations(
                            CarRentalProduct item) {
                        // With no previous product the generic flow gets null, not an empty list.
                        return item.getPreviousProduct() == null ? null
                                : CarRentalProductHelper.getContractRelations(item.getPreviousProduct());
                    }

                    @Override
                    public List<GeneralProductCommission> createCommissions(
                            RuleProxy<CarRentalProductPropertySet, CarRentalProductActionSet> proxy,
                            CarRentalProduct item,
                            GeneralProductContractRelationData currentRelation,
                            List<GeneralProductContractRelationData> contractRelations,
                            List<GeneralProductContractRelationData> previousProductContractRelations,
                            boolean separateSupplierFees, ExchangeRateData exchangeRateData) throws Exception {
                        // Overload without translateSupplierFees; a new empty list is passed as
                        // the last argument on each call.
                        return proxy.getActionSet().createCommissions(currentRelation, contractRelations, previousProductContractRelations, separateSupplierFees, exchangeRateData, new ArrayList<>());
                    }

                    @Override
                    public List<GeneralProductCommission> createCommissions(
                            RuleProxy<CarRentalProductPropertySet, CarRentalProductActionSet> proxy,
                            CarRentalProduct item,
                            GeneralProductContractRelationData currentRelation,
                            List<GeneralProductContractRelationData> contractRelations,
                            List<GeneralProductContractRelationData> previousProductContractRelations,
                            boolean translateSupplierFees, boolean separateSupplierFees, ExchangeRateData exchangeRateData) throws Exception {
                        // Overload that also forwards translateSupplierFees; otherwise the same as
                        // the one above, including a new empty list per call.
                        return proxy.getActionSet().createCommissions(currentRelation, contractRelations, previousProductContractRelations, translateSupplierFees, separateSupplierFees, exchangeRateData, new ArrayList<>());
                    }

                    @Override
                    public void afterCommissionCalculated(CarRentalProduct item) {

                    }

                    @Override
                    public Set<PaymentType> getAllowedPaymentTypes(CarRentalProductActionSet actionSet) {
                        // Payment types come from the action set, so they reflect the rules
                        // applied to it.
                        return actionSet.getAllowedPaymentTypes();
                    }
                }, messages, params, calcAppliedRulesToBooking);
    }

    /**
     * Handler id derived from this class through MiscUtil.getSimpleClassName and returned by
     * getId.
     */
    public final static String ID = MiscUtil.getSimpleClassName(CarRentalProductRulesHandler.class);

    @Override
    public String getId() {
        return ID;
    }

    /**
     * Factory hook used by createProxy; overriding it changes the property set for every product
     * this handler processes.
     */
    protected CarRentalProductPropertySet createPropertySet(
            RuleProxy<CarRentalProductPropertySet, CarRentalProductActionSet> proxy) {
        return new CarRentalProductPropertySet(proxy);
    }
}
