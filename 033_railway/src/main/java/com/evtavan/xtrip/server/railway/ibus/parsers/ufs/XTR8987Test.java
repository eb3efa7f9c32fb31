/*
 * Checks that parsing a UFS XML export and an IUR file, in either order, leaves a SELL product
 * with key 70256995142840 whose sales point and cashier match those on its reservation. A third
 * case parses only the IUR file. After parsing, each test reads the product back through
 * BookingDao and runs the shared testProducts assertions.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.server.railway.model.helpers.BookingDao;
import com.evtavan.xtrip.server.railway.test.parsers.iur.IurRailwayTestUtils;

import org.junit.Assert;
import org.junit.Test;

public class XTR8987Test extends UfsRailwayTestBase {

    @Test
    public void testUfsIur() throws Exception {
        parseUfs();
        parseIur();
        // UFS first, then IUR. The flag is true because UFS data was parsed, so segments are
        // required.
        testProducts(true);
    }

    @Test
    public void testIurUfs() throws Exception {
        parseIur();
        parseUfs();
        // Same two files in reverse order, so passing both tests shows the assertions hold
        // whichever file is parsed first.
        testProducts(true);
    }

    @Test
    public void testIur() throws Exception {
        parseIur();
        // Without the UFS file, segments are not required; the sales point and cashier checks
        // still apply.
        testProducts(false);
    }

    private void parseUfs() throws Exception {
        parseFile("testdata/ufs_online_20191220073317475.xml");
    }

    private void parseIur() throws Exception {
        IurRailwayTestUtils utils = new IurRailwayTestUtils();
        utils.parseFile("testdata/YVIKII00.FIL");
    }

    /**
     * ufsProcessed only controls the segment check; every other assertion runs in all three tests.
     */
    private void testProducts(boolean ufsProcessed) throws Exception {
        RailwayProduct product = BookingDao.getProduct("70256995142840", ProductStatus.SELL);
        Assert.assertNotNull(product);
        if(ufsProcessed) {
            Assert.assertTrue(!product.getSegments().isEmpty());
        }
        Assert.assertNotNull(product.getSalesPoint());
        Assert.assertEquals("30f3d46f-e6e2-483d-b479-e6c71aeae911", product.getSalesPoint().getUid());
        // Checks equality, not just presence: the product and its reservation must carry the same
        // sales point.
        Assert.assertEquals(product.getSalesPoint(), product.getReservation().getSalesPoint());
        Assert.assertNotNull(product.getCashier());
        Assert.assertEquals("2263b786-b320-4b06-885d-ab918db4e728", product.getCashier().getUid());
        // The product's cashier must equal the reservation's booking agent, linking the two person
        // references.
        Assert.assertEquals(product.getCashier(), product.getReservation().getBookingAgent());
    }

}
