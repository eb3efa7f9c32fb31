/*
 * Prepares the booking-file clone for building new flight products. It removes every reservation
 * of the clone whose uid differs from the reservation in the context. It then seeds
 * EXCHANGE_FLIGHT_PRODUCTS_MAP for the steps that follow.
 */
package com.evtavan.xtrip.server.gds.ibus.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Процессор Подготовительных работ для Создание нового Перелета:
 * - Чистим Дейтограмы, оставляем ту Бронь, которая проверяется в момент Обмена
 * - Создаем EXCHANGE_FLIGHT_PRODUCTS_MAP - список Flight:продукт, для каких продуктов создавать новый Перелет
 */
public class PrepareToConvertFlightProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE_CLONE);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        bfCtr.getEntity().getReservations().removeIf(r -> !r.getUid().equals(reservation.getUid()));
        Map<Flight, List<BaseProduct>> flightProductsMap = new HashMap<>();
        // The seed entry has a null key, which HashMap allows. It holds the reservation's product
        // list itself, not a copy made here. ParseFlightToProductProcessor later adds entries
        // keyed by real flights.
        flightProductsMap.put(null, reservation.getProducts());
        ctx.putObject(IBusGdsContextKeys.EXCHANGE_FLIGHT_PRODUCTS_MAP, flightProductsMap);
    }
}
