/*
 * Forwards CIR JSON requests to the integration bus. POST reads the raw body as UTF-8, parses it
 * as a JSON object and authorizes LogicalStorage as the system user. It then synchronously runs
 * the "cir:process-servlet-request" route with the JSON and the HTTP response in its context. The
 * servlet itself writes nothing to the response and leaves the reply to the route.
 */
package com.evtavan.xtrip.server.model.synchronization.cir;

import com.evtavan.xtrip.server.ServerApplication;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.ibus.cir.IbusCirContextKeys;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CirSynchronizationServlet extends HttpServlet {

    private static final Logger log = LoggerFactory.getLogger(ServerApplication.class);

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        String request = readRequest(req.getInputStream());
        JSONObject jsonRequest = parseJson(request);
        // Parsing comes before authorization, so a malformed body fails with a ServletException
        // before storage is touched.
        authorizeInStorage();
        processRequest(jsonRequest, resp);
    }

    private String readRequest(InputStream inputStream) throws IOException, UnsupportedCharsetException {
        int bytesRead;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        // Copies the stream in 1 KB chunks until the end of the stream, then decodes all the bytes
        // at once, so multibyte characters split across chunks stay intact.
        while ((bytesRead = inputStream.read(buff)) != -1) {
            outputStream.write(buff, 0, bytesRead);
        }
        outputStream.flush();
        return outputStream.toString("UTF-8");
    }

    private JSONObject parseJson(String request) throws ServletException {
        try {
            return new JSONObject(request);
        } catch (JSONException e) {
            // The raw body is logged for diagnosis, while the thrown exception carries only a
            // generic message.
            log.error("Unable to convert request to json: " + request, e);
            throw new ServletException("Unable to convert request to json");
        }
    }

    private void authorizeInStorage() throws ServletException {
        try {
            LogicalStorage.get().authorizeAsSystem();
        } catch (Exception e) {
            throw new ServletException("Unable to get to local storage", e);
        }
    }

    private void processRequest(JSONObject jsonRequest, HttpServletResponse httpResponse)  {
        Map<String, Object> contextData = new HashMap<>();
        // Context entries are keyed by the names of the IbusCirContextKeys constants, not by the
        // constants themselves.
        contextData.put(IbusCirContextKeys.JSON_REQUEST.name(), jsonRequest);
        contextData.put(IbusCirContextKeys.HTTP_RESPONSE.name(), httpResponse);
        IntegrationBusFacade.get().processRouteSync("cir:process-servlet-request", contextData);
    }
}
