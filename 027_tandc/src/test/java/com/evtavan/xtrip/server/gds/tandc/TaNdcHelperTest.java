/*
 * Parses a hand-written OfferPriceRS through JiBX and asks TaNdcHelper.getFareBasisCode for the
 * fare basis of two segment ids taken from the same offer item.
 */
package com.evtavan.xtrip.server.gds.tandc;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import com.evtavan.xtrip.server.gds.tandc.wsmodel.FlightCOSCoreType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OfferItemType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OfferPriceRS;
import com.evtavan.xtrip.server.jibx.JiBXHelper;

/**
 * The fare basis of a segment comes from the fare component whose segment refs name it.
 */
public class TaNdcHelperTest {

    @Test
    public void fareBasisOfTheSegmentNamed() throws Exception {
        // SEG12 comes first and begins with SEG1, so the first assertion passes only if the helper
        // matches whole space-separated ids rather than prefixes or substrings.
        String xml = "<OfferPriceRS><PricedOfferOfferItem><FareDetail>"
                + "<FareComponent><SegmentRefs string=\"SEG12\"/><FareBasis><FareBasisCode code=\"BOTHER\"/></FareBasis></FareComponent>"
                + "<FareComponent><SegmentRefs string=\"SEG1 SEG2\"/><FareBasis><FareBasisCode code=\"AFIRST\"/></FareBasis></FareComponent>"
                + "</FareDetail></PricedOfferOfferItem></OfferPriceRS>";
        OfferPriceRS response = JiBXHelper.read(OfferPriceRS.class, xml.getBytes(StandardCharsets.UTF_8));
        OfferItemType offerItem = response.getPricedOfferOfferItemList().get(0);
        // Both calls pass an empty FlightCOSCoreType, so only the segment id differs between them.
        assertEquals("AFIRST", TaNdcHelper.getFareBasisCode(offerItem, new FlightCOSCoreType(), "SEG1"));
        assertEquals("BOTHER", TaNdcHelper.getFareBasisCode(offerItem, new FlightCOSCoreType(), "SEG12"));
    }
}
