/*
 * Like BaseCriterion, except that its parameter is bound with StringType as the value's text
 * instead of with the property's type.
 */
package com.evtavan.xtrip.server.db.storage.common;

import org.hibernate.Criteria;
import org.hibernate.EntityMode;
import org.hibernate.criterion.CriteriaQuery;
import org.hibernate.engine.TypedValue;
import org.hibernate.type.StringType;

/**
 * Criterion whose parameter is bound as text, whatever the property type.
 */
abstract class StringValueCriterion extends BaseCriterion {

	private static final long serialVersionUID = 5914620270781963371L;

	protected StringValueCriterion(String propertyName, Object value) {
		super(propertyName, value);
	}

	@Override
	public TypedValue[] getTypedValues(Criteria criteria, CriteriaQuery criteriaQuery) {
		Object value = getValue();
		// The value becomes its toString() text, or stays null; an Integer 42 is bound as "42". It
		// is still repeated once per column.
		return repeat(new TypedValue(StringType.INSTANCE, value != null ? value.toString() : null, EntityMode.POJO),
				criteria, criteriaQuery);
	}
}
