/*
 * After a split, reads the order view response to find the newly created order and records its
 * identifiers on the split reservation. The traveller GDS ids of the split reservation's air
 * products are matched against the passenger refs in every fare detail of each order in the mix
 * order. The original order is left out of that search. The one matching order then supplies any
 * Sirena booking id, the Mixvel order id and the mix order id, all written as record locators. It
 * needs the response, the original reservation and the split reservation in the context.
 */
package com.evtavan.xtrip.server.gds.mixvel.splitReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.BookingRefType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.MixOrderType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderType;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Парсит MixvelOrderViewRS для извлечения номера созданного ордера, и парсит адишник для создания записи локатора.
 */
public class MixvelOrderViewRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        MixvelOrderViewRS orderViewRS = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        MixOrderType mixOrder = orderViewRS.getResponse().getMixOrder();

        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Reservation splitReservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.SPLIT_RESERVATION);

        // This list may hold duplicates; it is only used for contains checks below.
        List<String> splitReservationPaxIDs = AirProductHelper.getAirProductsStream(splitReservation)
                .map(Product::getTravellerGdsId)
                .collect(Collectors.toList());

        // ищем order, содержащий пассажиров, вошедших в продукты, выделенные в отдельную резервацию, причём
        // номер основного order != номеру искомого order
        String orderId = MixvelHelper.getOrderId(reservation);
        // A single shared passenger is enough to select an order. For example, if split passenger
        // P2 appears in any fare detail of order B, then B is chosen. Leaving out the original id
        // keeps the source order from being picked even if it still references these passengers.
        // Streams.single is given the filtered stream to reduce it to one order.
        OrderType splitOrder = Streams.single(mixOrder.getOrder().stream()
                .filter(order -> !order.getOrderID().equals(orderId))
                .filter(order -> order.getOrderItem().stream()
                        .flatMap(oi -> oi.getFareDetail().stream())
                        .flatMap(fd -> fd.getPaxRefID().stream())
                        .anyMatch(splitReservationPaxIDs::contains)));

        // устанавливаем recordLocator Sirena для новой резервации, если он существует
        for (BookingRefType bookingRef : splitOrder.getBookingRef()) {
            // Refs without a booking entity are skipped. A ref counts only when its carrier's
            // airline designator code is one of MixvelHelper.SIRENA_CODES, and each such ref leads
            // to a setRecordLocator call.
            if (Objects.nonNull(bookingRef.getBookingEntity()) && MixvelHelper.SIRENA_CODES.contains(
                    bookingRef.getBookingEntity().getCarrier().getAirlineDesigCode())) {
                CommonReservationGdsNameInfoHelper.setRecordLocator(splitReservation,GdsName.SIRENA, RecordLocatorType.SIRENA_LATIN, bookingRef.getBookingID());
            }
        }

        // Заполнение номеров ордера
        CommonReservationGdsNameInfoHelper.setRecordLocator(splitReservation,GdsName.MIXVEL, RecordLocatorType.MIXVEL_ORDER_ID, splitOrder.getOrderID());
        // The mix order id comes from the response's mix order, not from the selected inner order.
        CommonReservationGdsNameInfoHelper.setRecordLocator(splitReservation,GdsName.MIXVEL, RecordLocatorType.MIXVEL_MIX_ORDER_ID, mixOrder.getMixOrderID());
    }
}
