/*
 * Runs JibxWsInvoker against a JDK HttpServer on a free local port. invoke parses an NDC
 * AirShoppingRQ with JiBX, adds a SOAPAction header and the endpoint, and processes it through a
 * MessageContext. The handler records the SOAPAction and pulls the ResponseID out of the body with
 * a regex. It answers 200 with an AirShoppingRS that echoes that id plus "-OFFERS", or 500 with a
 * SOAP fault when the id is missing or starts with EXPIRED.
 */
package com.evtavan.xtrip.server.jibxws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evtavan.farelogix.ndc.AirShoppingRQ;
import com.evtavan.farelogix.ndc.AirShoppingRS;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibx.JiBXHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Sends an NDC shopping request through the JiBX web service transport to a local HTTP stand-in of
 * the supplier, which answers with offers for the shopping response id of the request, or with a
 * SOAP fault for an expired one.
 */
public class JibxWsInvokerTest {

    private HttpServer server;

    /**
     * SOAPAction header of the last request, kept so a test can check that the header arrived.
     */
    private String soapAction;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ndc", exchange -> {
            soapAction = exchange.getRequestHeaders().getFirst("SOAPAction");
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // \w+ matches only letters, digits and underscores, so an id with any other character
            // is not found and takes the fault path.
            Matcher id = Pattern.compile("<ResponseID>(\\w+)</ResponseID>").matcher(request);
            String responseId = id.find() ? id.group(1) : null;
            // A missing id (null) or one starting with EXPIRED counts as unknown.
            boolean known = responseId != null && !responseId.startsWith("EXPIRED");
            // For an unknown id the fault string names it; with no id at all, string concatenation
            // gives "shopping response null is unknown".
            String body = known
                    ? "<AirShoppingRS Version=\"17.2\"><Document><Name>NDC</Name></Document><Success/><ShoppingResponseID><ResponseID>"
                    + responseId + "-OFFERS</ResponseID></ShoppingResponseID><OffersGroup/></AirShoppingRS>"
                    : "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>shopping response " + responseId + " is unknown</faultstring></soap:Fault>";
            byte[] answer = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + body
                    + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
            // SOAP 1.1 sends faults with HTTP 500, so the fault branch answers 500 and the success
            // branch 200.
            exchange.sendResponseHeaders(known ? 200 : 500, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void sendsTheRequestAndReadsTheAnswer() throws Exception {
        MessageContext ctx = invoke("R42");
        WsResponse response = ctx.getMandatoryObject(IBusJibxWsContextKeys.WS_RESPONSE);
        AirShoppingRS rs = (AirShoppingRS) response.getPayload();
        // The request's id R42 comes back as R42-OFFERS, which shows the answer was read from this
        // request.
        assertEquals("R42-OFFERS", rs.getSequence().getShoppingResponseID().getResponseIDString());
        // The header set by addHttpHeader in invoke must reach the server unchanged.
        assertEquals("AirShopping", soapAction);
    }

    @Test
    public void aSoapFaultIsAnError() throws Exception {
        try {
            // EXPIRED1 matches \w+ and starts with EXPIRED, so the server answers 500 with a
            // fault.
            invoke("EXPIRED1");
            fail("a fault is thrown");
        } catch (Xeption e) {
            // The fault string must appear inside the exception's message, and the message is
            // shown if it does not.
            assertTrue(e.getMessage(), e.getMessage().contains("shopping response EXPIRED1 is unknown"));
        }
    }

    private MessageContext invoke(String shoppingResponseId) throws Exception {
        WsRequest request = new WsRequest();
        // The XML is first bound into an AirShoppingRQ by JiBX, so the invoker receives an object
        // rather than text; the given id is placed under CoreQuery/ShoppingResponseID.
        request.setPayload(JiBXHelper.read(AirShoppingRQ.class, ("<AirShoppingRQ Version=\"17.2\"><Document><Name>NDC</Name></Document>"
                + "<Party><Sender><TravelAgencySender><AgencyID>A1</AgencyID></TravelAgencySender></Sender></Party><CoreQuery><ShoppingResponseID>"
                + "<ResponseID>" + shoppingResponseId + "</ResponseID></ShoppingResponseID></CoreQuery></AirShoppingRQ>").getBytes(StandardCharsets.UTF_8)));
        request.addHttpHeader("SOAPAction", "AirShopping");
        request.setEndpointAddress("http://127.0.0.1:" + server.getAddress().getPort() + "/ndc");
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusJibxWsContextKeys.WS_REQUEST, request);
        // A fault makes this call throw, so invoke returns the context only on success.
        new JibxWsInvoker().process(ctx);
        return ctx;
    }
}
