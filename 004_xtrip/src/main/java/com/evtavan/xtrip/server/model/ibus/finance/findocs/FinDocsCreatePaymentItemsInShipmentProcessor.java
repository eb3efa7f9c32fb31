/*
 * Builds payment items for a shipment from the forms of payment attached to its billing items.
 * Each distinct non-ticket form of payment gets an amount and currency from the matching contract
 * relation of its product. Amounts and payment references are then summed per payment type. Each
 * type with a non-zero total becomes one payment item, stored in a payment items list and
 * referenced from the shipment. The billing items must already be linked to the shipment, and the
 * contract relation description reference must be in the context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FinDocsCreatePaymentItemsInShipmentProcessor extends BaseProcessor
{
    @Override
    public void process(final MessageContext ctx) throws Exception
    {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Shipment shipment = (Shipment) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
        EntityReference<ContractRelationDescription> description = (EntityReference<ContractRelationDescription>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_CONTRACT_RELATION_DESCRIPTION_REFERENCE);

        EntityContainer<PaymentItemsList> listContainer = (EntityContainer<PaymentItemsList>) ctx.getObject(IBusFinanceContextKeys.FINDOCS_PAYMENT_ITEMS_LIST_CONTAINER);
        if (null == listContainer)
            listContainer = EntityStorageHelper.createContainer(PaymentItemsList.class, null, sc);
        PaymentItemsList list = listContainer.getEntity();
        // payments holds the totals per payment type. fops holds one entry per distinct form of
        // payment, so a fop shared by several billing items is counted once.
        Map<PaymentType, PaymentTypeData> payments = new HashMap<PaymentType, PaymentTypeData>();
        Map<Fop, PaymentTypeData> fops = new HashMap<Fop, PaymentTypeData>();

        for (NestedEntityReference<BillingItemsList, BillingItem> itemRef : shipment.getBillingItems())
        {
            BillingItem item = EntityStorageHelper.resolve(itemRef, sc);
            for (NestedEntityReference<BookingFile, Fop> fopRef : item.getFops())
            {
                Fop fop = EntityStorageHelper.resolve(fopRef, sc);
                // Deduplication relies on Fop equality as HashMap uses it; a form of payment
                // already seen on an earlier billing item is skipped.
                if (null != fops.get(fop))
                    continue;
                // Payments of type TICKET are left out entirely and never produce a payment item.
                if (fop.getType() == PaymentType.TICKET)
                    continue;
                GeneralProductContractRelationData copyOfContractRelation = getCopyOfContractRelationData(fopRef, description, sc);
                // The contract relation's fop entry is looked up by the fop's uid, and its
                // equivalent amount, passed through MiscUtil.nonNull, becomes this payment's
                // value.
                GeneralProductFop generalProductFop = CollectionUtil.find(copyOfContractRelation.getFops(), fop.getUid());
                DictionaryReference<CurrencyInfo> currency = copyOfContractRelation.getGeneralData().getCurrency();
                BigDecimal amount = MiscUtil.nonNull(generalProductFop.getEquivalentAmount());
                BaseProduct bp = BookingHelper.getProductByFop(fopRef, sc);
                ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(bp.getClass());
                handler.getStatus(bp);
                Money money = new Money();
                // When the contract relation has no currency, the equivalent currency from
                // DictHelper is used instead.
                money.setCurrency(currency == null ? DictHelper.getEquivCurrency() : currency.getCode());
                money.setValue(amount);
                // Each distinct fop starts its own PaymentTypeData holding one reference; merging
                // by type happens in the next loop.
                PaymentTypeData data = new PaymentTypeData(money);
                data.fops.add(fopRef);
                fops.put(fop, data);
            }
        }
        // merge amounts and fops of the same payment type
        for (Map.Entry<Fop, PaymentTypeData> entry : fops.entrySet())
        {
            Fop fop = entry.getKey();
            PaymentTypeData data = entry.getValue();
            // The first fop seen for a type becomes that type's entry, and its Money object
            // accumulates the sum. Example: two fops of one type worth 100 and 50 and one fop of
            // another type worth 30 give totals of 150 with two references and 30 with one.
            PaymentTypeData data2 = payments.get(fop.getType());
            if (null != data2)
            {
                data2.money.setValue(data2.money.getValue().add(data.money.getValue()));
                data2.fops.addAll(data.fops);
                continue;
            }
            payments.put(fop.getType(), data);
        }
        // Iteration is over a HashMap, so the order of the created payment items is not defined.
        for (Map.Entry<PaymentType, PaymentTypeData> entry : payments.entrySet())
        {
            // compareTo ignores scale, so a total of 0.00 is treated like 0 and yields no payment
            // item.
            if (BigDecimal.ZERO.compareTo(entry.getValue().money.getValue()) == 0)
                continue;
            PaymentItem paymentItem = new PaymentItem();
            paymentItem.setPaymentType(entry.getKey());
            paymentItem.setAmount(entry.getValue().money);
            paymentItem.getFops().addAll(entry.getValue().fops);

            list.getData().add(paymentItem);
            // Each payment item is added to the list entity and also referenced from the shipment
            // through a nested reference into that list container.
            shipment.getPaymentItems().add(new NestedEntityReference<PaymentItemsList, PaymentItem>(listContainer, paymentItem));
        }
    }

    /**
     * Finds the product that owns the form of payment, asks its registered handler for the
     * unmodifiable contract relations, and returns the one matching the given description.
     */
    private GeneralProductContractRelationData getCopyOfContractRelationData(NestedEntityReference<BookingFile, Fop> fopRef, EntityReference<ContractRelationDescription> descr, EntityStorageContext sc)
    {
        BaseProduct bp = BookingHelper.getProductByFop(fopRef, sc);
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(bp.getClass());
        List<GeneralProductContractRelationData> relations = handler.getUnmodifiableContractRelations(bp);
        return GeneralProductHelper.findContractRelation(relations, descr);
    }

    /**
     * Pairs a running Money total with the fop references that contributed to it. The same
     * instances are held by both maps in process, so merging into one changes what the other
     * holds.
     */
    static class PaymentTypeData
    {
        final Money money;
        final List<NestedEntityReference<BookingFile, Fop>> fops = new LinkedList<NestedEntityReference<BookingFile, Fop>>();

        public PaymentTypeData(Money amount)
        {
            this.money = amount;
        }
    }
}
