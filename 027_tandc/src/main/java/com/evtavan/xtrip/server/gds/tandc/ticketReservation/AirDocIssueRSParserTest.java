/*
 * Tests for the ticket-issue response handling. The first test runs AirDocIssueRSParser on a
 * stored booking file and order view response, and checks that every product got a system number
 * and that each air product got fare calculation data. The second test feeds sample remark strings
 * to TaNdcHelper.parseRemark and checks that no parsed value is blank.
 */
package com.evtavan.xtrip.server.gds.tandc.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibx.JiBXHelper;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.junit.Assert;
import org.junit.Test;

public class AirDocIssueRSParserTest extends ModelTestBase {

    @Test
    public void test() throws Exception {
        // The fixtures are resources that sit next to this test class on the classpath.
        EntityContainer<BookingFile> bfCtr = (EntityContainer<BookingFile>) loadXSerializable("BookingFile.xml", EntityContainer.class);
        OrderViewRS response = JiBXHelper.read(OrderViewRS.class, getClass().getResourceAsStream("OrderViewRS.xml"));
        // No documents collection is put in the context, so the parser's own creation of one is
        // exercised.
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE, bfCtr);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD, response);
        Reservation reservation = bfCtr.getEntity().getReservations().get(0);
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, bfCtr.getEntity().getReservations().get(0));
        AirDocIssueRSParser parser = new AirDocIssueRSParser();
        parser.process(ctx);
        for (BaseProduct baseProduct : reservation.getProducts()) {
            // The cast assumes every product in the fixture reservation is an air Product.
            Product product = (Product) baseProduct;
            // Every product must get a system number, while fare calculation data is required only
            // for the AIR category.
            Assert.assertNotNull(product.getSystemNumber());
            if (ProductCategory.AIR == product.getProductCategory()) {
                Assert.assertNotNull(product.getFareCalculationData());
            }
        }
    }

    @Test
    public void parseRemarkTest() {
        // The first sample has an empty carrier_pnr. The third sample breaks across lines and has
        // padding after a value and after the last entry.
        List<String> remarkData = Arrays.asList(
                "ticket_status=I;pnr=RFJDUL;carrier_pnr=;order_item=OI561690214406906-OIID7710539-ADT;\n",
                "ticket_status=I;pnr=S3388C;carrier_pnr=ABCDE;order_item=OI561691135541710-OIID7776912-ADT;\n",
                "ticket_status=I;pnr=S3388C;\ncarrier_pnr=ABCDE    ;order_item=OI561691135541710-OIID7776912-ADT;\n" +
                        "                 ");
        remarkData.forEach(
                rem -> {
                    Map<String, String> remarks = TaNdcHelper.parseRemark(rem);
                    // The check passes only if parseRemark yields no entry with a blank value, so
                    // an empty field such as "carrier_pnr=" must not come back as a blank entry.
                    Assert.assertTrue(remarks.entrySet().stream().noneMatch(entry -> StringUtils.isBlank(entry.getValue())));
                }
        );
    }
}
