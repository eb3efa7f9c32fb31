/*
 * Converts a source XML document into import documents, with help from entities read earlier from
 * a zip of old profiles. The zip is opened both as a stream, to walk its entries, and as a
 * ZipFile, to read each entry. Every entry that parses as XML adds its containers to one list,
 * which XMLImportTestUtil.convert then uses. The messages gathered along the way go into a text
 * log in two sections. Each converted document is written to its own numbered file and again as an
 * entry in one output zip. When the zip cannot be opened, only an error message is recorded.
 */
package com.evtavan.xtrip.server.model.utils.susanin;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.model.test.ModelConvertTestBase;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class SusaninImportTest extends ModelConvertTestBase{

    /**
     * When true, the log also prints the first parameter of each message, cast to a DOM Node.
     */
    private static final boolean DETAILED_MESSAGE = true;

    private static final String PATH_TO_OLD_PROFILES_ZIP = "C:\\astar\\Development\\Susanin\\import3108.sabre.zip";
    private static final String PATH_TO_XML_SOURCE = "C:/astar/development/susanin/test9.xml";
    private static final String PATH_TO_LOG = "C:/astar/development/susanin/import.log";
    /**
     * A format pattern filled with an 8-digit, zero-padded index starting at 1, so the first
     * document goes to import00000001.xml.
     */
    private static final String PATH_TO_SEPARATE_LOG = "C:/astar/development/susanin/import/import%08d.xml";
    private static final String PATH_TO_OUTPUT_ZIP = "C:/astar/development/susanin/import.zip";

    public void testSusaninImport() throws Exception {
        System.out.println("testing Susanin import!");
        List<Message> messages = new ArrayList<>();
        List<BaseEntity> containers = new ArrayList<>();
        ZipInputStream zipInput = null;
        ZipFile zipFile = null;
        try {
            // The same archive is opened twice: the ZipInputStream supplies the entry sequence and
            // the ZipFile supplies an input stream for each entry.
            zipInput = new ZipInputStream(new FileInputStream(new File(PATH_TO_OLD_PROFILES_ZIP)));
            zipFile = new ZipFile(new File(PATH_TO_OLD_PROFILES_ZIP));
            messages.add(MessageHelper.createMessage(MessageType.MESSAGE, "Zip file found.", null, (Object[]) null));
        } catch (FileNotFoundException e) {
            if (zipInput != null)
                zipInput.close();
            zipInput = null;
            e.printStackTrace();
        } catch (Exception e) {
            if (zipFile != null)
                zipFile.close();
            zipFile = null;
            e.printStackTrace();
        }
        if (zipFile != null && zipInput != null) {
            try {
                ZipEntry entry = null;
                while ((entry = zipInput.getNextEntry()) != null) {
                    System.out.println("Reading entry: " + entry.getName());
                    Document doc = null;
                    try {
                        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
                        // Turning off external general and parameter entities stops the parser
                        // from loading outside resources named inside an entry.
                        docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                        DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
                        doc = docBuilder.parse(zipFile.getInputStream(entry));
                    } catch (Exception e) {
                        doc = null;
                        e.printStackTrace();
                    }
                    if (doc != null) {
                        List<BaseEntity> list = XMLImportTestUtil.getContainersFromXml(doc);
                        containers.addAll(list);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                zipInput.close();
            }


            Document sourceDocument = XMLImportTestUtil.getSourceDocument(new File(PATH_TO_XML_SOURCE));
            // convert adds its messages to the same list that already holds "Zip file found."
            List<Document> convertDocuments = XMLImportTestUtil.convert(sourceDocument, containers, messages);

                //Writing messages
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("= MESSAGES ====================================");
            stringBuilder.append("\n");
            for (Message message: messages) {
                // The first section lists only MESSAGE-type entries; the second lists WARNING and
                // ERROR entries, so messages of any other type are left out.
                if (message.getType() != MessageType.MESSAGE)
                    continue;
                stringBuilder.append(message.getMessage().toString());
                stringBuilder.append("\n");
                stringBuilder.append(message.getDetails());
                stringBuilder.append("\n");
                if (DETAILED_MESSAGE && !message.getMessage().getParameters().isEmpty()) {
                    // The first parameter is cast to Node, so a parameter of any other type would
                    // throw a ClassCastException here.
                    Node node = (Node) message.getMessage().getParameters().get(0);
                    stringBuilder.append(XMLImportTestUtil.toString(node));
                }
                stringBuilder.append("\n");
            }
            stringBuilder.append("= WARNINGS ====================================");
            stringBuilder.append("\n");
            for (Message message: messages) {
                if (message.getType() != MessageType.WARNING && message.getType() != MessageType.ERROR)
                    continue;
                stringBuilder.append(message.getMessage().toString());
                stringBuilder.append("\n");
                stringBuilder.append(message.getDetails());
                stringBuilder.append("\n");
                if (DETAILED_MESSAGE && !message.getMessage().getParameters().isEmpty()) {
                    Node node = (Node) message.getMessage().getParameters().get(0);
                    stringBuilder.append(XMLImportTestUtil.toString(node));
                }
                stringBuilder.append("\n");
            }

            final Writer outputStreamWriter = new OutputStreamWriter(new BufferedOutputStream((new FileOutputStream(new File(PATH_TO_LOG)))), "utf-8");
            try {
                outputStreamWriter.write(stringBuilder.toString());
            } finally {
                // The buffered writer is flushed and then closed, even when the write fails.
                outputStreamWriter.flush();
                outputStreamWriter.close();
            }

            //write separate documents
            int fileCount = 0;
            for (Document convertDocument : convertDocuments) {
                // fileCount + 1 gives 1-based numbering, and fileCount is increased only after a
                // successful transform.
                OutputStream outputStream = new FileOutputStream(new File(String.format(PATH_TO_SEPARATE_LOG, fileCount + 1)));
                try {
                    Transformer transformer = XUtil.newTransformer();
                    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
                    transformer.setOutputProperty(OutputKeys.METHOD, "xml");
                    transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

                    transformer.transform(new DOMSource(convertDocument), new StreamResult(outputStream));
                    fileCount ++;
                } finally {
                    outputStream.close();
                }

            }

            // With no converted documents, no zip is created.
            if (convertDocuments.size() > 0) {
                ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream((new FileOutputStream(new File(PATH_TO_OUTPUT_ZIP)))));
                try {
                    zipOutputStream.setComment("1C to Mid Office Manager convert");

                    int entryCount = 0;
                    for (Document convertDocument : convertDocuments) {
                        // Entries are named with the same 1-based, 8-digit scheme, so the second
                        // document becomes 00000002.xml.
                        zipOutputStream.putNextEntry(new ZipEntry(String.format("%08d.xml", entryCount + 1)));
                        Transformer transformer = XUtil.newTransformer();
                        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
                        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
                        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
                        try {
                            transformer.transform(new DOMSource(convertDocument), new StreamResult(zipOutputStream));
                            entryCount ++;
                        } finally {
                            // closeEntry runs in finally so each entry is ended even if its
                            // transform throws.
                            zipOutputStream.closeEntry();
                        }
                    }
                } finally {
                    zipOutputStream.close();
                }
            }
        } else {
            // This error is only added to the list; the log file is written only in the branch
            // above.
            messages.add(MessageHelper.createErrorMessage("Zip file not found.", null));
            if (zipInput != null)
                zipInput.close();
            if (zipFile != null)
                zipFile.close();
        }
    }

}
