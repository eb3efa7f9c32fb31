/*
 * Builds Hibernate criteria over array-typed columns: element overlap, case-insensitive overlap,
 * case-insensitive match of the first or last element, full-text search and prefix search. Each
 * custom criterion emits one SQL fragment with a single bound '?' placeholder. Some use HSQLDB
 * syntax when the dialect is an HSQLDialect and PostgreSQL array syntax otherwise. For PostgreSQL,
 * the case-insensitive variants read the citext flag from the dialect's default properties and
 * either cast to citext or lower-case the elements. The empty and non-empty checks compare against
 * a zero-length String array by plain equality.
 */
package com.evtavan.xtrip.server.db.storage.common;

import com.evtavan.xtrip.common.util.TextUtil;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;
import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.HSQLDialect;

public final class ArrayRestrictions {

	public static Criterion eq(String propertyName, Object value) {
		return Restrictions.eq(propertyName, value);
	}

	private static final String[] EMPTY_STRING_ARRAY = new String[0];
	/**
	 * Dialect property key; a missing or non-true value makes Boolean.parseBoolean return false,
	 * which selects the lower-casing fallback.
	 */
	private static final String CITEXT_PROPERTY = "postgresql.extension.citext";

	public static Criterion empty(String propertyName) {
		return Restrictions.eq(propertyName, EMPTY_STRING_ARRAY);
	}

	public static Criterion nonEmpty(String propertyName) {
		return Restrictions.ne(propertyName, EMPTY_STRING_ARRAY);
	}

	public static Criterion contains(String propertyName, Object value) {
		return new ArrayContainsCriterion(propertyName, value);
	}

	public static Criterion icontains(String propertyName, Object value) {
		return new ArrayIContainsCriterion(propertyName, value);
	}

	public static Criterion ifirst(String propertyName, Object value) {
		return new ArrayIFirstCriterion(propertyName, value);
	}

	public static Criterion ilast(String propertyName, Object value) {
		return new ArrayILastCriterion(propertyName, value);
	}

	public static Criterion query(String propertyName, Object value) {
		return new QueryCriterion(propertyName, value);
	}

	/**
	 * Turns value into a tsquery prefix term. It must be a non-blank String; each of the
	 * characters ' & | \ ( ) and space is backslash-escaped, the result is single-quoted, and :*
	 * is appended. Example: New York becomes 'New\ York':*, which keeps the phrase as one quoted
	 * term.
	 */
	public static Criterion startsWith(String propertyName, Object value) {
		if (value == null) {
			throw new NullPointerException("value must not be null");
		}
		if (!(value instanceof String)) {
			throw new IllegalArgumentException("values other than String not supported");
		}
		String valueStr = (String) value;
		if (TextUtil.isBlank(valueStr)) {
			throw new IllegalArgumentException("blank strings not supported");
		}
		StringBuilder queryStr = new StringBuilder(valueStr.length() + 10);
		queryStr.append('\'');
		for (char c : valueStr.toCharArray()) {
			switch (c) {
			case '\'':
			case '&':
			case '|':
			case '\\':
			case '(':
			case ')':
			case ' ':
				queryStr.append('\\');
			}
			queryStr.append(c);
		}
		queryStr.append('\'');
		queryStr.append(":*");
		return new StartsWithCriterion(propertyName, queryStr.toString());
	}

	private static class ArrayContainsCriterion extends BaseCriterion {

		private static final long serialVersionUID = 4894308955264881202L;

		public ArrayContainsCriterion(String propertyName, Object value) {
			super(propertyName, value);
		}

		@Override
		protected void toSqlString(StringBuilder fragment, String column, Dialect dialect) {
			if (dialect instanceof HSQLDialect) {
				// HSQLDB has no overlap operator, so the column is unnested and checked for any
				// element that is also in the unnested parameter array.
				fragment.append("EXISTS (SELECT * FROM UNNEST(")
						.append(column)
						.append(") AS a(v) WHERE v IN (UNNEST(?)) )");
			} else {
				// PostgreSQL && is true when the two arrays share at least one element.
				fragment.append(column)
						.append("&&")
						.append('?');
			}
		}
	}

	private static class ArrayIContainsCriterion extends BaseCriterion {

		private static final long serialVersionUID = 6320268513580502745L;

		public ArrayIContainsCriterion(String propertyName, Object value) {
			super(propertyName, value);
		}

		@Override
		protected void toSqlString(StringBuilder fragment, String column, Dialect dialect) {
			if (dialect instanceof HSQLDialect) {
				// POSITION_ARRAY returns the 1-based index of the value, or 0 when it is absent,
				// so a positive result means the element is present.
				fragment.append("POSITION_ARRAY(? IN ")
						.append(column)
						.append(") > 0");
			} else {
				boolean hasCIText = Boolean.parseBoolean((String) dialect.getDefaultProperties()
						.get(CITEXT_PROPERTY));
				if (hasCIText) {
					fragment.append(column).append("::citext[]")
							.append("&&")
							.append('?').append("::citext[]");
				} else {
					// Without citext, both sides are lower-cased element by element via unnest and
					// array_agg before the overlap test.
					fragment.append("(SELECT array_agg(lower(value)) FROM unnest(").append(column).append(") value)")
							.append("&&")
							.append("(SELECT array_agg(lower(value)) FROM unnest(?) value)");
				}
			}
		}
	}

	private static class ArrayIFirstCriterion extends StringValueCriterion {

		private static final long serialVersionUID = -1090237608380027518L;

		public ArrayIFirstCriterion(String propertyName, Object value) {
			super(propertyName, value);
		}

		@Override
		protected void toSqlString(StringBuilder fragment, String column, Dialect dialect) {
			if (dialect instanceof HSQLDialect) {
				// A position of 1 means the value is the array's first element.
				fragment.append("POSITION_ARRAY(? IN ")
						.append(column)
						.append(") = 1");
			} else {
				boolean hasCIText = Boolean.parseBoolean((String) dialect.getDefaultProperties()
						.get(CITEXT_PROPERTY));
				if (hasCIText) {
					// PostgreSQL arrays are 1-based, so [1] selects the first element.
					fragment.append(column)
							.append("[1]").append("::citext").append('=').append('?').append("::citext");
				} else {
					fragment.append(dialect.getLowercaseFunction())
							.append('(').append(column).append("[1]").append(')')
							.append('=').append('(').append('?').append(')');
				}
			}

		}
	}

	private static class ArrayILastCriterion extends StringValueCriterion {

		private static final long serialVersionUID = -144989393775820684L;

		public ArrayILastCriterion(String propertyName, Object value) {
			super(propertyName, value);
		}

		@Override
		protected void toSqlString(StringBuilder fragment, String column, Dialect dialect) {
			if (dialect instanceof HSQLDialect) {
				// The value must sit at the last position, which equals the array's CARDINALITY.
				fragment.append("POSITION_ARRAY(? IN ")
						.append(column)
						.append(") = CARDINALITY(")
						.append(column)
						.append(")");
			} else {
				boolean hasCIText = Boolean.parseBoolean((String) dialect.getDefaultProperties()
						.get(CITEXT_PROPERTY));
				if (hasCIText) {
					// array_length(column,1) is the length of the first dimension, so it indexes
					// the last element; for {a,b,c} it yields 3 and picks c.
					fragment.append(column).append("[array_length(").append(column).append(",1)]").append("::citext")
							.append('=').append('?').append("::citext");
				} else {
					fragment.append(dialect.getLowercaseFunction()).append('(')
							.append(column).append("[array_length(").append(column).append(",1)]")
							.append(')')
							.append('=').append('(').append('?').append(')');
				}
			}
		}
	}

	private static class QueryCriterion extends StringValueCriterion {

		private static final long serialVersionUID = 8758676182362667777L;

		public QueryCriterion(String propertyName, Object value) {
			super(propertyName, value);
		}

		@Override
		protected void toSqlString(StringBuilder fragment, String column, Dialect dialect) {
			// The array is turned into a tsvector, cast to text and re-parsed with the simple
			// configuration, then matched against the bound tsquery text.
			fragment.append("to_tsvector('simple', cast(array_to_tsvector(").append(column).append(") as text))")
					.append("@@")
					.append("to_tsquery(").append('?').append(")");
		}
	}

	private static class StartsWithCriterion extends StringValueCriterion {

		private static final long serialVersionUID = 5481322503649801161L;

		public StartsWithCriterion(String propertyName, String value) {
			super(propertyName, value);
		}

		@Override
		protected void toSqlString(StringBuilder fragment, String column, Dialect dialect) {
			// Expects a value already shaped by startsWith; the cast parses it as a tsquery, and
			// array_to_tsvector makes each element one lexeme.
			fragment.append("array_to_tsvector(")
					.append(column)
					.append(")")
					.append("@@")
					.append("cast(")
					.append('?')
					.append(" as tsquery)");
		}
	}
}
