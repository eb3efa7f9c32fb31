package com.evtavan.sabre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zendanix.services.stlheader.v120.CompletionCodes;
import com.zendanix.webservices.sabrexml.VoidTicketRQ;
import com.zendanix.webservices.sabrexml.VoidTicketRS;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.Collections;

import org.jibx.runtime.BindingDirectory;
import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallingContext;
import org.junit.Test;

/**
 * The JiBX binding of the Sabre message stand-ins, as the build compiles it into their classes: a
 * request is written and read back, and its response is read through the request's binding, as the
 * JiBX web service invoker reads answers.
 */
public class SabreBindingTest {

    @Test
    public void writesRequestAndReadsResponseThroughRequestBinding() throws Exception {
        VoidTicketRQ request = new VoidTicketRQ();
        request.setVersion("2.1.0");
        request.setReturnHostCommand(Boolean.TRUE);
        request.setTicketingRPH(BigInteger.valueOf(2));
        IBindingFactory factory = BindingDirectory.getFactory(VoidTicketRQ.class);
        StringWriter out = new StringWriter();
        IMarshallingContext mctx = factory.createMarshallingContext();
        mctx.setOutput(out);
        mctx.marshalDocument(request);
        assertTrue(out.toString(), out.toString().startsWith("<VoidTicketRQ xmlns=\"http://webservices.zendanix.com/sabreXML\""));
        VoidTicketRQ read = (VoidTicketRQ) factory.createUnmarshallingContext().unmarshalDocument(new StringReader(out.toString()));
        assertEquals("2.1.0", read.getVersion());
        assertEquals(Boolean.TRUE, read.getReturnHostCommand());
        assertEquals(BigInteger.valueOf(2), read.getTicketingRPH());

        String answer = "<VoidTicketRS xmlns=\"http://webservices.zendanix.com/sabreXML\">"
                + "<ApplicationResults Status=\"COMPLETE\"><Warning><SystemSpecificResult ShortText=\"W1\">"
                + "<Message>TICKET VOIDED</Message></SystemSpecificResult></Warning></ApplicationResults>"
                + "<Text>VOID MSG SENT</Text></VoidTicketRS>";
        VoidTicketRS response = (VoidTicketRS) factory.createUnmarshallingContext().unmarshalDocument(new StringReader(answer));
        assertEquals(CompletionCodes.COMPLETE, response.getApplicationResults().getStatus());
        assertEquals("TICKET VOIDED", response.getApplicationResults().getWarningList().get(0)
                .getSystemSpecificResultList().get(0).getMessageList().get(0).getString());
        assertEquals(Collections.singletonList("VOID MSG SENT"), response.getTextList());
    }
}
