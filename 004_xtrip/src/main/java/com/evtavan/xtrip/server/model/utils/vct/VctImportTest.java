/*
 * Converts a contragents XML export into zipped import documents. First it gathers container
 * objects from two zips of earlier profiles. Next it loads five dictionary files and a UDID
 * description CSV through VctXmlImportUtil; their results are not kept here, and all of these
 * calls run before convert. The source document and a UDID data document are then converted
 * together with the containers. One shared message list collects notes from every step and is
 * finally sorted into a log file.
 */
package com.evtavan.xtrip.server.model.utils.vct;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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

public class VctImportTest extends ModelTestBase {

    private static final String PATH_TO_OLD_PROFILES_ZIP = "C:\\astar\\Development\\current\\VIP-5504\\data\\importOLD.zip";
    private static final String PATH_TO_XML_SOURCE = "C:/astar/development/current/VIP-5504/data/contragents.xml";
    private static final String PATH_TO_LOG = "C:/astar/development/current/VIP-5504/data/import.log";
    private static final String PATH_TO_OUTPUT_ZIP = "C:/astar/development/current/VIP-5504/data/import.zip";

    /**
     * These paths are public, unlike the private paths above, so other classes can read them.
     */
    public static final String PATH_TO_LEGAL_FORM_DICT = "C:/astar/development/current/VIP-5504/data/LegalForm.xml";
    public static final String PATH_TO_POSITIONS_DICT = "C:/astar/development/current/VIP-5504/data/Positions.xml";
    public static final String PATH_TO_METADATA_KEY_DICT = "C:/astar/development/current/VIP-5504/data/MetadataKey.xml";
    public static final String PATH_TO_LOCATIONS_DICT = "C:/astar/development/current/VIP-5504/data/GeoLocation.xml";
    public static final String PATH_TO_COST_CODE_CATEGORIES_DICT = "C:/astar/development/current/VIP-5504/data/CostCodeCategory.xml";
    public static final String PATH_TO_VCT_VIPCA_PROFILES_ZIP = "C:/astar/development/current/VIP-5504/data/VCT_VIPCA profiles.zip";

    public static final String PATH_TO_UDID_DATA_XML = "C:/astar/development/current/VIP-5504/data/UDIDData.xml";
    public static final String PATH_TO_UDID_DATA_DESCRIPTION = "C:/astar/development/current/VIP-5504/data/UDIDdescription.csv";

    private static final boolean DETAILED_MESSAGE = true;

    public void testVctImport() throws Exception {
        List<Message> messages = new ArrayList<>();
        // The message list is created first and passed to each step, so entries from zip parsing,
        // the UDID mapping and conversion all end up in one log.
        List<Object> containers = parsePreviousImportEntities(messages);
        VctXmlImportUtil.loadDictionaryFromFile(PATH_TO_LEGAL_FORM_DICT);
        VctXmlImportUtil.loadDictionaryFromFile(PATH_TO_POSITIONS_DICT);
        VctXmlImportUtil.loadDictionaryFromFile(PATH_TO_METADATA_KEY_DICT);

        VctXmlImportUtil.loadDictionaryFromFile(PATH_TO_LOCATIONS_DICT);
        VctXmlImportUtil.loadDictionaryFromFile(PATH_TO_COST_CODE_CATEGORIES_DICT);

        // Reading the UDID mapping may add entries to the shared message list.
        VctXmlImportUtil.readUdidAndAFSMapping(PATH_TO_UDID_DATA_DESCRIPTION, messages);

        Document sourceDocument = VctXmlImportUtil.getSourceDocument(new File(PATH_TO_XML_SOURCE));
        Document udidDocument = VctXmlImportUtil.getSourceDocument(new File(PATH_TO_UDID_DATA_XML));
        List<Document> convertDocuments = VctXmlImportUtil.convert(sourceDocument, udidDocument, containers, messages);

        //Writing messages
        String logData = prepareLogData(messages);

        //write log data
        writeToLogFile(logData);

        //write import data
        writeToImportFile(convertDocuments);
    }

    /**
     * Sorts the caller's list in place by message text, then writes one line per message. Every
     * line is prefixed with "ERROR: " whatever the message's own type, so a message "x" becomes
     * "ERROR: x".
     */
    public static String prepareLogData(List<Message> messages) {
        StringBuilder builder = new StringBuilder();

        Collections.sort(messages, new Comparator<Message>() {
            @Override
            public int compare(Message o1, Message o2) {
                // When either message or its text is null, the comparator reports the pair as
                // equal.
                if (o1 != null && o1.getMessage() != null && o2 != null && o2.getMessage() != null)
                    return o1.getMessage().toString().compareTo(o2.getMessage().toString());
                return 0;
            }
        });

        for (Message msg: messages) {
            builder.append(MessageType.ERROR.name() + ": "+msg.getMessage()+ "\n");
        }
        return builder.toString();
    }

    private void writeToLogFile(String logData) throws IOException {
        final Writer outputStreamWriter = new OutputStreamWriter(new BufferedOutputStream((new FileOutputStream(new File(PATH_TO_LOG)))), "utf-8");
        try {
            outputStreamWriter.write(logData);
        } finally {
            outputStreamWriter.flush();
            outputStreamWriter.close();
        }
    }

    private void writeToImportFile(List<Document> convertDocuments) throws Exception {
        // An empty list writes nothing and creates no zip file.
        if (convertDocuments.size() > 0) {
            ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream((new FileOutputStream(new File(PATH_TO_OUTPUT_ZIP)))));
            try {
                zipOutputStream.setComment("1C to Mid Office Manager convertation");

                int entryCount = 0;
                for (Document convertDocument : convertDocuments) {
                    // Entries are numbered from 1 with eight zero-padded digits, such as
                    // 00000001.xml.
                    zipOutputStream.putNextEntry(new ZipEntry(String.format("%08d.xml", entryCount + 1)));
                    Transformer transformer = XUtil.newTransformer();
                    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
                    transformer.setOutputProperty(OutputKeys.METHOD, "xml");
                    transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
                    try {
                        transformer.transform(new DOMSource(convertDocument), new StreamResult(zipOutputStream));
                        entryCount ++;
                    } finally {
                        // closeEntry in finally ends the current entry even when the transform
                        // throws.
                        zipOutputStream.closeEntry();
                    }
                }
            } finally {
                zipOutputStream.close();
            }
        }
    }

    private List<Object> parsePreviousImportEntities(List<Message> messages) throws Exception {
        List<Object> containers = new ArrayList<>();

        // Containers from the old profiles zip come first, followed by those from the VCT_VIPCA
        // zip.
        containers.addAll(parseEntitiesFromFile(PATH_TO_OLD_PROFILES_ZIP, messages));
        containers.addAll(parseEntitiesFromFile(PATH_TO_VCT_VIPCA_PROFILES_ZIP, messages));


        return containers;
    }

    /**
     * Returns the containers from every XML entry in the zip at path. If the zip cannot be opened,
     * it records "Zip file not found." and returns an empty list.
     */
    private List<Object> parseEntitiesFromFile(String path, List<Message> messages) throws Exception {
        List<Object> containers = new ArrayList<>();

        ZipInputStream zipInput = null;
        ZipFile zipFile = null;
        try {
            zipInput = new ZipInputStream(new FileInputStream(new File(path)));
            // The archive is opened as a stream to list its entries and as a ZipFile to read each
            // entry's content.
            zipFile = new ZipFile(new File(path));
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
                        // External entities are turned off so parsing an entry does not fetch
                        // outside resources.
                        docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                        DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
                        doc = docBuilder.parse(zipFile.getInputStream(entry));
                    } catch (Exception e) {
                        // A malformed entry is printed and skipped; the loop goes on to the next
                        // entry.
                        doc = null;
                        e.printStackTrace();
                    }
                    if (doc != null) {
                        List<Object> list = VctXmlImportUtil.getContainersFromXml(doc);
                        containers.addAll(list);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                zipInput.close();
            }



        } else {
            messages.add(MessageHelper.createErrorMessage("Zip file not found.", null));
            if (zipInput != null)
                zipInput.close();
            if (zipFile != null)
                zipFile.close();
        }
        return containers;
    }

}
