/*
 * Starts a JDK HttpServer on a free local port before each test and stops it after. invoke passes
 * one operation through JaxWsInvoker via a MessageContext and returns the response the invoker put
 * back. The handler records the raw request body and answers with the body the test set
 * beforehand, wrapped in a SOAP envelope.
 */
package com.evtavan.xtrip.server.jaxws;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.hotels.web.ws.ReservationsWebServiceService;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Calls an operation of the hotel booking web service through the JAX-WS transport, wrapped (the
 * operation's element holding its arguments), against a local HTTP stand-in: a list argument is
 * sent as one element a value, and the void operation gives no payload.
 */
public class JaxWsInvokerTest {

    private HttpServer server;

    /**
     * Raw body of the last request, written on the server's thread and read by the test once the
     * call has returned.
     */
    private String request;

    /**
     * Content placed inside the SOAP Body of the reply; each test sets it before invoking.
     */
    private String answer;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; invoke reads the real one back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hotels", exchange -> {
            request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] data = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + answer
                    + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
            // Giving the exact length makes the reply go out with a fixed Content-Length instead
            // of chunked.
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void sendsAListArgumentAsOneElementAValue() throws Exception {
        answer = "<ns2:tidyUpAfterPricingResponse xmlns:ns2=\"http://ws.web.hotels.evtavan.com/\"/>";
        WsResponse response = invoke("tidyUpAfterPricing", new InvocationContext(), Arrays.asList("OFFER-1", "OFFER-2"));
        // The request text is the failure message, so a failing run shows what was actually sent.
        assertTrue(request, request.contains("<arg1>OFFER-1</arg1><arg1>OFFER-2</arg1>"));
        // The operation is void, so its empty response element yields a null payload.
        assertNull(response.getPayload());
    }

    private WsResponse invoke(String operation, Object... arguments) throws Exception {
        WsRequest wsRequest = new WsRequest();
        // The assertion on arg1 expects these calls to collect the arguments in order: the context
        // first, then the list as arg1.
        for (Object argument : arguments) {
            wsRequest.setPayload(argument);
        }
        wsRequest.setServiceClass(ReservationsWebServiceService.class);
        wsRequest.setMethodName(operation);
        wsRequest.setEndpointAddress("http://127.0.0.1:" + server.getAddress().getPort() + "/hotels");
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusWsContextKeys.WS_REQUEST, wsRequest);
        new JaxWsInvoker().process(ctx);
        return ctx.getMandatoryObject(IBusWsContextKeys.WS_RESPONSE);
    }
}
