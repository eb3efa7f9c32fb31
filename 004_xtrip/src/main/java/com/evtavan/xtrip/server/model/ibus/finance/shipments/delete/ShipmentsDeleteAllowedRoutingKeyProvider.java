/*
 * Decides whether a batch of shipments may be deleted and returns the routing key "YES" or "NO"
 * for the message flow. A shipment blocks deletion when it has any correction shipments or any
 * payment items. All blockers are reported together in one error message on the context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class ShipmentsDeleteAllowedRoutingKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        Collection<EntityContainer<Shipment>> shipmentContainers = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINERS);
        // Collects every shipment that still has correction shipments or payment items. A single
        // such shipment is enough to refuse the whole batch.
        List<EntityContainer<Shipment>> notDeletableShipments = shipmentContainers.stream()
                .filter(ctr -> !ctr.getEntity().getCorrectionShipments().isEmpty() || !ctr.getEntity().getPaymentItems().isEmpty())
                .collect(Collectors.toList());
        if (!notDeletableShipments.isEmpty()) {
            String numbers = notDeletableShipments.stream()
                    .map(ctr -> TextUtil.buildFullNumber(ctr.getEntity()))
                    .collect(Collectors.joining(", "));
            // One error message names all blocked shipments, their full numbers joined with a
            // comma and a space. For example, two blockers A and B give "A, B".
            context.addMessage(MessagesHelper.createMessage(MessageType.ERROR, Messages.FinanceShipments_deleteShipmentCanNotDelete, numbers));
        }
        // The key follows the same emptiness test, so "NO" is always paired with the error message
        // added above.
        return notDeletableShipments.isEmpty() ? "YES" : "NO";
    }
}
