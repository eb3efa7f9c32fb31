package com.evtavan.xtrip.common.meta;

/**
 * Коллекция сущности или справочника
 */
public class EntityCollection extends BaseMetaElement {

	private String elementType;

	/**
	 * Defaults to false: elements are nested unless marked otherwise.
	 */
	private boolean reference;

	public String getElementType() {
		return elementType;
	}

	public void setElementType(String elementType) {
		this.elementType = elementType;
	}

	/**
	 * Ссылка на другой контейнер, а не вложенный объект
	 */
	public boolean isReference() {
		return reference;
	}

	public void setReference(boolean reference) {
		this.reference = reference;
	}
}
