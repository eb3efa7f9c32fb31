package com.evtavan.xtrip.server.jaxws;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.common.model.system.RequestMethod;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.HttpInvocationContext;
import com.evtavan.xtrip.server.model.ibus.http.HttpInvoker;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

import org.jibx.runtime.QName;
import org.jibx.ws.soap.SoapFault;
import org.jibx.ws.soap.SoapFaultException;
import org.w3c.dom.Element;

/**
 * Sends a SOAP 1.1 message to a web service over HTTP (through the bus's HttpInvoker) and reads the
 * envelope of its answer; the transports differ in how they bind the messages.
 */
public abstract class BaseWsInvoker extends BaseProcessor {

    /**
     * The namespace of SOAP 1.1 envelopes.
     */
    protected static final String SOAP_ENVELOPE_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    /**
     * The envelope of the given header and body elements (XML text each).
     */
    protected static byte[] buildEnvelope(Collection<String> headers, Collection<String> bodyElements) {
        // Header and body texts are appended as given, without escaping, so each must be
        // well-formed XML.
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        sb.append("<soapenv:Envelope xmlns:soapenv=\"").append(SOAP_ENVELOPE_NS).append("\">");
        // With no headers the envelope has no Header element at all.
        if (!headers.isEmpty()) {
            sb.append("<soapenv:Header>");
            headers.forEach(sb::append);
            sb.append("</soapenv:Header>");
        }
        sb.append("<soapenv:Body>");
        bodyElements.forEach(sb::append);
        sb.append("</soapenv:Body></soapenv:Envelope>");
        // UTF-8, matching both the declaration and the charset of the Content-Type sent.
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Posts the envelope to the address; the answer, whatever its status.
     */
    protected static HttpResponse post(String address, byte[] envelope, Map<String, String> httpHeaders, Integer readTimeout,
                                       boolean useTrustfulHostnameVerifier) throws Exception {
        // A null connect timeout leaves the default.
        return post(address, envelope, httpHeaders, null, readTimeout, useTrustfulHostnameVerifier);
    }

    /**
     * Posts the envelope to the address, connecting and reading within the timeouts given (the
     * defaults where null); the answer, whatever its status.
     */
    protected static HttpResponse post(String address, byte[] envelope, Map<String, String> httpHeaders, Integer connectTimeout,
                                       Integer readTimeout, boolean useTrustfulHostnameVerifier) throws Exception {
        // Fails before any connection when no address is set.
        if (address == null) {
            throw Xeption.forAdmin("Не задан адрес веб-сервиса");
        }
        HttpRequest request = new HttpRequest();
        request.setUrl(address);
        request.setRequestMethod(RequestMethod.POST);
        request.setBody(envelope);
        request.setConnectTimeout(connectTimeout);
        request.setReadTimeout(readTimeout);
        request.setUseTrustfulHostnameVerifier(useTrustfulHostnameVerifier);
        request.getRequestProperties().put("Content-Type", "text/xml; charset=utf-8");
        request.getRequestProperties().put("Accept", "text/xml, */*");
        // The caller's headers come last, so they can replace Content-Type or Accept.
        request.getRequestProperties().putAll(httpHeaders);
        MessageContext httpCtx = new MessageContext();
        httpCtx.putObject(IBusHttpContextKeys.HTTP_REQUEST, request);
        // the exchange is logged by the web service's own invocation context
        boolean httpLogging = HttpInvocationContext.get().isActive();
        // The HTTP context is opened and closed here only when none was active, so an outer
        // exchange's logging is not ended early.
        if (!httpLogging) {
            HttpInvocationContext.get().begin();
        }
        try {
            new HttpInvoker().process(httpCtx);
        } finally {
            if (!httpLogging) {
                HttpInvocationContext.get().end();
            }
        }
        return httpCtx.getObject(IBusHttpContextKeys.HTTP_RESPONSE);
    }

    /**
     * The bytes of the answer: its body, or what came with an error status.
     */
    protected static byte[] getData(HttpResponse response) {
        return response.getBody() != null ? response.getBody() : response.getError();
    }

    /**
     * The envelope of the answer; a SOAP fault, or an answer that is no envelope, is an error.
     */
    protected static Element readEnvelope(HttpResponse response) throws Exception {
        byte[] data = getData(response);
        Element envelope = null;
        try {
            envelope = data == null ? null : DocumentBuilderHelper.parse(new ByteArrayInputStream(data)).getDocumentElement();
        } catch (Exception e) {
            // not XML: reported below with the HTTP status
        }
        Element body = envelope == null ? null : XmlUtil.getChild(envelope, "Body");
        Element fault = body == null ? null : XmlUtil.getChild(body, "Fault");
        // A fault is checked before the status, so a fault sent with status 500 comes out as a
        // SoapFaultException with the service's code and text.
        if (fault != null) {
            String code = XmlUtil.getValue(XmlUtil.getChild(fault, "faultcode"));
            String text = XmlUtil.getValue(XmlUtil.getChild(fault, "faultstring"));
            // the code's name without its prefix, e.g. Client.InvalidSecurityToken
            throw new SoapFaultException(new SoapFault(code == null ? null : new QName(code.substring(code.indexOf(':') + 1)), text),
                    "Веб-сервис вернул ошибку: " + text);
        }
        // Without a fault, an answer that is not a SOAP envelope or has a status other than 200
        // fails with that status and message.
        if (body == null || response.getResponseCode() != 200) {
            throw Xeption.forAdmin("Веб-сервис вернул ответ {0} {1}", response.getResponseCode(), response.getResponseMessage());
        }
        return envelope;
    }
}
