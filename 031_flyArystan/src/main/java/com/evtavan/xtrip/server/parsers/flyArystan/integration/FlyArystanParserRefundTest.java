/*
 * Integration test for a refund scenario. It creates a sales point and an agent first, then parses
 * the refund fixture with the related ticket numbers. It checks that the sold air ticket picks up
 * that sales point, agency, blank owner, cashier and validator code, that the second number is an
 * MCO product, and that both numbers also exist as REFUND products.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.integration;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanExchangeDocument;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.parsers.flyArystan.common.FlyArystanParserIntegrationTestBase;
import com.evtavan.xtrip.server.parsers2.test.common.ParsersTestUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class FlyArystanParserRefundTest extends FlyArystanParserIntegrationTestBase {

    @Test
    public void testRefund() throws Exception {
        EntityReference<SalesPoint> salesPoint= createSalesPoint("12345678", TestBookingFileBuilder.agency, TestBookingFileBuilder.blankOwnerKz);
        EntityReference<Person> agent = createAgent("OT", TestBookingFileBuilder.agency, salesPoint);

        List<String> related = Arrays.asList("4652301766928", "4654200417814",
                "4654200417815");

        FlyArystanExchangeDocument doc = parse("ReadBooking_refund_res.xml", related);
        Assert.assertNotSame(doc.getStatus(), ProcessingStatus.ERROR);
        Product product = ParsersTestUtils.findProduct("2301766928", ProductStatus.SELL);
        Assert.assertNotNull(product);
        Assert.assertEquals(salesPoint, product.getSalesPoint());
        Assert.assertEquals(TestBookingFileBuilder.agency, AirProductHelper.getAgency(product));
        Assert.assertEquals(TestBookingFileBuilder.blankOwnerKz, product.getBlankOwnerRef());
        Assert.assertEquals(agent, product.getCashier());
        Assert.assertEquals(ProductCategory.AIR, product.getProductCategory());
        // Equals the code given to the sales point at 267, tying the validator code to the created
        // sales point.
        Assert.assertEquals("12345678", product.getValidatorCode());

        product = ParsersTestUtils.findProduct("4200417814", ProductStatus.SELL);
        Assert.assertEquals(ProductCategory.MCO, product.getProductCategory());
        Assert.assertEquals(MCOCategory.STANDARD_PLUS, product.getMcoCategory());

        // The same ticket number is looked up again with another status: a refund yields a
        // separate REFUND product next to the SELL one.
        product = ParsersTestUtils.findProduct("2301766928", ProductStatus.REFUND);
        Assert.assertNotNull(product);

        product = ParsersTestUtils.findProduct("4200417814", ProductStatus.REFUND);
        Assert.assertNotNull(product);
    }
}
