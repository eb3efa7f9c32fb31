/*
 * Holds one cost code value entry: a single value object plus a list of related cost code strings.
 * It is readable and writable by member id like the other external API models, but it has no
 * validation context.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class ExtApiV2OrganizationCostCodeValues extends BaseRestEntity {


	private static final long serialVersionUID = 5461731079866246613L;



	private ExtApiV2RestCostCodeValues value;

	public ExtApiV2RestCostCodeValues getValue() {
		return value;
	}


	public void setValue(
			ExtApiV2RestCostCodeValues value) {
		this.value = value;
	}


		

	private final ArrayList<String> relatedCostCodes = new ArrayList<>();

	public List<String> getRelatedCostCodes() {
		return relatedCostCodes;
	}




	@Override
	public Object getValue(String memberId) {
		if ("value".equals(memberId)){
			return value;
		}
		if ("relatedCostCodes".equals(memberId)){
			return relatedCostCodes;
		}
		return super.getValue(memberId);
	}

	/**
	 * The parameter named value shadows the field, hence this.value. Since relatedCostCodes has no
	 * branch here, that id goes to the superclass; the list itself is final and is filled through
	 * getRelatedCostCodes.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("value".equals(memberId)){
			this.value = (ExtApiV2RestCostCodeValues) value;
			return;
		}
		super.setValue(memberId,value);
	}


}
