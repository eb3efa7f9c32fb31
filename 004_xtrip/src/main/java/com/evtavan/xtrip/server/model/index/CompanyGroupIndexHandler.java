/*
 * Builds one index record per company group. The full and short localized names are resolved to
 * plain strings for the current locale and stored with the holding reference. The same two strings
 * and the holding are fed to the aggregator, whose text becomes the record's aggregated data.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.CompanyGroup;
import com.evtavan.xtrip.common.model.profile.CompanyGroupIndex;
import com.evtavan.xtrip.common.model.profile.CompanyGroupIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class CompanyGroupIndexHandler implements IndexHandler<CompanyGroup, CompanyGroupIndex> {

	@Override
	public Class<? extends BaseIndexData<CompanyGroup, CompanyGroupIndex>> getDataClass() {
		return CompanyGroupIndexData.class;
	}

	@Override
	public Class<CompanyGroupIndex> getIndexClass() {
		return CompanyGroupIndex.class;
	}

	@Override
	public Class<CompanyGroup> getEntityType() {
		return CompanyGroup.class;
	}

	@Override
	public void create(EntityContainer<CompanyGroup> etc,
			Collection<BaseIndexData<CompanyGroup, CompanyGroupIndex>> indexes) throws Exception {

		CompanyGroupIndexData data = new CompanyGroupIndexData();

		CompanyGroup companyGroup = etc.getEntity();
		// Each name is resolved for the locale LocaleHelper reports when create runs, so the
		// stored text depends on the locale in effect at indexing time. The third argument is
		// false for every lookup.
		data.setFullName(L10nStringHelper.getValue(companyGroup.getFullName(), LocaleHelper.getCurrentLocale(), false));
		data.setShortName(L10nStringHelper.getValue(companyGroup.getShortName(), LocaleHelper.getCurrentLocale(), false));
		data.setHolding(companyGroup.getHolding());

		DataAggregator aggregator = new DataAggregator();
		// The names are resolved again here rather than reusing the values stored above. Both
		// lookups pass the same arguments.
		aggregator.aggregate(L10nStringHelper.getValue(companyGroup.getFullName(), LocaleHelper.getCurrentLocale(), false));
		aggregator.aggregate(L10nStringHelper.getValue(companyGroup.getShortName(), LocaleHelper.getCurrentLocale(), false));
		aggregator.aggregate(companyGroup.getHolding());
		data.setAggregatedData(aggregator.toString());

		indexes.add(data);
	}
}
