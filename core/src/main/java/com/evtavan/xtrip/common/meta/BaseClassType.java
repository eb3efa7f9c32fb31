package com.evtavan.xtrip.common.meta;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Тип-класс со свойствами и коллекциями; родительский тип задаётся идентификатором
 */
public abstract class BaseClassType extends BaseType {

	/**
	 * Only the id of the parent; its properties and collections are not merged into this type.
	 */
	private String extendsId;

	/**
	 * Named abstractType because abstract is a keyword; exposed as isAbstract and setAbstract.
	 */
	private boolean abstractType;

	/**
	 * LinkedHashMap keeps descriptor order; a repeated id replaces the value but keeps the first
	 * position.
	 */
	private final Map<String, Property> properties = new LinkedHashMap<>();

	private final Map<String, EntityCollection> collections = new LinkedHashMap<>();

	public String getExtendsId() {
		return extendsId;
	}

	public void setExtendsId(String extendsId) {
		this.extendsId = extendsId;
	}

	public boolean isAbstract() {
		return abstractType;
	}

	public void setAbstract(boolean value) {
		this.abstractType = value;
	}

	/**
	 * Собственные свойства типа (без унаследованных)
	 */
	public Map<String, Property> getProperties() {
		return properties;
	}

	/**
	 * Собственные коллекции типа (без унаследованных)
	 */
	public Map<String, EntityCollection> getCollections() {
		return collections;
	}
}
