/*
 * An indexed collection of an index type, carrying the type of its elements as a string.
 */
package com.evtavan.xtrip.common.meta;

/**
 * Коллекция индекса
 */
public class IndexCollection extends BaseIndexElement {

	private String elementType;

	public String getElementType() {
		return elementType;
	}

	public void setElementType(String elementType) {
		this.elementType = elementType;
	}
}
