/*
 * Wraps a list of profile ID entries that is created with the instance and never replaced.
 * getValue exposes the list under its one member name. setValue handles no name itself and passes
 * every name to BaseRestEntity, so callers add entries through the returned list.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class ExtApiV2SabreProfilesData extends BaseRestEntity {

	private static final long serialVersionUID = -7799853708725395603L;

	private final ArrayList<ExtApiV2SabreProfilesID> sabreProfilesIds = new ArrayList<ExtApiV2SabreProfilesID>();
	public List<ExtApiV2SabreProfilesID> getSabreProfilesIds(){
		return sabreProfilesIds;
	}

	@Override
	public Object getValue(final String memberId){
		if("sabreProfilesIds".equals(memberId)) {
			return sabreProfilesIds;
		}
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId,Object value){
		super.setValue(memberId,value);
	}

}
