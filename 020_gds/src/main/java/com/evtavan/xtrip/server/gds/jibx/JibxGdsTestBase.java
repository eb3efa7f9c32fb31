/*
 * Base for GDS tests that replay recorded SOAP exchanges. loadGdsTransactions unmarshals each
 * recorded request and response envelope into WsRequest and WsResponse objects, using the
 * subclass's getJibxClass mapping. It stores the ordered pairs in the test context under
 * TestJibxWsInvoker.GDS_TRANSACTIONS_KEY for TestJibxWsInvoker to consume one per call.
 * checkScenarioCompleted afterwards asserts that none was left unconsumed.
 */
package com.evtavan.xtrip.server.gds.jibx;

import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.test.GDSTestBase;
import com.evtavan.xtrip.server.jibxws.WsRequest;
import com.evtavan.xtrip.server.jibxws.WsResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jibx.runtime.BindingDirectory;
import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IUnmarshallingContext;
import org.junit.Assert;
import org.w3c.dom.Element;

public abstract class JibxGdsTestBase extends GDSTestBase {
    @Override
    protected List<URL> collectIntegrationBusDescriptions() {
        List<URL> result = super.collectIntegrationBusDescriptions();
        // Adds the test bus descriptor, resolved relative to this class's package, to those the
        // superclass collects.
        result.add(JibxGdsTestBase.class.getResource("ibus-test-jibx-ws.xml"));
        return result;
    }
    
    /**
     * The resource is looked up relative to the runtime subclass and must hold a root with
     * transaction children, each with request/payload/Envelope and response/payload/Envelope. The
     * file order is the order in which requests must arrive.
     */
    protected void loadGdsTransactions(Map<String, Object> ctx, String filename) throws Exception {
        List<MiscUtil.Pair<WsRequest, WsResponse>> transactions = new ArrayList<>();
        try(InputStream is = getClass().getResourceAsStream(filename)) {
            Element elTransactions = DocumentBuilderHelper.parse(is).getDocumentElement();
            for (Element elTransaction : XmlUtil.getElements(elTransactions, "transaction")) {
                WsRequest wsRequest = new WsRequest();
                WsResponse wsResponse = new WsResponse();
                Element elRequest = XmlUtil.getElement(elTransaction, "request");
                Element elPayload = XmlUtil.getElement(elRequest, "payload");
                Element elEnvelope = XmlUtil.getChild(elPayload, "Envelope");
                Element elHeader = XmlUtil.getChild(elEnvelope, "Header");
                for (Element el : XmlUtil.getChildren(elHeader)) {
                    // Each request header is unmarshalled on its own; the SOAP mustUnderstand
                    // attribute is removed first so it does not reach the bound header class.
                    el.removeAttribute("soap-env:mustUnderstand");
                    wsRequest.getHeaders().add(unmarshal(el));
                }
                Element elBody = XmlUtil.getChild(elEnvelope, "Body");
                // Only the first Body child becomes the payload; a request Body with no child
                // elements fails here with an index error.
                wsRequest.setPayload(unmarshal(XmlUtil.getChildren(elBody)[0]));

                Element elResponse = XmlUtil.getElement(elTransaction, "response");
                Element elResponsePayload = XmlUtil.getElement(elResponse, "payload");
                Element elResponseEnvelope = XmlUtil.getChild(elResponsePayload, "Envelope");
                Element elResponseHeader = XmlUtil.getChild(elResponseEnvelope, "Header");
                // On the response side a missing Header is skipped, and an empty Body leaves the
                // response payload unset.
                if (elResponseHeader != null) {
                    for (Element el : XmlUtil.getChildren(elResponseHeader)) {
                        el.removeAttribute("soap-env:mustUnderstand");
                        wsResponse.getHeaders().add(unmarshal(el));
                    }
                }
                Element elResponseBody = XmlUtil.getChild(elResponseEnvelope, "Body");
                Element[] children = XmlUtil.getChildren(elResponseBody);
                if (children.length > 0) {
                    wsResponse.setPayload(unmarshal(children[0]));
                }
                transactions.add(new MiscUtil.Pair<>(wsRequest, wsResponse));
            }
        }
        ctx.put(TestJibxWsInvoker.GDS_TRANSACTIONS_KEY, transactions);
    }

    /**
     * Maps an element's local name (prefix already removed) to the JiBX-bound class whose binding
     * factory will unmarshal it; returning null makes unmarshal throw an unknown tag exception.
     */
    protected abstract Class<?> getJibxClass(String tagName) throws Exception;

    private Object unmarshal(Element el) throws Exception {
        String tagName = el.getTagName();
        // Drops the namespace prefix, e.g. ns1:PingRQ becomes PingRQ.
        if (tagName.indexOf(':') >= 0) {
            tagName = tagName.substring(tagName.indexOf(':') + 1);
        }
        // The element is serialized back to text and unmarshalled as a standalone document,
        // decoding the bytes as UTF-8.
        try(ByteArrayInputStream bais = new ByteArrayInputStream(XUtil.toString(el).getBytes())) {
            Class<?> clazz = getJibxClass(tagName);
            if (clazz == null) {
                throw new Exception("unknown tag " + tagName);
            }
            IBindingFactory factory = BindingDirectory.getFactory(clazz);
            IUnmarshallingContext unmarshaller = factory.createUnmarshallingContext();
            return unmarshaller.unmarshalDocument(bais, "UTF-8");
        }
    }

    @SuppressWarnings("unchecked")
    protected void checkScenarioCompleted(Map<String, Object> ctx) {
        // Reads the iterator that TestJibxWsInvoker caches on its first call. The scenario must
        // have invoked it at least once; otherwise iter is null and hasNext throws
        // NullPointerException.
        Iterator<MiscUtil.Pair<WsRequest, WsResponse>> iter = (Iterator<MiscUtil.Pair<WsRequest, WsResponse>>) ctx.get(TestJibxWsInvoker.ITERATOR_KEY);
        Assert.assertFalse("more transactions expected", iter.hasNext());
    }

}
