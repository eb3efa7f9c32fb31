/*
 * Parses one UFS exchange file holding an aeroexpress ticket, processes it with the inherited
 * helper and checks the traveller attached to the resulting ticket. Besides the passport fields,
 * the ticket's traveller must be equal to one of the booking file's travellers.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocument;
import com.evtavan.xtrip.server.parsers2.test.common.ParsersTestUtils;

import org.junit.Assert;
import org.junit.Test;

public class XTR6291Test extends BaseUfsAeroexpressTest {


    @Test
    public void businessTicketTest() throws Exception {

        UFSExchangeDocument doc = ParsersTestUtils.parse(UFSExchangeDocument.class,
                getClass().getResource("testdata/XTR6291.xml"), false).get(0).getEntity();
        processDocument(doc);
        AeroexpressTicket product = getProduct("1000000075108319");
        Assert.assertNotNull(product.getTraveller());
        Assert.assertTrue(product.getReservation().getBookingFile().getTravellers().contains(product.getTraveller()));
        Assert.assertEquals("СИДОРОВ АЛЕКСЕЙ", product.getTraveller().getName());
        Assert.assertNotNull(product.getTraveller().getPassport());
        Assert.assertEquals("СИДОРОВ", product.getTraveller().getPassport().getLastName());
        Assert.assertEquals("АЛЕКСЕЙ", product.getTraveller().getPassport().getFirstName());
        // The passport number is expected with its asterisks exactly as given, so the parser must
        // store the masked value unchanged.
        Assert.assertEquals("710**5232", product.getTraveller().getPassport().getNumber());
        Assert.assertEquals(PassportType.PASSPORT, product.getTraveller().getPassport().getType());

    }
}
