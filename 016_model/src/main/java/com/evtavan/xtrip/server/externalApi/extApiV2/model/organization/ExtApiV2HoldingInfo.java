/*
 * Wraps a list of organization info entries. The list is created once, never replaced and handed
 * out as the live instance, so callers fill it through getOrganizations.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.organization;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class ExtApiV2HoldingInfo extends BaseRestEntity {

	private static final long serialVersionUID = 6543696610012747127L;

	public ExtApiV2HoldingInfo() {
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
	 * The list has no setter, so this method matches no name itself and passes every one,
	 * organizations included, to the base class.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		super.setValue(memberId, value);
	}

}
