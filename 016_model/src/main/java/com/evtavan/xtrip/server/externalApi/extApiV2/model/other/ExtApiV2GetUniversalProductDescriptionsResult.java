/*
 * Response body carrying a list of universal product descriptions, reachable both through a typed
 * getter and through the name-keyed getValue/setValue lookup inherited from BaseRestEntity.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.other;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class ExtApiV2GetUniversalProductDescriptionsResult extends BaseRestEntity {
	
	private static final long serialVersionUID = 394135492248855040L;
	
	/**
	 * Final and created eagerly, so it is never null. setValue has no "descriptions" branch, so
	 * callers fill this list in place through the list they get back rather than replacing it.
	 */
	private final ArrayList<ExtApiV2UniversalProductDescription> descriptions = new ArrayList<ExtApiV2UniversalProductDescription>();

	public List<ExtApiV2UniversalProductDescription> getDescriptions() { return descriptions; }

	@Override
	public Object getValue(String memberId) {
		if ("descriptions".equals(memberId))
			return descriptions;
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value) {
		super.setValue(memberId, value);
	}

}
