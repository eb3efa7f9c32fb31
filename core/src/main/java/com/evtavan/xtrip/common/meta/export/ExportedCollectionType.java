/*
 * Lists the element names an exported collection may hold, each mapped to the id of its object
 * type, in the order the parser added them.
 */
package com.evtavan.xtrip.common.meta.export;

import com.evtavan.xtrip.common.meta.BaseMetaElement;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Экспортируемая коллекция: возможные элементы (имя элемента - тип объекта)
 */
public class ExportedCollectionType extends BaseMetaElement {

	private final Map<String, String> possibleElements = new LinkedHashMap<>();

	public Map<String, String> getPossibleElements() {
		return possibleElements;
	}
}
