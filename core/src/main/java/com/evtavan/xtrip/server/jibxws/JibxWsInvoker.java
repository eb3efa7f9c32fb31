/*
 * Builds a SOAP envelope from the JiBX elements of the request's headers and payload, posts it
 * with HTTP headers taken from the request, and reads the answer's header and body elements back
 * into objects. The classes of the request's headers and payload are the only bindings tried for
 * the answer's headers, while the body is read with the payload's class alone. The finally block
 * hands every exchange, failed or not, to the thread's invocation context, which keeps it only
 * while active.
 */
package com.evtavan.xtrip.server.jibxws;

import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.BaseWsInvoker;
import com.evtavan.xtrip.server.jibx.JiBXHelper;
import com.evtavan.xtrip.server.jibx.logger.InvocationContext;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.jibx.runtime.JiBXException;
import org.w3c.dom.Element;

/**
 * Sends the request WS_REQUEST to its address as a SOAP message of its JiBX bound header and body,
 * and puts the answer, read through the same bindings, under WS_RESPONSE. The exchange is kept for
 * the log document while the invocation context is active.
 */
public class JibxWsInvoker extends BaseWsInvoker {

    @Override
    public void process(MessageContext ctx) throws Exception {
        WsRequest request = ctx.getMandatoryObject(IBusJibxWsContextKeys.WS_REQUEST);
        // Header classes go in first, in request order, and the payload class last; read() returns
        // the first class that can unmarshal an element, so this order decides which class wins.
        List<Class<?>> bindings = new ArrayList<>();
        List<String> headers = new ArrayList<>();
        for (Object header : request.getHeaders()) {
            headers.add(JiBXHelper.toElement(header));
            bindings.add(header.getClass());
        }
        // The payload must be set, since its class is taken here and again when the body is read.
        bindings.add(request.getPayload().getClass());
        byte[] envelope = buildEnvelope(headers, Collections.singletonList(JiBXHelper.toElement(request.getPayload())));
        Map<String, String> httpHeaders = new LinkedHashMap<>();
        // Several values of one name become one line, e.g. values "a" and "b" for "X" give "X: a,
        // b"; the linked map keeps the order the names were added in.
        request.getHttpHeaders().forEach((name, values) -> httpHeaders.put(name, String.join(", ", values)));
        // An empty set adds no header; {GZIP, DEFLATE} gives "gzip, deflate". A put under the same
        // name replaces a value given through addHttpHeader but keeps its position.
        if (!request.getAcceptEncoding().isEmpty()) {
            httpHeaders.put("Accept-Encoding", request.getAcceptEncoding().stream()
                    .map(encoding -> encoding.name().toLowerCase(Locale.ROOT)).collect(Collectors.joining(", ")));
        }
        // Taken before the post, so the logged start covers the whole HTTP call; the finish is set
        // when the transaction is built in finally.
        Date start = new Date();
        // Stays null when post throws, so the logged transaction then has no response bytes.
        HttpResponse httpResponse = null;
        try {
            httpResponse = post(request.getEndpointAddress(), envelope, httpHeaders, request.getReadTimeout(), false);
            Element answer = readEnvelope(httpResponse);
            WsResponse response = new WsResponse();
            for (Element header : XmlUtil.getChildren(XmlUtil.getChild(answer, "Header"))) {
                Object value = read(bindings, header);
                // a header that none of the request's bindings knows is left out
                if (value != null) {
                    response.getHeaders().add(value);
                }
            }
            Element[] body = XmlUtil.getChildren(XmlUtil.getChild(answer, "Body"));
            // An empty body leaves the response payload null.
            if (body.length > 0) {
                response.setPayload(JiBXHelper.read(request.getPayload().getClass(), XUtil.toString(body[0]).getBytes(StandardCharsets.UTF_8)));
            }
            // Only reached when the call and all reading succeed; on any exception nothing is put
            // under WS_RESPONSE.
            ctx.putObject(IBusJibxWsContextKeys.WS_RESPONSE, response);
        } finally {
            // The request logged is the envelope bytes actually sent.
            InvocationContext.get().addTransaction(new InvocationContext.Transaction(request.getEndpointAddress(), start, envelope,
                    httpResponse == null ? null : getData(httpResponse)));
        }
    }

    /**
     * Each class is tried in turn; a JiBXException means the next one, any other exception
     * propagates, and null comes back when no class fits.
     */
    private static Object read(List<Class<?>> bindings, Element element) throws Exception {
        byte[] data = XUtil.toString(element).getBytes(StandardCharsets.UTF_8);
        for (Class<?> binding : bindings) {
            try {
                return JiBXHelper.read(binding, data);
            } catch (JiBXException e) {
                // not an element of this binding
            }
        }
        return null;
    }
}
