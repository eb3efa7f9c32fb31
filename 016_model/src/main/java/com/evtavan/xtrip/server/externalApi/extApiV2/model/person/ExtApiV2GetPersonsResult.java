/*
 * Response body listing ExtApiV2PersonReference entries, reachable through getPersons or
 * getValue("persons").
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.person;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class ExtApiV2GetPersonsResult extends BaseRestEntity {
	
	private static final long serialVersionUID = -1143045411968548711L;
	
	/**
	 * Final and never null. setValue has no "persons" branch, so the list is filled in place and
	 * never replaced.
	 */
	private final ArrayList<ExtApiV2PersonReference> persons = new ArrayList<ExtApiV2PersonReference>();

	public List<ExtApiV2PersonReference> getPersons() { return persons; }

	@Override
	public Object getValue(String memberId) {
		if ("persons".equals(memberId))
			return persons;
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value) {
		super.setValue(memberId, value);
	}

}
