/*
 * Supplies criteria for text columns: full-text search with the simple configuration, LIKE prefix
 * matching with or without case folding, and case-insensitive equality. The prefix variants first
 * escape the value with buildPrefixLike. The case-insensitive variants wrap both the column and
 * the parameter in the dialect's lower-case function.
 */
package com.evtavan.xtrip.server.db.storage.common;

import org.hibernate.criterion.Criterion;
import org.hibernate.dialect.Dialect;

public final class ExRestrictions {

	public static Criterion query(String propertyName, Object value) {
		return new QueryCriterion(propertyName, value);
	}

	public static Criterion startsWith(String propertyName, Object value) {
		// The value is cast to String, so a non-String throws ClassCastException, and null throws
		// NullPointerException inside buildPrefixLike.
		return new StartsWithCriterion(propertyName, buildPrefixLike((String) value));
	}

	public static Criterion istartsWith(String propertyName, Object value) {
		return new IStartsWithCriterion(propertyName, buildPrefixLike((String) value));
	}

	public static Criterion ieq(String propertyName, Object value) {
		return new IEqCriterion(propertyName, (String) value);
	}

	/**
	 * Backslash-escapes the LIKE wildcards _ and % so they match literally, then appends % for the
	 * prefix match; 10%_a becomes 10\%\_a%.
	 */
	private static String buildPrefixLike(String like) {
		StringBuilder result = new StringBuilder(like.length() + 5);
		for (char c : like.toCharArray()) {
			switch (c) {
				case '_':
				case '%':
					result.append('\\');
			}
			result.append(c);
		}
		result.append('%');
		return result.toString();
	}

	private static class QueryCriterion extends StringValueCriterion {

		private static final long serialVersionUID = -6235586669355592813L;

		public QueryCriterion(String propertyName, Object value) {
			super(propertyName, value);
		}

		@Override
		protected void toSqlString(StringBuilder fragment, String column, Dialect dialect) {
			// Both sides use the simple configuration, so words are lower-cased but not stemmed.
			fragment.append("to_tsvector('simple', ").append(column).append(")")
					.append("@@")
					.append("to_tsquery('simple', ").append('?').append(")");
		}
	}

	private static class StartsWithCriterion extends StringValueCriterion {

		private static final long serialVersionUID = 2452219999835840033L;

		public StartsWithCriterion(String propertyName, String value) {
			super(propertyName, value);
		}

		@Override
		protected void toSqlString(StringBuilder fragment, String column, Dialect dialect) {
			// The prepared pattern carries its own trailing %, so this plain LIKE does a
			// case-sensitive prefix test.
			fragment.append(column).append(" LIKE ").append('?');
		}
	}

	private static class IStartsWithCriterion extends StringValueCriterion {

		private static final long serialVersionUID = 4646509797182357012L;

		public IStartsWithCriterion(String propertyName, String value) {
			super(propertyName, value);
		}

		@Override
		protected void toSqlString(StringBuilder fragment, String column, Dialect dialect) {
			// Both sides pass through the lower-case function, so the patterns ABC% and abc% match
			// the same rows.
			fragment.append(dialect.getLowercaseFunction()).append("(").append(column).append(")")
					.append(" LIKE ")
					.append(dialect.getLowercaseFunction()).append("(").append('?').append(")");
		}
	}

	private static class IEqCriterion extends StringValueCriterion {

		private static final long serialVersionUID = 1366227267074186612L;

		public IEqCriterion(String propertyName, String value) {
			super(propertyName, value);
		}

		@Override
		protected void toSqlString(StringBuilder fragment, String column, Dialect dialect) {
			// Equality after lower-casing both sides, so Paris and PARIS compare equal.
			fragment.append(dialect.getLowercaseFunction()).append("(").append(column).append(")")
					.append('=')
					.append(dialect.getLowercaseFunction()).append("(").append('?').append(")");
		}
	}
}
