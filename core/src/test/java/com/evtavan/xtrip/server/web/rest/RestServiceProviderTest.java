/*
 * Runs RestServiceProvider.service inside an embedded Jetty servlet on a free local port and posts
 * a URL-encoded form to it over HttpURLConnection. The operation is looked up by its params-class.
 * The servlet gives service a data map and a callback that copies REST_PARAMS into REST_RESULT,
 * and the JSON read back must hold the posted fields. A mocked LogicalStorage is published into
 * Environment for the call; tearDown stops Jetty and disposes Environment.
 */
package com.evtavan.xtrip.server.web.rest;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Test;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.PrototypeParameters;

public class RestServiceProviderTest {

    private Server server;

    @After
    public void tearDown() throws Exception {
        server.stop();
        Environment.dispose();
    }

    /**
     * A form post (its content type with a charset, as browsers' scripts send it) is read into the
     * operation's parameters, which the route answers back.
     */
    @Test
    public void readsTheParametersOfAFormPost() throws Exception {
        // A Mockito mock returns default values (null, 0, false) from every method.
        Environment.publish(LogicalStorage.class, mock(LogicalStorage.class));
        Map<String, String> parameters = new HashMap<>();
        // params-class names the class the form is read into; the posted fields firstName and age
        // are expected to bind to it.
        parameters.put("params-class", PrototypeParameters.class.getName());
        RestServiceProvider.Operation operation = RestServiceProvider.getOperation(parameters);
        ServletContextHandler handler = new ServletContextHandler();
        handler.addServlet(new ServletHolder(new HttpServlet() {

            @Override
            protected void service(HttpServletRequest req, HttpServletResponse resp) {
                Map<String, Object> data = new HashMap<>();
                try {
                    // The callback copies the parsed parameters to REST_RESULT, so the reply
                    // echoes exactly what service read from the form.
                    RestServiceProvider.service(operation, req, resp, data,
                            () -> data.put(IBusRestContextKeys.REST_RESULT.name(), data.get(IBusRestContextKeys.REST_PARAMS.name())));
                } catch (Exception e) {
                    // service throws checked exceptions that HttpServlet.service cannot declare,
                    // so they are wrapped; Jetty then answers with an error status and the 200
                    // check fails.
                    throw new IllegalStateException(e);
                }
            }
        }), "/prototype");
        // Port 0 picks a free port; after start, the connector's getLocalPort gives the real one.
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        server.setHandler(handler);
        server.start();

        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:"
                + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/prototype").openConnection();
        connection.setDoOutput(true);
        // With a charset parameter added, the form is recognised only if the media type is
        // compared apart from its parameters.
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write("firstName=Ann&age=30".getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; anything but 200 means service failed.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            JSONObject answer = new JSONObject(new JSONTokener(in));
            assertEquals("Ann", answer.getString("firstName"));
            // getInt accepts either a number or numeric text, so this checks the value 30, not its
            // JSON type.
            assertEquals(30, answer.getInt("age"));
        }
    }
}
