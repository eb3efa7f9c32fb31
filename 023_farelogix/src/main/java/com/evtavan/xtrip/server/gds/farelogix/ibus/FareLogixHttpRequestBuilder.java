/*
 * Turns the Farelogix request in the message context into an HTTP POST with a hand-built SOAP
 * envelope and stores it under the HTTP request key. process reads the mandatory GDS account and
 * the request, stamps NDC payload attributes on shopping requests, then calls buildBody. buildBody
 * places the XStream-marshalled Transaction header from the base class and the JiBX-marshalled
 * request inside an XXTransaction/REQ wrapper. Account fields are also copied into HTTP headers.
 * The request needs a JiBX binding and the account a non-blank address.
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
     * One XStream instance per builder, configured once in the constructor; NoNameCoder writes
     * element names without escaping characters such as underscores.
     */
    private final XStream xstream = new XStream(new Xpp3Driver(new NoNameCoder()));

    /**
     * Transaction annotations are processed before the first marshal so its declared element names
     * apply; NO_REFERENCES stops XStream from emitting reference attributes for objects that occur
     * more than once.
     */
    public FareLogixHttpRequestBuilder() {
        xstream.processAnnotations(Transaction.class);
        xstream.setMode(XStream.NO_REFERENCES);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<FarelogixGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // A null request passes the attribute step untouched but throws once its class is read in
        // buildBody.
        Object rq = ctx.getObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST);
        // Runs before buildBody so the NDC version and transaction id end up in the marshalled
        // body.
        setIATAPayloadStdAttributes(rq);

        // A blank address aborts with an admin-level error before any body is built or any header
        // is set.
        if (TextUtil.isBlank(accountCtr.getEntity().getAddress())) throw Xeption.forAdmin("Не задан URL");
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setUrl(accountCtr.getEntity().getAddress());

        httpRequest.setRequestMethod(RequestMethod.POST);
        httpRequest.setUseTrustfulManager(false);
        httpRequest.setBody(buildBody(accountCtr.getEntity(), rq));

        // Registers the agent and system passwords so trace output masks them; both are written into
        // the SOAP header.
        MaskSensitiveTraceDataHelper.addMaskedValue(ctx, accountCtr.getEntity().getPassword());
        MaskSensitiveTraceDataHelper.addMaskedValue(ctx, accountCtr.getEntity().getSystemIdentityPassword());
        // The subscription key header is sent only when the account has one; Agency, IATA and PCC
        // are added unconditionally.
        if (accountCtr.getEntity().getSubscriptionKey() != null) {
            httpRequest.getRequestProperties().put("Ocp-Apim-Subscription-Key", accountCtr.getEntity().getSubscriptionKey());
        }
        httpRequest.getRequestProperties().put("Agency", accountCtr.getEntity().getSystemIdentity());
        httpRequest.getRequestProperties().put("IATA", accountCtr.getEntity().getAgencyCode());
        httpRequest.getRequestProperties().put("PCC", accountCtr.getEntity().getPcc());
        // SOAPAction carries the request's simple class name, e.g. AirShoppingRQ for a shopping
        // request.
        httpRequest.getRequestProperties().put("SOAPAction", rq.getClass().getSimpleName());

        // The Farelogix request key is left in place, because FareLogixHttpResponseParser reads it
        // to choose the response class.
        ctx.putObject(IBusHttpContextKeys.HTTP_REQUEST, httpRequest);
    }

    /**
     * Builds the envelope as text. The Header holds the compact Transaction XML, and the Body
     * holds the request document inside ns1:XXTransaction and REQ, whose counterpart RSP element
     * the response parser extracts.
     */
    @SuppressWarnings("unchecked")
    private byte[] buildBody(FarelogixGdsAccount gdsAccount, Object rq) throws Exception {
        StringBuilder sb = new StringBuilder();

        sb.append("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">");

        sb.append("<SOAP-ENV:Header>");

        Object header = buildTransaction(gdsAccount);
        StringWriter sw = new StringWriter();
        try {
            // CompactWriter writes no indentation or line breaks; closing it flushes its output
            // into sw before the text is appended.
            CompactWriter cw = new CompactWriter(sw);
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
        // JiBX looks up the binding factory by the request's runtime class, so a request type
        // without compiled JiBX bindings makes this call throw.
        IBindingFactory factory = BindingDirectory.getFactory(rq.getClass());
        IMarshallingContext marshaller = factory.createMarshallingContext();
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            // The document is marshalled as UTF-8 bytes and decoded with the same charset, so
            // non-ASCII text survives the trip into the StringBuilder.
            marshaller.setOutput(baos, "utf-8");
            marshaller.marshalDocument(rq);
            baos.flush();
            sb.append(new String(baos.toByteArray(), "utf-8"));
        }
        sb.append("</REQ></ns1:XXTransaction>");
        sb.append("</SOAP-ENV:Body>");
        sb.append("</SOAP-ENV:Envelope>");
        // Encoded as UTF-8, matching the charset the body fragment was decoded with.
        return sb.toString().getBytes("utf-8");
    }

    /**
     * Only AirShoppingRQ gets the NDC standard attributes and an empty MsgDocumentType; any other
     * request passes through unchanged.
     */
    private void setIATAPayloadStdAttributes(Object request) {
        if (request instanceof AirShoppingRQ) {
            AirShoppingRQ rq = (AirShoppingRQ) request;
            rq.setIATAPayloadStdAttributes(buildIATAPayloadStdAttributes());
            rq.setDocument(new MsgDocumentType());
        }
    }

    private IATAPayloadStdAttributes buildIATAPayloadStdAttributes() {
        IATAPayloadStdAttributes result = new IATAPayloadStdAttributes();
        // Each call fixes NDC version 17.2 and draws a fresh transaction id from the base class.
        result.setVersion("17.2");
        result.setTransactionIdentifier(getRequestTransactionId());
        return result;
    }
}
