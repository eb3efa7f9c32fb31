/*
 * Converts restriction trees whose property ids start with an index class name into search
 * criteria on that index, and converts criteria back into trees. The forward direction recurses
 * through groups, resolves dynamic values with the standard enum or the given handlers, and maps
 * each standard condition to a criterion. The reverse direction dispatches on the criterion class
 * and builds leaves that carry the class name again. In both directions a part that cannot be
 * mapped yields null and is dropped by its caller, so a result may hold fewer items than the
 * input.
 */
package com.evtavan.xtrip.common.restriction.util;

import com.evtavan.xtrip.common.restriction.RestrictionGroup;
import com.evtavan.xtrip.common.restriction.RestrictionGroupType;
import com.evtavan.xtrip.common.restriction.RestrictionValue;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourceProperty;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourcePropertyDynamicValueHandler;
import com.evtavan.xtrip.common.restriction.resource.standard.StandardRestrictionResourcePropertyConditions;
import com.evtavan.xtrip.common.restriction.resource.standard.StandardRestrictionResourcePropertyDynamicValueHandlers;
import com.evtavan.xtrip.common.search.PredefinedKeyWords;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.util.DateInterval;
import com.evtavan.xtrip.common.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Conversion between restriction groups on the properties of an index class and search
 * criterions on that index. A restriction property id is the index class name, a dot and the
 * index property name; restrictions on other properties are left out of the query.
 */
public final class RestrictionsUtil {

	private RestrictionsUtil() {
	}

	/**
	 * Top-level groups are converted one by one, and groups that yield no criterion are left out;
	 * an empty input gives an empty list.
	 */
	public static List<SearchCriterion> toQueryFromRestrictionGroups(Collection<RestrictionGroup> restrictionGroups, Class<?> indexClass,
			Collection<RestrictionResourcePropertyDynamicValueHandler> handlers) throws Exception {
		List<SearchCriterion> result = new ArrayList<>();
		for (RestrictionGroup group : restrictionGroups) {
			SearchCriterion criterion = toCriterion(group, indexClass, handlers);
			if (criterion != null) {
				result.add(criterion);
			}
		}
		return result;
	}

	/**
	 * Criteria with no restriction form, such as unsupported operations, are left out of the
	 * result.
	 */
	public static List<RestrictionGroup> toRestrictionGroupsFromQuery(Collection<SearchCriterion> criterions, Class<?> indexClass,
			Collection<RestrictionResourcePropertyDynamicValueHandler> handlers) {
		List<RestrictionGroup> result = new ArrayList<>();
		for (SearchCriterion criterion : criterions) {
			RestrictionGroup group = toRestrictionGroup(criterion, indexClass);
			if (group != null) {
				result.add(group);
			}
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	private static SearchCriterion toCriterion(RestrictionGroup group, Class<?> indexClass,
			Collection<RestrictionResourcePropertyDynamicValueHandler> handlers) throws Exception {
		// A group with no type is dropped.
		if (group.getType() == null) {
			return null;
		}
		if (group.getType() == RestrictionGroupType.SIMPLE) {
			return toCriterion((RestrictionValue) group.getValue(), indexClass, handlers);
		}
		// Children that yield null are skipped, so an AND with one convertible child becomes an
		// and over that child alone.
		List<SearchCriterion> criterions = new ArrayList<>();
		for (RestrictionGroup child : (List<RestrictionGroup>) group.getValue()) {
			SearchCriterion criterion = toCriterion(child, indexClass, handlers);
			if (criterion != null) {
				// For NOT, each child is negated before joining with and, so NOT(a, b) becomes
				// and(not a, not b), true only when no child holds.
				criterions.add(group.getType() == RestrictionGroupType.NOT ? SearchCriterion.not(criterion) : criterion);
			}
		}
		// When every child is dropped the group is dropped too, rather than giving an empty
		// junction.
		if (criterions.isEmpty()) {
			return null;
		}
		SearchCriterion[] array = criterions.toArray(new SearchCriterion[0]);
		// OR gives an or; AND and NOT give an and.
		return group.getType() == RestrictionGroupType.OR ? SearchCriterion.or(array) : SearchCriterion.and(array);
	}

	private static SearchCriterion toCriterion(final RestrictionValue restrictionValue, Class<?> indexClass,
			Collection<RestrictionResourcePropertyDynamicValueHandler> handlers) throws Exception {
		// For example, with index class com.x.I, property id "com.x.I.date" yields index property
		// "date", and "com.x.J.date" yields no criterion.
		String prefix = indexClass.getName() + ".";
		if (restrictionValue == null || restrictionValue.getPropertyId() == null || !restrictionValue.getPropertyId().startsWith(prefix)) {
			return null;
		}
		// Only standard condition ids convert; any other id drops the leaf.
		StandardRestrictionResourcePropertyConditions condition = StandardRestrictionResourcePropertyConditions.find(restrictionValue.getConditionId());
		if (condition == null) {
			return null;
		}
		String property = restrictionValue.getPropertyId().substring(prefix.length());
		Object value = restrictionValue.getValue();
		if (value instanceof RestrictionValue.DynamicValue) {
			RestrictionValue.DynamicValue dynamicValue = (RestrictionValue.DynamicValue) value;
			// A standard handler replaces the dynamic value with a plain value (a period keyword,
			// or the current moment shifted by its DateCorrection), which is then mapped like any
			// other value.
			StandardRestrictionResourcePropertyDynamicValueHandlers standardHandler = StandardRestrictionResourcePropertyDynamicValueHandlers.find(dynamicValue.getHandlerId());
			if (standardHandler != null) {
				value = standardHandler.getValue(dynamicValue.getParameters());
			} else {
				// The first given handler with the same id builds the criterion itself. It gets a
				// property whose id is the full property id and whose resource id is the index
				// class name, the whole DynamicValue, and a null user id.
				for (RestrictionResourcePropertyDynamicValueHandler handler : handlers) {
					if (handler.getId().equals(dynamicValue.getHandlerId())) {
						RestrictionResourceProperty resourceProperty = new RestrictionResourceProperty() {
							@Override
							public String getId() {
								return restrictionValue.getPropertyId();
							}

							@Override
							public String getResourceId() {
								return indexClass.getName();
							}
						};
						return handler.getQuery(resourceProperty, condition, dynamicValue, null);
					}
				}
				// A handler id found neither in the enum nor among the given handlers drops the
				// leaf.
				return null;
			}
		}
		return toCriterion(property, condition, value);
	}

	private static SearchCriterion toCriterion(String property, StandardRestrictionResourcePropertyConditions condition, Object value) {
		// Period conditions ignore the value; for example, TODAY gives eq(property, the TODAY
		// keyword).
		if (condition.getPeriod() != null) {
			return SearchCriterion.eq(property, condition.getPeriod());
		}
		switch (condition) {
			case EQUALS:
				// A collection value means any of its items; for example, [a, b] gives
				// in(property, a, b).
				return value instanceof Collection ? SearchCriterion.in(property, ((Collection<?>) value).toArray()) : SearchCriterion.eq(property, value);
			case NOT_EQUALS:
				return value instanceof Collection ? SearchCriterion.not(SearchCriterion.in(property, ((Collection<?>) value).toArray()))
						: SearchCriterion.ne(property, value);
			case CONTAINS:
				// Each NOT_ variant negates the whole or built by any; for example, notContains
				// [x, y] gives not(or(contains x, contains y)).
				return any(property, SearchCriterion.Operation.CONTAINS, value);
			case NOT_CONTAINS:
				return SearchCriterion.not(any(property, SearchCriterion.Operation.CONTAINS, value));
			case BEGINS:
				return any(property, SearchCriterion.Operation.BEGINS, value);
			case NOT_BEGINS:
				return SearchCriterion.not(any(property, SearchCriterion.Operation.BEGINS, value));
			case ENDS:
				return any(property, SearchCriterion.Operation.ENDS, value);
			case NOT_ENDS:
				return SearchCriterion.not(any(property, SearchCriterion.Operation.ENDS, value));
			// From here to NO, the condition fixes the comparison and the value is not read.
			case EMPTY:
				return SearchCriterion.isEmpty(property);
			case NOT_EMPTY:
				return SearchCriterion.isNotEmpty(property);
			case NULL:
				return SearchCriterion.eq(property, null);
			case NOT_NULL:
				return SearchCriterion.ne(property, null);
			case YES:
				return SearchCriterion.eq(property, Boolean.TRUE);
			case NO:
				return SearchCriterion.eq(property, Boolean.FALSE);
			case GREATER:
				return SearchCriterion.gt(property, value);
			case GREATER_OR_EQUALS:
				return SearchCriterion.ge(property, value);
			case LOWER:
				return SearchCriterion.lt(property, value);
			case LOWER_OR_EQUALS:
				return SearchCriterion.le(property, value);
			case WITHIN:
			case BEYOND:
				// Bounds come from a DateInterval's begin and end or a Pair's first and last; any
				// other value gives two null bounds.
				Object lo = value instanceof DateInterval ? ((DateInterval) value).getBeginDate() : value instanceof Pair ? ((Pair<?>) value).getFirst() : null;
				Object hi = value instanceof DateInterval ? ((DateInterval) value).getEndDate() : value instanceof Pair ? ((Pair<?>) value).getLast() : null;
				return condition == StandardRestrictionResourcePropertyConditions.WITHIN ? SearchCriterion.between(property, lo, hi)
						: SearchCriterion.notbetween(property, lo, hi);
			case NOW:
				// Compares with the moment of conversion, not the moment the query runs.
				return SearchCriterion.eq(property, new Date());
			default:
				// Returns null for any constant without a case here.
				return null;
		}
	}

	/**
	 * The operation with the value, or with any of the values of a collection.
	 */
	private static SearchCriterion any(String property, SearchCriterion.Operation operation, Object value) {
		// A single value, null included, becomes a one-item list, so one value gives the bare
		// criterion and [a, b] gives or(op a, op b).
		Collection<?> values = value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
		List<SearchCriterion> criterions = new ArrayList<>();
		for (Object item : values) {
			criterions.add(new SearchCriterion.SimpleCriterion(property, operation, item));
		}
		return criterions.size() == 1 ? criterions.get(0) : SearchCriterion.or(criterions.toArray(new SearchCriterion[0]));
	}

	private static RestrictionGroup toRestrictionGroup(SearchCriterion criterion, Class<?> indexClass) {
		// A junction becomes an OR or AND group over its converted children, and children with no
		// mapping are left out.
		if (criterion instanceof SearchCriterion.JunctionCriterion) {
			SearchCriterion.JunctionCriterion junction = (SearchCriterion.JunctionCriterion) criterion;
			return group(junction.isDisjunction() ? RestrictionGroupType.OR : RestrictionGroupType.AND,
					toRestrictionGroupsFromQuery(junction.getCriterions(), indexClass, Collections.emptyList()));
		}
		if (criterion instanceof SearchCriterion.NotCriterion) {
			RestrictionGroup child = toRestrictionGroup(((SearchCriterion.NotCriterion) criterion).getCriterion(), indexClass);
			// A negated criterion with no mapping drops the whole NOT. The child list is made
			// mutable, like the lists of the other groups.
			return child == null ? null : group(RestrictionGroupType.NOT, new ArrayList<>(Collections.singletonList(child)));
		}
		if (criterion instanceof SearchCriterion.NotBetweenCriterion || criterion instanceof SearchCriterion.BetweenCriterion) {
			SearchCriterion.BetweenCriterion between = (SearchCriterion.BetweenCriterion) criterion;
			// A Date at either end gives a DateInterval, the form WITHIN and BEYOND read back;
			// other bounds give a Pair.
			Object value = between.getLo() instanceof Date || between.getHi() instanceof Date
					? new DateInterval((Date) between.getLo(), (Date) between.getHi()) : new Pair<>(between.getLo(), between.getHi());
			return simple(indexClass, between.getProperty(), criterion instanceof SearchCriterion.NotBetweenCriterion
					? StandardRestrictionResourcePropertyConditions.BEYOND : StandardRestrictionResourcePropertyConditions.WITHIN, value);
		}
		if (criterion instanceof SearchCriterion.InCriterion) {
			SearchCriterion.InCriterion in = (SearchCriterion.InCriterion) criterion;
			List<Object> values = new ArrayList<>();
			// An in criterion becomes EQUALS with a list, the form the forward direction turns
			// back into in.
			Collections.addAll(values, in.getValues());
			return simple(indexClass, in.getProperty(), StandardRestrictionResourcePropertyConditions.EQUALS, values);
		}
		if (criterion instanceof SearchCriterion.CheckCriterion) {
			SearchCriterion.CheckCriterion check = (SearchCriterion.CheckCriterion) criterion;
			// IS_EMPTY gives EMPTY; any other check gives NOT_EMPTY.
			return simple(indexClass, check.getProperty(), check.getCheck() == SearchCriterion.Check.IS_EMPTY
					? StandardRestrictionResourcePropertyConditions.EMPTY : StandardRestrictionResourcePropertyConditions.NOT_EMPTY, null);
		}
		if (criterion instanceof SearchCriterion.SimpleCriterion) {
			return toRestrictionGroup((SearchCriterion.SimpleCriterion) criterion, indexClass);
		}
		// Any other criterion class has no restriction form.
		return null;
	}

	private static RestrictionGroup toRestrictionGroup(SearchCriterion.SimpleCriterion criterion, Class<?> indexClass) {
		String property = criterion.getProperty();
		Object value = criterion.getValue();
		// A period keyword compared with EQ becomes that period condition with no value; for
		// example, eq(p, TODAY) gives the TODAY condition.
		if (value instanceof PredefinedKeyWords) {
			PredefinedKeyWords period = (PredefinedKeyWords) value;
			if (criterion.getOperation() == SearchCriterion.Operation.EQ) {
				return simple(indexClass, property, StandardRestrictionResourcePropertyConditions.findByPeriod(period), null);
			}
			// With any other operation the keyword becomes a DynamicValue of the same period's
			// handler; for example, gt(p, TODAY) gives GREATER with handler "today".
			RestrictionValue.DynamicValue dynamicValue = new RestrictionValue.DynamicValue();
			dynamicValue.setHandlerId(StandardRestrictionResourcePropertyDynamicValueHandlers.findByPeriod(period).getId());
			value = dynamicValue;
		}
		switch (criterion.getOperation()) {
			case EQ:
				// Mirrors the forward mapping: a null value gives NULL, a Boolean gives YES or NO,
				// and anything else gives EQUALS.
				return value == null ? simple(indexClass, property, StandardRestrictionResourcePropertyConditions.NULL, null)
						: value instanceof Boolean ? simple(indexClass, property, (Boolean) value ? StandardRestrictionResourcePropertyConditions.YES
								: StandardRestrictionResourcePropertyConditions.NO, null)
						: simple(indexClass, property, StandardRestrictionResourcePropertyConditions.EQUALS, value);
			case NE:
				return value == null ? simple(indexClass, property, StandardRestrictionResourcePropertyConditions.NOT_NULL, null)
						: simple(indexClass, property, StandardRestrictionResourcePropertyConditions.NOT_EQUALS, value);
			case GT:
				return simple(indexClass, property, StandardRestrictionResourcePropertyConditions.GREATER, value);
			case GE:
				return simple(indexClass, property, StandardRestrictionResourcePropertyConditions.GREATER_OR_EQUALS, value);
			case LT:
				return simple(indexClass, property, StandardRestrictionResourcePropertyConditions.LOWER, value);
			case LE:
				return simple(indexClass, property, StandardRestrictionResourcePropertyConditions.LOWER_OR_EQUALS, value);
			case CONTAINS:
			// ICONTAINS maps to the same condition as CONTAINS, so converting back yields a
			// CONTAINS criterion.
			case ICONTAINS:
				// The value goes into a one-item mutable list, the collection form that the
				// forward direction passes to any.
				return simple(indexClass, property, StandardRestrictionResourcePropertyConditions.CONTAINS, new ArrayList<>(Collections.singletonList(value)));
			case BEGINS:
				return simple(indexClass, property, StandardRestrictionResourcePropertyConditions.BEGINS, new ArrayList<>(Collections.singletonList(value)));
			case ENDS:
				return simple(indexClass, property, StandardRestrictionResourcePropertyConditions.ENDS, new ArrayList<>(Collections.singletonList(value)));
			default:
				// Operations without a condition here drop the criterion.
				return null;
		}
	}

	private static RestrictionGroup simple(Class<?> indexClass, String property, StandardRestrictionResourcePropertyConditions condition, Object value) {
		RestrictionValue restrictionValue = new RestrictionValue();
		// Prefixes the index class name and a dot, the inverse of the prefix strip in the forward
		// direction.
		restrictionValue.setPropertyId(indexClass.getName() + "." + property);
		restrictionValue.setConditionId(condition.getId());
		restrictionValue.setValue(value);
		RestrictionGroup result = new RestrictionGroup();
		result.setType(RestrictionGroupType.SIMPLE);
		result.setValue(restrictionValue);
		return result;
	}

	private static RestrictionGroup group(RestrictionGroupType type, List<RestrictionGroup> children) {
		RestrictionGroup result = new RestrictionGroup();
		result.setType(type);
		// The children list is stored as given, not copied.
		result.setValue(children);
		return result;
	}
}
