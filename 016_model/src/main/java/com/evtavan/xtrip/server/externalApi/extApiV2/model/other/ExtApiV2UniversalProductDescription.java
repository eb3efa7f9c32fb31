/*
 * Describes a universal product by uid and name, together with the list of its custom parameter
 * descriptions. One entry therefore nests several
 * ExtApiV2UniversalProductCustomParameterDescription objects.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.other;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class ExtApiV2UniversalProductDescription extends BaseRestEntity {
	
	private static final long serialVersionUID = 1860960382285914785L;
	
	private String uid;
	
	public String getUid() { return uid; }
	
	public void setUid(String value) { this.uid = value; }

	
	private String name;
	
	public String getName() { return name; }
	
	public void setName(String value) { this.name = value; }
	
	/**
	 * Final and never null. It is filled through getCustomParameters or through the list that
	 * getValue returns.
	 */
	private final ArrayList<ExtApiV2UniversalProductCustomParameterDescription> customParameters = new ArrayList<ExtApiV2UniversalProductCustomParameterDescription>();

	public List<ExtApiV2UniversalProductCustomParameterDescription> getCustomParameters() { return customParameters; }

	@Override
	public Object getValue(String memberId) {
		if ("uid".equals(memberId)) return uid;
		if ("name".equals(memberId)) return name;
		if ("customParameters".equals(memberId)) return customParameters;
		return super.getValue(memberId);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setValue(String memberId, Object value) {
		if ("uid".equals(memberId)) {uid=(String)value;return; }
		if ("name".equals(memberId)) {name=(String)value;return; }
		super.setValue(memberId, value);
	}

}
