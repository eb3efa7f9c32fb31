package com.evtavan.xtrip.common.model.export.corteos;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

/**
 * Data used to import person user profile from Corteos
 */
public class CorteosPersonProfileDataExport extends BaseEntityExport{
	
	/**
	 * Identifier of the imported person in Corteos
	 */
	private Integer corteosId;
	
	/**
	 * Identifier of the organization (corporate client) where this person works in Corteos
	 */
	private Integer corteosOrganizationId;
	
	/**
	 * Some code to be used within corporate code mapping to determine the profile of the person 
	 * (current profile of the imported user will be mapped to the profile with this sign)
	 */
	private String corteosOrganizationCode;

	
	public Integer getCorteosId() {
		return corteosId;
	}

	public void setCorteosId(Integer value) {
		this.corteosId = value;
	}

	public Integer getCorteosOrganizationId() {
		return corteosOrganizationId;
	}

	public void setCorteosOrganizationId(Integer value) {
		this.corteosOrganizationId = value;
	}

	public String getCorteosOrganizationCode() {
		return corteosOrganizationCode;
	}

	public void setCorteosOrganizationCode(String value) {
		this.corteosOrganizationCode = value;
	}

	/**
	 * Reads a member by its string id; any id not matched here falls through to the base class, so
	 * a new field must be added both here and in setValue or it will be invisible to generic
	 * access.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("corteosId".equals(memberId))
			return corteosId;
		if ("corteosOrganizationId".equals(memberId))
			return corteosOrganizationId;
		if ("corteosOrganizationCode".equals(memberId))
			return corteosOrganizationCode;
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value) {
		// Each branch returns right after assigning so the base class never sees these ids; a
		// value of the wrong type fails with ClassCastException, while null is stored as is.
		if ("corteosId".equals(memberId)) {
			corteosId = (Integer) value;
			return;
		}
		if ("corteosOrganizationId".equals(memberId)) {
			corteosOrganizationId = (Integer) value;
			return;
		}
		if ("corteosOrganizationCode".equals(memberId)) {
			corteosOrganizationCode = (String) value;
			return;
		}
		super.setValue(memberId, value);
	}

}
