/*
 * Merges geolocation dictionaries in two ignored tests. mergeGeoLocations loads current countries
 * and locations from XML and sets aside locations with no type. It then takes three CSV batches in
 * order (cities, airports, converted IATA airports), merging each batch's countries and then its
 * locations into working lists. Each candidate's type, parent and country are checked against that
 * batch's mappings, and unmatched entries are reported. After all batches it marks invalid
 * locations, rebuilds references by code, and writes xlsx reports plus XML outputs.
 * convertIataLocations cleans the raw IATA CSV into the file read as the third batch.
 */
package com.evtavan.xtrip.server.model.dicts.merge;

import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.common.util.DebugUtil;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.junit.Ignore;
import org.junit.Test;

public class GeoLocationDictionariesMergeTest extends TestBase {

    @Ignore
    @Test
    public void mergeGeoLocations() throws Exception {
        // загрузить страны в текущем состоянии
        Parsers.CountriesParserResult countryParserResult =
                Parsers.newCountriesXmlParser(
                        Paths.get("c:/geolocations2/xtrip/countries-output.xml"))
                        .parse();
        // загрузить объекты в текущем состоянии
        Parsers.GeoLocationsParserResult geoLocationParserResult =
                Parsers.newGeoLocationsXmlParser(
                        Paths.get("c:/geolocations2/xtrip/locations-output.xml"))
                        .parse();
        // Batch order matters, because later batches match against the countries and locations
        // that earlier batches added.
        List<Parsers.GeoLocationsParserResult> candidateLocationsBatches = new ArrayList<>();
        // добавить новые города
        candidateLocationsBatches.add(Parsers.newGeoLocationsCsvParser(Paths.get("c:/geolocations2/tch/cities.txt"), () -> LocationType.CITY, "\\t", Charset.forName("cp1251")).parse());
        // добавить новые аэропорты
        candidateLocationsBatches.add(Parsers.newGeoLocationsCsvParser(Paths.get("c:/geolocations2/tch/airports.txt"), () -> LocationType.AIRPORT, "\\t", Charset.forName("cp1251")).parse());
        // добавить новые аэропорты iata
        candidateLocationsBatches.add(Parsers.newGeoLocationsCsvParser(Paths.get("c:/geolocations2/iata/iata-converted.csv"), () -> LocationType.AIRPORT, ";", Charset.forName("cp1251")).parse());
        merge(countryParserResult, geoLocationParserResult, candidateLocationsBatches);
    }

    private static void merge(
            Parsers.CountriesParserResult initialCountriesResult,
            Parsers.GeoLocationsParserResult initialLocationsResult,
            List<Parsers.GeoLocationsParserResult> candidateLocationsResults) throws Exception {
        Collection<Country> initialCountries = initialCountriesResult.getCountries();
        Collection<GeoLocation> initialLocations = initialLocationsResult.getLocations();
        // The working lists are fresh copies, so adding candidates never touches the parser
        // results.
        Collection<Country> countries = new ArrayList<>();
        Collection<GeoLocation> locations = new ArrayList<>();
        countries.clear();
        countries.addAll(initialCountries);
        List<GeoLocation> skippedLocations = new ArrayList<>();
        Indicators.ProgressIndicator indicator =
                Indicators.newDescreteProgressIndicator(
                        "skiping locations",
                        initialLocations.size());
        int batch = 0;
        int count = 0;
        // Locations with no type are reported and kept out of the working list, so they are never
        // matched, validated or written to the output files.
        for (GeoLocation initialLocation : initialLocations) {
            indicator.update(count);
            if (initialLocation.getType() == null) {
                skippedLocations.add(initialLocation);
            } else {
                locations.add(initialLocation);
            }
            ++count;
        }
        // Along with the rows to write, the exporter receives the working countries and the kept
        // locations.
        Exporters.newGeoLocationsXlsxExporter(Paths.get("c:/geolocations2/locations-skipped.xlsx"))
                .export(skippedLocations, countries, locations, Arrays.asList(Fields.GeoLocationField.values()));

        batch = 0;
        for (Parsers.GeoLocationsParserResult candidateLocationResult : candidateLocationsResults) {
            // The batch's countries are merged first, so countryMapping is complete before the
            // check pass below resolves location countries.
            Collection<Country> candidateCountries = candidateLocationResult.getCountries();
            Collection<GeoLocation> candidateLocations = candidateLocationResult.getLocations();
            // Both maps are rebuilt for every batch and map a candidate's code to the working
            // object it matched or became; if a candidate code repeats, the last entry wins.
            Map<String, Country> countryMapping = new HashMap<>();
            Map<String, GeoLocation> locationMapping = new HashMap<>();
            List<Country> notFoundCountries = new ArrayList<>();
            List<GeoLocation> notFoundLocations = new ArrayList<>();
            indicator =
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
            indicator =
                    Indicators.newDescreteProgressIndicator(
                            String.format("merging locations batch %s", String.valueOf(batch + 1)),
                            candidateLocations.size());
            count = 0;
            // Candidates are matched against the working list, which includes locations added by
            // earlier batches and earlier in this batch.
            for (GeoLocation candidateLocation : candidateLocations) {
                indicator.update(count);
                GeoLocation location = MergeHelper.match(candidateLocation, locations);
                if (location != null) {
                    MergeHelper.merge(location, candidateLocation);
                    locationMapping.put(candidateLocation.getCode(), location);
                } else {
                    locations.add(candidateLocation);
                    locationMapping.put(candidateLocation.getCode(), candidateLocation);
                    notFoundLocations.add(candidateLocation);
                }
                ++count;
            }
            indicator =
                    Indicators.newDescreteProgressIndicator(
                            String.format("checking location batch %s", String.valueOf(batch + 1)),
                            candidateLocations.size());
            count = 0;
            // This pass runs over the candidate objects after matching and rewrites their parent
            // and country references to point at working objects.
            for (GeoLocation candidateLocation : candidateLocations) {
                indicator.update(count);
                // A candidate without a type stops the run; reports from earlier batches are
                // already written, but no output XML is.
                if (candidateLocation.getType() == null) {
                    throw new IllegalStateException("no type defined -> " + candidateLocation.getCode());
                }
                // Only airports need a parent, and it is looked up in this batch's
                // locationMapping, so an airport whose parent code is not among this batch's
                // candidate codes throws.
                if (candidateLocation.getType() == LocationType.AIRPORT) {
                    if (candidateLocation.getParent() == null) {
                        throw new IllegalStateException("no parent defined -> " + candidateLocation.getCode());
                    }
                    GeoLocation parent = locationMapping.get(candidateLocation.getParent().getCode());
                    if (parent == null) {
                        throw new IllegalStateException("no parent matched -> " + candidateLocation.getCode());
                    }
                    // The parent becomes a reference to the working object, which is either the
                    // matched existing location or the candidate itself.
                    candidateLocation.setParent(parent.toReference());
                }
                // A missing country is allowed here, but it makes the location invalid in the
                // validation pass after all batches.
                if (candidateLocation.getCountry() != null) {
                    Country country = countryMapping.get(candidateLocation.getCountry().getCode());
                    if (country == null) {
                        throw new IllegalStateException("no country matched -> " + candidateLocation.getCode());
                    }
                    candidateLocation.setCountry(country.toReference());
                }
                ++count;
            }
            // The reports use the zero-based batch index as their suffix, with one file for
            // unmatched countries and one for unmatched locations.
            Exporters.newCountriesXlsxExporter(Paths.get(String.format("c:/geolocations2/countries-not-found-%s.xlsx", String.valueOf(batch)))).export(notFoundCountries, Arrays.asList(Fields.CountryField.values()));
            Exporters.newGeoLocationsXlsxExporter(Paths.get(String.format("c:/geolocations2/locations-not-found-%s.xlsx", String.valueOf(batch))))
                    .export(notFoundLocations, countries, locations, Arrays.asList(Fields.GeoLocationField.values()));
            ++batch;
        }
        List<GeoLocation> invalidatedLocations = new ArrayList<>();
        // toMap throws IllegalStateException on a duplicate code, so two working locations or two
        // countries sharing a code stop the run before any output.
        Map<String, GeoLocation> locationCodes =
                locations.stream()
                        .collect(Collectors.toMap(item -> item.getCode(), item -> item));
        Map<String, Country> countryCodes =
                countries.stream()
                        .collect(Collectors.toMap(item -> item.getCode(), item -> item));
        indicator =
                Indicators.newDescreteProgressIndicator(
                        "validating locations",
                        locations.size());
        count = 0;
        for (GeoLocation location : locations) {
            indicator.update(count);
            // A location is invalid if it has no type, if it is an airport with no parent or an
            // unknown parent code, or if it has no country or an unknown country code; parents of
            // other types are not checked.
            if (location.getType() == null
                    || (location.getType() == LocationType.AIRPORT && (location.getParent() == null || locationCodes.get(location.getParent().getCode()) == null))
                    || location.getCountry() == null || countryCodes.get(location.getCountry().getCode()) == null) {
                invalidatedLocations.add(location);
            }
            ++count;
        }
        indicator =
                Indicators.newDescreteProgressIndicator(
                        "fining locations",
                        locations.size());
        count = 0;
        for (GeoLocation location : locations) {
            indicator.update(count);
            // Parent and country references are rebuilt from the objects found by code; a code
            // that is not found leaves the old reference in place instead of dropping it.
            Optional.ofNullable(location.getParent()).map(item -> locationCodes.get(item.getCode())).ifPresent(item -> location.setParent(item.toReference()));
            Optional.ofNullable(location.getCountry()).map(item -> countryCodes.get(item.getCode())).ifPresent(item -> location.setCountry(item.toReference()));
            ++count;
        }
        // Invalid locations stay in every output below; this report only lists them, with
        // references already rebuilt by the loop above.
        Exporters.newGeoLocationsXlsxExporter(Paths.get("c:/geolocations2/locations-invalidated.xlsx"))
                .export(invalidatedLocations, countries, locations, Arrays.asList(Fields.GeoLocationField.values()));
        Exporters.newGeoLocationsXlsxExporter(Paths.get("c:/geolocations2/locations-output.xlsx"))
                .export(locations, countries, locations, Arrays.asList(Fields.GeoLocationField.values()));
        // The XML outputs overwrite the files that mergeGeoLocations reads, so a rerun starts from
        // this result; countries are written too because batches can add them.
        Exporters.newCountriesXmlExporter(Paths.get("c:/geolocations2/countries-output.xml")).export(countries, null);
        Exporters.newGeoLocationsXmlExporter(Paths.get("c:/geolocations2/locations-output.xml")).export(locations, null, null, null);
    }

    /**
     * Builds the semicolon-separated IATA file used as the third batch above; fields are city
     * name, city IATA code, name and IATA code, as the printout and header below show.
     */
    @Ignore
    @Test
    public void convertIataLocations() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get("c:/geolocations2/iata/iata.csv"), Charset.forName("cp1251"));
        // убираем псевдолокации
        System.out.println("before -> " + lines.size());
        // Exact duplicate lines are removed first, and any row without exactly four fields throws;
        // String.split drops trailing empty strings, so a line ending in an empty field also
        // counts as corrupted.
        lines =
                lines.stream()
                        .distinct()
                        .filter(item -> {
                            String[] entries = item.split(";");
                            if (entries.length != 4) {
                                throw new IllegalStateException("corrupted record -> " + item);
                            }
                            // A row is dropped only when its city code equals its own code and its
                            // name is Metropolitan Area, so A;ABC;Metropolitan Area;ABC goes while
                            // A;ABC;Central;ABC stays.
                            return !entries[1].equals(entries[3]) || !entries[2].equals("Metropolitan Area");
                        })
                        .collect(Collectors.toList());
        System.out.println("after filter -> " + lines.size());
        // убираем дедупы аэропортов
        List<String> duplicates = new ArrayList<>();
        // Rows are grouped by airport code; groupingBy keeps encounter order within a group, so
        // the first row of each shared code is kept, and every shared group is printed for
        // inspection.
        lines.stream()
                .collect(Collectors.groupingBy(item -> {
                    String[] entries = item.split(";");
                    if (entries.length != 4) {
                        throw new IllegalStateException("corrupted record -> " + item);
                    }
                    return entries[3];
                })).entrySet().stream()
                .filter(item -> item.getValue().size() > 1)
                .map(item -> item.getValue())
                .forEach(items -> {
                    // For a group of three rows, the last two are marked as duplicates.
                    duplicates.addAll(items.subList(1, items.size()));
                    List<String> texts = new ArrayList<>();
                    for (String item : items) {
                        String[] entries = item.split(";");
                        if (entries.length != 4) {
                            throw new IllegalStateException("corrupted record -> " + item);
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("iata code -> " + entries[3]);
                        stringBuilder.append("\n");
                        stringBuilder.append("name -> " + entries[2]);
                        stringBuilder.append("\n");
                        stringBuilder.append("city iata code -> " + entries[1]);
                        stringBuilder.append("\n");
                        stringBuilder.append("city name -> " + entries[0]);
                        texts.add(stringBuilder.toString());
                    }
                    System.out.println(DebugUtil.decorate(texts, null, null, true));
                });
        System.out.println("duplicates -> " + duplicates.size());
        // Lines are unique after distinct, so removing by string equality removes exactly the
        // marked rows.
        lines = lines.stream()
                .filter(item -> !duplicates.contains(item))
                .collect(Collectors.toList());
        System.out.println("after duplicates -> " + lines.size());
        // анализируем набор городов
        long citiesCount =
                lines.stream()
                        .map(item -> {
                            String[] entries = item.split(";");
                            if (entries.length != 4) {
                                throw new IllegalStateException("corrupted record -> " + item);
                            }
                            return entries[1];
                        })
                        .distinct()
                        .count();
        System.out.println("cities count -> " + citiesCount);
        // The city and airport counts are only printed and do not change the lines written.
        long airportsCount =
                lines.stream()
                        .map(item -> {
                            String[] entries = item.split(";");
                            if (entries.length != 4) {
                                throw new IllegalStateException("corrupted record -> " + item);
                            }
                            return entries[3];
                        })
                        .distinct()
                        .count();
        System.out.println("airports count -> " + airportsCount);
        // The header row uses the enum constant names in the same column order as the data rows.
        lines.add(0, String.format("%s;%s;%s;%s", Fields.GeoLocationField.CITY_NAME_EN, Fields.GeoLocationField.CITY_CODE_IATA, Fields.GeoLocationField.NAME_EN, Fields.GeoLocationField.CODE_IATA));
        // Files.write with no options creates the file or truncates an existing one.
        Files.write(Paths.get("c:/geolocations2/iata/iata-converted.csv"), lines, Charset.forName("cp1251"));
    }
}
