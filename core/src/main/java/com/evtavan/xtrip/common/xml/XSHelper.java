/*
 * Writes values as XML elements through a StAX writer and reads them back from a StAX reader, with
 * dates, enums, numbers and byte arrays carried as element text. Objects that implement
 * XSSerializable and are neither collections nor maps stream themselves and carry a class
 * attribute. Every other object goes through XHelper's DOM form: it is built in a detached element
 * and copied onto the writer, or the element is first read into DOM and then handed to XHelper.
 * Class lookup is delegated to XHelper, and one date pattern serves both directions.
 */
package com.evtavan.xtrip.common.xml;

import com.evtavan.xtrip.common.util.Base64;
import com.evtavan.xtrip.common.util.XSSerializable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * StAX counterpart of {@link XHelper}, writing and reading the same XML. A reader handed to the
 * read methods stands on the start of the element to read; the methods leave it on its end.
 */
public final class XSHelper {

    /**
     * Milliseconds and an offset written like +0100; SimpleDateFormat's Z does not accept the
     * +01:00 form, which parseDate handles separately.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private XSHelper() {
    }

    static String formatDate(Date date) {
        // A new SimpleDateFormat per call, since the class keeps mutable state and can't be shared
        // between threads.
        return new SimpleDateFormat(DATE_FORMAT).format(date);
    }

    /**
     * Reads the format written here, milliseconds and ISO dates.
     */
    static Date parseDate(String value) {
        // Null or blank text reads as no date rather than an error.
        if (value == null || value.trim().isEmpty())
            return null;
        value = value.trim();
        // Nine or more digits, optionally negative, are taken as epoch milliseconds: "123456789"
        // gives new Date(123456789). Shorter digit runs fall through to the pattern parsers.
        if (value.matches("-?\\d{9,}"))
            return new Date(Long.parseLong(value));
        try {
            return new SimpleDateFormat(DATE_FORMAT).parse(value);
        } catch (ParseException e) {
            // Fallback for ISO-8601 text with a colon in the offset, such as +01:00, which the Z
            // pattern rejects; text neither parser accepts ends in a DateTimeParseException from
            // here.
            return Date.from(java.time.OffsetDateTime.parse(value).toInstant());
        }
    }

    // ---- classes

    @SuppressWarnings("rawtypes")
    public static Class getClass(String name) throws ClassNotFoundException {
        return XHelper.getClass(name);
    }

    /**
     * With required false a blank or unknown name gives null.
     */
    @SuppressWarnings("rawtypes")
    public static Class getClass(String name, boolean required) throws ClassNotFoundException {
        // Only with required false does a blank name short-circuit; the name is trimmed before
        // lookup so spaces around attribute text don't fail it.
        if (!required && (name == null || name.trim().isEmpty()))
            return null;
        try {
            return XHelper.getClass(name.trim());
        } catch (ClassNotFoundException e) {
            if (required)
                throw e;
            return null;
        }
    }

    /**
     * Same lookup as getClass(String): no trimming and no null fallback.
     */
    @SuppressWarnings("rawtypes")
    public static Class getClassForName(String name) throws ClassNotFoundException {
        return XHelper.getClass(name);
    }

    // ---- writing

    private static void writeAttributes(XMLStreamWriter writer, Map<String, String> attributes) throws Exception {
        // A null map writes nothing. This must run right after writeStartElement, since StAX
        // accepts attributes only before any content of the element.
        if (attributes != null)
            for (Map.Entry<String, String> entry : attributes.entrySet())
                writer.writeAttribute(entry.getKey(), entry.getValue());
    }

    public static void writeString(XMLStreamWriter writer, String name, String value) throws Exception {
        writeString(writer, name, value, false);
    }

    public static void writeString(XMLStreamWriter writer, String name, String value, boolean cdata) throws Exception {
        // A null value writes no element at all, so readers find the field absent rather than
        // empty.
        if (value == null)
            return;
        writer.writeStartElement(name);
        if (cdata)
            writer.writeCData(value);
        else
            writer.writeCharacters(value);
        writer.writeEndElement();
    }

    /**
     * Like the two-argument form but with attributes between start tag and text; a null value
     * skips the attributes too.
     */
    public static void writeString(XMLStreamWriter writer, String name, String value, Map<String, String> attributes) throws Exception {
        if (value == null)
            return;
        writer.writeStartElement(name);
        writeAttributes(writer, attributes);
        writer.writeCharacters(value);
        writer.writeEndElement();
    }

    /**
     * Primitives are never null, so int and long always produce an element.
     */
    public static void writeInt(XMLStreamWriter writer, String name, int value) throws Exception {
        writeString(writer, name, Integer.toString(value));
    }

    public static void writeLong(XMLStreamWriter writer, String name, long value) throws Exception {
        writeString(writer, name, Long.toString(value));
    }

    public static void writeDate(XMLStreamWriter writer, String name, Date value) throws Exception {
        if (value != null)
            writeString(writer, name, formatDate(value));
    }

    /**
     * Written by constant name, the form readEnum expects.
     */
    public static void writeEnum(XMLStreamWriter writer, String name, Enum<?> value) throws Exception {
        if (value != null)
            writeString(writer, name, value.name());
    }

    public static void writeBytes(XMLStreamWriter writer, String name, byte[] value) throws Exception {
        if (value != null)
            writeString(writer, name, Base64.encode(value));
    }

    public static void writeObject(XMLStreamWriter writer, String name, Object value) throws Exception {
        writeObject(writer, name, value, null);
    }

    /**
     * Writes the object as {@link XHelper#writeObject(Element, String, Object)} does, with the extra
     * attributes on its element.
     */
    public static void writeObject(XMLStreamWriter writer, String name, Object value, Map<String, String> attributes) throws Exception {
        if (value == null)
            return;
        // The collection and map exclusions send those types through XHelper even when they
        // implement XSSerializable.
        if (value instanceof XSSerializable && !(value instanceof Collection) && !(value instanceof Map)) {
            writer.writeStartElement(name);
            writeAttributes(writer, attributes);
            // The class attribute follows the caller's attributes and precedes toXML's content;
            // readObject uses it to pick the class to instantiate.
            writer.writeAttribute("class", value.getClass().getName());
            ((XSSerializable) value).toXML(writer);
            writer.writeEndElement();
            return;
        }
        // Other values are written by XHelper into a detached element of the same name in a
        // document of its own, then streamed out.
        Element elm = XUtil.createElement(name);
        XHelper.writeObject(elm, ".", value);
        // Set after XHelper has written, so setAttribute replaces any same-named attribute XHelper
        // put there.
        if (attributes != null)
            for (Map.Entry<String, String> entry : attributes.entrySet())
                elm.setAttribute(entry.getKey(), entry.getValue());
        writeDomElement(writer, elm);
    }

    /**
     * Copies the DOM element with its attributes, text and child elements.
     */
    public static void writeDomElement(XMLStreamWriter writer, Element elm) throws Exception {
        // Recursion walks the DOM tree depth-first, keeping child order and nesting; the name is
        // the node name, prefix included.
        writer.writeStartElement(elm.getNodeName());
        NamedNodeMap attrs = elm.getAttributes();
        for (int n = 0; n < attrs.getLength(); n++) {
            Attr attr = (Attr) attrs.item(n);
            writer.writeAttribute(attr.getName(), attr.getValue());
        }
        for (Node node = elm.getFirstChild(); node != null; node = node.getNextSibling())
            switch (node.getNodeType()) {
                case Node.ELEMENT_NODE:
                    writeDomElement(writer, (Element) node);
                    break;
                case Node.CDATA_SECTION_NODE:
                    writer.writeCData(node.getNodeValue());
                    break;
                case Node.TEXT_NODE:
                    writer.writeCharacters(node.getNodeValue());
                    break;
                // Comments, processing instructions and other node kinds are not copied.
                default:
                    break;
            }
        writer.writeEndElement();
    }

    // ---- reading

    public static String readString(XMLStreamReader reader) throws Exception {
        // getElementText requires text-only content, throws on a child element, and leaves the
        // reader on the end tag; an empty element gives an empty string.
        return reader.getElementText();
    }

    public static Date readDate(XMLStreamReader reader) throws Exception {
        return parseDate(readString(reader));
    }

    public static long readLong(XMLStreamReader reader, long def) throws Exception {
        String value = readString(reader);
        // Blank text gives def; other text must parse as a long, else NumberFormatException.
        return value == null || value.trim().isEmpty() ? def : Long.parseLong(value.trim());
    }

    public static <E extends Enum<E>> E readEnum(XMLStreamReader reader, Class<E> cls) throws Exception {
        String value = readString(reader);
        // Blank text gives null; an unknown name makes Enum.valueOf throw
        // IllegalArgumentException.
        return value == null || value.trim().isEmpty() ? null : Enum.valueOf(cls, value.trim());
    }

    public static byte[] readBytes(XMLStreamReader reader) throws Exception {
        return Base64.decode(readString(reader));
    }

    /**
     * Reads the object written by {@link #writeObject(XMLStreamWriter, String, Object)}.
     */
    @SuppressWarnings("unchecked")
    public static <T> T readObject(XMLStreamReader reader) throws Exception {
        String className = reader.getAttributeValue(null, "class");
        // A missing class attribute or null="true" both read as null, after skipping the whole
        // element so the reader still ends on its end tag.
        if (className == null || "true".equals(reader.getAttributeValue(null, "null"))) {
            skip(reader);
            return null;
        }
        Class<?> cls = getClass(className);
        // serialized="true" forces the DOM path even for an XSSerializable class; otherwise the
        // class needs a no-argument constructor and fromXML consumes the element.
        if (XSSerializable.class.isAssignableFrom(cls) && !"true".equals(reader.getAttributeValue(null, "serialized"))) {
            XSSerializable result = (XSSerializable) cls.getDeclaredConstructor().newInstance();
            result.fromXML(reader);
            return (T) result;
        }
        return XHelper.readObject(readDomElement(reader), ".");
    }

    private static void skip(XMLStreamReader reader) throws Exception {
        // Depth starts at one for the start tag the reader stands on; each nested start adds one
        // and each end subtracts one, so the loop stops on the matching end. For <a><b/></a>: b
        // start 2, b end 1, a end 0.
        int depth = 1;
        while (depth > 0) {
            int event = reader.next();
            if (event == XMLStreamConstants.START_ELEMENT)
                depth++;
            else if (event == XMLStreamConstants.END_ELEMENT)
                depth--;
        }
    }

    /**
     * The current element of the reader as a DOM element.
     */
    public static Element readDomElement(XMLStreamReader reader) throws Exception {
        // The element lives in a new document of its own; names are taken by local name, so
        // prefixes are not kept.
        Element result = XUtil.createElement(reader.getLocalName());
        readInto(reader, result);
        return result;
    }

    /**
     * Copies attributes, then consumes events up to the element's own end tag, recursing for each
     * child so the reader ends where the caller expects.
     */
    private static void readInto(XMLStreamReader reader, Element elm) throws Exception {
        for (int n = 0; n < reader.getAttributeCount(); n++)
            elm.setAttribute(reader.getAttributeLocalName(n), reader.getAttributeValue(n));
        while (true) {
            int event = reader.next();
            switch (event) {
                case XMLStreamConstants.START_ELEMENT:
                    // Children are created through the owner document so appending them to elm is
                    // allowed; the recursive call returns on the child's end tag.
                    readInto(reader, (Element) elm.appendChild(elm.getOwnerDocument().createElement(reader.getLocalName())));
                    break;
                case XMLStreamConstants.CHARACTERS:
                case XMLStreamConstants.CDATA:
                case XMLStreamConstants.SPACE:
                    // CDATA and whitespace become plain text nodes, so a later write emits them as
                    // escaped characters.
                    elm.appendChild(elm.getOwnerDocument().createTextNode(reader.getText()));
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    // Only this element's end tag arrives here; deeper end tags are consumed by
                    // the recursive calls.
                    return;
                default:
                    break;
            }
        }
    }
}
