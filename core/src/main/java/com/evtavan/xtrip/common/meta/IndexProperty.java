/*
 * An indexed property of an index type; localizable and the SQL sort expression are set from
 * descriptor attributes through MetaXmlReader.fill.
 */
package com.evtavan.xtrip.common.meta;

/**
 * Свойство индекса
 */
public class IndexProperty extends BaseIndexElement {

	/** SQL-выражение для сортировки */
	private String order;

	private boolean localizable;

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public boolean isLocalizable() {
		return localizable;
	}

	public void setLocalizable(boolean localizable) {
		this.localizable = localizable;
	}
}
