/*
 * Builds PostgreSQL tsquery strings. buildTextQueryTerm quotes and escapes one term, and
 * QueryBuilder chains such terms or nested builders with & and |, wrapping nested builders in
 * parentheses. Example: queryBuilder("a b", true).or("c", false) yields 'a\ b':*|'c'.
 */
package com.evtavan.xtrip.server.db.storage.common;

import com.evtavan.xtrip.common.util.TextUtil;

public class FullTextQueryHelper {

	public static class QueryBuilder {

		private final StringBuilder query;

		private QueryBuilder(String term, boolean searchForPrefix) {
			// Terms pass through ensureValid, which throws NullPointerException when
			// TextUtil.isBlank reports the built term blank.
			query = new StringBuilder(ensureValid(buildTextQueryTerm(term, searchForPrefix)));
		}

		public QueryBuilder and(String term, boolean searchForPrefix) {
			query.append('&').append(ensureValid(buildTextQueryTerm(term, searchForPrefix)));
			return this;
		}

		public QueryBuilder and(QueryBuilder nested) {
			// Nested builders are parenthesized so that their own & and | bind before the outer
			// operator.
			query.append('&').append('(').append(ensureValid(nested).query).append(')');
			return this;
		}

		public QueryBuilder or(String term, boolean searchForPrefix) {
			query.append('|').append(ensureValid(buildTextQueryTerm(term, searchForPrefix)));
			return this;
		}

		public QueryBuilder or(QueryBuilder nested) {
			query.append('|').append('(').append(ensureValid(nested).query).append(')');
			return this;
		}

		private static String ensureValid(String term) {
			if (TextUtil.isBlank(term)) {
				throw new NullPointerException("Term must not be empty");
			}
			return term;
		}

		private static QueryBuilder ensureValid(QueryBuilder qb) {
			if (qb.query.length() == 0) {
				throw new NullPointerException("Nested query  builder must not be empty");
			}
			return qb;
		}

		@Override
		public String toString() {
			return query.toString();
		}
	}

	public static QueryBuilder queryBuilder(String term, boolean searchForPrefix) {
		return new QueryBuilder(term, searchForPrefix);
	}

	/**
	 * Returns null for null text; otherwise escapes ' & | \ ( ) and space with a backslash,
	 * single-quotes the result, and appends :* for a prefix search.
	 */
	public static String buildTextQueryTerm(String text, boolean isPrefixSearch) {
		if (text == null) {
			return null;
		}
		StringBuilder result = new StringBuilder(text.length() + 10);
		result.append('\'');
		for (char c : text.toCharArray()) {
			switch (c) {
				case '\'':
				case '&':
				case '|':
				case '\\':
				case '(':
				case ')':
				case ' ':
					result.append('\\');
			}
			result.append(c);
		}
		result.append('\'');
		if (isPrefixSearch) {
			result.append(":*");
		}
		return result.toString();
	}
}
