/*
 * A storage query that also lists the projections to compute. The list is filled through the
 * getter and printed together with the inherited criteria.
 */
package com.evtavan.xtrip.common.search;

import java.util.ArrayList;
import java.util.List;

/**
 * Запрос на вычисление проекций (агрегатов, группировок, отдельных свойств)
 */
public class ProjectionQuery extends StorageQuery {

	private static final long serialVersionUID = 1L;

	private final List<Projection> projections = new ArrayList<>();

	public List<Projection> getProjections() {
		return projections;
	}

	@Override
	public String toString() {
		return "ProjectionQuery [criteria=" + getCriteria() + ", projections=" + projections + "]";
	}
}
