/*
 * Describes the result columns of a projection query. Each projection carries an alias under which
 * its value is returned, and is either a row count or an operation applied to one property. The
 * static factories build the instances, e.g. sum("price", "total") yields a SimpleProjection whose
 * toString reads SUM(price) as total.
 */
package com.evtavan.xtrip.common.search;

import java.io.Serializable;

/**
 * Проекция запроса; результат доступен по псевдониму
 */
public abstract class Projection implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum Operation {
		AVG,
		COUNT,
		MAX,
		MIN,
		SUM,
		PROPERTY,
		GROUP
	}

	private final String alias;

	protected Projection(String alias) {
		this.alias = alias;
	}

	public String getAlias() {
		return alias;
	}

	/**
	 * Количество строк
	 */
	public static class RowCountProjection extends Projection {

		private static final long serialVersionUID = 1L;

		/**
		 * Counts rows rather than values of a property, so it has no property field, and it prints
		 * as rowCount() as alias.
		 */
		public RowCountProjection(String alias) {
			super(alias);
		}

		@Override
		public String toString() {
			return "rowCount() as " + getAlias();
		}
	}

	/**
	 * Операция над одним свойством
	 */
	public static class SimpleProjection extends Projection {

		private static final long serialVersionUID = 1L;

		private final String property;

		private final Operation operation;

		public SimpleProjection(String property, Operation operation, String alias) {
			super(alias);
			this.property = property;
			this.operation = operation;
		}

		public String getProperty() {
			return property;
		}

		public Operation getOperation() {
			return operation;
		}

		@Override
		public String toString() {
			// Uses the enum constant name, e.g. max("date", "last") prints MAX(date) as last.
			return operation + "(" + property + ") as " + getAlias();
		}
	}

	/**
	 * The factories return the base type, so callers must cast the result to reach getProperty or
	 * getOperation.
	 */
	public static Projection rowCount(String alias) {
		return new RowCountProjection(alias);
	}

	public static Projection avg(String property, String alias) {
		return new SimpleProjection(property, Operation.AVG, alias);
	}

	public static Projection count(String property, String alias) {
		return new SimpleProjection(property, Operation.COUNT, alias);
	}

	public static Projection max(String property, String alias) {
		return new SimpleProjection(property, Operation.MAX, alias);
	}

	public static Projection min(String property, String alias) {
		return new SimpleProjection(property, Operation.MIN, alias);
	}

	public static Projection sum(String property, String alias) {
		return new SimpleProjection(property, Operation.SUM, alias);
	}

	public static Projection property(String property, String alias) {
		return new SimpleProjection(property, Operation.PROPERTY, alias);
	}

	public static Projection group(String property, String alias) {
		return new SimpleProjection(property, Operation.GROUP, alias);
	}
}
