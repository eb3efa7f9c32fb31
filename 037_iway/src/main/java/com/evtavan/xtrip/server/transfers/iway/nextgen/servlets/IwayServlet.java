/*
 * Receives iway callback POSTs whose body is a JSON array of order objects, and turns each object
 * into an exchange file that it hands to the processor registered for IwayJsonExchangeDocument.
 * doPost first authorizes the thread's LogicalStorage as system, and only on success does
 * processRequest read, parse and register the payload. Whatever happens, the finally block writes
 * the body OK and resets LogicalStorage. A failed authorization therefore answers with the default
 * 200 status and body OK, while read or parse failures answer 500 with the same body.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.servlets;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.IwayJsonExchangeDocument;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.parsers.ExchangeProcessor;
import com.evtavan.xtrip.server.parsers.ExchangeProcessorRegistry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IwayServlet extends HttpServlet {
    private static final Logger log = LoggerFactory.getLogger(IwayServlet.class);
    /**
     * Body text written by processResponse on every request, whatever status processRequest has
     * set.
     */
    public static final String RESPONSE_SUCCESSFUL_CODE = "OK";

    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        try {
            // Stays false if authorizeAsSystem throws; the exception is only logged, so the
            // request is skipped rather than rejected.
            boolean authorize = false;
            try {
                LogicalStorage.get().authorizeAsSystem();
                authorize = true;
            } catch (Exception e) {
                log.error("unable to authorize on iway callback request", e);
            }
            if (authorize) {
                processRequest(req, resp);
            }
            //if unable authorize just log errors and return 200 to signal on ok
        } finally {
            // Runs after every outcome, including exceptions thrown out of processRequest; reset
            // is paired with the authorization above and runs even when processing throws.
            processResponse(resp);
            LogicalStorage.reset();
        }
    }

    private void processRequest(HttpServletRequest req, HttpServletResponse resp) {
        String request = null;
        try {
            request = readRequest(req.getInputStream());
        } catch (IOException e) {
            log.error("unable to process iway callback request", e);
        }
        // A null body means the stream read failed, so the request is answered 500 without
        // parsing.
        if (request == null) {
            resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return;
        }
        log.info("received request: " + request);

        //parse json list
        List<JSONObject> jsonObjects = new ArrayList<>();
        // A parse error partway through keeps the objects already collected: if the third element
        // of the body is not an object, the first two are still registered.
        try {
            JSONArray jsonArray = new JSONArray(request);
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObjects.add(jsonArray.getJSONObject(i));
            }
        } catch (Throwable t) {
            log.error("unable to get json objects from iway callback ", t);
        }
        //no success parsing objs on error status
        if (jsonObjects.isEmpty()) {
            resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return;
        }
        //else in all other cases status_code=200
        resp.setStatus(HttpServletResponse.SC_OK);
        // The formatter is created per request, so no instance is shared across concurrent
        // requests; its pattern gives a 17-digit timestamp down to milliseconds.
        DateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        for (JSONObject jsonObject : jsonObjects) {
            Date date = new Date();
            String content = jsonObject.toString();
            String nameValue = "";

            // order_id is optional: if it is missing or not an integer, the name part stays empty.
            // Order 123 yields iway_callback_123_<timestamp>.json, and a missing id yields
            // iway_callback__<timestamp>.json.
            try {
                nameValue += jsonObject.getInt("order_id");
            } catch (Throwable ignored) {
            }
            nameValue += "_" + format.format(date);
            String name = String.format("iway_callback_%s.json", nameValue);
            ExchangeFile exchangeFile = new ExchangeFile();
            exchangeFile.setType(IwayJsonExchangeDocument.class.getName());
            exchangeFile.setCreated(new Date());
            exchangeFile.setLocation(name);
            exchangeFile.setContent(content.getBytes(StandardCharsets.UTF_8));

            // Each object is registered on its own; a failure is logged and the loop moves on to
            // the next object.
            try {
                log.debug(String.format("iway callback exchange file %s register process start", name));
                ExchangeProcessor processor = Environment.getPublished(ExchangeProcessorRegistry.class).get(IwayJsonExchangeDocument.class.getName());
                processor.registerExchangeFile(exchangeFile);
                log.debug(String.format("iway callback exchange file %s register process end", name));
            } catch (Exception e) {
                log.error(String.format("unable to register iway callback exchange file %s", name), e);
            }
        }
    }

    /**
     * Decodes the whole body as UTF-8, regardless of any charset the request declares.
     */
    private String readRequest(InputStream inputStream) throws IOException, UnsupportedCharsetException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        IoUtil.copyStream(inputStream, outputStream, 256);
        return outputStream.toString(StandardCharsets.UTF_8.name());
    }

    private void processResponse(HttpServletResponse response) throws IOException {
        log.debug("iway callback response process start");
        PrintWriter writer = response.getWriter();
        writer.write(RESPONSE_SUCCESSFUL_CODE);
        writer.flush();
        log.debug("iway callback response process end");
    }
}
