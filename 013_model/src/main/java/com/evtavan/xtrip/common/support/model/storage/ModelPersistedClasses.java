/*
 * Gathers the index-data entity classes of this model module so they can be handed over as one
 * collection through the PersistedClasses interface. The constructor fills the list, and
 * getClasses exposes it read-only.
 */
package com.evtavan.xtrip.common.support.model.storage;

import com.evtavan.xtrip.common.support.model.KKTLicenceIndexData;
import com.evtavan.xtrip.common.support.model.dict.HotelDictHolderIndexData;
import com.evtavan.xtrip.common.support.model.dictremote.DictRemoteDocumentIndexData;
import com.evtavan.xtrip.common.support.model.licence.LicenceDocumentIndexData;
import com.evtavan.xtrip.common.support.model.licence.LicenceKeyRecordIndexData;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceCardIndexData;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceValidationRecordIndexData;
import com.evtavan.xtrip.common.support.model.licence2.RedAppsLicenceCardIndexData;
import com.evtavan.xtrip.common.support.model.questionnaire.AnswerIndexData;
import com.evtavan.xtrip.common.support.model.questionnaire.QuestionIndexData;
import com.evtavan.xtrip.common.support.model.stats.ExchangeDataIndexData;
import com.evtavan.xtrip.common.support.model.stats.TripartiteContractUsageInfoIndexData;
import com.evtavan.xtrip.server.db.PersistedClasses;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ModelPersistedClasses implements PersistedClasses {
	/**
	 * Filled once in the constructor; the order of the add calls is the order callers see when
	 * iterating.
	 */
	private final Collection<Class<?>> classes = new ArrayList<>();

	public ModelPersistedClasses() {
		super();
		classes.add(LicenceDocumentIndexData.class);
		classes.add(LicenceKeyRecordIndexData.class);
		classes.add(DictRemoteDocumentIndexData.class);
		classes.add(TripartiteContractUsageInfoIndexData.class);
		classes.add(ExchangeDataIndexData.class);
		classes.add(HotelDictHolderIndexData.class);
		classes.add(KKTLicenceIndexData.class);
		classes.add(QuestionIndexData.class);
		classes.add(AnswerIndexData.class);
		classes.add(MomLicenceCardIndexData.class);
		classes.add(MomLicenceValidationRecordIndexData.class);
		classes.add(RedAppsLicenceCardIndexData.class);
	}

	@Override
	public Collection<Class<?>> getClasses() {
		// Callers get a view that throws on modification, so the registered set can only change
		// here in the constructor.
		return Collections.unmodifiableCollection(classes);
	}

}
