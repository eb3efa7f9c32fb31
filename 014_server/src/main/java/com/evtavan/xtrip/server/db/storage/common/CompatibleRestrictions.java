/*
 * Provides PostgreSQL-only criteria, each with one bound parameter. The ilike criterion flattens a
 * real array into '|'-joined text. The query criterion reads a text column whose elements are
 * already joined by '|'.
 */
package com.evtavan.xtrip.server.db.storage.common;

import org.hibernate.criterion.Criterion;
import org.hibernate.dialect.Dialect;

public class CompatibleRestrictions {

	public static Criterion ilike(String propertyName, Object value) {
		return new ArrayILikeCriterion(propertyName, value);
	}

	public static Criterion query(String propertyName, Object value) {
		return new QueryCriterion(propertyName, value);
	}

	private static class ArrayILikeCriterion extends StringValueCriterion {

		private static final long serialVersionUID = -8207235539766339027L;

		public ArrayILikeCriterion(String propertyName, Object value) {
			super(propertyName, value);
		}

		@Override
		protected void toSqlString(StringBuilder fragment, String column, Dialect dialect) {
			// Elements are joined with '|' and framed by '|', so {a,b} becomes |a|b| and a pattern
			// such as %|a|% matches a whole element regardless of case.
			fragment.append("('|' || array_to_string(").append(column).append(", '|') || '|')")
					.append(" ilike ")
					.append('?');
		}
	}

	private static class QueryCriterion extends StringValueCriterion {

		private static final long serialVersionUID = -1955590741904236361L;

		public QueryCriterion(String propertyName, Object value) {
			super(propertyName, value);
		}

		@Override
		protected void toSqlString(StringBuilder fragment, String column, Dialect dialect) {
			final String delimiter = "|";
			final String delimiterRegExp = "\\\\|";
			// The regex strips an optional leading and trailing '|', the rest is split on '|' and
			// turned into a tsvector; |a|b| becomes {a,b}.
			fragment.append("array_to_tsvector(")
					.append("string_to_array(")
					.append("substring(")
					.append(column)
					.append(",E'^")
					.append(delimiterRegExp)
					.append('?')
					.append("(.*?)")
					.append(delimiterRegExp)
					.append('?')
					.append("$'")
					.append(")")
					.append(", '").append(delimiter).append("')")
					.append(")")
					.append("@@")
					.append("to_tsquery(")
					.append('?')
					.append(")");
		}
	}
}
