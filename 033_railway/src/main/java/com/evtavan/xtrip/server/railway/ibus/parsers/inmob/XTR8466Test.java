/*
 * Checks that adult and child files carrying the same PNR and product number merge into one
 * product with two passengers, whichever file is parsed first. Both tests only change the parse
 * order and then run the same testProduct check. That check reads the reservation through
 * BookingDao and verifies fares, the vendor VAT breakdown, the single segment and place, and the
 * type assigned to each traveller.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.railway.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.helpers.BookingDao;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class XTR8466Test extends InmobRailwayTestBase {

    /**
     * Together with testChildAdult, this shows the merged result does not depend on which of the
     * two files arrives first.
     */
    @Test
    public void testAdultChild() throws Exception {
        parseFile("testdata/xtr8466/20190712181907719-adult.xml");
        parseFile("testdata/xtr8466/20190712181907719-child.xml");

        testProduct();
    }

    @Test
    public void testChildAdult() throws Exception {
        parseFile("testdata/xtr8466/20190712181907719-child.xml");
        parseFile("testdata/xtr8466/20190712181907719-adult.xml");

        testProduct();
    }

    /**
     * The expectations are fixed, so both parse orders must produce the same stored product.
     */
    private void testProduct() throws Exception {
        Collection<Reservation> reservationsByPnr = BookingDao.getReservationsByPnr("34730761", GdsName.INMOB);
        Assert.assertEquals(1L, reservationsByPnr.size());
        Reservation reservation = reservationsByPnr.iterator().next();

        // Only the system number is matched here, so one product must carry both passengers rather
        // than one product per file.
        RailwayProduct product = RailwayProductHelper.getRailwayProductStream(reservation)
                .filter(p -> "75546875061583".equals(p.getSystemNumber()))
                .findFirst()
                .orElse(null);

        Assert.assertNotNull(product);

        assertBigDecimals(new BigDecimal("5520"), product.getEquivalentFare());
        assertBigDecimals(new BigDecimal("109.3"), product.getServiceFare());
        // The total of 5629.30 is the equivalent fare 5520 plus the service fare 109.3.
        assertBigDecimals(new BigDecimal("5629.30"), product.getTotalEquivalentFare());

        // The vendor VAT breakdown must have two components, FARE and SERVICE, each with a zero
        // rate and a zero sum. Their bases equal the product's equivalent fare and service fare.
        Assert.assertNotNull(product.getVendorVatDetalization());
        Assert.assertTrue(product.getVendorVatDetalization().isDetalized());
        Assert.assertEquals(2L, product.getVendorVatDetalization().getComponents().size());
        VatComponent fareComponent = getComponent(product.getVendorVatDetalization().getComponents(), VatBasisType.FARE);
        Assert.assertEquals(0.0, fareComponent.getRate().doubleValue(), 0.0001);
        assertBigDecimals(new BigDecimal("5520"), fareComponent.getBasis());
        assertBigDecimals(BigDecimal.ZERO, fareComponent.getSum());
        VatComponent serviceComponent = getComponent(product.getVendorVatDetalization().getComponents(), VatBasisType.SERVICE);
        Assert.assertEquals(0.0, serviceComponent.getRate().doubleValue(), 0.0001);
        assertBigDecimals(new BigDecimal("109.30"), serviceComponent.getBasis());
        assertBigDecimals(BigDecimal.ZERO, serviceComponent.getSum());

        // The segment keeps a single place, 025, even though two passengers are merged onto the
        // product. Its fare of 5000.5 is asserted separately from the product-level 5520.
        Assert.assertEquals(1L, product.getSegments().size());
        RailwaySegment segment = product.getSegments().get(0);
        Assert.assertNotNull(segment.getFare());
        Assert.assertEquals(1L, segment.getPlaces().size());
        Assert.assertEquals("025", segment.getPlaces().get(0));
        assertBigDecimals(new BigDecimal("5000.5"), segment.getFare().getValue());
        assertBigDecimals(new BigDecimal("5000.5"), segment.getEquivalentFare());

        // Both names must be present. The second traveller must be typed as infant by
        // DictHelper.getInfantPassengerType.
        Assert.assertEquals(2L, product.getPassengers().size());
        assertHaveTraveller(product, "Иванова Мария Петровна", DictHelper.getAdultPassengerType());
        assertHaveTraveller(product, "Петренко Анна Сергiївна", DictHelper.getInfantPassengerType());
    }

    private void assertBigDecimals(BigDecimal expected, BigDecimal actual) {
        Assert.assertTrue("Expected: " + expected + ", actual: " + actual, MiscUtil.equals(expected, actual));
    }

    /**
     * Returns the first component whose basis types include the requested one. It throws instead
     * of returning null, so a missing component fails the test with a clear message.
     */
    private VatComponent getComponent(List<VatComponent> vatComponents, VatBasisType vatBasisType) {
        return vatComponents.stream()
                .filter(c -> c.getBasisTypes().contains(vatBasisType))
                .findFirst()
                .orElseThrow(() -> new RuntimeException("VAT component not found for type " + vatBasisType));
    }

    /**
     * Looks up the traveller by exact name. It then takes the passenger type from the
     * PassengerTypeReference linked to that traveller through equals, and throws if either lookup
     * finds nothing.
     */
    private void assertHaveTraveller(RailwayProduct product, String name, DictionaryReference<PassengerType> passengerType) {
        Traveller traveller = product.getPassengers().stream()
                .filter(t -> name.equals(t.getName()))
                .findFirst()
                .orElseThrow(() -> new RuntimeException("Traveller not found with name " + name));

        DictionaryReference<PassengerType> foundPassengerType = product.getPassengerTypes().stream()
                .filter(type -> traveller.equals(type.getTraveller()))
                .map(PassengerTypeReference::getPassengerType)
                .findFirst()
                .orElseThrow(() -> new RuntimeException("Passenger type not found for traveller " + name));

        Assert.assertEquals(passengerType, foundPassengerType);
    }
}
