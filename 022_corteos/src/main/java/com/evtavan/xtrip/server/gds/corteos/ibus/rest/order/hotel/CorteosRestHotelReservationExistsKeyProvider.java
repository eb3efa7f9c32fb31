/*
 * Picks the routing key "YES" or "NO" depending on whether a non-correction hotel product with the
 * booking's provider and locator is already indexed. On "YES" it resolves the booking file that
 * holds that product and puts the product's reservation and a room-to-product mapping into the
 * context. On "NO" it falls back to the default booking file and adds its uid to NEED_SAVE. In
 * both branches the chosen booking file is added to BOOKING_FILES and published under
 * BOOKING_FILE, so later steps use it.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel.CorteosRestExtendedBooking;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel.CorteosRestExtendedRoomDescription;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Поиск существующего продукта
 * <p>Если бронь по локатору не найдена, то считаем, что это новая бронь (NO)
 * <p>Если бронь найдена, то в ответ будет послан ответ "YES"
 */
public class CorteosRestHotelReservationExistsKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosRestExtendedBooking extendedBooking = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_EXTENDED_BOOKING);
        // Unlike the other inputs, the provider is read with getObject, so it can be absent; it is
        // passed unchanged into the provider criterion of the search.
        HotelProvider provider = ctx.getObject(IbusCorteosContextKeys.HOTEL_PROVIDER);
        EntityContainer<BookingFile> defaultBookingFile =  ctx.getMandatoryObject(IbusCorteosContextKeys.DEFAULT_BOOKING_FILE);
        Set<EntityContainer<BookingFile>> bookingFiles = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILES);
        List<NamedLock> locks = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_BOOKING_FILES_LOCKS);
        MainHotelProductIndex productIndex = searchExistReservation(extendedBooking, provider);
        String result;
        EntityContainer<BookingFile> bfContainer;
        if (productIndex != null) {
            // The booking file is resolved with the shared BOOKING_FILES set and
            // CORTEOS_BOOKING_FILES_LOCKS, with the default booking file passed as well.
            bfContainer = CorteosOrderHelper.resolveBookingFile((EntityIndex) productIndex, bookingFiles, locks, defaultBookingFile);
            HotelProduct product = CorteosOrderHelper.findProduct((EntityIndex) productIndex, bfContainer, HotelProduct.class);
            Reservation reservation = product.getReservation();
            // Rooms of the incoming booking are matched to the hotel products of the reservation
            // that owns the found product.
            Map<CorteosRestExtendedRoomDescription, HotelProduct> hotelRoomsMapping = getHotelRoomsMapping(extendedBooking, reservation);
            ctx.putObject(IbusCorteosContextKeys.RESERVATION, reservation);
            ctx.putObject(IbusCorteosContextKeys.HOTEL_ROOMS_MAPPING, hotelRoomsMapping);
            result = "YES";
        } else {
            // No indexed product matched, so the booking is treated as new and goes into the
            // default booking file, which is marked for saving here.
            bfContainer = defaultBookingFile;
            Set<String> needSave = ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(defaultBookingFile.getUid());
            result = "NO";
        }
        bookingFiles.add(bfContainer);
        ctx.putObject(IbusCorteosContextKeys.BOOKING_FILE, bfContainer);
        return result;
    }

    private MainHotelProductIndex searchExistReservation(CorteosRestExtendedBooking extendedBooking, HotelProvider provider) {
        SearchQuery query = new SearchQuery();
        // All criteria must hold: same provider, a matching locator, and a ticket type other than
        // CORRECTION.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(MainHotelProductIndex.Property.provider.name(), provider));
        // The locator may match recordLocator exactly, appear anywhere inside recordLocators
        // (ilike with % on both sides), or match recordLocatorProvider exactly.
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(MainHotelProductIndex.Property.recordLocator.name(), extendedBooking.getLocator()),
                SearchCriterion.ilike(MainHotelProductIndex.Property.recordLocators.name(), "%" + extendedBooking.getLocator() + "%"),
                SearchCriterion.eq(MainHotelProductIndex.Property.recordLocatorProvider.name(), extendedBooking.getLocator())));
        query.getCriteria().getCriterions().add(SearchCriterion.ne(MainHotelProductIndex.Property.ticketType.name(), TicketType.CORRECTION));
        // Only the first matching index is used; getRoutingKey treats a null result as no existing
        // booking.
        return CollectionUtil.head(EntityStorage.get().search(MainHotelProductIndex.class, query).getData());
    }

    /**
     * Matches rooms in two passes. The first pairs each room description with the first remaining
     * product whose first room has the same name as the description's Russian-locale room name.
     * The second hands the leftover descriptions the remaining products in list order. Matched
     * items leave both lists, so no product is reused. Example: descriptions A and B, products
     * with rooms named "B" and "C": A finds no match, B takes product "B", then A gets product
     * "C".
     */
    private Map<CorteosRestExtendedRoomDescription, HotelProduct> getHotelRoomsMapping(CorteosRestExtendedBooking extendedBooking, Reservation reservation) {
        Map<CorteosRestExtendedRoomDescription, HotelProduct> result = new HashMap<>();
        // A copy is needed because matched descriptions are removed from it while the loop below
        // iterates over the booking's own room list.
        List<CorteosRestExtendedRoomDescription> roomDescriptions = new ArrayList<>(extendedBooking.getRooms());
        List<HotelProduct> products = reservation.getProducts().stream()
                .filter(HotelProduct.class::isInstance)
                .map(HotelProduct.class::cast)
                .collect(Collectors.toList());
        for (CorteosRestExtendedRoomDescription roomDescription : extendedBooking.getRooms()) {
            HotelProduct product = products.stream().filter(prod -> {
                // Products without rooms are skipped by the name pass but can still be assigned in
                // the leftover pass.
                if (prod.getRooms().isEmpty()) {
                    return false;
                }
                Room room = prod.getRooms().get(0);
                return TextUtil.isSame(roomDescription.getRoomName().toString(LocaleHelper.RU_LOCALE), room.getRoomName(), true);
            }).findFirst().orElse(null);
            if (product != null) {
                roomDescriptions.remove(roomDescription);
                products.remove(product);
                result.put(roomDescription, product);
            }
        }
        // Leftover descriptions are paired in order with whatever products remain unmatched.
        for (CorteosRestExtendedRoomDescription roomDescription : roomDescriptions) {
            HotelProduct product = CollectionUtil.head(products);
            products.remove(product);
            result.put(roomDescription, product);
        }
        return result;
    }
}
