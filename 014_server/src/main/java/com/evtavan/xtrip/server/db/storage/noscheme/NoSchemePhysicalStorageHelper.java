/*
 * Filters, sorts, pages and summarises an in-memory collection for a SearchQuery, reading each
 * object only through a field-values provider that maps field names to values and to their
 * classes. search matches each item against the query's criteria plus an optional free-text
 * criterion, sorts the matches by the query's orders, then fills a SearchResult with the total
 * count, the distinct values of each requested filter property and the requested page, depending
 * on the result mode. Both sorts pick a comparator from a class-keyed table filled once at class
 * load, through findComparator, which walks up the class hierarchy.
 */
package com.evtavan.xtrip.server.db.storage.noscheme;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.search.FilterQuery;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.search.utils.QueryComparisonHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NoSchemePhysicalStorageHelper {

	/** Название поля uid */
	public static final String UID = "uid";

	/** Название поля type */
	public static final String ENTITY_TYPE = "entityType";

	/** Название поля внешний идентификатор */
	public static final String NAVIGATION_KEY = "navigationKey";

	/** Название поля containerUid */
	public static final String CONTAINER_UID = "containerUid";

	/** Название поля, по содержимому которого выполняется свободный поиск */
	public static final String AGGREGATED_DATA = "aggregatedData";

	/** Виртуальная таблица компараторов */
	static final Map<Class<?>, Comparator<?>> comparators = new HashMap<Class<?>, Comparator<?>>();

	/** Заполнение таблицы компараторов */
	static {
		// Strings and the other Comparable types registered with StandardComparator use their
		// natural order through MiscUtil.compare, while dictionary references, enums, entities,
		// localized strings and plain objects are compared by their MiscUtil.toString text via
		// TextUtil.compare.
		comparators.put(String.class, new StandardComparator<String>());
		comparators.put(DictionaryReference.class, new Comparator<DictionaryReference<?>>() {

			public int compare(DictionaryReference<?> o1, DictionaryReference<?> o2) {
				return TextUtil.compare(MiscUtil.toString(o1), MiscUtil.toString(o2), false, false);
			}

		});
		comparators.put(Enum.class, new Comparator<Enum<?>>() {

			public int compare(Enum<?> o1, Enum<?> o2) {
				return TextUtil.compare(MiscUtil.toString(o1), MiscUtil.toString(o2), false, false);
			}

		});
		comparators.put(BaseEntity.class, new Comparator<BaseEntity>() {

			public int compare(BaseEntity o1, BaseEntity o2) {
				return TextUtil.compare(MiscUtil.toString(o1), MiscUtil.toString(o2), false, false);
			}

		});
		comparators.put(L10nString.class, new Comparator<L10nString>() {

			public int compare(L10nString o1, L10nString o2) {
				return TextUtil.compare(MiscUtil.toString(o1), MiscUtil.toString(o2), false, false);
			}

		});
		comparators.put(Boolean.class, new StandardComparator<Boolean>());
		comparators.put(Byte.class, new StandardComparator<Byte>());
		comparators.put(Character.class, new StandardComparator<Character>());
		comparators.put(Short.class, new StandardComparator<Short>());
		comparators.put(Integer.class, new StandardComparator<Integer>());
		comparators.put(Double.class, new StandardComparator<Double>());
		comparators.put(Long.class, new StandardComparator<Long>());
		comparators.put(Float.class, new StandardComparator<Float>());
		comparators.put(BigDecimal.class, new StandardComparator<BigDecimal>());
		comparators.put(BigInteger.class, new StandardComparator<BigInteger>());
		comparators.put(Date.class, new StandardComparator<Date>());
		// Object is the fallback that findComparator reaches for any class with no closer entry in
		// its hierarchy, so such values are ordered by their text.
		comparators.put(Object.class, new Comparator<Object>() {

			public int compare(Object o1, Object o2) {
				return TextUtil.compare(MiscUtil.toString(o1), MiscUtil.toString(o2), false, false);
			}

		});
		comparators.put(byte[].class, new Comparator<byte[]>() {

			public int compare(byte[] o1, byte[] o2) {
				if (Arrays.equals(o1, o2)) {
					return 0;
				}
				// Byte arrays are ordered only by length, with null counted as length 0: a 3-byte
				// array against a 5-byte array gives -2, and two different arrays of equal length
				// give 0.
				return getLength(o1) - getLength(o2);
			}

			private int getLength(byte[] obj) {
				return obj == null ? 0 : obj.length;
			}

		});
	}

	/**
	 * Выполнение поиска по набору объектов. Работа происходит с содержимым объекта, представленным в виде набора поле-значение.
	 * @param data набор объектов для поиска
	 * @param query запрос
	 * @param provider объект, предоставляющий значения доступных полей
	 * @return результат
	 */
	public static <T> SearchResult<T> search(Collection<T> data, SearchQuery query, QueryComparisonHelper.FieldValuesProvider<T> provider) {
		List<T> filteredList = new ArrayList<T>();
		// The criteria are copied so the free-text criterion can be appended without changing the
		// query's own list; the provider must supply the aggregatedData field for that criterion
		// to match anything.
		List<SearchCriterion> criterions = new ArrayList<SearchCriterion>(query.getCriteria().getCriterions());
		if (query.getCriteria().getFreeTextPattern() != null) {
			criterions.add(SearchCriterion.contains(AGGREGATED_DATA, query.getCriteria().getFreeTextPattern()));
		}
		for (T item : data) {
			if (QueryComparisonHelper.matchCriterions(item, criterions, provider)) {
				filteredList.add(item);
			}
		}
		ResultMode resultMode = query.getResultMode();
		// Counting alone needs no order, so sorting is skipped for COUNT_ONLY.
		if (resultMode != ResultMode.COUNT_ONLY) {
			final Map<String, SortOrder> orders = query.getCriteria().getOrders();
			if (!orders.isEmpty()) {
				Collections.sort(filteredList, new Comparator<T>() {

					@SuppressWarnings("unchecked")
					public int compare(T o1, T o2) {
						// Orders are applied in the map's iteration order: the first one that
						// gives a non-zero result decides, later ones only break ties, and if all
						// tie the pair compares equal.
						for (Map.Entry<String, SortOrder> order : orders.entrySet()) {
							String fieldName = order.getKey();
							// A FieldValuesProviderEx may map the order name to a different
							// property, which is then used both for the class lookup and for
							// reading the values.
							if (provider instanceof QueryComparisonHelper.FieldValuesProviderEx) {
								fieldName = ((QueryComparisonHelper.FieldValuesProviderEx) provider).getSortProperty(fieldName);
							}
							Class<?> fieldClass = provider.getFieldClass(fieldName);
							// The lookup walks up from the field class to the nearest registered
							// class; an interface that is not registered uses the Object comparator.
							Comparator<Object> fieldCmp = (Comparator<Object>) findComparator(fieldClass);
							Object fieldVal1 = provider.getFieldValue(o1, fieldName);
							Object fieldVal2 = provider.getFieldValue(o2, fieldName);
							int res = fieldCmp.compare(fieldVal1, fieldVal2);
							if (res != 0) {
								// Any order other than ASC negates the field comparator's result,
								// so it sorts descending.
								return order.getValue() == SortOrder.ASC ? res : -res;
							}
						}
						return 0;
					}

				});
			}
		}
		SearchResult<T> result = new SearchResult<T>();
		result.setTimestamp(new Date());
		if (resultMode != ResultMode.DATA_ONLY) {
			result.setTotalCount(filteredList.size());
		}
		if (resultMode != ResultMode.COUNT_ONLY) {
			for (final FilterQuery filter : query.getFilters()) {
				// Each filter collects the distinct non-null values of its property over all
				// matches, not only the returned page, keeping the order of first appearance
				// before sorting.
				Set<Object> filterData = new LinkedHashSet<Object>();
				for (T item : filteredList) {
					Object value = provider.getFieldValue(item, filter.getProperty());
					if (value != null) {
						filterData.add(value);
					}
				}
				ArrayList<Object> sortedFilterData = new ArrayList<Object>(filterData);
				final Class<?> cls = provider.getFieldClass(filter.getProperty());
				Collections.sort(sortedFilterData, new Comparator<Object>() {

					@SuppressWarnings("unchecked")
					public int compare(Object o1, Object o2) {
						// The comparator is chosen by the field class the provider reports, not by
						// each value's runtime class, and the filter's own sort order applies.
						Comparator<Object> comparator = (Comparator<Object>) findComparator(cls);
						int res = comparator.compare(o1, o2);
						return filter.getSortOrder() == SortOrder.ASC ? res : -res;
					}

				});
				result.getFilter(filter.getProperty()).addAll(sortedFilterData);
			}
			// With 12 matches, offset 5 and limit 10 give an end of 15, cut to 12, so items 5 to
			// 11 are returned; a limit of 0 means everything from the offset on.
			int startPosition = Math.min(query.getOffset(), filteredList.size());
			int endPosition = query.getOffset() + query.getLimit();
			if (query.getLimit() == 0 || endPosition > filteredList.size()) {
				endPosition = filteredList.size();
			}
			// The bounds use the size of the matched list, so paging works in every mode, and an
			// offset past the end gives an empty page.
			if (startPosition == 0 && endPosition == filteredList.size()) {
				result.getData().addAll(filteredList);
			} else {
				result.getData().addAll(filteredList.subList(startPosition, endPosition));
			}
			// In DATA_ONLY mode with an offset or limit given, totalCount is set to -1 so the page
			// carries no count; without paging it is not set here.
			if (ResultMode.DATA_ONLY == resultMode && (query.getOffset() != 0 || query.getLimit() > 0)) {
				result.setTotalCount(-1);
			}
		}
		return result;
	}

	/**
	 * Finds the comparator of the nearest registered class, walking up the class hierarchy.
	 */
	private static Comparator<?> findComparator(Class<?> cls) {
		// For example Integer is found directly, a subclass of BaseEntity finds the BaseEntity
		// entry, and the class of an enum constant reaches Enum.
		for (Class<?> c = cls; c != null; c = c.isInterface() ? Object.class : c.getSuperclass()) {
			Comparator<?> cmp = comparators.get(c);
			if (cmp != null) {
				return cmp;
			}
		}
		// Reached only when the walk ends without a match, such as for a null class or a primitive
		// class, whose superclass is null.
		return null;
	}

	/**
	 * Создание экземпляра
	 */
	private NoSchemePhysicalStorageHelper() {
		// The class only offers static members and is not meant to be instantiated.
		super();
	}

	/**
	 * Стандартный компаратор
	 * @param <C>
	 */
	static final class StandardComparator<C extends Comparable<C>> implements Comparator<C> {

		/*
		 * (non-Javadoc)
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		public int compare(C o1, C o2) {
			return MiscUtil.compare(o1, o2);
		}

	}

}
