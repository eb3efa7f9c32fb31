/*
 * Holds the number, equivalent fare and tax list of an exchanged air ticket. These can be read and
 * written through typed accessors or through the name-keyed getValue/setValue pair from
 * BaseRestEntity. Names not matched here are passed to the superclass.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class RestAirExchangedTicket extends BaseRestEntity {
	private static final long serialVersionUID=-2675587847975094883L;
	private String number;
	private RestPrice equivalentFare;
	public String getNumber() {
		return number;
	}
	public void setNumber(String value) {
		this.number = value;
	}
	public RestPrice getEquivalentFare() {
		return equivalentFare;
	}
	public void setEquivalentFare(RestPrice value) {
		this.equivalentFare = value;
	}

	/**
	 * Final and created empty, so getTaxes and getValue("taxes") hand out the same live list.
	 * Callers add taxes to it rather than replace it, and setValue has no branch for this name.
	 */
	private final ArrayList<RestTax> taxes=new ArrayList<>();

	public List<RestTax> getTaxes() {
		return taxes;
	}

	@Override
	public Object getValue(String memberId){
		if("number".equals(memberId))
			return number;
		if("equivalentFare".equals(memberId))
			return equivalentFare;
		if("taxes".equals(memberId))
			return taxes;
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value){
		if("number".equals(memberId)){
			this.number =(String) value;
			return;
		}
		if("equivalentFare".equals(memberId)){
			this.equivalentFare =(RestPrice) value;
			return;
		}
		super.setValue(memberId,value);
	}
}
