/*
 * Finds the first difference between two objects by writing each to XML and walking both trees
 * together. The public compare serialises the objects under fresh root elements, and the private
 * compare then recurses depth-first. At each level it checks attributes first, then pairs child
 * elements by position; it compares text only where neither side has child elements. Excluded
 * names and index-free paths skip whole subtrees, and the walk stops at the first difference it
 * finds.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Comparison of two objects through their XML form: the first difference found, walking the
 * properties in order, with its path and both values.
 */
public final class XCompareHelper {

    /**
     * Result of a comparison; its path carries a [position] after each element name, and either
     * value is null when that side has no element there.
     */
    public static class Difference {

        public final String path;
        public final String oldValue;
        public final String newValue;

        public Difference(String path, String oldValue, String newValue) {
            this.path = path;
            this.oldValue = oldValue;
            this.newValue = newValue;
        }

        @Override
        public String toString() {
            return path + ": " + oldValue + " -> " + newValue;
        }
    }

    private XCompareHelper() {
    }

    /**
     * The first difference of the objects, or null when they are equal. Properties of the excluded
     * names and the excluded paths (names joined by '/') are not compared.
     */
    public static Difference compare(Object oldObject, Object newObject, Set<String> excludedNames, Set<String> excludedPaths) throws Exception {
        // Each object goes under its own new root, so the two trees share no nodes and the walk
        // below starts from a matching pair.
        Element oldElm = XUtil.createElement(XUtil.ROOT);
        XHelper.writeObject(oldElm, ".", oldObject);
        Element newElm = XUtil.createElement(XUtil.ROOT);
        XHelper.writeObject(newElm, ".", newObject);
        return compare("", oldElm, newElm, excludedNames, excludedPaths);
    }

    private static Difference compare(String path, Element oldElm, Element newElm, Set<String> excludedNames, Set<String> excludedPaths) {
        // Reached when one list of children is longer than the other: the missing side gives null,
        // and the whole text of the present side is reported.
        if (oldElm == null || newElm == null) {
            return oldElm == newElm ? null : new Difference(path, text(oldElm), text(newElm));
        }
        // Attributes are compared as ordered lists of name=value strings, so the same attributes
        // listed in another order also count as a difference.
        if (!attributes(oldElm).equals(attributes(newElm))) {
            return new Difference(path, attributes(oldElm).toString(), attributes(newElm).toString());
        }
        List<Element> oldChildren = children(oldElm);
        List<Element> newChildren = children(newElm);
        // Text is compared only when both sides are leaves; if only one side has child elements,
        // the loop pairs them against nothing and reports the first extra child.
        if (oldChildren.isEmpty() && newChildren.isEmpty()) {
            return Objects.equals(text(oldElm), text(newElm)) ? null : new Difference(path, text(oldElm), text(newElm));
        }
        // Children are paired by position, not by name, so one inserted element shifts every later
        // pair and is reported at the first shifted position.
        for (int i = 0; i < Math.max(oldChildren.size(), newChildren.size()); i++) {
            Element oldChild = i < oldChildren.size() ? oldChildren.get(i) : null;
            Element newChild = i < newChildren.size() ? newChildren.get(i) : null;
            // Since i is below the larger size, at least one of the pair exists and gives the
            // name.
            String name = (oldChild != null ? oldChild : newChild).getTagName();
            String childPath = path.isEmpty() ? name : path + "/" + name;
            // Strips the position markers for the exclusion check. For example, the third child
            // price under the first child items has the child path items[0]/price, is checked as
            // items/price and recurses with the path items[0]/price[2].
            String namePath = childPath.replaceAll("\\[\\d+\\]", "");
            if (excludedNames.contains(name) || excludedPaths.contains(namePath)) {
                continue;
            }
            // The position counts all element children, whatever their names, not only siblings
            // with the same name.
            Difference result = compare(childPath + "[" + i + "]", oldChild, newChild, excludedNames, excludedPaths);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Only element nodes are kept, so whitespace text and comment nodes between elements never
     * cause a difference.
     */
    private static List<Element> children(Element elm) {
        List<Element> result = new ArrayList<>();
        for (Node item = elm.getFirstChild(); item != null; item = item.getNextSibling()) {
            if (item instanceof Element) {
                result.add((Element) item);
            }
        }
        return result;
    }

    private static List<String> attributes(Element elm) {
        List<String> result = new ArrayList<>();
        NamedNodeMap attributes = elm.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            result.add(attributes.item(i).getNodeName() + "=" + attributes.item(i).getNodeValue());
        }
        return result;
    }

    private static String text(Element elm) {
        // getTextContent joins the text of all descendants, so for a missing counterpart the whole
        // subtree's text is shown.
        return elm == null ? null : elm.getTextContent();
    }
}
