/*
 * Reads and writes the update repository index as XML and offers one lazily loaded instance for
 * the whole process. readFromStream takes the root attributes and the group elements into the
 * setup file and four lists, replacing their previous contents. saveToXml writes them back in the
 * same shape, storing dates as epoch milliseconds. The lists are returned live, so callers can
 * change entries in place before saving. The shared instance is built once under double-checked
 * locking.
 */
package com.evtavan.xtrip.common.update;

import com.evtavan.xtrip.common.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Index of the update repository (index.xml): the files of each group with their sizes, dates
 * and checksums, and the checksums of the whole set and of the common plugins.
 */
public class UpdateIndexFile implements Serializable {

    private static final long serialVersionUID = -5840960417219470512L;

    public static final String FILE_NAME = "index.xml";

    /**
     * volatile so that a thread reading it outside the lock sees a fully read index, never one
     * still being filled.
     */
    private static volatile UpdateIndexFile current;

    private String checkSum;
    private String checkSumCommonPlugins;
    private Date modified;
    private UpdateFile setupFile;
    private final List<UpdateFile> commonPlugins = new ArrayList<>();
    private final List<UpdateFile> serverPlugins = new ArrayList<>();
    private final List<UpdateFile> clientPlugins = new ArrayList<>();
    private final List<UpdateFile> clientJRE = new ArrayList<>();

    /**
     * The index of this server's update repository, read once from the data folder; empty when the
     * repository has no index.
     */
    public static UpdateIndexFile get() {
        // Double-checked locking: the unsynchronized read serves the usual case, and the second
        // read under the lock keeps two threads from both loading the file. current is set only
        // after reading succeeds, so after an exception it stays null and the next call tries
        // again.
        UpdateIndexFile result = current;
        if (result == null) {
            synchronized (UpdateIndexFile.class) {
                result = current;
                if (result == null) {
                    result = new UpdateIndexFile();
                    File file = new File(new File(Environment.getDataFolder(), "update-repository"), FILE_NAME);
                    // When the file does not exist the index stays empty: null checksums and date,
                    // no setup file, empty lists.
                    if (file.exists()) {
                        try {
                            result.readFromXml(file.toURI().toURL());
                        } catch (Exception e) {
                            throw new IllegalStateException("unable to read update index " + file, e);
                        }
                    }
                    current = result;
                }
            }
        }
        return result;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public String getCheckSumCommonPlugins() {
        return checkSumCommonPlugins;
    }

    public void setCheckSumCommonPlugins(String checkSumCommonPlugins) {
        this.checkSumCommonPlugins = checkSumCommonPlugins;
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public UpdateFile getSetupFile() {
        return setupFile;
    }

    public void setSetupFile(UpdateFile setupFile) {
        this.setupFile = setupFile;
    }

    public List<UpdateFile> getCommonPlugins() {
        return commonPlugins;
    }

    public List<UpdateFile> getServerPlugins() {
        return serverPlugins;
    }

    public List<UpdateFile> getClientPlugins() {
        return clientPlugins;
    }

    public List<UpdateFile> getClientJRE() {
        return clientJRE;
    }

    /**
     * Reads the index from the URL; a missing index leaves this one empty.
     */
    public void readFromXml(URL url) throws Exception {
        // Only file URLs are checked for existence first; for any other protocol openStream is
        // tried and its failure propagates.
        if ("file".equals(url.getProtocol()) && !new File(url.toURI()).exists())
            return;
        try (InputStream is = url.openStream()) {
            readFromStream(is);
        }
    }

    public void readFromStream(InputStream is) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // With this feature enabled, parsing throws on any DOCTYPE declaration. setFeature itself
        // throws ParserConfigurationException if the parser does not know the feature.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Element root = factory.newDocumentBuilder().parse(is).getDocumentElement();
        checkSum = attr(root, "checkSum");
        checkSumCommonPlugins = attr(root, "checkSumCommonPlugins");
        // A missing attribute reads as null. modified holds epoch milliseconds, so "1500" becomes
        // a Date 1.5 seconds after the epoch.
        modified = date(attr(root, "modified"));
        // The file holders are reset before the children are read, so reading again replaces the
        // groups rather than appending. A bad size or date further down throws partway through and
        // leaves the index partly filled.
        setupFile = null;
        commonPlugins.clear();
        serverPlugins.clear();
        clientPlugins.clear();
        clientJRE.clear();
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            // Skips text and comment nodes, such as the whitespace left by indentation.
            if (!(node instanceof Element))
                continue;
            Element group = (Element) node;
            // The setupFile element carries the file attributes itself instead of holding file
            // children. A second setupFile element replaces the first.
            if ("setupFile".equals(group.getTagName())) {
                setupFile = readFile(group);
                continue;
            }
            List<UpdateFile> files = getGroup(group.getTagName());
            // Elements whose names are not known groups are skipped.
            if (files == null)
                continue;
            // getElementsByTagName searches all descendants, not only direct children, so file
            // elements nested deeper inside a group are collected too.
            NodeList items = group.getElementsByTagName("file");
            for (int j = 0; j < items.getLength(); j++)
                files.add(readFile((Element) items.item(j)));
        }
    }

    public void saveToXml(File file) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("index");
        doc.appendChild(root);
        setAttr(root, "checkSum", checkSum);
        setAttr(root, "checkSumCommonPlugins", checkSumCommonPlugins);
        // setAttr skips null values, so null fields are saved as missing attributes and read back
        // as null.
        setAttr(root, "modified", modified == null ? null : Long.toString(modified.getTime()));
        if (setupFile != null)
            root.appendChild(writeFile(doc.createElement("setupFile"), setupFile));
        // Every group is written, even when empty, in this fixed order.
        writeGroup(doc, root, "commonPlugins", commonPlugins);
        writeGroup(doc, root, "serverPlugins", serverPlugins);
        writeGroup(doc, root, "clientPlugins", clientPlugins);
        writeGroup(doc, root, "clientJRE", clientJRE);
        // Only indentation is set; encoding and XML declaration follow the transformer's defaults.
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        // FileOutputStream truncates an existing file before the transform writes to it.
        try (OutputStream os = new FileOutputStream(file)) {
            transformer.transform(new DOMSource(doc), new StreamResult(os));
        }
    }

    /**
     * Maps a group element name to its list. Null tells readFromStream to skip the element, and
     * setupFile is handled before this is called.
     */
    private List<UpdateFile> getGroup(String name) {
        switch (name) {
            case "commonPlugins":
                return commonPlugins;
            case "serverPlugins":
                return serverPlugins;
            case "clientPlugins":
                return clientPlugins;
            case "clientJRE":
                return clientJRE;
            default:
                return null;
        }
    }

    private static void writeGroup(Document doc, Element root, String name, List<UpdateFile> files) {
        Element group = doc.createElement(name);
        root.appendChild(group);
        for (UpdateFile file : files)
            group.appendChild(writeFile(doc.createElement("file"), file));
    }

    private static Element writeFile(Element elm, UpdateFile file) {
        setAttr(elm, "name", file.getName());
        setAttr(elm, "size", Long.toString(file.getSize()));
        // The date is saved as epoch milliseconds, the format date() parses back.
        setAttr(elm, "modified", file.getModified() == null ? null : Long.toString(file.getModified().getTime()));
        setAttr(elm, "checkSum", file.getCheckSum());
        return elm;
    }

    private static UpdateFile readFile(Element elm) {
        UpdateFile file = new UpdateFile();
        file.setName(attr(elm, "name"));
        String size = attr(elm, "size");
        // A missing size reads as 0, and a non-numeric one throws NumberFormatException out of
        // readFromStream. writeFile always writes size, so indexes saved here always carry it.
        file.setSize(size == null ? 0 : Long.parseLong(size));
        file.setModified(date(attr(elm, "modified")));
        file.setCheckSum(attr(elm, "checkSum"));
        return file;
    }

    private static String attr(Element elm, String name) {
        // getAttribute returns an empty string for an absent attribute; checking hasAttribute
        // first lets absent come back as null, as the callers expect.
        return elm.hasAttribute(name) ? elm.getAttribute(name) : null;
    }

    private static void setAttr(Element elm, String name, String value) {
        if (value != null)
            elm.setAttribute(name, value);
    }

    private static Date date(String millis) {
        // Parses epoch milliseconds, so "60000" gives one minute after the epoch. Non-numeric text
        // throws NumberFormatException.
        return millis == null ? null : new Date(Long.parseLong(millis));
    }
}
