/*
 * Holds a list of allowed PCC strings, the only member this class adds to BaseRestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class PassiveSegmentSettings extends BaseRestEntity {

	private static final long serialVersionUID = 3172887088669142270L;

	private final ArrayList<String> allowedPccList=new ArrayList<String>();

	public List<String> getAllowedPccList(){
		return allowedPccList;
	}

	public Object getValue(String memberId){
		if ("allowedPccList".equals(memberId))
			return allowedPccList;
		return super.getValue(memberId);
	}

	/**
	 * allowedPccList is final and has no branch here, so it changes only by mutating the returned
	 * list; every name goes to BaseRestEntity.
	 */
	public void setValue(String memberId, Object value){
		super.setValue(memberId, value);
	}

}
