/*
 * Turns a WsRequest taken from the message context into a SOAP exchange. Its headers and payload
 * are marshalled by one XStream built from the request root classes and posted through the
 * inherited post. The first element of the answer's Body is then unmarshalled by a second XStream
 * built from the response root classes. The WsResponse is stored in the context even when that
 * Body is empty, and the finally block logs the transaction whether the post or the parsing
 * succeeded or threw.
 */
package com.evtavan.xtrip.server.xstreamws;

import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.BaseWsInvoker;
import com.evtavan.xtrip.server.jibx.logger.InvocationContext;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.CompactWriter;
import org.w3c.dom.Element;

/**
 * Sends the request WS_XSTREAM_REQUEST to its address as a SOAP message of its XStream bound header
 * and body, and puts the answer, read with the response classes, under WS_XSTREAM_RESPONSE. The
 * exchange is kept for the log document while the invocation context is active.
 */
public class XStreamWsInvoker extends BaseWsInvoker {

    @Override
    public void process(MessageContext ctx) throws Exception {
        WsRequest request = ctx.getMandatoryObject(IBusWsContextKeys.WS_XSTREAM_REQUEST);
        XStream requestStream = createXStream(request.getRequestRootClasses());
        // Each header becomes its own compact XML string, kept in list order.
        List<String> headers = new ArrayList<>();
        for (Object header : request.getHeaders()) {
            headers.add(toXml(requestStream, header));
        }
        byte[] envelope = buildEnvelope(headers, Collections.singletonList(toXml(requestStream, request.getPayload())));
        Date start = new Date();
        // Stays null when post throws, so the logged transaction then has no response data.
        HttpResponse httpResponse = null;
        try {
            httpResponse = post(request.getEndpointAddress(), envelope, request.getHttpHeaders(), request.getConnectTimeout(),
                    request.getReadTimeout(), request.isUseTrustfulHostnameVerifier());
            // Only the first element child of Body is bound; any further ones are ignored.
            Element[] body = XmlUtil.getChildren(XmlUtil.getChild(readEnvelope(httpResponse), "Body"));
            WsResponse response = new WsResponse();
            if (body.length > 0) {
                response.setPayload(createXStream(request.getResponseRootClasses()).fromXML(XUtil.toString(body[0])));
            }
            ctx.putObject(IBusWsContextKeys.WS_XSTREAM_RESPONSE, response);
        } finally {
            InvocationContext.get().addTransaction(new InvocationContext.Transaction(request.getEndpointAddress(), start, envelope,
                    httpResponse == null ? null : getData(httpResponse)));
        }
    }

    private static XStream createXStream(List<Class<?>> rootClasses) {
        XStream result = new XStream();
        Class<?>[] classes = rootClasses.toArray(new Class<?>[0]);
        result.processAnnotations(classes);
        // Each root class allows its package and its subpackages, e.g. a class in a.b allows
        // "a.b.**"; unknown elements of the answer are then skipped rather than failing the read.
        result.allowTypesByWildcard(rootClasses.stream().map(cls -> cls.getPackage().getName() + ".**").toArray(String[]::new));
        result.ignoreUnknownElements();
        return result;
    }

    private static String toXml(XStream xstream, Object value) {
        StringWriter out = new StringWriter();
        xstream.marshal(value, new CompactWriter(out));
        return out.toString();
    }
}
