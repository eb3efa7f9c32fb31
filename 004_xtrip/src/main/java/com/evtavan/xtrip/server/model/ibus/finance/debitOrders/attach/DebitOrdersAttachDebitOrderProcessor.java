package com.evtavan.xtrip.server.model.ibus.finance.debitOrders.attach;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/*
Это обработчик iBus-сообщения, выполняющий присоединение счета к списанию, на вход получает
- контейнер списания
- ссылку на счет и его контейнер

логика выполнения такая:
проверь - если счет уже привязан к списанию, выйди
получи остаток суммы списания
проверь - выйди если она <= 0
получи неоплаченную сумму счета
проверь - выйди если она <= 0 (полностью оплачен)
сумма распределения такая = МИН (сумма списания, сумма счета)
создай себе список итемов оплат
пройди по списку расходников счета, отсортировав их по дате
    пока остаток распределения > 0
    получи сумму не оплаченную по расходнику
    если она <= 0, перейди на следующий расходник
    сумма распределения по этому расходнику такая = МИН (сумма не оплаченная по расходнику, остаток распределения)
    создай итем оплаты в созданном списке итемов
    добавь его расходнику, счету, списанию; добавь расходник в связанные со списанием
    добавь его всем счетам, связанным с этим расходником (кроме текущего счета)
    добавляй в эти счета ссылку на списание
    добавляй в список связанных счетов списания эти счета
    добавь в расходник ссылку на списание
    вычитай с остатка распределения начисленную сумму
если остаток распределения >0, создай еще итем оплаты и добавь его счету и списанию
добавь в счет ссылку на списание
добавь в списание в список связанных счетов ссылку на счет

 */
public class DebitOrdersAttachDebitOrderProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityContainer<DebitBankTransferOrder> orderContainer = ctx.getMandatoryObject(IBusFinanceContextKeys.DEBIT_ORDER_CONTAINER);
        EntityReference<FinanceDocument> financeDocumentReference = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE);
        EntityContainer<FinanceDocument> financeDocumentContainer = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);

        EntityReference<DebitBankTransferOrder> orderReference = orderContainer.toReference();
        FinanceDocument financeDocument = financeDocumentContainer.getEntity();
        DebitBankTransferOrder order = orderContainer.getEntity();
        // Makes a repeated attach of the same document a no-op, so payment items are never created
        // twice for one pair.
        if (order.getFinanceDocuments().contains(financeDocumentReference)) {
            return;
        }
        // Nothing is attached when the order has no remaining amount; the currency of its total is
        // used for every payment item made here.
        BigDecimal orderAmount = FinanceDocumentsIbusHelper.calculatePaymentDocumentRemainAmount(orderContainer, storageContext);
        String orderCurrency = order.getTotalAmount().getCurrency();
        if (orderAmount.compareTo(BigDecimal.ZERO) <= 0) {
            return;
        }
        BigDecimal financeDocumentAmount = FinanceDocumentsIbusHelper.calculateFinanceDocumentUnpaidAmount(financeDocumentContainer, storageContext);
        if (financeDocumentAmount.compareTo(BigDecimal.ZERO) <= 0) {
            return;
        }

        // The smaller of the two amounts, e.g. order remainder 1000 and document unpaid 700 gives
        // 700 to spread.
        BigDecimal amountToDistribute = financeDocumentAmount.compareTo(orderAmount) > 0 ? orderAmount : financeDocumentAmount;

        PaymentItemsList paymentItemsList = new PaymentItemsList();
        // All payment items of this call go into one new list, so each reference points into the
        // same container.
        EntityContainer<PaymentItemsList> paymentItemsListContainer = EntityStorageHelper.createContainer(paymentItemsList, storageContext);

        // Shipments are paid oldest first by date; references that do not resolve are dropped
        // instead of failing.
        List<EntityContainer<Shipment>> shipmentContainers = financeDocument.getRelatedShipments().stream()
                .map(ref -> EntityStorageHelper.resolve(ref, storageContext))
                .filter(Objects::nonNull)
                .sorted(Comparator.comparing(s -> s.getEntity().getDate()))
                .collect(Collectors.toList());

        for (EntityContainer<Shipment> shipmentContainer : shipmentContainers) {
            // Stops once the amount is spent, leaving later shipments untouched.
            if (amountToDistribute.compareTo(BigDecimal.ZERO) <= 0) {
                break;
            }

            BigDecimal shipmentAmount = FinanceDocumentsIbusHelper.calculateShipmentUnpaidAmount(shipmentContainer, storageContext);
            if (shipmentAmount.compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }

            // Each shipment takes at most its unpaid part, e.g. 700 left and shipment unpaid 500
            // gives 500, leaving 200 for the next.
            BigDecimal paymentAmount = (amountToDistribute.compareTo(shipmentAmount) >= 0) ? shipmentAmount : amountToDistribute;
            NestedEntityReference<PaymentItemsList, PaymentItem> paymentItemReference = createPaymentItem(paymentAmount, orderCurrency, paymentItemsListContainer);

            shipmentContainer.getEntity().getPaymentItems().add(paymentItemReference);
            financeDocument.getPaymentItems().add(paymentItemReference);
            order.getPaymentItems().add(paymentItemReference);
            order.getRelatedShipments().add(shipmentContainer.toReference());

            // The same payment item is shared with every other document of the shipment, and the
            // order records those documents too, so each of them shows the payment.
            for (EntityReference<FinanceDocument> shipmentFinanceDocument : shipmentContainer.getEntity().getFinanceDocuments()) {
                if (shipmentFinanceDocument.equals(financeDocumentReference)) {
                    continue;
                }

                EntityContainer<FinanceDocument> shipmentFinanceDocumentCtr = EntityStorageHelper.resolve(shipmentFinanceDocument, storageContext);
                if (shipmentFinanceDocumentCtr != null) {
                    shipmentFinanceDocumentCtr.getEntity().getPaymentItems().add(paymentItemReference);
                    shipmentFinanceDocumentCtr.getEntity().getPaymentDocuments().add(orderReference);
                    order.getFinanceDocuments().add(shipmentFinanceDocument);
                }
            }
            shipmentContainer.getEntity().getPaymentDocuments().add(orderReference);
            amountToDistribute = amountToDistribute.subtract(paymentAmount);
        }

        // What the shipments could not absorb, e.g. 200 left after all shipments, becomes one item
        // on the document and order only.
        if (amountToDistribute.compareTo(BigDecimal.ZERO) > 0) {
            NestedEntityReference<PaymentItemsList, PaymentItem> paymentItemReference = createPaymentItem(amountToDistribute, orderCurrency, paymentItemsListContainer);
            financeDocument.getPaymentItems().add(paymentItemReference);
            order.getPaymentItems().add(paymentItemReference);
        }

        financeDocument.getPaymentDocuments().add(orderReference);

        order.getFinanceDocuments().add(financeDocumentReference);
    }

    private NestedEntityReference<PaymentItemsList, PaymentItem> createPaymentItem(
            BigDecimal amount, String currency, EntityContainer<PaymentItemsList> paymentItemsListContainer) {
        PaymentItem paymentItem = new PaymentItem();
        paymentItem.setPaymentType(PaymentType.INVOICE);
        paymentItem.setAmount(MoneyHelper.buildMoney(amount, currency));
        paymentItemsListContainer.getEntity().getData().add(paymentItem);
        return new NestedEntityReference<>(paymentItemsListContainer, paymentItem);
    }
}
