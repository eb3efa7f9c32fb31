/*
 * Describes one organization: its identifiers and names, legal form, a reference to its holding,
 * profile data, the inn, kpp, bin and VAT series values, and lists of type strings and contracts.
 * Scalar members have typed getters and setters and can also be read or written by name through
 * getValue and setValue. The two lists are final and exposed only as the live instances. Callers
 * therefore add types and ExtApiV2ContractInfo entries through getTypes and getContracts rather
 * than by assignment.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.organization;

import com.evtavan.xtrip.common.rest.BaseRestEntity;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2EntityReference;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2SabreProfilesData;

public class ExtApiV2OrganizationInfo extends BaseRestEntity {

	private static final long serialVersionUID = -6696822475298374803L;

	public ExtApiV2OrganizationInfo() {
		super();
	}

	private java.lang.String uid;

	public java.lang.String getUid(){
		return uid;
	}

	public void setUid(java.lang.String value) {
		this.uid = value;
	}

	private java.lang.String organizationCode;

	public java.lang.String getOrganizationCode(){
		return organizationCode;
	}

	public void setOrganizationCode(java.lang.String value) {
		this.organizationCode = value;
	}

	private java.lang.String shortName;

	public java.lang.String getShortName(){
		return shortName;
	}

	public void setShortName(java.lang.String value) {
		this.shortName = value;
	}

	private java.lang.String fullName;

	public java.lang.String getFullName(){
		return fullName;
	}

	public void setFullName(java.lang.String value) {
		this.fullName = value;
	}

	/**
	 * Held by reference: the getter returns and the setter stores the same object, so changes made
	 * to it through either side show up in this entity.
	 */
	private ExtApiV2SabreProfilesData sabreProfilesData;

	public ExtApiV2SabreProfilesData getSabreProfilesData(){
		return sabreProfilesData;
	}

	public void setSabreProfilesData(ExtApiV2SabreProfilesData value) {
		this.sabreProfilesData = value;
	}

	private java.lang.String legalForm;

	public java.lang.String getLegalForm(){
		return legalForm;
	}

	public void setLegalForm(java.lang.String value) {
		this.legalForm = value;
	}

	/**
	 * Points to the holding through an ExtApiV2EntityReference instead of embedding an
	 * ExtApiV2Holding, so this entity keeps only what that reference type carries.
	 */
	private ExtApiV2EntityReference holding;

	public ExtApiV2EntityReference getHolding(){
		return holding;
	}

	public void setHolding(ExtApiV2EntityReference value) {
		this.holding = value;
	}

	private java.lang.String inn;

	public java.lang.String getInn(){
		return inn;
	}

	public void setInn(java.lang.String value) {
		this.inn = value;
	}

	private java.lang.String kpp;

	public java.lang.String getKpp(){
		return kpp;
	}

	public void setKpp(java.lang.String value) {
		this.kpp = value;
	}

	private java.lang.String bin;

	public java.lang.String getBin(){
		return bin;
	}

	public void setBin(java.lang.String value) {
		this.bin = value;
	}

	private java.lang.String vatSeriesNumber;

	public java.lang.String getVatSeriesNumber(){
		return vatSeriesNumber;
	}

	public void setVatSeriesNumber(java.lang.String value) {
		this.vatSeriesNumber = value;
	}

	private java.time.LocalDate vatSeriesDate;

	public java.time.LocalDate getVatSeriesDate(){
		return vatSeriesDate;
	}

	public void setVatSeriesDate(java.time.LocalDate value) {
		this.vatSeriesDate = value;
	}

	/**
	 * Created empty and never replaced, so a new instance always starts with no types. getTypes
	 * returns this same list, and callers append to it.
	 */
	private final java.util.ArrayList<java.lang.String> types = new java.util.ArrayList<>();

	public java.util.List<java.lang.String> getTypes() {
		return types;
	}

	/**
	 * Follows the same rule as types: one empty list per instance, filled through the reference
	 * that getContracts returns.
	 */
	private final java.util.ArrayList<ExtApiV2ContractInfo> contracts = new java.util.ArrayList<>();

	public java.util.List<ExtApiV2ContractInfo> getContracts() {
		return contracts;
	}


	/**
	 * Checks the fourteen names in order and returns the matching field, including the two live
	 * lists. Any other name, null included, goes to the base class.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("uid".equals(memberId)) {
			return uid;
		} else if ("organizationCode".equals(memberId)) {
			return organizationCode;
		} else if ("shortName".equals(memberId)) {
			return shortName;
		} else if ("fullName".equals(memberId)) {
			return fullName;
		} else if ("sabreProfilesData".equals(memberId)) {
			return sabreProfilesData;
		} else if ("legalForm".equals(memberId)) {
			return legalForm;
		} else if ("holding".equals(memberId)) {
			return holding;
		} else if ("inn".equals(memberId)) {
			return inn;
		} else if ("kpp".equals(memberId)) {
			return kpp;
		} else if ("bin".equals(memberId)) {
			return bin;
		} else if ("vatSeriesNumber".equals(memberId)) {
			return vatSeriesNumber;
		} else if ("vatSeriesDate".equals(memberId)) {
			return vatSeriesDate;
		} else if ("types".equals(memberId)) {
			return types;
		} else if ("contracts".equals(memberId)) {
			return contracts;
		}
		return super.getValue(memberId);
	}

	/**
	 * Handles only the twelve single-valued members. types and contracts are not matched here and
	 * go to the base class like any unknown name. Each branch casts to the field's type, so for
	 * example a String passed for vatSeriesDate throws ClassCastException.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("uid".equals(memberId)) {
			this.uid = (java.lang.String) value;
		} else if ("organizationCode".equals(memberId)) {
			this.organizationCode = (java.lang.String) value;
		} else if ("shortName".equals(memberId)) {
			this.shortName = (java.lang.String) value;
		} else if ("fullName".equals(memberId)) {
			this.fullName = (java.lang.String) value;
		} else if ("sabreProfilesData".equals(memberId)) {
			this.sabreProfilesData = (ExtApiV2SabreProfilesData) value;
		} else if ("legalForm".equals(memberId)) {
			this.legalForm = (java.lang.String) value;
		} else if ("holding".equals(memberId)) {
			this.holding = (ExtApiV2EntityReference) value;
		} else if ("inn".equals(memberId)) {
			this.inn = (java.lang.String) value;
		} else if ("kpp".equals(memberId)) {
			this.kpp = (java.lang.String) value;
		} else if ("bin".equals(memberId)) {
			this.bin = (java.lang.String) value;
		} else if ("vatSeriesNumber".equals(memberId)) {
			this.vatSeriesNumber = (java.lang.String) value;
		} else if ("vatSeriesDate".equals(memberId)) {
			this.vatSeriesDate = (java.time.LocalDate) value;
		} else {
			super.setValue(memberId, value);
		}
	}

}
