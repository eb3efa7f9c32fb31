/*
 * Looks for an already stored hotel product whose record locator matches the extended booking's
 * locator for the same provider, and routes YES or NO. On YES it resolves the owning booking file
 * through CorteosOrderHelper with the shared lock list. It then loads the product's reservation
 * and pairs each booked room with one of that reservation's hotel products. On NO it falls back to
 * the default booking file and marks it for saving. On both routes, the chosen booking file joins
 * BOOKING_FILES and becomes BOOKING_FILE.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.hotel;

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
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel.CorteosBLExtendedBooking;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel.CorteosExtendedRoomDescription;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import ru.corteos.StableSimpleReserve;

public class CorteosHotelReservationExistsKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosBLExtendedBooking extendedBooking = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_EXTENDED_BOOKING);
        // Unlike the other inputs, the provider is read as optional.
        HotelProvider provider = ctx.getObject(IbusCorteosContextKeys.HOTEL_PROVIDER);
        EntityContainer<BookingFile> defaultBookingFile = ctx.getMandatoryObject(
                IbusCorteosContextKeys.DEFAULT_BOOKING_FILE);
        Set<EntityContainer<BookingFile>> bookingFiles = ctx
                .getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILES);
        List<NamedLock> locks = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_BOOKING_FILES_LOCKS);
        MainHotelProductIndex productIndex = searchExistReservation(extendedBooking, provider);
        String result;
        EntityContainer<BookingFile> bfContainer;
        // An index hit means the booking is already stored. The index is cast to EntityIndex
        // because the helper methods take that type.
        if (productIndex != null) {
            bfContainer = CorteosOrderHelper.resolveBookingFile((EntityIndex) productIndex, bookingFiles, locks,
                    defaultBookingFile);
            HotelProduct product = CorteosOrderHelper.findProduct((EntityIndex) productIndex, bfContainer,
                    HotelProduct.class);
            Reservation reservation = product.getReservation();
            Map<CorteosExtendedRoomDescription, HotelProduct> hotelRoomsMapping = getHotelRoomsMapping(
                    extendedBooking, reservation);
            ctx.putObject(IbusCorteosContextKeys.RESERVATION, reservation);
            ctx.putObject(IbusCorteosContextKeys.HOTEL_ROOMS_MAPPING, hotelRoomsMapping);
            result = "YES";
        } else {
            result = "NO";
            bfContainer = defaultBookingFile;
            Set<String> needSave = ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(defaultBookingFile.getUid());
        }
        // Added on both routes, so later steps find the booking file in BOOKING_FILES whether it
        // was found or is the default one.
        bookingFiles.add(bfContainer);
        ctx.putObject(IbusCorteosContextKeys.BOOKING_FILE, bfContainer);
        return result;
    }

    /**
     * Builds three criteria. The first requires the same provider. The second requires the locator
     * to equal recordLocator, occur anywhere inside recordLocators, or equal
     * recordLocatorProvider. The third requires a ticket type other than CORRECTION.
     */
    private MainHotelProductIndex searchExistReservation(CorteosBLExtendedBooking extendedBooking, HotelProvider provider) {
        SearchQuery q = new SearchQuery();
        q.getCriteria().getCriterions().add(SearchCriterion.eq(
                MainHotelProductIndex.Property.provider.name(), provider));
        // The ilike test wraps the locator in % on both sides. For locator ABC123, a
        // recordLocators value holding several locators, one of them ABC123, still matches.
        q.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(MainHotelProductIndex.Property.recordLocator.name(),
                        extendedBooking.getLocator()),
                SearchCriterion.ilike(MainHotelProductIndex.Property.recordLocators.name(),
                        "%" + extendedBooking.getLocator() + "%"),
                SearchCriterion.eq(MainHotelProductIndex.Property.recordLocatorProvider.name(),
                        extendedBooking.getLocator())));
        // Excludes correction records, so they never count as an existing reservation.
        q.getCriteria().getCriterions().add(SearchCriterion.ne(
                MainHotelProductIndex.Property.ticketType.name(), TicketType.CORRECTION));
        // Only the first result is used; when several products match, the one picked depends on
        // the order the storage search returns.
        return CollectionUtil.head(EntityStorage.get().search(MainHotelProductIndex.class, q).getData());
    }

    /**
     * Pairs rooms with products in two passes. First, each room takes the first unused product
     * whose first room has the same name, compared through TextUtil.isSame against the room name's
     * Russian-locale text. Then each leftover room takes the next leftover product in list order.
     * Example: rooms A, B, C and products whose rooms are named X, B, Y give B to B, then A to X
     * and C to Y.
     */
    private Map<CorteosExtendedRoomDescription, HotelProduct> getHotelRoomsMapping(
            CorteosBLExtendedBooking extendedBooking, Reservation reservation) {
        Map<CorteosExtendedRoomDescription, HotelProduct> result = new HashMap<>();
        List<CorteosExtendedRoomDescription> roomDescriptions
                = new ArrayList<>(extendedBooking.getRooms());
        // Non-hotel products of the reservation are dropped before matching.
        List<HotelProduct> products = reservation.getProducts().stream()
                .filter(HotelProduct.class::isInstance).map(HotelProduct.class::cast)
                .collect(Collectors.toList());
        for (CorteosExtendedRoomDescription roomDescription : extendedBooking.getRooms()) {
            HotelProduct product = products.stream()
                    .filter(prod -> {
                        // A product without rooms can never match by name but can still be handed
                        // out in the second pass.
                        if (prod.getRooms().isEmpty()) {
                            return false;
                        }
                        Room room = prod.getRooms().get(0);
                        return TextUtil.isSame(roomDescription.getRoomName().toString(LocaleHelper.RU_LOCALE),
                                room.getRoomName(), true);
                    })
                    .findFirst()
                    .orElse(null);
            if (product != null) {
                // Removing matched items keeps a product from being claimed twice and keeps the
                // room out of the second pass.
                roomDescriptions.remove(roomDescription);
                products.remove(product);
                result.put(roomDescription, product);
            }
        }
        // rooms not matched by name take the remaining products in order
        for (CorteosExtendedRoomDescription roomDescription : roomDescriptions) {
            HotelProduct product = CollectionUtil.head(products);
            products.remove(product);
            result.put(roomDescription, product);
        }
        return result;
    }
}
