/*
 * Merges country dictionaries: an ignored test loads regions and current countries from XML and
 * merges one tab-separated CSV batch of countries into them, matching each candidate through
 * MergeHelper. Unmatched candidates are added and also written to a per-batch xlsx report. After
 * merging, each country's region references are checked against the region dictionary. They are
 * then rebuilt from it, and the invalid countries go to an xlsx report. All countries are written
 * back as XML.
 */
package com.evtavan.xtrip.server.model.dicts.merge;

import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.GeoRegion;
import com.evtavan.xtrip.common.model.dict.GeoRegionReference;
import com.evtavan.xtrip.common.test.TestBase;

import java.nio.charset.Charset;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Ignore;
import org.junit.Test;

public class CountryDictionariesMergeTest extends TestBase {

    @Ignore
    @Test
    public void mergeCountries() throws Exception {
        Parsers.GeoRegionsParserResult regionsParserResult =
                Parsers.newGeoRegionsXmlParser(
                        Paths.get("c:/geolocations2/xtrip/regions.xml"))
                        .parse();
        Parsers.CountriesParserResult countryParserResult =
                Parsers.newCountriesXmlParser(
                        Paths.get("c:/geolocations2/xtrip/countries-output.xml"))
                        .parse();
        List<Parsers.CountriesParserResult> candidateCountryParserResults = new ArrayList<>();
        candidateCountryParserResults.add(Parsers.newCountriesCsvParser(Paths.get("c:/geolocations2/tch/countries.txt"), "\\t", Charset.forName("cp1251")).parse());
        merge(regionsParserResult, countryParserResult, candidateCountryParserResults);
    }

    private static void merge(
            Parsers.GeoRegionsParserResult regionsParserResult,
            Parsers.CountriesParserResult countryParserResult,
            List<Parsers.CountriesParserResult> candidateCountryParserResults) throws Exception {
        Collection<GeoRegion> regions = regionsParserResult.getRegions();
        // New candidates are added directly to the collection returned by getCountries, so each
        // batch also matches against countries that earlier batches added.
        Collection<Country> countries = countryParserResult.getCountries();
        int batch = 0;
        int count = 0;
        for (Parsers.CountriesParserResult candidateCountryResult : candidateCountryParserResults) {
            Collection<Country> candidateCountries = candidateCountryResult.getCountries();
            Map<String, Country> countryMapping = new HashMap<>();
            List<Country> notFoundCountries = new ArrayList<>();
            Indicators.ProgressIndicator indicator =
                    Indicators.newDescreteProgressIndicator(
                            String.format("merging countries batch %s", String.valueOf(batch + 1)),
                            candidateCountries.size());
            count = 0;
            for (Country candidateCountry : candidateCountries) {
                indicator.update(count);
                Country country = MergeHelper.match(candidateCountry, countries);
                if (country != null) {
                    MergeHelper.merge(country, candidateCountry);
                    countryMapping.put(candidateCountry.getCode(), country);
                } else {
                    countries.add(candidateCountry);
                    countryMapping.put(candidateCountry.getCode(), candidateCountry);
                    notFoundCountries.add(candidateCountry);
                }
                ++count;
            }
            // The file suffix is the zero-based batch index, so the batch titled batch 1 in the
            // progress output writes suffix 0.
            Exporters.newCountriesXlsxExporter(Paths.get(String.format("c:/geolocations2/countries-not-found-%s.xlsx", String.valueOf(batch)))).export(notFoundCountries, Arrays.asList(Fields.CountryField.values()));
            ++batch;
        }
        List<Country> invalidatedCountries = new ArrayList<>();
        // Collectors.toMap throws IllegalStateException when two regions share a code, which stops
        // the run before any final output.
        Map<String, GeoRegion> regionCodes =
                regions.stream()
                        .collect(Collectors.toMap(item -> item.getCode(), item -> item));
        Indicators.ProgressIndicator indicator =
                Indicators.newDescreteProgressIndicator(
                        "validating countries",
                        countries.size());
        count = 0;
        for (Country country : countries) {
            indicator.update(count);
            // A country is invalid when any of its region references is null or has a code that is
            // not a known region; a country with no regions passes, because anyMatch on an empty
            // stream is false.
            if (country.getRegions().stream()
                    .anyMatch(item -> item == null || regionCodes.get(item.getCode()) == null)) {
                invalidatedCountries.add(country);
            }
            ++count;
        }
        indicator =
                Indicators.newDescreteProgressIndicator(
                        "fining countries",
                        countries.size());
        count = 0;
        for (Country country : countries) {
            indicator.update(count);
            // Each reference is replaced by a fresh reference built from the region dictionary,
            // and codes not found there are dropped, so a country with regions A and unknown B
            // ends with only A.
            List<GeoRegionReference> collect = country.getRegions().stream()
                    .map(item -> regionCodes.get(item.getCode()))
                    .filter(item -> item != null)
                    .map(item -> item.toReference())
                    .collect(Collectors.toList());
            // The new list is fully collected first, so the region list is not changed while it is
            // being streamed.
            country.getRegions().clear();
            country.getRegions().addAll(collect);
            ++count;
        }
        // The invalidated list holds the same objects, so its rows show regions already rewritten
        // by the loop above.
        Exporters.newCountriesXlsxExporter(Paths.get("c:/geolocations2/countries-invalidated.xlsx")).export(invalidatedCountries, Arrays.asList(Fields.CountryField.values()));
        // Countries are written to the same XML path that mergeCountries reads from, so a rerun
        // starts from this result.
        Exporters.newCountriesXmlExporter(Paths.get("c:/geolocations2/countries-output.xml")).export(countries, null);
    }
}
