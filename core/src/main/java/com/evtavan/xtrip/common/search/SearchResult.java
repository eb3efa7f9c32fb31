package com.evtavan.xtrip.common.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Результат поиска: страница данных, общее количество (-1 - неизвестно), значения фильтров и
 * момент выполнения
 */
public class SearchResult<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<T> data = new ArrayList<>();

	private final Map<String, List<Object>> filters = new HashMap<>();

	/**
	 * Stays 0 until set; only an explicit -1 marks the count as unknown.
	 */
	private int totalCount;

	private Date timestamp;

	public List<T> getData() {
		return data;
	}

	/**
	 * Единственный элемент результата; null - результат пуст, больше одного - ошибка
	 */
	public T unique() {
		// The size is checked first, so several results throw instead of returning the first one.
		if (data.size() > 1) {
			throw new IllegalStateException("more than one result: " + data.size());
		}
		return data.isEmpty() ? null : data.get(0);
	}

	/**
	 * Значения фильтра по свойству; список создаётся при первом обращении
	 */
	public List<Object> getFilter(String property) {
		// Even a read stores an empty list, so the property then appears in getFilters.
		return filters.computeIfAbsent(property, p -> new ArrayList<>());
	}

	public Map<String, List<Object>> getFilters() {
		return filters;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String toString() {
		return "SearchResult [totalCount=" + totalCount + ", size=" + data.size() + ", timestamp=" + timestamp + "]";
	}
}
