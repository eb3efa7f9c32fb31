/*
 * Runs an XML import end to end as a test. It parses a source file and converts it through
 * XMLImportTestUtil into a list of DOM documents, collecting Message objects along the way. It
 * then writes a UTF-8 log and one XML file per converted document, all to fixed local paths. The
 * log has two sections built from the same message list: MESSAGE entries first, then WARNING and
 * ERROR entries. Messages of any other type are not written.
 */
package com.evtavan.xtrip.server.model.utils.albion;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.model.test.ModelConvertTestBase;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class AlbionImportTest extends ModelConvertTestBase{

    /**
     * When true and a message has parameters, the first parameter is cast to a DOM Node and
     * serialized under the message, so every such message must carry a Node first.
     */
    private static final boolean DETAILED_MESSAGE = true;

    /**
     * Overrides the base class hook with a single dictionary file, given as a path relative to the
     * working directory.
     */
    @Override
    protected List<URL> getDictionariesSetupFiles() throws Exception {
        List<URL> urls = new ArrayList<URL>();
        urls.add(new File("config/server/setup/dict/Airline.xml").toURI().toURL());
        return urls;
    }

    public void testAlbionImport() throws Exception{
        System.out.println("testing albion import!");
        Document sourceDocument = XMLImportTestUtil.getSourceDocument(new File("C:/import/albion/source/source.xml"));
        ArrayList<Message> messages = new ArrayList<Message>();
        // convert fills messages as a side effect, and both loops below read that same list.
        List<Document> convertDocuments = XMLImportTestUtil.convert(sourceDocument, messages);

        StringBuilder sb = new StringBuilder();
        sb.append("= MESSAGES ====================================");
        sb.append("\n");
        for (Message message : messages) {
            // Only MESSAGE entries go into the first section; warnings and errors are left for the
            // second loop.
            if ((message.getType() != MessageType.MESSAGE)) {
                continue;
            }
            sb.append(message.getMessage().toString());
            sb.append("\n");
            sb.append(message.getDetails());
            sb.append("\n");
            if (DETAILED_MESSAGE && !message.getMessage().getParameters().isEmpty()) {
                final Node node = (Node) message.getMessage().getParameters().get(0);
                sb.append(XMLImportTestUtil.toString(node));
            }
            sb.append("\n");
        }
        sb.append("= WARNINGS ====================================");
        sb.append("\n");
        for (Message message : messages) {
            if (message.getType() != MessageType.WARNING && message.getType() != MessageType.ERROR) {
                continue;
            }
            sb.append(message.getMessage().toString());
            sb.append("\n");
            sb.append(message.getDetails());
            sb.append("\n");
            if (DETAILED_MESSAGE && !message.getMessage().getParameters().isEmpty()) {
                final Node node = (Node) message.getMessage().getParameters().get(0);
                sb.append(XMLImportTestUtil.toString(node));
            }
            sb.append("\n");
        }
        OutputStreamWriter w = new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(new File("C:/import/albion/import/import.log"))), "utf-8");
        try {
            w.write(sb.toString());
        } finally {
            w.flush();
            w.close();
        }
        int count = 0;
        for (Document convertDocument : convertDocuments) {
            // Names are zero-padded to eight digits, so the first document becomes
            // import00000001.xml; count advances only after a successful transform, so numbers
            // follow the order of convertDocuments.
            OutputStream outStream = new FileOutputStream(new File(String.format("C:/import/albion/import/import%08d.xml", count + 1)));
            try {
                Transformer transformer = XUtil.newTransformer();
                // Each file is written as UTF-8 XML without an XML declaration.
                transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
                transformer.setOutputProperty(OutputKeys.METHOD, "xml");
                transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
                transformer.transform(new DOMSource(convertDocument), new StreamResult(outStream));
                count++;
            } finally {
                outStream.close();
            }
        }
    }
}
