/*
 * Checks the JiBX binding of PNRDeleteRQ in both directions. A fixed XML string is unmarshalled,
 * and several attributes and nested elements are asserted on the resulting object. The same object
 * is then marshalled back and compared as a string with the input.
 */
package com.evtavan.farelogix.ws.PNRDeleteRQ;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;

import org.jibx.runtime.BindingDirectory;
import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallingContext;
import org.junit.Test;

public class PNRDeleteRQBindingTest {

    /**
     * The round trip compares strings exactly, so this literal must match the marshaller's output
     * character for character, including attribute order and the absence of whitespace between
     * elements.
     */
    private static final String XML = "<PNRDeleteRQ IgnoreWarnings=\"Y\" version=\"4.0\">"
            + "<RecordLocator Source=\"1A\">ABC123</RecordLocator>"
            + "<DeleteTraveler Type=\"P\"><ElementNumber>1</ElementNumber></DeleteTraveler>"
            + "<DeleteSegment Type=\"A\"><ElementNumber>2</ElementNumber><ElementNumber>3</ElementNumber></DeleteSegment>"
            + "</PNRDeleteRQ>";

    @Test
    public void readsAndWritesBackThroughBinding() throws Exception {
        // The factory is looked up by the bound class, which works only once the JiBX binding
        // compiler has processed PNRDeleteRQ.
        IBindingFactory factory = BindingDirectory.getFactory(PNRDeleteRQ.class);
        PNRDeleteRQ rq = (PNRDeleteRQ) factory.createUnmarshallingContext().unmarshalDocument(new StringReader(XML));

        assertEquals("4.0", rq.getVersion());
        assertEquals(PNRDeleteRQ.IgnoreWarnings.Y, rq.getIgnoreWarnings());
        assertEquals("ABC123", rq.getRecordLocator().getRecordLocatorString());
        assertEquals("1A", rq.getRecordLocator().getRecordLocatorSource());
        // The XML holds one DeleteSegment with two ElementNumber children, so index 1 below is the
        // second one, whose value 3 is compared as a BigInteger.
        PNRDeleteRQ.DeleteSegment segment = rq.getDeleteSegmentList().get(0);
        assertEquals(PNRDeleteRQ.DeleteSegment.Type.A, segment.getDeleteSegmentType());
        assertEquals(2, segment.getDeleteSegmentElementNumberList().size());
        assertEquals(BigInteger.valueOf(3), segment.getDeleteSegmentElementNumberList().get(1).getInteger());

        // DeleteTraveler is not asserted above, so only this final string comparison covers it.
        StringWriter out = new StringWriter();
        IMarshallingContext mctx = factory.createMarshallingContext();
        mctx.setOutput(out);
        mctx.marshalDocument(rq);
        assertEquals(XML, out.toString());
    }
}
