package com.evtavan.xtrip.server.model.templates.jr;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.PersonalLocalizableName;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.InformationNote;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ItineraryReceiptHelper;
import com.evtavan.xtrip.common.model.helpers.PersonalLocalizableNameFormatter;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.SalesPointIndex;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

public class ItineraryReceiptRender {

    private static final Map<Locale, String> localizedTerminalEntries = new HashMap<>();


    private static final List<String> terminalKeys =
            Arrays.asList("term", "терм");

    /**
     * Builds one report row and one ItineraryData per segment, walking tariffs in order and then
     * their segments, so row i and itineraryDataList entry i describe the same segment. Rows are
     * appended to the caller's itineraryDataList and params; both must be mutable.
     */
    private JRDataSource getDataSource(Product product, Locale locale, List<InformationNote> notesList,
                                          boolean itTariff, boolean useCyrillicName, boolean usePayer, boolean useVat, boolean useLogo, boolean showTaxesSum,
                                          boolean useVatDetalization, boolean hidePassport, List<ItineraryData> itineraryDataList, Map<String, Object> params) {
        List<Map<String, ?>> data = new ArrayList<>();
        for (SegmentTariff segmentTariff : product.getSegmentTariffs()) {
            for (Segment segment : segmentTariff.getSegments()) {
                Map<String, Object> record = new HashMap<>();
                ItineraryData itineraryData = new ItineraryData();
                itineraryData.setSegmentDataTitle(getSegmentDataTitle());
                record.put("DEPARTURE_DATE", segment.getStartDate());
                GeoLocation departureLocation = DictionaryCache.get().resolveReference(segment.getDepartureLocation());
                String departureAirportString = null;
                String arriveAirportString = null;
                if (departureLocation != null) {
                    String departureCityString = departureLocation.toString(locale);
                    String departureCityEnString = departureLocation.toString(LocaleHelper.getLocale("EN"));
                    departureAirportString = departureLocation.toString(locale);
                    // For an airport, the city names come from the city the airport belongs to.
                    // When no city is found, the airport's own name stays in both the local and
                    // the English city fields.
                    if (departureLocation.getType() == LocationType.AIRPORT) {
                        GeoLocation departureCity = DictHelper.findCity(departureLocation);
                        if (departureCity != null) {
                            departureCityString = departureCity.toString(locale);
                            departureCityEnString = departureCity.toString(LocaleHelper.getLocale("EN"));
                        }
                    }
                    record.put("DEPARTURE_CITY", departureCityString);
                    record.put("DEPARTURE_CITY_EN", departureCityEnString);
                    // The airport name is put only when it differs from the city name. For a
                    // city-type location both strings are equal, so the template sees no separate
                    // airport line. The _TUI key always carries the airport name.
                    if (!TextUtil.isSame(departureCityString, departureAirportString)) {
                        record.put("DEPARTURE_AIRPORT", departureAirportString);
                    }

                    record.put("DEPARTURE_AIRPORT_TUI", departureAirportString);
                }

                String departureTerminalString = MiscUtil.translateTerminal(segment.getDepartTerminal(), locale);
                if (departureTerminalString != null) {
                    boolean find = false;
                    for (String terminalKey : terminalKeys) {
                        // The match is a case-insensitive substring check, so any terminal text
                        // that merely contains one of the keys counts as already labelled.
                        if (departureTerminalString.toLowerCase().contains(terminalKey.toLowerCase())) {
                            find = true;
                            break;
                        }
                    }
                    // Prefix the translated terminal with the locale's word for "terminal" only
                    // when the text does not already hold a known key. For example "B" becomes
                    // "<word> B", while "Term B" stays as it is. The prefix is added only when the
                    // map has an entry for this locale.
                    if (!find && localizedTerminalEntries.get(locale) != null) {
                        departureTerminalString = String.format("%s %s", localizedTerminalEntries.get(locale), departureTerminalString) ;
                    }
                }

                record.put("DEPARTURE_TERMINAL", departureTerminalString);

                record.put("ARRIVE_DATE", segment.getEndDate());
                GeoLocation arriveLocation = DictionaryCache.get().resolveReference(segment.getArriveLocation());
                if (arriveLocation != null) {
                    String arriveCityString = arriveLocation.toString(locale);
                    String arriveCityEnString = arriveLocation.toString(LocaleHelper.getLocale("EN"));
                    arriveAirportString = arriveLocation.toString(locale);
                    if (arriveLocation.getType() == LocationType.AIRPORT) {
                        GeoLocation arriveCity = DictHelper.findCity(arriveLocation);
                        if (arriveCity != null) {
                            arriveCityString = arriveCity.toString(locale);
                            arriveCityEnString = arriveCity.toString(LocaleHelper.getLocale("EN"));
                        }
                    }
                    record.put("ARRIVE_CITY", arriveCityString);
                    record.put("ARRIVE_CITY_EN", arriveCityEnString);
                    // An airport name equal to the city name is left out, as on the departure
                    // side.
                    if (!TextUtil.isSame(arriveCityString, arriveAirportString)) {
                        record.put("ARRIVE_AIRPORT", arriveAirportString);
                    }

                    record.put("ARRIVE_AIRPORT_TUI", arriveAirportString);
                }
                record.put("MEAL", segment.getMealServiceIndicator() != null ? segment.getMealServiceIndicator().getCaption() : null);
                record.put("BOARD", segment.getBoard() != null ? segment.getBoard().getCaption() : null);
                // Only the IATA code is read here; a location without one gives a null code.
                record.put("DEPARTURE_AIRPORT_CODE", departureLocation != null ? departureLocation.getCodeVariants().get(CodeSystem.IATA.name()) : null);
                record.put("ARRIVE_AIRPORT_CODE", arriveLocation != null ? arriveLocation.getCodeVariants().get(CodeSystem.IATA.name()) : null);
                String arriveTerminalString = MiscUtil.translateTerminal(segment.getArriveTerminal(), locale);
                if (arriveTerminalString != null) {
                    boolean find = false;
                    for (String terminalKey : terminalKeys) {
                        if (arriveTerminalString.toLowerCase().contains(terminalKey.toLowerCase())) {
                            find = true;
                            break;
                        }
                    }
                    // Same prefixing rule as for the departure terminal; keep both blocks in step
                    // if the keys or the format change.
                    if (!find && localizedTerminalEntries.get(locale) != null) {
                        arriveTerminalString = String.format("%s %s", localizedTerminalEntries.get(locale), arriveTerminalString) ;
                    }
                }
                record.put("ARRIVE_TERMINAL", arriveTerminalString);
                DictionaryReference<Airline> marketingCarrier = segment.getAirline();
                String marketingCarrierCode = null;
                if (marketingCarrier != null) {
                    record.put("MARKETING_CARRIER_NAME", marketingCarrier.toString(locale));
                    Airline marketingAirline = DictionaryCache.get().resolveReference(marketingCarrier);
                    if (marketingAirline != null) {
                        marketingCarrierCode = DictHelper.getCodeVariant(
                                marketingAirline, Arrays.asList(CodeSystem.IATA, CodeSystem.CRT));
                        // The IATA code is tried first, then CRT. If neither is present, the first
                        // code variant the map yields is used, whichever system it belongs to. The
                        // reference's own code is the last fallback.
                        if (marketingCarrierCode == null && marketingAirline.getCodeVariants().size() > 0) {
                            marketingCarrierCode = marketingAirline.getCodeVariants().values().iterator().next();
                        }
                    }
                    if (marketingCarrierCode == null) {
                        marketingCarrierCode = marketingCarrier.getCode();
                    }
                    record.put("MARKETING_CARRIER_CODE", marketingCarrierCode);
                }
                DictionaryReference<Airline> operatingCarrier = segment.getCodeShareCarrier();
                if (operatingCarrier != null) {
                    record.put("OPERATING_CARRIER_NAME", operatingCarrier.toString(locale));
                    String operatingCarrierCode = null;
                    Airline operatingAirline = DictionaryCache.get().resolveReference(operatingCarrier);
                    if (operatingAirline != null) {
                        operatingCarrierCode = DictHelper.getCodeVariant(
                                operatingAirline, Arrays.asList(CodeSystem.IATA, CodeSystem.CRT));
                        // The operating carrier's code falls back in the same order as the
                        // marketing carrier's code.
                        if (operatingCarrierCode == null && operatingAirline.getCodeVariants().size() > 0) {
                            operatingCarrierCode = operatingAirline.getCodeVariants().values().iterator().next();
                        }
                    }
                    if (operatingCarrierCode == null) {
                        operatingCarrierCode = operatingCarrier.getCode();
                    }
                    record.put("OPERATING_CARRIER_CODE", operatingCarrierCode);
                }
                record.put("FLIGHT_NUMBER", segment.getFlightNo());
                record.put("AIRLINE_LOCATOR", segment.getAirlineLocator());
                String serviceClassCode = segment.getClassOfSvcCode();
                String serviceClass = null;
                if (!TextUtil.isBlank(serviceClassCode)) {
                    // Class of service is looked up by the product's issue date. If nothing is
                    // found, the text reads " (Y)" with an empty name; the trimmed code goes in
                    // brackets.
                    ClassOfService classOfService = DictHelper.findClassOfService(segment, product.getIssueDate());
                    serviceClass = String.format("%s (%s)",
                            (classOfService != null ? LocaleHelper.toString(classOfService, locale) : ""), serviceClassCode.trim());
                    record.put("SERVICE_CLASS", serviceClass);
                    record.put("SERVICE_CLASS_CODE", serviceClassCode);
                }
                record.put("SEAT_NUMBER", TextUtil.isBlank(segment.getSeatNo())
                        ? null
                        : segment.getSeatNo().trim());
                record.put("BAGGAGE_ALLOWANCE", ItineraryReceiptHelper.luggageInfoToString(segment, locale));
                // CABIN_LUGGAGE_INFO is put only when fare details and cabin luggage info both
                // exist; otherwise the key is absent rather than null.
                Optional.ofNullable(segment.getFareDetails())
                        .map(FareDetails::getCabinLuggageInfo)
                        .ifPresent(cabinLuggageInfo -> record.put("CABIN_LUGGAGE_INFO", ItineraryReceiptHelper.extendedLuggageInfoToString(cabinLuggageInfo, locale)));
                record.put("FARE_BASIS", segment.getFareBasis());
                record.put("NOT_VALID_BEFORE_DATE", segment.getNotValidBefore());
                record.put("NOT_VALID_AFTER_DATE", segment.getNotValidAfter());

                String departureCityNameTui = getCityNameTui(departureLocation, locale);
                String arrivalCityNameTui = getCityNameTui(arriveLocation, locale);
                record.put("DEPARTURE_CITY_TUI", departureCityNameTui);
                record.put("ARRIVE_CITY_TUI", arrivalCityNameTui);

                FareDetails fareDetails = segment.getFareDetails();
                if (fareDetails != null) {
                    record.put("BRAND_NAME", L10nStringHelper.getValue(fareDetails.getBrandName(), locale));
                }

                // Заполняем блок с информацией об авиарейсе
                String departureDataString = getItineraryDataString(departureCityNameTui, departureAirportString, departureTerminalString, segment.getStartDate(), locale);
                // The departure block is the departure line, a blank line, then "CODE FLIGHT,
                // CLASS" in upper case. Each part is added only when it is non-blank. For example
                // "SU 1234, ECONOMY (Y)".
                StringBuilder builder = new StringBuilder(departureDataString);
                builder.append("\n").append("\n");
                // marketingCarrierCode is still null when the segment has no airline reference, so
                // this check also covers that case.
                if(TextUtil.nonBlank(marketingCarrierCode)) {
                    builder.append(marketingCarrierCode.toUpperCase());
                }
                if(TextUtil.nonBlank(segment.getFlightNo())) {
                    builder.append(" ").append(segment.getFlightNo().toUpperCase());
                }
                if(TextUtil.nonBlank(serviceClass)) {
                    builder.append(", ").append(serviceClass.toUpperCase());
                }
                itineraryData.setDepartureData(builder.toString());

                // Заполняем блок с информацией о посадке
                itineraryData.setArrivalData(getItineraryDataString(arrivalCityNameTui, arriveAirportString, arriveTerminalString, segment.getEndDate(), locale));

                // Заполняем блок с информацией о сегменте
                itineraryData.setSegmentData(getSegmentDataString(segment, locale));

                itineraryDataList.add(itineraryData);
                data.add(record);
            }
        }
        // The row count is stored before the empty placeholder row can be added, so templates can
        // tell "no segments" (0) apart from one real segment (1).
        params.put("TOTAL_ROWS_COUNT", data.size());
        if (data.isEmpty()) {
            // Always hand the report at least one row, even an empty map, so a product with no
            // segments still renders the page. TOTAL_ROWS_COUNT is taken first, so it reports 0
            // for that case rather than counting the placeholder row.
            data.add(new HashMap<>());
        }
        return new JRMapCollectionDataSource(data);
    }


    /**
     * Ищет точки продаж по валидатору и PCC.
     */
    private static List<EntityContainer<SalesPoint>> getSalesPointsByValidatorAndPcc(
            String validator, String pcc) throws Exception {
        SearchQuery query = createValidatorQuery(pcc, validator);
        // Each index hit is resolved to its SalesPoint container, and hits that no longer resolve
        // are dropped. If both arguments are blank the query has no criteria, so it is not
        // narrowed by them.
        return (List) EntityStorage.get().search(ValidatorIndex.class, query).getData()
                .stream()
                .map(EntityIndex::getSource)
                .map(EntityStorage.get()::resolve)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Note the argument order: pcc comes first, then the validator. PCC is compared
     * case-insensitively and the validator number exactly. A blank value adds no criterion.
     */
    private static SearchQuery createValidatorQuery(String pcc, String validatorNumber) {
        SearchQuery query = new SearchQuery();
        if (TextUtil.nonBlank(pcc)) {
            query.getCriteria().getCriterions().add(
                    SearchCriterion.ieq(ValidatorIndex.Property.pcc.name(), pcc));

        }
        if (TextUtil.nonBlank(validatorNumber)) {
            query.getCriteria().getCriterions().add(
                    SearchCriterion.eq(ValidatorIndex.Property.number.name(), validatorNumber));
        }
        return query;
    }


    /**
     * Each non-blank argument adds a "contains" criterion on the matching list property of the
     * sales point index. If all three are blank, the query has no criteria.
     */
    private static SearchQuery createQueryPccValidator(String pcc, String validator, String terminal) {
        SearchQuery query = new SearchQuery();
        if (!TextUtil.isBlank(pcc)) {
            query.getCriteria().getCriterions().add(
                    SearchCriterion.contains(SalesPointIndex.Property.pccs.name(), pcc));
        }
        if (!TextUtil.isBlank(validator)) {
            query.getCriteria().getCriterions().add(
                    SearchCriterion.contains(SalesPointIndex.Property.validators.name(), validator));
        }
        if (!TextUtil.isBlank(terminal)) {
            query.getCriteria().getCriterions().add(
                    SearchCriterion.contains(SalesPointIndex.Property.terminals.name(), terminal));
        }
        return query;
    }

    /**
     * The template's locale metadata wins; a blank value falls back to the current locale.
     */
    private Locale getLocale(TemplateDocument templateDocument) {
        String language = SystemHelper.findMetadataAsString(templateDocument.getMetadata(), MetadataKey.KEY_LOCALE);
        if (!TextUtil.isBlank(language)) {
            return LocaleHelper.getLocale(language);
        }
        return LocaleHelper.getCurrentLocale();
    }


    private String getFileName(Product product, TemplateDocument document) {
        return getReportTitle(product, document);
    }

    private static DocumentType getDocumentType() {
        return DocumentType.RECEIPT;
    }

    /**
     * The title is "<template title> <system number> <traveller name> (yyyyMMdd_HHmm)", stamped
     * with the current time. For example "... (20240131_0915)". It needs product.getTraveller() to
     * be non-null.
     */
    private String getReportTitle(Product product, TemplateDocument templateDocument) {
        StringBuilder reportTitle = new StringBuilder();

        reportTitle.append(templateDocument.getTitle()).append(" ");
        reportTitle.append(getSystemNumberConj(product)).append(" ");
        reportTitle.append(product.getTraveller().getName()).append(" ");
        reportTitle.append("(").append(new SimpleDateFormat("yyyyMMdd_HHmm").format(new Date())).append(")");

        return reportTitle.toString();
    }

    /**
     * Only components with a rate are joined; a missing sum is printed through getNonNullString.
     * The result is null when nothing is left, not an empty string.
     */
    private String vatSumToString(List<VatComponent> vatComponents, String delimiter) {
        return TextUtil.nullOrNonBlankString(vatComponents.stream()
                .filter(Objects::nonNull)
                .filter(c -> c.getRate() != null)
                .map(comp -> GeneralProductHelper.getNonNullString(comp.getSum()))
                .collect(Collectors.joining(delimiter)));
    }

    /**
     * Rates are printed with a percent sign, for example "20%;10%". Components without a rate are
     * skipped, so the list lines up with the sums and bases built the same way.
     */
    private String vatRateToString(List<VatComponent> vatComponents, String delimiter) {
        return TextUtil.nullOrNonBlankString(vatComponents.stream()
                .filter(Objects::nonNull)
                .filter(c -> c.getRate() != null)
                .map(comp -> comp.getRate() + "%")
                .collect(Collectors.joining(delimiter)));
    }

    /**
     * Uses the same filter as the sum and rate strings, so the three joined lists stay aligned
     * item by item.
     */
    private String vatBasisToString(List<VatComponent> vatComponents, String delimiter) {
        return TextUtil.nullOrNonBlankString(vatComponents.stream()
                .filter(Objects::nonNull)
                .filter(c -> c.getRate() != null)
                .map(comp -> GeneralProductHelper.getNonNullString(comp.getBasis()))
                .collect(Collectors.joining(delimiter)));
    }

    /**
     * A stored person's localized names always win over useCyrillicName and the name on the
     * product. Names are joined with single spaces and missing parts skipped, for example last
     * name and middle name only gives "Ivanov Petrovich". When no person is resolved, the Cyrillic
     * name is used only if asked for and present.
     */
    private String getTravellerName(Traveller traveller, Locale locale, boolean useCyrillicName, String cyrillicNamefromProduct) {
        EntityContainer<Person> person = EntityStorage.get().resolve(traveller.getPassenger());
        if(person != null) {
            Person p = person.getEntity();
            if(p != null) {
                String lastName = L10nStringHelper.getValue(p.getLastName(), locale);
                String firstName = L10nStringHelper.getValue(p.getFirstName(), locale);
                String middleName = L10nStringHelper.getValue(p.getMiddleName(), locale);

                return ( lastName != null ? lastName : "" ) +
                        ( firstName != null ? ( lastName != null ? " " + firstName : firstName ) : "" ) +
                        ( middleName != null ? ( lastName == null && firstName == null ? middleName : " " + middleName ) : "" );
            }
        }

        String result ;
        if (useCyrillicName){
            result = cyrillicNamefromProduct != null ? cyrillicNamefromProduct : traveller.getName();
        }else {
            result = traveller.getName();
        }
        return result;
    }

    /**
     * Formats the stored person's name in the Russian locale with the pattern "L F S M". It falls
     * back to the traveller's own Cyrillic name when no person is stored or the formatted result
     * is blank.
     */
    private String getCyrillicName(Traveller traveller) {
        EntityContainer<Person> person = EntityStorage.get().resolve(traveller.getPassenger());
        if (EntityStorageHelper.isEmpty(person)) {
            return traveller.getCyrillicName();
        }
        PersonalLocalizableNameFormatter localizableNameFormatter = new PersonalLocalizableNameFormatter("L F S M");
        String personRussianName = localizableNameFormatter.format((PersonalLocalizableName) person.getEntity(), LocaleHelper.RU_LOCALE, true);
        return TextUtil.nonBlank(personRussianName)
                ? personRussianName
                : traveller.getCyrillicName();
    }

    /**
     * Holds one segment's text blocks for the itinerary part of the receipt; it is filled in the
     * same order as the report rows.
     */
    public static class ItineraryData {

        private String departureData;

        private String arrivalData;

        private String segmentData;

        private String segmentDataTitle;

        public String getDepartureData() {
            return departureData;
        }

        public void setDepartureData(String departureData) {
            this.departureData = departureData;
        }

        public String getArrivalData() {
            return arrivalData;
        }

        public void setArrivalData(String arrivalData) {
            this.arrivalData = arrivalData;
        }

        public String getSegmentDataTitle() {
            return segmentDataTitle;
        }

        public void setSegmentDataTitle(String segmentDataTitle) {
            this.segmentDataTitle = segmentDataTitle;
        }

        public String getSegmentData() {
            return segmentData;
        }

        public void setSegmentData(String segmentData) {
            this.segmentData = segmentData;
        }
    }
}
