/*
 * A tree of search conditions built through the static factories. Leaves compare a property with a
 * value or a range, match a value list, or check whether the property is filled. NotCriterion and
 * JunctionCriterion nest other criteria. Each class defines equals and hashCode from its fields,
 * so structurally equal trees compare equal, which JunctionCriterion relies on when it compares
 * its child lists. For example, or(eq("a", 1), isEmpty("b")) prints OR[a EQ 1, b IS_EMPTY].
 */
package com.evtavan.xtrip.common.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Критерий поиска по свойствам индекса
 */
public abstract class SearchCriterion implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Операция сравнения значения свойства
	 */
	public enum Operation {
		EQ,
		NE,
		GT,
		GE,
		LT,
		LE,
		LIKE,
		ILIKE,
		IEQ,
		QUERY,
		STARTS_WITH,
		ISTARTS_WITH,
		/** элемент коллекции равен значению */
		CONTAINS,
		ICONTAINS,
		/** первый элемент коллекции */
		BEGINS,
		/** последний элемент коллекции */
		ENDS,
		/** коллекция состоит из единственного элемента */
		CONTAINS_ONLY
	}

	/**
	 * Проверка заполненности свойства
	 */
	public enum Check {
		IS_EMPTY,
		NOT_EMPTY
	}

	/**
	 * Сравнение свойства со значением
	 */
	public static class SimpleCriterion extends SearchCriterion {

		private static final long serialVersionUID = 1L;

		private final String property;

		private final Operation operation;

		private final Object value;

		/**
		 * Nothing is checked here: any operation may be paired with any value, including null.
		 */
		public SimpleCriterion(String property, Operation operation, Object value) {
			this.property = property;
			this.operation = operation;
			this.value = value;
		}

		public String getProperty() {
			return property;
		}

		public Operation getOperation() {
			return operation;
		}

		public Object getValue() {
			return value;
		}

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof SimpleCriterion)) {
				return false;
			}
			SimpleCriterion other = (SimpleCriterion) obj;
			return Objects.equals(property, other.property) && operation == other.operation
					&& Objects.equals(value, other.value);
		}

		@Override
		public int hashCode() {
			return Objects.hash(property, operation, value);
		}

		@Override
		public String toString() {
			// Prints e.g. price GE 100; a null value prints as null.
			return property + " " + operation + " " + value;
		}
	}

	/**
	 * Значение свойства в интервале [lo, hi]
	 */
	public static class BetweenCriterion extends SearchCriterion {

		private static final long serialVersionUID = 1L;

		private final String property;

		private final Object lo;

		private final Object hi;

		/**
		 * Neither lo <= hi nor non-null bounds are checked.
		 */
		public BetweenCriterion(String property, Object lo, Object hi) {
			this.property = property;
			this.lo = lo;
			this.hi = hi;
		}

		public String getProperty() {
			return property;
		}

		public Object getLo() {
			return lo;
		}

		public Object getHi() {
			return hi;
		}

		@Override
		public boolean equals(Object obj) {
			// An exact class comparison keeps a BetweenCriterion from equalling a
			// NotBetweenCriterion with the same bounds, since they are opposite conditions.
			// hashCode mixes in the class for the same reason.
			if (obj == null || obj.getClass() != getClass()) {
				return false;
			}
			BetweenCriterion other = (BetweenCriterion) obj;
			return Objects.equals(property, other.property) && Objects.equals(lo, other.lo)
					&& Objects.equals(hi, other.hi);
		}

		@Override
		public int hashCode() {
			return Objects.hash(getClass(), property, lo, hi);
		}

		@Override
		public String toString() {
			return property + " BETWEEN " + lo + " AND " + hi;
		}
	}

	/**
	 * Значение свойства вне интервала [lo, hi]
	 */
	public static class NotBetweenCriterion extends BetweenCriterion {

		private static final long serialVersionUID = 1L;

		/**
		 * Reuses the parent's fields, equals and hashCode; only the printed form differs.
		 */
		public NotBetweenCriterion(String property, Object lo, Object hi) {
			super(property, lo, hi);
		}

		@Override
		public String toString() {
			// Prints e.g. NOT price BETWEEN 1 AND 5.
			return "NOT " + super.toString();
		}
	}

	/**
	 * Проверка заполненности
	 */
	public static class CheckCriterion extends SearchCriterion {

		private static final long serialVersionUID = 1L;

		private final String property;

		private final Check check;

		public CheckCriterion(String property, Check check) {
			this.property = property;
			this.check = check;
		}

		public String getProperty() {
			return property;
		}

		public Check getCheck() {
			return check;
		}

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof CheckCriterion)) {
				return false;
			}
			CheckCriterion other = (CheckCriterion) obj;
			return Objects.equals(property, other.property) && check == other.check;
		}

		@Override
		public int hashCode() {
			return Objects.hash(property, check);
		}

		@Override
		public String toString() {
			// Prints e.g. name IS_EMPTY.
			return property + " " + check;
		}
	}

	/**
	 * Значение свойства совпадает с одним из перечисленных
	 */
	public static class InCriterion extends SearchCriterion {

		private static final long serialVersionUID = 1L;

		private final String property;

		private final Object[] values;

		/**
		 * The array is stored without copying, so later changes to the caller's array also change
		 * this criterion and its hash.
		 */
		public InCriterion(String property, Object[] values) {
			this.property = property;
			this.values = values;
		}

		public String getProperty() {
			return property;
		}

		public Object[] getValues() {
			return values;
		}

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof InCriterion)) {
				return false;
			}
			InCriterion other = (InCriterion) obj;
			// Arrays.equals compares element by element, so two criteria with the same values in
			// the same order are equal even when the arrays are different objects. A different
			// order makes them unequal.
			return Objects.equals(property, other.property) && Arrays.equals(values, other.values);
		}

		@Override
		public int hashCode() {
			// Combines Objects.hash(property), which is 31 plus the property's hash, with the
			// array content hash. This keeps it consistent with the element-wise equals.
			return Objects.hash(property) * 31 + Arrays.hashCode(values);
		}

		@Override
		public String toString() {
			return property + " IN " + Arrays.toString(values);
		}
	}

	/**
	 * Отрицание критерия
	 */
	public static class NotCriterion extends SearchCriterion {

		private static final long serialVersionUID = 1L;

		private final SearchCriterion criterion;

		public NotCriterion(SearchCriterion criterion) {
			this.criterion = criterion;
		}

		public SearchCriterion getCriterion() {
			return criterion;
		}

		@Override
		public boolean equals(Object obj) {
			// Equality delegates to the wrapped criterion, so two separately built not(eq("a", 1))
			// are equal.
			return obj instanceof NotCriterion && Objects.equals(criterion, ((NotCriterion) obj).criterion);
		}

		@Override
		public int hashCode() {
			// Adding 1 shifts the hash away from the wrapped criterion's own hash. A null
			// criterion hashes to 1.
			return Objects.hashCode(criterion) + 1;
		}

		@Override
		public String toString() {
			return "NOT (" + criterion + ")";
		}
	}

	/**
	 * Объединение критериев по И (конъюнкция) или по ИЛИ (дизъюнкция)
	 */
	public static class JunctionCriterion extends SearchCriterion {

		private static final long serialVersionUID = 1L;

		private final boolean disjunction;

		private final List<SearchCriterion> criterions = new ArrayList<>();

		/**
		 * The children are copied into this object's own list, so later changes to the varargs
		 * array do not affect it. Called with no arguments, the junction is empty.
		 */
		public JunctionCriterion(boolean disjunction, SearchCriterion... criterions) {
			this.disjunction = disjunction;
			this.criterions.addAll(Arrays.asList(criterions));
		}

		public boolean isDisjunction() {
			return disjunction;
		}

		public List<SearchCriterion> getCriterions() {
			return criterions;
		}

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof JunctionCriterion)) {
				return false;
			}
			JunctionCriterion other = (JunctionCriterion) obj;
			// List equality depends on order, so and(a, b) does not equal and(b, a), even though
			// both mean the same thing.
			return disjunction == other.disjunction && criterions.equals(other.criterions);
		}

		@Override
		public int hashCode() {
			// Adding 1 for a disjunction keeps and(x) and or(x) from sharing a hash.
			return criterions.hashCode() + (disjunction ? 1 : 0);
		}

		@Override
		public String toString() {
			// Prints e.g. AND[a EQ 1, b IS_EMPTY] using the list's own toString.
			return (disjunction ? "OR" : "AND") + criterions;
		}
	}

	/**
	 * Each factory returns a new instance typed as the base class. For example, eq("status", "OK")
	 * is a SimpleCriterion that prints status EQ OK.
	 */
	public static SearchCriterion eq(String property, Object value) {
		return new SimpleCriterion(property, Operation.EQ, value);
	}

	public static SearchCriterion ne(String property, Object value) {
		return new SimpleCriterion(property, Operation.NE, value);
	}

	public static SearchCriterion gt(String property, Object value) {
		return new SimpleCriterion(property, Operation.GT, value);
	}

	public static SearchCriterion ge(String property, Object value) {
		return new SimpleCriterion(property, Operation.GE, value);
	}

	public static SearchCriterion lt(String property, Object value) {
		return new SimpleCriterion(property, Operation.LT, value);
	}

	public static SearchCriterion le(String property, Object value) {
		return new SimpleCriterion(property, Operation.LE, value);
	}

	public static SearchCriterion like(String property, Object value) {
		return new SimpleCriterion(property, Operation.LIKE, value);
	}

	public static SearchCriterion ilike(String property, Object value) {
		return new SimpleCriterion(property, Operation.ILIKE, value);
	}

	public static SearchCriterion ieq(String property, Object value) {
		return new SimpleCriterion(property, Operation.IEQ, value);
	}

	public static SearchCriterion query(String property, Object value) {
		return new SimpleCriterion(property, Operation.QUERY, value);
	}

	public static SearchCriterion startsWith(String property, Object value) {
		return new SimpleCriterion(property, Operation.STARTS_WITH, value);
	}

	public static SearchCriterion istartsWith(String property, Object value) {
		return new SimpleCriterion(property, Operation.ISTARTS_WITH, value);
	}

	public static SearchCriterion contains(String property, Object value) {
		return new SimpleCriterion(property, Operation.CONTAINS, value);
	}

	public static SearchCriterion icontains(String property, Object value) {
		return new SimpleCriterion(property, Operation.ICONTAINS, value);
	}

	public static SearchCriterion begins(String property, Object value) {
		return new SimpleCriterion(property, Operation.BEGINS, value);
	}

	public static SearchCriterion ends(String property, Object value) {
		return new SimpleCriterion(property, Operation.ENDS, value);
	}

	public static SearchCriterion containsOnly(String property, Object value) {
		return new SimpleCriterion(property, Operation.CONTAINS_ONLY, value);
	}

	public static SearchCriterion between(String property, Object lo, Object hi) {
		return new BetweenCriterion(property, lo, hi);
	}

	public static SearchCriterion notbetween(String property, Object lo, Object hi) {
		return new NotBetweenCriterion(property, lo, hi);
	}

	/**
	 * in("code", "A", "B") stores a fresh two-element array. Passing an existing Object[] stores
	 * that same array, which stays shared with the caller.
	 */
	public static SearchCriterion in(String property, Object... values) {
		return new InCriterion(property, values);
	}

	public static SearchCriterion isEmpty(String property) {
		return new CheckCriterion(property, Check.IS_EMPTY);
	}

	public static SearchCriterion isNotEmpty(String property) {
		return new CheckCriterion(property, Check.NOT_EMPTY);
	}

	/**
	 * Negations are not simplified: not(not(x)) stays two nested NotCriterion.
	 */
	public static SearchCriterion not(SearchCriterion criterion) {
		return new NotCriterion(criterion);
	}

	/**
	 * Called with no arguments, and() and or() build empty junctions.
	 */
	public static SearchCriterion and(SearchCriterion... criterions) {
		return new JunctionCriterion(false, criterions);
	}

	public static SearchCriterion or(SearchCriterion... criterions) {
		return new JunctionCriterion(true, criterions);
	}
}
