/*
 * Holds the parts of a search: criteria, access restriction groups, ordering, per-property sort
 * locales and a free-text pattern. The collections are final and returned directly, so callers
 * fill them through the getters. Only the free-text pattern has a setter.
 */
package com.evtavan.xtrip.common.search;

import com.evtavan.xtrip.common.restriction.RestrictionGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Условия поиска: критерии (объединяются по И), ограничения доступа, сортировка и шаблон
 * свободного поиска
 */
public class SearchCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<SearchCriterion> criterions = new ArrayList<>();

	private final List<RestrictionGroup> restrictions = new ArrayList<>();

	/** Сортировка в порядке добавления свойств */
	private final Map<String, SortOrder> orders = new LinkedHashMap<>();

	/** Локаль, по тексту которой сортируется многоязычное свойство */
	private final Map<String, String> locales = new HashMap<>();

	private String freeTextPattern;

	public List<SearchCriterion> getCriterions() {
		return criterions;
	}

	public List<RestrictionGroup> getRestrictions() {
		return restrictions;
	}

	/**
	 * Iteration follows insertion order, so the first property put is the primary sort key.
	 * Putting an existing key again changes its sort order but keeps its position.
	 */
	public Map<String, SortOrder> getOrders() {
		return orders;
	}

	public Map<String, String> getLocales() {
		return locales;
	}

	public String getFreeTextPattern() {
		return freeTextPattern;
	}

	public void setFreeTextPattern(String freeTextPattern) {
		this.freeTextPattern = freeTextPattern;
	}

	@Override
	public String toString() {
		return "SearchCriteria [criterions=" + criterions + ", restrictions=" + restrictions + ", orders=" + orders
				+ ", locales=" + locales + ", freeTextPattern=" + freeTextPattern + "]";
	}
}
