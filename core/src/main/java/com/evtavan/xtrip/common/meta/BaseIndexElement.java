/*
 * Holds the settings an index property or collection shares: a type name, an optional SQL
 * projection and independent flags. Every flag starts false except filterable, which starts true.
 * No setter checks its value or how it combines with other flags, and the getters return the
 * fields as stored.
 */
package com.evtavan.xtrip.common.meta;

/**
 * Общие признаки свойств и коллекций индекса
 */
public abstract class BaseIndexElement extends BaseMetaElement {

	/**
	 * Kept as a free-form string; nothing here checks it against known types.
	 */
	private String type;

	/** SQL-выражение, выбираемое вместо столбца */
	private String projection;

	private boolean orderIgnoreCase;

	/**
	 * Starts true, so an element can be filtered on unless its setting turns this off.
	 */
	private boolean filterable = true;

	private boolean unique;

	private boolean system;

	private boolean searchable;

	private boolean dbIndexed;

	private boolean aggregated;

	private boolean deprecated;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getProjection() {
		return projection;
	}

	public void setProjection(String projection) {
		this.projection = projection;
	}

	public boolean isOrderIgnoreCase() {
		return orderIgnoreCase;
	}

	public void setOrderIgnoreCase(boolean orderIgnoreCase) {
		this.orderIgnoreCase = orderIgnoreCase;
	}

	public boolean isFilterable() {
		return filterable;
	}

	public void setFilterable(boolean filterable) {
		this.filterable = filterable;
	}

	public boolean isUnique() {
		return unique;
	}

	public void setUnique(boolean unique) {
		this.unique = unique;
	}

	public boolean isSystem() {
		return system;
	}

	public void setSystem(boolean system) {
		this.system = system;
	}

	public boolean isSearchable() {
		return searchable;
	}

	public void setSearchable(boolean searchable) {
		this.searchable = searchable;
	}

	public boolean isDbIndexed() {
		return dbIndexed;
	}

	public void setDbIndexed(boolean dbIndexed) {
		this.dbIndexed = dbIndexed;
	}

	public boolean isAggregated() {
		return aggregated;
	}

	public void setAggregated(boolean aggregated) {
		this.aggregated = aggregated;
	}

	public boolean isDeprecated() {
		return deprecated;
	}

	public void setDeprecated(boolean deprecated) {
		this.deprecated = deprecated;
	}
}
