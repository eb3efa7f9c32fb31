/*
 * Applies contract rules to aeroexpress tickets in a booking file. applyRules passes a product
 * handler from createRulesHandler to GeneralProductRulesHelper.applyContracts, which calls back
 * into it for each ticket. The handler builds a proxy tagged with the aeroexpress-commission
 * target id. It resets the action set and asks that action set for commissions and refund state.
 * It also exposes the ticket's own blank owner, status, ticket type and flags. Contract relations
 * come from AeroexpressTicketHelper, both for the ticket and, when one is linked, for its previous
 * product.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.rules.standard.AeroexpressTicketPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.handlers.AeroexpressTicketActionSet;
import com.evtavan.xtrip.server.model.handlers.AeroexpressTicketPropertySet;
import com.evtavan.xtrip.server.model.handlers.RulesHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Обработчик для метода применения правил на уровне заявки
 */
public class AeroexpressTicketRulesHandler implements RulesHandler {
    /**
     * Simple class name of this handler, computed once at class load and returned by getId.
     */
    public static final String ID = MiscUtil.getSimpleClassName(AeroexpressTicketRulesHandler.class);

    /**
     * A new product handler is created on every call. The debugInfo argument is not forwarded to
     * the helper.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void applyRules(EntityContainer<BookingFile> bookingFileContainer, boolean forced, boolean simulate,
                           List<Message> messages, Map<Parameter, Object> params, DebugInfo debugInfo, boolean calcAppliedRulesToBooking)
            throws Exception {
        GeneralProductRulesHelper.applyContracts(bookingFileContainer, forced, simulate,
                createRulesHandler(), messages, params, calcAppliedRulesToBooking);
    }

    /**
     * Создает обработчик элемента продукта ввиде экземпляра анонимного класса
     *
     * @return обработчик элемента продукта
     * @see RulesProductHandler обработчик элемента продукта
     */
    public RulesProductHandler<AeroexpressTicket, AeroexpressTicketPropertySet, AeroexpressTicketActionSet> createRulesHandler() {
        // The anonymous handler keeps no fields of its own, so each callback works only on the
        // ticket or proxy passed to it.
        return new RulesProductHandler<AeroexpressTicket, AeroexpressTicketPropertySet, AeroexpressTicketActionSet>() {
            // Empty, so the ticket is left unchanged once its commission has been calculated.
            @Override
            public void afterCommissionCalculated(AeroexpressTicket item) {
            }

            // Clears the proxy's applied categories, applied rules and tracer before installing a
            // new action set, so the next rule pass starts with empty records.
            @Override
            public void clearActionSet(RuleProxy<AeroexpressTicketPropertySet, AeroexpressTicketActionSet> proxy, AeroexpressTicket item) {
                proxy.getAppliedRuleCategories().clear();
                proxy.getAppliedRules().clear();
                proxy.getTracer().clear();
                // The property set is cast to AeroexpressTicketPropertiesProvider, and the cast
                // throws if the attached set does not implement it.
                proxy.setActionSet(new AeroexpressTicketActionSet(proxy, (AeroexpressTicketPropertiesProvider) proxy
                        .getPropertySet(), item));
            }

            // Delegates to the action set installed by clearActionSet. A fresh empty list is
            // passed as the final argument on every call.
            @Override
            public List<GeneralProductCommission> createCommissions(
                    RuleProxy<AeroexpressTicketPropertySet, AeroexpressTicketActionSet> proxy, AeroexpressTicket item,
                    GeneralProductContractRelationData relation,
                    List<GeneralProductContractRelationData> allRelations,
                    List<GeneralProductContractRelationData> previousProductContractRelations,
                    boolean separateSupplierFees, ExchangeRateData rateData) throws Exception {
                return proxy.getActionSet().createCommissions(relation, allRelations,
                        previousProductContractRelations, separateSupplierFees, rateData, new ArrayList<>());
            }

            // Identical to the overload above apart from forwarding translateSupplierFees to the
            // action set.
            @Override
            public List<GeneralProductCommission> createCommissions(
                    RuleProxy<AeroexpressTicketPropertySet, AeroexpressTicketActionSet> proxy, AeroexpressTicket item,
                    GeneralProductContractRelationData relation, List<GeneralProductContractRelationData> allRelations,
                    List<GeneralProductContractRelationData> previousProductContractRelations,
                    boolean translateSupplierFees, boolean separateSupplierFees, ExchangeRateData rateData) throws Exception {
                return proxy.getActionSet().createCommissions(relation, allRelations,
                        previousProductContractRelations, translateSupplierFees, separateSupplierFees, rateData, new ArrayList<>());
            }

            // The property set must be attached before init is called, because init is reached
            // through proxy.getPropertySet().
            @Override
            public RuleProxy<AeroexpressTicketPropertySet, AeroexpressTicketActionSet> createProxy(AeroexpressTicket item, boolean enabledTracer) {
                RuleProxy<AeroexpressTicketPropertySet, AeroexpressTicketActionSet> proxy = new RuleProxy<>();
                AeroexpressTicketPropertySet props = new AeroexpressTicketPropertySet(proxy);
                proxy.setPropertySet(props);
                // With enabledTracer false the tracer is disabled; with true it is enabled.
                proxy.getTracer().setDisabled(!enabledTracer);
                proxy.setProxyDate(item.getIssueDate());
                // Tags the proxy with the aeroexpress-commission target id, and the proxy date
                // comes from the ticket's issue date.
                proxy.setProxyType(Targets.AEROEXPRESS_COMMISSION.getId());
                proxy.getPropertySet().init(item);
                return proxy;
            }

            // Unlike the other two handlers in this package, this one returns the ticket's own
            // blank owner.
            @Override
            public EntityReference<Organization> getBlankOwner(AeroexpressTicket item) {
                return item.getBlankOwner();
            }

            @Override
            public Date getIssueDate(AeroexpressTicket item) {
                return item.getIssueDate();
            }

            @Override
            public boolean hasRefundCommissions(RuleProxy<AeroexpressTicketPropertySet, AeroexpressTicketActionSet> proxy) {
                return proxy.getActionSet().hasRefundCommissions();
            }

            @Override
            public Class<AeroexpressTicket> getProductClass() {
                return AeroexpressTicket.class;
            }

            @Override
            public ProductStatus getStatus(AeroexpressTicket item) {
                return item.getStatus();
            }

            // The ticket type is read from the ticket itself rather than fixed.
            @Override
            public TicketType getTicketType(AeroexpressTicket item) {
                return item.getTicketType();
            }

            @Override
            public List<ValidationMessage> getValidationMessages(AeroexpressTicket item) {
                return item.getValidationMessages();
            }

            @Override
            public boolean isChecked(AeroexpressTicket item) {
                return item.isChecked();
            }

            @Override
            public boolean isContractRulesApplied(AeroexpressTicket item) {
                return item.isContractRulesApplied();
            }

            @Override
            public void setContractRulesApplied(AeroexpressTicket item, boolean value) {
                item.setContractRulesApplied(value);
            }

            // Empty, so the sales chain never alters this ticket's contract relations.
            @Override
            public void updateContractRelationsBySalesChain(AeroexpressTicket item) {
            }

            @Override
            public List<GeneralProductContractRelationData> getContractRelations(AeroexpressTicket item) {
                return AeroexpressTicketHelper.getContractRelations(item);
            }

            @Override
            public List<GeneralProductContractRelationData> getPreviousProductContractRelations(AeroexpressTicket item) {
                // Returns null when the ticket has no previous product. Otherwise it returns the
                // relations computed by the same helper for that previous product, for example for
                // a ticket that replaces an earlier one.
                return item.getPreviousProduct() == null ? null :
                        AeroexpressTicketHelper.getContractRelations(item.getPreviousProduct());
            }

            @Override
            public Set<PaymentType> getAllowedPaymentTypes(AeroexpressTicketActionSet actionSet) {
                return actionSet.getAllowedPaymentTypes();
            }

        };
    }

    /**
     * Returns the constant computed at class load, not a name derived from the runtime class.
     */
    @Override
    public String getId() {
        return ID;
    }
}
