/*
 * Removes the ISO entry from the code variants of country dictionary entries and saves each
 * changed country, as a long-running task. The country set and both counters can be restored
 * through fromXML. When the set is empty at run time, doJob loads every country from the
 * dictionary cache and takes the total from it. Progress, a final event with the number of updated
 * countries and taskFinished all go through the callback.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Element;

public class CountriesIso2ClearTask extends BaseLongRunningTask<Serializable> {

	/**
	 * Countries to scan. Being a HashSet, it gives no particular iteration order.
	 */
	Set<Country> countries = new HashSet<Country>();

	/**
	 * Number of countries loaded from the cache, used as the progress divisor.
	 */
	int countTotal;

	/**
	 * Countries whose ISO variant was removed. doJob does not reset it, so a restored value is
	 * added to.
	 */
	int countUpdated;

	public CountriesIso2ClearTask() {
		super();
	}

	@Override
	public void toXML(Element elm) throws Exception {
		for (Country country : countries)
			XHelper.writeObject(elm, "Country", country);
		XHelper.writeInt(elm, "CountTotal", countTotal);
		XHelper.writeInt(elm, "CountUpdated", countUpdated);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		for (Element country : XmlUtil.getElements(elm, "elm"))
			countries.add(XHelper.readObject(country, "."));
		countTotal = XHelper.readInt(elm, "CountTotal");
		countUpdated = XHelper.readInt(elm, "CountUpdated");
	}

	@Override
	public void configure(Serializable configuration) throws Exception {
	}

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.CountriesIso2ClearTask_description);
	}

	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {

		log.debug("country codes ISO2 clear");

		// Only an empty set is refilled, so a set restored from XML is scanned as it is, together
		// with its restored total.
		if (countries.isEmpty()) {
			countries.addAll(DictionaryCache.get().getAll(Country.class).values());
			countTotal = countries.size();
		}

		int n = 0;

		for (Country country : countries) {
			// Countries without an ISO variant count toward progress but are not saved. Before
			// saving, the data source is set to this class's simple name.
			if (country.getCodeVariants().containsKey(CodeSystem.ISO.name())) {
				countUpdated++;
				country.getCodeVariants().remove(CodeSystem.ISO.name());
				country.setDataSource(CountriesIso2ClearTask.class.getSimpleName());
				DictionaryStorage.get().save(country);
			}
			n++;
			if (n % 10 == 0) {
				// Sent every 10 countries. For example, n = 50 of countTotal = 200 gives 5000 /
				// 200 = 25.
				byte progress = (byte) ((100 * n) / countTotal);
				callback.updateProgress(progress);
			}
		}

		log.debug(String.format("countries updated, processed: %s", String.valueOf(countTotal)));

		callback.addEvent(null,
				MessageHelper.createMessage(String.format(
						com.evtavan.xtrip.common.l10n.Messages.CountriesIso2ClearTask_CountriesUpdated,
						String.valueOf(countUpdated))));

		callback.taskFinished();

		log.debug("country codes ISO2 clear finished");
	}

}
