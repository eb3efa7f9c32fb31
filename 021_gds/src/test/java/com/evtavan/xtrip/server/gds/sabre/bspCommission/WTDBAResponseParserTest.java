/*
 * Checks that the WTDBA answer parser takes the commission rate of a product that has no
 * equivalent fare straight from the answer's percentage field.
 */
package com.evtavan.xtrip.server.gds.sabre.bspCommission;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WTDBAResponseParserTest {

    /**
     * A product without an equivalent fare keeps the percentage of the answer as its commission
     * rate; no power-of-ten correction is made against the amount.
     */
    @Test
    public void keepsThePercentageWhenTheProductHasNoEquivalentFare() throws Exception {
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE, new EntityContainer<>(BookingFile.class));
        // The answer carries both a percentage of 7.00 and an amount of 1234.50, so the assertion
        // shows which one became the rate.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE, "TKT 5551234567890 IVANOV\nCOMM PCT:7.00 COMM AMT:1234.50");
        Product product = new Product();
        // Only the GDS currency is set; no equivalent fare is given.
        product.setGdsCurrency("RUB");
        ctx.putObject(IBusGdsContextKeys.PRODUCT, product);

        new WTDBAResponseParser().process(ctx);

        assertEquals(7.0, product.getBspCommissionRate(), 0.0001);
    }
}
