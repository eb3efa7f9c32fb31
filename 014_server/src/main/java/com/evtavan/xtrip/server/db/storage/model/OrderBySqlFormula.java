package com.evtavan.xtrip.server.db.storage.model;

import org.hibernate.Criteria;
import org.hibernate.criterion.CriteriaQuery;
import org.hibernate.criterion.Order;
import org.hibernate.util.StringHelper;

/**
 * Criteria order given by a raw SQL expression, direction included, such as
 * "lower({alias}.name) ASC"; {alias} is replaced by the root alias.
 */
public class OrderBySqlFormula extends Order {

	private final String sqlFormula;

	protected OrderBySqlFormula(String sqlFormula, boolean ascending) {
		// Because toSqlString is overridden, ascending is never rendered; the direction must be
		// written in the formula.
		super(sqlFormula, ascending);
		this.sqlFormula = sqlFormula;
	}

	public static Order sqlFormula(String sqlFormula, boolean ascending) {
		return new OrderBySqlFormula(sqlFormula, ascending);
	}

	@Override
	public String toSqlString(Criteria criteria, CriteriaQuery criteriaQuery) {
		// Every {alias} is replaced; the rest goes into the SQL as written.
		return StringHelper.replace(sqlFormula, "{alias}", criteriaQuery.getSQLAlias(criteria));
	}

	@Override
	public String toString() {
		return sqlFormula;
	}
}
