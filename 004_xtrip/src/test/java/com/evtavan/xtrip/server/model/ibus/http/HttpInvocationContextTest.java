/*
 * Builds one HTTP transaction by hand: a GET with no request body, answered by a 200 XML response
 * that also carries error bytes. It records the transaction in the context from
 * HttpInvocationContext.get() and parses the JSON document that the context builds. It then reads
 * the first entry of the "http-transactions" array and checks three things: the missing request
 * body is logged as JSON null, the XML body is logged as its text, and the error field is present.
 */
package com.evtavan.xtrip.server.model.ibus.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.Test;

import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.common.model.system.RequestMethod;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The JSON log of the HTTP calls made between begin() and end() (HttpLoggingAdvice with JSON
 * logging): a GET without a body answered with XML keeps both bodies and the fields after them.
 */
public class HttpInvocationContextTest {

    @Test
    public void jsonLogOfGetAnsweredWithXml() throws Exception {
        HttpRequest request = new HttpRequest();
        request.setRequestMethod(RequestMethod.GET);
        request.setUrl("http://localhost/status?id=1");
        HttpResponse response = new HttpResponse();
        response.setResponseCode(200);
        response.setContentType("text/xml");
        response.setBody("<status>OK</status>".getBytes(StandardCharsets.UTF_8));
        response.setError("warning".getBytes(StandardCharsets.UTF_8));
        HttpInvocationContext.Transaction transaction = new HttpInvocationContext.Transaction();
        transaction.setStartingTime(new Date());
        transaction.setRequest(request);
        transaction.setResponse(response);
        HttpInvocationContext context = HttpInvocationContext.get();
        // addTransaction runs only between begin() and end(), the window in which the context
        // records calls.
        context.begin();
        try {
            context.addTransaction(transaction);
            JsonNode logged = new ObjectMapper().readTree(context.buildJsonDocument().getContent())
                    .get("http-transactions").get(0);
            assertTrue(logged.get("request").get("body").isNull());
            assertEquals("<status>OK</status>", logged.get("response").get("body").asText());
            assertTrue(logged.get("response").has("error"));
        } finally {
            // end() sits in finally so that every begin() is paired with an end(), even when an
            // assertion throws.
            context.end();
        }
    }
}
