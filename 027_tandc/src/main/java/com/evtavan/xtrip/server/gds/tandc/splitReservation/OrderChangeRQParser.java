/*
 * Reads the order view returned after the order change and records the result on the split
 * reservation. The order ID and owner of the first order become TA NDC record locators. When the
 * response carries an original booking id, that id is stored too and the order ID is added to the
 * air products. Each air product then gets the IDs of the order items that belong to its
 * passenger. A product with no matching item stops processing with a developer exception.
 */
package com.evtavan.xtrip.server.gds.tandc.splitReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderItemType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Полученные данные OrderChangeRS, парсим и заложим зависимость между продуктами и сгенериированным в заказе OrderItemId.
 */
public class OrderChangeRQParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        OrderViewRS response = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        Reservation splitReservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.SPLIT_RESERVATION);
        String originalBookingId = TaNdcHelper.getOriginalBookingId(response);
        // Only the first order is read; an empty order list makes List.get throw
        // IndexOutOfBoundsException.
        OrderViewRS.Order order = response.getOrderList().get(0);
        CommonReservationGdsNameInfoHelper.setRecordLocator(splitReservation, GdsName.TA_NDC, RecordLocatorType.TA_NDC_ORDER_ID, order.getOrderID());
        CommonReservationGdsNameInfoHelper.setRecordLocator(splitReservation, GdsName.TA_NDC, RecordLocatorType.TA_NDC_OWNER, order.getOwner());
        // Without an original booking id, only the order ID and owner locators are set and the
        // products are not tagged with the order ID.
        if (originalBookingId != null) {
            CommonReservationGdsNameInfoHelper.setRecordLocator(splitReservation, GdsName.TA_NDC, RecordLocatorType.TA_NDC_ORIGINAL_BOOKING_ID, originalBookingId);
            TaNdcHelper.addOrderIdToAirProducts(splitReservation, order.getOrderID());
        }
        List<Product> products = splitReservation.getProducts().stream().filter(bp -> bp instanceof Product)
                .map(bp -> (Product) bp)
                .collect(Collectors.toList());
        for (Product product : products) {
            // This is the same "PAX" + GDS id form the builder sent, so GDS id "3" matches
            // passenger ref "PAX3".
            String passengerId = "PAX" + product.getGdsId();
            // An item belongs to this product when any of its services that have no
            // service-definition reference points at this passenger. Services that carry such a
            // reference play no part in the match.
            List<OrderItemType.OrderItem> productItems = order.getOrderItems().getOrderItemList().stream()
                    .filter(item -> item.getServiceList().stream()
                            .filter(svc -> svc.getServiceDefinitionRefString() == null)
                            .anyMatch(svc -> svc.getPassengerRef().equals(passengerId)))
                    .collect(Collectors.toList());
            if (productItems.isEmpty()) {
                throw Xeption.forDeveloper("Not found orderItem for passengerId = " + passengerId);
            }
            // Clearing first makes the list hold only the IDs from this response, so running the
            // step again does not add duplicates.
            product.getTaNdcOrderItemIds().clear();
            product.getTaNdcOrderItemIds().addAll(productItems.stream()
                    .map(OrderItemType.OrderItem::getOrderItemID)
                    .collect(Collectors.toList()));
        }
    }
}
