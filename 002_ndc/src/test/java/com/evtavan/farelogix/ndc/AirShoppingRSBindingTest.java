/*
 * Round-trip tests of the JiBX bindings for NDC types. Each test unmarshals a fixed XML string
 * through the binding factory of its root class, checks a few values, marshals the object back,
 * and requires the output to equal the input character for character. Because of that exact match,
 * namespace declarations, attribute order, empty elements and the absence of whitespace must all
 * survive. The expected strings therefore carry no indentation and no XML declaration.
 */
package com.evtavan.farelogix.ndc;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

import org.jibx.runtime.BindingDirectory;
import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallingContext;
import org.junit.Test;

public class AirShoppingRSBindingTest {

    /**
     * The ns1 prefix is declared on the root but used only on FareRefKey inside each AugPoint. The
     * two AugPoints check that list order is kept.
     */
    private static final String XML = "<AirShoppingRS xmlns:ns1=\"http://ndc.farelogix.com/aug\" Version=\"17.2\">"
            + "<Document><Name>NDC</Name></Document><Success/><OffersGroup/>"
            + "<Metadata><Other><OtherMetadata><PriceMetadatas><PriceMetadata MetadataKey=\"PM1\"><AugmentationPoint>"
            + "<AugPoint Key=\"AP1\"><ns1:FareRefKey>FR1</ns1:FareRefKey></AugPoint>"
            + "<AugPoint Key=\"AP2\"><ns1:FareRefKey>FR2</ns1:FareRefKey></AugPoint>"
            + "</AugmentationPoint></PriceMetadata></PriceMetadatas></OtherMetadata></Other></Metadata></AirShoppingRS>";

    @Test
    public void readsAndWritesBackResponse() throws Exception {
        // The factory comes from the binding compiled for the given class; the same factory makes
        // both the unmarshalling and the marshalling contexts.
        IBindingFactory factory = BindingDirectory.getFactory(AirShoppingRS.class);
        AirShoppingRS rs = (AirShoppingRS) factory.createUnmarshallingContext().unmarshalDocument(new StringReader(XML));

        // The Version attribute is read through the grouped standard attributes, not a direct
        // getter.
        assertEquals("17.2", rs.getIATAPayloadStdAttributes().getVersion());
        // The path follows the binding's nesting: sequence, then metadata, other, and the first
        // entry of each list.
        PriceMetadata price = rs.getSequence().getMetadata().getOther().getOtherMetadataList().get(0)
                .getPriceMetadatas().getPriceMetadataList().get(0);
        assertEquals("PM1", price.getMetadataKey());
        List<AugPointType> points = price.getAugmentationPoint().getAugPointList();
        // Checking the size and then the second point shows that both points were read, in
        // document order.
        assertEquals(2, points.size());
        assertEquals("AP2", points.get(1).getKey());
        // FareRefKey is an object wrapping the text, hence the double getter.
        assertEquals("FR2", points.get(1).getFareRefKey().getFareRefKey());

        IMarshallingContext marshaller = factory.createMarshallingContext();
        StringWriter out = new StringWriter();
        marshaller.setOutput(out);
        marshaller.marshalDocument(rs);
        // Any change to spacing, prefixes or element order makes this fail.
        assertEquals(XML, out.toString());
    }

    @Test
    public void keepsProgramStatusValues() throws Exception {
        // The ns1 declaration is kept even though nothing uses it, and it must be written back.
        String xml = "<ProgramStatusQualifier xmlns:ns1=\"http://ndc.farelogix.com/aug\">"
                + "<ProgramStatus>GOLD</ProgramStatus></ProgramStatusQualifier>";
        IBindingFactory factory = BindingDirectory.getFactory(ProgramStatusQualifier.class);
        ProgramStatusQualifier qualifier = (ProgramStatusQualifier) factory.createUnmarshallingContext().unmarshalDocument(new StringReader(xml));

        // ProgramStatus is read as a list of strings; one element gives a list of one.
        assertEquals(Arrays.asList("GOLD"), qualifier.getProgramStatus());
        IMarshallingContext marshaller = factory.createMarshallingContext();
        StringWriter out = new StringWriter();
        marshaller.setOutput(out);
        marshaller.marshalDocument(qualifier);
        assertEquals(xml, out.toString());
    }

    @Test
    public void readsCertificateWithOnePeriod() throws Exception {
        // One certificate with a single effective period.
        String xml = "<PrePaidProgramQualifier xmlns:ns1=\"http://ndc.farelogix.com/aug\"><PrepaidProgramDetail>"
                + "<AirlineID>SU</AirlineID><Certificate><Number>C1</Number><EffectivePeriod><DatePeriod>"
                + "<Effective>2030-01-01</Effective><Expiration>2030-12-31</Expiration></DatePeriod></EffectivePeriod>"
                + "</Certificate><ProgramName>P</ProgramName></PrepaidProgramDetail></PrePaidProgramQualifier>";
        IBindingFactory factory = BindingDirectory.getFactory(PrePaidProgramQualifier.class);
        PrePaidProgramQualifier qualifier = (PrePaidProgramQualifier) factory.createUnmarshallingContext().unmarshalDocument(new StringReader(xml));

        // One Certificate element with one DatePeriod gives a list of one certificate.
        assertEquals(1, qualifier.getCertificateList().size());
        IMarshallingContext marshaller = factory.createMarshallingContext();
        StringWriter out = new StringWriter();
        marshaller.setOutput(out);
        marshaller.marshalDocument(qualifier);
        assertEquals(xml, out.toString());
    }

    @Test
    public void readsMemberNumberBeforeCertificates() throws Exception {
        // MemberNumber comes before Certificates, the order the binding must read and write.
        String xml = "<RedemptionMethod xmlns:ns1=\"http://ndc.farelogix.com/aug\"><MemberNumber>FF1</MemberNumber>"
                + "<Certificates><CertificateNumber>C1</CertificateNumber></Certificates>"
                + "<RedemptionQuantity>5</RedemptionQuantity></RedemptionMethod>";
        // The root element is RedemptionMethod, while the factory is looked up by
        // RedemptionMethodType.
        IBindingFactory factory = BindingDirectory.getFactory(RedemptionMethodType.class);
        RedemptionMethodType method = (RedemptionMethodType) factory.createUnmarshallingContext().unmarshalDocument(new StringReader(xml));

        // Text values here are wrapped in objects and read with getString.
        assertEquals("FF1", method.getMemberNumber().getString());
        assertEquals("C1", method.getCertificates().getCertificateNumberList().get(0).getString());
        IMarshallingContext marshaller = factory.createMarshallingContext();
        StringWriter out = new StringWriter();
        marshaller.setOutput(out);
        marshaller.marshalDocument(method);
        assertEquals(xml, out.toString());
    }
}
