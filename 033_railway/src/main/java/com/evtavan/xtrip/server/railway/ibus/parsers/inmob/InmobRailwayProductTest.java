/*
 * Parses recorded exchange XML files through the inherited parseFile, then loads the stored
 * railway product from BookingDao by system number and status and checks what the parser wrote.
 * The sell file and the refund file share one system number, so the status passed to getProduct is
 * what tells the two products apart. Both tests call testBaseFields for the checks that hold under
 * either status, so a parser change to passengers, the segment or blank data fails both tests at
 * once.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.railway.model.helpers.BookingDao;

import java.math.BigDecimal;

import org.junit.Test;

import static com.evtavan.xtrip.common.util.MiscUtil.addHoursToDate;
import static com.evtavan.xtrip.common.util.MiscUtil.addMinutesToDate;
import static com.evtavan.xtrip.common.util.MiscUtil.addSecondsToDate;
import static com.evtavan.xtrip.common.util.MiscUtil.createDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@SuppressWarnings("unchecked")
public class InmobRailwayProductTest extends InmobRailwayTestBase {

    /**
     * Sell case: the product keeps its single place, has both EReg flags set and carries segment,
     * seat and product-level fares.
     */
    @Test
    public void testSell() throws Exception {
        // The path is resolved against this class's package through getResource in the base class,
        // so the testdata folder must sit beside this package on the classpath.
        parseFile("testdata/railwaytest/inmob_online_20180305113547839.xml");
        RailwayProduct p = BookingDao.getProduct("71830835827451", ProductStatus.SELL);
        assertNotNull(p);
        testBaseFields(p);
        assertNotNull(p.getReservation());
        // The reservation date and the booking file creation date must both equal one instant,
        // built by adding hours, minutes and seconds to a midnight date.
        assertEquals(addSecondsToDate(addMinutesToDate(addHoursToDate(createDate(2018,3, 5), 11),33), 42), p.getReservation().getResDate());
        assertEquals(addSecondsToDate(addMinutesToDate(addHoursToDate(createDate(2018,3, 5), 11),33), 42), p.getReservation().getBookingFile().getCreateDate());
        assertEquals(ProductStatus.SELL, p.getStatus());
        RailwaySegment segment = p.getSegments().get(0);
        assertEquals(1, segment.getPlaces().size());
        assertEquals("007", segment.getPlaces().get(0));
        assertTrue(segment.isERegEnabled());
        assertTrue(segment.isHasEReg());
        // The segment fare and its equivalent must both be 1549.2 RUB with zero equivalent VAT;
        // the seat below follows the same pattern with 1730.8.
        assertTrue(MiscUtil.equals(BigDecimal.valueOf(1549.2), segment.getFare().getValue()));
        assertEquals("RUB", segment.getFare().getCurrency());
        assertTrue(MiscUtil.equals(BigDecimal.valueOf(1549.2), segment.getEquivalentFare()));
        assertTrue(MiscUtil.equals(BigDecimal.ZERO, segment.getEquivalentVAT()));
        ReservedSeat seat = p.getReservedSeats().get(0);
        assertNotNull(seat.getFare());
        assertTrue(MiscUtil.equals(BigDecimal.valueOf(1730.8), seat.getFare().getValue()));
        assertEquals("RUB", seat.getFare().getCurrency());
        assertTrue(MiscUtil.equals(BigDecimal.valueOf(1730.8), seat.getEquivalentFare()));
        assertTrue(MiscUtil.equals(BigDecimal.ZERO, seat.getEquivalentVAT()));
        // The totals fit together: equivalent fare 2582 plus service fare 698 gives the total
        // equivalent fare of 3280, and total VAT is 0 + 106.47 = 106.47. The segment fare and seat
        // fare also sum to 1549.2 + 1730.8 = 3280.
        assertTrue(MiscUtil.equals(BigDecimal.valueOf(2582), p.getEquivalentFare()));
        assertTrue(MiscUtil.equals(BigDecimal.ZERO, p.getEquivalentVAT()));
        assertTrue(MiscUtil.equals(BigDecimal.valueOf(698), p.getServiceFare()));
        assertTrue(MiscUtil.equals(BigDecimal.valueOf(106.47), p.getServiceVAT()));
        assertTrue(MiscUtil.equals(BigDecimal.valueOf(3280), p.getTotalEquivalentFare()));
        assertTrue(MiscUtil.equals(BigDecimal.valueOf(106.47), p.getTotalEquivalentVAT()));


    }

    /**
     * Refund case: the same system number is fetched with REFUND status and must come back linked
     * to a previous product.
     */
    @Test
    public void testRefundProduct() throws Exception {
        parseFile("testdata/railwaytest/inmob_online_20180307212151744.xml");
        RailwayProduct p = BookingDao.getProduct("71830835827451", ProductStatus.REFUND);
        assertNotNull(p);
        testBaseFields(p);
        assertNotNull(p.getReservation());
        assertEquals(addSecondsToDate(addMinutesToDate(addHoursToDate(createDate(2018,3, 7), 21),21), 49), p.getReservation().getResDate());
        assertEquals(addSecondsToDate(addMinutesToDate(addHoursToDate(createDate(2018,3, 7), 21),21), 49), p.getReservation().getBookingFile().getCreateDate());
        assertEquals(ProductStatus.REFUND, p.getStatus());
        RailwaySegment segment = p.getSegments().get(0);
        // A refunded segment must hold no places, and both EReg flags must be false, the reverse
        // of the sell case.
        assertEquals(0, segment.getPlaces().size());
        assertFalse(segment.isERegEnabled());
        assertFalse(segment.isHasEReg());
        assertNotNull(p.getPreviousProduct());
    }

    /**
     * Shared checks that must pass for both the sell and the refund product: record locator,
     * ticket and blank data, the single passenger with passport, the single segment and its seat,
     * and the carrier.
     */
    private void testBaseFields(RailwayProduct product) {
        assertNotNull(product);
        assertNotNull(product.getReservation());
        Reservation reservation = product.getReservation();
        // The reservation must carry the record locator under the INMOB GDS name, not merely any
        // locator with that value.
        assertTrue(CommonReservationGdsNameInfoHelper.containsRecordLocator(reservation, "5117223", GdsName.INMOB));
        assertEquals("71830835827451", product.getSystemNumber());
        assertEquals(TicketType.OWN, product.getTicketType());
        assertEquals(ServiceLocationType.DOMESTIC, product.getServiceLocationType());
        assertNotNull(product.getBlankOwnerRef());
        assertEquals("РЖД", product.getBlankOwnerRef().getCaption());
        assertNotNull(product.getBlankType());
        assertEquals("РЖД ЭБ", product.getBlankType().getCode());
        assertEquals("РЖД ЭБ", product.getBlankType().getCaption());
        // Exactly one passenger is expected, and the passport fields must repeat the name split
        // into last, first and middle parts and the same birthday.
        assertEquals(1, product.getPassengers().size());
        Traveller t = product.getPassengers().get(0);
        assertEquals("Иванов Пётр Сергеевич", t.getName());
        assertEquals(Gender.MALE, t.getGender());
        assertEquals(createDate(1984,6, 12), t.getBirthday());
        assertNotNull(t.getPassport());
        Passport p = t.getPassport();
        assertEquals("Иванов", p.getLastName());
        assertEquals("Пётр", p.getFirstName());
        assertEquals("Сергеевич", p.getMiddleName());
        assertEquals(createDate(1984,6, 12), p.getBirthday());
        assertEquals(DictHelper.getRuRef(), p.getCitizenship());
        assertEquals("4511481993", p.getNumber());
        assertEquals(PassportType.INTERNAL, p.getType());
        // Stations are compared by code, and the segment must be numbered 1 even though it is the
        // only segment.
        assertEquals(1, product.getSegments().size());
        RailwaySegment segment = product.getSegments().get(0);
        assertEquals(1, segment.getNumber());
        assertNotNull(segment.getDepartureStation());
        assertEquals("2014130", segment.getDepartureStation().getCode());
        assertNotNull(segment.getArriveStation());
        assertEquals("2000005", segment.getArriveStation().getCode());
        assertEquals("029", segment.getTrainNumber());
        assertEquals("ВА", segment.getSlot());
        assertEquals(CarriageType.K, segment.getCarriageType());
        assertEquals(ServiceClass.EE2, segment.getServiceClass());
        // Arrival falls on the day after departure, so both day and time must be parsed and not
        // just the time.
        assertEquals(addMinutesToDate(addHoursToDate(createDate(2018,3, 14), 20),35), segment.getDepartureDate());
        assertEquals(addMinutesToDate(addHoursToDate(createDate(2018,3, 15), 6),15), segment.getArriveDate());
        assertNotNull(segment.getFare());
        assertEquals(1, product.getReservedSeats().size());
        ReservedSeat seat = product.getReservedSeats().get(0);
        // The seat must point back to the same segment that the product lists, compared with
        // equals.
        assertEquals(segment, seat.getSegment());
        assertNotNull(seat.getFare());
        assertNotNull(seat.getFare());
        assertEquals("URAL", product.getCarrier().getCode());
    }
}
