/*
 * Applies contract rules to the transfer products of a booking file. applyRules builds a
 * RulesProductHandler through a system property, with the nested TransferRulesProductHandler
 * constructor supplied to ReflectionUtil, and passes it to
 * GeneralProductRulesHelper.applyContracts along with the booking and the call's options. The
 * nested handler adapts Transfer to that helper. createProxy binds a TransferPropertySet
 * initialised from the transfer, clearActionSet installs a fresh TransferActionSet, and commission
 * and payment-type queries are then answered by that action set. get() finds the registered
 * instance in the published ServerHandlersRegistry by its id.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.transfer.TransferHelper;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.transfers.TransferProvider;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ReflectionUtil;
import com.evtavan.xtrip.server.model.handlers.RulesHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.TransferActionSet;
import com.evtavan.xtrip.server.model.handlers.TransferPropertySet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.LoggerFactory;

/**
 * @see TransferPropertySet
 * @see TransferActionSet
 */
public class TransferRulesHandler implements RulesHandler
{
    /**
     * Registry key for this handler, computed once from the class by MiscUtil.getSimpleClassName.
     * getId returns this same constant, so get() and the registry compare the same value.
     */
    public static final String ID = MiscUtil.getSimpleClassName(TransferRulesHandler.class);

    /**
     * Looks up the ServerHandlersRegistry published in Environment, takes the first rules handler
     * whose getId equals ID, casts it to this class and returns it. If none matches, it throws a
     * developer-facing Xeption, so callers never receive null. The cast relies on the handler
     * registered under this id being a TransferRulesHandler or a subclass.
     */
    public static TransferRulesHandler get()
    {
        //noinspection ConstantConditions
        return Environment.<ServerHandlersRegistry> getPublished(ServerHandlersRegistry.class)
            .getAllRulesHandlers()
            .stream()
            .filter(rulesHandler -> ID.equals(rulesHandler.getId()))
            .map(TransferRulesHandler.class::cast)
            .findFirst()
            .orElseThrow(() -> Xeption.forDeveloper("TransferRulesHandler not found in registry"));
    }

    @Override
    public void applyRules(
        EntityContainer<BookingFile> bookingContainer,
        boolean forced,
        boolean simulate,
        List<Message> messages,
        Map<Parameter, Object> params,
        DebugInfo debugInfo,
        boolean calcAppliedRulesToBooking
    )
        throws Exception
    {
        // The handler is resolved on every call from the named system property, with this class's
        // logger and the nested handler's constructor passed to ReflectionUtil, so the handler
        // used depends on that property.
        RulesProductHandler<Transfer, TransferPropertySet, TransferActionSet> rulesHandler = ReflectionUtil.createBySystemPropertyName(
            "com.evtavan.xtrip.server.model.handlers.rules.TransferRulesHandler.TransferRulesProductHandler.className",
            LoggerFactory.getLogger(getClass()),
            TransferRulesProductHandler::new
        );

        // The booking container, the forced and simulate flags, the message list, the parameters,
        // the debug info and the applied-rules flag are all forwarded unchanged.
        GeneralProductRulesHelper.applyContracts(
            bookingContainer,
            forced,
            simulate,
            rulesHandler,
            messages,
            params,
            debugInfo,
            calcAppliedRulesToBooking
        );
    }

    /**
     * Builds a product handler from the same system property and constructor as applyRules, for
     * code that needs the handler without running applyContracts.
     */
    public RulesProductHandler<Transfer, TransferPropertySet, TransferActionSet> createRulesHandler()
    {
        return ReflectionUtil.createBySystemPropertyName(
            "com.evtavan.xtrip.server.model.handlers.rules.TransferRulesHandler.TransferRulesProductHandler.className",
            LoggerFactory.getLogger(getClass()),
            TransferRulesProductHandler::new
        );
    }

    /**
     * Protected so a subclass can supply a different property set. It only wraps the given proxy
     * and does not attach it; createProxy below also calls setPropertySet and init.
     */
    protected TransferPropertySet createPropertySet(RuleProxy<TransferPropertySet, TransferActionSet> proxy)
    {
        return new TransferPropertySet(proxy);
    }

    /**
     * Adapter between Transfer and the generic rules machinery. Most methods read a single field
     * of the transfer, while the rule-dependent answers come from the TransferActionSet held by
     * the proxy.
     */
    public static class TransferRulesProductHandler
        extends RulesProductHandler<Transfer, TransferPropertySet, TransferActionSet>
    {
        @Override
        public void clearActionSet(RuleProxy<TransferPropertySet, TransferActionSet> proxy, Transfer item)
        {
            // Clearing the applied categories, the applied rules and the tracer before swapping in
            // a new action set keeps the results of an earlier pass on the same proxy out of the
            // next one.
            proxy.getAppliedRuleCategories().clear();
            proxy.getAppliedRules().clear();
            proxy.getTracer().clear();
            proxy.setActionSet(createActionSet(proxy, item));
        }

        /**
         * Protected factory hook. clearActionSet goes through it, so a subclass can substitute its
         * own TransferActionSet.
         */
        protected TransferActionSet createActionSet(RuleProxy<TransferPropertySet, TransferActionSet> proxy, Transfer item)
        {
            return new TransferActionSet(proxy, item);
        }

        /**
         * createProxy installs no action set, and clearActionSet is what sets one. clearActionSet
         * must therefore run before hasRefundCommissions, createCommissions,
         * getAllowedPaymentTypes or anything else that reads proxy.getActionSet().
         */
        @Override
        public RuleProxy<TransferPropertySet, TransferActionSet> createProxy(Transfer item, boolean enabledTracer)
            throws Exception
        {
            RuleProxy<TransferPropertySet, TransferActionSet> proxy = new RuleProxy();
            TransferPropertySet props = new TransferPropertySet(proxy);
            // The property set is attached before init because init is reached through
            // proxy.getPropertySet() below.
            proxy.setPropertySet(props);
            proxy.setProxyDate(item.getIssueDate());
            proxy.setProxyType(Targets.TRANSFER.getId());
            // Tracing stays switched off unless the caller asks for it.
            proxy.getTracer().setDisabled(!enabledTracer);
            proxy.getPropertySet().init(item);
            return proxy;
        }

        @Override
        public EntityReference<Organization> getBlankOwner(Transfer item)
        {
            return item.getBlankOwner();
        }

        @Override
        public Date getIssueDate(Transfer item)
        {
            return item.getIssueDate();
        }

        @Override
        public boolean hasRefundCommissions(RuleProxy<TransferPropertySet, TransferActionSet> proxy)
        {
            return proxy.getActionSet().hasRefundCommissions();
        }

        @Override
        public Class<Transfer> getProductClass()
        {
            return Transfer.class;
        }

        @Override
        public ProductStatus getStatus(Transfer item)
        {
            return item.getStatus();
        }

        @Override
        public TicketType getTicketType(Transfer item)
        {
            return item.getTicketType();
        }

        @Override
        public List<ValidationMessage> getValidationMessages(Transfer item)
        {
            return item.getValidationMessages();
        }

        @Override
        public boolean isChecked(Transfer item)
        {
            return item.isChecked();
        }

        @Override
        public boolean isContractRulesApplied(Transfer item)
        {
            return item.isContractRulesApplied();
        }

        @Override
        public void setContractRulesApplied(Transfer item, boolean value)
        {
            item.setContractRulesApplied(value);
        }

        @Override
        public List<GeneralProductContractRelationData> getContractRelations(Transfer item)
        {
            return TransferHelper.getContractRelations(item);
        }

        @Override
        public List<GeneralProductContractRelationData> getPreviousProductContractRelations(Transfer item)
        {
            // Returns null, not an empty list, when the transfer has no previous product.
            // Otherwise the previous product's relations are collected by the same TransferHelper
            // call used for the current transfer.
            return item.getPreviousProduct() == null
                ? null
                : TransferHelper.getContractRelations(item.getPreviousProduct());
        }

        @Override
        public List<GeneralProductCommission> createCommissions(
            RuleProxy<TransferPropertySet, TransferActionSet> proxy,
            Transfer item,
            GeneralProductContractRelationData relation,
            List<GeneralProductContractRelationData> allRelations,
            List<GeneralProductContractRelationData> previousProductContractRelations,
            boolean separateSupplierFees,
            ExchangeRateData rateData
        )
            throws Exception
        {
            // A new empty list is passed as the last argument, so each call works with its own
            // list.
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
            RuleProxy<TransferPropertySet, TransferActionSet> proxy,
            Transfer item,
            GeneralProductContractRelationData relation,
            List<GeneralProductContractRelationData> allRelations,
            List<GeneralProductContractRelationData> previousProductContractRelations,
            boolean translateSupplierFees,
            boolean separateSupplierFees,
            ExchangeRateData rateData
        )
            throws Exception
        {
            // Same delegation as the overload above, with translateSupplierFees forwarded as well.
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

        /**
         * Resolves the provider in a fixed order. An explicit provider on the transfer wins.
         * Otherwise, no blank owner gives null, an owner uid containing "-iway-" gives IWAY, and a
         * reservation whose rules GDS name is TICKETME_TRANSFERS gives the TICKETME constant;
         * anything else gives null. Because the GDS check comes after the owner null check, a
         * transfer without a blank owner never resolves to TICKETME.
         */
        @Override
        public Enum<?> getProvider(Transfer product)
        {
            if (product.getProvider() != null)
            {
                return product.getProvider();
            }

            final EntityReference<Organization> blankOwner = product.getBlankOwner();
            if (null == blankOwner)
            {
                return null;
            }

            //noinspection ConstantConditions
            if (blankOwner.getUid().contains("-iway-"))
            {
                return TransferProvider.IWAY;
            }

            final GdsName gdsName = CommonReservationGdsNameInfoHelper.getRulesGdsName(product.getReservation());
            if (gdsName != null && "TICKETME_TRANSFERS".equals(gdsName.name()))
            {
                return TransferProvider.valueOf("TICKETME");
            }

            return null;
        }


        @Override
        public Set<PaymentType> getAllowedPaymentTypes(TransferActionSet actionSet)
        {
            return actionSet.getAllowedPaymentTypes();
        }
    }

    @Override
    public String getId()
    {
        return ID;
    }

}
