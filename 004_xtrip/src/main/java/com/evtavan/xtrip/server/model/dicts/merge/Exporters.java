/*
 * Writes dictionary data (aircraft, countries and geo locations) to files as XML, XLSX or CSV.
 * Each static factory binds one implementation of an exporter interface to an output path, and the
 * caller then calls export with the data. XML exporters let each object write itself through toXML
 * into an "object" element under an "objects" root, then strip audit children. XLSX and CSV
 * exporters turn each record into one row of strings, one per requested field in the order of the
 * fields collection, and look up country and parent city records in maps built from the extra
 * collections. Each exporter keeps only its final path and format settings, so instances share no
 * mutable state.
 */
package com.evtavan.xtrip.server.model.dicts.merge;

import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XUtil;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Package-private holder of the factories and exporter types; callers see only the three
 * interfaces, never the private implementations behind them.
 */
class Exporters {

    /**
     * Nothing is written here; the file at path is opened by Files.newOutputStream only when
     * export runs, which creates it or truncates an existing one.
     */
    public static AircraftsExporter newAircraftsXmlExporter(Path path) {
        return new AircraftsXmlExporter(path);
    }

    public static CountriesExporter newCountriesXlsxExporter(Path path) {
        return new CountriesXlsxExporter(path);
    }

    public static CountriesExporter newCountriesXmlExporter(Path path) {
        return new CountriesXmlExporter(path);
    }

    /**
     * The separator is placed between the fields of each line and the charset encodes the lines;
     * unlike the XLSX variant, no header line with field names is written.
     */
    public static GeoLocationsExporter newGeoLocationsCsvExporter(Path path, String separator, Charset charset) {
        return new GeoLocationsCsvExporter(path, separator, charset);
    }

    public static GeoLocationsExporter newGeoLocationsXlsxExporter(Path path) {
        return new GeoLocationsXlsxExporter(path);
    }

    public static GeoLocationsExporter newGeoLocationsXmlExporter(Path path) {
        return new GeoLocationsXmlExporter(path);
    }

    /**
     * Writes the given aircraft to the exporter's path in one call.
     */
    interface AircraftsExporter {
        void export(Collection<Aircraft> models) throws Exception;
    }

    /**
     * The fields collection picks the columns and their order for tabular formats.
     */
    interface CountriesExporter {
        void export(Collection<Country> countries, Collection<Fields.CountryField> fields) throws Exception;
    }

    /**
     * geoLocations are the records written out; countries and geoLocationsRegistry serve only as
     * lookup sources keyed by code for the country and city columns; fields picks the columns and
     * their order.
     */
    interface GeoLocationsExporter {
        void export(Collection<GeoLocation> geoLocations, Collection<Country> countries, Collection<GeoLocation> geoLocationsRegistry, Collection<Fields.GeoLocationField> fields) throws Exception;
    }

    private static class AircraftsXmlExporter implements AircraftsExporter {
        final Path path;

        AircraftsXmlExporter(Path path) {
            this.path = path;
        }

        @Override
        public void export(Collection<Aircraft> models) throws Exception {
            // The stream is opened before the document is built, so the file is already created or
            // truncated if building or serializing fails later.
            try (OutputStream os = Files.newOutputStream(path)) {
                Document document = DocumentBuilderHelper.newDocument();
                document.appendChild(document.createElement("objects"));
                // totalCount is the collection size taken before the loop, so it equals the number
                // of object elements appended below.
                document.getDocumentElement().setAttribute("totalCount", Integer.toString(models.size()));
                for (Aircraft f : models) {
                    Element ele = document.createElement("object");
                    // The runtime class name is recorded, so a subclass instance is tagged with
                    // the subclass name rather than Aircraft.
                    ele.setAttribute("class", f.getClass().getName());
                    document.getDocumentElement().appendChild(ele);
                    // toXML writes the aircraft's properties as children of ele, and the deletions
                    // that follow prune that output.
                    f.toXML(ele);
                    // A seat count of zero is treated as unset: the element is dropped instead of
                    // being written as 0; the same rule applies to maxSeats.
                    if (f.getSeats() == 0) {
                        XmlUtil.deleteChild(ele, "seats");
                    }
                    if (f.getMaxSeats() == 0) {
                        XmlUtil.deleteChild(ele, "maxSeats");
                    }
                    // Audit elements and uid are removed from every aircraft; the country and geo
                    // location XML exporters remove only the four audit elements and keep uid.
                    XmlUtil.deleteChild(ele, "created");
                    XmlUtil.deleteChild(ele, "modified");
                    XmlUtil.deleteChild(ele, "createdBy");
                    XmlUtil.deleteChild(ele, "modifiedBy");
                    XmlUtil.deleteChild(ele, "uid");
                }
                // The whole tree is built in memory first and serialized in one transform call,
                // using the output settings XUtil.newTransformer supplies.
                Transformer transformer = XUtil.newTransformer();
                transformer.transform(new DOMSource(document), new StreamResult(os));
            }
        }
    }

    private static class CountriesXlsxExporter implements CountriesExporter {
        final Path path;

        CountriesXlsxExporter(Path path) {
            this.path = path;
        }

        @Override
        public void export(Collection<Country> countries, Collection<Fields.CountryField> fields) throws Exception {
            // The workbook is closed by try-with-resources; all rows are built in memory and the
            // file is opened only once the sheet is complete.
            try (Workbook wb = new XSSFWorkbook()) {
                Sheet sheet = wb.createSheet("countries");
                int rowNum = 0;
                int colNum = 0;
                // Row 0 is the header, holding the enum constant names in the order of fields;
                // data rows start at 1. For fields [CODE, NAME_EN] the header is CODE | NAME_EN
                // and the first country goes in row 1.
                Row row = sheet.createRow(rowNum);
                for (Fields.CountryField f : fields) {
                    Cell cell = row.createCell(colNum);
                    cell.setCellValue(f.name());
                    colNum++;
                }
                rowNum++;
                for (Country country : countries) {
                    // Values are produced in the same order as the header, so column j of every
                    // row lines up with header cell j; a missing value becomes "" so the cell
                    // still exists and later columns do not shift.
                    List<String> values = fields.stream().map(f -> {
                        if (f == Fields.CountryField.CODE) {
                            return country.getCode() != null ? country.getCode() : "";
                        } else if (f == Fields.CountryField.CODE_IATA) {
                            // Code variants are keyed by the CodeSystem constant name; an absent
                            // key yields an empty string.
                            return country.getCodeVariants().get(CodeSystem.IATA.name()) != null ? country.getCodeVariants().get(CodeSystem.IATA.name()) : "";
                        } else if (f == Fields.CountryField.CODE_CRT) {
                            return country.getCodeVariants().get(CodeSystem.CRT.name()) != null ? country.getCodeVariants().get(CodeSystem.CRT.name()) : "";
                        } else if (f == Fields.CountryField.CODE_ISO_ALPHA_2) {
                            return country.getCodeVariants().get(CodeSystem.ISO.name()) != null ? country.getCodeVariants().get(CodeSystem.ISO.name()) : "";
                        } else if (f == Fields.CountryField.CODE_ISO_ALPHA_3) {
                            return country.getCodeVariants().get(CodeSystem.ISO_ALPHA3.name()) != null ? country.getCodeVariants().get(CodeSystem.ISO_ALPHA3.name()) : "";
                        } else if (f == Fields.CountryField.NAME_EN) {
                            // Each translation key is passed through
                            // LocaleUtil.createNormalizedLocale and compared with LOCALE_EN; the
                            // first matching entry in the map's iteration order supplies the name,
                            // and no match gives "".
                            return country.getTranslations().entrySet().stream().filter(e -> MiscUtil.equals(LocaleUtil.createNormalizedLocale(e.getKey()), LocaleUtil.LOCALE_EN)).map(e -> e.getValue()).findFirst().orElse("");
                        } else if (f == Fields.CountryField.NAME_RU) {
                            return country.getTranslations().entrySet().stream().filter(e -> MiscUtil.equals(LocaleUtil.createNormalizedLocale(e.getKey()), LocaleUtil.LOCALE_RU)).map(e -> e.getValue()).findFirst().orElse("");
                        } else {
                            return "";
                        }
                    }).collect(Collectors.toList());
                    // colNum is reset for every data row while rowNum keeps counting, so the
                    // second country lands in row 2.
                    row = sheet.createRow(rowNum);
                    colNum = 0;
                    for (String s : values) {
                        Cell cell = row.createCell(colNum);
                        cell.setCellValue(s);
                        colNum++;
                    }
                    rowNum++;
                }
                // The file is opened only after the sheet is fully built, and wb.write streams the
                // whole workbook into it.
                try (OutputStream fileOut = Files.newOutputStream(path)) {
                    wb.write(fileOut);
                }
            }
        }
    }

    private static class CountriesXmlExporter implements CountriesExporter {
        final Path path;

        CountriesXmlExporter(Path path) {
            this.path = path;
        }

        @Override
        public void export(Collection<Country> countries, Collection<Fields.CountryField> fields) throws Exception {
            // Same layout as the aircraft XML export: an "objects" root with totalCount and one
            // "object" element per country tagged with its class name.
            try (OutputStream os = Files.newOutputStream(path)) {
                Document document = DocumentBuilderHelper.newDocument();
                document.appendChild(document.createElement("objects"));
                document.getDocumentElement().setAttribute("totalCount", Integer.toString(countries.size()));
                for (Country c : countries) {
                    Element ele = document.createElement("object");
                    ele.setAttribute("class", c.getClass().getName());
                    document.getDocumentElement().appendChild(ele);
                    c.toXML(ele);
                    // Only the four audit elements are removed; uid and everything else toXML
                    // wrote are kept.
                    XmlUtil.deleteChild(ele, "created");
                    XmlUtil.deleteChild(ele, "modified");
                    XmlUtil.deleteChild(ele, "createdBy");
                    XmlUtil.deleteChild(ele, "modifiedBy");
                }
                Transformer transformer = XUtil.newTransformer();
                transformer.transform(new DOMSource(document), new StreamResult(os));
            }
        }
    }

    private static class GeoLocationsCsvExporter implements GeoLocationsExporter {
        final Path path;
        final Charset charset;
        final String separator;

        GeoLocationsCsvExporter(Path path, String separator, Charset charset) {
            this.path = path;
            this.separator = separator;
            this.charset = charset;
        }

        @Override
        public void export(Collection<GeoLocation> geoLocations, Collection<Country> countries, Collection<GeoLocation> geoLocationsRegistry, Collection<Fields.GeoLocationField> fields) throws Exception {
            // Collectors.toMap throws IllegalStateException on duplicate keys, so two countries
            // with the same code stop the export before any line is built.
            Map<String, Country> countriesRegistry = countries.stream().collect(Collectors.toMap(c -> c.getCode(), c -> c));
            // Maps location codes to full records, so a location's parent, which is used only for
            // its code, can be resolved to the complete city record.
            Map<String, GeoLocation> geoLocationsCodesRegistry = geoLocationsRegistry.stream().collect(Collectors.toMap(c -> c.getCode(), c -> c));
            // All lines are collected in memory and written to the file in one call at the end.
            List<String> rows = new ArrayList<>();
            for (GeoLocation geoLocation : geoLocations) {
                // Field values are joined with the separator as they are, with no quoting. For
                // fields [CODE, NAME_EN] and separator ";", a location coded A1 named Alpha
                // becomes "A1;Alpha"; a missing value leaves an empty slot such as "A1;".
                String row = fields.stream().map(f -> {
                    if (f == Fields.GeoLocationField.TYPE) {
                        return geoLocation.getType() != null ? geoLocation.getType().name() : "";
                    } else if (f == Fields.GeoLocationField.CODE) {
                        return geoLocation.getCode() != null ? geoLocation.getCode() : "";
                    } else if (f == Fields.GeoLocationField.CODE_IATA) {
                        return geoLocation.getCodeVariants().get(CodeSystem.IATA.name()) != null ? geoLocation.getCodeVariants().get(CodeSystem.IATA.name()) : "";
                    } else if (f == Fields.GeoLocationField.CODE_CRT) {
                        return geoLocation.getCodeVariants().get(CodeSystem.CRT.name()) != null ? geoLocation.getCodeVariants().get(CodeSystem.CRT.name()) : "";
                    } else if (f == Fields.GeoLocationField.NAME_EN) {
                        return geoLocation.getTranslations().entrySet().stream().filter(e -> MiscUtil.equals(LocaleUtil.createNormalizedLocale(e.getKey()), LocaleUtil.LOCALE_EN)).map(e -> e.getValue()).findFirst().orElse("");
                    } else if (f == Fields.GeoLocationField.NAME_RU) {
                        return geoLocation.getTranslations().entrySet().stream().filter(e -> MiscUtil.equals(LocaleUtil.createNormalizedLocale(e.getKey()), LocaleUtil.LOCALE_RU)).map(e -> e.getValue()).findFirst().orElse("");
                    } else if (f == Fields.GeoLocationField.CITY_CODE_IATA || f == Fields.GeoLocationField.CITY_CODE_CRT || f == Fields.GeoLocationField.CITY_NAME_EN || f == Fields.GeoLocationField.CITY_NAME_RU) {
                        // A city is used only if the parent is non-null, its code is found in the
                        // registry and that record's type is CITY; otherwise all four city columns
                        // are empty. A location whose parent is registered with a different type
                        // gets blank city columns.
                        GeoLocation city = Optional.ofNullable(geoLocation.getParent()).map(p -> geoLocationsCodesRegistry.get(p.getCode())).filter(l -> l.getType() == LocationType.CITY).orElse(null);
                        if (city == null) {
                            return "";
                        } else if (f == Fields.GeoLocationField.CITY_CODE_IATA) {
                            return city.getCodeVariants().get(CodeSystem.IATA.name()) != null ? city.getCodeVariants().get(CodeSystem.IATA.name()) : "";
                        } else if (f == Fields.GeoLocationField.CITY_CODE_CRT) {
                            return city.getCodeVariants().get(CodeSystem.CRT.name()) != null ? city.getCodeVariants().get(CodeSystem.CRT.name()) : "";
                        } else if (f == Fields.GeoLocationField.CITY_NAME_EN) {
                            return city.getTranslations().entrySet().stream().filter(e -> MiscUtil.equals(LocaleUtil.createNormalizedLocale(e.getKey()), LocaleUtil.LOCALE_EN)).map(e -> e.getValue()).findFirst().orElse("");
                        } else if (f == Fields.GeoLocationField.CITY_NAME_RU) {
                            return city.getTranslations().entrySet().stream().filter(e -> MiscUtil.equals(LocaleUtil.createNormalizedLocale(e.getKey()), LocaleUtil.LOCALE_RU)).map(e -> e.getValue()).findFirst().orElse("");
                        } else {
                            return "";
                        }
                    } else if (f == Fields.GeoLocationField.COUNTRY_CODE_IATA || f == Fields.GeoLocationField.COUNTRY_CODE_CRT || f == Fields.GeoLocationField.COUNTRY_CODE_ISO_ALPHA_2 || f == Fields.GeoLocationField.COUNTRY_CODE_ISO_ALPHA_3) {
                        // Only the code of the location's country is used; the values come from
                        // the matching entry in countriesRegistry, and a null country or an
                        // unregistered code gives empty country columns. No type check applies
                        // here.
                        Country country = Optional.ofNullable(geoLocation.getCountry()).map(p -> countriesRegistry.get(p.getCode())).orElse(null);
                        if (country == null) {
                            return "";
                        } else if (f == Fields.GeoLocationField.COUNTRY_CODE_IATA) {
                            return country.getCodeVariants().get(CodeSystem.IATA.name()) != null ? country.getCodeVariants().get(CodeSystem.IATA.name()) : "";
                        } else if (f == Fields.GeoLocationField.COUNTRY_CODE_CRT) {
                            return country.getCodeVariants().get(CodeSystem.CRT.name()) != null ? country.getCodeVariants().get(CodeSystem.CRT.name()) : "";
                        } else if (f == Fields.GeoLocationField.COUNTRY_CODE_ISO_ALPHA_2) {
                            return country.getCodeVariants().get(CodeSystem.ISO.name()) != null ? country.getCodeVariants().get(CodeSystem.ISO.name()) : "";
                        } else if (f == Fields.GeoLocationField.COUNTRY_CODE_ISO_ALPHA_3) {
                            return country.getCodeVariants().get(CodeSystem.ISO_ALPHA3.name()) != null ? country.getCodeVariants().get(CodeSystem.ISO_ALPHA3.name()) : "";
                        } else {
                            return "";
                        }
                    } else {
                        // Fields without a branch here give an empty value, which still takes a
                        // slot between separators.
                        return "";
                    }
                }).collect(Collectors.joining(separator));
                rows.add(row);
            }
            // Files.write creates or truncates the file, encodes each line with charset and ends
            // each with the platform line separator; an empty geoLocations collection gives an
            // empty file.
            Files.write(path, rows, charset);
        }
    }

    private static class GeoLocationsXlsxExporter implements GeoLocationsExporter {
        final Path path;

        GeoLocationsXlsxExporter(Path path) {
            this.path = path;
        }

        @Override
        public void export(Collection<GeoLocation> geoLocations, Collection<Country> countries, Collection<GeoLocation> geoLocationsRegistry, Collection<Fields.GeoLocationField> fields) throws Exception {
            try (Workbook wb = new XSSFWorkbook()) {
                // Sheet layout matches the countries workbook: a header row of field names
                // followed by one row per location.
                Sheet sheet = wb.createSheet("locations");
                // Both lookup maps are built before any row exists; a duplicate code in either
                // collection throws before the file is opened.
                Map<String, GeoLocation> geoLocationsCodesRegistry = geoLocationsRegistry.stream().collect(Collectors.toMap(c -> c.getCode(), c -> c));
                Map<String, Country> countriesRegistry = countries.stream().collect(Collectors.toMap(c -> c.getCode(), c -> c));
                int rowNum = 0;
                int colNum = 0;
                Row row = sheet.createRow(rowNum);
                for (Fields.GeoLocationField f : fields) {
                    Cell cell = row.createCell(colNum);
                    cell.setCellValue(f.name());
                    colNum++;
                }
                rowNum++;
                for (GeoLocation geoLocation : geoLocations) {
                    // The same per-field rules as the CSV exporter; a change to one column rule
                    // has to be made in both places to keep the two formats the same.
                    List<String> values = fields.stream().map(f -> {
                        if (f == Fields.GeoLocationField.TYPE) {
                            return geoLocation.getType() != null ? geoLocation.getType().name() : "";
                        } else if (f == Fields.GeoLocationField.CODE) {
                            return geoLocation.getCode() != null ? geoLocation.getCode() : "";
                        } else if (f == Fields.GeoLocationField.CODE_IATA) {
                            return geoLocation.getCodeVariants().get(CodeSystem.IATA.name()) != null ? geoLocation.getCodeVariants().get(CodeSystem.IATA.name()) : "";
                        } else if (f == Fields.GeoLocationField.CODE_CRT) {
                            return geoLocation.getCodeVariants().get(CodeSystem.CRT.name()) != null ? geoLocation.getCodeVariants().get(CodeSystem.CRT.name()) : "";
                        } else if (f == Fields.GeoLocationField.NAME_EN) {
                            return geoLocation.getTranslations().entrySet().stream().filter(e -> MiscUtil.equals(LocaleUtil.createNormalizedLocale(e.getKey()), LocaleUtil.LOCALE_EN)).map(e -> e.getValue()).findFirst().orElse("");
                        } else if (f == Fields.GeoLocationField.NAME_RU) {
                            return geoLocation.getTranslations().entrySet().stream().filter(e -> MiscUtil.equals(LocaleUtil.createNormalizedLocale(e.getKey()), LocaleUtil.LOCALE_RU)).map(e -> e.getValue()).findFirst().orElse("");
                        } else if (f == Fields.GeoLocationField.CITY_CODE_IATA || f == Fields.GeoLocationField.CITY_CODE_CRT || f == Fields.GeoLocationField.CITY_NAME_EN || f == Fields.GeoLocationField.CITY_NAME_RU) {
                            // Same city resolution as in CSV: parent code, registry lookup, then a
                            // CITY type check, with blank city columns when any step fails.
                            GeoLocation city = Optional.ofNullable(geoLocation.getParent()).map(p -> geoLocationsCodesRegistry.get(p.getCode())).filter(l -> l.getType() == LocationType.CITY).orElse(null);
                            if (city == null) {
                                return "";
                            } else if (f == Fields.GeoLocationField.CITY_CODE_IATA) {
                                return city.getCodeVariants().get(CodeSystem.IATA.name()) != null ? city.getCodeVariants().get(CodeSystem.IATA.name()) : "";
                            } else if (f == Fields.GeoLocationField.CITY_CODE_CRT) {
                                return city.getCodeVariants().get(CodeSystem.CRT.name()) != null ? city.getCodeVariants().get(CodeSystem.CRT.name()) : "";
                            } else if (f == Fields.GeoLocationField.CITY_NAME_EN) {
                                return city.getTranslations().entrySet().stream().filter(e -> MiscUtil.equals(LocaleUtil.createNormalizedLocale(e.getKey()), LocaleUtil.LOCALE_EN)).map(e -> e.getValue()).findFirst().orElse("");
                            } else if (f == Fields.GeoLocationField.CITY_NAME_RU) {
                                return city.getTranslations().entrySet().stream().filter(e -> MiscUtil.equals(LocaleUtil.createNormalizedLocale(e.getKey()), LocaleUtil.LOCALE_RU)).map(e -> e.getValue()).findFirst().orElse("");
                            } else {
                                return "";
                            }
                        } else if (f == Fields.GeoLocationField.COUNTRY_CODE_IATA || f == Fields.GeoLocationField.COUNTRY_CODE_CRT || f == Fields.GeoLocationField.COUNTRY_CODE_ISO_ALPHA_2 || f == Fields.GeoLocationField.COUNTRY_CODE_ISO_ALPHA_3) {
                            // The country is resolved by code through countriesRegistry; an
                            // unresolved country leaves all four country code columns empty.
                            Country country = Optional.ofNullable(geoLocation.getCountry()).map(p -> countriesRegistry.get(p.getCode())).orElse(null);
                            if (country == null) {
                                return "";
                            } else if (f == Fields.GeoLocationField.COUNTRY_CODE_IATA) {
                                return country.getCodeVariants().get(CodeSystem.IATA.name()) != null ? country.getCodeVariants().get(CodeSystem.IATA.name()) : "";
                            } else if (f == Fields.GeoLocationField.COUNTRY_CODE_CRT) {
                                return country.getCodeVariants().get(CodeSystem.CRT.name()) != null ? country.getCodeVariants().get(CodeSystem.CRT.name()) : "";
                            } else if (f == Fields.GeoLocationField.COUNTRY_CODE_ISO_ALPHA_2) {
                                return country.getCodeVariants().get(CodeSystem.ISO.name()) != null ? country.getCodeVariants().get(CodeSystem.ISO.name()) : "";
                            } else if (f == Fields.GeoLocationField.COUNTRY_CODE_ISO_ALPHA_3) {
                                return country.getCodeVariants().get(CodeSystem.ISO_ALPHA3.name()) != null ? country.getCodeVariants().get(CodeSystem.ISO_ALPHA3.name()) : "";
                            } else {
                                return "";
                            }
                        } else {
                            return "";
                        }
                    }).collect(Collectors.toList());
                    // Data rows start at 1 below the header; colNum is reset so each row's values
                    // start in column 0.
                    row = sheet.createRow(rowNum);
                    colNum = 0;
                    for (String s : values) {
                        Cell cell = row.createCell(colNum);
                        cell.setCellValue(s);
                        colNum++;
                    }
                    rowNum++;
                }
                // The workbook is written only after every location row has been added.
                try (OutputStream fileOut = Files.newOutputStream(path)) {
                    wb.write(fileOut);
                }
            }
        }
    }

    private static class GeoLocationsXmlExporter implements GeoLocationsExporter {
        final Path path;

        GeoLocationsXmlExporter(Path path) {
            this.path = path;
        }

        @Override
        public void export(Collection<GeoLocation> geoLocations, Collection<Country> countries, Collection<GeoLocation> geoLocationsRegistry, Collection<Fields.GeoLocationField> fields) throws Exception {
            // Each location is written through its own toXML into an "object" element, in the same
            // layout as the other XML exporters.
            try (OutputStream os = Files.newOutputStream(path)) {
                Document document = DocumentBuilderHelper.newDocument();
                document.appendChild(document.createElement("objects"));
                // totalCount equals the number of locations written, counted before the loop.
                document.getDocumentElement().setAttribute("totalCount", Integer.toString(geoLocations.size()));
                for (GeoLocation l : geoLocations) {
                    Element ele = document.createElement("object");
                    ele.setAttribute("class", l.getClass().getName());
                    document.getDocumentElement().appendChild(ele);
                    l.toXML(ele);
                    // Only the audit elements are stripped; uid and the other properties from
                    // toXML remain in the output.
                    XmlUtil.deleteChild(ele, "created");
                    XmlUtil.deleteChild(ele, "modified");
                    XmlUtil.deleteChild(ele, "createdBy");
                    XmlUtil.deleteChild(ele, "modifiedBy");
                }
                Transformer transformer = XUtil.newTransformer();
                transformer.transform(new DOMSource(document), new StreamResult(os));
            }
        }
    }
}
