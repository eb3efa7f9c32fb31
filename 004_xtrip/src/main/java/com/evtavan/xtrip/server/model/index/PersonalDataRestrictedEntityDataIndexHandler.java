/*
 * Produces one index row for each restricted personal data record, holding the record's origin and
 * the full name of the entity it wraps. The name comes from AnonymizationHandler.of, which is
 * given the wrapped entity and then asked for that entity's full name, so the same line serves
 * whatever entity type the record refers to.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.handlers.AnonymizationHandler;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRestrictedEntityData;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRestrictedEntityDataIndex;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRestrictedEntityDataIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class PersonalDataRestrictedEntityDataIndexHandler implements IndexHandler<PersonalDataRestrictedEntityData, PersonalDataRestrictedEntityDataIndex> {

	@Override
	public Class<? extends BaseIndexData<PersonalDataRestrictedEntityData, PersonalDataRestrictedEntityDataIndex>> getDataClass() {
		return PersonalDataRestrictedEntityDataIndexData.class;
	}

	@Override
	public Class<PersonalDataRestrictedEntityDataIndex> getIndexClass() {
		return PersonalDataRestrictedEntityDataIndex.class;
	}

	@Override
	public Class<PersonalDataRestrictedEntityData> getEntityType() {
		return PersonalDataRestrictedEntityData.class;
	}

	@Override
	public void create(EntityContainer<PersonalDataRestrictedEntityData> eCont,
			Collection<BaseIndexData<PersonalDataRestrictedEntityData, PersonalDataRestrictedEntityDataIndex>> data) {
		PersonalDataRestrictedEntityDataIndexData imd = new PersonalDataRestrictedEntityDataIndexData();
		DataAggregator da = new DataAggregator();
		PersonalDataRestrictedEntityData req = eCont.getEntity();
		imd.setOrigin(req.getOrigin());
		da.aggregate(req.getOrigin());
		// The wrapped entity is read twice, once to obtain the handler and once as the argument,
		// so both reads must return the same entity; if it is null, the outcome rests on
		// AnonymizationHandler. Origin and name are both fed to the DataAggregator as well.
		String fullName = AnonymizationHandler.of(req.getEntity()).getFullName(req.getEntity());
		imd.setName(fullName);
		da.aggregate(fullName);
		data.add(imd);
	}

}
