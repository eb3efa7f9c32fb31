/*
 * Replaces DynamicFieldsConstants placeholders in a query's criteria with entries from a params
 * map, looked up by the constant's name, and walks into nested criteria. The query is changed in
 * place and nothing is returned. Simple and between criteria are rebuilt only when a value
 * actually changed. In-criteria are always rebuilt. Negations are rebuilt around their updated
 * inner criterion. Junctions have their own lists rewritten in place.
 */
package com.evtavan.xtrip.common.search.utils;

import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchCriterion.BetweenCriterion;
import com.evtavan.xtrip.common.search.SearchCriterion.InCriterion;
import com.evtavan.xtrip.common.search.SearchCriterion.JunctionCriterion;
import com.evtavan.xtrip.common.search.SearchCriterion.NotBetweenCriterion;
import com.evtavan.xtrip.common.search.SearchCriterion.NotCriterion;
import com.evtavan.xtrip.common.search.SearchCriterion.SimpleCriterion;
import com.evtavan.xtrip.common.search.StorageQuery;

import java.util.List;
import java.util.Map;

/**
 * Подстановка значений динамических полей ({@link DynamicFieldsConstants}) в критерии запроса:
 * значение критерия, равное динамическому полю, заменяется значением из параметров по имени поля
 */
public final class DynamicCriterionsHelper {

	public static void updateQuery(StorageQuery query, Map<String, Object> params) {
		update(query.getCriteria().getCriterions(), params);
	}

	private static void update(List<SearchCriterion> criterions, Map<String, Object> params) {
		// replaceAll writes each updated criterion back into the same list, so the caller's list
		// and every junction's list change in place.
		criterions.replaceAll(item -> update(item, params));
	}

	private static SearchCriterion update(SearchCriterion item, Map<String, Object> params) {
		if (item instanceof SimpleCriterion) {
			SimpleCriterion criterion = (SimpleCriterion) item;
			Object value = getValue(criterion.getValue(), params);
			// This is an identity check: when no placeholder was replaced, the original criterion
			// object is kept.
			return value == criterion.getValue() ? item : new SimpleCriterion(criterion.getProperty(), criterion.getOperation(), value);
		}
		if (item instanceof BetweenCriterion) {
			BetweenCriterion criterion = (BetweenCriterion) item;
			Object lo = getValue(criterion.getLo(), params);
			Object hi = getValue(criterion.getHi(), params);
			if (lo == criterion.getLo() && hi == criterion.getHi()) {
				return item;
			}
			// NotBetweenCriterion also passed the BetweenCriterion test above, so it must be
			// rebuilt as its own type to keep the negation.
			return item instanceof NotBetweenCriterion ? new NotBetweenCriterion(criterion.getProperty(), lo, hi)
					: new BetweenCriterion(criterion.getProperty(), lo, hi);
		}
		if (item instanceof InCriterion) {
			InCriterion criterion = (InCriterion) item;
			// The values are copied before substitution, so the array read from the old criterion
			// is not written to.
			Object[] values = criterion.getValues().clone();
			for (int i = 0; i < values.length; i++) {
				values[i] = getValue(values[i], params);
			}
			return new InCriterion(criterion.getProperty(), values);
		}
		if (item instanceof NotCriterion) {
			return new NotCriterion(update(((NotCriterion) item).getCriterion(), params));
		}
		if (item instanceof JunctionCriterion) {
			update(((JunctionCriterion) item).getCriterions(), params);
		}
		return item;
	}

	private static Object getValue(Object value, Map<String, Object> params) {
		// A placeholder whose name is absent from params stays as it is; a present key mapped to
		// null becomes null.
		if (value instanceof DynamicFieldsConstants && params.containsKey(((DynamicFieldsConstants) value).name())) {
			return params.get(((DynamicFieldsConstants) value).name());
		}
		return value;
	}

	private DynamicCriterionsHelper() {
		super();
	}
}
