/*
 * Selects booking files whose products can be offered for further actions, based on product type,
 * status and future travel dates. byPassiveSegmentsAppRestrictions searches the newest booking
 * indexes and resolves each one. It keeps a booking only if it has travellers and a reservation
 * other than a Sabre one holds at least one applicable product. The per-type checks (air, rail,
 * hotel) follow the same chain: product, then its segments or rooms. All date checks compare
 * against the clock at the moment of the call.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.http.util.TextUtils;

public class RestHelper {
    private static final String HOTEL_AGGREGATOR_GDS_NAME = "HOTEL_AGGREGATOR";

    public static boolean isRailwayProduct(BaseProduct product){
        return product instanceof RailwayProduct;
    }

    public static boolean isHotelProduct(BaseProduct product){
        return product instanceof HotelProduct;
    }

    /**
     * A booking qualifies only if it has at least one traveller.
     */
    private static boolean isApplicableBooking(BookingFile bookingFile){
        return !bookingFile.getTravellers().isEmpty();
    }

    /**
     * Dispatches on the runtime type, checking air first, then rail, then hotel. Any other product
     * type returns false.
     */
    public static boolean isApplicableProduct(BaseProduct product){
        if (AirProductHelper.isAirProduct(product)) {
            return isApplicableAirProduct((Product) product);
        }
        if (isRailwayProduct(product)){
            return isApplicableRailProduct((RailwayProduct) product);
        }
        return isHotelProduct(product) && isApplicableHotelProduct((HotelProduct) product);
    }

    public static boolean isApplicableHotelProduct(HotelProduct product){
        ProductStatus status = product.getStatus();
        // && binds tighter than ||, so SELL always passes the status test, while BOOKING passes
        // only when the reservation includes the HOTEL_AGGREGATOR GDS. The product must also have
        // exactly one room, and that room must be applicable.
        return (ProductStatus.SELL == status || ProductStatus.BOOKING == status && isHotelAggregatorGds(product))
                && !product.getTravellers().isEmpty() && product.getNextProduct() == null
                && !TextUtil.isBlank(product.getHotelName()) && product.getHotelLocation() != null
                && product.getRooms().size() == 1 && product.getRooms().stream().allMatch(RestHelper::isApplicableHotelRoom);
    }

    /**
     * The check goes through the reservation's GDS info, not the product's own fields.
     */
    private static boolean isHotelAggregatorGds(HotelProduct product) {
        return CommonReservationGdsNameInfoHelper.containsGds(product.getReservation(), GdsName.HOTEL_AGGREGATOR);
    }

    public static boolean isApplicableRailProduct(RailwayProduct product){
        // Requires exactly one passenger and exactly one segment; a product that has a next
        // product is excluded.
        return ProductStatus.SELL == product.getStatus() && product.getPassengers().size() == 1 && product.getNextProduct() == null
                && product.getSegments().size() == 1 && product.getSegments().stream().allMatch(RestHelper::isApplicableRailSegment);

    }

    public static boolean isApplicableAirProduct(Product product){
        // The explicit non-empty check is needed because allMatch on an empty segment stream
        // returns true.
        return ProductStatus.SELL == product.getStatus() && !TextUtil.isBlank(product.getSystemNumber()) &&
                product.getTraveller() != null && product.getNextProduct() == null && !AirProductHelper.getProductSegmentsList(product).isEmpty()
                && AirProductHelper.getProductSegmentsStream(product).allMatch(RestHelper::isApplicableAirSegment);
    }

    public static boolean isApplicableAirSegment(Segment segment){
        // The start date must be strictly after now. A segment that started a second ago already
        // fails.
        return segment.getDepartureLocation() != null && segment.getArriveLocation() != null && segment.getStartDate() != null
                && segment.getStartDate().after(new Date()) && segment.getAirline() != null && !TextUtil.isBlank(segment.getFlightNo())
                && !TextUtil.isBlank(segment.getClassOfSvcCode());
    }

    public static boolean isApplicableRailSegment(RailwaySegment segment){
        // A departure at exactly the current instant fails, because after() is strict.
        return segment.getDepartureDate() != null && segment.getDepartureDate().after(new Date()) && segment.getDepartureStation() != null
                && segment.getArriveStation() != null;
    }

    public static boolean isApplicableHotelRoom(Room room){
        // Check-out must be present, but it is not compared with check-in or with now.
        return room.getCheckInDate() != null && room.getCheckInDate().after(new Date()) && room.getCheckOutDate() != null;
    }

    /**
     * Excludes reservations whose displayed GDS name is SABRE. A null display name passes.
     */
    public static boolean isApplicableReservation(Reservation reservation){
        return GdsName.SABRE != CommonReservationGdsNameInfoHelper.getDisplayedGdsName(reservation);
    }

    /**
     * The limit of 300 is applied to the search before any filtering, so fewer than 300 bookings
     * can be returned even when older ones would qualify.
     */
    public static List<EntityContainer<BookingFile>> byPassiveSegmentsAppRestrictions(String pattern){
        final SearchQuery query = new SearchQuery();
        query.getCriteria().getOrders().put(BookingFileIndex.Property.createDate.name(), SortOrder.DESC);
        query.setLimit(300);
        // A blank or null pattern leaves out the free-text criterion, and the search then covers
        // all bookings.
        if (!TextUtils.isBlank(pattern)){
            query.getCriteria().setFreeTextPattern(pattern);
        }
        // Indexes whose source is null are dropped before resolve. The product check looks only
        // inside reservations that passed isApplicableReservation.
        return EntityStorage.get().search(BookingFileIndex.class, query)
                .getData().stream().map(EntityIndex::getSource).filter(Objects::nonNull)
                .map(EntityStorage.get()::resolve)
                .filter(bfc -> isApplicableBooking(bfc.getEntity()))
                .filter(bfc -> bfc.getEntity().getReservations().stream().filter(RestHelper::isApplicableReservation)
                        .map(Reservation::getProducts).flatMap(Collection::stream).anyMatch(RestHelper::isApplicableProduct))
                .collect(Collectors.toList());
    }

}
