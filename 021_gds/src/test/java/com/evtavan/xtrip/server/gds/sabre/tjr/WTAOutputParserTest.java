/*
 * Checks that WTAOutputParser reads the Sabre command response in the message context and stores
 * the TJR settings back into that context. The carrier codes must land in the list of the header
 * they sit under.
 */
package com.evtavan.xtrip.server.gds.sabre.tjr;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import com.evtavan.xtrip.common.gds.sabre.tjr.TjrSettings;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WTAOutputParserTest {

    /**
     * The carrier lists hold the codes under their headers, none taken from the header words.
     */
    @Test
    public void readsCarriersUnderTheirHeaders() throws Exception {
        MessageContext ctx = new MessageContext();
        // The response has a CARRIERS header with SU and AF beneath it, then an ETR CARRIERS
        // header with LH, then a COUNTRY line. Header words such as ETR must never end up among
        // the codes.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE,
                "CARRIERS -\nSU AF\nETR CARRIERS -\nLH\nCOUNTRY - RU\n");

        new WTAOutputParser().process(ctx);

        TjrSettings settings = ctx.getMandatoryObject(IBusGdsSabreContextKeys.TJR_SETTINGS);
        assertEquals(Arrays.asList("SU", "AF"), settings.getCarriers());
        assertEquals(Arrays.asList("LH"), settings.getEtrCarriers());
    }
}
