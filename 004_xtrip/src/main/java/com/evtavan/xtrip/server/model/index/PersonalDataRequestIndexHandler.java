/*
 * Produces exactly one index row for each personal data request, copying the request's type,
 * number and status into the row. Each of the three values is also passed to a DataAggregator, in
 * the same order in which it is set.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRequest;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRequestIndex;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRequestIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class PersonalDataRequestIndexHandler implements IndexHandler<PersonalDataRequest, PersonalDataRequestIndex> {

	@Override
	public Class<? extends BaseIndexData<PersonalDataRequest, PersonalDataRequestIndex>> getDataClass() {
		return PersonalDataRequestIndexData.class;
	}

	@Override
	public Class<PersonalDataRequestIndex> getIndexClass() {
		return PersonalDataRequestIndex.class;
	}

	@Override
	public Class<PersonalDataRequest> getEntityType() {
		return PersonalDataRequest.class;
	}

	/**
	 * A row is added even when type, number or status is null, since none of them is checked here.
	 */
	@Override
	public void create(EntityContainer<PersonalDataRequest> eCont,
			Collection<BaseIndexData<PersonalDataRequest, PersonalDataRequestIndex>> data) {
		PersonalDataRequestIndexData imd = new PersonalDataRequestIndexData();
		DataAggregator da = new DataAggregator();
		PersonalDataRequest req = eCont.getEntity();
		imd.setType(req.getType());
		da.aggregate(req.getType());
		imd.setNumber(req.getNumber());
		da.aggregate(req.getNumber());
		imd.setStatus(req.getStatus());
		da.aggregate(req.getStatus());
		// The row is appended to the caller's collection; entries already there are left as they
		// are.
		data.add(imd);
		
	}	

}
