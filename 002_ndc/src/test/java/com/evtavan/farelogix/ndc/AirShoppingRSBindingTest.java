package com.evtavan.farelogix.ndc;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import org.jibx.runtime.BindingDirectory;
import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallingContext;
import org.junit.Test;

public class AirShoppingRSBindingTest {

    private static final String XML = "<AirShoppingRS xmlns:ns1=\"http://ndc.farelogix.com/aug\" Version=\"17.2\">"
            + "<Document><Name>NDC</Name></Document><Success/><OffersGroup/>"
            + "<Metadata><Other><OtherMetadata><PriceMetadatas><PriceMetadata MetadataKey=\"PM1\"><AugmentationPoint>"
            + "<AugPoint Key=\"AP1\"><ns1:FareRefKey>FR1</ns1:FareRefKey></AugPoint>"
            + "<AugPoint Key=\"AP2\"><ns1:FareRefKey>FR2</ns1:FareRefKey></AugPoint>"
            + "</AugmentationPoint></PriceMetadata></PriceMetadatas></OtherMetadata></Other></Metadata></AirShoppingRS>";

    @Test
    public void readsAndWritesBackResponse() throws Exception {
        IBindingFactory factory = BindingDirectory.getFactory(AirShoppingRS.class);
        AirShoppingRS rs = (AirShoppingRS) factory.createUnmarshallingContext().unmarshalDocument(new StringReader(XML));

        assertEquals("17.2", rs.getIATAPayloadStdAttributes().getVersion());
        PriceMetadata price = rs.getSequence().getMetadata().getOther().getOtherMetadataList().get(0)
                .getPriceMetadatas().getPriceMetadataList().get(0);
        assertEquals("PM1", price.getMetadataKey());
        List<AugPointType> points = price.getAugmentationPoint().getAugPointList();
        assertEquals(2, points.size());
        assertEquals("AP2", points.get(1).getKey());
        assertEquals("FR2", points.get(1).getFareRefKey().getFareRefKey());

        IMarshallingContext marshaller = factory.createMarshallingContext();
        StringWriter out = new StringWriter();
        marshaller.setOutput(out);
        marshaller.marshalDocument(rs);
        assertEquals(XML, out.toString());
    }
}
