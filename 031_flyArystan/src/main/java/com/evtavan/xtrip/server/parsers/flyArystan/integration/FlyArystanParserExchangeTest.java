/*
 * Integration test for an exchange scenario. It parses a ReadBooking response fixture together
 * with the related ticket numbers, then checks that the resulting document is not in ERROR state.
 * It also checks that products were created with the expected links to exchanged tickets and the
 * expected MCO category.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.integration;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanExchangeDocument;
import com.evtavan.xtrip.server.parsers.flyArystan.common.FlyArystanParserIntegrationTestBase;
import com.evtavan.xtrip.server.parsers2.test.common.ParsersTestUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class FlyArystanParserExchangeTest extends FlyArystanParserIntegrationTestBase {

    @Test
    public void testExchange() throws Exception {
        List<String> related = Arrays.asList("4652301766929", "4652301766930",
                "4654200417816", "4654200417817", "4654200417818", "4654200417819");

        FlyArystanExchangeDocument doc = parse("ReadBooking_exchange_res.xml", related);

        Assert.assertNotSame(doc.getStatus(), ProcessingStatus.ERROR);
        // Products are looked up by the related number without its first three digits, so
        // "4652301766929" is found as "2301766929".
        Product product = ParsersTestUtils.findProduct("2301766929", ProductStatus.SELL);
        Assert.assertNotNull(product);

        product = ParsersTestUtils.findProduct("2301766930", ProductStatus.SELL);
        Assert.assertNotNull(product);
        // This ticket was issued in exchange for another, so its previous product must exist and
        // carry status EXCHANGE.
        Assert.assertNotNull(product.getPreviousProduct());
        Assert.assertEquals(ProductStatus.EXCHANGE, product.getPreviousProduct().getStatus());

        product = ParsersTestUtils.findProduct("4200417816", ProductStatus.SELL);
        Assert.assertNotNull(product);
        Assert.assertEquals(MCOCategory.STANDARD_PLUS, product.getMcoCategory());

        product = ParsersTestUtils.findProduct("4200417818", ProductStatus.SELL);
        Assert.assertNotNull(product.getPreviousProduct());
        Assert.assertEquals(ProductStatus.EXCHANGE, product.getPreviousProduct().getStatus());
    }

}
