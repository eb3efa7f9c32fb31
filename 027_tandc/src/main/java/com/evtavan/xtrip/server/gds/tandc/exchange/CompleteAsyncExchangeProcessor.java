/*
 * Finishes an exchange whose new products were parked in the reservation's future products. It
 * reads the booking file, reservation, order-view response and an optional document collection
 * from the message context. Each future product is moved into the reservation's products. Along
 * the way, exchange products are relinked to their predecessors, and fares on new booked products
 * are refreshed from the response. Once every product is in place, air rules run for the moved air
 * products only. TaNdcOrderViewRSParser then fills the shared document collection with ticketing
 * and itinerary receipts and updates its data, and forms of payment are refreshed on exchange
 * products.
 */
package com.evtavan.xtrip.server.gds.tandc.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcOrderViewRSParser;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderItemType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.handlers.rules.AirRulesHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

public class CompleteAsyncExchangeProcessor extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        OrderViewRS response = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        Collection<BaseFileDocument> documents = ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS);
        List<BaseProduct> newProducts = reservation.getFutureProducts();
        List<Product> newProdsToApplyRules = new ArrayList<>();
        for(BaseProduct bp : newProducts){
            if(bp instanceof Product){
                Product p = (Product) bp;
                newProdsToApplyRules.add(p);
                // An EXCHANGE product that has both neighbours is made the successor of its
                // previous product. This completes the chain original, exchange, new product,
                // because OrderChangeRSParser leaves the original unlinked when it files products
                // as future ones.
                if(p.getNextProduct() != null && p.getPreviousProduct() != null &&
                        (p.getStatus() == ProductStatus.EXCHANGE)){
                    p.getPreviousProduct().setNextProduct(p);
                }
                // A BOOKING product with no successor is treated as the new product. Its fares
                // come from the first order's items that contain a service with no
                // service-definition reference whose passenger ref is "PAX" plus the product's GDS
                // id; for example, GDS id 2 matches "PAX2".
                if(p.getStatus() == ProductStatus.BOOKING && p.getNextProduct() == null){
                    List<OrderItemType.OrderItem> ticketItems = response.getOrderList().get(0)
                            .getOrderItems()
                            .getOrderItemList()
                            .stream()
                            .filter(item -> item.getServiceList().stream()
                                    .filter(svc -> svc.getServiceDefinitionRefString() == null)
                                    .anyMatch(svc -> svc.getPassengerRef().equals("PAX".concat(p.getGdsId()))))
                            .collect(Collectors.toList());
                    OrderExchangeHelper.updateFares(p, ticketItems);
                }
            }
            // Every future product, air or not, is added to the reservation. The future list is
            // cleared only after the loop, so products are not left listed in both places.
            BookingHelper.addProduct(reservation, bp);
        }
        reservation.getFutureProducts().clear();
        // The predicate limits rule application to the air products moved in this call; products
        // already in the booking file are left alone.
        AirRulesHelper.applyRules(bfCtr,
                false, false, new ArrayList<>(), newProdsToApplyRules::contains, null);
        TaNdcOrderViewRSParser taNdcOrderViewRSParser = new TaNdcOrderViewRSParser(reservation, response, ctx::addMessage);
        // An absent document collection is created and stored in the context, so the parser's
        // output and later steps share the same instance.
        if(documents == null) {
            documents = new HashSet<>();
            ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS, documents);
        }
        taNdcOrderViewRSParser.processTicketing(bfCtr, documents);
        taNdcOrderViewRSParser.processItinReceipts(bfCtr, documents);
        taNdcOrderViewRSParser.updateDataAfterAsyncExchange();
        // Forms of payment are refreshed on exchange products only after ticketing has been
        // parsed.
        for(BaseProduct bp : BookingHelper.getExchangeProducts(reservation)){
            if(bp instanceof Product){
                AirProductHelper.updateFops((Product) bp);
            }
        }
    }

}
