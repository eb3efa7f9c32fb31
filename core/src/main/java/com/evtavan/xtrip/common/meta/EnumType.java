package com.evtavan.xtrip.common.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Тип перечисления
 */
public class EnumType extends BaseType {

	/**
	 * Keyed by item id, which LocaleHelper matches against Enum.name().
	 */
	private final Map<String, EnumItem> items = new LinkedHashMap<>();

	private final List<String> enumItemRenamers = new ArrayList<>();

	public Map<String, EnumItem> getItems() {
		return items;
	}

	/**
	 * Имена классов {@link EnumItemRenamer}, применяемых по очереди к имени элемента
	 */
	public List<String> getEnumItemRenamers() {
		return enumItemRenamers;
	}
}
