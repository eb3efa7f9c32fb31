/*
 * Describes one property of an entity, dictionary or REST entity. Its fields are set from
 * descriptor attributes through MetaXmlReader.fill, and MetaRegistryHelper merges it with
 * inherited properties.
 */
package com.evtavan.xtrip.common.meta;

/**
 * Свойство сущности или справочника
 */
public class Property extends BaseMetaElement {

	private String type;

	private boolean localizable;

	private boolean reference;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isLocalizable() {
		return localizable;
	}

	public void setLocalizable(boolean localizable) {
		this.localizable = localizable;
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
