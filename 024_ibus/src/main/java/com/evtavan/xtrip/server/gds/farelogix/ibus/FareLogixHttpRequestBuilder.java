/*
 * Turns the Farelogix request object in the message context into a ready-to-send HTTP POST for the
 * account's address, and stores it under the HTTP request key for a later step. The process method
 * reads the GDS account and the request, stamps NDC standard attributes on an AirShoppingRQ, and
 * rejects an account without an address. buildBody then wraps two parts in a SOAP envelope: a
 * Transaction header built by the parent class and written by XStream, and the request itself
 * marshalled by JiBX. Account values become HTTP headers and timeouts, and both passwords are
 * registered for masking in traces.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.MaskSensitiveTraceDataHelper;
import com.evtavan.farelogix.ndc.AirShoppingRQ;
import com.evtavan.farelogix.ndc.IATAPayloadStdAttributes;
import com.evtavan.farelogix.ndc.MsgDocumentType;
import com.evtavan.xtrip.common.gds.farelogix.model.FarelogixGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.RequestMethod;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.farelogix.model.Transaction;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.naming.NoNameCoder;
import com.thoughtworks.xstream.io.xml.CompactWriter;
import com.thoughtworks.xstream.io.xml.Xpp3Driver;

import java.io.ByteArrayOutputStream;
import java.io.StringWriter;

import org.jibx.runtime.BindingDirectory;
import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallingContext;

public class FareLogixHttpRequestBuilder extends FareLogixAbstractRequestBuilder {

    /**
     * Built once in the constructor and reused by every buildBody call, so the annotation and mode
     * setup is done only once.
     */
    private final XStream xstream;

    public FareLogixHttpRequestBuilder() {
        // NoNameCoder writes class and field names into element names unchanged, without the
        // underscore escaping of XStream's default coder.
        xstream = new XStream(new Xpp3Driver(new NoNameCoder()));
        xstream.processAnnotations(Transaction.class);
        // NO_REFERENCES makes XStream write an object that appears twice in full each time,
        // instead of emitting reference paths.
        xstream.setMode(XStream.NO_REFERENCES);
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        @SuppressWarnings("unchecked")
        final EntityContainer<FarelogixGdsAccount> accountCtr = (EntityContainer<FarelogixGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        final FarelogixGdsAccount gdsAccount = accountCtr.getEntity();
        final Object rq = ctx.getObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST);
        // This has to happen before buildBody, because it changes the request object and the new
        // attributes must end up in the marshalled body.
        setIATAPayloadStdAttributes(rq);
        // A blank address is rejected before any HttpRequest is built; the error is raised for
        // administrators.
        if (TextUtil.isBlank(gdsAccount.getAddress())) {
            throw Xeption.forAdmin("Не задан URL");
        }
        final HttpRequest httpRequest = new HttpRequest();
        httpRequest.setUrl(gdsAccount.getAddress());
        httpRequest.setRequestMethod(RequestMethod.POST);
        httpRequest.setUseTrustfulManager(false);
        // The body is built before the passwords are registered for masking in traces. The masking
        // does not depend on this order.
        httpRequest.setBody(buildBody(gdsAccount, rq));
        MaskSensitiveTraceDataHelper.addMaskedValue(ctx, gdsAccount.getPassword());
        MaskSensitiveTraceDataHelper.addMaskedValue(ctx, gdsAccount.getSystemIdentityPassword());
        // The subscription key header is added only when the key is non-null, while the Agency,
        // IATA and PCC headers are always put, even if their values are null.
        if (gdsAccount.getSubscriptionKey() != null) {
            httpRequest.getRequestProperties().put("Ocp-Apim-Subscription-Key", gdsAccount.getSubscriptionKey());
        }
        httpRequest.getRequestProperties().put("Agency", gdsAccount.getSystemIdentity());
        httpRequest.getRequestProperties().put("IATA", gdsAccount.getAgencyCode());
        httpRequest.getRequestProperties().put("PCC", gdsAccount.getPcc());
        // SOAPAction is the simple class name of the request, so an AirShoppingRQ request is sent
        // with SOAPAction AirShoppingRQ.
        httpRequest.getRequestProperties().put("SOAPAction", rq.getClass().getSimpleName());
        httpRequest.setConnectTimeout(gdsAccount.getConnectTimeout());
        httpRequest.setConnectionRequestTimeout(gdsAccount.getConnectionRequestTimeout());
        // The account's socket timeout is used as the read timeout.
        httpRequest.setReadTimeout(gdsAccount.getSocketTimeout());
        ctx.putObject(IBusHttpContextKeys.HTTP_REQUEST, httpRequest);
    }

    /**
     * Assembles the envelope as a string in a fixed order: header, then body. A JiBX binding must
     * exist for the request's runtime class, or BindingDirectory.getFactory throws.
     */
    private byte[] buildBody(FarelogixGdsAccount gdsAccount, Object rq) throws Exception {
        final StringBuilder sb = new StringBuilder();
        sb.append("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        sb.append("<SOAP-ENV:Header>");
        final Object header = buildTransaction(gdsAccount);
        final StringWriter sw = new StringWriter();
        // The nested finally blocks close the CompactWriter and then the StringWriter, even if
        // marshalling fails; CompactWriter writes no indentation or line breaks.
        try {
            final CompactWriter cw = new CompactWriter(sw);
            try {
                xstream.marshal(header, cw);
            } finally {
                cw.close();
            }
        } finally {
            sw.close();
        }
        sb.append(sw.toString());
        sb.append("</SOAP-ENV:Header>");
        sb.append("<SOAP-ENV:Body>");
        sb.append("<ns1:XXTransaction xmlns:ns1=\"xxs\"><REQ>");
        final IBindingFactory factory = BindingDirectory.getFactory(rq.getClass());
        final IMarshallingContext marshaller = factory.createMarshallingContext();
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream();) {
            // The JiBX output is written as UTF-8 and decoded below with the same charset, so
            // non-ASCII text survives being put into the StringBuilder.
            marshaller.setOutput(baos, "utf-8");
            marshaller.marshalDocument(rq);
            baos.flush();
            sb.append(new String(baos.toByteArray(), "utf-8"));
        }
        sb.append("</REQ></ns1:XXTransaction>");
        sb.append("</SOAP-ENV:Body>");
        sb.append("</SOAP-ENV:Envelope>");
        // The body is encoded as UTF-8, matching the charset the JiBX part was written in.
        return sb.toString().getBytes("utf-8");
    }

    /**
     * Only AirShoppingRQ gets these attributes; any other type, and null, passes through
     * unchanged.
     */
    private void setIATAPayloadStdAttributes(Object request) {
        if (request instanceof AirShoppingRQ) {
            final AirShoppingRQ rq = (AirShoppingRQ) request;
            rq.setIATAPayloadStdAttributes(buildIATAPayloadStdAttributes());
            // Any document already set on the request is replaced by a new empty MsgDocumentType.
            rq.setDocument(new MsgDocumentType());
        }
    }

    private IATAPayloadStdAttributes buildIATAPayloadStdAttributes() {
        final IATAPayloadStdAttributes result = new IATAPayloadStdAttributes();
        // The version is fixed, and the transaction identifier comes from the parent class for
        // each call.
        result.setVersion("17.2");
        result.setTransactionIdentifier(getRequestTransactionId());
        return result;
    }

}
