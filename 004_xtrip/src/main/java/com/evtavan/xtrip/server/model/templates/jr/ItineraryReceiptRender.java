/*
 * Builds a JasperReports itinerary receipt for one air product. renderReport reads the report from
 * the template and takes the locale from template metadata. It then calls getDataSource, which
 * makes one row map and one ItineraryData bean per flight segment. Next, fillParameters writes the
 * header values into a shared parameter map: agency, sales point, validator, carrier, traveller,
 * payments, taxes, fees, VAT, totals, endorsement, notes and QR images. getDataSource must run
 * first, because it fills the bean list that fillParameters wraps and puts TOTAL_ROWS_COUNT into
 * the same map. Static maps give per-locale names for payment types, currencies and terminals.
 */
package com.evtavan.xtrip.server.model.templates.jr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.evtavan.xtrip.common.jr.JasperUtil;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.InformationNote;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ItineraryReceiptHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.FilledTemplateDocument;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.util.MiscUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperReport;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.PersonalLocalizableName;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.HistoricalValueHelper;
import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.CommunicationFormat;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ItineraryReceiptHelper;
import com.evtavan.xtrip.common.model.helpers.OrganizationLogotypeHelper;
import com.evtavan.xtrip.common.model.helpers.PersonalLocalizableNameFormatter;
import com.evtavan.xtrip.common.model.helpers.PersonalNameFormat;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.system.BinaryData;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.ImageUtil;
import com.evtavan.xtrip.common.util.QRCodeUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Objects;
import java.util.Optional;
import java.util.StringJoiner;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.IIOException;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.LegalForm;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectContractProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectOrganizationProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectTravellerProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjects;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.server.format.object.Format;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.profile.SalesPointIndex;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.Number2WordsConverter;
import com.evtavan.xtrip.common.l10n.model.Number2WordsConverterRegistry;
import com.evtavan.xtrip.common.model.booking.air.OBFee;
import java.util.Collections;

/**
 * Holds the field names of the itinerary receipt template. Each constant's string value, not its
 * Java name, is the key, so renaming a constant is harmless but editing a string changes which
 * template field is meant.
 *
 * Builds and formats the receipt fields from a product: organization and contract details, payment
 * lines, traveller names, VAT totals and addresses.
 */
public class ItineraryReceiptRender {
    /**
     * Instance logger; the only place it is used is when writing the itinerary QR code PNG fails.
     */
    private Logger log = LoggerFactory.getLogger(this.getClass());

    // Ключи полей шаблона информационной квитанции айтинерари
    private static final String KEY_AGENCY_NAME = "AGENCY_NAME";
    private static final String KEY_AGENCY_TCH_CODE = "AGENCY_TCH_CODE";
    private static final String KEY_SALES_POINT_ADDRESS = "SALES_POINT_ADDRESS";
    private static final String KEY_SALES_POINT_PHONE = "SALES_POINT_PHONE";
    private static final String KEY_SALES_POINT_CITY = "SALES_POINT_CITY";
    private static final String KEY_SALES_POINT_COUNTRY = "SALES_POINT_COUNTRY";
    private static final String KEY_SALES_POINT_LOCATION = "SALES_POINT_LOCATION";
    private static final String KEY_PNR = "PNR";
    private static final String KEY_BOOKING_NUMBER = "BOOKING_NUMBER";
    private static final String KEY_SYSTEM_NUMBER = "SYSTEM_NUMBER";
    private static final String KEY_ISSUE_DATE = "ISSUE_DATE";
    private static final String KEY_VALIDATING_CARRIER_NAME = "VALIDATING_CARRIER_NAME";
    private static final String KEY_VALIDATING_CARRIER_OFFICIAL_NAME = "VALIDATING_CARRIER_OFFICIAL_NAME";
    private static final String KEY_VALIDATING_CARRIER_CODE = "VALIDATING_CARRIER_CODE";
    private static final String KEY_VALIDATING_CARRIER_REGISTRATION_ID = "VALIDATING_CARRIER_REGISTRATION_ID";
    private static final String KEY_VALIDATING_CARRIER_KPP = "VALIDATING_CARRIER_KPP";
    private static final String KEY_VALIDATING_CARRIER_BIN = "VALIDATING_CARRIER_BIN";
    private static final String KEY_VALIDATING_CARRIER_VAT_SERIES_NUMBER = "VALIDATING_CARRIER_VAT_SERIES_NUMBER";
    private static final String KEY_VALIDATING_CARRIER_VAT_SERIES_DATE = "VALIDATING_CARRIER_VAT_SERIES_DATE";
    private static final String KEY_TCH_NAME = "TCH_NAME";
    private static final String KEY_TCH_OFFICIAL_NAME = "TCH_OFFICIAL_NAME";
    private static final String KEY_TCH_REGISTRATION_ID = "TCH_REGISTRATION_ID";
    private static final String KEY_TCH_KPP = "TCH_KPP";
    private static final String KEY_TCH_BIN = "TCH_BIN";
    private static final String KEY_TCH_VAT_SERIES_NUMBER = "TCH_VAT_SERIES_NUMBER";
    private static final String KEY_TCH_VAT_SERIES_DATE = "TCH_VAT_SERIES_DATE";
    private static final String KEY_VALIDATOR_AGENCY_NAME = "VALIDATOR_AGENCY_NAME";
    private static final String KEY_VALIDATOR_SALES_POINT_CITY = "VALIDATOR_SALES_POINT_CITY";
    private static final String KEY_VALIDATOR_SALES_POINT_COUNTRY = "VALIDATOR_SALES_POINT_COUNTRY";
    private static final String KEY_VALIDATOR = "VALIDATOR";
    private static final String KEY_AGENT_CODE = "AGENT_CODE";
    private static final String KEY_AGENT_SHORT_NAME = "AGENT_SHORT_NAME";
    private static final String KEY_TRAVELLER_NAME = "TRAVELLER_NAME";
    private static final String KEY_TRAVELLER_NAME_PR = "TRAVELLER_NAME_PR";
    private static final String KEY_TRAVELLER_PASSPORT_NUMBER = "TRAVELLER_PASSPORT_NUMBER";
    private static final String KEY_TRAVELLER_PASSPORT_TYPE = "TRAVELLER_PASSPORT_TYPE";
    private static final String KEY_TRAVELLER_CHILD_BIRTHDAY_DATE = "TRAVELLER_CHILD_BIRTHDAY_DATE";
    private static final String KEY_ENDORSEMENT = "ENDORSEMENT";
    private static final String KEY_ENDORSEMENT_INCLUDING_VAT = "ENDORSEMENT_INCLUDING_VAT";
    private static final String KEY_FARE_CALCULATION_DATA = "FARE_CALCULATION_DATA";
    private static final String KEY_USE_VAT = "USE_VAT";
    private static final String KEY_USE_FEES = "USE_FEES";
    private static final String KEY_USE_AGENCY_FEES = "USE_AGENCY_FEES";
    private static final String KEY_USE_VENDOR_FEES = "USE_VENDOR_FEES";
    private static final String KEY_LOGOTYPE = "LOGOTYPE";
    private static final String KEY_USE_FEES_AS_TAXES = "USE_FEES_AS_TAXES";
    private static final String KEY_USE_AGENCY_FEES_AS_TAXES = "USE_AGENCY_FEES_AS_TAXES";
    private static final String KEY_USE_VENDOR_FEES_AS_TAXES = "USE_VENDOR_FEES_AS_TAXES";
    private static final String KEY_SHOW_TAXES_SUM = "SHOW_TAXES_SUM";
    private static final String KEY_TAXES_SUM = "TAXES_SUM";
    private static final String KEY_VAT_DETALIZATION = "USE_VAT_DETALIZATION";
    private static final String KEY_PAYMENTS_EQUIVALENT_AMOUNT = "PAYMENTS_EQUIVALENT_AMOUNT";
    private static final String KEY_PAYMENTS_PRODUCT_EQUIVALENT_AMOUNT = "PAYMENTS_PRODUCT_EQUIVALENT_AMOUNT";
    private static final String KEY_PAYMENTS_FEES_EQUIVALENT_AMOUNT = "PAYMENTS_FEES_EQUIVALENT_AMOUNT";
    private static final String KEY_TARIFF_BASE_AMOUNT = "TARIFF_BASE_AMOUNT";
    private static final String KEY_TARIFF_EQUIVALENT_AMOUNT = "TARIFF_EQUIVALENT_AMOUNT";
    private static final String KEY_TARIFF_VAT_RATE = "TARIFF_VAT_RATE";
    private static final String KEY_TAXES_AND_FEES_EQUIVALENT_AMOUNT = "TAXES_AND_FEES_EQUIVALENT_AMOUNT";
    private static final String KEY_TAXES_AND_FEES_EQUIVALENT_AMOUNT_BIGDECIMAL = "TAXES_AND_FEES_EQUIVALENT_AMOUNT_BIGDECIMAL";
    private static final String KEY_TAXES_AND_FEES_EQUIVALENT_AMOUNT_WITH_VAT_RATE = "TAXES_AND_FEES_EQUIVALENT_AMOUNT_WITH_VAT_RATE";
    private static final String KEY_TAXES_EQUIVALENT_AMOUNT = "TAXES_EQUIVALENT_AMOUNT";
    private static final String KEY_TAXES_EQUIVALENT_AMOUNT_BIGDECIMAL = "TAXES_EQUIVALENT_AMOUNT_BIGDECIMAL";
    private static final String KEY_TAXES_EQUIVALENT_AMOUNT_WITH_VAT_RATE = "TAXES_EQUIVALENT_AMOUNT_WITH_VAT_RATE";
    private static final String KEY_PENALTY_EQUIVALENT_AMOUNT = "PENALTY_EQUIVALENT_AMOUNT";
    private static final String KEY_TARIFF_PENALTY_EQUIVALENT_AMOUNT = "TARIFF_PENALTY_EQUIVALENT_AMOUNT";
    private static final String KEY_PREVIOUS_TICKET_NUMBER = "PREVIOUS_TICKET_NUMBER";
    private static final String KEY_SUPPLIER_FEES_EQUIVALENT_AMOUNT = "SUPPLIER_FEES_EQUIVALENT_AMOUNT";
    private static final String KEY_SUPPLIER_FEES_EQUIVALENT_AMOUNT_BIGDECIMAL = "SUPPLIER_FEES_EQUIVALENT_AMOUNT_BIGDECIMAL";
    private static final String KEY_SUPPLIER_FEES_EQUIVALENT_VAT = "SUPPLIER_FEES_EQUIVALENT_VAT";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_AMOUNT = "AGENCY_FEES_EQUIVALENT_AMOUNT";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_AMOUNT_BIGDECIMAL = "AGENCY_FEES_EQUIVALENT_AMOUNT_BIGDECIMAL";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_AMOUNT_DETALIZATION = "AGENCY_FEES_EQUIVALENT_AMOUNT_DETALIZATION";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_VAT = "AGENCY_FEES_EQUIVALENT_VAT";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_VAT_BIGDECIMAL = "AGENCY_FEES_EQUIVALENT_VAT_BIGDECIMAL";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_VAT_DETALIZATION = "AGENCY_FEES_EQUIVALENT_VAT_DETALIZATION";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_RATE = "AGENCY_FEES_EQUIVALENT_RATE";
    private static final String KEY_FEES_DETAILING= "FEES_DETAILING";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT = "TOTAL_EQUIVALENT_AMOUNT";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_BIGDECIMAL = "TOTAL_EQUIVALENT_AMOUNT_BIGDECIMAL";
    private static final String KEY_TOTAL_EQUIVALENT_VAT = "TOTAL_EQUIVALENT_VAT";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_BIGDECIMAL = "TOTAL_EQUIVALENT_VAT_BIGDECIMAL";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_INCLUDING_SUPPLIER_FEES = "TOTAL_EQUIVALENT_AMOUNT_INCLUDING_SUPPLIER_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_INCLUDING_SUPPLIER_FEES_BIGDECIMAL = "TOTAL_EQUIVALENT_AMOUNT_INCLUDING_SUPPLIER_FEES_BIGDECIMAL";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_INCLUDING_SUPPLIER_FEES = "TOTAL_EQUIVALENT_VAT_INCLUDING_SUPPLIER_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_INCLUDING_SUPPLIER_FEES_BIGDECIMAL = "TOTAL_EQUIVALENT_VAT_INCLUDING_SUPPLIER_FEES_BIGDECIMAL";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_INCLUDING_AGENCY_FEES = "TOTAL_EQUIVALENT_AMOUNT_INCLUDING_AGENCY_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_INCLUDING_AGENCY_FEES_BIGDECIMAL = "TOTAL_EQUIVALENT_AMOUNT_INCLUDING_AGENCY_FEES_BIGDECIMAL";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_INCLUDING_AGENCY_FEES = "TOTAL_EQUIVALENT_VAT_INCLUDING_AGENCY_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_INCLUDING_AGENCY_FEES_BIGDECIMAL = "TOTAL_EQUIVALENT_VAT_INCLUDING_AGENCY_FEES_BIGDECIMAL";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_INCLUDING_ALL_FEES = "TOTAL_EQUIVALENT_AMOUNT_INCLUDING_ALL_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_INCLUDING_ALL_FEES_BIGDECIMAL = "TOTAL_EQUIVALENT_AMOUNT_INCLUDING_ALL_FEES_BIGDECIMAL";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_INCLUDING_ALL_FEES = "TOTAL_EQUIVALENT_VAT_INCLUDING_ALL_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_INCLUDING_ALL_FEES_BIGDECIMAL = "TOTAL_EQUIVALENT_VAT_INCLUDING_ALL_FEES_BIGDECIMAL";
    private static final String KEY_VAT_SUM= "VAT_SUM";
    private static final String KEY_VAT_RATE = "VAT_RATE";
    private static final String KEY_VAT_BASIS = "VAT_BASIS";
    private static final String KEY_VAT_TCH_BASIS= "VAT_TCH_BASIS";
    private static final String KEY_VAT_TCH_RATE = "VAT_TCH_RATE";
    private static final String KEY_VAT_TCH_SUM= "VAT_TCH_SUM";
    private static final String KEY_INFORMATION_NOTES = "INFORMATION_NOTES";
    private static final String KEY_ITINERARY = "ITINERARY";
    private static final String KEY_AGENCY_SHORT_NAME = "AGENCY_SHORT_NAME";
    private static final String KEY_AGENCY = "AGENCY";
    private static final String KEY_AGENCY_BIN = "AGENCY_BIN";
    private static final String KEY_AGENCY_VAT_SERIES_NUMBER = "AGENCY_VAT_SERIES_NUMBER";
    private static final String KEY_AGENCY_VAT_SERIES_DATE = "AGENCY_VAT_SERIES_DATE";
    private static final String KEY_HIDE_PASSPORT = "HIDE_PASSPORT";
    private static final String KEY_QR_CODE = "QR_CODE";
    private static final String KEY_QR_CODE_WIDTH = "QR_CODE_WIDTH";
    private static final String KEY_QR_CODE_HEIGHT = "QR_CODE_HEIGHT";
    private static final String KEY_DOWNLOAD_QR_CODE = "DOWNLOAD_QR_CODE";
    private static final String KEY_EQUIVALENT_CURRENCY_STRING = "EQUIVALENT_CURRENCY_STRING";
    private static final String KEY_EQUIVALENT_CURRENCY = "EQUIVALENT_CURRENCY";

    // Ключи участков TRIP в шаблоне информационной квитанции айтинерари
    private static final String FIELD_DEPARTURE_DATE = "DEPARTURE_DATE";
    private static final String FIELD_DEPARTURE_CITY = "DEPARTURE_CITY";
    private static final String FIELD_DEPARTURE_CITY_TUI = "DEPARTURE_CITY_TUI";
    private static final String FIELD_ARRIVE_CITY_TUI = "ARRIVE_CITY_TUI";
    private static final String FIELD_DEPARTURE_CITY_EN = "DEPARTURE_CITY_EN";
    private static final String FIELD_DEPARTURE_AIRPORT = "DEPARTURE_AIRPORT";
    private static final String FIELD_DEPARTURE_TERMINAL = "DEPARTURE_TERMINAL";
    private static final String FIELD_ARRIVE_DATE = "ARRIVE_DATE";
    private static final String FIELD_ARRIVE_CITY = "ARRIVE_CITY";
    private static final String FIELD_ARRIVE_CITY_EN = "ARRIVE_CITY_EN";
    private static final String FIELD_ARRIVE_AIRPORT = "ARRIVE_AIRPORT";
    private static final String FIELD_ARRIVE_TERMINAL = "ARRIVE_TERMINAL";
    private static final String FIELD_MARKETING_CARRIER_NAME = "MARKETING_CARRIER_NAME";
    private static final String FIELD_MARKETING_CARRIER_CODE = "MARKETING_CARRIER_CODE";
    private static final String FIELD_OPERATING_CARRIER_NAME = "OPERATING_CARRIER_NAME";
    private static final String FIELD_OPERATING_CARRIER_CODE = "OPERATING_CARRIER_CODE";
    private static final String FIELD_FLIGHT_NUMBER = "FLIGHT_NUMBER";
    private static final String FIELD_AIRLINE_LOCATOR = "AIRLINE_LOCATOR";
    private static final String FIELD_SERVICE_CLASS = "SERVICE_CLASS";
    private static final String FIELD_SERVICE_CLASS_CODE = "SERVICE_CLASS_CODE";
    private static final String FIELD_SEAT_NUMBER = "SEAT_NUMBER";
    private static final String FIELD_BAGGAGE_ALLOWANCE = "BAGGAGE_ALLOWANCE";
    private static final String FIELD_CABIN_LUGGAGE_INFO = "CABIN_LUGGAGE_INFO";
    private static final String FIELD_FARE_BASIS = "FARE_BASIS";
    private static final String FIELD_BRAND_NAME = "BRAND_NAME";
    private static final String AIR_BONUS_CARDS = "AIR_BONUS_CARDS";
    private static final String DEPARTURE_AIRPORT_CODE = "DEPARTURE_AIRPORT_CODE";
    private static final String ARRIVE_AIRPORT_CODE = "ARRIVE_AIRPORT_CODE";
    private static final String BOARD = "BOARD";
    private static final String AGENCY_ADDRESS = "AGENCY_ADDRESS";
    private static final String AGENCY_PHONE = "AGENCY_PHONE";
    private static final String AGENCY_EMAIL = "AGENCY_EMAIL";
    private static final String MEAL = "MEAL";
    private static final String AGENCY_FULLNAME = "AGENCY_FULLNAME";
    private static final String VAT_SUM_IN_LINE = "VAT_SUM_IN_LINE";
    private static final String TOUR_CODE = "TOUR_CODE";

    /**
     * PAYMENT_TYPE gets the enum's own localized text, while PAYMENT_TYPE_LOCALIZED gets the text
     * from ItineraryReceiptHelper for the first client FOP that has an amount.
     */
    private static final String PAYMENT_TYPE = "PAYMENT_TYPE";
    private static final String PAYMENT_TYPE_LOCALIZED = "PAYMENT_TYPE_LOCALIZED";


    private static final String KEY_TAX_FEE = "TAX_FEE";
    /**
     * IS_EXCHANGE is true only when the previous product has status EXCHANGE. EXCHANGE_TOTAL and
     * EXCHANGE_PENALTY are written for every product, whether or not it is an exchange.
     */
    private static final String IS_EXCHANGE = "IS_EXCHANGE";
    private static final String EXCHANGE_TOTAL ="EXCHANGE_TOTAL";
    private static final String EXCHANGE_PENALTY = "EXCHANGE_PENALTY";

    private static final String FIELD_ARRIVE_AIRPORT_TUI = "ARRIVE_AIRPORT_TUI";
    private static final String FIELD_DEPARTURE_AIRPORT_TUI = "DEPARTURE_AIRPORT_TUI";
    private static final String EMD_TYPE = "EMD_TYPE";
    private static final String TOTAL_PRICE_STRING = "TOTAL_PRICE_STRING";
    private static final String RELATED_NUMBERS = "RELATED_NUMBERS";

    /**
     * IS_EMPTY_SIGMENTS and TOTAL_EQ_AMMOUNT keep their spelling because they must match the names
     * in the template; they are written only for products with an MCO category.
     */
    private static final String IS_EMPTY_SIGMENTS = "IS_EMPTY_SIGMENTS";

    private static final String TOTAL_EQ_AMMOUNT = "TOTAL_EQ_AMMOUNT";
    private static final String MAIN_PRODUCT_NUMBER= "MAIN_PRODUCT_NUMBER";

    private static final String FIELD_NOT_VALID_BEFORE_DATE = "NOT_VALID_BEFORE_DATE";
    private static final String FIELD_NOT_VALID_AFTER_DATE = "NOT_VALID_AFTER_DATE";

    /**
     * The SURCHARGE keys hold differences between an exchanged product and the product it
     * replaced; fillExchangeProductParameters and the exchange branches of fillParameters compute
     * them.
     */
    private static final String KEY_SUPPLIER_FEES_EQUIVALENT_AMOUNT_SURCHARGE = "SUPPLIER_FEES_EQUIVALENT_AMOUNT_SURCHARGE";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_AMOUNT_SURCHARGE = "AGENCY_FEES_EQUIVALENT_AMOUNT_SURCHARGE";


    /**
     * Bean for the ITINERARY_PARAMETERS sub data source, one per segment and in the same order as
     * the row maps. The report reads its values through JRBeanCollectionDataSource by bean
     * property name, so a getter's name is part of the template contract.
     */
    public static class ItineraryData {
        /**
         * Multi-line departure block: city with code, airport and terminal, date and time, then a
         * blank line and the carrier, flight and class line.
         */
        private String departureData;
        /**
         * Arrival block built the same way as the departure block, but without the flight line.
         */
        private String arrivalData;
        /**
         * Newline-separated values lined up with the captions in segmentDataTitle: status, fare
         * basis, not-valid-before, not-valid-after, baggage and meal.
         */
        private String segmentData;
        /**
         * A fixed caption column, the same text for every segment, filled from
         * getSegmentDataTitle.
         */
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

    /**
     * More surcharge names. Only the subset listed in fillExchangeProductParametersAsNull is set
     * to null for products that are not exchanges.
     */
    private static final String KEY_AGENCY_FEES_EQUIVALENT_AMOUNT_SURCHARGE_DETALIZATION = "AGENCY_FEES_EQUIVALENT_AMOUNT_SURCHARGE_DETALIZATION";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_VAT_SURCHARGE = "AGENCY_FEES_EQUIVALENT_VAT_SURCHARGE";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_VAT_SURCHARGE_DETALIZATION = "AGENCY_FEES_EQUIVALENT_VAT_SURCHARGE_DETALIZATION";
    private static final String KEY_AGENCY_FEES_EQUIVALENT_RATE_SURCHARGE = "AGENCY_FEES_EQUIVALENT_RATE_SURCHARGE";
    private static final String KEY_TARIFF_BASE_AMOUNT_SURCHARGE = "TARIFF_BASE_AMOUNT_SURCHARGE";
    private static final String KEY_TARIFF_EQUIVALENT_AMOUNT_SURCHARGE = "TARIFF_EQUIVALENT_AMOUNT_SURCHARGE";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_SURCHARGE = "TOTAL_EQUIVALENT_AMOUNT_SURCHARGE";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_SURCHARGE = "TOTAL_EQUIVALENT_VAT_SURCHARGE";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_SUPPLIER_FEES = "TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_SUPPLIER_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_SUPPLIER_FEES = "TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_SUPPLIER_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_AGENCY_FEES = "TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_AGENCY_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_AGENCY_FEES = "TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_AGENCY_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_ALL_FEES = "TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_ALL_FEES";
    private static final String KEY_TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_ALL_FEES = "TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_ALL_FEES";
    private static final String KEY_PAYMENTS_FEES_EQUIVALENT_AMOUNT_SURCHARGE = "PAYMENTS_FEES_EQUIVALENT_AMOUNT_SURCHARGE";
    private static final String KEY_TAXES_EQUIVALENT_AMOUNT_SURCHARGE = "TAXES_EQUIVALENT_AMOUNT_SURCHARGE";
    private static final String KEY_TAXES_AND_FEES_EQUIVALENT_AMOUNT_SURCHARGE = "TAXES_AND_FEES_EQUIVALENT_AMOUNT_SURCHARGE";
    private static final String KEY_TAXES_SUM_SURCHARGE = "TAXES_SUM_SURCHARGE";
    private static final String KEY_PAYMENTS_EQUIVALENT_AMOUNT_SURCHARGE = "PAYMENTS_EQUIVALENT_AMOUNT_SURCHARGE";
    private static final String KEY_PAYMENTS_PRODUCT_EQUIVALENT_AMOUNT_SURCHARGE = "PAYMENTS_PRODUCT_EQUIVALENT_AMOUNT_SURCHARGE";
    private static final String KEY_VAT_SUM_SURCHARGE = "VAT_SUM_SURCHARGE";
    private static final String KEY_VAT_RATE_SURCHARGE = "VAT_RATE_SURCHARGE";
    private static final String KEY_VAT_BASIS_SURCHARGE = "VAT_BASIS_SURCHARGE";
    private static final String KEY_VAT_TCH_BASIS_SURCHARGE = "VAT_TCH_BASIS_SURCHARGE";
    private static final String KEY_VAT_TCH_RATE_SURCHARGE = "VAT_TCH_RATE_SURCHARGE";
    private static final String KEY_VAT_TCH_SUM_SURCHARGE = "VAT_TCH_SUM_SURCHARGE";
    private static final String VAT_SUM_IN_LINE_SURCHARGE = "VAT_SUM_IN_LINE_SURCHARGE";
    /**
     * ITINERARY_PARAMETERS holds the bean data source over the ItineraryData list.
     * TOTAL_ROWS_COUNT holds the real number of segment rows, even when an empty placeholder row
     * is added.
     */
    private static final String KEY_ITINERARY_PARAMETERS = "ITINERARY_PARAMETERS";
    private static final String KEY_TOTAL_ROWS_COUNT = "TOTAL_ROWS_COUNT";
    /**
     * Short payment-type names keyed by report locale. They are used only in the payment lines
     * built by getPaymentsEquivalentAmountParamater. If the locale has no map here, a payment line
     * prints with an empty type name.
     */
    private static final Map<Locale, Map<PaymentType, String>> localizedPaymentTypeNames = new HashMap<>();
    /**
     * Maps a currency code to the short suffix put right after each amount. If the locale or the
     * code is missing, amounts print without a suffix.
     */
    private static final Map<Locale, Map<String, String>> localizedCurrencyNames = new HashMap<>();
    /**
     * VAT endorsement format strings keyed by report locale, then by blank-owner code. Each has
     * two %s slots that get the airline VAT and the ZZ tax VAT, both with two decimals.
     */
    private static final Map<Locale, Map<String, String>> localizedEndorsementVatEntries = new HashMap<>();
    /**
     * Word put before a terminal value when that value does not already contain one of
     * terminalKeys. A locale with no entry leaves terminals as they are.
     */
    private static final Map<Locale, String> localizedTerminalEntries = new HashMap<>();
    /**
     * Substrings matched case-insensitively. A terminal string that contains any of them already
     * names the terminal, so no prefix is added.
     */
    private static final List<String> terminalKeys = Arrays.asList("term", "терм");
    /**
     * Union of the product and fee FOP types. It selects the FOPs for the all-payments line and
     * for its surcharge.
     */
    private static final Set<FopType> fopTypes = new HashSet<>();

    // Per-locale payment type, currency, VAT endorsement and terminal names; handlers may extend the payment type maps.
    static {
        // The maps are keyed by the Locale that LocaleHelper returns. A lookup with the template
        // locale hits only if getLocale gives an equal Locale for that template.
        Locale enLocale = LocaleHelper.getLocale("EN");
        Map<PaymentType, String> enPaymentTypeNames = new HashMap<>();
        enPaymentTypeNames.put(PaymentType.CASH, "cash");
        enPaymentTypeNames.put(PaymentType.INVOICE, "invoice");
        enPaymentTypeNames.put(PaymentType.CREDIT_CARD, "credit card");
        enPaymentTypeNames.put(PaymentType.CREDIT_CARD_AGENCY, "credit card");
        enPaymentTypeNames.put(PaymentType.CREDIT_CARD_TCH, "credit card");
        enPaymentTypeNames.put(PaymentType.CREDIT, "credit card");
        enPaymentTypeNames.put(PaymentType.MTD, "mtd");
        enPaymentTypeNames.put(PaymentType.TICKET, "ticket");
        localizedPaymentTypeNames.put(enLocale, enPaymentTypeNames);
        Map<String, String> enCurrencyNames = new HashMap<>();
        enCurrencyNames.put("USD", "usd");
        enCurrencyNames.put("EUR", "eur");
        enCurrencyNames.put("RUB", "rub");
        enCurrencyNames.put("AZN", "man");
        enCurrencyNames.put("KZT", "KZT");
        localizedCurrencyNames.put(enLocale, enCurrencyNames);
        Map<String, String> enEndorsementVatEntries = new HashMap<>();
        // The value's two %s slots get the airline VAT and then the ZZ tax VAT during the
        // endorsement step in fillParameters.
        enEndorsementVatEntries.put("\u04281", "NDSA/C%s NDSZZ%s");
        localizedEndorsementVatEntries.put(enLocale, enEndorsementVatEntries);
        localizedTerminalEntries.put(enLocale, "Terminal");
        Locale ruLocale = LocaleHelper.getLocale("RU");
        Map<PaymentType, String> ruPaymentTypeNames = new HashMap<>();
        ruPaymentTypeNames.put(PaymentType.CASH, "\u043d\u0430\u043b\u0438\u0447\u043d\u044b\u0435");
        ruPaymentTypeNames.put(PaymentType.INVOICE,
                "\u043f\u043b\u0430\u0442\u0435\u0436\u043d\u043e\u0435 \u043f\u043e\u0440\u0443\u0447\u0435\u043d\u0438\u0435");
        ruPaymentTypeNames.put(PaymentType.CREDIT_CARD,
                "\u043f\u043b\u0430\u0442\u0435\u0436\u043d\u0430\u044f \u043a\u0430\u0440\u0442\u0430");
        ruPaymentTypeNames.put(PaymentType.CREDIT_CARD_AGENCY,
                "\u043f\u043b\u0430\u0442\u0435\u0436\u043d\u0430\u044f \u043a\u0430\u0440\u0442\u0430");
        ruPaymentTypeNames.put(PaymentType.CREDIT_CARD_TCH,
                "\u043f\u043b\u0430\u0442\u0435\u0436\u043d\u0430\u044f \u043a\u0430\u0440\u0442\u0430");
        ruPaymentTypeNames.put(PaymentType.CREDIT, "\u043a\u0440");
        ruPaymentTypeNames.put(PaymentType.MTD, "\u0432\u043f\u0434");
        ruPaymentTypeNames.put(PaymentType.TICKET, "\u0431\u0438\u043b\u0435\u0442");
        localizedPaymentTypeNames.put(ruLocale, ruPaymentTypeNames);
        Map<String, String> ruCurrencyNames = new HashMap<>();
        ruCurrencyNames.put("USD", "\u0434\u043e\u043b");
        ruCurrencyNames.put("EUR", "\u0435\u0432\u0440");
        ruCurrencyNames.put("RUB", "\u0440\u0443\u0431");
        ruCurrencyNames.put("AZN", "\u043c\u0430\u043d");
        ruCurrencyNames.put("KZT", "KZT");
        localizedCurrencyNames.put(ruLocale, ruCurrencyNames);
        Map<String, String> ruEndorsementVatEntries = new HashMap<>();
        ruEndorsementVatEntries.put("\u04281", "\u041d\u0414\u0421\u0410/\u041a%s \u041d\u0414\u0421ZZ%s");
        localizedEndorsementVatEntries.put(ruLocale, ruEndorsementVatEntries);
        localizedTerminalEntries.put(ruLocale, "\u0422\u0435\u0440\u043c\u0438\u043d\u0430\u043b");
        Locale azLocale = LocaleHelper.getLocale("AZ");
        Map<PaymentType, String> azPaymentTypeNames = new HashMap<>();
        azPaymentTypeNames.put(PaymentType.CASH, "na\u011fd");
        azPaymentTypeNames.put(PaymentType.INVOICE, "i\u0307nvoi\u0307ce");
        azPaymentTypeNames.put(PaymentType.CREDIT_CARD, "kredit karti");
        azPaymentTypeNames.put(PaymentType.CREDIT_CARD_AGENCY, "kredit karti");
        azPaymentTypeNames.put(PaymentType.CREDIT_CARD_TCH, "kredit karti");
        azPaymentTypeNames.put(PaymentType.CREDIT, "kredit karti");
        azPaymentTypeNames.put(PaymentType.MTD, "mtd");
        azPaymentTypeNames.put(PaymentType.TICKET, "bilet");
        localizedPaymentTypeNames.put(azLocale, azPaymentTypeNames);
        Map<String, String> azCurrencyNames = new HashMap<>();
        azCurrencyNames.put("USD", "dol");
        azCurrencyNames.put("EUR", "evr");
        azCurrencyNames.put("RUB", "rub");
        azCurrencyNames.put("AZN", "man");
        azCurrencyNames.put("KZT", "KZT");
        localizedCurrencyNames.put(azLocale, azCurrencyNames);
        Map<String, String> azEndorsementVatEntries = new HashMap<>();
        azEndorsementVatEntries.put("\u04281", "NDSA/C%s NDSZZ%s");
        localizedEndorsementVatEntries.put(azLocale, azEndorsementVatEntries);
        localizedTerminalEntries.put(azLocale, "Terminal");
        Locale kaLocale = LocaleHelper.getLocale("KA");
        Map<PaymentType, String> kaPaymentTypeNames = new HashMap<>();
        kaPaymentTypeNames.put(PaymentType.CASH, "\u10dc\u10d0\u10e6\u10d3\u10d8");
        kaPaymentTypeNames.put(PaymentType.INVOICE,
                "\u10e1\u10d0\u10d2\u10d0\u10d3\u10d0\u10ee\u10d3\u10dd \u10d3\u10d0\u10d5\u10d0\u10da\u10d4\u10d1\u10d0");
        kaPaymentTypeNames.put(PaymentType.CREDIT_CARD,
                "\u10de\u10da\u10d0\u10e1\u10e2\u10d8\u10d9\u10e3\u10e0\u10d8 \u10d1\u10d0\u10e0\u10d0\u10d7\u10d8");
        kaPaymentTypeNames.put(PaymentType.CREDIT_CARD_AGENCY,
                "\u10de\u10da\u10d0\u10e1\u10e2\u10d8\u10d9\u10e3\u10e0\u10d8 \u10d1\u10d0\u10e0\u10d0\u10d7\u10d8");
        kaPaymentTypeNames.put(PaymentType.CREDIT_CARD_TCH,
                "\u10de\u10da\u10d0\u10e1\u10e2\u10d8\u10d9\u10e3\u10e0\u10d8 \u10d1\u10d0\u10e0\u10d0\u10d7\u10d8");
        kaPaymentTypeNames.put(PaymentType.CREDIT,
                "\u10de\u10da\u10d0\u10e1\u10e2\u10d8\u10d9\u10e3\u10e0\u10d8 \u10d1\u10d0\u10e0\u10d0\u10d7\u10d8");
        kaPaymentTypeNames.put(PaymentType.MTD, "mtd");
        kaPaymentTypeNames.put(PaymentType.TICKET, "\u10d1\u10d8\u10da\u10d4\u10d7\u10d8");
        localizedPaymentTypeNames.put(kaLocale, kaPaymentTypeNames);
        Map<String, String> kaCurrencyNames = new HashMap<>();
        kaCurrencyNames.put("USD", "\u10d3\u10dd\u10da");
        kaCurrencyNames.put("EUR", "\u10d4\u10d5\u10e0");
        kaCurrencyNames.put("RUB", "\u10e0\u10e3\u10d1");
        // The Georgian currency map lists GEL but not AZN, so an AZN amount on a Georgian report
        // prints without a currency suffix.
        kaCurrencyNames.put("GEL", "\u10da\u10d0\u10e0\u10d8");
        kaCurrencyNames.put("KZT", "KZT");
        localizedCurrencyNames.put(kaLocale, kaCurrencyNames);
        Map<String, String> kaEndorsementVatEntries = new HashMap<>();
        kaEndorsementVatEntries.put("\u04281", "NDSA/C%s NDSZZ%s");
        localizedEndorsementVatEntries.put(kaLocale, kaEndorsementVatEntries);
        localizedTerminalEntries.put(kaLocale, "Terminal");
        // fopTypes is filled from the two GeneralProductHelper sets before the handlers run; the
        // handlers get only the payment type maps, never this set.
        fopTypes.addAll(GeneralProductHelper.productFopTypes);
        fopTypes.addAll(GeneralProductHelper.feeFopTypes);
        // Each registered receipt handler may add or replace entries in the four payment-type
        // maps. Those maps are already stored in localizedPaymentTypeNames, so the changes show up
        // in later lookups. This runs once, when the class loads, so the handlers are those
        // registered at that moment.
        Collection<ItineraryReceiptHandler> handlers = HandlersRegistry.get().getAllItineraryReceiptHandlers();
        for (ItineraryReceiptHandler handler : handlers) {
            handler.fillPaymentTypeMaps(ruPaymentTypeNames, enPaymentTypeNames, azPaymentTypeNames, kaPaymentTypeNames);
        }
    }

    /**
     * Renders one product's receipt. It builds segment rows, fills the header parameters and wraps
     * the filled JasperPrint bytes in a FilledTemplateDocument. The booking file owns that
     * document, and the product uid is its navigation key. itTariff replaces amounts with IT.
     * useCyrillicName and hidePassport change the traveller fields. The four fee flags decide
     * whether agency and vendor fees are shown apart or folded into the taxes lists and totals. It
     * returns null when JasperUtil gives no content.
     */
    public FilledTemplateDocument renderReport(EntityContainer<BookingFile> bookingFile, Product product,
            EntityContainer<TemplateDocument> template, List<InformationNote> notes, boolean itTariff,
            boolean useCyrillicName, boolean usePayer, boolean useVat, boolean useLogo, boolean useAgencyFees,
            boolean includeAgencyFeesIntoTaxes, boolean useVendorFees, boolean includeVendorFeesIntoTaxes,
            boolean showTaxesSum, boolean useVatDetalization, boolean hidePassport) throws Exception {
        // The ordered set that is copied into the document's messages at the end.
        Set<Message> messages = new LinkedHashSet<>();
        Map<String, Object> parameters = new HashMap<>();
        List<ItineraryData> itineraryDataList = new ArrayList<>();
        // The template content is handed to JasperUtil to get the report; the same template also
        // gives the locale and the title.
        JasperReport jasperReport = JasperUtil.getReport(template.getEntity().getContent());
        // The locale comes from the template's KEY_LOCALE metadata, with the current locale as
        // fallback; both the rows and the parameters are formatted with it.
        Locale locale = getLocale(template.getEntity());
        // This must run before fillParameters. It fills itineraryDataList, which fillParameters
        // wraps as ITINERARY_PARAMETERS, and it stores TOTAL_ROWS_COUNT in the same parameters
        // map.
        JRDataSource dataSource = getDataSource(product, locale, notes, itTariff, useCyrillicName, usePayer, useVat,
                useLogo, showTaxesSum, useVatDetalization, hidePassport, itineraryDataList, parameters);
        // The last argument enables the download QR code only when the template's metadata flag is
        // exactly TRUE, so a missing flag counts as false.
        fillParameters(product, locale, notes, itTariff, useCyrillicName, usePayer, useVat, useLogo, useAgencyFees,
                includeAgencyFeesIntoTaxes, useVendorFees, includeVendorFeesIntoTaxes, showTaxesSum, useVatDetalization,
                hidePassport, itineraryDataList, parameters, bookingFile.getUid(),
                Boolean.TRUE.equals(SystemHelper.getMetadataAsBoolean(template.getEntity().getMetadata(),
                        MetadataKey.KEY_HAS_DOWNLOAD_QR_CODE)));
        // The parameters map and the row data source are filled together here. A null result ends
        // rendering and returns no document.
        byte[] content = JasperUtil.fillReport(jasperReport, parameters, dataSource, null);
        if (content == null) {
            return null;
        }
        Date date = new Date();
        FilledTemplateDocument file = new FilledTemplateDocument();
        // getReportTitle runs twice, once here for the title and once through getFileName for the
        // name; each call stamps the current time to the minute.
        file.setTitle(getReportTitle(product, template.getEntity()));
        file.setContentType(ContentType.JASPERPRINT);
        file.setContent(content);
        file.setName(getFileName(product, template.getEntity()));
        // The document type is always RECEIPT; the download URL for the QR code is built from the
        // same type.
        file.setType(getDocumentType());
        file.setCreated(date);
        file.setNavigationKey(product.getUid());
        file.setOwner(bookingFile.toReference());
        // The checksum covers the content set just above, so it must come after setContent.
        file.setCheckSum(MiscUtil.getCheckSum(file.getContent()));
        file.setTemplate(template.toReference());
        // Clearing first leaves the document with just this set's messages, in insertion order.
        file.getMessages().clear();
        file.getMessages().addAll(messages);
        return file;
    }




    /**
     * Writes every header parameter the template reads, section by section. The sections are
     * agency contacts, logo, subagency, sales points and validator, identifiers, validating
     * carrier, agent, traveller, currency flags, payments, fare, taxes with hidden and folded
     * fees, fee VAT, totals, VAT split by ZZ tax, endorsement, notes, EMD fields, QR images and
     * exchange surcharges. Many keys are written only when a value exists. The client contract
     * relation of the product is used without a null check, so it must be present.
     */
    private void fillParameters(Product product, Locale locale, List<InformationNote> notes, boolean itTariff, boolean useCyrillicName, boolean usePayer, boolean useVat, boolean useLogo, boolean useAgencyFees, boolean includeAgencyFeesIntoTaxes, boolean useVendorFees, boolean includeVendorFeesIntoTaxes, boolean showTaxesSum, boolean useVatDetalization, boolean hidePassport, List<ItineraryData> itineraryDataList, Map<String, Object> parameters, String bookingFileUid, boolean showDownloadQrCode) throws Exception {
        // A product counts as an exchange only when its previous product exists and has status
        // EXCHANGE. Every surcharge below is computed only then, as a difference from that
        // previous product.
        boolean exchange = product.getPreviousProduct() != null && ProductStatus.EXCHANGE == product.getPreviousProduct().getStatus();
        parameters.put("REPORT_LOCALE", locale);
        // Wraps the list that getDataSource has already filled with one bean per segment.
        JRBeanCollectionDataSource itineraryParameters = new JRBeanCollectionDataSource(itineraryDataList);
        parameters.put("ITINERARY_PARAMETERS", itineraryParameters);

        // The two references feed different fields. The agency gives the address, phone, email and
        // full name. The subagency, resolved below, gives AGENCY_NAME and the registration fields.
        EntityReference<Organization> agencyRef = AirProductHelper.getAgency(product);
        EntityReference<Organization> subagencyRef = AirProductHelper.getSubagency(product);
        String addr = null;
        String phone = null;
        String email = null;
        String afn = null;
        Organization agcy = ProfileHelper.resolveReference(agencyRef);
        if (agcy!=null) {
            // Takes the first business, legal or factual address valid at the issue date, in the
            // order ProfileHelper returns them; other address types are skipped.
            for(Address a:ProfileHelper.getOrganizationAddresses(agcy, product.getIssueDate())) {
                if (AddressType.BUSINESS.equals(a.getAddressType()) || AddressType.LEGAL.equals(a.getAddressType()) || AddressType.FACTUAL.equals(a.getAddressType())) {
                    addr=getFullAddress(a, locale);
                    break;
                }
            }
            // Only work phones are considered; the first one that builds into a non-blank number
            // is used, trimmed.
            phone=buildPhoneString(agcy.getCommunications(), Arrays.asList(CommunicationType.WORK_PHONE), locale);
            // The full name prefers the report locale's value, then the first non-null value in
            // any locale. A missing or empty name gives null. For example, a name stored only in
            // EN on an RU report yields the EN text.
            afn=(agcy.getFullName()==null||agcy.getFullName().getValues().isEmpty())?null:(agcy.getFullName().getValues().get(locale)!=null?agcy.getFullName().getValues().get(locale):agcy.getFullName().getValues().values().stream().filter(Objects::nonNull).findFirst().orElse(null));
            // The first email communication with non-blank text, or null if there is none.
            email=agcy.getCommunications().stream().filter(c->c.getType()==CommunicationType.EMAIL).map(Communication::getSense).filter(TextUtil::nonBlank).findFirst().orElse(null);
        }

        parameters.put("AGENCY_ADDRESS", addr);
        parameters.put("AGENCY_PHONE", phone);
        parameters.put("AGENCY_EMAIL", email);
        parameters.put("AGENCY_FULLNAME", afn);
        parameters.put("TOUR_CODE", product.getTourCode());

        // The variable is named agency but comes from the subagency reference. If it is null, the
        // AGENCY_NAME group is skipped, and so are the fee VAT values further down, which need it.
        Organization agency = ProfileHelper.resolveReference(subagencyRef);
        SalesPoint salesPoint = ProfileHelper.resolveReference(product.getSalesPoint());
        // Validator sales point: search by validator code and PCC, keep only the points whose
        // agency is the product's agency or subagency, and take the first. If none match, the
        // product's own sales point, resolved through EntityStorage, is used instead.
        SalesPoint validatorSalesPoint = getSalesPointsByValidatorAndPcc(product.getValidatorCode(), product.getPcc())
                .stream()
                .map(EntityContainer::getEntity)
                .filter(sp -> sp.getAgency().equals(agencyRef) || sp.getAgency().equals(subagencyRef))
                .findFirst()
                .orElse(EntityStorage.get().resolve(product.getSalesPoint()) != null ? EntityStorage.get().resolve(product.getSalesPoint()).getEntity() : null);
        // The logo helper also gets the parameter map. A logo is stored as an input stream under
        // LOGOTYPE only when it has data.
        if (useLogo) {
            BinaryData logo = OrganizationLogotypeHelper.getLogotype(product, parameters);
            if (logo != null && logo.getData() != null) {
                parameters.put("LOGOTYPE", new ByteArrayInputStream(logo.getData()));
            }
        }

        if (agency != null) {
            // Full name with the lookup flag set to true; AGENCY_SHORT_NAME below uses false.
            String agencyName = L10nStringHelper.getValue(agency.getFullName(), locale, true);
            parameters.put("AGENCY_NAME", agencyName);
            // AGENCY is formatted with the application's current locale, not the report locale,
            // unlike the other names in this block.
            parameters.put("AGENCY", ProfileHelper.getFullName(agency.getCode(), agency.getShortName(), agency.getFullName(), agency.getLegalForm(), LocaleHelper.getCurrentLocale(), false));
            parameters.put("AGENCY_SHORT_NAME", L10nStringHelper.getValue(agency.getShortName(), locale, false));
            // BIN and the VAT series number and date are historical values, taken as valid on the
            // issue date.
            parameters.put("AGENCY_BIN", HistoricalValueHelper.getValue(agency.getBinHistory(), product.getIssueDate()));
            parameters.put("AGENCY_VAT_SERIES_NUMBER", HistoricalValueHelper.getValue(agency.getVatSeriesNumberHistory(), product.getIssueDate()));
            parameters.put("AGENCY_VAT_SERIES_DATE", HistoricalValueHelper.getValue(agency.getVatSeriesDateHistory(), product.getIssueDate()));
        }
        
        if (salesPoint != null) {
            // Only the factual address of the sales point is used. Without one, the address, city
            // and country are left out and SALES_POINT_LOCATION becomes an empty string.
            Address address = ProfileHelper.filterAddresses(salesPoint.getAddresses(), AddressType.FACTUAL);
            // Joins city and country with ", ". For example, city "X" and country "Y" give "X, Y",
            // and a blank city gives just "Y".
            StringJoiner salesPointLocation = new StringJoiner(", ");
            if (address != null) {
                parameters.put("SALES_POINT_ADDRESS", ProfileHelper.buildFullAddress(address, locale, true));
                DictionaryReference<GeoLocation> city = address.getCity();
                if (city != null) {
                    String cityString = city.toString(locale);
                    if (TextUtil.nonBlank(cityString)) {
                        parameters.put("SALES_POINT_CITY", cityString);
                        salesPointLocation.add(cityString);
                    }
                }
                DictionaryReference<Country> country = address.getCountry();
                if (country != null) {
                    String countryString = country.toString(locale);
                    if (TextUtil.nonBlank(countryString)) {
                        parameters.put("SALES_POINT_COUNTRY", countryString);
                        salesPointLocation.add(countryString);
                    }
                }
            }
            parameters.put("SALES_POINT_LOCATION", salesPointLocation.toString());
            // Work phone first, then mobile phone as a fallback; with neither, SALES_POINT_PHONE
            // is null.
            Communication communication = ProfileHelper.filterCommunications(salesPoint.getCommunications(), CommunicationType.WORK_PHONE);
            if (communication == null) {
                communication = ProfileHelper.filterCommunications(salesPoint.getCommunications(), CommunicationType.MOBILE);
            }
            // CommunicationFormat reads the pattern letters. The same format is used for either
            // phone type.
            CommunicationFormat format = new CommunicationFormat("+C (T) N #I");
            parameters.put("SALES_POINT_PHONE", communication != null ? format.format(communication) : null);
        }
        // Unlike the sales point block, the city and country here are stored even when their text
        // is blank, and no location string is built.
        if (validatorSalesPoint != null) {
            Address address = ProfileHelper.filterAddresses(validatorSalesPoint.getAddresses(), AddressType.FACTUAL);
            if (address!=null) {
                DictionaryReference<GeoLocation> city = address.getCity();
                if (city != null) {
                    parameters.put("VALIDATOR_SALES_POINT_CITY", city.toString(locale));
                }
                DictionaryReference<Country> country = address.getCountry();
                if (country != null) {
                    parameters.put("VALIDATOR_SALES_POINT_COUNTRY", country.toString(locale));
                }
            }
            // Scans the validators for one matching the product's validator number, blank owner
            // and PCC; the PCC is compared with the extra flag true. A match sets the name only
            // when both its supplier and agency resolve and the supplier is a blank owner or an
            // agency, and then the loop stops. Otherwise later validators are checked.
            for (Validator validator : validatorSalesPoint.getValidators()) {
                if (TextUtil.isSame(validator.getNumber(), product.getValidatorCode())
                        && MiscUtil.equals(validator.getBlankOwner(), product.getBlankOwnerRef())
                        && TextUtil.isSame(product.getPcc(), MiscUtil.safeGet(validator.getPCC(), Pcc::getCode), true)) {
                    EntityContainer<Organization> validatorSupplierContainer = EntityStorage.get().resolve(validator.getSupplier());
                    EntityContainer<Organization> validatorAgencyContainer = EntityStorage.get().resolve(validator.getAgency());
                    if (validatorSupplierContainer != null && validatorAgencyContainer != null) {
                        Organization validatorSupplier = validatorSupplierContainer.getEntity();
                        Organization validatorAgency = validatorAgencyContainer.getEntity();
                        // For the Ш1 blank owner, AGENCY_TCH_CODE comes from the validator
                        // agency's metadata. It is written for every matching validator reached,
                        // so a later match can overwrite it.
                        if (ProfileHelper.isOrganizationCode(product.getBlankOwnerRef(), "Ш1")) {
                            String agencyTchCode = ProfileHelper.findMetadataStringByCode(validatorAgency.getMetadata(), MetadataKey.KEY_TCH_AGENCY_CODE.name());
                            parameters.put("AGENCY_TCH_CODE", agencyTchCode);
                        }
                        // A blank-owner supplier means the validator's agency is named; an agency
                        // supplier names the supplier itself. Any other supplier type goes on to
                        // the next validator.
                        if (ProfileHelper.isOrganizationType(validatorSupplier, OrganizationType.BLANK_OWNER)) {
                            parameters.put("VALIDATOR_AGENCY_NAME", L10nStringHelper.getValue(validatorAgency.getFullName(), locale, true));
                            break;
                        } else if (ProfileHelper.isOrganizationType(validatorSupplier, OrganizationType.AGENCY)) {
                            parameters.put("VALIDATOR_AGENCY_NAME", L10nStringHelper.getValue(validatorSupplier.getFullName(), locale, true));
                            break;
                        }
                    }
                }
            }
        }
        // The reservation and its booking file are used without null checks; the PNR is the
        // displayed record locator.
        parameters.put("PNR", CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(product.getReservation()));
        parameters.put("BOOKING_NUMBER", product.getReservation().getBookingFile().getNumber());
        // The system number with conjunction suffixes, in the same form the report title uses.
        parameters.put("SYSTEM_NUMBER", getSystemNumberConj(product));
        parameters.put("ISSUE_DATE", product.getIssueDate());
       
        DictionaryReference<Airline> validatingCarrier = product.getCarrier();
        if (validatingCarrier != null) {
            parameters.put("VALIDATING_CARRIER_NAME", validatingCarrier.toString(locale));
            Airline validatingAirline = DictionaryCache.get().resolveReference(validatingCarrier);
            if (validatingAirline != null) {
                // Official name: an optional legal form, a space, then the quoted airline name.
                // For example, legal form "LF" and name "Name" give LF "Name".
                String validatingAirlineName = (validatingAirline.getLegalForm() != null ? validatingAirline.getLegalForm().toString(locale) + " " : "") + "\"" + validatingAirline.toString(locale) + "\"";
                parameters.put("VALIDATING_CARRIER_OFFICIAL_NAME", validatingAirlineName);
                // Blank dictionary fields become null, so the template sees a missing value rather
                // than an empty one.
                String validatingCarrierRegistrationId = TextUtil.isBlank(validatingAirline.getRegistrationId()) ? null : validatingAirline.getRegistrationId();
                parameters.put("VALIDATING_CARRIER_REGISTRATION_ID", validatingCarrierRegistrationId);
                String validatingCarrierKpp = TextUtil.isBlank(validatingAirline.getKpp()) ? null : validatingAirline.getKpp();
                parameters.put("VALIDATING_CARRIER_KPP", validatingCarrierKpp);
                String validatingCarrierBin = TextUtil.isBlank(validatingAirline.getBin()) ? null : validatingAirline.getBin();
                parameters.put("VALIDATING_CARRIER_BIN", validatingCarrierBin);
                String validatingCarrierVatSeriesNumber = TextUtil.isBlank(validatingAirline.getVatSeriesNumber()) ? null : validatingAirline.getVatSeriesNumber();
                parameters.put("VALIDATING_CARRIER_VAT_SERIES_NUMBER", validatingCarrierVatSeriesNumber);
                parameters.put("VALIDATING_CARRIER_VAT_SERIES_DATE", validatingAirline.getVatSeriesDate());
            }
        }
       
        // The carrier number, not a dictionary code, goes under VALIDATING_CARRIER_CODE.
        parameters.put("VALIDATING_CARRIER_CODE", product.getCarrierNumber());
        parameters.put("VALIDATOR", product.getValidatorCode());
        parameters.put("AGENT_CODE", product.getCashierCode());
        EntityContainer<Person> agent = EntityStorage.get().resolve(product.getCashier());
        if (agent != null) {
            // Formats the cashier profile as a personal name in the report locale with the short
            // flag false; a blank result leaves AGENT_SHORT_NAME unset.
            String agentShortName = new PersonalLocalizableNameFormatter().format((PersonalLocalizableName)agent.getEntity(), locale, false);
            if (TextUtil.nonBlank(agentShortName)) {
                parameters.put("AGENT_SHORT_NAME", agentShortName);
            }
        }

        Traveller traveller = product.getTraveller();
        if (traveller != null) {
            // Prefers the passenger profile formatted in RU, then the traveller's stored Cyrillic
            // name.
            String cyrillicName = getCyrillicName(traveller);
            // Order of choice: the Cyrillic name when asked for and non-blank, else the traveller
            // name, else the passport name formatted as "L F S M".
            String travellerName = useCyrillicName && !TextUtil.isBlank(cyrillicName) ? cyrillicName : traveller.getName();
            if (TextUtil.isBlank(travellerName) && traveller.getPassport() != null) {
                PersonalNameFormat format = new PersonalNameFormat("L F S M");
                travellerName = format.format(traveller.getPassport());
            }
            // For the Ш1 blank owner with a passport, the name is rebuilt by createTchName as
            // LAST/FIRST plus the other words and a title. Whether the last word is cut to its
            // initial depends on matching it against the passport middle name.
            if (ProfileHelper.isOrganizationCode(product.getBlankOwnerRef(), "Ш1") && traveller.getPassport() != null) {
                boolean useShortMiddleName = false;
                if (useCyrillicName && TextUtil.nonBlank(cyrillicName)) {
                    // Splits on single spaces, so a double space gives an empty word.
                    String[] cyrillicNameWords = cyrillicName.split(" ");
                    // With three or more Cyrillic words, the last one is taken as the middle name.
                    // It is shortened if it equals the passport middle name, or if the original
                    // name has the same word count and its last word equals that middle name. For
                    // example, "AAA BBB CCC" with passport middle name "CCC" becomes "AAA/BBB C".
                    if (cyrillicNameWords.length > 2 && TextUtil.nonBlank(traveller.getName())) {
                        String[] originalNameWords = traveller.getName().split(" ");
                        String cyrilliclMiddleName = cyrillicNameWords[cyrillicNameWords.length - 1];
                        if (cyrilliclMiddleName.equals(traveller.getPassport().getMiddleName())) {
                            useShortMiddleName = true;
                        } else if (TextUtil.nonBlank(traveller.getName())) {
                            if (originalNameWords.length == cyrillicNameWords.length) {
                                String originalMiddleName = originalNameWords[originalNameWords.length - 1];
                                if (originalMiddleName.equals(traveller.getPassport().getMiddleName())) {
                                    useShortMiddleName = true;
                                }
                            }
                        }
                    }
                    // This runs for any non-blank Cyrillic name, whatever its word count; with
                    // fewer than three words, no shortening is tried.
                    travellerName = createTchName(cyrillicNameWords, useShortMiddleName, product, traveller);
                }
                else {
                    // Without a Cyrillic name, the passport name is used, and its last word is
                    // shortened whenever the passport has a middle name.
                    PersonalNameFormat format = new PersonalNameFormat("L F S M");
                    String passportName = format.format(traveller.getPassport());
                    String[] passportNameWords = passportName.split(" ");
                    if (TextUtil.nonBlank(passportName)) {
                        useShortMiddleName = TextUtil.nonBlank(traveller.getPassport().getMiddleName());
                        travellerName = createTchName(passportNameWords, useShortMiddleName, product, traveller);
                    }
                    else {
                        // If the passport name is blank, the traveller name is rebuilt only when
                        // it has fewer than three words, and never shortened.
                        if (TextUtil.nonBlank(traveller.getName())) {
                            String[] originalNameWords = traveller.getName().split(" ");
                            if (originalNameWords.length < 3) {
                                travellerName = createTchName(originalNameWords, useShortMiddleName, product, traveller);
                            }
                        }
                    }
                }
            }
            
            parameters.put("TRAVELLER_NAME", travellerName);
            // The second name form prefers the passenger profile's last, first and middle names in
            // the report locale; see getTravellerName.
            parameters.put("TRAVELLER_NAME_PR", getTravellerName(traveller, locale, useCyrillicName, cyrillicName));
            if (traveller.getPassport()!=null) {
                if(traveller.getPassport().getType()!=null) {
                    // The passport type text is written only when a type exists; the number is
                    // written whenever there is a passport.
                    parameters.put("TRAVELLER_PASSPORT_TYPE", LocaleHelper.toString(traveller.getPassport().getType(), locale));
                }
                // When hidePassport is set, all but the last four characters are masked.
                parameters.put("TRAVELLER_PASSPORT_NUMBER", hidePassport ? hidePassport(traveller.getPassport().getNumber()) : traveller.getPassport().getNumber());      
            }
            
            // The birthday is formatted "dd MMM yyyy" in the report locale, or empty when unknown.
            // Only child and infant passenger types get the field, with " / CHD" or " / INF"
            // appended.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", locale);
            String birthdayString = traveller.getBirthday() != null ? sdf.format(traveller.getBirthday()) : "";
            if(DictHelper.isChildrenPassengerType(product.getPassengerType())) {
                parameters.put("TRAVELLER_CHILD_BIRTHDAY_DATE", birthdayString + " / CHD");
            } else if(DictHelper.isInfantsPassengerType(product.getPassengerType())) {
                parameters.put("TRAVELLER_CHILD_BIRTHDAY_DATE", birthdayString + " / INF");
            }
          
            // Cards with an airline are joined as "CODE : NUMBER" with ", " between them. For
            // example, two cards give "AA : 123, BB : 456"; cards without an airline are skipped.
            for(BookingAirlineBonusCard card:traveller.getAirlineBonusCards()) {
                if(card.getAirline()!=null) {
                    String cardStr = card.getAirline().getCode()+" : "+card.getNumber();
                    String res = parameters.get("AIR_BONUS_CARDS")==null?cardStr:parameters.get("AIR_BONUS_CARDS") + ", " + cardStr;
                    parameters.put("AIR_BONUS_CARDS",  res);
                }

            }


        }

        String equivalentCurrencyString = null;

        // The equivalent currency comes from the client contract's currency. If that does not
        // resolve, DictHelper's local currency is used.
        CurrencyInfo currencyInfo = DictionaryCache.get().resolveReference(
                            AirProductHelper.getClientContractRelation(product).getGeneralData().getCurrency());
        String equivalentCurrency = currencyInfo != null ? currencyInfo.getCode() : DictHelper.getLocalCurrency2(); 
        if (equivalentCurrency != null) {
            // The suffix for every equivalent amount below; it stays null when the locale or the
            // code has no entry.
            Map<String, String> currencyNames = localizedCurrencyNames.get(locale);
            if (currencyNames != null) {
                equivalentCurrencyString = currencyNames.get(equivalentCurrency);
            }
        }
        parameters.put("USE_VAT", useVat);
        // USE_FEES is true when either fee kind is shown, and USE_FEES_AS_TAXES when either kind
        // is folded into the taxes.
        parameters.put("USE_FEES", useAgencyFees || useVendorFees);
        parameters.put("USE_AGENCY_FEES", useAgencyFees);
        parameters.put("USE_VENDOR_FEES", useVendorFees);
        parameters.put("USE_FEES_AS_TAXES", includeAgencyFeesIntoTaxes || includeVendorFeesIntoTaxes);
        parameters.put("USE_AGENCY_FEES_AS_TAXES", includeAgencyFeesIntoTaxes);
        parameters.put("USE_VENDOR_FEES_AS_TAXES", includeVendorFeesIntoTaxes);
        parameters.put("SHOW_TAXES_SUM", showTaxesSum);
        parameters.put("HIDE_PASSPORT", hidePassport);
        
        parameters.put("EQUIVALENT_CURRENCY_STRING", equivalentCurrencyString);
        parameters.put("EQUIVALENT_CURRENCY", equivalentCurrency);

        // Three payment lines: all FOP types, product FOP types only, and fee FOP types only. Only
        // the fee line uses the fee-display rule, and it never prints IT.
        parameters.put("PAYMENTS_EQUIVALENT_AMOUNT", getPaymentsEquivalentAmountParamater(product, fopTypes, null, useAgencyFees, includeAgencyFeesIntoTaxes, useVendorFees, includeVendorFeesIntoTaxes, false, itTariff, usePayer, locale));
        parameters.put("PAYMENTS_PRODUCT_EQUIVALENT_AMOUNT", getPaymentsEquivalentAmountParamater(product, GeneralProductHelper.productFopTypes, null, useAgencyFees, includeAgencyFeesIntoTaxes, useVendorFees, includeVendorFeesIntoTaxes, false, itTariff, usePayer, locale));
        parameters.put("PAYMENTS_FEES_EQUIVALENT_AMOUNT", getPaymentsEquivalentAmountParamater(product, GeneralProductHelper.feeFopTypes, null, useAgencyFees, includeAgencyFeesIntoTaxes, useVendorFees, includeVendorFeesIntoTaxes, true, false, usePayer, locale));

        // The base fare is in its own currency, not the equivalent currency. It prints with two
        // decimals in the report locale, or as IT; for example, 1500.5 USD on an EN report gives
        // "1500.50usd".
        Money tariffBaseAmount = AirProductHelper.getBaseFare(product);
        if (tariffBaseAmount != null && tariffBaseAmount.getValue() != null) {
            String currencyString = null;
            if (tariffBaseAmount.getCurrency() != null) {
                Map<String, String> currencyNames = localizedCurrencyNames.get(locale);
                if (currencyNames != null) {
                    currencyString = currencyNames.get(tariffBaseAmount.getCurrency());
                }
            }
            parameters.put("TARIFF_BASE_AMOUNT", String.format("%s%s", itTariff ? "IT" : String.format(locale, "%.2f", tariffBaseAmount.getValue()), (currencyString != null ? currencyString : "")));
            if (exchange) {
                // The surcharge is the plain difference from the previous base fare and carries
                // the current fare's currency suffix; for example, 1200 now and 1000 before give
                // "200.00".
                Money previousTariffBaseAmount = AirProductHelper.getBaseFare(product.getPreviousProduct());
                if (previousTariffBaseAmount != null && previousTariffBaseAmount.getValue() != null) {
                    BigDecimal tariffBaseAmountSurcharge = MiscUtil.sub(tariffBaseAmount.getValue(), previousTariffBaseAmount.getValue());
                    parameters.put("TARIFF_BASE_AMOUNT_SURCHARGE", String.format("%s%s", itTariff ? "IT" : String.format(locale, "%.2f", tariffBaseAmountSurcharge), (currencyString != null ? currencyString : "")));
                }
            }
        }
 
        // The payment type is that of the first client FOP whose amount value is set, in list
        // order.
        PaymentType paymentType = getPaymentType(AirProductHelper.getClientContractRelation(product).getFops());
        if (paymentType != null) {
            parameters.put("PAYMENT_TYPE", paymentType.toString(locale));
            parameters.put("PAYMENT_TYPE_LOCALIZED", ItineraryReceiptHelper.getLocalizedPaymentType(paymentType, locale));
        }

        // The equivalent fare from the client contract's detalization, printed with the equivalent
        // currency suffix.
        BigDecimal tariffEquivalentAmount = AirProductHelper.getClientContractRelation(product).getServiceData().getDetalization().getFare();
        if (tariffEquivalentAmount != null) {
            parameters.put("TARIFF_EQUIVALENT_AMOUNT", String.format("%s%s", itTariff ? "IT" : String.format(locale, "%.2f", tariffEquivalentAmount), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
            if (exchange) {
                // The previous product's fare comes through the same client contract path, which
                // must exist there too.
                BigDecimal previousTariffEquivalentAmount = AirProductHelper.getClientContractRelation(product.getPreviousProduct()).getServiceData().getDetalization().getFare();
                if (previousTariffEquivalentAmount != null) {
                    BigDecimal tariffEquivalentAmountSurcharge = MiscUtil.sub(tariffEquivalentAmount, previousTariffEquivalentAmount);
                    parameters.put("TARIFF_EQUIVALENT_AMOUNT_SURCHARGE", String.format("%s%s", itTariff ? "IT" : String.format(locale, "%.2f", tariffEquivalentAmountSurcharge), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
                }
            }
        }
        
        // Parallel builders: space-separated "code+amount" lists, their surcharge versions, tab
        // and newline lists with VAT notes, the XT total and the fee breakdown. Taxes, hidden fees
        // and folded fees each append to some of them.
        StringBuilder taxesAndFeesEquivalentAmount = new StringBuilder();
        StringBuilder taxesAndFeesEquivalentAmountSurcharge = new StringBuilder();
        StringBuilder taxesSum = new StringBuilder();
        StringBuilder taxesSumSurcharge = new StringBuilder();
        StringBuilder taxesEquivalentAmount = new StringBuilder();
        StringBuilder taxesEquivalentAmountSurcharge = new StringBuilder();
        StringBuilder taxesEquivalentAmountWithVatRate = new StringBuilder();
        StringBuilder taxesAndFeesEquivalentAmountWithVatRate = new StringBuilder();
        StringBuilder feesDetailing = new StringBuilder();
        
        // Maps each tax's source uid to its code; the VAT split below uses it to find components
        // that belong to the ZZ tax.
        Map<String, String> taxesMap = new HashMap<>();
        
        // Tax amounts come from the client contract detalization and are already in the equivalent
        // currency.
        List<SimpleTax> taxes = AirProductHelper.getClientContractRelation(product).getServiceData().getDetalization().getTaxes();
        BigDecimal taxesSumAmount = BigDecimal.ZERO;
        BigDecimal taxesSumAmountSurcharge = BigDecimal.ZERO;
        BigDecimal taxesAndFeesEquivAmount = null;
        BigDecimal taxesEquivAmount = null;
        // A tax with a null amount adds nothing to the lists or totals, though its code still goes
        // into taxesMap.
        for (SimpleTax tax : taxes) {
            taxesMap.put(tax.getSource(), tax.getCode());
            if (tax.getAmount() != null) {
                List<Tax> previousTaxes = new ArrayList<>();
                if (exchange) {
                    // In an exchange, all previous taxes with the same code are summed and
                    // subtracted. For example, YQ 100 now, with previous YQ taxes of 30 and 20,
                    // gives a surcharge of 50.
                    previousTaxes.addAll(product.getPreviousProduct().getTaxes().stream().filter(item -> MiscUtil.equals(item.getCode(), tax.getCode())).collect(Collectors.toList()));
                }
                BigDecimal taxAmountSurcharge = MiscUtil.sub(tax.getAmount(), previousTaxes
                        .stream()
                        .filter(item -> item.getAmount() != null).map(item -> item.getAmount().getValue())
                        .filter(Objects::nonNull)
                        .reduce((first, second ) -> MiscUtil.sum(first,second)).orElse(null));
                // Tax amounts go into the XT totals only when showTaxesSum is set.
                if (showTaxesSum) {
                    taxesSumAmount = taxesSumAmount.add(tax.getAmount());
                    taxesSumAmountSurcharge = taxesSumAmountSurcharge.add(taxAmountSurcharge);
                }
                // The VAT rate of a tax is the rate of the first vendor VAT component whose tax
                // uids include that tax's source uid.
                Double vatRate = null;
                if (product.getVendorVatDetalization() != null) {
                    vatRate = product.getVendorVatDetalization().getComponents().stream()
                            .filter(c -> c.getTaxesUids().contains(tax.getSource()))
                            .map(VatComponent::getRate)
                            .filter(Objects::nonNull)
                            .findFirst()
                            .orElse(null);
                }
                String taxCodeString = null;
                if (!TextUtil.isBlank(tax.getCode())) {
                    taxCodeString = tax.getCode().trim();
                }
                if (taxesAndFeesEquivalentAmount.length() > 0) {
                    taxesAndFeesEquivalentAmount.append(" ");
                }
                // For example, code "YQ", amount 100 and suffix "rub" give "YQ100.00rub"; a tax
                // without a code prints just the amount.
                taxesAndFeesEquivalentAmount.append(String.format("%s%s%s", taxCodeString != null ? taxCodeString : "", String.format(locale, "%.2f", tax.getAmount()), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
                // Tab-separated form with a colon after the code, for the lists that carry VAT
                // notes, for example "YQ:\t100.00rub".
                String amount = String.format("%s\t%s%s", taxCodeString != null ? taxCodeString + ":" : "", String.format(locale, "%.2f", tax.getAmount()), (equivalentCurrencyString != null ? equivalentCurrencyString : ""));
                if (taxesAndFeesEquivalentAmountWithVatRate.length() > 0) {
                    taxesAndFeesEquivalentAmountWithVatRate.append("\n");
                }
                taxesAndFeesEquivalentAmountWithVatRate.append(amount);
                // The VAT note is fixed text, the same for every locale. A rate prints with no
                // decimals, so 20.0 gives "20%"; a null rate prints the no-VAT note.
                if (useVat) {
                    taxesAndFeesEquivalentAmountWithVatRate.append(vatRate != null ? String.format(" (НДС: %s)", new DecimalFormat("###0").format(vatRate) + "%") : " (без НДС)");
                }
                // Running BigDecimal totals start as null, so they stay null when nothing is
                // added.
                taxesAndFeesEquivAmount = MiscUtil.sum(taxesAndFeesEquivAmount, tax.getAmount());
                if (taxesEquivalentAmount.length() > 0) {
                    taxesEquivalentAmount.append(" ");
                }
                taxesEquivalentAmount.append(String.format("%s%s%s", taxCodeString != null ? taxCodeString : "", String.format(locale, "%.2f", tax.getAmount()), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
                if (taxesEquivalentAmountWithVatRate.length() > 0) {
                    taxesEquivalentAmountWithVatRate.append("\n");
                }
                taxesEquivalentAmountWithVatRate.append(amount);
                if (useVat) {
                    taxesEquivalentAmountWithVatRate.append(vatRate != null ? String.format(" (НДС: %s)", new DecimalFormat("###0").format(vatRate) + "%") : " (без НДС)");
                }
                taxesEquivAmount = MiscUtil.sum(taxesEquivAmount, tax.getAmount());
                if (taxesAndFeesEquivalentAmountSurcharge.length() > 0) {
                    taxesAndFeesEquivalentAmountSurcharge.append(" ");
                }
                // The surcharge entry uses the difference, so 50 for the YQ example above gives
                // "YQ50.00rub".
                String taxAmountSurchargeString = String.format("%s%s%s", taxCodeString != null ? taxCodeString : "", String.format(locale, "%.2f", taxAmountSurcharge), equivalentCurrencyString != null ? equivalentCurrencyString : "");
                taxesAndFeesEquivalentAmountSurcharge.append(taxAmountSurchargeString);
                if (taxesEquivalentAmountSurcharge.length() > 0) {
                    taxesEquivalentAmountSurcharge.append(" ");
                }
                taxesEquivalentAmountSurcharge.append(taxAmountSurchargeString);
            }
        }
        // добавляем в список налогов скрытые сборы
        Collection<Commission> hiddenFees = GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), 
                GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories);
        // Hidden client fees are listed like taxes, with the hidden-fee tax code and the external
        // VAT rate from their fee properties. A fee whose properties do not resolve still counts
        // toward the XT total but is not listed.
        for (Commission hiddenFee : hiddenFees) {
            if (hiddenFee.getEquivalentAmount() != null) {
                if (showTaxesSum) {
                    // в сумму по налогам включаем скрытые сборы, если задана соответствующая опция
                    if (includeAgencyFeesIntoTaxes || includeVendorFeesIntoTaxes) {
                        // In an exchange, the whole hidden fee, not a difference, is added to the
                        // surcharge XT total.
                        taxesSumAmount = taxesSumAmount.add(hiddenFee.getEquivalentAmount());
                        if (exchange) {
                            taxesSumAmountSurcharge = taxesSumAmountSurcharge.add(hiddenFee.getEquivalentAmount());
                        }
                    }
                }
                // The properties reference is cast to FeeProperties without a type check, because
                // the hidden fees were filtered by fee property types.
                EntityContainer<FeeProperties> hiddenFeePropertyContainer = EntityStorage.get().resolve((EntityReference<FeeProperties>) hiddenFee.getCommissionProperties());
                if (hiddenFeePropertyContainer != null) {
                    FeeProperties hiddenFeeProperty = hiddenFeePropertyContainer.getEntity();
                    Double vatRate = hiddenFeeProperty.getExternalFeeVatRate();
                    String taxCodeString = null;
                    if (!TextUtil.isBlank(hiddenFeeProperty.getHiddenFeeTaxCode())) {
                        taxCodeString = hiddenFeeProperty.getHiddenFeeTaxCode().trim();
                    }
                    String amount = String.format("%s%s%s", taxCodeString != null ? taxCodeString : "", String.format(locale, "%.2f", hiddenFee.getEquivalentAmount()), (equivalentCurrencyString != null ? equivalentCurrencyString : ""));
                    if (taxesAndFeesEquivalentAmount.length() > 0) {
                        taxesAndFeesEquivalentAmount.append(" ");
                    }
                    taxesAndFeesEquivalentAmount.append(amount);
                    String amountValue = String.format("%s\t%s%s", taxCodeString != null ? taxCodeString + ":" : "", String.format(locale, "%.2f", hiddenFee.getEquivalentAmount()), (equivalentCurrencyString != null ? equivalentCurrencyString : ""));
                    if (taxesAndFeesEquivalentAmountWithVatRate.length() > 0) {
                        taxesAndFeesEquivalentAmountWithVatRate.append("\n");
                    }
                    taxesAndFeesEquivalentAmountWithVatRate.append(amountValue);
                    if (useVat) {
                        taxesAndFeesEquivalentAmountWithVatRate.append(vatRate != null ? String.format(" (НДС: %s)", new DecimalFormat("###0").format(vatRate) + "%") : " (без НДС)");
                    }
                    taxesAndFeesEquivAmount = MiscUtil.sum(taxesAndFeesEquivAmount, hiddenFee.getEquivalentAmount());
                    if (taxesEquivalentAmount.length() > 0) {
                        taxesEquivalentAmount.append(" ");
                    }
                    taxesEquivalentAmount.append(amount);
                    if (taxesEquivalentAmountWithVatRate.length() > 0) {
                        taxesEquivalentAmountWithVatRate.append("\n");
                    }
                    taxesEquivalentAmountWithVatRate.append(amountValue);
                    if (useVat) {
                        taxesEquivalentAmountWithVatRate.append(vatRate != null ? String.format(" (НДС: %s)", new DecimalFormat("###0").format(vatRate) + "%") : " (без НДС)");
                    }
                    taxesEquivAmount = MiscUtil.sum(taxesEquivAmount, hiddenFee.getEquivalentAmount());
                    // In an exchange, the whole hidden fee, not a difference, goes into both
                    // surcharge lists.
                    if (exchange) {
                        if (taxesAndFeesEquivalentAmountSurcharge.length() > 0) {
                            taxesAndFeesEquivalentAmountSurcharge.append(" ");
                        }
                        taxesAndFeesEquivalentAmountSurcharge.append(amount);
                        if (taxesEquivalentAmountSurcharge.length() > 0) {
                            taxesEquivalentAmountSurcharge.append(" ");
                        }
                        taxesEquivalentAmountSurcharge.append(amount);
                    }
                }
            }
        }
        // The TAXES_* values are stored here, before the folded fees are added. So they hold only
        // taxes and hidden fees, while TAXES_AND_FEES_* also gets the folded fees below.
        parameters.put("TAXES_EQUIVALENT_AMOUNT", (taxesEquivalentAmount.length() > 0 ? taxesEquivalentAmount.toString() : null));
        parameters.put("TAXES_EQUIVALENT_AMOUNT_SURCHARGE", (taxesEquivalentAmountSurcharge.length() > 0 ? taxesEquivalentAmountSurcharge.toString() : null));
        parameters.put("TAXES_EQUIVALENT_AMOUNT_BIGDECIMAL", taxesEquivAmount);
        parameters.put("TAXES_EQUIVALENT_AMOUNT_WITH_VAT_RATE", (taxesEquivalentAmountWithVatRate.length() > 0 ? taxesEquivalentAmountWithVatRate.toString() : null));
        
        // The penalty is printed as is, with two decimals and the equivalent currency suffix.
        BigDecimal penaltyEquivalentAmount = product.getPenalty();
        if (penaltyEquivalentAmount != null) {
            parameters.put("PENALTY_EQUIVALENT_AMOUNT", String.format("%s%s", String.format(locale, "%.2f", penaltyEquivalentAmount), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
        }
        
        // Fare plus penalty; for example, 1000 and 200 give "1200.00" with the suffix.
        BigDecimal tariffWithPenaltyEquivalentAmount = MiscUtil.sum(tariffEquivalentAmount, penaltyEquivalentAmount);
        if (tariffWithPenaltyEquivalentAmount != null) {
            parameters.put("TARIFF_PENALTY_EQUIVALENT_AMOUNT", String.format("%s%s", String.format(locale, "%.2f", tariffWithPenaltyEquivalentAmount), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
        }
        
        // The previous ticket number is shown only for a chain of sell, then exchange, then the
        // current product. It comes from the sold product two steps back, as "CARRIER-SYSTEM".
        if ((product.getPreviousProduct() != null && product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE)
                && product.getPreviousProduct().getPreviousProduct() != null && product.getPreviousProduct().getPreviousProduct().getStatus() == ProductStatus.SELL) {
            String prevCN = getPreviousCN(product);
            String prevSN = getPreviousSN(product);
            parameters.put("PREVIOUS_TICKET_NUMBER", (TextUtil.nonBlank(prevCN) ? prevCN + "-" : "") + (TextUtil.nonBlank(prevSN) ? prevSN : ""));
        }
        
        // Supplier OB fees are taken out of the base total below and added back only in the
        // INCLUDING_SUPPLIER_FEES and INCLUDING_ALL_FEES variants.
        BigDecimal supplierFeesEquivalentAmount = AirProductHelper.calculateOBFeesEquivalentAmount(product);
        if (supplierFeesEquivalentAmount != null) {
            parameters.put("SUPPLIER_FEES_EQUIVALENT_AMOUNT", String.format("%s%s", String.format(locale, "%.2f", supplierFeesEquivalentAmount), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
            parameters.put("SUPPLIER_FEES_EQUIVALENT_AMOUNT_BIGDECIMAL", supplierFeesEquivalentAmount);
        }
        // Supplier fee VAT stays null, so it adds nothing to any VAT total.
        BigDecimal supplierFeesEquivalentVat = null;

        // СКРЫТЫЕ СБОРЫ
        // нужно добавить скрытые сборы к общей сумме
        BigDecimal hiddenFeesEquivalentAmount = GeneralProductHelper.calculateCommissionsEquivalentValue(
                GeneralProductHelper.filterCommissions(
                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories
                )
        );

        // и к сумме ндс
        BigDecimal hiddenFeesEquivalentVat = null;



        // Standard client fees are split by whether their properties also appear on a
        // vendor-contract fee. Those are vendor fees; the rest are agency fees.
        Collection<Commission> commissions = GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.standardCommissionCategories);
        Collection<Commission> vendorContractRelationCommissions = GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.standardCommissionCategories);
        List<? extends EntityReference<? extends BaseCommissionProperties>> vendorCommissionProperties = vendorContractRelationCommissions.stream().map(BaseCommission::getCommissionProperties).filter(Objects::nonNull).collect(Collectors.toList());
        List<Commission> agencyCommissions = commissions.stream()
                .filter(c -> !vendorCommissionProperties.contains(c.getCommissionProperties()))
                .collect(Collectors.toList());
        List<Commission> vendorCommissions = commissions.stream()
                .filter(c -> vendorCommissionProperties.contains(c.getCommissionProperties()))
                .collect(Collectors.toList());
        BigDecimal agencyFeesEquivalentAmount = AirProductHelper.calculateCommissionsEquivalentValue(agencyCommissions);
        BigDecimal vendorFeesEquivalentAmount = AirProductHelper.calculateCommissionsEquivalentValue(vendorCommissions);
        // Fees shown apart are enabled and not folded; folded fees are enabled and folded. A
        // disabled kind counts in neither. For example, agency fees 300 with useAgencyFees true
        // and folding false give agencyFees 300 and agencyFeesIncludedIntoTaxes null.
        BigDecimal agencyFees = useAgencyFees && !includeAgencyFeesIntoTaxes ? agencyFeesEquivalentAmount : null;
        BigDecimal vendorFees = useVendorFees && !includeVendorFeesIntoTaxes ? vendorFeesEquivalentAmount : null;
        
        BigDecimal feesEquivalentAmount = MiscUtil.sum(agencyFees, vendorFees);

        BigDecimal agencyFeesIncludedIntoTaxes = useAgencyFees && includeAgencyFeesIntoTaxes ? agencyFeesEquivalentAmount : null;
        BigDecimal vendorFeesIncludedIntoTaxes = useVendorFees && includeVendorFeesIntoTaxes ? vendorFeesEquivalentAmount : null;
        BigDecimal feesIncludedIntoTaxesEquivalentAmount = MiscUtil.sum(agencyFeesIncludedIntoTaxes, vendorFeesIncludedIntoTaxes);


       

        // Every standard fee with an amount goes into the fee breakdown. Folded fees also join the
        // taxes-and-fees lists under their finance code.
        for (Commission commission : commissions) {
            if (commission.getEquivalentAmount() != null) {
                boolean isVendorCommission = vendorCommissionProperties.contains(commission.getCommissionProperties());
                if (useAgencyFees && includeAgencyFeesIntoTaxes && !isVendorCommission || useVendorFees && includeVendorFeesIntoTaxes && isVendorCommission) {
                    String taxCodeString = null;

                    // The finance code is read from fee properties or payment fee properties,
                    // depending on the reference type; other property types give no code.
                    if (FeeProperties.class.equals(commission.getCommissionProperties().getType())) {
                        taxCodeString = Optional.ofNullable(EntityStorage.get().resolve(commission.getCommissionProperties()))
                                .map(item -> ((FeeProperties) item.getEntity()).getFinanceCode()).orElse(null);
                    } else if (PaymentFeeProperties.class.equals(commission.getCommissionProperties().getType())) {
                        taxCodeString = Optional.ofNullable(EntityStorage.get().resolve(commission.getCommissionProperties()))
                                .map(item -> ((PaymentFeeProperties) item.getEntity()).getFinanceCode()).orElse(null);
                    }

                    if (taxCodeString != null) {
                        taxCodeString = taxCodeString.trim();
                    }
                    String amount = String.format("%s%s%s", taxCodeString != null ? taxCodeString : "", String.format(locale, "%.2f", commission.getEquivalentAmount()), (equivalentCurrencyString != null ? equivalentCurrencyString : ""));
                    if (taxesAndFeesEquivalentAmount.length() > 0) {
                        taxesAndFeesEquivalentAmount.append(" ");
                    }
                    taxesAndFeesEquivalentAmount.append(amount);
                    if (taxesAndFeesEquivalentAmountWithVatRate.length() > 0) {
                        taxesAndFeesEquivalentAmountWithVatRate.append("\n");
                    }
                    taxesAndFeesEquivalentAmountWithVatRate.append(String.format("%s\t%s%s", taxCodeString != null ? taxCodeString + ":" : "", String.format(locale, "%.2f", commission.getEquivalentAmount()), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
                    if (useVat) {
                        // Folded fees use the product's default VAT rate, not a rate of their own.
                        BigDecimal vatRate = DictHelper.getDefaultVat(product);
                        taxesAndFeesEquivalentAmountWithVatRate.append(vatRate != null ? String.format(" (НДС: %s)", new DecimalFormat("###0").format(vatRate) + "%") : " (без НДС)");
                    }
                    taxesAndFeesEquivAmount = MiscUtil.sum(taxesAndFeesEquivAmount, commission.getEquivalentAmount());
                    // The surcharge list gets the whole fee, not a difference from the previous
                    // product.
                    if (exchange) {
                        if (taxesAndFeesEquivalentAmountSurcharge.length() > 0) {
                            taxesAndFeesEquivalentAmountSurcharge.append(" ");
                        }
                        taxesAndFeesEquivalentAmountSurcharge.append(amount);
                    }
                    if (showTaxesSum) {
                        // Repeats the folding test, so every folded fee adds its amount to the XT
                        // total when showTaxesSum is set.
                        if (includeAgencyFeesIntoTaxes && !isVendorCommission || includeVendorFeesIntoTaxes && isVendorCommission) {
                            taxesSumAmount = taxesSumAmount.add(commission.getEquivalentAmount());
                            if (exchange) {
                                taxesSumAmountSurcharge = taxesSumAmountSurcharge.add(commission.getEquivalentAmount());
                            }
                        }
                    }
                }
                if (feesDetailing.length() > 0) {
                    feesDetailing.append("\n");
                }
                // A breakdown line reads "caption amount suffix"; without properties, the caption
                // is empty.
                feesDetailing.append(String.format("%s %s %s", (commission.getCommissionProperties() != null ? commission.getCommissionProperties().getCaption() : ""), String.format(locale, "%.2f", commission.getEquivalentAmount()), equivalentCurrencyString != null ? equivalentCurrencyString : ""));
            }
        }

        // XT totals print only when positive; for example, 150.5 gives "XT150.50rub". A zero or
        // negative total leaves TAXES_SUM null.
        if (showTaxesSum) {
            if (taxesSumAmount.compareTo(BigDecimal.ZERO) > 0) {
                taxesSum.append("XT").append(String.format(locale, "%.2f", taxesSumAmount)).append((equivalentCurrencyString != null ? equivalentCurrencyString : ""));
            }
            if (taxesSumAmountSurcharge.compareTo(BigDecimal.ZERO) > 0) {
                taxesSumSurcharge.append("XT").append(String.format(locale, "%.2f", taxesSumAmountSurcharge)).append((equivalentCurrencyString != null ? equivalentCurrencyString : ""));
            }
        }
        parameters.put("TAXES_SUM",  taxesSum.length() > 0 ? taxesSum.toString() : null);
        parameters.put("TAXES_SUM_SURCHARGE", taxesSumSurcharge.length() > 0 ? taxesSumSurcharge.toString() : null);

       
        // The product's default VAT rate, used for every fee VAT below; if there is none, a rate
        // of 0 is passed.
        BigDecimal defaultVat = DictHelper.getDefaultVat(product);

        BigDecimal feesEquivalentVat = null;
        // AGENCY_FEES_EQUIVALENT_AMOUNT holds the sum of agency and vendor fees shown apart. Their
        // VAT is worked out only for a subagency that is not simple-taxed.
        if (feesEquivalentAmount != null) {
            String amountString = String.format("%s%s", String.format(locale, "%.2f", feesEquivalentAmount), (equivalentCurrencyString != null ? equivalentCurrencyString : ""));
            parameters.put("AGENCY_FEES_EQUIVALENT_AMOUNT", amountString);
            parameters.put("AGENCY_FEES_EQUIVALENT_AMOUNT_BIGDECIMAL", feesEquivalentAmount);

            if(agency != null && !agency.isSimpleTaxed()) {
                if (agencyFees != null) {
                    VatAmount vatAmount = new VatAmount();
                    // VatAmount derives the VAT part from the fee and the default rate, and that
                    // part is then read back.
                    vatAmount.setTotalVat(agencyFees, defaultVat != null ? defaultVat.doubleValue() : 0d);
                    feesEquivalentVat = MiscUtil.sum(feesEquivalentVat, vatAmount.getVatAmount());
                }

                if (vendorFees != null) {
                    VatAmount vatAmount = new VatAmount();
                    vatAmount.setTotalVat(vendorFees, defaultVat != null ? defaultVat.doubleValue() : 0d);
                    feesEquivalentVat = MiscUtil.sum(feesEquivalentVat, vatAmount.getVatAmount());
                }

                // A zero or null VAT leaves both AGENCY_FEES_EQUIVALENT_VAT keys unset.
                if(feesEquivalentVat != null && feesEquivalentVat.compareTo(BigDecimal.ZERO) != 0) {
                    parameters.put("AGENCY_FEES_EQUIVALENT_VAT", String.format("%s%s", String.format(locale, "%.2f", feesEquivalentVat), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
                    parameters.put("AGENCY_FEES_EQUIVALENT_VAT_BIGDECIMAL", feesEquivalentVat);
                }
            }
        }

        // The detalization uses the full agency fee sum, folded or not, as a plain BigDecimal
        // string. Its VAT and rate also need useAgencyFees and a subagency that is not
        // simple-taxed.
        if (agencyFeesEquivalentAmount != null) {
            parameters.put("AGENCY_FEES_EQUIVALENT_AMOUNT_DETALIZATION", agencyFeesEquivalentAmount.toString());
            if (agency != null && !agency.isSimpleTaxed() && useAgencyFees) {
                VatAmount vatAmount = new VatAmount();
                vatAmount.setTotalVat(agencyFeesEquivalentAmount, defaultVat != null ? defaultVat.doubleValue() : 0d);
                BigDecimal agencyFeesEquivalentVat = vatAmount.getVatAmount();
                if (agencyFeesEquivalentVat != null && agencyFeesEquivalentVat.compareTo(BigDecimal.ZERO) != 0) {
                    parameters.put("AGENCY_FEES_EQUIVALENT_VAT_DETALIZATION", agencyFeesEquivalentVat.toString());
                }
                if (defaultVat != null){
                    // The rate is printed as the raw BigDecimal plus a percent sign, for example
                    // "20%".
                    parameters.put("AGENCY_FEES_EQUIVALENT_RATE", defaultVat + "%");
                }
            }
        }

        

        // Null stands for an empty list, so the template sees no value rather than an empty
        // string.
        parameters.put("TAXES_AND_FEES_EQUIVALENT_AMOUNT", taxesAndFeesEquivalentAmount.length() > 0 ? taxesAndFeesEquivalentAmount.toString() : null);
        parameters.put("TAXES_AND_FEES_EQUIVALENT_AMOUNT_SURCHARGE", taxesAndFeesEquivalentAmountSurcharge.length() > 0 ? taxesAndFeesEquivalentAmountSurcharge.toString() : null);

        parameters.put("TAXES_AND_FEES_EQUIVALENT_AMOUNT_BIGDECIMAL", taxesAndFeesEquivAmount);
        parameters.put("TAXES_AND_FEES_EQUIVALENT_AMOUNT_WITH_VAT_RATE", taxesAndFeesEquivalentAmountWithVatRate.length() > 0 ? taxesAndFeesEquivalentAmountWithVatRate.toString() : null);
        parameters.put("FEES_DETAILING", feesDetailing.length() > 0 ? feesDetailing.toString() : null);


        // В тотал все равно не включаются сборы
        BigDecimal totalEquivalentAmount = MiscUtil.sum(AirProductHelper.getClientContractRelation(product).getServiceData().getTotalPrice(), MiscUtil.negate(supplierFeesEquivalentAmount), hiddenFeesEquivalentAmount);
        if (totalEquivalentAmount != null) {
            parameters.put("TOTAL_EQUIVALENT_AMOUNT", String.format("%s%s", itTariff ? "IT" : String.format(locale, "%.2f", totalEquivalentAmount), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_BIGDECIMAL", totalEquivalentAmount);
        }
        // Both the supplier and hidden fee VAT are null here, so this equals the vendor equivalent
        // VAT amount.
        BigDecimal totalEquivalentVat = MiscUtil.sum(product.getTotalVendorEquivalentVatAmount(), MiscUtil.negate(supplierFeesEquivalentVat), hiddenFeesEquivalentVat);
        // True only when vendor VAT detalization exists and every component has rate 0. An empty
        // component list also gives true, since allMatch holds on an empty stream.
        boolean isZeroVatRate = product.getVendorVatDetalization() != null && product.getVendorVatDetalization().getComponents().stream().allMatch(item -> item.getRate() != null && item.getRate().compareTo(0d) == 0);
        // A zero VAT total is printed only when all rates are zero, so an explicit 0% VAT still
        // shows. IT tariffs never show VAT.
        if (!itTariff && totalEquivalentVat != null && (totalEquivalentVat.compareTo(BigDecimal.ZERO) != 0 || (totalEquivalentVat.compareTo(BigDecimal.ZERO) == 0 && isZeroVatRate))) {
            parameters.put("TOTAL_EQUIVALENT_VAT", String.format("%s%s", String.format(locale, "%.2f", totalEquivalentVat), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
            parameters.put("TOTAL_EQUIVALENT_VAT_BIGDECIMAL", totalEquivalentVat);
        }

        // Adds the folded agency and vendor fees to the total; the fees shown apart are not
        // included.
        BigDecimal totalEquivalentAmountIncludingFees = MiscUtil.sum(totalEquivalentAmount, feesIncludedIntoTaxesEquivalentAmount);
        if (totalEquivalentAmountIncludingFees != null) {
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_INCLUDING_AGENCY_FEES", String.format("%s%s", itTariff ? "IT" : String.format(locale, "%.2f", totalEquivalentAmountIncludingFees), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_INCLUDING_AGENCY_FEES_BIGDECIMAL", totalEquivalentAmountIncludingFees);
        }

        // VAT on the folded fees, at the default rate, only for a subagency that is not
        // simple-taxed.
        BigDecimal feesIncludedIntoTaxesEquivalentVat = null;
        if(agency != null && !agency.isSimpleTaxed()) {
            if (agencyFeesIncludedIntoTaxes != null) {
                VatAmount vatAmount = new VatAmount();
                vatAmount.setTotalVat(agencyFeesIncludedIntoTaxes, defaultVat != null ? defaultVat.doubleValue() : 0d);
                feesIncludedIntoTaxesEquivalentVat = MiscUtil.sum(feesIncludedIntoTaxesEquivalentVat, vatAmount.getVatAmount());
            }

            if (vendorFeesIncludedIntoTaxes != null) {
                VatAmount vatAmount = new VatAmount();
                vatAmount.setTotalVat(vendorFeesIncludedIntoTaxes, defaultVat != null ? defaultVat.doubleValue() : 0d);
                feesIncludedIntoTaxesEquivalentVat = MiscUtil.sum(feesIncludedIntoTaxesEquivalentVat, vatAmount.getVatAmount());
            }
        }

        BigDecimal totalEquivalentVatIncludingFees = MiscUtil.sum(totalEquivalentVat, feesIncludedIntoTaxesEquivalentVat);
        if (!itTariff && totalEquivalentVatIncludingFees != null && totalEquivalentVatIncludingFees.compareTo(BigDecimal.ZERO) != 0) {
            parameters.put("TOTAL_EQUIVALENT_VAT_INCLUDING_AGENCY_FEES", String.format("%s%s", String.format(locale, "%.2f", totalEquivalentVatIncludingFees), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
            parameters.put("TOTAL_EQUIVALENT_VAT_INCLUDING_AGENCY_FEES_BIGDECIMAL", totalEquivalentVatIncludingFees);
        }
        
        // For example, a total of 9700, supplier fees 500, folded fees 100 and fees shown apart
        // 300 give 10600.
        BigDecimal totalEquivalentAmountIncludingAllFees = MiscUtil.sum(totalEquivalentAmount, supplierFeesEquivalentAmount, feesIncludedIntoTaxesEquivalentAmount, feesEquivalentAmount);
        if (totalEquivalentAmountIncludingAllFees != null) {
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_INCLUDING_ALL_FEES", String.format("%s%s", itTariff ? "IT" : String.format(locale, "%.2f", totalEquivalentAmountIncludingAllFees), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_INCLUDING_ALL_FEES_BIGDECIMAL", totalEquivalentAmountIncludingAllFees);
        }
        
        BigDecimal totalEquivalentVatIncludingAllFees = MiscUtil.sum(totalEquivalentVat, supplierFeesEquivalentVat, feesIncludedIntoTaxesEquivalentVat, feesEquivalentVat);
        if (!itTariff && totalEquivalentVatIncludingAllFees != null && totalEquivalentVatIncludingAllFees.compareTo(BigDecimal.ZERO) != 0) {
            parameters.put("TOTAL_EQUIVALENT_VAT_INCLUDING_ALL_FEES", String.format("%s%s", String.format(locale, "%.2f", totalEquivalentVatIncludingAllFees), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
            parameters.put("TOTAL_EQUIVALENT_VAT_INCLUDING_ALL_FEES_BIGDECIMAL", totalEquivalentVatIncludingAllFees);
        }
        
        // The supplier-fees total also includes the folded fees, so with the numbers above it is
        // 9700 + 500 + 100 = 10300.
        BigDecimal totalEquivalentAmountIncludingSupplierFees = MiscUtil.sum(totalEquivalentAmount, supplierFeesEquivalentAmount, agencyFeesIncludedIntoTaxes, vendorFeesIncludedIntoTaxes);
        if (totalEquivalentAmountIncludingSupplierFees != null) {
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_INCLUDING_SUPPLIER_FEES", String.format("%s%s", itTariff ? "IT" : String.format(locale, "%.2f", totalEquivalentAmountIncludingSupplierFees), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_INCLUDING_SUPPLIER_FEES_BIGDECIMAL", totalEquivalentAmountIncludingSupplierFees);
        }

        BigDecimal totalEquivalentVatIncludingSupplierFees = MiscUtil.sum(totalEquivalentVat, supplierFeesEquivalentVat, feesIncludedIntoTaxesEquivalentVat);
        // Only the text form is written for this VAT; no BIGDECIMAL key is set.
        if (!itTariff && totalEquivalentVatIncludingSupplierFees != null && totalEquivalentVatIncludingSupplierFees.compareTo(BigDecimal.ZERO) != 0) {
            parameters.put("TOTAL_EQUIVALENT_VAT_INCLUDING_SUPPLIER_FEES", String.format("%s%s", String.format(locale, "%.2f", totalEquivalentVatIncludingSupplierFees), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
        }
        
        if (product.getVendorVatDetalization() != null) {
            if (!itTariff) {
                // The fare VAT rate is the first component whose basis types include FARE; it is
                // left unset for IT tariffs.
                parameters.put("TARIFF_VAT_RATE", product.getVendorVatDetalization().getComponents().stream()
                        .filter(Objects::nonNull)
                        .filter(comp -> comp.getBasisTypes().contains(VatBasisType.FARE))
                        .map(VatComponent::getRate)
                        .filter(Objects::nonNull)
                        .findFirst()
                        .orElse(null));
            }
            // компоненты НДС, относящиеся к налогу ZZ, выводятся отдельно
            List<VatComponent> vatComponentsWithoutZZ = product.getVendorVatDetalization().getComponents().stream().filter(Objects::nonNull).filter(comp -> comp.getTaxesUids().stream().allMatch(uid -> uid == null || !"ZZ".equalsIgnoreCase(taxesMap.get(uid)))).collect(Collectors.toList());
            // A component goes to the ZZ list when any of its tax uids maps to a ZZ tax code,
            // ignoring case. Null uids and uids missing from taxesMap count as non-ZZ.
            List<VatComponent> vatComponentsWithZZ = product.getVendorVatDetalization().getComponents().stream().filter(Objects::nonNull).filter(comp -> !comp.getTaxesUids().stream().allMatch(uid -> uid == null || !"ZZ".equalsIgnoreCase(taxesMap.get(uid)))).collect(Collectors.toList());
            List<VatComponent> vatComponentsWithoutZZSurcharge = new ArrayList<>();
            List<VatComponent> vatComponentsWithZZSurcharge = new ArrayList<>();
            // For each current component, the previous components are matched on the same basis
            // types and rate, where the previous tax codes include all the current ones. Their
            // basis and sum are subtracted, and matched ones are removed so that each is used
            // once. For example, basis 1000 and sum 200 against 800 and 160 give 200 and 40.
            if (exchange && product.getPreviousProduct().getVendorVatDetalization() != null) {
                List<VatComponent> previousComponents = new ArrayList<>(product.getPreviousProduct().getVendorVatDetalization().getComponents());
                for (VatComponent vatComponent : product.getVendorVatDetalization().getComponents()) {
                    List<VatComponent> components = previousComponents.stream()
                            .filter(item -> MiscUtil.equals(item.getBasisTypes(), vatComponent.getBasisTypes())
                                    && MiscUtil.equals(item.getRate(), vatComponent.getRate())
                                    && item.getTaxesUids().stream().map(uid -> product.getPreviousProduct().getTaxes()
                                    .stream()
                                    .filter(tax -> tax.getUid().equals(uid))
                                    .map(Tax::getCode)
                                    .findFirst().orElse(null)).filter(Objects::nonNull).collect(Collectors.toList()).containsAll(vatComponent.getTaxesUids().stream().map(uid -> product.getTaxes()
                                    .stream()
                                    .filter(tax -> tax.getUid().equals(uid))
                                    .map(Tax::getCode)
                                    .findFirst().orElse(null)).filter(Objects::nonNull).collect(Collectors.toList())))
                            .collect(Collectors.toList());
                    VatComponent component = new VatComponent();
                    component.setBasis(MiscUtil.sub(vatComponent.getBasis(), components.stream().map(VatComponent::getBasis).filter(Objects::nonNull).reduce((first, second) -> MiscUtil.sum(first, second)).orElse(null)));
                    component.getBasisTypes().addAll(vatComponent.getBasisTypes());
                    component.setRate(vatComponent.getRate());
                    component.setSum(MiscUtil.sub(vatComponent.getSum(), components.stream().map(VatComponent::getSum).filter(Objects::nonNull).reduce((first, second) -> MiscUtil.sum(first, second)).orElse(null)));
                    component.getTaxesUids().addAll(vatComponent.getTaxesUids());
                    // The surcharge ZZ test is stricter: every tax uid must map to ZZ, and the
                    // list must not be empty.
                    if (!component.getTaxesUids().isEmpty() && component.getTaxesUids().stream().allMatch(uid -> "ZZ".equalsIgnoreCase(taxesMap.get(uid)))) {
                        vatComponentsWithZZSurcharge.add(component);
                    }
                    else {
                        vatComponentsWithoutZZSurcharge.add(component);
                    }
                    previousComponents.removeAll(components);
                }
            }

            
            
            // USE_VAT_DETALIZATION is written only when at least one of the four VAT lists is
            // non-empty.
            if (!vatComponentsWithoutZZ.isEmpty() || !vatComponentsWithZZ.isEmpty() || !vatComponentsWithoutZZSurcharge.isEmpty() || !vatComponentsWithZZSurcharge.isEmpty()) {
                parameters.put("USE_VAT_DETALIZATION", useVatDetalization);
            }
            if (!vatComponentsWithoutZZ.isEmpty()) {
                // The sum, rate and basis lists are joined with newlines in the same component
                // order, each skipping components without a rate, so line n of every list
                // describes one component.
                parameters.put("VAT_SUM", vatSumToString(vatComponentsWithoutZZ, "\n"));
                parameters.put("VAT_RATE", vatRateToString(vatComponentsWithoutZZ, "\n"));
                parameters.put("VAT_BASIS", vatBasisToString(vatComponentsWithoutZZ, "\n"));
                // The in-line VAT is the total of all non-zero sums, including components without
                // a rate.
                parameters.put("VAT_SUM_IN_LINE", getVatSumToString(vatComponentsWithoutZZ));
            }
            if (!vatComponentsWithZZ.isEmpty()) {
                parameters.put("VAT_TCH_SUM", vatSumToString(vatComponentsWithZZ, "\n"));
                parameters.put("VAT_TCH_RATE", vatRateToString(vatComponentsWithZZ, "\n"));
                parameters.put("VAT_TCH_BASIS", vatBasisToString(vatComponentsWithZZ, "\n"));
            }

            if (!vatComponentsWithoutZZSurcharge.isEmpty()) {
                parameters.put("VAT_SUM_SURCHARGE", vatSumToString(vatComponentsWithoutZZSurcharge, "\n"));
                parameters.put("VAT_RATE_SURCHARGE", vatRateToString(vatComponentsWithoutZZSurcharge, "\n"));
                parameters.put("VAT_BASIS_SURCHARGE", vatBasisToString(vatComponentsWithoutZZSurcharge, "\n"));
                parameters.put("VAT_SUM_IN_LINE_SURCHARGE", getVatSumToString(vatComponentsWithoutZZSurcharge));
            }
            if (!vatComponentsWithZZSurcharge.isEmpty()) {
                parameters.put("VAT_TCH_SUM_SURCHARGE", vatSumToString(vatComponentsWithZZSurcharge, "\n"));
                parameters.put("VAT_TCH_RATE_SURCHARGE", vatRateToString(vatComponentsWithZZSurcharge, "\n"));
                parameters.put("VAT_TCH_BASIS_SURCHARGE", vatBasisToString(vatComponentsWithZZSurcharge, "\n"));
            }
            
            // The TCH_* fields come from the airline dictionary entry with code Ш1 and are filled
            // only when some ZZ VAT exists.
            if (!vatComponentsWithZZ.isEmpty() || !vatComponentsWithZZSurcharge.isEmpty()) {
                Airline tch = DictionaryCache.get().findByCode(Airline.class, "Ш1");
                if (tch != null) {
                    String tchName = (tch.getLegalForm() != null ? tch.getLegalForm().toString(locale) + " " : "") + "\"" + tch.toString(locale) + "\"";
                    parameters.put("TCH_NAME", tch.toString(locale));
                    parameters.put("TCH_OFFICIAL_NAME", tchName);
                    parameters.put("TCH_REGISTRATION_ID", tch.getRegistrationId());
                    parameters.put("TCH_KPP", tch.getKpp());
                    parameters.put("TCH_BIN", tch.getBin());
                    parameters.put("TCH_VAT_SERIES_NUMBER", tch.getVatSeriesNumber());
                    parameters.put("TCH_VAT_SERIES_DATE", tch.getVatSeriesDate());
                }
            }
        }

        String endorsement = product.getEndorsement();
        String endorsementIncludingVat = product.getEndorsement();
        // Products of other blank owners get the endorsement unchanged in both keys.
        if (ProfileHelper.isOrganizationCode(product.getBlankOwnerRef(), "Ш1")) {
            // If the endorsement already has the VAT marks, in Cyrillic or Latin form, ENDORSEMENT
            // has them cut out and ENDORSEMENT_INCLUDING_VAT keeps the original. For example, "ABC
            // NDSA/C12.50 NDSZZ3.00 DEF" gives "ABC DEF".
            if (!TextUtil.isBlank(product.getEndorsement())
                    && (Pattern.compile("НДСА/К\\d+\\.\\d+ НДСZZ(=)*\\d+\\.\\d+").matcher(product.getEndorsement()).find()
                            || Pattern.compile("NDSA/C\\d+\\.\\d+ NDSZZ(=)*\\d+\\.\\d+").matcher(product.getEndorsement()).find())) {
                endorsement = product.getEndorsement().replaceAll("\\s*НДСА/К\\d+\\.\\d+ НДСZZ(=)*\\d+\\.\\d+\\s*", " ")
                        .replaceAll("\\s*NDSA/C\\d+\\.\\d+ NDSZZ(=)*\\d+\\.\\d+\\s*", " ").trim();
                endorsementIncludingVat = product.getEndorsement();
            }
            else {
                endorsement = product.getEndorsement();
                // Otherwise the locale's format entry for the Ш1 code builds the VAT mark. Airline
                // VAT is total VAT minus the VAT of ZZ taxes, 0.00 when null, and the endorsement
                // is appended after a space. For example, format "A%s Z%s", total VAT 150 and ZZ
                // VAT 30 give "A120.00 Z30.00".
                Map<String, String> endorsementVatEntries = localizedEndorsementVatEntries.get(locale);
                if (endorsementVatEntries != null) {
                    String endorsementVatEntry = endorsementVatEntries.get("Ш1");
                    if (endorsementVatEntry != null) {
                        BigDecimal taxVat = AirProductHelper.calculateTaxesVatAmount(product, "ZZ");
                        BigDecimal airlineVat = MiscUtil.sum(totalEquivalentVat, MiscUtil.negate(taxVat));
                        endorsementIncludingVat = String.format(endorsementVatEntry, String.format(locale, "%.2f", airlineVat != null ? airlineVat : BigDecimal.ZERO), String.format(locale, "%.2f", taxVat != null ? taxVat : BigDecimal.ZERO));
                        if (!TextUtil.isBlank(product.getEndorsement())) {
                            endorsementIncludingVat = endorsementIncludingVat + " " + product.getEndorsement();
                        }
                    }
                }
            }
        }
        parameters.put("ENDORSEMENT", endorsement);
        parameters.put("ENDORSEMENT_INCLUDING_VAT", endorsementIncludingVat);
        // The sum of tax equivalent amounts and OB fee amounts; see getTaxAndFee.
        parameters.put("TAX_FEE",  getTaxAndFee(product));
        parameters.put("IS_EXCHANGE", exchange);
        // Both are written for every product; the penalty goes in as a raw BigDecimal.
        parameters.put("EXCHANGE_TOTAL", getExchangeTotal(product));
        parameters.put("EXCHANGE_PENALTY", product.getPenalty());
        // For IT tariffs, every run of two or more digits becomes IT, so "AAA XX BBB 120.00NUC"
        // turns into "AAA XX BBB IT.ITNUC", while single digits stay.
        if(product.getFareCalculationData()!=null && itTariff) {
            parameters.put("FARE_CALCULATION_DATA", product.getFareCalculationData().replaceAll("[0-9]{2,}", "IT"));
        } else {
            parameters.put("FARE_CALCULATION_DATA", product.getFareCalculationData());
        }
        StringBuilder informationNotesValue = new StringBuilder();
        // Each note uses the report locale, then English, then the first stored value. Non-blank
        // notes are trimmed and joined with a blank line between them.
        for (InformationNote note : notes) {
            String informationNoteValue = getInformationNoteValue(note, locale, false);
            if (!TextUtil.isBlank(informationNoteValue)) {
                if (informationNotesValue.length() > 0) {
                    informationNotesValue.append("\n\n");
                }
                informationNotesValue.append(informationNoteValue.trim());
            }
        }
        parameters.put("INFORMATION_NOTES", informationNotesValue.length() > 0 ? informationNotesValue.toString() : null);
        String route = AirProductHelper.getRouteLine(product);
        parameters.put("ITINERARY", route);
        // The EMD fields are written only for products with an MCO category.
        if (product.getMcoCategory() != null) {
            parameters.put("EMD_TYPE", product.getMcoCategory().toString(locale));
            // TOTAL_PRICE_STRING is the amount in words, in the EQUIVE_CURRENCY preference or RUB.
            // It uses the exchange total for an exchange, the all-fees total when fees are folded,
            // and the plain total otherwise.
            if (product.getPreviousProduct() != null && ProductStatus.EXCHANGE == product.getPreviousProduct().getStatus()) {
                parameters.put("TOTAL_PRICE_STRING",getMoneyStr(getExchangeTotal(product),locale,DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB")));
            } else {
                if ((useAgencyFees && includeAgencyFeesIntoTaxes || useVendorFees && includeVendorFeesIntoTaxes)
                    && totalEquivalentAmountIncludingAllFees != null) {
                parameters.put("TOTAL_PRICE_STRING", getMoneyStr(totalEquivalentAmountIncludingAllFees, locale, DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB")));
                } else if (totalEquivalentAmount != null) {
                    parameters.put("TOTAL_PRICE_STRING", getMoneyStr(totalEquivalentAmount, locale,DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB")));
                }

            }
            // Related numbers are "CARRIER-SYSTEM", deduplicated and joined with ", " in HashSet
            // order. With no related products, the main product code and number are used, which
            // can be an empty string, so the key is not null here.
            Set<String> relProdNumber = new HashSet<>();
            for (Product relProd : product.getRelatedProducts()) {
                relProdNumber.add((TextUtil.nonBlank(relProd.getCarrierNumber()) ? relProd.getCarrierNumber() + "-" : "") + (TextUtil.nonBlank(relProd.getSystemNumber()) ? relProd.getSystemNumber() : ""));
            }
            if (relProdNumber.isEmpty()) {
                String mainProdDoc = ((TextUtil.nonBlank(product.getMainProductCode())) ? product.getMainProductCode() + "-" : "") + ((TextUtil.nonBlank(product.getMainProductNumber())) ? product.getMainProductNumber() : "");
                relProdNumber.add(mainProdDoc);
            }
            parameters.put("RELATED_NUMBERS", (!relProdNumber.isEmpty() ? String.join(", ", relProdNumber) : null));
            boolean isEmptySigments = false;
            if (product.getSegmentTariffs().isEmpty()) {
                isEmptySigments = true;
            }
            parameters.put("IS_EMPTY_SIGMENTS", isEmptySigments);
            parameters.put("TOTAL_EQ_AMMOUNT", AirProductHelper.getTotalEquivalentFare(product));
            if (TextUtil.nonBlank(product.getMainProductNumber())) {
                parameters.put("MAIN_PRODUCT_NUMBER", product.getMainProductNumber());
            }
        }

        // The itinerary QR code is a 200x200 PNG of the getItineraryInfo text; its bytes and
        // decoded size fill the QR_CODE keys. A PNG write failure is logged and leaves those keys
        // unset.
        String itineraryInfo = getItineraryInfo(product, locale);
        if (!TextUtil.isBlank(itineraryInfo)) {
            try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
                QRCodeUtil.generateToStream(itineraryInfo, 200, 200, os, QRCodeUtil.ImageFormat.PNG);
                ImageUtil.ImageData imageData = new ImageUtil.ImageData(os.toByteArray());
                parameters.put("QR_CODE", imageData.getData());
                parameters.put("QR_CODE_WIDTH", imageData.getWidth());
                parameters.put("QR_CODE_HEIGHT", imageData.getHeight());
            }
            catch (IIOException e) {
                log.error("Failed write PNG file with OutputStream generated from string:\n" + itineraryInfo, e);
            }
        }
        
        // The download QR code is made only when the template asks for it and a document URL can
        // be built; only its bytes are stored, with no size keys.
        if (showDownloadQrCode) {
            String url = BookingHelper.createBookingDocumentUrl(bookingFileUid, product, getDocumentType());
            if (url != null) {
                try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
                    QRCodeUtil.generateToStream(url, 200, 200, os, QRCodeUtil.ImageFormat.PNG);
                    ImageUtil.ImageData imageData = new ImageUtil.ImageData(os.toByteArray());
                    parameters.put("DOWNLOAD_QR_CODE", imageData.getData());
                }
            }
        }
        
        // Exchange products get computed surcharges; other products get null in the keys listed by
        // fillExchangeProductParametersAsNull.
        if (exchange) {
            fillExchangeProductParameters(product, parameters, locale, agency, itTariff, usePayer, equivalentCurrencyString, useAgencyFees, includeAgencyFeesIntoTaxes, useVendorFees, includeVendorFeesIntoTaxes);
        }
        else {
            fillExchangeProductParametersAsNull(parameters);
        }

    }



    /**
     * Sets a fixed subset of surcharge keys to null. The tariff, taxes, VAT and payment surcharge
     * keys not listed here are filled elsewhere only for exchanges, and otherwise are left out of
     * the map.
     */
    private void fillExchangeProductParametersAsNull(Map<String, Object> parameters) {
        parameters.put("SUPPLIER_FEES_EQUIVALENT_AMOUNT_SURCHARGE", null);
        parameters.put("AGENCY_FEES_EQUIVALENT_AMOUNT_SURCHARGE", null);
        parameters.put("AGENCY_FEES_EQUIVALENT_AMOUNT_SURCHARGE_DETALIZATION", null);
        parameters.put("AGENCY_FEES_EQUIVALENT_VAT_SURCHARGE", null);
        parameters.put("AGENCY_FEES_EQUIVALENT_VAT_SURCHARGE_DETALIZATION", null);
        parameters.put("AGENCY_FEES_EQUIVALENT_RATE_SURCHARGE", null);
        parameters.put("TOTAL_EQUIVALENT_AMOUNT_SURCHARGE", null);
        parameters.put("TOTAL_EQUIVALENT_VAT_SURCHARGE", null);
        parameters.put("TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_SUPPLIER_FEES", null);
        parameters.put("TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_SUPPLIER_FEES", null);
        parameters.put("TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_AGENCY_FEES", null);
        parameters.put("TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_AGENCY_FEES", null);
        parameters.put("TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_ALL_FEES", null);
        parameters.put("TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_ALL_FEES", null);
        parameters.put("PAYMENTS_FEES_EQUIVALENT_AMOUNT_SURCHARGE", null);
        parameters.put("TAXES_AND_FEES_EQUIVALENT_AMOUNT_SURCHARGE", null);
    }

    /**
     * Computes the differences between the exchanged product and its previous product under the
     * *_SURCHARGE keys. Supplier fees are a difference. Agency fees are the current standard
     * client fees that equal none of the previous ones. Hidden fees are taken whole. The caller
     * checks that a previous product exists. The fee flags reach only the payment lines here.
     */
    private void fillExchangeProductParameters(Product product, Map<String, Object> parameters, Locale usedLocale, Organization agency, boolean itTariff, boolean usePayer,
            String equivalentCurrencyNameTmp, boolean useAgencyFees, boolean includeAgencyFeesIntoTaxes, boolean useVendorFees, boolean includeVendorFeesIntoTaxes) {
        BigDecimal totalEquivalentAmountSurcharge;
        VatAmount vatAmount;
        BigDecimal agencyFeesEquivalentVat;
        String equivalentCurrencyName;
        equivalentCurrencyName = equivalentCurrencyNameTmp;
        //supplier fees amount
        BigDecimal supplierFeesEquivalentAmountSurcharge = MiscUtil.sum(AirProductHelper.calculateOBFeesEquivalentAmount(product),
                MiscUtil.negate(AirProductHelper.calculateOBFeesEquivalentAmount(product.getPreviousProduct())));
        // For example, supplier fees of 700 now and 500 before give "200.00" with the suffix.
        if (supplierFeesEquivalentAmountSurcharge != null) {
            parameters.put("SUPPLIER_FEES_EQUIVALENT_AMOUNT_SURCHARGE",
                    String.format("%s%s", String.format(usedLocale, "%.2f", supplierFeesEquivalentAmountSurcharge), equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }

        //hidden fees with client as amount, VAT not supported
        BigDecimal hiddenFeesEquivalentAmount = GeneralProductHelper.calculateCommissionsEquivalentValue(
                GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                        GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories));
        // Both VAT parts stay null, so they never change the VAT sums below.
        BigDecimal hiddenFeesEquivalentVat = null;
        BigDecimal supplierFeesEquivalentVat = null;
        //agency fees amount and VAT
        Collection<Commission> agencyFeesCommissions = GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.standardCommissionCategories);
        // A copy of the current fees with every fee removed that equals one of the previous
        // product's fees, using Commission equality; what remains is the new fee amount. Vendor
        // fees are not split off here.
        Collection<Commission> agencyFeesCommissionsSurchargeCollection = new ArrayList<>(agencyFeesCommissions);
        agencyFeesCommissionsSurchargeCollection.removeAll(GeneralProductHelper.filterCommissions(
                AirProductHelper.getUnmodifiableCommissions(product.getPreviousProduct(), ContractType.CLIENT),
                GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.standardCommissionCategories));
        BigDecimal agencyFeesEquivalentAmountSurcharge = AirProductHelper.calculateCommissionsEquivalentValue(agencyFeesCommissionsSurchargeCollection);
        agencyFeesEquivalentVat = null;
        if (agencyFeesEquivalentAmountSurcharge != null) {
            parameters.put("AGENCY_FEES_EQUIVALENT_AMOUNT_SURCHARGE",
                    String.format("%s%s", String.format(usedLocale, "%.2f", agencyFeesEquivalentAmountSurcharge), equivalentCurrencyName != null ? equivalentCurrencyName : ""));
            parameters.put("AGENCY_FEES_EQUIVALENT_AMOUNT_SURCHARGE_DETALIZATION", agencyFeesEquivalentAmountSurcharge.toString());
            // Fee VAT follows the same rule as the main path: the default rate, or 0 when none,
            // and only for a subagency that is not simple-taxed.
            if (agency != null && !agency.isSimpleTaxed()) {
                BigDecimal defaultVat = DictHelper.getDefaultVat(product);
                vatAmount = new VatAmount();
                vatAmount.setTotalVat(agencyFeesEquivalentAmountSurcharge, (defaultVat != null ? defaultVat.doubleValue() : 0.0));
                agencyFeesEquivalentVat = vatAmount.getVatAmount();
                if (agencyFeesEquivalentVat != null && agencyFeesEquivalentVat.compareTo(BigDecimal.ZERO) != 0) {
                    parameters.put("AGENCY_FEES_EQUIVALENT_VAT_SURCHARGE",
                            String.format("%s%s", String.format(usedLocale, "%.2f", agencyFeesEquivalentVat), equivalentCurrencyName != null ? equivalentCurrencyName : ""));
                    parameters.put("AGENCY_FEES_EQUIVALENT_VAT_SURCHARGE_DETALIZATION", agencyFeesEquivalentVat.toString());
                }
                if (defaultVat != null) {
                    parameters.put("AGENCY_FEES_EQUIVALENT_RATE_SURCHARGE", defaultVat + "%");
                }
            }
        }

        //ticket amount surcharge without supplier fees, with hidden fees
        totalEquivalentAmountSurcharge = MiscUtil.sum(
                (AirProductHelper.getClientContractRelation(product)).getServiceData().getTotalPrice(),
                MiscUtil.negate(AirProductHelper.getClientContractRelation(product.getPreviousProduct()).getServiceData().getTotalPrice()),
                MiscUtil.negate(supplierFeesEquivalentAmountSurcharge), hiddenFeesEquivalentAmount);

        // The surcharge total is the current total minus the previous total, minus the supplier
        // fee difference, plus all hidden fees. For example, 12000 − 10000 − 200 + 100 = 1900.
        if (totalEquivalentAmountSurcharge != null) {
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_SURCHARGE", String.format("%s%s", itTariff ? "IT" : String.format(usedLocale, "%.2f", totalEquivalentAmountSurcharge),
                    equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }

        //ticket VAT
        BigDecimal totalEquivalentVatSurcharge = MiscUtil.sum(product.getTotalVendorEquivalentVatAmount(),
                MiscUtil.negate(product.getPreviousProduct().getTotalVendorEquivalentVatAmount()),
                hiddenFeesEquivalentVat);
        // A zero VAT difference is not printed here, even when every rate is zero.
        if (!itTariff && totalEquivalentVatSurcharge != null && totalEquivalentVatSurcharge.compareTo(BigDecimal.ZERO) != 0) {
            parameters.put("TOTAL_EQUIVALENT_VAT_SURCHARGE",
                    String.format("%s%s", String.format(usedLocale, "%.2f", totalEquivalentVatSurcharge), equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }
        //ticket amount with supplier fees
        BigDecimal totalEquivalentAmountSurchargeIncludingSupplierFees = MiscUtil.sum(totalEquivalentAmountSurcharge,
                supplierFeesEquivalentAmountSurcharge);
        // With the numbers above, 1900 + 200 gives 2100.
        if (totalEquivalentAmountSurchargeIncludingSupplierFees != null) {
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_SUPPLIER_FEES",
                    String.format("%s%s", itTariff ? "IT" : String.format(usedLocale, "%.2f", totalEquivalentAmountSurchargeIncludingSupplierFees),
                            equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }
        //ticket VAT with supplier fees
        BigDecimal totalEquivalentVatSurchargeIncludingSupplierFees = MiscUtil.sum(totalEquivalentVatSurcharge,
                supplierFeesEquivalentVat);
        if (!itTariff && totalEquivalentVatSurchargeIncludingSupplierFees != null && totalEquivalentVatSurchargeIncludingSupplierFees.compareTo(BigDecimal.ZERO) != 0) {
            parameters.put("TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_SUPPLIER_FEES",
                    String.format("%s%s", String.format(usedLocale, "%.2f", totalEquivalentVatSurchargeIncludingSupplierFees),
                            equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }

        //ticket amount with agency fees
        BigDecimal totalEquivalentAmountSurchargeIncludingAgencyFees = MiscUtil.sum(totalEquivalentAmountSurcharge,
                agencyFeesEquivalentAmountSurcharge);
        if (totalEquivalentAmountSurchargeIncludingAgencyFees != null) {
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_AGENCY_FEES",
                    String.format("%s%s", itTariff ? "IT" : String.format(usedLocale, "%.2f", totalEquivalentAmountSurchargeIncludingAgencyFees),
                            equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }

        //ticket VAT with agency fees
        BigDecimal totalEquivalentVatSurchargeIncludingAgencyFees = MiscUtil.sum(totalEquivalentVatSurcharge, agencyFeesEquivalentVat);
        if (!itTariff && totalEquivalentVatSurchargeIncludingAgencyFees != null && totalEquivalentVatSurchargeIncludingAgencyFees.compareTo(BigDecimal.ZERO) != 0) {
            parameters.put("TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_AGENCY_FEES",
                    String.format("%s%s", String.format(usedLocale, "%.2f", totalEquivalentVatSurchargeIncludingAgencyFees),
                            equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }

        //ticket amount with supplier and agency fees
        BigDecimal totalEquivalentAmountSurchargeIncludingAllFees = MiscUtil.sum(totalEquivalentAmountSurcharge, supplierFeesEquivalentAmountSurcharge, agencyFeesEquivalentAmountSurcharge);
        if (totalEquivalentAmountSurchargeIncludingAllFees != null) {
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_SURCHARGE_INCLUDING_ALL_FEES",
                    String.format("%s%s", itTariff ? "IT" : String.format(usedLocale, "%.2f", totalEquivalentAmountSurchargeIncludingAllFees),
                            equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }

        //ticket VAT with supplier and agency fees
        BigDecimal totalEquivalentVatSurchargeIncludingAllFees = MiscUtil.sum(totalEquivalentVatSurcharge, supplierFeesEquivalentVat, agencyFeesEquivalentVat);
        if (!itTariff && totalEquivalentVatSurchargeIncludingAllFees != null && totalEquivalentVatSurchargeIncludingAllFees.compareTo(BigDecimal.ZERO) != 0) {
            parameters.put("TOTAL_EQUIVALENT_VAT_SURCHARGE_INCLUDING_ALL_FEES",
                    String.format("%s%s", String.format(usedLocale, "%.2f", totalEquivalentVatSurchargeIncludingAllFees),
                            equivalentCurrencyName != null ? equivalentCurrencyName : ""));
        }

        //payments of all types except TICKET
        Set<PaymentType> typesToPaymentSum = new HashSet<>(Arrays.asList(PaymentType.values()));
        // The surcharge payment lines use the same FOP types as the main lines but leave out
        // payments of type TICKET.
        typesToPaymentSum.remove(PaymentType.TICKET);
        parameters.put("PAYMENTS_EQUIVALENT_AMOUNT_SURCHARGE",
                getPaymentsEquivalentAmountParamater(product, fopTypes, typesToPaymentSum, useAgencyFees,
                        includeAgencyFeesIntoTaxes, useVendorFees, includeVendorFeesIntoTaxes, false, itTariff, usePayer, usedLocale));

        parameters.put("PAYMENTS_PRODUCT_EQUIVALENT_AMOUNT_SURCHARGE",
                getPaymentsEquivalentAmountParamater(product, GeneralProductHelper.productFopTypes, typesToPaymentSum, useAgencyFees,
                        includeAgencyFeesIntoTaxes, useVendorFees, includeVendorFeesIntoTaxes, false, itTariff, usePayer, usedLocale));
    }

    /**
     * Masks all but the last four characters with "*", so "1234567890" becomes "******7890". A
     * number of four or fewer characters is returned unchanged, and a blank or null one gives
     * null.
     */
    private static String hidePassport(String passportNumber) {
        String safePassportNumber = null;
        if (TextUtil.nonBlank(passportNumber)) {
            StringBuilder str = new StringBuilder();
            if (passportNumber.length() > 4) {
                for (int i = 0; i < passportNumber.length() - 4; i++) {
                    str.append("*");
                }
                str.append(passportNumber.substring(passportNumber.length() - 4, passportNumber.length()));
            }
            safePassportNumber = TextUtil.nonBlank(str.toString()) ? str.toString() : passportNumber;
        }
        return safePassportNumber;
    }





    /**
     * Builds the newline-separated text of the itinerary QR code. It holds subagency and customer
     * lines with legal form, full name, registration id and KPP, a contract line, sorted distinct
     * payment types, the traveller name, the IATA route, sorted distinct IATA carrier codes, the
     * PNR and the booking number. Blank parts add no line, and all-blank gives null.
     */
    private String getItineraryInfo(Product product, Locale locale) {
        StringBuilder info = new StringBuilder();
        Organization agency = Optional.ofNullable(EntityStorage.get().resolve(AirProductHelper.getSubagency(product)))
                .map(item -> item.getEntity()).orElse(null);
        Organization client = Optional.ofNullable(EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile()))
                .map(item -> item.getEntity()).orElse(null);
        EntityStorageContext storageContext = new EntityStorageContext();
        if (agency != null || client != null) {
            // One pattern serves both organizations; %1$s repeats the organization object id
            // before each property id.
            Format format = Format.of(String.format("[value={id=%s:%s}]" +
                            "[padding= |value={id=%1$s:%s}]" +
                            "[padding= ИНН |value={id=%1$s:%s}]" +
                            "[padding= КПП |value={id=%1$s:%s}]",
                    ModelFormatObjects.ORGANIZATION.getId(),
                    ModelFormatObjectOrganizationProperties.LEGAL_FORM.getId(),
                    ModelFormatObjectOrganizationProperties.FULL_NAME.getId(),
                    ModelFormatObjectOrganizationProperties.REGISTRATION_ID.getId(),
                    ModelFormatObjectOrganizationProperties.KPP.getId()));
            if (agency != null) {
                String agencyInfo = format.format(Format.FormatObjectDataBuilder.get().object(agency, ModelFormatObjects.ORGANIZATION.getId()).build(), storageContext, locale);
                if (!TextUtil.isBlank(agencyInfo)) {
                    if (info.length() > 0) {
                        info.append("\n");
                    }
                    info.append(agencyInfo);
                }
            }
            if (client != null) {
                String clientInfo = format.format(Format.FormatObjectDataBuilder.get().object(client, ModelFormatObjects.ORGANIZATION.getId()).build(), storageContext, locale);
                if (!TextUtil.isBlank(clientInfo)) {
                    if (info.length() > 0) {
                        info.append("\n");
                    }
                    info.append(clientInfo);
                }
            }
        }
        // The contract is found through the client contract relation's general data; a relation or
        // reference that does not resolve gives no contract line.
        Contract contract = Optional.ofNullable(AirProductHelper.getClientContractRelation(product))
                .map(item -> EntityStorage.get().resolve(item.getGeneralData().getContractData().getContract()))
                .map(item -> item.getEntity()).orElse(null);
        if (contract != null) {
            Format format = Format.of(String.format("[prefix=Договор|value=[prefix= №|value={id=%s:%s}][prefix= от |value={id=%1$s:%s}]]",
                    ModelFormatObjects.CONTRACT.getId(),
                    ModelFormatObjectContractProperties.NUMBER.getId(),
                    ModelFormatObjectContractProperties.DATE.getId()));
            String contractInfo = format.format(Format.FormatObjectDataBuilder.get().object(contract, ModelFormatObjects.CONTRACT.getId()).build(), storageContext, locale);
            if (!TextUtil.isBlank(contractInfo)) {
                if (info.length() > 0) {
                    info.append("\n");
                }
                info.append(contractInfo);
            }
        }
        // Payment types are localized before sorting, so their order follows the localized text.
        String paymentTypeInfo = AirProductHelper.getClientContractRelation(product).getFops().stream()
                .map(item -> item.getType())
                .filter(item -> item != null)
                .distinct()
                .map(item -> item.toString(locale))
                .sorted()
                .collect(Collectors.joining(", "));
        if (!TextUtil.isBlank(paymentTypeInfo)) {
            if (info.length() > 0) {
                info.append("\n");
            }
            info.append(paymentTypeInfo);
        }
        Traveller traveller = product.getTraveller();
        if (traveller != null) {
            Format format = Format.of(String.format("[value={id=%s:%s}]", ModelFormatObjects.TRAVELLER.getId(), ModelFormatObjectTravellerProperties.NAME.getId()));
            String travellerInfo = format.format(Format.FormatObjectDataBuilder.get().object(traveller, ModelFormatObjects.TRAVELLER.getId()).build(), storageContext, locale);
            if (!TextUtil.isBlank(travellerInfo)) {
                if (info.length() > 0) {
                    info.append("\n");
                }
                info.append(travellerInfo);
            }
        }
        String routeLineInfo = AirProductHelper.getRouteLine(product, locale, true, CodeSystem.IATA);
        if (!TextUtil.isBlank(routeLineInfo)) {
            if (info.length() > 0) {
                info.append("\n");
            }
            info.append(routeLineInfo);
        }
        // Carrier codes are the marketing airlines of all segments; airlines without an IATA code
        // are dropped.
        String carrierInfo = product.getSegmentTariffs().stream()
                .flatMap(item -> item.getSegments().stream())
                .map(item -> DictHelper.getCodeVariant(item.getAirline(), CodeSystem.IATA))
                .filter(item -> item != null)
                .distinct()
                .sorted()
                .collect(Collectors.joining(", "));
        if (!TextUtil.isBlank(carrierInfo)) {
            if (info.length() > 0) {
                info.append("\n");
            }
            info.append(carrierInfo);
        }
        String reservatinInfo = CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(product.getReservation());
        if (!TextUtil.isBlank(reservatinInfo)) {
            if (info.length() > 0) {
                info.append("\n");
            }
            info.append(reservatinInfo);
        }
        String bookingFileInfo = product.getReservation().getBookingFile().getNumber();
        if (!TextUtil.isBlank(bookingFileInfo)) {
            if (info.length() > 0) {
                info.append("\n");
            }
            info.append(bookingFileInfo);
        }
        return info.length() > 0 ? info.toString() : null;
    }

    /**
     * Adds the non-zero VAT sums of all components, with or without a rate; with none it returns
     * "0", the text of BigDecimal.ZERO.
     */
    private String getVatSumToString(List<VatComponent> vatComponents) {
        BigDecimal res = BigDecimal.ZERO;
        for (VatComponent vat : vatComponents) {
            if (vat.getSum() != null && vat.getSum().compareTo(BigDecimal.ZERO) != 0) {
                res = MiscUtil.sum(res, vat.getSum());
            }
        }
        return res.toString();
    }

    /**
     * Joins the zip, the city in the report locale and the localized street address with ", ". The
     * street part is added only when it has stored values and renders non-blank.
     */
    private String getFullAddress(Address addr, Locale locale) {
        StringBuilder result = new StringBuilder();
        if (TextUtil.nonBlank(addr.getZip())) {
            result.append(addr.getZip());
        }
        if (addr.getCity() != null) {
            String city = addr.getCity().toString(locale);
            result.append(", ").append(city);
        }
        if (!addr.getAddress().getValues().isEmpty()) {
            String address = addr.getAddress().toString(locale);
            if (TextUtil.nonBlank(address)) {
                result.append(", ").append(address);
            }
        }
        return result.toString();
    }

    /**
     * Formats the words as "W0/W1 W2 ... Wn" and appends a title by gender. A Cyrillic result gets
     * a Cyrillic title, otherwise MR or MRS, and unknown gender adds none. With useShortLastWord,
     * the last word from the third onward is cut to its first letter, so ["AAA","BBB","CCC"] for a
     * male gives "AAA/BBB C MR".
     */
    private String createTchName(String[] splitName, boolean useShortLastWord, Product product, Traveller traveller) {
        StringBuilder sb = new StringBuilder();
        if (splitName.length > 0) {
            sb.append(splitName[0]);
            if (splitName.length > 1) {
                sb.append("/").append(splitName[1]);
                for (int i = 2; i < splitName.length; i++) {
                    String item = splitName[i];
                    if (useShortLastWord && i == splitName.length - 1 && !item.isEmpty()) {
                        item = item.substring(0, 1);
                    }
                    sb.append(" ").append(item);
                }
            }
        }
        if (TextUtil.isCyrillic(sb.toString(), true)) {
            if (traveller.getGender() == Gender.MALE) {
                sb.append(" Г-Н");
            } else if (traveller.getGender() == Gender.FEMALE) {
                sb.append(" Г-ЖА");
            }
        } else {
            if (traveller.getGender() == Gender.MALE) {
                sb.append(" MR");
            } else if (traveller.getGender() == Gender.FEMALE) {
                sb.append(" MRS");
            }
        }
        return sb.toString();
    }

    /**
     * Returns the type of the first FOP whose amount value is set, or null when there is none.
     */
    private PaymentType getPaymentType(Collection<ProductFop> fops) {
        for (ProductFop fop : fops) {
            if (fop.getAmount() != null && fop.getAmount().getValue() != null) {
                return fop.getType();
            }
        }
        return null;
    }

    /**
     * Builds one payment line. The selected client FOPs are grouped by payer, then by payment type
     * with extra info, then by currency, and summed. Each group prints as "type - amount currency[
     * - payer]", and groups are joined by " / ". For example, cash 1000 and card 500 in RUB on an
     * EN report give "cash - 1000.00rub / credit card - 500.00rub".
     */
    private String getPaymentsEquivalentAmountParamater(Product product, Set<FopType> fopTypes, Set<PaymentType> filterPaymentTypes,
                                                        boolean useAgencyFees, boolean includeAgencyFeesIntoTaxes, boolean useVendorFees, boolean includeVendorFeesIntoTaxes,
                                                        boolean toDisplayInFeesString, boolean itTariff, boolean usePayer, Locale locale) {
        // The vendor-contract fee properties, of any fee category, mark which FOP commissions
        // count as vendor fees.
        Collection<Commission> vendorFees = GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null);
        List<? extends EntityReference<? extends BaseCommissionProperties>> vendorProperties = vendorFees.stream()
                .map(BaseCommission::getCommissionProperties)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        Collection<ProductFop> fops = AirProductHelper.filterFops(AirProductHelper.getClientContractRelation(product).getFops(), fopTypes, filterPaymentTypes, null, null);
        Map<Organization, Map<MiscUtil.Pair<PaymentType, String>, Map<String, BigDecimal>>> payers = new LinkedHashMap<>();
        for (ProductFop fop : fops) {
            if (fop.getAmount() != null) {
                BigDecimal value = fop.getAmount().getValue();
                if (value != null) {
                    FopType fopType = AirProductHelper.getFopType(fop);
                    // Fee FOPs are adjusted by their commissions. The fee line subtracts fees that
                    // are not shown apart, and the other lines subtract fees that are not folded.
                    // A negative result drops the FOP. For example, fee FOP 300 with an agency
                    // commission of 300 shown apart keeps 300 on the fee line and 0 on the others.
                    if (!GeneralProductHelper.productFopTypes.contains(fopType)) {
                        List<Commission> vendorCommissions = fop.getCommissions().stream().filter(c -> vendorProperties.contains(c.getCommissionProperties())).collect(Collectors.toList());
                        BigDecimal vendorCommissionsAmount = vendorCommissions.stream().map(BaseCommission::getEquivalentAmount).filter(Objects::nonNull).reduce((first, second) -> MiscUtil.sum(first, second)).orElse(null);
                        List<Commission> agencyCommissions = fop.getCommissions().stream().filter(c -> !vendorProperties.contains(c.getCommissionProperties())).collect(Collectors.toList());
                        BigDecimal agencyCommissionsAmount = agencyCommissions.stream().map(BaseCommission::getEquivalentAmount).filter(Objects::nonNull).reduce((first, second) -> MiscUtil.sum(first, second)).orElse(null);
                        if (toDisplayInFeesString) {
                            if (!useVendorFees || includeVendorFeesIntoTaxes) {
                                value = MiscUtil.sub(value, vendorCommissionsAmount);
                            }
                            if (!useAgencyFees || includeAgencyFeesIntoTaxes) {
                                value = MiscUtil.sub(value, agencyCommissionsAmount);
                            }
                        } else {
                            if (!useVendorFees || !includeVendorFeesIntoTaxes) {
                                value = MiscUtil.sub(value, vendorCommissionsAmount);
                            }
                            if (!useAgencyFees || !includeAgencyFeesIntoTaxes) {
                                value = MiscUtil.sub(value, agencyCommissionsAmount);
                            }
                        }
                        if (value.compareTo(BigDecimal.ZERO) < 0) {
                            continue;
                        }
                    }
                    Organization payer = null;
                    // A payer is kept only when usePayer is set and its code differs from the
                    // RETAIL_PROFILE_CODE preference; otherwise the FOP groups under the null
                    // payer, which LinkedHashMap accepts.
                    if (usePayer) {
                        EntityContainer<Organization> payerContainer = EntityStorage.get().resolve(fop.getPayer());
                        if (payerContainer != null && !TextUtil.isSame(payerContainer.getEntity().getCode(),
                                DictHelper.getPreferenceValue(PreferenceKey.RETAIL_PROFILE_CODE, null))) {
                            payer = payerContainer.getEntity();
                        }
                    }
                    Map<MiscUtil.Pair<PaymentType, String>, Map<String, BigDecimal>> paymentTypes = payers.get(payer);
                    if (paymentTypes == null) {
                        // Keys are compared only by payment type. Two FOPs of the same type but
                        // different extra info share one entry, which keeps the first FOP's info,
                        // and their currency sums merge.
                        paymentTypes = new TreeMap<>((o1, o2) -> MiscUtil.compare(o1.getFirst(), o2.getFirst()));
                        payers.put(payer, paymentTypes);
                    }
                    String extraFopInfo = null;
                    // Credit and MTD payments carry the passenger status and the related ticket
                    // number as extra info after the type name.
                    if (fop.getType() == PaymentType.CREDIT || fop.getType() == PaymentType.MTD) {
                        if (fop.getPassengerStatus() != null) {
                            extraFopInfo = fop.getPassengerStatus().toString(locale);
                        }
                        if (fop.getRelatedTicketNumber() != null) {
                            extraFopInfo += " " + fop.getRelatedTicketNumber();
                        }
                    }
                    Map<String, BigDecimal> currencyCodes = fop.getType() != null && Optional.ofNullable(paymentTypes.get(new MiscUtil.Pair<>(fop.getType(), extraFopInfo))).isPresent() ? paymentTypes.get(new MiscUtil.Pair<>(fop.getType(), extraFopInfo)) : null;
                    if (currencyCodes == null) {
                        currencyCodes = new TreeMap<>();
                        paymentTypes.put(new MiscUtil.Pair<>(fop.getType(), extraFopInfo), currencyCodes);
                    }
                    String currencyCode = fop.getAmount().getCurrency() != null ? fop.getAmount().getCurrency() : null;
                    // Amounts in the same currency add up; the currency keys follow TreeMap order.
                    currencyCodes.put(currencyCode, MiscUtil.sum(currencyCodes.get(currencyCode), value));
                }
            }
        }
        StringBuilder paymentsEquivalentAmount = new StringBuilder();
        for (Map.Entry<Organization, Map<MiscUtil.Pair<PaymentType, String>, Map<String, BigDecimal>>> payerEntry : payers.entrySet()) {
            Organization payer = payerEntry.getKey();
            Map<MiscUtil.Pair<PaymentType, String>, Map<String, BigDecimal>> paymentTypes = payerEntry.getValue();
            for (Map.Entry<MiscUtil.Pair<PaymentType, String>, Map<String, BigDecimal>> paymentTypeEntry : paymentTypes.entrySet()) {
                PaymentType paymentType = paymentTypeEntry.getKey().getFirst();
                Map<String, BigDecimal> currencyCodes = paymentTypeEntry.getValue();
                for (Map.Entry<String, BigDecimal> currencyCodeEntry : currencyCodes.entrySet()) {
                    String currencyCode = currencyCodeEntry.getKey();
                    BigDecimal amount = currencyCodeEntry.getValue();
                    String paymentTypeString = null;
                    String currencyString = null;
                    String payerString = null;
                    if (paymentType != null) {
                        Map<PaymentType, String> paymentTypeNames = localizedPaymentTypeNames.get(locale);
                        if (paymentTypeNames != null) {
                            paymentTypeString = paymentTypeNames.get(paymentType);
                            // Extra info is appended only when the locale has a payment type map.
                            if (paymentTypeEntry.getKey().getSecond() != null) {
                                paymentTypeString += " " + paymentTypeEntry.getKey().getSecond();
                            }
                        }
                    }
                    if (currencyCode != null) {
                        Map<String, String> currencyNames = localizedCurrencyNames.get(locale);
                        if (currencyNames != null) {
                            currencyString = currencyNames.get(currencyCode);
                        }
                    }
                    if (payer != null) {
                        LegalForm legalForm = DictionaryCache.get().resolveReference(payer.getLegalForm());
                        // The payer prints as the legal form abbreviation plus its full name, or
                        // just the full name when the legal form does not resolve.
                        payerString = legalForm != null ?
                                String.format("%s %s", DictHelper.getValueByLocale(legalForm.getAbbreviations(), locale),
                                        L10nStringHelper.getValue(payer.getFullName(), locale, true)) :
                                L10nStringHelper.getValue(payer.getFullName(), locale, true);
                    }
                    if (paymentsEquivalentAmount.length() > 0) {
                        paymentsEquivalentAmount.append(" / ");
                    }
                    // With itTariff the amount prints as IT, but the type, currency and payer text
                    // stay.
                    paymentsEquivalentAmount.append(String.format("%s - %s%s",
                            paymentTypeString != null ? paymentTypeString : "",
                            itTariff ? "IT" : String.format(locale, "%.2f", amount),
                            currencyString != null ? currencyString : ""));
                    if (payerString != null) {
                        paymentsEquivalentAmount.append(String.format(" - %s", payerString));
                    }
                }
            }
        }
        return paymentsEquivalentAmount.length() > 0 ? paymentsEquivalentAmount.toString() : null;
    }

    /**
     * A non-strict lookup falls back to English, then to the first stored note; a strict one
     * returns only the exact locale value. The one call in this class passes false.
     */
    private static String getInformationNoteValue(InformationNote note, Locale locale, boolean strict) {
        String value = MiscUtil.findByLocale(note.getNotes(), locale);
        if (!strict && value == null) {
            if (!MiscUtil.equals(locale, LocaleHelper.EN_LOCALE)) {
                value = MiscUtil.findByLocale(note.getNotes(), LocaleHelper.EN_LOCALE);
            }
            if (value != null) {
                return value;
            } else {
                return note.getNotes().size() > 0 ? note.getNotes().values().iterator().next() : null;
            }
        } else {
            return value;
        }
    }





    /**
     * Makes one row map per segment of every segment tariff, in order, and adds a matching
     * ItineraryData bean to itineraryDataList. TOTAL_ROWS_COUNT gets the real count. With no
     * segments, one empty row is added, so the data source is never empty while the count stays 0.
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
                    // For an airport, the city names come from its city. The airport name is
                    // written only when it differs from the city, so a city location gives just
                    // the city; the _TUI airport key always gets the location name.
                    String departureCityString = departureLocation.toString(locale);
                    String departureCityEnString = departureLocation.toString(LocaleHelper.getLocale("EN"));
                    departureAirportString = departureLocation.toString(locale);
                    if (departureLocation.getType() == LocationType.AIRPORT) {
                        GeoLocation departureCity = DictHelper.findCity(departureLocation);
                        if (departureCity != null) {
                            departureCityString = departureCity.toString(locale);
                            departureCityEnString = departureCity.toString(LocaleHelper.getLocale("EN"));
                        }
                    }
                    record.put("DEPARTURE_CITY", departureCityString);
                    record.put("DEPARTURE_CITY_EN", departureCityEnString);
                    if (!TextUtil.isSame(departureCityString, departureAirportString)) {
                        record.put("DEPARTURE_AIRPORT", departureAirportString);
                    }

                    record.put("DEPARTURE_AIRPORT_TUI", departureAirportString);
                }

                // The locale's terminal word is put before a terminal that does not already
                // contain one of terminalKeys, so "B" becomes "Terminal B" on an EN report while
                // "Term B" stays.
                String departureTerminalString = MiscUtil.translateTerminal(segment.getDepartTerminal(), locale);
                if (departureTerminalString != null) {
                    boolean find = false;
                    for (String terminalKey : terminalKeys) {
                        if (departureTerminalString.toLowerCase().contains(terminalKey.toLowerCase())) {
                            find = true;
                            break;
                        }
                    }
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
                    if (!TextUtil.isSame(arriveCityString, arriveAirportString)) {
                        record.put("ARRIVE_AIRPORT", arriveAirportString);
                    }

                    record.put("ARRIVE_AIRPORT_TUI", arriveAirportString);
                }
                record.put("MEAL", segment.getMealServiceIndicator() != null ? segment.getMealServiceIndicator().getCaption() : null);
                record.put("BOARD", segment.getBoard() != null ? segment.getBoard().getCaption() : null);
                // The IATA code variant of the location, or null when it has none.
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
                        // The carrier code is the IATA or CRT variant, else the first stored
                        // variant, else the reference's own code. The same rule applies to the
                        // operating carrier below.
                        marketingCarrierCode = DictHelper.getCodeVariant(
                                marketingAirline, Arrays.asList(CodeSystem.IATA, CodeSystem.CRT));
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
                // The service class prints as "Name (CODE)", with an empty name when no dictionary
                // class matches, for example " (Y)".
                if (!TextUtil.isBlank(serviceClassCode)) {
                    ClassOfService classOfService = DictHelper.findClassOfService(segment, product.getIssueDate());
                    serviceClass = String.format("%s (%s)",
                            (classOfService != null ? LocaleHelper.toString(classOfService, locale) : ""), serviceClassCode.trim());
                    record.put("SERVICE_CLASS", serviceClass);
                    record.put("SERVICE_CLASS_CODE", serviceClassCode);
                }
                // A blank seat gives null; otherwise it is trimmed.
                record.put("SEAT_NUMBER", TextUtil.isBlank(segment.getSeatNo())
                        ? null
                        : segment.getSeatNo().trim());
                record.put("BAGGAGE_ALLOWANCE", ItineraryReceiptHelper.luggageInfoToString(segment, locale));
                // The cabin luggage field is written only when fare details with cabin luggage
                // info exist.
                Optional.ofNullable(segment.getFareDetails())
                        .map(FareDetails::getCabinLuggageInfo)
                        .ifPresent(cabinLuggageInfo -> record.put("CABIN_LUGGAGE_INFO", ItineraryReceiptHelper.extendedLuggageInfoToString(cabinLuggageInfo, locale)));
                record.put("FARE_BASIS", segment.getFareBasis());
                record.put("NOT_VALID_BEFORE_DATE", segment.getNotValidBefore());
                record.put("NOT_VALID_AFTER_DATE", segment.getNotValidAfter());

                // A "NAME, CODE" text for each end, used by both the row fields and the bean
                // blocks below.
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
                // The departure block is the city, airport and date lines, a blank line, then the
                // upper-cased "CODE FLIGHT, CLASS", for example "XX 100, ECONOMY (Y)".
                StringBuilder builder = new StringBuilder(departureDataString);
                builder.append("\n").append("\n");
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
        // The count is stored before the placeholder row is added, so it stays the real number of
        // segments.
        params.put("TOTAL_ROWS_COUNT", data.size());
        if (data.isEmpty()) {
            data.add(new HashMap<>());
        }
        return new JRMapCollectionDataSource(data);
    }


    /**
     * Ищет точки продаж по валидатору и PCC.
     */
    private static List<EntityContainer<SalesPoint>> getSalesPointsByValidatorAndPcc(
            String validator, String pcc) throws Exception {
        // Searches the validator index, resolves each hit's source and drops the ones that do not
        // resolve. The raw List cast treats those sources as sales points.
        SearchQuery query = createValidatorQuery(pcc, validator);
        return (List) EntityStorage.get().search(ValidatorIndex.class, query).getData()
                .stream()
                .map(EntityIndex::getSource)
                .map(EntityStorage.get()::resolve)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Blank arguments add no criterion, so with both blank the query has no criteria. The PCC
     * matches case-insensitively and the number exactly.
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
     * Builds a sales point index query with a contains criterion for each non-blank PCC, validator
     * and terminal.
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
     * Uses the language in the template's KEY_LOCALE metadata when it is set, otherwise the
     * current locale.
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
     * The title is the template title, the system number with conjunctions, the traveller name and
     * "(yyyyMMdd_HHmm)" of the current time, separated by spaces. A traveller is needed.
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
     * The three VAT text builders share the same filter and order, so their lines correspond. An
     * empty join becomes null through nullOrNonBlankString.
     */
    private String vatSumToString(List<VatComponent> vatComponents, String delimiter) {
        return TextUtil.nullOrNonBlankString(vatComponents.stream()
                .filter(Objects::nonNull)
                .filter(c -> c.getRate() != null)
                .map(comp -> GeneralProductHelper.getNonNullString(comp.getSum()))
                .collect(Collectors.joining(delimiter)));
    }

    private String vatRateToString(List<VatComponent> vatComponents, String delimiter) {
        return TextUtil.nullOrNonBlankString(vatComponents.stream()
                .filter(Objects::nonNull)
                .filter(c -> c.getRate() != null)
                .map(comp -> comp.getRate() + "%")
                .collect(Collectors.joining(delimiter)));
    }

    private String vatBasisToString(List<VatComponent> vatComponents, String delimiter) {
        return TextUtil.nullOrNonBlankString(vatComponents.stream()
                .filter(Objects::nonNull)
                .filter(c -> c.getRate() != null)
                .map(comp -> GeneralProductHelper.getNonNullString(comp.getBasis()))
                .collect(Collectors.joining(delimiter)));
    }

    /**
     * The profile name wins: last, first and middle in the report locale, joined with single
     * spaces and skipping missing parts, so last "AAA" and middle "CCC" give "AAA CCC". With no
     * profile, it returns the Cyrillic name when asked for and not null, else the traveller name.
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
     * Formats the profile's name in RU as "L F S M"; with no profile or a blank result, it falls
     * back to the traveller's stored Cyrillic name.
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
     * Sums the tax equivalent amounts and the OB fee amounts, starting from zero; for example,
     * taxes of 100 and 50 and one OB fee of 200 give 350.
     */
    private BigDecimal getTaxAndFee(Product product) {
        BigDecimal result = BigDecimal.ZERO;
        if (!product.getTaxes().isEmpty()) {
            for (Tax tax : product.getTaxes()) {
                result = MiscUtil.sum(result, tax.getEquivalentAmount());
            }
        }
        if (!product.getObFees().isEmpty()) {
            for (OBFee fee : product.getObFees()) {
                if (fee.getAmount() != null)
                    result = MiscUtil.sum(result, fee.getAmount().getValue());
            }
        }
        return result;
    }

    /**
     * Sums the client FOPs of product FOP type whose payment type is not TICKET; returns null when
     * there are none.
     */
    private BigDecimal getExchangeTotal(Product product) {
        List<ProductFop> fops = AirProductHelper.getClientContractRelation(product).getFops();
        BigDecimal result = null;
        for (ProductFop fop : fops)
            if (!PaymentType.TICKET.equals(fop.getType()) && FopType.PRODUCT.equals(AirProductHelper.getFopType(fop)))
                result = MiscUtil.sum(result, fop.getAmount().getValue());
        return result;
    }

    /**
     * Returns "NAME, CODE". NAME is the parent's name, or the location's own, in the report locale
     * or else its first translation. CODE is IATA, else CRT, else the first variant. An airport in
     * city "CITY" with IATA "ABC" gives "CITY, ABC"; no location or no translations gives null.
     */
    private String getCityNameTui(GeoLocation firstLocation, Locale locale) {
        StringBuilder result = new StringBuilder();
        if (firstLocation == null)
            return null;

        GeoLocation location = DictionaryCache.get().resolveReference(firstLocation.getParent());
        if (location == null)
            location = firstLocation;

        if (location.getTranslations().isEmpty())
            return null;

        Map<Locale, String> translations = location.getTranslations();
        result.append(translations.get(locale) != null
                ? translations.get(locale)
                : translations.values().stream().findFirst().orElse(""));
        if (!firstLocation.getCodeVariants().isEmpty()) {
            Map<String, String> codeVariants = firstLocation.getCodeVariants();
            result
                    .append(", ")
                    .append(codeVariants.get(CodeSystem.IATA.name()) != null ? codeVariants.get(CodeSystem.IATA.name()) :
                            codeVariants.get(CodeSystem.CRT.name()) != null ? codeVariants.get(CodeSystem.CRT.name()) :
                                    codeVariants.values().stream().findFirst().orElse(""));
        }

        return TextUtil.nonBlank(result.toString())
                ? result.toString()
                : null;
    }

    /**
     * Goes through the types in order and returns the first communication that builds into a
     * non-blank phone number, trimmed; otherwise null.
     */
    private String buildPhoneString(List<Communication> communications, List<CommunicationType> communicationTypes, Locale locale) {
        for (CommunicationType communicationType : communicationTypes)
            for (Communication communication : ProfileHelper.filterCommunications(communications, Collections.singleton(communicationType))) {
                String phoneString = ProfileHelper.buildFullPhoneNumber(communication);
                if (!TextUtil.isBlank(phoneString)) {
                    return phoneString.trim();
                }
            }

        return null;
    }

    /**
     * Spells the amount in words with the converter for this locale and currency, capitalizes it
     * and swaps one word form for another. Returns null when no converter exists or conversion
     * throws.
     */
    private String getMoneyStr(BigDecimal price, Locale locale, String currency) {
        Number2WordsConverter number2WordsConverter =
                Environment.getPublished(Number2WordsConverterRegistry.class)
                        .findConverter(locale, currency);
        if (number2WordsConverter != null) {
            try {
                return TextUtil
                        .capitalize(number2WordsConverter
                                .toCurrencyWords(price, currency, false, false, false))
                        .replace("рубля", "рублей");
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    // carrier number of the product two steps back in the previous-product chain
    private String getPreviousCN(Product product) {
        // Returns null when either the previous product or its own previous product is missing.
        if (product.getPreviousProduct() == null)
            return null;

        Product previousProduct = product.getPreviousProduct();
        if (previousProduct.getPreviousProduct() == null)
            return null;

        return previousProduct.getPreviousProduct().getCarrierNumber();
    }

    // system number of the product two steps back in the previous-product chain
    private String getPreviousSN(Product product) {
        // Returns null when either link of the two-step chain is missing, just like getPreviousCN.
        if (product.getPreviousProduct() == null)
            return null;

        Product previousProduct = product.getPreviousProduct();
        if (previousProduct.getPreviousProduct() == null)
            return null;

        return previousProduct.getPreviousProduct().getSystemNumber();
    }

    /**
     * Up to three lines: the upper-cased city; the airport and terminal in parentheses after a
     * fixed airport label, or just the terminal; and the date as "dd MMM. - HH:mm", upper-cased,
     * in the report locale.
     */
    private String getItineraryDataString(String cityName, String airportString, String terminalString, Date date, Locale locale) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM. - HH:mm", locale);

        StringBuilder builder = new StringBuilder();

        builder.append(TextUtil.nonBlank(cityName) ? cityName.toUpperCase() : "");
        if (builder.length() > 0)
            builder.append("\n");

        if (TextUtil.nonBlank(airportString)) {
            builder.append("(аэропорт ").append(airportString);
            if (TextUtil.nonBlank(terminalString)) {
                builder.append(" ").append(terminalString).append(")");
            } else
                builder.append(")");
        } else if (TextUtil.nonBlank(terminalString)) {
            builder.append("(").append(terminalString).append(")");
        }

        if (builder.length() > 0)
            builder.append("\n");

        if (date != null)
            builder.append(dateFormat.format(date).toUpperCase());

        return builder.toString();
    }

    /**
     * Экстракт параметров сегмента для строки "Ок/... " в строке предтаблицы
     *
     * @param segment сегмент
     * @param locale  локаль
     * @return строку параметров сегмента
     */
    private String getSegmentDataString(Segment segment, Locale locale) {
        StringBuilder builder = new StringBuilder();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", locale);

        // The lines follow getSegmentDataTitle's captions in order. The status is always OK, and
        // missing values print "-".
        builder.append("OK");
        builder.append("\n");
        builder.append(TextUtil.nonBlank(segment.getFareBasis()) ? segment.getFareBasis() : "-");
        builder.append("\n");
        builder.append(segment.getNotValidBefore() != null ? dateFormat.format(segment.getNotValidBefore()) : "-");
        builder.append("\n");
        builder.append(segment.getNotValidAfter() != null ? dateFormat.format(segment.getNotValidAfter()) : "-");
        builder.append("\n");
        String luggageInfo = ItineraryReceiptHelper.luggageInfoToString(segment, locale);
        builder.append(TextUtil.nonBlank(luggageInfo) ? luggageInfo : "-");
        builder.append("\n");
        builder.append(segment.getMealServiceIndicator() != null ? segment.getMealServiceIndicator().getCaption() : "-");

        return builder.toString();
    }

    /**
     * Получение дочернего ключа с учетом количества конъюнктов
     *
     * @param product билет
     * @return дочерний ключ с конъюнктами
     */
    private String getSystemNumberConj(Product product) {
        String sysNumber = product.getSystemNumber();
        int conjCount = product.getConjCount();

        // For each conjunction, appends "/" and the current string's last two digits plus one,
        // padded to two digits; the next round reads the suffix just added. "1234567890" with 2
        // conjunctions gives "1234567890/91/92", and a number ending in 99 gives "/00".
        while (conjCount > 0) {
            StringBuilder adding = new StringBuilder();
            adding.append("/");
            String digs = String.valueOf(Integer.parseInt(sysNumber.substring(sysNumber.length() - 2)) + 1);
            while (digs.length() < 2) {
                digs = "0".concat(digs);
            }
            adding.append(digs.substring(digs.length() - 2));

            sysNumber = sysNumber.concat(adding.toString());
            conjCount--;
        }
        return sysNumber;
    }

    /**
     * Captions for the segment data block, one per line, in the order getSegmentDataString writes
     * the values.
     */
    private String getSegmentDataTitle() {
        return "Статус\n" +
                "Базовый тариф\n" +
                "НДД\n" +
                "НДП\n" +
                "Норма багажа\n" +
                "Питание";
    }
}
