/*
 * List result holding RestRailwayStation entries in a final list that callers fill by adding to
 * what getEntities returns.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

public class RailwayStationListResult extends EntitiesResult {

	private static final long serialVersionUID = -8542733795943517105L;

	private final ArrayList<RestRailwayStation> entities=new ArrayList<RestRailwayStation>();

	public List<RestRailwayStation> getEntities(){
		return entities;
	}

	public Object getValue(String memberId){
		if ("entities".equals(memberId))
			return entities;
		return super.getValue(memberId);
	}

	/**
	 * Every name, entities included, is passed to EntitiesResult, since the list is only ever
	 * mutated, not reassigned.
	 */
	public void setValue(String memberId, Object value){
		super.setValue(memberId, value);
	}

}
