/*
 * Carries cancellation details: an info text, start and end date strings and a penalty price.
 * getValue and setValue give name-keyed access to the same four fields and pass other names to
 * BaseRestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class RestCancellationData extends BaseRestEntity {
	private static final long serialVersionUID=5464376136273034923L;
	private String info;
	/**
	 * The dates are plain strings; nothing here parses them or checks that startDate comes before
	 * endDate.
	 */
	private String startDate;
	private String endDate;
	private RestPrice penalty;
	public String getInfo() {
		return info;
	}
	public void setInfo(String value) {
		this.info = value;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String value) {
		this.startDate = value;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String value) {
		this.endDate = value;
	}
	public RestPrice getPenalty() {
		return penalty;
	}
	public void setPenalty(RestPrice value) {
		this.penalty = value;
	}

	@Override
	public Object getValue(String memberId){
		if("info".equals(memberId))
			return info;
		if("startDate".equals(memberId))
			return startDate;
		if("endDate".equals(memberId))
			return endDate;
		if("penalty".equals(memberId))
			return penalty;
		return super.getValue(memberId);
	}

	/**
	 * A value whose type does not match the field's cast, such as a String for "penalty", throws
	 * ClassCastException and leaves the field unchanged.
	 */
	@Override
	public void setValue(String memberId, Object value){
		if("info".equals(memberId)){
			this.info =(String) value;
			return;
		}
		if("startDate".equals(memberId)){
			this.startDate =(String) value;
			return;
		}
		if("endDate".equals(memberId)){
			this.endDate =(String) value;
			return;
		}
		if("penalty".equals(memberId)){
			this.penalty =(RestPrice) value;
			return;
		}
		super.setValue(memberId,value);
	}
}
