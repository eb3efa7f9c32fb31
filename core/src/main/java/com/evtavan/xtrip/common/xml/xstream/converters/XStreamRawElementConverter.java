/*
 * Lets XStream carry an arbitrary XML element as a DOM Element instead of mapping it to fields.
 * Reading creates a fresh DOM document and recursively copies the reader's current element into
 * it: its name, attributes, text and children. Writing walks an Element and emits its attributes,
 * child elements and joined text to the writer. Only the element's content is written here,
 * because the caller starts and ends the enclosing node.
 */
package com.evtavan.xtrip.common.xml.xstream.converters;

import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Carries an XML element as it is, as a DOM {@link Element}: its attributes, child elements and
 * text, without mapping them to Java fields.
 */
public class XStreamRawElementConverter implements Converter {

    @Override
    public boolean canConvert(Class type) {
        return type != null && Element.class.isAssignableFrom(type);
    }

    @Override
    public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
        writeContent((Element) source, writer);
    }

    @Override
    public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element result = readElement(doc, reader);
            // Attaching the element as root gives the new document its one root; every unmarshal
            // call builds its own document.
            doc.appendChild(result);
            return result;
        } catch (ParserConfigurationException e) {
            throw new ConversionException(e);
        }
    }

    private static Element readElement(Document doc, HierarchicalStreamReader reader) {
        Element element = doc.createElement(reader.getNodeName());
        for (int n = 0; n < reader.getAttributeCount(); n++)
            element.setAttribute(reader.getAttributeName(n), reader.getAttribute(n));
        // Text is kept only for an element with no child elements, so text mixed between children
        // is lost; an empty value adds no text node.
        if (!reader.hasMoreChildren()) {
            String value = reader.getValue();
            if (value != null && !value.isEmpty())
                element.appendChild(doc.createTextNode(value));
        }
        while (reader.hasMoreChildren()) {
            reader.moveDown();
            // Each moveDown is paired with moveUp, so the reader is back on this element before it
            // checks for the next child.
            element.appendChild(readElement(doc, reader));
            reader.moveUp();
        }
        return element;
    }

    private static void writeContent(Element element, HierarchicalStreamWriter writer) {
        NamedNodeMap attributes = element.getAttributes();
        for (int n = 0; n < attributes.getLength(); n++) {
            Attr attr = (Attr) attributes.item(n);
            writer.addAttribute(attr.getName(), attr.getValue());
        }
        StringBuilder text = new StringBuilder();
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                writer.startNode(child.getNodeName());
                writeContent((Element) child, writer);
                writer.endNode();
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(child.getNodeValue());
            }
        }
        // Whitespace-only text, such as indentation between children, is not written. Otherwise
        // all text and CDATA pieces are concatenated untrimmed and written after the children.
        // Comments and processing instructions are dropped.
        if (text.toString().trim().length() > 0)
            writer.setValue(text.toString());
    }
}
