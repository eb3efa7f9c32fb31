/*
 * Applies contract rules to agent-touch records in a booking file. applyRules passes an inline
 * anonymous product handler straight to GeneralProductRulesHelper.applyContracts, which calls back
 * into it for each record. The handler builds a proxy with the agent-touch-commission target id,
 * using a property set from createPropertySet. It resets and queries the action set for
 * commissions, refund state and payment types. Every record reports status SELL and ticket type
 * OWN, with no blank owner and no previous-product relations. Contract relations come from
 * AgentTouchProductHelper.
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
import com.evtavan.xtrip.common.model.booking.misc.AgentTouch;
import com.evtavan.xtrip.common.model.handlers.standard.AgentTouchProductHelper;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.handlers.AgentTouchProductActionSet;
import com.evtavan.xtrip.server.model.handlers.AgentTouchProductPropertySet;
import com.evtavan.xtrip.server.model.handlers.RulesHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Обработчик правил для комиссий за общение по заявке
 */
public class AgentTouchProductRulesHandler implements RulesHandler {
    @SuppressWarnings("unchecked")
    @Override
    public void applyRules(EntityContainer<BookingFile> bookingContainer,
                           boolean forced, boolean simulate, List<Message> messages,
                           Map<Parameter, Object> params, DebugInfo debugInfo, boolean calcAppliedRulesToBooking) throws Exception {
        // The handler is declared inline and rebuilt on every call. Only the container, flags,
        // messages, params and calcAppliedRulesToBooking reach the helper; debugInfo does not.
        GeneralProductRulesHelper.applyContracts(bookingContainer, forced, simulate, new RulesProductHandler<AgentTouch,
                        AgentTouchProductPropertySet,
                        AgentTouchProductActionSet>() {

                    // Empty, so an agent-touch record is not touched after its commission is
                    // calculated.
                    @Override
                    public void afterCommissionCalculated(AgentTouch item) {
                    }

                    // Empties applied rule categories, applied rules and tracer before swapping in
                    // a new action set, so a repeated pass does not start with the previous pass's
                    // records.
                    @Override
                    public void clearActionSet(RuleProxy<AgentTouchProductPropertySet, AgentTouchProductActionSet> proxy,
                                               AgentTouch item) {
                        proxy.getAppliedRuleCategories().clear();
                        proxy.getAppliedRules().clear();
                        proxy.getTracer().clear();
                        // Unlike the other handlers in this package, the action set is built from
                        // only the proxy and the record, with no property set passed in.
                        proxy.setActionSet(new AgentTouchProductActionSet(proxy, item));
                    }

                    // Forwards to the current action set, so clearActionSet must have installed
                    // one first. A new empty list is passed as the last argument each time.
                    @Override
                    public List<GeneralProductCommission> createCommissions(RuleProxy<AgentTouchProductPropertySet, AgentTouchProductActionSet> proxy,
                                                                            AgentTouch item, GeneralProductContractRelationData relation,
                                                                            List<GeneralProductContractRelationData> allRelations,
                                                                            List<GeneralProductContractRelationData> previousProductContractRelations,
                                                                            boolean separateSupplierFees, ExchangeRateData rateData) throws Exception {
                        return proxy.getActionSet().createCommissions(relation,
                                allRelations, previousProductContractRelations, separateSupplierFees, rateData, new ArrayList<>());
                    }

                    // Same as the overload above, with translateSupplierFees also handed to the
                    // action set.
                    @Override
                    public List<GeneralProductCommission> createCommissions(RuleProxy<AgentTouchProductPropertySet, AgentTouchProductActionSet> proxy, AgentTouch item, GeneralProductContractRelationData relation, List<GeneralProductContractRelationData> allRelations, List<GeneralProductContractRelationData> previousProductContractRelations, boolean translateSupplierFees, boolean separateSupplierFees, ExchangeRateData rateData) throws Exception {
                        return proxy.getActionSet().createCommissions(relation, allRelations, previousProductContractRelations, translateSupplierFees, separateSupplierFees, rateData, new ArrayList<>());
                    }

                    // Attaches the property set, applies the tracer flag, and stamps date and
                    // target id before init. Init reads the set through the proxy, so it must stay
                    // last.
                    @Override
                    public RuleProxy<AgentTouchProductPropertySet, AgentTouchProductActionSet> createProxy(AgentTouch item, boolean enabledTracer) {
                        RuleProxy<AgentTouchProductPropertySet, AgentTouchProductActionSet> proxy = new RuleProxy<>();
                        // Obtains the property set from the outer class's private factory rather
                        // than constructing it inline.
                        AgentTouchProductPropertySet props = createPropertySet(proxy);
                        proxy.setPropertySet(props);
                        // The tracer is disabled when enabledTracer is false and enabled when it
                        // is true.
                        proxy.getTracer().setDisabled(!enabledTracer);
                        proxy.setProxyDate(item.getIssueDate());
                        proxy.setProxyType(Targets.AGENT_TOUCH_COMMISSION.getId());
                        proxy.getPropertySet().init(item);
                        return proxy;
                    }

                    // Always null, because agent-touch records carry no blank owner here.
                    @Override
                    public EntityReference<Organization> getBlankOwner(AgentTouch item) {
                        return null;
                    }

                    @Override
                    public Date getIssueDate(AgentTouch item) {
                        return item.getIssueDate();
                    }

                    @Override
                    public boolean hasRefundCommissions(RuleProxy<AgentTouchProductPropertySet, AgentTouchProductActionSet> proxy) {
                        return proxy.getActionSet().hasRefundCommissions();
                    }

                    @Override
                    public Class<AgentTouch> getProductClass() {
                        return AgentTouch.class;
                    }

                    // Every record is reported as SELL, whatever the record holds, so status-based
                    // handling in the helper sees a sale each time.
                    @Override
                    public ProductStatus getStatus(AgentTouch item) {
                        return ProductStatus.SELL;
                    }

                    // Every record is reported as ticket type OWN rather than a value read from
                    // the record.
                    @Override
                    public TicketType getTicketType(AgentTouch item) {
                        return TicketType.OWN;
                    }

                    @Override
                    public List<ValidationMessage> getValidationMessages(AgentTouch item) {
                        return item.getValidationMessages();
                    }

                    @Override
                    public boolean isChecked(AgentTouch item) {
                        return item.isChecked();
                    }

                    @Override
                    public boolean isContractRulesApplied(AgentTouch item) {
                        return item.isContractRulesApplied();
                    }

                    @Override
                    public void setContractRulesApplied(AgentTouch item, boolean value) {
                        item.setContractRulesApplied(value);
                    }

                    @Override
                    public void updateContractRelationsBySalesChain(AgentTouch item) {
                    }

                    @Override
                    public List<GeneralProductContractRelationData> getContractRelations(AgentTouch item) {
                        return AgentTouchProductHelper.getContractRelations(item);
                    }

                    // Always null, because agent-touch records are never linked to a previous
                    // product here.
                    @Override
                    public List<GeneralProductContractRelationData> getPreviousProductContractRelations(AgentTouch item) {
                        return null;
                    }

                    @Override
                    public Set<PaymentType> getAllowedPaymentTypes(AgentTouchProductActionSet actionSet) {
                        return actionSet.getAllowedPaymentTypes();
                    }
                }, messages, params, calcAppliedRulesToBooking
        );
    }

    /**
     * Wraps the proxy in a new AgentTouchProductPropertySet; createProxy is the caller shown.
     */
    private AgentTouchProductPropertySet createPropertySet(RuleProxy<AgentTouchProductPropertySet, AgentTouchProductActionSet> proxy) {
        return new AgentTouchProductPropertySet(proxy);
    }

    /**
     * The result comes from the runtime class name, because this class defines no ID constant.
     */
    @Override
    public String getId() {
        return MiscUtil.getSimpleClassName(getClass());
    }
}
