/*
 * Describes one page of search results on top of the inherited criteria: an offset, a limit, a
 * result mode, filters, and the property names to load. The filter list and the preferred-property
 * set are final, and their getters return the live collections, so callers fill them in place.
 */
package com.evtavan.xtrip.common.search;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Запрос на поиск объектов: условия, страница (offset/limit, limit 0 - без ограничения),
 * состав результата, фильтры и свойства, которые нужно загрузить (пустой набор - все)
 */
public class SearchQuery extends StorageQuery {

	private static final long serialVersionUID = 1L;

	private int offset;

	private int limit;

	/**
	 * Defaults to DATA_AND_COUNT, so a new query asks for both the page and the total unless it is
	 * told otherwise.
	 */
	private ResultMode resultMode = ResultMode.DATA_AND_COUNT;

	private final List<FilterQuery> filters = new ArrayList<>();

	private final Set<String> preferredProperties = new HashSet<>();

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public ResultMode getResultMode() {
		return resultMode;
	}

	public void setResultMode(ResultMode resultMode) {
		this.resultMode = resultMode;
	}

	public List<FilterQuery> getFilters() {
		return filters;
	}

	public Set<String> getPreferredProperties() {
		return preferredProperties;
	}

	@Override
	public String toString() {
		return "SearchQuery [criteria=" + getCriteria() + ", offset=" + offset + ", limit=" + limit + ", resultMode="
				+ resultMode + ", filters=" + filters + ", preferredProperties=" + preferredProperties + "]";
	}
}
