/*
 * Turns objects into DOM documents rooted at an element named by ROOT and back, and turns DOM
 * nodes into text with a shared Transformer setup. Writing builds the root with createElement,
 * fills it through XHelper.writeObject or the object's own toXML, and transforms it to a stream.
 * Reading parses bytes with DocumentBuilderHelper and hands the root element to XHelper.readObject
 * or to fromXML. InputSource factories let callers force an encoding on a stream.
 */
package com.evtavan.xtrip.common.xml;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * DOM serialization of objects: the document root "object" holds the object as written by
 * {@link XHelper#writeObject(Element, String, Object)}.
 */
public final class XUtil {

    /**
     * Shared with XSUtil, so both writers produce the root that deserialize reads.
     */
    public static final String ROOT = "object";

    private XUtil() {
    }

    public static Transformer newTransformer() throws TransformerConfigurationException {
        // A new transformer per call, since callers change its output properties afterwards.
        Transformer result = TransformerFactory.newInstance().newTransformer();
        result.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        result.setOutputProperty(OutputKeys.INDENT, "yes");
        return result;
    }

    public static InputSource createSource(InputStream in) {
        return new InputSource(in);
    }

    /**
     * With utf8 the stream is read as UTF-8 whatever its declaration says.
     */
    public static InputSource createSource(InputStream in, boolean utf8) {
        return utf8 ? createSource(in, "UTF-8") : createSource(in);
    }

    public static InputSource createSource(InputStream in, String encoding) {
        InputSource result = new InputSource(in);
        result.setEncoding(encoding);
        return result;
    }

    /**
     * The root element of a new document.
     */
    public static Element createElement(String name) {
        // Each call makes a separate document, so nodes added under this element must come from
        // its getOwnerDocument.
        Document doc = DocumentBuilderHelper.newDocument();
        return (Element) doc.appendChild(doc.createElement(name));
    }

    public static void serialize(Object obj, OutputStream out) throws Exception {
        Element root = createElement(ROOT);
        XHelper.writeObject(root, ".", obj);
        // The whole document is transformed, so the output carries the XML declaration and
        // indentation.
        newTransformer().transform(new DOMSource(root.getOwnerDocument()), new StreamResult(out));
    }

    /**
     * Writes the content of the object into the element of the name without the class attribute.
     */
    public static void serializeWithoutRoot(XSerializable obj, OutputStream out, boolean indent) throws Exception {
        Element root = createElement(ROOT);
        obj.toXML(root);
        Transformer transformer = newTransformer();
        // Indentation follows the flag and the declaration is dropped, since the output is a
        // fragment.
        transformer.setOutputProperty(OutputKeys.INDENT, indent ? "yes" : "no");
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        // Each child of root returned by XmlUtil.getChildren is transformed on its own into the
        // same stream, so the root itself never appears and several children yield several
        // top-level elements.
        for (Element child : XmlUtil.getChildren(root))
            transformer.transform(new DOMSource(child), new StreamResult(out));
    }

    /**
     * The root element of the XML.
     */
    public static Element fromBytes(byte[] data) throws Exception {
        return DocumentBuilderHelper.parse(new ByteArrayInputStream(data)).getDocumentElement();
    }

    /**
     * Reads the XML root into the object and returns it.
     */
    public static <T extends XSerializable> T fromBytes(byte[] data, T obj) throws Exception {
        // fromXML reads from the root element itself, not from a child.
        obj.fromXML(fromBytes(data));
        return obj;
    }

    public static <T extends XSerializable> T fromString(String data, T obj) throws Exception {
        // The text is encoded as UTF-8 bytes and parsed like fromBytes.
        return fromBytes(data.getBytes(StandardCharsets.UTF_8), obj);
    }

    /**
     * The object serialized by {@link #serialize(Object, OutputStream)}.
     */
    @SuppressWarnings("unchecked")
    public static <T> T deserialize(byte[] data) throws Exception {
        // Reads the root with the same path serialize wrote it with.
        return (T) XHelper.readObject(fromBytes(data), ".");
    }

    public static String toString(Element elm) throws Exception {
        StringWriter writer = new StringWriter();
        Transformer transformer = newTransformer();
        // No XML declaration, so the text can be embedded in other XML; output stays indented.
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.transform(new DOMSource(elm), new StreamResult(writer));
        return writer.toString();
    }

    public static String toString(Element elm, String encoding) throws Exception {
        StringWriter writer = new StringWriter();
        Transformer transformer = newTransformer();
        // The writer receives characters, so the encoding shows only in the XML declaration, which
        // is kept here.
        transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
        transformer.transform(new DOMSource(elm), new StreamResult(writer));
        return writer.toString();
    }

    /** The document (its root element) as text of the encoding, with the XML declaration. */
    public static String toString(Document doc, String encoding) throws Exception {
        return toString(doc.getDocumentElement(), encoding);
    }

    static Element parse(String xml) throws Exception {
        // A character stream input, so any encoding in the declaration is not used for decoding.
        return DocumentBuilderHelper.parse(new InputSource(new StringReader(xml))).getDocumentElement();
    }
}
