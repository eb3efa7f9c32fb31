package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Deep copy of model objects through their XML form: the target takes the whole state of the
 * source. With newUids every uid of an object inside the copy is replaced by a fresh one, and values
 * equal to a replaced uid are rewritten too, so references inside the copied tree follow; a
 * reference to an entity (a contract, commission properties) keeps naming it.
 */
public final class XCloneModelHelper {

    private XCloneModelHelper() {
    }

    public static void copy(XSerializable source, XSerializable target) throws Exception {
        copy(source, target, false, new HashMap<>(), Collections.emptySet());
    }

    public static void copy(XSerializable source, XSerializable target, boolean newUids) throws Exception {
        copy(source, target, newUids, new HashMap<>(), Collections.emptySet());
    }

    /**
     * uids is filled with old uid to new uid; a uid already mapped there is replaced by the given
     * value.
     */
    public static void copy(XSerializable source, XSerializable target, boolean newUids, Map<String, String> uids) throws Exception {
        copy(source, target, newUids, uids, Collections.emptySet());
    }

    /**
     * The uids in excludedUids keep their values.
     */
    public static void copy(XSerializable source, XSerializable target, boolean newUids, Set<String> excludedUids) throws Exception {
        copy(source, target, newUids, new HashMap<>(), excludedUids);
    }

    private static void copy(XSerializable source, XSerializable target, boolean newUids, Map<String, String> uids, Set<String> excludedUids) throws Exception {
        if (source == null || target == null) {
            throw new IllegalArgumentException("source and target must not be null");
        }
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("object");
        doc.appendChild(root);
        source.toXML(root);
        if (newUids) {
            collectUids(root, uids, excludedUids);
            replaceUids(root, uids);
        }
        target.fromXML(root);
    }

    private static void collectUids(Element elm, Map<String, String> uids, Set<String> excludedUids) {
        for (Node node = elm.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element)) {
                continue;
            }
            Element child = (Element) node;
            if ("uid".equals(child.getTagName())) {
                String value = child.getTextContent();
                if (value != null && !value.isEmpty() && !excludedUids.contains(value) && !uids.containsKey(value)) {
                    uids.put(value, UUID.randomUUID().toString());
                }
            } else if (!isEntityReference(child)) {
                collectUids(child, uids, excludedUids);
            }
        }
    }

    private static boolean isEntityReference(Element elm) {
        try {
            return elm.hasAttribute("class") && EntityReference.class.isAssignableFrom(XSHelper.getClass(elm.getAttribute("class")));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static void replaceUids(Element elm, Map<String, String> uids) {
        boolean hasElements = false;
        for (Node node = elm.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                hasElements = true;
                replaceUids((Element) node, uids);
            }
        }
        if (!hasElements) {
            String replacement = uids.get(elm.getTextContent());
            if (replacement != null) {
                elm.setTextContent(replacement);
            }
        }
        for (int i = 0; i < elm.getAttributes().getLength(); i++) {
            Node attr = elm.getAttributes().item(i);
            String replacement = uids.get(attr.getNodeValue());
            if (replacement != null) {
                attr.setNodeValue(replacement);
            }
        }
    }
}
