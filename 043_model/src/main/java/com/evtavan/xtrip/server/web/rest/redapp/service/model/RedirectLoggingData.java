/*
 * Five string fields, pcc, erp, agencyName, momUrl and pathId, held as a plain entity with typed
 * accessors and matching name-based getValue and setValue branches.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class RedirectLoggingData extends BaseRestEntity {

	private static final long serialVersionUID = 1736933927464360085L;

	private String pcc;
	private String erp;
	private String agencyName;
	private String momUrl;
	private String pathId;

	public String getPcc() {
		return pcc;
	}

	public void setPcc(String value) {
		this.pcc=value;
	}
	public String getErp() {
		return erp;
	}

	public void setErp(String value) {
		this.erp=value;
	}
	public String getAgencyName() {
		return agencyName;
	}

	public void setAgencyName(String value) {
		this.agencyName=value;
	}
	public String getMomUrl() {
		return momUrl;
	}

	public void setMomUrl(String value) {
		this.momUrl=value;
	}
	public String getPathId() {
		return pathId;
	}

	public void setPathId(String value) {
		this.pathId=value;
	}

	/**
	 * Each name is compared in turn and the first match returns; any name outside the five goes to
	 * BaseRestEntity.
	 */
	public Object getValue(String memberId){
		if ("pcc".equals(memberId))
			return pcc;
		if ("erp".equals(memberId))
			return erp;
		if ("agencyName".equals(memberId))
			return agencyName;
		if ("momUrl".equals(memberId))
			return momUrl;
		if ("pathId".equals(memberId))
			return pathId;
		return super.getValue(memberId);
	}

	/**
	 * Every branch casts to String, so a non-String value throws ClassCastException and null
	 * leaves the field null; a new field needs a branch here and in getValue to be reachable by
	 * name.
	 */
	public void setValue(String memberId, Object value){
		if ("pcc".equals(memberId)) {
			pcc=(String)value;
			return;
		}
		if ("erp".equals(memberId)) {
			erp=(String)value;
			return;
		}
		if ("agencyName".equals(memberId)) {
			agencyName=(String)value;
			return;
		}
		if ("momUrl".equals(memberId)) {
			momUrl=(String)value;
			return;
		}
		if ("pathId".equals(memberId)) {
			pathId=(String)value;
			return;
		}
		super.setValue(memberId, value);
	}

}
