/*
 * Parses metadata descriptors into DOM elements and copies element data onto metadata objects by
 * reflection. read returns the document element, children and classNames select direct child
 * elements, and fill maps each attribute to a matching setter through setValue, then collects
 * nested parameter elements for BaseMetaElement targets. The registries and the export descriptor
 * parser all go through these calls.
 */
package com.evtavan.xtrip.common.meta;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Чтение XML-дескрипторов метаданных. Атрибуты элемента записываются в одноимённые свойства
 * объекта (строки, логические и целые значения), вложенные элементы parameter (name, value) - в
 * параметры элемента метаданных
 */
public final class MetaXmlReader {

	public static Element read(URL url) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(false);
		// Parsed without namespace awareness, so getTagName returns the name as written, prefix
		// included; the stream is closed whether parsing ends normally or fails.
		try (InputStream in = url.openStream()) {
			return factory.newDocumentBuilder().parse(in).getDocumentElement();
		}
	}

	public static List<Element> children(Element element, String tagName) {
		List<Element> result = new ArrayList<>();
		// Only direct children are returned, and text and comment nodes are skipped; a null
		// tagName accepts every element.
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && (tagName == null || tagName.equals(((Element) node).getTagName()))) {
				result.add((Element) node);
			}
		}
		return result;
	}

	/**
	 * Значения атрибута class вложенных элементов с указанным именем
	 */
	public static List<String> classNames(Element element, String tagName) {
		List<String> result = new ArrayList<>();
		for (Element child : children(element, tagName)) {
			result.add(child.getAttribute("class"));
		}
		return result;
	}

	public static <T> T fill(T target, Element element) throws Exception {
		NamedNodeMap attrs = element.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++) {
			Attr attr = (Attr) attrs.item(i);
			setValue(target, attr.getName(), attr.getValue());
		}
		if (target instanceof BaseMetaElement) {
			for (Element param : children(element, "parameter")) {
				((BaseMetaElement) target).getParameters().put(param.getAttribute("name"), param.getAttribute("value"));
			}
		}
		return target;
	}

	private static void setValue(Object target, String name, String value) throws Exception {
		// The attribute name becomes a bean setter name, for example entityId gives setEntityId.
		// Among public methods of that name with one parameter, the first that takes String,
		// boolean or int (or their wrappers) is used, and others are skipped. A boolean is true
		// only for "true", ignoring case, and a non-numeric int value throws
		// NumberFormatException. With no usable setter the attribute is rejected, so a descriptor
		// may carry only attributes the target class accepts.
		String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (Method method : target.getClass().getMethods()) {
			if (!method.getName().equals(setter) || method.getParameterCount() != 1) {
				continue;
			}
			Class<?> type = method.getParameterTypes()[0];
			if (type == String.class) {
				method.invoke(target, value);
			} else if (type == boolean.class || type == Boolean.class) {
				method.invoke(target, Boolean.valueOf(value));
			} else if (type == int.class || type == Integer.class) {
				method.invoke(target, Integer.valueOf(value));
			} else {
				continue;
			}
			return;
		}
		throw new IllegalArgumentException(String.format("unknown attribute %s of %s", name, target.getClass().getSimpleName()));
	}

	private MetaXmlReader() {
		super();
	}
}
