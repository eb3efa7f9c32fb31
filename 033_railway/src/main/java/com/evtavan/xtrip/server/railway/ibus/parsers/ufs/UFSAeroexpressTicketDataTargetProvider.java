/*
 * Splits one exchange file into separate DOM documents, one per ticket that has an id, so each
 * ticket can be processed on its own. The file bytes are parsed once and the qualifying ticket
 * elements are collected. For each one, the root is stripped of its direct ticket children, given
 * that single ticket and deep-copied into a new document. The same root is changed between copies,
 * so this order of removal, append and import is what keeps one ticket in each output.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UFSAeroexpressTicketDataTargetProvider extends BaseTargetsProvider<Document> {

    /**
     * Charset name passed when the XML source is built from the file bytes.
     */
    public static final String EXCHANGE_FILE_ENCODING = "utf8";

    @Override
    public Collection<Document> getTargets(MessageContext ctx) throws Exception {
        ExchangeFile file = ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_FILE);
        return createDocumentList(file);
    }

    private List<Document> createDocumentList(ExchangeFile file) throws Exception {
        List<Document> documents = new ArrayList<>();
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        // With namespaces ignored, elements are matched by their literal tag name, as with Ticket
        // and ticket below.
        documentBuilderFactory.setNamespaceAware(false);
        // exchange files come from outside: do not resolve external entities or DTDs
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        documentBuilderFactory.setExpandEntityReferences(false);
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        Document document = documentBuilder.parse(XUtil.createSource(new ByteArrayInputStream(file.getContent()), EXCHANGE_FILE_ENCODING));
        Element root = document.getDocumentElement();

        List<TicketInfo> ticketInfos = new ArrayList<>();
        // Capitalised Ticket elements win: lowercase ticket elements are used only when no Ticket
        // element exists, never both together.
        List<Element> tickets = !XmlUtil.getElements(root, "Ticket").isEmpty() ? XmlUtil.getElements(root, "Ticket") : XmlUtil.getElements(root, "ticket");
        for (Element ticketElement : tickets) {
            // Id is tried first and id second; both are read either way, since orElse takes an
            // already computed value. A ticket with neither is skipped and gets no output document
            // of its own.
            String id = Optional.ofNullable(XHelper.readString(ticketElement, "Id")).orElse(XHelper.readString(ticketElement, "id"));
            if (id != null) {
                TicketInfo ticketInfo = new TicketInfo();
                ticketInfo.setTicketElement(ticketElement);
                ticketInfos.add(ticketInfo);
            }
        }

        for (TicketInfo ticketInfo : ticketInfos) {
            for (Element ticketElement : tickets) {
                // Only tickets that are direct children of root are detached. This also detaches
                // the ticket appended in the previous pass, because it is in the same list. With
                // tickets A and B, the first pass leaves root holding only A, and the second
                // removes A and appends B.
                if (ticketElement.getParentNode() == root) {
                    root.removeChild(ticketElement);
                }
            }
            // The chosen ticket goes to the end of root, after any non-ticket children, whatever
            // its original position was.
            root.appendChild(ticketInfo.getTicketElement());
            Document newDocument = documentBuilder.newDocument();
            // A deep import gives each new document its own copy of root, so later changes to the
            // shared root do not alter documents already built.
            newDocument.appendChild(newDocument.importNode(root, true));
            documents.add(newDocument);
        }
        return documents;
    }

    /**
     * Wraps one selected ticket element until the splitting pass uses it.
     */
    private static class TicketInfo {
        private Element ticketElement;

        public void setTicketElement(Element ticketElement) {
            this.ticketElement = ticketElement;
        }

        public Element getTicketElement() {
            return ticketElement;
        }
    }
}
