/*
 * Holds a list of organization info entries under the member name organizations. The list is final
 * and returned by reference, so callers fill it through the returned list.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.organization;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class ExtApiV2OrganizationsInfo extends BaseRestEntity {

	private static final long serialVersionUID = 6543670381234820172L;

	public ExtApiV2OrganizationsInfo() {
		super();
	}

	private final java.util.ArrayList<ExtApiV2OrganizationInfo> organizations = new java.util.ArrayList<>();

	public java.util.List<ExtApiV2OrganizationInfo> getOrganizations() {
		return organizations;
	}


	@Override
	public Object getValue(String memberId) {
		if ("organizations".equals(memberId)) {
			return organizations;
		}
		return super.getValue(memberId);
	}

	/**
	 * Sends every name to the base class, since the only member is a final list with no setter in
	 * this class.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		super.setValue(memberId, value);
	}

}
