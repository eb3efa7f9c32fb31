/*
 * Applies the reservation built from the aggregator response to the stored reservation, product by
 * product, and records whether any product changed. process folds the messages left by earlier
 * steps into one summary message, runs updateReservation, then stores the changed flag and adds
 * the new messages. updateReservation pairs each new final product with an existing one and runs
 * HotelProductUpdater on the pair. It then restores the cashier and traveller cost codes that were
 * saved before the update, and finally replaces the reservation's GDS system infos.
 */
package com.evtavan.xtrip.server.hotels2.ibus.syncBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.TravellerCostCodes;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.BooleanUtils;

public class UpdateCorteosHotelReservationProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Reservation newReservation = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_RESERVATION);
        // A missing or null flag counts as false.
        boolean dontChangeProductWithShipment = BooleanUtils.isTrue((Boolean) ctx.getObject(IBusHotelsContextKeys.SYNC_HOTEL_BOOKINGS_DONT_CHANGE_PRODUCT_WITH_SHIPMENT));

        // Messages already in the context are turned into one text and cleared, so they reach the
        // output only as the details of a single summary message, and only when that text is not
        // blank.
        String importMessagesText = MessageHelper.toSimpleString(ctx.getMessagesReadOnly());
        ctx.clearMessages();
        if (TextUtil.nonBlank(importMessagesText)) {
            ctx.addMessage(MessagesHelper.MessageBuilder.of(MessageType.MESSAGE)
                    .key("Бронирование {0}: обработка ответа агрегатора")
                    .parameters(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation))
                    .details(importMessagesText).build());
        }

        List<Message> messages = new ArrayList<>();
        // Update messages are collected in a separate list and added after the changed flag is
        // stored.
        boolean changed = updateReservation(reservation, newReservation, dontChangeProductWithShipment, messages);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_RESERVATION_CHANGED, changed);
        ctx.addMessages(messages);
    }

    private boolean updateReservation(Reservation reservation, Reservation newReservation, boolean dontChangeProductWithShipment, List<Message> messages) throws Exception {
        boolean changed = false;
        List<HotelProduct> oldProducts = HotelsReservationHelper.getFinalProducts(reservation);
        List<HotelProduct> newProducts = HotelsReservationHelper.getFinalProducts(newReservation);
        for (HotelProduct newProduct : newProducts) {
            HotelProduct product;
            // When there is exactly one existing product, it is paired without comparing dates or
            // names.
            if (oldProducts.size() == 1) {
                product = oldProducts.get(0);
            } else {
                // Otherwise an existing product matches when its first room has the same check-in
                // and check-out days as the new product's first room, and its first traveller's
                // name is the same as the new one's. A missing room or traveller on either side
                // rules it out, and no match at all raises an end-user error naming the aggregator
                // product.
                product = oldProducts.stream().filter(oldProduct -> {
                    Room oldRoom = CollectionUtil.head(oldProduct.getRooms());
                    Room newRoom = CollectionUtil.head(newProduct.getRooms());
                    if (oldRoom == null || newRoom == null
                            || !MiscUtil.isSameDay(oldRoom.getCheckInDate(), newRoom.getCheckInDate())
                            || !MiscUtil.isSameDay(oldRoom.getCheckOutDate(), newRoom.getCheckOutDate())) {
                        return false;
                    }
                    Traveller oldTraveller = CollectionUtil.head(oldProduct.getTravellers());
                    Traveller newTraveller = CollectionUtil.head(newProduct.getTravellers());
                    if (oldTraveller == null || newTraveller == null
                            || !TextUtil.isSame(oldTraveller.getName(), newTraveller.getName(), true)) {
                        return false;
                    }
                    return true;
                }).findFirst().orElseThrow(() -> Xeption.forEndUser("Не удалось найти подходящий продукт в Corteos для продукта из агрегатора " + ProductHandler.of(newProduct).generateProductName(newProduct)));
            }

            // the cashier and traveller cost codes are kept from the existing product
            EntityReference<Person> agent = product.getCashier();
            // Statistical data is created when absent, so the cost code list can always be copied.
            if (product.getStatisticalData() == null) {
                product.setStatisticalData(new StatisticalData());
            }
            List<TravellerCostCodes> travellerCostCodes = new ArrayList<>(product.getStatisticalData().getTravellerCostCodes());

            boolean updated = new HotelProductUpdater(product, newProduct, messages).setDontChangeProductWithShipment(dontChangeProductWithShipment).update();
            // The product is linked back to the stored reservation after the updater runs.
            product.setReservation(reservation);
            // A null saved cashier leaves whatever the updater set.
            if (agent != null) {
                product.setCashier(agent);
            }
            // An empty saved list leaves the updater's cost codes as they are.
            if (!travellerCostCodes.isEmpty()) {
                product.getStatisticalData().getTravellerCostCodes().clear();
                product.getStatisticalData().getTravellerCostCodes().addAll(travellerCostCodes);
            }
            // The result becomes true as soon as any paired product reports an update.
            if (updated) {
                changed = true;
            }
            // Removing the paired product stops a later new product from matching it again.
            oldProducts.remove(product);
        }
        // System infos are replaced with the new reservation's in every case, and this never
        // affects the changed flag.
        reservation.getGdsNameInfo().getSystemInfos().clear();
        reservation.getGdsNameInfo().getSystemInfos().addAll(newReservation.getGdsNameInfo().getSystemInfos());
        return changed;
    }
}
