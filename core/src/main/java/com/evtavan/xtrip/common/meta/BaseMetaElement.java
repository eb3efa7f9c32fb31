package com.evtavan.xtrip.common.meta;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Элемент метаданных: идентификатор, отображаемое имя, описание и произвольные параметры
 */
public abstract class BaseMetaElement {

	private String id;

	private String displayName;

	private String description;

	/**
	 * Insertion order is kept; the map is returned as is, so callers add to it directly.
	 */
	private final Map<String, String> parameters = new LinkedHashMap<>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Отображаемое имя; если не задано - идентификатор
	 */
	public String getDisplayName() {
		return displayName != null ? displayName : id;
	}

	/**
	 * Отображаемое имя в локали: строка ресурса с ключом отображаемого имени, иначе само имя
	 */
	public String getDisplayName(Locale locale) {
		String name = getDisplayName();
		// Without a published LocaleManager the name is returned untranslated; with no display
		// name set, the id serves as the key.
		return Environment.isPublished(LocaleManager.class) ? LocaleManager.get().getL10nResourceManager().getString(name, locale) : name;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}

	@Override
	public String toString() {
		// e.g. "EnumItem[ACTIVE]"; an unset id shows as "null".
		return getClass().getSimpleName() + "[" + id + "]";
	}
}
