/*
 * Decides whether a payment item may be copied onto a shipment and answers with the routing key
 * "YES" or "NO". It takes the storage context, shipment container and payment item reference from
 * the message context. It then combines two checks: the shipment's unpaid amount from the shared
 * helper, and whether the shipment already lists the reference.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

import static com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper.calculateShipmentUnpaidAmount;

public class FinanceDocumentsCommonCopyPaymentItemToShipmentAllowedRoutingKeyProvider
        extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityContainer<Shipment> shipmentContainer = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        NestedEntityReference<PaymentItemsList, PaymentItem> paymentItemReference = ctx.getMandatoryObject(IBusFinanceContextKeys.PAYMENT_ITEM_REFERENCE);

        // A shipment counts as paid when its unpaid amount is zero or below, so an overpaid
        // shipment with an unpaid amount of -5.00 also gives "NO".
        boolean shipmentPayed = calculateShipmentUnpaidAmount(shipmentContainer, storageContext).compareTo(BigDecimal.ZERO) <= 0;
        // Membership uses the list's contains, so it relies on how the reference type defines
        // equality.
        boolean includedToThisShipment = shipmentContainer.getEntity().getPaymentItems().contains(paymentItemReference);

        // copying is allowed only to an unpaid shipment that does not contain the payment item yet
        return (shipmentPayed || includedToThisShipment)? "NO" : "YES";
    }
}
