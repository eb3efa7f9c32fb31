package com.evtavan.xtrip.server.hotels2.ibus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.evtavan.hotels.web.ws.PricingResult;
import com.evtavan.hotels.web.ws.ReservationResult;
import com.evtavan.xtrip.common.hotels2.exception.NotSaveImportedBookingException;
import com.evtavan.xtrip.common.hotels2.exception.RateIsUnavailableException;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.IBusWsContextKeys;
import com.evtavan.xtrip.server.jaxws.WsResponse;

import java.io.StringReader;

import javax.xml.bind.JAXB;

import org.junit.Test;

/**
 * The errors of the hotel aggregator's answers become the exceptions the hotel steps tell apart: an
 * order the aggregator does not know is not to be saved by an import, a rate no longer had is told
 * to the user.
 */
public class HotelsAggregatorWsResponseParserTest {

    @Test
    public void mapsTheErrorsOfTheAnswers() throws Exception {
        try {
            // JAXB.unmarshal binds to the given class whatever the root element is called, so "r"
            // is only a placeholder root.
            parse(JAXB.unmarshal(new StringReader("<r><errorType>ORDER_NOT_FOUND</errorType></r>"), ReservationResult.class));
            fail("an unknown order is refused");
        } catch (NotSaveImportedBookingException e) {
            // The key compared here is the Russian text itself, while the rate case below compares
            // a message key.
            assertEquals("Заказ не найден в отельном агрегаторе.", e.getEndUserMessage().getKey());
        }
        try {
            parse(JAXB.unmarshal(new StringReader("<r><pricingResultItem><pricingItem><errors><error><code>RATE_IS_UNAVAILABLE</code></error>"
                    + "</errors></pricingItem></pricingResultItem></r>"), PricingResult.class));
            fail("a rate no longer had is refused");
        } catch (RateIsUnavailableException e) {
            assertEquals("HOTELS2_RATE_IS_UNAVAILABLE", e.getEndUserMessage().getKey());
        }
    }

    /**
     * The parser takes the answer as the payload of the WS_RESPONSE entry of a fresh context, the
     * same place it would find a real answer.
     */
    private static void parse(Object answer) throws Exception {
        WsResponse response = new WsResponse();
        response.setPayload(answer);
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusWsContextKeys.WS_RESPONSE, response);
        new HotelsAggregatorWsResponseParser().process(ctx);
    }
}
