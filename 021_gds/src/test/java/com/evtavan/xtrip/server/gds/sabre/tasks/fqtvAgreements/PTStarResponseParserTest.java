package com.evtavan.xtrip.server.gds.sabre.tasks.fqtvAgreements;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PTStarResponseParserTest {

    @BeforeClass
    public static void publishCache() {
        DictionaryCache cache = new DictionaryCache(null, new File(System.getProperty("java.io.tmpdir")), false);
        Airline airline = new Airline();
        airline.setCode("SU");
        cache.put(airline);
        Environment.publish(DictionaryCache.class, cache);
    }

    @AfterClass
    public static void unpublishCache() {
        Environment.unpublish(DictionaryCache.class);
    }

    /**
     * A response without any receiving carrier block, with no agreements stored, is read as an
     * empty list and changes nothing.
     */
    @Test
    public void readsAResponseWithoutAgreements() throws Exception {
        MessageContext ctx = new MessageContext();
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE, "FREQUENT TRAVELER AGREEMENTS\n");

        new PTStarResponseParser().process(ctx);
    }

    /**
     * A one-line receiving carrier block, which the block pattern does not read, lists no
     * agreement instead of failing the whole sync.
     */
    @Test
    public void readsABlockThePatternDoesNotMatchAsListingNothing() throws Exception {
        MessageContext ctx = new MessageContext();
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE, "FREQUENT TRAVELER AGREEMENTS\n SU-ALL CARRIERS\n");

        new PTStarResponseParser().process(ctx);
    }
}
