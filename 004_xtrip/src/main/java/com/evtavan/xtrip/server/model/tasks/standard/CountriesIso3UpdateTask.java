/*
 * Sets the ISO_ALPHA3 code variant of country dictionary entries from a semicolon-separated
 * resource file, as a long-running task. doJob first reads the file into a list of maps keyed
 * CODE, IATA, ISO and ISO_ALPHA3. It then takes the country codes to process, either restored
 * through fromXML or, when there are none, every code in the dictionary cache. For each country
 * found by code, it copies the alpha-3 value from the first file row that matches. An error in
 * either phase is reported as an event without skipping the other phase, and a final event gives
 * the saved and total counts.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

public class CountriesIso3UpdateTask extends BaseLongRunningTask<Serializable>{

	/**
	 * Codes still to process. Entries are removed as they are handled, so the set shrinks during
	 * doJob.
	 */
	private Set<String> codes = new HashSet<String>();

	public CountriesIso3UpdateTask() {
		super();
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		for (Element itemElement : XmlUtil.getElements(elm, "item")) {
			// Each item's code attribute holds one country code. toXML trims the code when writing
			// it.
			codes.add(itemElement.getAttribute("code"));
		}
	}

	@Override
	public void toXML(Element elm) throws Exception {
		for (String item : codes) {
			Element itemElement = XmlUtil.addElement(elm, "item");
			itemElement.setAttribute("code", item.trim());
		}
	}

	@Override
	public void configure(Serializable configuration) throws Exception {
	}

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.CountriesIso3UpdateTask_description);
	}

	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) {

		log.debug("country codes ISO3 update");

		List<Map<String, String>> countries = new ArrayList<Map<String, String>>();
		String filePath = "data/Countries.csv";
		BufferedReader reader = null;
		try {
			// Class.getResourceAsStream resolves this relative path against the package of this
			// class.
			InputStream inputStream = this.getClass().getResourceAsStream(filePath);
			reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
			String line;
			boolean isFirst = true;

			int n = 0;

			while ((line = reader.readLine()) != null) {
				// The first line is skipped as a header.
				if (!isFirst) {
					Map<String, String> country = new HashMap<String, String>();
					String[] split = line.split(";");
					// Rows with fewer than four fields or a blank fourth field are dropped.
					// String.split discards trailing empty fields, so a row ending in an empty
					// fourth field has length 3 and is dropped as well.
					if (split.length > 3 && !TextUtil.isBlank(split[3], true)) {
						country.put("CODE", split[0]);
						country.put("IATA", split[1]);
						country.put("ISO", split[2]);
						country.put("ISO_ALPHA3", split[3]);
						countries.add(country);
						n++;
					}
				} else {
					isFirst = false;
				}
				// The check runs on every line read. While n stays at a multiple of 10, including
				// 0 on the header line, each line sends an update.
				if (n % 10 == 0) {
					byte progress = (byte) ((100 * n) / 219 / 20);
					callback.updateProgress(progress);
				}
			}

			log.debug(String.format("csv file read, count of countries: %s", String.valueOf(n)));

			callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE,
					String.format(com.evtavan.xtrip.common.l10n.Messages.CountriesIso3UpdateTask_CsvFileReaded,
							String.valueOf(n))));

		} catch (Exception e) {
			log.error(String.format("unable to read file %s", filePath), e);
			callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
					com.evtavan.xtrip.common.l10n.Messages.CountriesIso3UpdateTask_UnableToReadCSVFile,
					e, filePath));
		} finally {
			// Close failures are ignored so they cannot replace the outcome of reading.
			if (reader != null)
				try {
					reader.close();
				} catch (Exception e) {
				}
		}

		// With no codes restored, each non-null country in the cache contributes its code.
		if (codes.size() == 0) {
			codes = DictionaryCache.get().getAll(Country.class).entrySet().stream()
					.filter(c -> Objects.nonNull(c.getValue()))
					.map(Map.Entry::getValue)
					.map(BaseDictionary::getCode)
					.collect(Collectors.toSet());
		}

		int count = codes.size(), countSave = 0;

		try {
			Iterator<String> iterator = codes.iterator();
			while (iterator.hasNext()) {
				String countryCode = iterator.next();
				// One code can find several countries. Each country is matched against the file
				// rows by its code, its IATA variant or its ISO variant, and a blank value never
				// matches.
				for (Country country : DictHelper.findCountryByCode(countryCode)) {
					Map<String, String> codeVariants = country.getCodeVariants();
					String code = country.getCode();
					String IATA2Code = TextUtil.nonNullStr(codeVariants.get("IATA"));
					String ISO2Code = TextUtil.nonNullStr(codeVariants.get("ISO"));
					for (Map<String, String> c : countries) {
						if ((!TextUtil.isBlank(code, true) && code.equalsIgnoreCase(c.get("CODE")))
								|| (!TextUtil.isBlank(IATA2Code, true) && IATA2Code.equalsIgnoreCase(c.get("IATA")))
								|| (!TextUtil.isBlank(ISO2Code, true) && ISO2Code.equalsIgnoreCase(c.get("ISO")))) {
							// Only the first matching row is used, because the break ends the row
							// scan for this country. A country with no matching row is not saved.
							codeVariants.put("ISO_ALPHA3", TextUtil.nonNullStr(c.get("ISO_ALPHA3")));
							country.setDataSource(CountriesIso3UpdateTask.class.getSimpleName());
							DictionaryStorage.get().save(country);
							countSave++;
							break;
						}
					}
				}
				// Removing the code after it is handled means that, if an exception ends the loop,
				// the set keeps only the codes not yet finished.
				iterator.remove();

				if (countSave % 10 == 0) {
					// Maps the update phase onto 5 to 100 percent. For example, countSave = 40 of
					// count = 200 gives 5 + 3800 / 200 = 24.
					byte progress = (byte) (5 + ((95 * countSave) / count));
					callback.updateProgress(progress);
				}
			}
		} catch (Exception e) {
			log.error("error of updating country", e);
			callback.addEvent(null,
					SystemHelper.createMessage(MessageType.ERROR,
							com.evtavan.xtrip.common.l10n.Messages.CountriesIso3UpdateTask_ErrorOfUpdatingCountry, e));
		}

		log.debug(String.format("countries updated, processed: %s, total: %s", String.valueOf(countSave),
				String.valueOf(count)));

		callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE,
				String.format(com.evtavan.xtrip.common.l10n.Messages.CountriesIso3UpdateTask_CountriesUpdated,
						String.valueOf(countSave), String.valueOf(count))));

		callback.taskFinished();

		log.debug("country codes ISO3 update finished");
	}
}
