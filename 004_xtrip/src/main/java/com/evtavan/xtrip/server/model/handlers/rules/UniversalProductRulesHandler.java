/*
 * Applies contract rules to the universal products of a booking file by passing
 * GeneralProductRulesHelper.applyContracts an anonymous RulesProductHandler created afresh on each
 * applyRules call. The handler adapts UniversalProduct to the helper much as other product
 * handlers do, with a few differences. Its rule target comes from the product's description, and
 * isRulesApplicable is true only when that description resolves and supports rules. Sales-chain
 * updates and post-commission steps do nothing. Because the anonymous class captures the messages
 * list of the enclosing call, getTicketType reports description problems straight into it.
 * createProxy installs no action set, so clearActionSet must run before anything that reads
 * proxy.getActionSet().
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
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.helpers.UniversalProductHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.handlers.RulesHandler;
import com.evtavan.xtrip.server.model.handlers.UniversalProductActionSet;
import com.evtavan.xtrip.server.model.handlers.UniversalProductPropertySet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UniversalProductRulesHandler
    implements RulesHandler
{

    @Override
    public void applyRules(
        EntityContainer<BookingFile> bookingFileContainer,
        boolean forced,
        boolean simulate,
        List<Message> messages,
        Map<Parameter, Object> params,
        DebugInfo debugInfo,
        boolean calcAppliedRulesToBooking
    )
        throws Exception
    {
        // The handler is built inline so it can capture messages, and a new instance is created
        // for every applyRules call.
        GeneralProductRulesHelper.applyContracts(
            bookingFileContainer,
            forced,
            simulate,
            new RulesProductHandler<UniversalProduct, UniversalProductPropertySet, UniversalProductActionSet>()
            {
                // Transient logger named after the outer class, so entries from this anonymous
                // handler appear under UniversalProductRulesHandler.
                private final transient Logger log = LoggerFactory.getLogger(UniversalProductRulesHandler.class);

                @Override
                public void clearActionSet(RuleProxy<UniversalProductPropertySet, UniversalProductActionSet> proxy, UniversalProduct item)
                {
                    // Resets the proxy's rule bookkeeping before installing a fresh action set, so
                    // nothing from an earlier pass on this proxy carries into the next. The new
                    // action set receives the property set created by createProxy, so createProxy
                    // must have run first.
                    proxy.getAppliedRuleCategories().clear();
                    proxy.getAppliedRules().clear();
                    proxy.getTracer().clear();
                    proxy.setActionSet(new UniversalProductActionSet(
                        proxy,
                        proxy.getPropertySet(),
                        item
                    ));
                }

                @Override
                public RuleProxy<UniversalProductPropertySet, UniversalProductActionSet> createProxy(
                    UniversalProduct item,
                    boolean enabledTracer
                )
                {
                    RuleProxy<UniversalProductPropertySet, UniversalProductActionSet> proxy = new RuleProxy();
                    UniversalProductPropertySet props = new UniversalProductPropertySet(proxy);
                    proxy.setPropertySet(props);
                    // Tracing stays off unless requested.
                    proxy.getTracer().setDisabled(!enabledTracer);
                    proxy.setProxyDate(item.getIssueDate());
                    // The rule target id is derived from the product's description reference
                    // rather than a fixed target, so it varies with the description.
                    proxy.setProxyType(UniversalProductHelper.getRuleTargetId(item.getDescription()));
                    // init is reached through the proxy, so the property set has to be attached
                    // first.
                    proxy.getPropertySet().init(item);

                    return proxy;
                }

                @Override
                public void updateContractRelationsBySalesChain(UniversalProduct item)
                {
                    // Nothing to update for universal products.
                }

                @Override
                public EntityReference<Organization> getBlankOwner(UniversalProduct item)
                {
                    return item.getBlankOwner();
                }

                @Override
                public Date getIssueDate(UniversalProduct item)
                {
                    return item.getIssueDate();
                }

                @Override
                public boolean hasRefundCommissions(RuleProxy<UniversalProductPropertySet, UniversalProductActionSet> proxy)
                {
                    // Needs the action set installed by clearActionSet.
                    return proxy.getActionSet().hasRefundCommissions();
                }

                @Override
                public Class<UniversalProduct> getProductClass()
                {
                    return UniversalProduct.class;
                }

                @Override
                public ProductStatus getStatus(UniversalProduct item)
                {
                    return item.getStatus();
                }

                // Returns the product's own ticket type only when its description reference is
                // present and resolvable. In each failure case it logs the problem, adds an ERROR
                // message to the list captured from applyRules and returns TicketType.FAKE
                // instead. Every call on a product with a broken description adds another message.
                @Override
                public TicketType getTicketType(UniversalProduct item)
                {
                    final EntityReference<UniversalProductDescription> descriptionRef = item.getDescription();
                    if (descriptionRef == null)
                    {
                        //
                        // Нет описания продукта
                        //
                        log.error(String.format("product %s: description is null", item.getSystemNumber()));
                        messages.add(SystemHelper.createMessage(MessageType.ERROR,
                            Messages.UniversalProductRulesHandler_productNotDefineDescription,
                            item.getSystemNumber()
                        ));
                        return TicketType.FAKE;
                    }
                    // Exceptions from resolving are caught here and reported like an unresolvable
                    // description, with the exception attached to the message, so this method
                    // returns FAKE rather than throwing.
                    try
                    {
                        //
                        // Иногда могут быть ошибки в связи и мы не можем определить описание продукта
                        //
                        @SuppressWarnings("ConstantConditions")
                        final EntityContainer<UniversalProductDescription> descriptionCtr = EntityStorage.get().resolve(descriptionRef);
                        // The resolved container is only checked for null; its content is not read
                        // here.
                        if (descriptionCtr == null)
                        {
                            log.error(String.format("product %s: unable to resolve description %s", item.getSystemNumber(), descriptionRef));
                            messages.add(SystemHelper.createMessage(MessageType.ERROR,
                                Messages.UniversalProductRulesHandler_productCantLoadDescription,
                                item.getSystemNumber()
                            ));
                            return TicketType.FAKE;
                        }
                    }
                    catch (Exception e)
                    {
                        log.error(String.format("product %s: unable to resolve description %s", item.getSystemNumber(), descriptionRef), e);
                        messages.add(SystemHelper.createMessage(MessageType.ERROR,
                            Messages.UniversalProductRulesHandler_productCantLoadDescription,
                            e,
                            item.getSystemNumber()
                        ));
                        return TicketType.FAKE;
                    }
                    // Reached only when the description reference resolved to a container.
                    return item.getTicketType();
                }

                @Override
                public List<ValidationMessage> getValidationMessages(UniversalProduct item)
                {
                    return item.getValidationMessages();
                }

                @Override
                public boolean isChecked(UniversalProduct item)
                {
                    return item.isChecked();
                }

                @Override
                public boolean isContractRulesApplied(UniversalProduct item)
                {
                    return item.isContractRulesApplied();
                }

                // Returns true only if the description resolves and its entity reports
                // isRulesSupported(); an unresolved description makes the product not applicable.
                // Unlike getTicketType, an exception from resolve is not caught here and reaches
                // the caller.
                @Override
                public boolean isRulesApplicable(UniversalProduct item)
                {
                    @SuppressWarnings("ConstantConditions")
                    final EntityContainer<UniversalProductDescription> descriptionCtr = EntityStorage.get().resolve(item.getDescription());
                    return descriptionCtr != null && descriptionCtr.getEntity().isRulesSupported();

                }

                @Override
                public void setContractRulesApplied(UniversalProduct item, boolean value)
                {
                    item.setContractRulesApplied(value);
                }

                @Override
                public List<GeneralProductContractRelationData> getContractRelations(UniversalProduct item)
                {
                    // Relations come from UniversalProductHelper, the same helper that supplies
                    // the rule target id in createProxy.
                    return UniversalProductHelper.getContractRelations(item);
                }

                @Override
                public List<GeneralProductContractRelationData> getPreviousProductContractRelations(UniversalProduct item)
                {
                    // Returns null, not an empty list, when there is no previous product.
                    // Otherwise the same helper collects the previous product's relations.
                    return item.getPreviousProduct() == null
                                                            ? null
                                                            : UniversalProductHelper.getContractRelations(item.getPreviousProduct());
                }

                @Override
                public List<GeneralProductCommission> createCommissions(
                    RuleProxy<UniversalProductPropertySet, UniversalProductActionSet> proxy,
                    UniversalProduct item,
                    GeneralProductContractRelationData relation,
                    List<GeneralProductContractRelationData> allRelations,
                    List<GeneralProductContractRelationData> previousProductContractRelations,
                    boolean separateSupplierFees,
                    ExchangeRateData rateData
                )
                    throws Exception
                {
                    // A new empty list goes in as the last argument, so each call starts with its
                    // own list.
                    return proxy.getActionSet().createCommissions(
                        relation,
                        allRelations,
                        previousProductContractRelations,
                        separateSupplierFees,
                        rateData,
                        new ArrayList<>()
                    );
                }

                @Override
                public List<GeneralProductCommission> createCommissions(
                    RuleProxy<UniversalProductPropertySet, UniversalProductActionSet> proxy,
                    UniversalProduct item,
                    GeneralProductContractRelationData relation,
                    List<GeneralProductContractRelationData> allRelations,
                    List<GeneralProductContractRelationData> previousProductContractRelations,
                    boolean translateSupplierFees,
                    boolean separateSupplierFees,
                    ExchangeRateData rateData
                )
                    throws Exception
                {
                    // Same delegation as above, with translateSupplierFees forwarded too.
                    return proxy.getActionSet().createCommissions(
                        relation,
                        allRelations,
                        previousProductContractRelations,
                        translateSupplierFees,
                        separateSupplierFees,
                        rateData,
                        new ArrayList<>()
                    );
                }

                @Override
                public void afterCommissionCalculated(UniversalProduct item)
                {
                    // Nothing to do after commission calculation.
                }

                @Override
                public Set<PaymentType> getAllowedPaymentTypes(UniversalProductActionSet actionSet)
                {
                    // Reads the payment types from the action set, so clearActionSet must already
                    // have run on the proxy that holds it.
                    return actionSet.getAllowedPaymentTypes();
                }
            },
            messages,
            params,
            calcAppliedRulesToBooking
        );
    }

    /**
     * The id comes from the runtime class's simple name, so a subclass reports its own id instead
     * of sharing this class's.
     */
    @Override
    public String getId()
    {
        return MiscUtil.getSimpleClassName(getClass());
    }

}
