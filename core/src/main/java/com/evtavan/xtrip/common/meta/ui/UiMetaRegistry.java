package com.evtavan.xtrip.common.meta.ui;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.meta.MetaXmlReader;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Реестр описаний пользовательского интерфейса: элементы дескрипторов по идентификатору (атрибут
 * id), более поздний дескриптор заменяет описание с тем же идентификатором
 */
public class UiMetaRegistry {

	private final Map<String, Element> elements = new LinkedHashMap<>();

	public static UiMetaRegistry get() {
		return Environment.getPublished(UiMetaRegistry.class);
	}

	public Map<String, Element> getElements() {
		return elements;
	}

	public void register(URL url) throws Exception {
		for (Element el : MetaXmlReader.children(MetaXmlReader.read(url), null)) {
			// The DOM elements are kept as parsed and keyed by their id attribute. A later one
			// replaces the earlier one but keeps its position.
			elements.put(el.getAttribute("id"), el);
		}
	}
}
