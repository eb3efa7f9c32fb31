package com.evtavan.xtrip.common.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DOM helpers addressing nodes by simple paths: child element names separated by '/', "." for the
 * element itself and a last step "@name" for an attribute.
 */
public final class XmlUtil {

    private XmlUtil() {
    }

    /**
     * Element children only, in document order. A null element gives an empty array, never null.
     */
    public static Element[] getChildren(Element elm) {
        List<Element> result = new ArrayList<>();
        if (elm != null)
            for (Node node = elm.getFirstChild(); node != null; node = node.getNextSibling())
                if (node instanceof Element)
                    result.add((Element) node);
        return result.toArray(new Element[0]);
    }

    private static String localName(Node node) {
        // The local name is null for nodes created without namespace support, as in addElement, so
        // the node name is used for those.
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }

    private static boolean matches(Element elm, String name) {
        // A step may name either the qualified name ("ns:item") or the local name ("item").
        return name.equals(elm.getNodeName()) || name.equals(localName(elm));
    }

    /**
     * The first child element of the name.
     */
    public static Element getChild(Element elm, String name) {
        for (Element child : getChildren(elm))
            if (matches(child, name))
                return child;
        return null;
    }

    /**
     * The first element at the path, null when there is none.
     */
    public static Element getElement(Element elm, String path) {
        List<Element> result = getElements(elm, path);
        return result.isEmpty() ? null : result.get(0);
    }

    /**
     * All elements at the path, in document order; a path starting with "/" starts at the document,
     * its first step naming the root element.
     */
    public static List<Element> getElements(Element elm, String path) {
        List<Element> current = new ArrayList<>();
        if (elm == null)
            return current;
        // For example "/booking/item" yields nothing unless the root is named booking, then
        // continues with "item" from the root. "*" accepts any root.
        if (path.startsWith("/")) {
            Element root = elm.getOwnerDocument().getDocumentElement();
            String[] steps = path.substring(1).split("/", 2);
            if (!"*".equals(steps[0]) && !matches(root, steps[0]))
                return current;
            // Copied into an ArrayList so both branches return a list the caller can modify.
            return steps.length > 1 ? getElements(root, steps[1]) : new ArrayList<>(List.of(root));
        }
        current.add(elm);
        // Each step collects the matching children of every current element. Two "a" elements with
        // two "b" each give four elements for "a/b".
        for (String step : path.split("/")) {
            // Empty steps (from "a//b" or a trailing "/") and "." leave the current set unchanged.
            if (step.isEmpty() || ".".equals(step))
                continue;
            List<Element> next = new ArrayList<>();
            for (Element item : current)
                for (Element child : getChildren(item))
                    if ("*".equals(step) || matches(child, step))
                        next.add(child);
            current = next;
        }
        return current;
    }

    public static String getValue(Element elm) {
        // The text of all descendants joined together, and "" for an empty element.
        return elm == null ? null : elm.getTextContent();
    }

    /**
     * Text of the element or value of the attribute at the path; null when absent.
     */
    public static String getValue(Element elm, String path) {
        // "x/@id" reads attribute id of the first "x", and "@id" reads it on the element itself.
        int index = path.lastIndexOf('@');
        if (index >= 0) {
            Element owner = index == 0 ? elm : getElement(elm, path.substring(0, index));
            String name = path.substring(index + 1);
            // getAttribute gives "" for an absent attribute, so hasAttribute is what tells absent
            // (null) from an empty value.
            if (owner == null || !owner.hasAttribute(name))
                return null;
            return owner.getAttribute(name);
        }
        return getValue(getElement(elm, path));
    }

    /**
     * Text of the element, optionally trimmed; with emptyAsNull an empty text gives null.
     */
    public static String getValue(Element elm, boolean trim, boolean emptyAsNull) {
        String result = getValue(elm);
        if (result != null && trim)
            result = result.trim();
        // Applied after trimming, so with both flags set, text of blanks only gives null.
        return emptyAsNull && result != null && result.isEmpty() ? null : result;
    }

    public static void setValue(Element elm, String value) {
        setValue(elm, value, false);
    }

    /**
     * Every child is removed first, child elements included. A null value leaves the element
     * empty.
     */
    public static void setValue(Element elm, String value, boolean asCData) {
        while (elm.getFirstChild() != null)
            elm.removeChild(elm.getFirstChild());
        if (value != null)
            elm.appendChild(asCData ? elm.getOwnerDocument().createCDATASection(value) : elm.getOwnerDocument().createTextNode(value));
    }

    /**
     * Appends new elements along the path and returns the last one.
     */
    public static Element addElement(Element elm, String path) {
        // Always appends new elements, even where one of the name already exists. "a/b" appends a,
        // then b inside it.
        Element result = elm;
        for (String step : path.split("/"))
            if (!step.isEmpty() && !".".equals(step))
                result = (Element) result.appendChild(result.getOwnerDocument().createElement(step));
        return result;
    }

    public static void deleteChild(Element elm, String name) {
        // getChildren returns a separate array, so removing while looping skips no sibling. Every
        // match is removed, not only the first.
        for (Element child : getChildren(elm))
            if (matches(child, name))
                elm.removeChild(child);
    }

    /**
     * Keys are qualified attribute names, in the order the DOM map lists them.
     */
    public static Map<String, String> getAttributes(Element elm) {
        Map<String, String> result = new LinkedHashMap<>();
        NamedNodeMap attrs = elm.getAttributes();
        for (int n = 0; n < attrs.getLength(); n++) {
            Attr attr = (Attr) attrs.item(n);
            result.put(attr.getName(), attr.getValue());
        }
        return result;
    }

    public static Node safeGetNode(NodeList nodes, int index) {
        // Null rather than an exception for a null list or an index out of range.
        return nodes == null || index < 0 || index >= nodes.getLength() ? null : nodes.item(index);
    }
}
