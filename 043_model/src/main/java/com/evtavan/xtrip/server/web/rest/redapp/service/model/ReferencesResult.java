/*
 * Result holding a list of RestReference entries in a final ArrayList that is filled through
 * getReferences.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class ReferencesResult extends BaseRestEntity {

	private static final long serialVersionUID = 5054705546269726162L;

	private final ArrayList<RestReference> references=new ArrayList<RestReference>();

	public List<RestReference> getReferences(){
		return references;
	}

	public Object getValue(String memberId){
		if ("references".equals(memberId))
			return references;
		return super.getValue(memberId);
	}

	/**
	 * Every name goes to BaseRestEntity, since references is never reassigned here.
	 */
	public void setValue(String memberId, Object value){
		super.setValue(memberId, value);
	}

}
