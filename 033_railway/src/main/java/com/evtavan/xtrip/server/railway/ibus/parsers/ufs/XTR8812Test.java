/*
 * Parses a UFS sale file and then its refund file, in that order, and checks the KRS number stored
 * on the refund product, which is found by system number together with REFUND status so the sell
 * product with the same number is not picked.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.server.railway.model.helpers.BookingDao;

import org.junit.Assert;
import org.junit.Test;

public class XTR8812Test extends UfsRailwayTestBase {


    @Test
    public void testKrsNumber() throws Exception {
        parseFile("testdata/ufs_online_20190718152847105.xml");
        parseFile("testdata/ufs_online_20190724170418736.xml");

        RailwayProduct refundProduct = BookingDao.getProduct("75396880523801", ProductStatus.REFUND);
        Assert.assertNotNull(refundProduct);
        Assert.assertEquals("45390787876950", refundProduct.getKrsNumber());
    }
}
