package com.evtavan.xtrip.common.search.utils;

import com.evtavan.xtrip.common.search.SearchCriterion;

import java.util.Collection;

/**
 * Критерии поиска по нескольким строковым значениям свойства
 */
public final class SearchQueryHelper {

	/**
	 * Значение свойства равно одному из значений
	 */
	public static SearchCriterion buildOrEqStringCriterion(String property, Collection<String> values) {
		// One EQ per value, joined by or(). Duplicates repeat criteria; an empty collection gives
		// an or() with no criteria.
		return SearchCriterion.or(values.stream().map(value -> SearchCriterion.eq(property, value)).toArray(SearchCriterion[]::new));
	}

	/**
	 * Коллекция значений свойства содержит одно из значений
	 */
	public static SearchCriterion buildOrContainsStringCriterion(String property, Collection<String> values) {
		return SearchCriterion.or(values.stream().map(value -> SearchCriterion.contains(property, value)).toArray(SearchCriterion[]::new));
	}

	private SearchQueryHelper() {
		super();
	}
}
