/*
 * Checks WTDBAResponseParser against stored Sabre replies: each test builds a context from a reply
 * resource, an equivalent fare and a currency, runs the parser, then compares the product's stored
 * rate and value. Every expected value equals fare × rate / 100 with two decimals for RUB.
 */
package com.evtavan.xtrip.server.gds.sabre.bspCommission;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import org.apache.commons.io.IOUtils;
import org.junit.Assert;
import org.junit.Test;

public class WTDBAResponseParserTest extends TestBase {
    private final WTDBAResponseParser parser = new WTDBAResponseParser();

    /**
     * The reply is loaded from a resource next to this class; the product gets one fare carrying
     * the equivalent fare, and the booking file is empty.
     */
    private MessageContext prepareContext(String responseFileName, String equivalentFare, String gdsCurrency) throws Exception {
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE, EntityContainer.create(new BookingFile()));
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE, IOUtils.toString(getClass().getResourceAsStream(responseFileName), StandardCharsets.UTF_8));
        Product product = new Product();
        ProductFare pf = new ProductFare();
        pf.setEquivalentFare(new BigDecimal(equivalentFare));
        product.getFares().add(pf);
        product.setGdsCurrency(gdsCurrency);
        ctx.putObject(IBusGdsContextKeys.PRODUCT, product);
        return ctx;
    }

    /**
     * A null expectation means the product field must still be null.
     */
    private static void check(MessageContext ctx, String bspCommissionRate, String bspCommissionValue) {
        Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        // The stored double rate is rescaled to two decimals with UNNECESSARY, so a rate with more
        // decimals throws instead of comparing.
        Assert.assertEquals(
                Optional.ofNullable(bspCommissionRate).map(BigDecimal::new).orElse(null),
                Optional.ofNullable(product.getBspCommissionRate()).map(r -> BigDecimal.valueOf(r.doubleValue()).setScale(2, RoundingMode.UNNECESSARY)).orElse(null)
        );
        // BigDecimal equality includes scale, so 198.00 and 198.0 differ here; the expected
        // strings must carry the currency's two decimals.
        Assert.assertEquals(
                Optional.ofNullable(bspCommissionValue).map(BigDecimal::new).orElse(null),
                Optional.ofNullable(product.getBspCommissionValue()).map(Money::getValue).orElse(null)
        );
    }

    /**
     * Expects the rate to end at 0.10, giving 198000 × 0.10 / 100 = 198.00.
     */
    @Test
    public void testRateCorrection() throws Exception {
        MessageContext ctx = prepareContext("WTDBAResponseParserTest-rateCorrection.txt", "198000", "RUB");
        parser.process(ctx);
        check(ctx,
                "0.10",
                "198.00"
        );
    }

    /**
     * 45240 × 11 / 100 = 4976.40.
     */
    @Test
    public void testCase1() throws Exception {
        MessageContext ctx = prepareContext("WTDBAResponseParserTest-case1.txt", "45240", "RUB");
        parser.process(ctx);
        check(ctx,
                "11.00",
                "4976.40"
        );
    }

    /**
     * 45535 × 7 / 100 = 3187.45.
     */
    @Test
    public void testCase2() throws Exception {
        MessageContext ctx = prepareContext("WTDBAResponseParserTest-case2.txt", "45535", "RUB");
        parser.process(ctx);
        check(ctx,
                "7.00",
                "3187.45"
        );
    }

    /**
     * 39000 × 0.50 / 100 = 195.00.
     */
    @Test
    public void testCase3() throws Exception {
        MessageContext ctx = prepareContext("WTDBAResponseParserTest-case3.txt", "39000", "RUB");
        parser.process(ctx);
        check(ctx,
                "0.50",
                "195.00"
        );
    }

    /**
     * 52965 × 7 / 100 = 3707.55.
     */
    @Test
    public void testCase4() throws Exception {
        MessageContext ctx = prepareContext("WTDBAResponseParserTest-case4.txt", "52965", "RUB");
        parser.process(ctx);
        check(ctx,
                "7.00",
                "3707.55"
        );
    }

    /**
     * 40200 × 0.10 / 100 = 40.20.
     */
    @Test
    public void testCase5() throws Exception {
        MessageContext ctx = prepareContext("WTDBAResponseParserTest-case5.txt", "40200", "RUB");
        parser.process(ctx);
        check(ctx,
                "0.10",
                "40.20"
        );
    }

    /**
     * 7440 × 14 / 100 = 1041.60.
     */
    @Test
    public void testCase6() throws Exception {
        MessageContext ctx = prepareContext("WTDBAResponseParserTest-case6.txt", "7440", "RUB");
        parser.process(ctx);
        check(ctx,
                "14.00",
                "1041.60"
        );
    }
}
