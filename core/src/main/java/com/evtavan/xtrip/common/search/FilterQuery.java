/*
 * A value object pairing a property name with a chosen value and a sort order. It can be built
 * with all three fields at once, or empty through the no-argument constructor and then filled by
 * setters.
 */
package com.evtavan.xtrip.common.search;

import java.io.Serializable;
import java.util.Objects;

/**
 * Фильтр по свойству: выбранное значение и порядок сортировки доступных значений
 */
public class FilterQuery implements Serializable {

	private static final long serialVersionUID = 1L;

	private String property;

	private Object value;

	private SortOrder sortOrder;

	public FilterQuery() {
		super();
	}

	public FilterQuery(String property, Object value, SortOrder sortOrder) {
		this.property = property;
		this.value = value;
		this.sortOrder = sortOrder;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public SortOrder getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(SortOrder sortOrder) {
		this.sortOrder = sortOrder;
	}

	/**
	 * Equality and hash use all three fields, so equal queries can act as set elements or map
	 * keys. Because the fields are mutable, a query changed after being put into a hash set is no
	 * longer found there.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FilterQuery)) {
			return false;
		}
		FilterQuery other = (FilterQuery) obj;
		return Objects.equals(property, other.property) && Objects.equals(value, other.value)
				&& sortOrder == other.sortOrder;
	}

	@Override
	public int hashCode() {
		return Objects.hash(property, value, sortOrder);
	}

	@Override
	public String toString() {
		return "FilterQuery [property=" + property + ", value=" + value + ", sortOrder=" + sortOrder + "]";
	}
}
