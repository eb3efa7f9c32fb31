/*
 * A regression test for passenger types. It loads one UFS online exchange file and finds the
 * reservation under the UFS PNR. It then selects the railway product by system number and checks
 * that a named traveller on it is linked to the adult passenger type.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.server.model.helpers.BookingDao;

import java.util.Collection;

import org.junit.Assert;
import org.junit.Test;

public class XTR10043Test extends UfsRailwayTestBase {

    @Test
    public void testPassengerType() throws Exception {
        testProduct();

    }

    private void testProduct() throws Exception {
        parseFile("testdata/ufs_online_20190718152847105.xml");
        Collection<Reservation> reservationsByPnr = BookingDao.getReservationsByPnr("126076292", GdsName.UFS);
        // Only the first reservation under the PNR is inspected. If the parse created none, the
        // call to next throws before any assertion runs.
        Reservation reservation = reservationsByPnr.iterator().next();
        // A product is chosen by an exact system number match; when none matches, the null fails
        // the assertion below.
        RailwayProduct product = RailwayProductHelper.getRailwayProductStream(reservation).filter(p -> "75396880523801".equals(p.getSystemNumber())).findFirst().orElse(null);
        Assert.assertNotNull(product);

        assertHaveTraveller(product, "ИВАНОВА АННА ПЕТРОВНА", DictHelper.getAdultPassengerType());
    }

    private void assertHaveTraveller(RailwayProduct product, String name, DictionaryReference<PassengerType> passengerType) {
        // The traveller is matched by exact full name. Its type is then found through the
        // product's passenger type references by traveller equality, taking the first match. A
        // missing traveller or type throws a RuntimeException instead of failing an assertion.
        Traveller traveller = product.getPassengers().stream()
                .filter(t -> name.equals(t.getName()))
                .findFirst().orElseThrow(() -> new RuntimeException("Traveller not found with name " + name));
        DictionaryReference<PassengerType> foundPassengerType = product.getPassengerTypes().stream()
                .filter(type -> traveller.equals(type.getTraveller()))
                .map(PassengerTypeReference::getPassengerType)
                .findFirst().orElseThrow(() -> new RuntimeException("Passenger type not found for traveller " + name));
        Assert.assertEquals(passengerType, foundPassengerType);
    }
}
