/*
 * Feeds the same UFS sale, its UFS refund and a refund from an IUR file in three different orders,
 * and expects the same stored result each time. After parsing, testProducts fetches the sell
 * product by system number, follows getNextProduct to its refund and checks both with testProduct.
 * The link from sale to refund must therefore exist whatever order the files arrive in.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.railway.model.helpers.BookingDao;
import com.evtavan.xtrip.server.railway.test.parsers.iur.IurRailwayTestUtils;

import org.junit.Assert;
import org.junit.Test;

public class XTR8522Test extends UfsRailwayTestBase {

    @Test
    public void testUfsSellUfsRefundIurRefund() throws Exception {
        parseUfsSell();
        parseUfsRefund();
        parseIurRefund();
        testProducts();
    }

    @Test
    public void testUfsSellIurRefundUfsRefund() throws Exception {
        parseUfsSell();
        parseIurRefund();
        parseUfsRefund();
        testProducts();
    }

    /**
     * Here the IUR refund is parsed before any UFS data, so it is processed before the sale it
     * refunds is stored.
     */
    @Test
    public void testIurRefundUfsSellIurRefund() throws Exception {
        parseIurRefund();
        parseUfsSell();
        parseUfsRefund();
        testProducts();
    }

    private void parseUfsSell() throws Exception {
        parseFile("testdata/ufs_online_20190718152847105.xml");
    }

    private void parseUfsRefund() throws Exception {
        parseFile("testdata/ufs_online_20190724170418736.xml");
    }

    private void parseIurRefund() throws Exception {
        // A new IurRailwayTestUtils is created on each call and parses the IUR file, separately
        // from the inherited UFS parseFile.
        IurRailwayTestUtils utils = new IurRailwayTestUtils();
        utils.parseFile("testdata/AVWBZV.FIL");
    }

    private void testProducts() throws Exception {
        RailwayProduct sellProduct = BookingDao.getProduct("75396880523801", ProductStatus.SELL);
        Assert.assertNotNull(sellProduct);
        testProduct(sellProduct, ProductStatus.SELL);
        // The refund is reached only through the sell product's next-product link, so the test
        // fails if the two are stored without that link.
        RailwayProduct refundProduct = sellProduct.getNextProduct();
        Assert.assertNotNull(refundProduct);
        testProduct(refundProduct, ProductStatus.REFUND);
    }

    private void testProduct(RailwayProduct product, ProductStatus status) {
        Assert.assertEquals("75396880523801", product.getSystemNumber());
        Assert.assertEquals(1, product.getSegments().size());
        Assert.assertEquals(1, product.getReservedSeats().size());
        Assert.assertNotNull(product.getEquivalentFare());
        // ufs is the blank owner reference from the base class, and both the sell and the refund
        // product must carry it, along with the same sales point and validator code.
        Assert.assertEquals(ufs, product.getBlankOwnerRef());

        Assert.assertNotNull(product.getSalesPoint());
        Assert.assertEquals("59e27d71-9c80-4755-b202-a851d25a4fb1", product.getSalesPoint().getUid());
        Assert.assertEquals("54276", product.getValidatorCode());

        // Only the refund product has a cashier, and the sell product must have none.
        if (status == ProductStatus.REFUND) {
            Assert.assertNotNull(product.getCashier());
            Assert.assertEquals("0d5cdafe-c691-42eb-af5f-adfebc94d985", product.getCashier().getUid());
        } else {
            Assert.assertNull(product.getCashier());
        }
        Reservation reservation = product.getReservation();
        Assert.assertNotNull(reservation);
        Assert.assertTrue(CommonReservationGdsNameInfoHelper.containsRecordLocator(reservation, "126076292",
                GdsName.UFS));
    }
}
