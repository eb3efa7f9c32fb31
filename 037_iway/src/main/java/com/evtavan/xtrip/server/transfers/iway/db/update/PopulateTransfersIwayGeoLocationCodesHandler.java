/*
 * Setup update that adds TRANSFERS_IWAY code variants to city GeoLocations, using two bundled CSV
 * resources. The countries file maps a country id to a normalised name. City rows with a fourth
 * column are matched to DB cities by IATA code; three-column rows are matched by normalised
 * Russian city name plus country name. A code is written only when exactly one DB city matches and
 * it has no TRANSFERS_IWAY code yet. Cities set in the IATA pass are skipped in the name pass.
 * Each change is saved through DictionaryStorage, and the counts are logged at the end.
 */
package com.evtavan.xtrip.server.transfers.iway.db.update;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class PopulateTransfersIwayGeoLocationCodesHandler implements SetupUpdateHandler {

	private static final Logger logger = LoggerFactory.getLogger(PopulateTransfersIwayGeoLocationCodesHandler.class);

	@Override
	public void execute(Element command) throws Exception {
		DictionaryCache dc = DictionaryCache.get();
		DictionaryStorage ds = DictionaryStorage.get();
		// read and process CSV files
		Map<String, String> csvCountries;
		// If the resource is absent, getResourceAsStream returns null and the InputStreamReader
		// constructor throws NullPointerException.
		try (InputStream countriesStream = getClass().getResourceAsStream("country_202304271049.csv")) {
			try (InputStreamReader countriesReader = new InputStreamReader(countriesStream)) {
				try (BufferedReader countriesBufferedReader = new BufferedReader(countriesReader)) {
					// Lines are split on every comma with no quoting, so a line with fewer than
					// two fields throws, and a repeated country id makes toMap throw
					// IllegalStateException.
					csvCountries = countriesBufferedReader
							.lines()
							.map(line -> line.split(","))
							.collect(Collectors.toMap(
									cols -> cols[0],
									cols -> clearName(cols[1])));
				}
			}
		}
		List<String[]> csvData;
		try (InputStream citiesStream = getClass().getResourceAsStream("city_202304271049.csv")) {
			try (InputStreamReader citiesReader = new InputStreamReader(citiesStream)) {
				try (BufferedReader citiesBufferedReader = new BufferedReader(citiesReader)) {
					csvData = citiesBufferedReader
							.lines()
							.map(line -> line.split(","))
							.collect(Collectors.toList());
				}
			}
		}
		// Maps the fourth column, matched against DB IATA codes, to the first column, which
		// becomes the TRANSFERS_IWAY code; a repeated IATA value makes toMap throw.
		Map<String, String> csvIata = csvData.stream()
				.filter(cols -> cols.length > 3)
				.collect(Collectors.toMap(
						cols -> cols[3],
						cols -> cols[0]));
		// Rows are grouped by "city|country", and only keys with one row survive; a country id
		// missing from csvCountries gives the key "city|null". Rows with fewer than three columns
		// fall into neither map.
		Map<String, String> csvName = csvData.stream()
				.filter(cols -> cols.length == 3)
				.collect(Collectors.groupingBy(
						cols -> String.join("|", clearName(cols[2]), csvCountries.get(cols[1]))))
				.entrySet().stream()
				.filter(entry -> entry.getValue().size() == 1)
				.collect(Collectors.toMap(
						Map.Entry::getKey,
						entry -> (entry.getValue().get(0))[0]));
		// read and process DB records
		Map<String, List<GeoLocation>> dbIata = dc.getAll(GeoLocation.class).values().stream()
				.filter(geo -> geo.getType() == LocationType.CITY)
				.filter(geo -> geo.getCodeVariants().containsKey(CodeSystem.IATA.name()))
				.collect(Collectors.groupingBy(
						geo -> geo.getCodeVariants().get(CodeSystem.IATA.name())));
		// These filters ensure that both the city and its country have a "ru" translation, so
		// getRuTranslation's get() cannot fail; the key is built in the same format as csvName.
		Map<String, List<GeoLocation>> dbName = dc.getAll(GeoLocation.class).values().stream()
				.filter(geo -> geo.getType() == LocationType.CITY)
				.filter(geo -> dc.resolveReference(geo.getCountry()) != null)
				.filter(geo -> geo.getTranslations().keySet().stream()
						.anyMatch(lang -> "ru".equals(lang.getLanguage())))
				.filter(geo -> dc.resolveReference(geo.getCountry()).getTranslations().keySet().stream()
						.anyMatch(lang -> "ru".equals(lang.getLanguage())))
				.collect(Collectors.groupingBy(
						geo -> String.join("|",
								clearName(getRuTranslation(geo)),
								clearName(getRuTranslation(dc.resolveReference(geo.getCountry()))))));
		// match and upsert
		int iataCount = 0;
		int nameCount = 0;
		// total counts every CSV entry tried in both passes, whatever the outcome.
		int total = 0;
		// Holds the codes of cities updated in the IATA pass, so the name pass can skip them with
		// its own log message.
		Set<String> iataModified = new HashSet<>();
		for (Map.Entry<String, String> csvEntry : csvIata.entrySet()) {
			List<GeoLocation> dbEntries = dbIata.get(csvEntry.getKey());
			if (dbEntries != null) {
				if (dbEntries.size() == 1) {
					GeoLocation dbEntry = dbEntries.get(0);
					// An existing TRANSFERS_IWAY code is never overwritten; the entry is only
					// logged.
					if (!dbEntry.getCodeVariants().containsKey(CodeSystem.TRANSFERS_IWAY.name())) {
						dbEntry.getCodeVariants().put(CodeSystem.TRANSFERS_IWAY.name(), csvEntry.getValue());
						dbEntry.setDataSource("PopulateTransfersIwayGeoLocationCodesHandler");
						ds.save(dbEntry);
						++iataCount;
						iataModified.add(dbEntry.getCode());
					} else {
						logger.warn("Geolocation with code {} was not updated because it already contained TRANSFERS_IWAY code", dbEntry.getCode());
					}
				} else {
					logger.warn("IATA code {} found {} times in DB", csvEntry.getKey(), dbEntries.size());
				}
			} else {
				logger.warn("IATA code {} not found in DB", csvEntry.getKey());
			}
			++total;
		}
		for (Map.Entry<String, String> csvEntry : csvName.entrySet()) {
			List<GeoLocation> dbEntries = dbName.get(csvEntry.getKey());
			if (dbEntries != null) {
				if (dbEntries.size() == 1) {
					GeoLocation dbEntry = dbEntries.get(0);
					if (!iataModified.contains(dbEntry.getCode())) {
						if (!dbEntry.getCodeVariants().containsKey(CodeSystem.TRANSFERS_IWAY.name())) {
							dbEntry.getCodeVariants().put(CodeSystem.TRANSFERS_IWAY.name(), csvEntry.getValue());
							dbEntry.setDataSource("PopulateTransfersIwayGeoLocationCodesHandler");
							ds.save(dbEntry);
							++nameCount;
						} else {
							logger.warn("Geolocation with code {} was not updated because it already contained TRANSFERS_IWAY code", dbEntry.getCode());
						}
					} else {
						logger.warn("Name {} skipped as it was already modified by IATA", csvEntry.getKey());
					}
				} else {
					logger.warn("Name {} found {} times in DB", csvEntry.getKey(), dbEntries.size());
				}
			} else {
				logger.warn("Name {} not found in DB", csvEntry.getKey());
			}
			++total;
		}
		logger.info("{} successful ({} by IATA, {} by name) out of {}", iataCount + nameCount, iataCount, nameCount, total);
	}

	/**
	 * Lowercases the name, then removes everything except the lowercase Cyrillic letters а-я and ё
	 * (the range а-я leaves out ё), then folds ё into е. A name written only in Latin letters
	 * becomes "", so such cities of one country share one key.
	 */
	private static String clearName(String name) {
		return name
				.toLowerCase()
				.replaceAll("[^а-яё]+", "") // drop any weird symbols, spaces, dashes, etc
				.replaceAll("ё", "е"); // treat "ё" as "е"
	}

	/**
	 * Returns the first "ru" translation; Optional.get throws NoSuchElementException when none
	 * exists.
	 */
	private static String getRuTranslation(BaseDictionary dict) {
		return dict.getTranslations().entrySet().stream()
				.filter(entry -> "ru".equals(entry.getKey().getLanguage())).findFirst().get().getValue();
	}
}
