/*
 * Base of Hibernate criteria that test one property column by column. toSqlString gets the
 * property's columns, asks the subclass for a fragment per column and joins the fragments with "
 * and ". getTypedValues returns the same typed value once per column through repeat, so the number
 * of bound values equals the number of columns. The rule holds only if each fragment from the
 * abstract toSqlString holds exactly one parameter.
 */
package com.evtavan.xtrip.server.db.storage.common;

import java.util.Arrays;

import org.hibernate.Criteria;
import org.hibernate.criterion.CriteriaQuery;
import org.hibernate.criterion.Criterion;
import org.hibernate.dialect.Dialect;
import org.hibernate.engine.TypedValue;

/**
 * Criterion on one property whose SQL is written per column by subclasses, each column fragment
 * holding one parameter; the value is bound with the property's own type.
 */
abstract class BaseCriterion implements Criterion {

	private static final long serialVersionUID = -3512826391402183766L;

	private final String propertyName;
	private final Object value;

	protected BaseCriterion(String propertyName, Object value) {
		this.propertyName = propertyName;
		this.value = value;
	}

	protected Object getValue() {
		return value;
	}

	@Override
	public String toSqlString(Criteria criteria, CriteriaQuery criteriaQuery) {
		// Column lookup through the projection-aware call, so the property name also resolves when
		// it names a projected alias.
		String[] columns = criteriaQuery.getColumnsUsingProjection(criteria, propertyName);
		Dialect dialect = criteriaQuery.getFactory().getDialect();
		StringBuilder fragment = new StringBuilder();
		// For a property mapped to columns a and b the result is "<fragment for a> and <fragment
		// for b>"; for one column, no " and " is added.
		for (int i = 0; i < columns.length; i++) {
			if (i > 0) {
				fragment.append(" and ");
			}
			toSqlString(fragment, columns[i], dialect);
		}
		return fragment.toString();
	}

	@Override
	public TypedValue[] getTypedValues(Criteria criteria, CriteriaQuery criteriaQuery) {
		// getTypedValue binds the value with the property's mapped Hibernate type.
		return repeat(criteriaQuery.getTypedValue(criteria, propertyName, value), criteria, criteriaQuery);
	}

	TypedValue[] repeat(TypedValue typedValue, Criteria criteria, CriteriaQuery criteriaQuery) {
		// Sized by the same column lookup as toSqlString, so a two-column property yields two
		// copies of the value, one for each parameter.
		TypedValue[] result = new TypedValue[criteriaQuery.getColumnsUsingProjection(criteria, propertyName).length];
		Arrays.fill(result, typedValue);
		return result;
	}

	protected abstract void toSqlString(StringBuilder fragment, String column, Dialect dialect);

	@Override
	public String toString() {
		// Gives the property, the subclass's simple name and the value, separated by spaces.
		return propertyName + " " + getClass().getSimpleName() + " " + value;
	}
}
