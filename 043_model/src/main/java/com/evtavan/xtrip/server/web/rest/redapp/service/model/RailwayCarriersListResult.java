/*
 * List result whose entities member is a final list of RestRailwayCarrier, filled in place through
 * getEntities.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

public class RailwayCarriersListResult extends EntitiesResult {

	private static final long serialVersionUID = 2969958602080907914L;

	private final ArrayList<RestRailwayCarrier> entities=new ArrayList<RestRailwayCarrier>();

	public List<RestRailwayCarrier> getEntities(){
		return entities;
	}

	public Object getValue(String memberId){
		if ("entities".equals(memberId))
			return entities;
		return super.getValue(memberId);
	}

	/**
	 * No branch for entities, so every name, entities included, goes to EntitiesResult and the
	 * list is never replaced here.
	 */
	public void setValue(String memberId, Object value){
		super.setValue(memberId, value);
	}

}
