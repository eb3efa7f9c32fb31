/*
 * Reads dictionary source files, both XML exports and delimited text, into in-memory collections
 * of aircraft, geographic regions, countries and geographic locations. Each kind has a parser
 * interface whose parse() returns a result holder, and static factory methods choose the XML or
 * CSV implementation from a path plus, for CSV, a separator and charset. The XML parsers load the
 * whole DOM, keep only object elements whose class value equals the target type's fully qualified
 * name, and let each entity fill itself through fromXML. The CSV parsers read every line, map
 * header names to column indexes from the first line, then build or merge entities keyed by a
 * primary code chosen from several code columns, so repeated codes collapse into one entry kept in
 * first-seen order.
 */
package com.evtavan.xtrip.server.model.dicts.merge;

import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoRegion;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Package-private holder for the factories, parser interfaces, result types and their
 * implementations; callers get parsers only through the static factories because every
 * implementation class is private.
 */
class Parsers {

    static GeoRegionsParser newGeoRegionsXmlParser(Path path) {
        return new GeoRegionsXmlParser(path);
    }

    static CountriesParser newCountriesXmlParser(Path path) {
        return new CountriesXmlParser(path);
    }

    static CountriesParser newCountriesCsvParser(Path path, String separator, Charset charset) {
        return new CountriesCsvParser(path, separator, charset);
    }

    static GeoLocationsParser newGeoLocationsXmlParser(Path path) throws Exception {
        return new GeoLocationsXmlParser(path);
    }

    /**
     * The typer supplies the location type for every row when the CSV has no TYPE column; it may
     * be null, in which case such files fail on the first data row.
     */
    static GeoLocationsParser newGeoLocationsCsvParser(
            Path path, Supplier<LocationType> typer, String separator, Charset charset
    ) {
        return new GeoLocationsCsvParser(path, typer, separator, charset);
    }

    static AircraftParser newAircraftCsvParser(Path path, String separator, Charset charset) {
        return new AircraftCsvParser(path, separator, charset);
    }

    static AircraftParser newAircraftXmlParser(Path path) {
        return new AircraftXmlParser(path);
    }

    /**
     * Implemented by the CSV and XML aircraft parsers; each call to parse re-reads the file and
     * returns a new result.
     */
    interface AircraftParser {
        AircraftParserResult parse() throws Exception;

    }

    /**
     * Mutable holder: the collection is handed out directly, and the parsers fill it with addAll
     * rather than replacing it.
     */
    static class AircraftParserResult {

        public Collection<Aircraft> getAircrafts() {
            return aircrafts;
        }

        public void setAircrafts(Collection<Aircraft> aircrafts) {
            this.aircrafts = aircrafts;
        }

        /**
         * Starts empty, so a result built from a file with only a header, or with no matching
         * objects, holds an empty collection rather than null.
         */
        private Collection<Aircraft> aircrafts = new ArrayList<>();
    }

    /**
     * Turns a delimited text file with a header row into Aircraft entities, merging rows that
     * resolve to the same primary code.
     */
    private static class AircraftCsvParser implements AircraftParser {

        AircraftCsvParser(Path path, String separator, Charset charset) {
            this.path = path;
            this.separator = separator;
            this.charset = charset;
        }

        private final Path path;
        private final String separator;
        private final Charset charset;

        /**
         * Returns the trimmed cell for a field, or null when the header had no column for it; the
         * index is always in range because parse rejects rows whose cell count differs from the
         * header.
         */
        private String getValue(Fields.AircraftField field, Map<Fields.AircraftField, Integer> codes, String[] entries) {
            return codes.get(field) != null ? entries[codes.get(field)].trim() : null;
        }

        @Override
        public AircraftParserResult parse() throws Exception {
            // Keyed by the chosen primary code; insertion order is kept, so the result lists
            // aircraft in the order each code first appears.
            Map<String, Aircraft> aircrafts = new LinkedHashMap<>();

            List<String> lines = Files.readAllLines(path, charset);
            Indicators.ProgressIndicator indicator = Indicators.newDescreteProgressIndicator(String.format("parsing %s", path.toString()), lines.size());
            int count = 0;
            Map<Fields.AircraftField, Integer> codes = new HashMap<>();
            for (int i = 0; i < lines.size(); i++) {
                indicator.update(i);

                String line = lines.get(i);
                // The limit of -1 keeps trailing empty cells, so "A;B;" splits into 3 cells and
                // the column count stays stable for rows that end with empty values.
                String[] entries = line.split(separator, -1);
                // Header row: records the column count that every data row must match and maps
                // each recognised header name to its index.
                if (i == 0) {
                    count = entries.length;
                    int index = 0;
                    for (String entry : entries) {
                        Fields.AircraftField field = null;
                        try {
                            // Header names are trimmed and upper-cased before lookup, so "name_e"
                            // and " NAME_E " both match; names that are not enum constants throw
                            // and are skipped by the empty catch.
                            field = Fields.AircraftField.valueOf(entry.trim().toUpperCase());
                            // When a header name repeats, only its first column is used.
                            if (field != null && !codes.containsKey(field)) {
                                codes.put(field, index);
                            }
                        } catch (Exception ignore) {
                        }
                        ++index;
                    }
                } else {
                    // A row with more or fewer cells than the header aborts the whole parse,
                    // reporting the offending line.
                    if (entries.length != count) {
                        throw new IllegalStateException("corrupted record -> " + line);
                    }
                    String shtCrt = getValue(Fields.AircraftField.SHT_CODE, codes, entries);
                    getValue(Fields.AircraftField.CODE_ICAO_R, codes, entries);
                    getValue(Fields.AircraftField.CODE_ICAO, codes, entries);
                    String codeIata = getValue(Fields.AircraftField.CODE_IATA, codes, entries);
                    String name = getValue(Fields.AircraftField.NAME, codes, entries);
                    String nameE = getValue(Fields.AircraftField.NAME_E, codes, entries);
                    String shtmCode = getValue(Fields.AircraftField.SHTM_CODE, codes, entries);
                    String codeIataMod = getValue(Fields.AircraftField.CODE_IATA_MOD, codes, entries);

                    String code = null;

                    // Primary code priority is SHTM_CODE, then CODE_IATA_MOD, then SHT_CODE, then
                    // CODE_IATA; for example, with SHTM_CODE blank and CODE_IATA_MOD "X1", the
                    // code is "X1" even if SHT_CODE is set.
                    if (!TextUtil.isBlank(shtmCode)) code = shtmCode;
                    else if (!TextUtil.isBlank(codeIataMod)) code = codeIataMod;
                    else if (!TextUtil.isBlank(shtCrt)) code = shtCrt;
                    else if (!TextUtil.isBlank(codeIata)) code = codeIata;
                    // A row with all four code columns blank, or absent from the header, aborts
                    // the parse.
                    if (TextUtil.isBlank(code)) {
                        throw new IllegalStateException("no code defined -> " + line);
                    }
                    // A later row with the same primary code updates the existing object instead
                    // of adding a second one; its non-blank values overwrite earlier ones.
                    Aircraft aircraft = aircrafts.get(code) != null ? aircrafts.get(code) : new Aircraft();
                    aircraft.setCode(code);
                    // The IATA variant prefers CODE_IATA_MOD over CODE_IATA, matching their
                    // relative order in the primary code choice.
                    if (!TextUtil.isBlank(codeIataMod)) {
                        aircraft.getCodeVariants().put(CodeSystem.IATA.name(), codeIataMod);
                    } else if (!TextUtil.isBlank(codeIata)) {
                        aircraft.getCodeVariants().put(CodeSystem.IATA.name(), codeIata);
                    }
                    // The CRT variant prefers SHTM_CODE over SHT_CODE.
                    if (!TextUtil.isBlank(shtmCode)) {
                        aircraft.getCodeVariants().put(CodeSystem.CRT.name(), shtmCode);
                    } else if (!TextUtil.isBlank(shtCrt)) {
                        aircraft.getCodeVariants().put(CodeSystem.CRT.name(), shtCrt);
                    }
                    // NAME_E is stored under the English locale and NAME under the Russian one;
                    // blank names leave any earlier translation in place.
                    if (!TextUtil.isBlank(nameE)) {
                        aircraft.getTranslations().put(LocaleUtil.LOCALE_EN, nameE);
                    }
                    if (!TextUtil.isBlank(name)) {
                        aircraft.getTranslations().put(LocaleUtil.LOCALE_RU, name);
                    }
                    // Re-putting an existing key replaces the value with the same object and keeps
                    // its original position in the map.
                    aircrafts.put(aircraft.getCode(), aircraft);
                }
            }

            AircraftParserResult result = new AircraftParserResult();
            result.getAircrafts().addAll(aircrafts.values());
            return result;
        }
    }

    /**
     * Reads Aircraft entities from an XML export in which each entity is an object element tagged
     * with its class name.
     */
    private static class AircraftXmlParser implements AircraftParser {

        AircraftXmlParser(Path path) {
            this.path = path;
        }

        private final Path path;

        @Override
        public AircraftParserResult parse() throws Exception {
            List<Aircraft> aircrafts = new ArrayList<>();
            // A new factory is configured on every parse, with namespace awareness on, external
            // general and parameter entities off and external DTD loading off; setFeature throws
            // if the parser implementation does not support a feature.
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setNamespaceAware(true);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.parse(path.toFile());
            // getElementsByTagName searches every descendant in document order, so nested object
            // elements are visited as well.
            NodeList objectList = document.getElementsByTagName("object");
            Indicators.ProgressIndicator indicator = Indicators.newDescreteProgressIndicator(String.format("parsing %s", path.toString()), objectList.getLength());
            for (int i = 0; i < objectList.getLength(); i++) {
                indicator.update(i);
                Element objectElement = (Element) objectList.item(i);
                // Objects of other classes in the same file are skipped, so one export can hold
                // several entity kinds.
                String type = XmlUtil.getValue(objectElement, "@class");
                if (!TextUtil.isSame(type, Aircraft.class.getName())) {
                    continue;
                }
                // The Aircraft reads its own fields from the element, so the XML layout is defined
                // by Aircraft.fromXML, not here.
                Aircraft aircraft = new Aircraft();
                aircraft.fromXML(objectElement);
                aircrafts.add(aircraft);
            }

            AircraftParserResult result = new AircraftParserResult();
            result.getAircrafts().clear();
            result.getAircrafts().addAll(aircrafts);
            return result;
        }
    }


    /**
     * Only an XML implementation exists for regions.
     */
    interface GeoRegionsParser {
        GeoRegionsParserResult parse() throws Exception;
    }

    /**
     * Mutable holder filled by the parser through getRegions().
     */
    static class GeoRegionsParserResult {
        private final Collection<GeoRegion> regions = new ArrayList<>();

        public Collection<GeoRegion> getRegions() {
            return regions;
        }
    }

    /**
     * Implemented by an XML parser and a CSV parser, both returning countries in source order.
     */
    interface CountriesParser {
        CountriesParserResult parse() throws Exception;
    }

    static class CountriesParserResult {
        private final Collection<Country> countries = new ArrayList<>();

        public Collection<Country> getCountries() {
            return countries;
        }
    }

    interface GeoLocationsParser {
        GeoLocationsParserResult parse() throws Exception;
    }

    /**
     * Carries locations plus the countries the CSV location parser discovers from country columns;
     * the XML location parser leaves the country list empty.
     */
    static class GeoLocationsParserResult {
        private final Collection<Country> countries = new ArrayList<>();
        private final Collection<GeoLocation> locations = new ArrayList<>();

        public Collection<Country> getCountries() {
            return countries;
        }

        public Collection<GeoLocation> getLocations() {
            return locations;
        }
    }

    /**
     * Collects GeoRegion objects from an XML export, skipping objects of other classes.
     */
    private static class GeoRegionsXmlParser implements GeoRegionsParser {
        private final Path path;

        GeoRegionsXmlParser(Path path) {
            this.path = path;
        }

        @Override
        public GeoRegionsParserResult parse() throws Exception {
            List<GeoRegion> regions = new ArrayList<>();
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setNamespaceAware(true);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.parse(path.toFile());
            NodeList objectList = document.getElementsByTagName("object");
            Indicators.ProgressIndicator indicator = Indicators.newDescreteProgressIndicator(String.format("parsing %s", path.toString()), objectList.getLength());
            for (int i = 0; i < objectList.getLength(); i++) {
                Element objectElement = (Element) objectList.item(i);
                String type = XmlUtil.getValue(objectElement, "@class");
                if (!TextUtil.isSame(type, GeoRegion.class.getName())) {
                    continue;
                }
                // Unlike the aircraft and location parsers, progress is reported only for objects
                // of the target class, so the indicator may not reach the total when other classes
                // are present.
                indicator.update(i);
                GeoRegion region = new GeoRegion();
                region.fromXML(objectElement);
                regions.add(region);
            }

            GeoRegionsParserResult result = new GeoRegionsParserResult();
            result.getRegions().clear();
            result.getRegions().addAll(regions);
            return result;
        }
    }

    /**
     * Same XML flow as the region parser, keeping only objects whose class value is Country.
     */
    private static class CountriesXmlParser implements CountriesParser {
        private final Path path;

        CountriesXmlParser(Path path) {
            this.path = path;
        }

        @Override
        public CountriesParserResult parse() throws Exception {
            List<Country> countries = new ArrayList<>();
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setNamespaceAware(true);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.parse(path.toFile());
            NodeList objectList = document.getElementsByTagName("object");
            Indicators.ProgressIndicator indicator = Indicators.newDescreteProgressIndicator(String.format("parsing %s", path.toString()), objectList.getLength());
            for (int i = 0; i < objectList.getLength(); i++) {
                Element objectElement = (Element) objectList.item(i);
                String type = XmlUtil.getValue(objectElement, "@class");
                if (!TextUtil.isSame(type, Country.class.getName())) {
                    continue;
                }
                indicator.update(i);
                Country country = new Country();
                country.fromXML(objectElement);
                countries.add(country);
            }

            CountriesParserResult result = new CountriesParserResult();
            result.getCountries().clear();
            result.getCountries().addAll(countries);
            return result;
        }
    }

    /**
     * Builds Country entities from a delimited file with a header row, merging rows that share a
     * primary code.
     */
    private static class CountriesCsvParser implements CountriesParser {

        CountriesCsvParser(Path path, String separator, Charset charset) {
            this.path = path;
            this.separator = separator;
            this.charset = charset;
        }

        private final Path path;
        private final String separator;
        private final Charset charset;

        /**
         * Returns the trimmed cell for the field, or null when the header lacks it; row length was
         * already checked against the header.
         */
        private String getValue(Fields.CountryField field, Map<Fields.CountryField, Integer> codes, String[] entries) {
            return codes.get(field) != null ? entries[codes.get(field)].trim() : null;
        }

        @Override
        public CountriesParserResult parse() throws Exception {
            Map<String, Country> countries = new LinkedHashMap<>();

            int count = 0;
            Map<Fields.CountryField, Integer> codes = new HashMap<>();
            List<String> lines = Files.readAllLines(path, charset);
            Indicators.ProgressIndicator indicator = Indicators.newDescreteProgressIndicator(String.format("parsing %s", path.toString()), lines.size());
            for (int i = 0; i < lines.size(); i++) {
                indicator.update(i);

                String line = lines.get(i);
                String[] entries = line.split(separator, -1);
                if (i == 0) {
                    count = entries.length;
                    int index = 0;
                    for (String entry : entries) {
                        Fields.CountryField field = null;
                        try {
                            // The header name is trimmed but not upper-cased, so it must match the
                            // enum constant's case exactly, unlike the aircraft header.
                            field = Fields.CountryField.valueOf(entry.trim());
                            if (!codes.containsKey(field)) {
                                codes.put(field, index);
                            }
                        } catch (Exception ignore) {
                        }
                        ++index;
                    }
                } else {
                    if (entries.length != count) {
                        throw new IllegalStateException("corrupted record -> " + line);
                    }
                    String codeIata = getValue(Fields.CountryField.CODE_IATA, codes, entries);
                    String codeCrt = getValue(Fields.CountryField.CODE_CRT, codes, entries);
                    String codeIsoAlpha2 = getValue(Fields.CountryField.CODE_ISO_ALPHA_2, codes, entries);
                    String codeIsoAlpha3 = getValue(Fields.CountryField.CODE_ISO_ALPHA_3, codes, entries);
                    String nameEn = getValue(Fields.CountryField.NAME_EN, codes, entries);
                    String nameRu = getValue(Fields.CountryField.NAME_RU, codes, entries);

                    // Primary code priority is CODE_IATA, then CODE_CRT, then ISO alpha-2, then
                    // ISO alpha-3; for example, a row with blank IATA and CRT and alpha-2 "DE"
                    // gets code "DE".
                    String code = !TextUtil.isBlank(codeIata)
                            ? codeIata :
                            !TextUtil.isBlank(codeCrt)
                                    ? codeCrt :
                                    !TextUtil.isBlank(codeIsoAlpha2)
                                            ? codeIsoAlpha2 : codeIsoAlpha3;
                    // Reached only when all four code cells are blank or missing, which aborts the
                    // parse.
                    if (TextUtil.isBlank(code)) {
                        throw new IllegalStateException("no code defined -> " + line);
                    }
                    // Rows resolving to the same code merge into one Country, with later non-blank
                    // values overwriting code variants and names.
                    Country country = countries.get(code) != null ? countries.get(code) : new Country();
                    country.setCode(code);
                    // Every non-blank code column becomes a code variant keyed by the CodeSystem
                    // name, including the one chosen as primary code.
                    if (!TextUtil.isBlank(codeIata)) {
                        country.getCodeVariants().put(CodeSystem.IATA.name(), codeIata);
                    }
                    if (!TextUtil.isBlank(codeCrt)) {
                        country.getCodeVariants().put(CodeSystem.CRT.name(), codeCrt);
                    }
                    if (!TextUtil.isBlank(codeIsoAlpha2)) {
                        country.getCodeVariants().put(CodeSystem.ISO.name(), codeIsoAlpha2);
                    }
                    if (!TextUtil.isBlank(codeIsoAlpha3)) {
                        country.getCodeVariants().put(CodeSystem.ISO_ALPHA3.name(), codeIsoAlpha3);
                    }
                    if (!TextUtil.isBlank(nameEn)) {
                        country.getTranslations().put(LocaleUtil.LOCALE_EN, nameEn);
                    }
                    if (!TextUtil.isBlank(nameRu)) {
                        country.getTranslations().put(LocaleUtil.LOCALE_RU, nameRu);
                    }
                    // The LinkedHashMap keeps each country at the position where its code first
                    // appeared.
                    countries.put(country.getCode(), country);
                }
            }

            CountriesParserResult result = new CountriesParserResult();
            result.getCountries().clear();
            result.getCountries().addAll(countries.values());
            return result;
        }

    }

    /**
     * Collects GeoLocation objects from an XML export; this path never fills the result's country
     * list.
     */
    private static class GeoLocationsXmlParser implements GeoLocationsParser {

        GeoLocationsXmlParser(Path path) {
            this.path = path;
        }

        private final Path path;

        @Override
        public GeoLocationsParserResult parse() throws Exception {
            List<GeoLocation> locations = new ArrayList<>();

            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setNamespaceAware(true);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.parse(path.toFile());
            NodeList objectList = document.getElementsByTagName("object");
            Indicators.ProgressIndicator indicator = Indicators.newDescreteProgressIndicator(String.format("parsing %s", path.toString()), objectList.getLength());
            for (int i = 0; i < objectList.getLength(); i++) {
                indicator.update(i);
                Element objectElement = (Element) objectList.item(i);
                String type = XmlUtil.getValue(objectElement, "@class");
                if (!TextUtil.isSame(type, GeoLocation.class.getName())) {
                    continue;
                }
                GeoLocation location = new GeoLocation();
                location.fromXML(objectElement);
                locations.add(location);
            }

            GeoLocationsParserResult result = new GeoLocationsParserResult();
            result.getLocations().clear();
            result.getLocations().addAll(locations);
            return result;
        }
    }

    /**
     * Builds airports and cities from a delimited file; airport rows can also create their parent
     * city and their country, so one file fills both locations and countries.
     */
    private static class GeoLocationsCsvParser implements GeoLocationsParser {

        GeoLocationsCsvParser(Path path, Supplier<LocationType> typer, String separator, Charset charset) {
            this.path = path;
            this.typer = typer;
            this.separator = separator;
            this.charset = charset;
        }

        private final Path path;
        /**
         * Fallback source of the location type when the header has no TYPE column; it is asked
         * once per data row.
         */
        private final Supplier<LocationType> typer;
        private final String separator;
        private final Charset charset;

        private String getValue(Fields.GeoLocationField field, Map<Fields.GeoLocationField, Integer> codes, String[] entries) {
            return codes.get(field) != null ? entries[codes.get(field)].trim() : null;
        }

        /**
         * Maps a raw code to the map key for a type: an airport "ABC" becomes "airport ABC" while
         * a city "ABC" stays "ABC", so both can sit in the same map; blank codes and other types
         * yield null.
         */
        private String getCode(String code, LocationType type) {
            if (!TextUtil.isBlank(code)) {
                if (type == LocationType.AIRPORT) {  // fixme чтоб не пересекалось кода аэропорта и города
                    return String.format("airport %s", code);
                } else if (type == LocationType.CITY) {
                    return code;
                }
            }
            return null;
        }

        @Override
        public GeoLocationsParserResult parse() throws Exception {
            // Countries created from airport or city rows, keyed by their chosen country code, in
            // first-seen order.
            Map<String, Country> countries = new LinkedHashMap<>();
            // Airports and cities share one map; getCode's prefix keeps an airport from replacing
            // a city with the same raw code.
            Map<String, GeoLocation> locations = new LinkedHashMap<>();

            int count = 0;
            Map<Fields.GeoLocationField, Integer> codes = new HashMap<>();
            List<String> lines = Files.readAllLines(path, charset);
            Indicators.ProgressIndicator indicator = Indicators.newDescreteProgressIndicator(String.format("parsing %s", path.toString()), lines.size());
            for (int i = 0; i < lines.size(); i++) {
                indicator.update(i);

                String line = lines.get(i);
                String[] entries = line.split(separator, -1);
                if (i == 0) {
                    count = entries.length;
                    int index = 0;
                    for (String entry : entries) {
                        Fields.GeoLocationField field = null;
                        try {
                            // The header name is trimmed but matched case-sensitively against the
                            // enum constants.
                            field = Fields.GeoLocationField.valueOf(entry.trim());
                            if (!codes.containsKey(field)) {
                                codes.put(field, index);
                            }
                        } catch (Exception ignore) {
                        }
                        ++index;
                    }
                } else {
                    if (entries.length != count) {
                        throw new IllegalStateException("corrupted record -> " + line);
                    }
                    // A TYPE column takes precedence over the typer; its cell is not trimmed, and
                    // a value that is not a LocationType constant makes valueOf throw and aborts
                    // the parse.
                    LocationType type = codes.get(Fields.GeoLocationField.TYPE) != null
                            ? LocationType.valueOf(entries[codes.get(Fields.GeoLocationField.TYPE)])
                            : typer != null
                            ? typer.get()
                            : null;
                    // Reached when there is neither a TYPE column nor a typer, or the typer
                    // returns null.
                    if (type == null) {
                        throw new IllegalStateException("no type defined -> " + line);
                    }
                    String codeIata = getValue(Fields.GeoLocationField.CODE_IATA, codes, entries);
                    String codeCrt = getValue(Fields.GeoLocationField.CODE_CRT, codes, entries);

                    String nameEn = getValue(Fields.GeoLocationField.NAME_EN, codes, entries);
                    String nameRu = getValue(Fields.GeoLocationField.NAME_RU, codes, entries);

                    String cityCodeIata = getValue(Fields.GeoLocationField.CITY_CODE_IATA, codes, entries);
                    String cityCodeCrt = getValue(Fields.GeoLocationField.CITY_CODE_CRT, codes, entries);

                    String cityNameEn = getValue(Fields.GeoLocationField.CITY_NAME_EN, codes, entries);
                    String cityNameRu = getValue(Fields.GeoLocationField.CITY_NAME_RU, codes, entries);

                    String countryCodeIata = getValue(Fields.GeoLocationField.COUNTRY_CODE_IATA, codes, entries);
                    String countryCodeCrt = getValue(Fields.GeoLocationField.COUNTRY_CODE_CRT, codes, entries);
                    String countryCodeIsoAlpha2 = getValue(Fields.GeoLocationField.COUNTRY_CODE_ISO_ALPHA_2, codes, entries);
                    String countryCodeIsoAlpha3 = getValue(Fields.GeoLocationField.COUNTRY_CODE_ISO_ALPHA_3, codes, entries);

                    // The IATA code is preferred over the CRT code; a type other than AIRPORT or
                    // CITY makes getCode return null, so such rows fail here.
                    String code = getCode(!TextUtil.isBlank(codeIata) ? codeIata : codeCrt, type);
                    if (TextUtil.isBlank(code)) {
                        throw new IllegalStateException("no code defined -> " + line);
                    }

                    // A row whose key was already created, either by an earlier row or as a parent
                    // city of an airport, reuses that object and sets its type, code, code
                    // variants and names again.
                    GeoLocation location = locations.get(code) != null ? locations.get(code) : new GeoLocation();
                    location.setType(type);
                    location.setCode(code);
                    if (!TextUtil.isBlank(codeIata)) {
                        location.getCodeVariants().put(CodeSystem.IATA.name(), codeIata);
                    }
                    if (!TextUtil.isBlank(codeCrt)) {
                        location.getCodeVariants().put(CodeSystem.CRT.name(), codeCrt);
                    }
                    if (!TextUtil.isBlank(nameEn)) {
                        location.getTranslations().put(LocaleUtil.LOCALE_EN, nameEn);
                    }
                    if (!TextUtil.isBlank(nameRu)) {
                        location.getTranslations().put(LocaleUtil.LOCALE_RU, nameRu);
                    }

                    //  если airport...
                    if (type == LocationType.AIRPORT && (!TextUtil.isBlank(cityCodeIata) || !TextUtil.isBlank(cityCodeCrt))) {

                        // Reached only for airport rows with a city code; the parent city is keyed
                        // without the airport prefix.
                        LocationType cityType = LocationType.CITY;
                        String cityCode = getCode(!TextUtil.isBlank(cityCodeIata) ? cityCodeIata : cityCodeCrt, cityType);
                        // getCode returns null here only when both city codes are blank, which the
                        // enclosing condition excludes.
                        if (TextUtil.isBlank(cityCode)) {
                            throw new IllegalStateException("no city code defined -> " + line);
                        }
                        // An existing city, from a city row or an earlier airport, is reused as
                        // is, and this row's city names and codes are not applied to it.
                        GeoLocation city = locations.get(cityCode);
                        if (city == null) {
                            city = new GeoLocation();
                            city.setType(cityType);
                            city.setCode(cityCode);
                            if (!TextUtil.isBlank(cityCodeIata)) {
                                city.getCodeVariants().put(CodeSystem.IATA.name(), cityCodeIata);
                            }
                            if (!TextUtil.isBlank(cityCodeCrt)) {
                                city.getCodeVariants().put(CodeSystem.CRT.name(), cityCodeCrt);
                            }
                            if (!TextUtil.isBlank(cityNameEn)) {
                                city.getTranslations().put(LocaleUtil.LOCALE_EN, cityNameEn);
                            }
                            if (!TextUtil.isBlank(cityNameRu)) {
                                city.getTranslations().put(LocaleUtil.LOCALE_RU, cityNameRu);
                            }

                            // Registered now so that later airports in the same city share this
                            // object and a later city row merges into it.
                            locations.put(city.getCode(), city);
                        }
                        // The airport keeps a reference to the city rather than the city object
                        // itself.
                        location.setParent((DictionaryReference<GeoLocation>) city.toReference());
                    }

                    // Any city or airport row with at least one non-blank country code cell is
                    // linked to a country.
                    if (!TextUtil.isBlank(countryCodeIata) || !TextUtil.isBlank(countryCodeCrt)
                            || !TextUtil.isBlank(countryCodeIsoAlpha2) || !TextUtil.isBlank(countryCodeIsoAlpha3)) {
                        // Same priority as the country CSV parser: IATA, then CRT, then ISO
                        // alpha-2, then ISO alpha-3.
                        String countryCode = !TextUtil.isBlank(countryCodeIata)
                                ? countryCodeIata :
                                !TextUtil.isBlank(countryCodeCrt)
                                        ? countryCodeCrt :
                                        !TextUtil.isBlank(countryCodeIsoAlpha2)
                                                ? countryCodeIsoAlpha2 : countryCodeIsoAlpha3;
                        if (TextUtil.isBlank(countryCode)) {
                            throw new IllegalStateException("no country code defined -> " + line);
                        }
                        // A country seen on an earlier row is reused without updating its code
                        // variants, so the first row to name a country decides them.
                        Country country = countries.get(countryCode);
                        if (country == null) {
                            country = new Country();
                            country.setCode(countryCode);
                            if (!TextUtil.isBlank(countryCodeIata)) {
                                country.getCodeVariants().put(CodeSystem.IATA.name(), countryCodeIata);
                            }
                            if (!TextUtil.isBlank(countryCodeCrt)) {
                                country.getCodeVariants().put(CodeSystem.CRT.name(), countryCodeCrt);
                            }
                            if (!TextUtil.isBlank(countryCodeIsoAlpha2)) {
                                country.getCodeVariants().put(CodeSystem.ISO.name(), countryCodeIsoAlpha2);
                            }
                            if (!TextUtil.isBlank(countryCodeIsoAlpha3)) {
                                country.getCodeVariants().put(CodeSystem.ISO_ALPHA3.name(), countryCodeIsoAlpha3);
                            }

                            countries.put(country.getCode(), country);
                        }

                        // Every row with a country code links its location to that country,
                        // overwriting any earlier link on a reused location.
                        location.setCountry((DictionaryReference<Country>) country.toReference());
                        // The parent city gets the airport's country too; the lookup always finds
                        // the city because it was put into the map when the parent was set.
                        if (type == LocationType.AIRPORT && location.getParent() != null) {
                            locations.get(location.getParent().getCode()).setCountry((DictionaryReference<Country>) country.toReference());
                        }
                    }

                    // Airports are stored under their prefixed key and cities under their raw
                    // code, in first-seen order.
                    locations.put(location.getCode(), location);
                }
            }

            // The result carries both maps' values, so the countries found while reading locations
            // reach the caller together with the locations.
            GeoLocationsParserResult result = new GeoLocationsParserResult();
            result.getCountries().clear();
            result.getCountries().addAll(countries.values());
            result.getLocations().clear();
            result.getLocations().addAll(locations.values());
            return result;
        }
    }

}
