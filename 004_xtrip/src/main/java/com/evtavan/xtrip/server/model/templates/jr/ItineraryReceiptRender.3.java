package com.evtavan.xtrip.server.model.templates.jr;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.PersonalLocalizableName;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.HistoricalValueHelper;
import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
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
import com.evtavan.xtrip.common.model.dict.InformationNote;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.CommunicationFormat;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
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
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.ImageUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.QRCodeUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.StringJoiner;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.IIOException;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItineraryReceiptRender {
    /**
     * Logger for failures while rendering the QR image.
     */
    private Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Static lookup tables keyed by locale. A locale without an entry yields no currency name or
     * endorsement template.
     */
    private static final Map<Locale, Map<String, String>> localizedCurrencyNames = new HashMap<>();
    private static final Map<Locale, Map<String, String>> localizedEndorsementVatEntries = new HashMap<>();
    private static final Set<FopType> fopTypes = new HashSet<>();



    /**
     * One row of the itinerary sub-report, read by JasperReports through these getters.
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

    /**
     * Fills the Jasper parameter map for one air product receipt. Keys left unset mean the value
     * is absent. Amounts are localized strings with matching _BIGDECIMAL variants.
     */
    private void fillParameters(Product product, Locale locale, List<InformationNote> notes, boolean itTariff, boolean useCyrillicName, boolean usePayer, boolean useVat, boolean useLogo, boolean useAgencyFees, boolean includeAgencyFeesIntoTaxes, boolean useVendorFees, boolean includeVendorFeesIntoTaxes, boolean showTaxesSum, boolean useVatDetalization, boolean hidePassport, List<ItineraryData> itineraryDataList, Map<String, Object> parameters, String bookingFileUid, boolean showDownloadQrCode) throws Exception {
        // A product counts as an exchange only when its previous product has EXCHANGE status.
        // Every surcharge (difference) value below is computed only under this flag.
        boolean exchange = product.getPreviousProduct() != null && ProductStatus.EXCHANGE == product.getPreviousProduct().getStatus();
        parameters.put("REPORT_LOCALE", locale);
        JRBeanCollectionDataSource itineraryParameters = new JRBeanCollectionDataSource(itineraryDataList);
        parameters.put("ITINERARY_PARAMETERS", itineraryParameters);

        EntityReference<Organization> agencyRef = AirProductHelper.getAgency(product);
        EntityReference<Organization> subagencyRef = AirProductHelper.getSubagency(product);
        String addr = null;
        String phone = null;
        String email = null;
        String afn = null;
        Organization agcy = ProfileHelper.resolveReference(agencyRef);
        if (agcy!=null) {
            // The first business, legal or factual address valid on the issue date is used. Order
            // follows the helper's list.
            for(Address a:ProfileHelper.getOrganizationAddresses(agcy, product.getIssueDate())) {
                if (AddressType.BUSINESS.equals(a.getAddressType()) || AddressType.LEGAL.equals(a.getAddressType()) || AddressType.FACTUAL.equals(a.getAddressType())) {
                    addr=getFullAddress(a, locale);
                    break;
                }
            }
            phone=buildPhoneString(agcy.getCommunications(), Arrays.asList(CommunicationType.WORK_PHONE), locale);
            // The full name in the report locale is preferred. Otherwise the first non-null
            // localized value is used, and null when there are no values.
            afn=(agcy.getFullName()==null||agcy.getFullName().getValues().isEmpty())?null:(agcy.getFullName().getValues().get(locale)!=null?agcy.getFullName().getValues().get(locale):agcy.getFullName().getValues().values().stream().filter(Objects::nonNull).findFirst().orElse(null));
            // Takes the first non-blank email communication.
            email=agcy.getCommunications().stream().filter(c->c.getType()==CommunicationType.EMAIL).map(Communication::getSense).filter(TextUtil::nonBlank).findFirst().orElse(null);
        }

        parameters.put("AGENCY_ADDRESS", addr);
        parameters.put("AGENCY_PHONE", phone);
        parameters.put("AGENCY_EMAIL", email);
        parameters.put("AGENCY_FULLNAME", afn);
        parameters.put("TOUR_CODE", product.getTourCode());

        Organization agency = ProfileHelper.resolveReference(subagencyRef);
        SalesPoint salesPoint = ProfileHelper.resolveReference(product.getSalesPoint());
        // The validator sales point is the first sales point for this validator code and PCC that
        // belongs to the agency or subagency. Failing that, it falls back to the product's own
        // sales point, or null when that reference does not resolve.
        SalesPoint validatorSalesPoint = getSalesPointsByValidatorAndPcc(product.getValidatorCode(), product.getPcc())
                .stream()
                .map(EntityContainer::getEntity)
                .filter(sp -> sp.getAgency().equals(agencyRef) || sp.getAgency().equals(subagencyRef))
                .findFirst()
                .orElse(EntityStorage.get().resolve(product.getSalesPoint()) != null ? EntityStorage.get().resolve(product.getSalesPoint()).getEntity() : null);
        if (useLogo) {
            BinaryData logo = OrganizationLogotypeHelper.getLogotype(product, parameters);
            if (logo != null && logo.getData() != null) {
                parameters.put("LOGOTYPE", new ByteArrayInputStream(logo.getData()));
            }
        }

        if (agency != null) {
            String agencyName = L10nStringHelper.getValue(agency.getFullName(), locale, true);
            parameters.put("AGENCY_NAME", agencyName);
            parameters.put("AGENCY", ProfileHelper.getFullName(agency.getCode(), agency.getShortName(), agency.getFullName(), agency.getLegalForm(), LocaleHelper.getCurrentLocale(), false));
            parameters.put("AGENCY_SHORT_NAME", L10nStringHelper.getValue(agency.getShortName(), locale, false));
            parameters.put("AGENCY_BIN", HistoricalValueHelper.getValue(agency.getBinHistory(), product.getIssueDate()));
            parameters.put("AGENCY_VAT_SERIES_NUMBER", HistoricalValueHelper.getValue(agency.getVatSeriesNumberHistory(), product.getIssueDate()));
            parameters.put("AGENCY_VAT_SERIES_DATE", HistoricalValueHelper.getValue(agency.getVatSeriesDateHistory(), product.getIssueDate()));
        }
        
        if (salesPoint != null) {
            Address address = ProfileHelper.filterAddresses(salesPoint.getAddresses(), AddressType.FACTUAL);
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
            // Always set for a resolved sales point, possibly as an empty string. City and country
            // are joined with ", ".
            parameters.put("SALES_POINT_LOCATION", salesPointLocation.toString());
            Communication communication = ProfileHelper.filterCommunications(salesPoint.getCommunications(), CommunicationType.WORK_PHONE);
            // Falls back to a mobile number when no work phone exists.
            if (communication == null) {
                communication = ProfileHelper.filterCommunications(salesPoint.getCommunications(), CommunicationType.MOBILE);
            }
            CommunicationFormat format = new CommunicationFormat("+C (T) N #I");
            parameters.put("SALES_POINT_PHONE", communication != null ? format.format(communication) : null);
        }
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
            for (Validator validator : validatorSalesPoint.getValidators()) {
                // A validator matches only when number, blank owner and PCC all agree. The PCC is
                // compared with the third isSame argument set to true.
                if (TextUtil.isSame(validator.getNumber(), product.getValidatorCode())
                        && MiscUtil.equals(validator.getBlankOwner(), product.getBlankOwnerRef())
                        && TextUtil.isSame(product.getPcc(), MiscUtil.safeGet(validator.getPCC(), Pcc::getCode), true)) {
                    EntityContainer<Organization> validatorSupplierContainer = EntityStorage.get().resolve(validator.getSupplier());
                    EntityContainer<Organization> validatorAgencyContainer = EntityStorage.get().resolve(validator.getAgency());
                    if (validatorSupplierContainer != null && validatorAgencyContainer != null) {
                        Organization validatorSupplier = validatorSupplierContainer.getEntity();
                        Organization validatorAgency = validatorAgencyContainer.getEntity();
                        // The TCH agency code is set for every matching validator before the
                        // organization-type check. A later match can overwrite it until the loop
                        // breaks.
                        if (ProfileHelper.isOrganizationCode(product.getBlankOwnerRef(), "Ш1")) {
                            String agencyTchCode = ProfileHelper.findMetadataStringByCode(validatorAgency.getMetadata(), MetadataKey.KEY_TCH_AGENCY_CODE.name());
                            parameters.put("AGENCY_TCH_CODE", agencyTchCode);
                        }
                        // The loop stops at the first matching validator whose supplier is a blank
                        // owner or an agency. A blank-owner supplier prints the validator agency's
                        // name, and an agency supplier prints its own name.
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
        parameters.put("PNR", CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(product.getReservation()));
        parameters.put("BOOKING_NUMBER", product.getReservation().getBookingFile().getNumber());
        // The booking file is read without a null check, so the reservation and booking file must
        // be present.
        parameters.put("SYSTEM_NUMBER", getSystemNumberConj(product));
        parameters.put("ISSUE_DATE", product.getIssueDate());
       
        DictionaryReference<Airline> validatingCarrier = product.getCarrier();
        if (validatingCarrier != null) {
            parameters.put("VALIDATING_CARRIER_NAME", validatingCarrier.toString(locale));
            Airline validatingAirline = (Airline) DictionaryCache.get().resolveReference(validatingCarrier);
            if (validatingAirline != null) {
                String validatingAirlineName = (validatingAirline.getLegalForm() != null ? validatingAirline.getLegalForm().toString(locale) + " " : "") + "\"" + validatingAirline.toString(locale) + "\"";
                parameters.put("VALIDATING_CARRIER_OFFICIAL_NAME", validatingAirlineName);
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
       
        parameters.put("VALIDATING_CARRIER_CODE", product.getCarrierNumber());
        parameters.put("VALIDATOR", product.getValidatorCode());
        parameters.put("AGENT_CODE", product.getCashierCode());
        EntityContainer<Person> agent = EntityStorage.get().resolve(product.getCashier());
        if (agent != null) {
            String agentShortName = new PersonalLocalizableNameFormatter().format((PersonalLocalizableName)agent.getEntity(), locale, false);
            if (TextUtil.nonBlank(agentShortName)) {
                parameters.put("AGENT_SHORT_NAME", agentShortName);
            }
        }

        Traveller traveller = product.getTraveller();
        if (traveller != null) {
            String cyrillicName = getCyrillicName(traveller);
            // The Cyrillic name wins only when requested and non-blank. If both it and the stored
            // name are blank, the passport is formatted as last, first, second and middle name.
            String travellerName = useCyrillicName && !TextUtil.isBlank(cyrillicName) ? cyrillicName : traveller.getName();
            if (TextUtil.isBlank(travellerName) && traveller.getPassport() != null) {
                PersonalNameFormat format = new PersonalNameFormat("L F S M");
                travellerName = format.format(traveller.getPassport());
            }
            // For the "Ш1" blank owner the printed name is rebuilt through createTchName. The
            // middle name is shortened only when the last word of the chosen name equals the
            // passport middle name.
            if (ProfileHelper.isOrganizationCode(product.getBlankOwnerRef(), "Ш1") && traveller.getPassport() != null) {
                boolean useShortMiddleName = false;
                if (useCyrillicName && TextUtil.nonBlank(cyrillicName)) {
                    String[] cyrillicNameWords = cyrillicName.split(" ");
                    // A name with only two words is taken to have no middle name, so
                    // useShortMiddleName stays false.
                    if (cyrillicNameWords.length > 2 && TextUtil.nonBlank(traveller.getName())) {
                        String[] originalNameWords = traveller.getName().split(" ");
                        String cyrilliclMiddleName = cyrillicNameWords[cyrillicNameWords.length - 1];
                        if (cyrilliclMiddleName.equals(traveller.getPassport().getMiddleName())) {
                            useShortMiddleName = true;
                        } else if (TextUtil.nonBlank(traveller.getName())) {
                            // The original name is checked only when it has the same word count as
                            // the Cyrillic name. Its last word is then compared with the passport
                            // middle name.
                            if (originalNameWords.length == cyrillicNameWords.length) {
                                String originalMiddleName = originalNameWords[originalNameWords.length - 1];
                                if (originalMiddleName.equals(traveller.getPassport().getMiddleName())) {
                                    useShortMiddleName = true;
                                }
                            }
                        }
                    }
                    travellerName = createTchName(cyrillicNameWords, useShortMiddleName, product, traveller);
                }
                else {
                    PersonalNameFormat format = new PersonalNameFormat("L F S M");
                    String passportName = format.format(traveller.getPassport());
                    // split on an empty passport name yields one empty word, which is why the
                    // blank check follows before the words are used.
                    String[] passportNameWords = passportName.split(" ");
                    if (TextUtil.nonBlank(passportName)) {
                        useShortMiddleName = TextUtil.nonBlank(traveller.getPassport().getMiddleName());
                        travellerName = createTchName(passportNameWords, useShortMiddleName, product, traveller);
                    }
                    else {
                        if (TextUtil.nonBlank(traveller.getName())) {
                            String[] originalNameWords = traveller.getName().split(" ");
                            // A stored name is used here only when it has fewer than three words.
                            // Longer names keep the value chosen earlier.
                            if (originalNameWords.length < 3) {
                                travellerName = createTchName(originalNameWords, useShortMiddleName, product, traveller);
                            }
                        }
                    }
                }
            }
            
            parameters.put("TRAVELLER_NAME", travellerName);
            parameters.put("TRAVELLER_NAME_PR", getTravellerName(traveller, locale, useCyrillicName, cyrillicName));
            if (traveller.getPassport()!=null) {
                if(traveller.getPassport().getType()!=null) {
                    parameters.put("TRAVELLER_PASSPORT_TYPE", LocaleHelper.toString(traveller.getPassport().getType(), locale));
                }
                parameters.put("TRAVELLER_PASSPORT_NUMBER", hidePassport ? hidePassport(traveller.getPassport().getNumber()) : traveller.getPassport().getNumber());      
            }
            
            // The date pattern uses the report locale, so month abbreviations follow that locale.
            // A missing birthday still yields the " / CHD" or " / INF" suffix after an empty date.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", locale);
            String birthdayString = traveller.getBirthday() != null ? sdf.format(traveller.getBirthday()) : "";
            if(DictHelper.isChildrenPassengerType(product.getPassengerType())) {
                parameters.put("TRAVELLER_CHILD_BIRTHDAY_DATE", birthdayString + " / CHD");
            } else if(DictHelper.isInfantsPassengerType(product.getPassengerType())) {
                parameters.put("TRAVELLER_CHILD_BIRTHDAY_DATE", birthdayString + " / INF");
            }
          
            // Cards are joined as "CODE : number" separated by ", ". The parameter is read back on
            // each pass to append to it. Cards without an airline are skipped.
            for(BookingAirlineBonusCard card:traveller.getAirlineBonusCards()) {
                if(card.getAirline()!=null) {
                    String cardStr = card.getAirline().getCode()+" : "+card.getNumber();
                    String res = parameters.get("AIR_BONUS_CARDS")==null?cardStr:parameters.get("AIR_BONUS_CARDS") + ", " + cardStr;
                    parameters.put("AIR_BONUS_CARDS",  res);
                }

            }


        }

        String equivalentCurrencyString = null;

        CurrencyInfo currencyInfo = DictionaryCache.get().resolveReference(
                            AirProductHelper.getClientContractRelation(product).getGeneralData().getCurrency());
        // Falls back to the local currency when the client contract currency does not resolve. The
        // localized name stays null when the locale has no entry in localizedCurrencyNames.
        String equivalentCurrency = currencyInfo != null ? currencyInfo.getCode() : DictHelper.getLocalCurrency2(); 
        if (equivalentCurrency != null) {
            Map<String, String> currencyNames = localizedCurrencyNames.get(locale);
            if (currencyNames != null) {
                equivalentCurrencyString = currencyNames.get(equivalentCurrency);
            }
        }
        parameters.put("USE_VAT", useVat);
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

        // The three calls differ in the FOP types they cover. The fees call passes true in the
        // eighth argument and never uses IT-tariff masking.
        parameters.put("PAYMENTS_EQUIVALENT_AMOUNT", getPaymentsEquivalentAmountParamater(product, fopTypes, null, useAgencyFees, includeAgencyFeesIntoTaxes, useVendorFees, includeVendorFeesIntoTaxes, false, itTariff, usePayer, locale));
        parameters.put("PAYMENTS_PRODUCT_EQUIVALENT_AMOUNT", getPaymentsEquivalentAmountParamater(product, GeneralProductHelper.productFopTypes, null, useAgencyFees, includeAgencyFeesIntoTaxes, useVendorFees, includeVendorFeesIntoTaxes, false, itTariff, usePayer, locale));
        parameters.put("PAYMENTS_FEES_EQUIVALENT_AMOUNT", getPaymentsEquivalentAmountParamater(product, GeneralProductHelper.feeFopTypes, null, useAgencyFees, includeAgencyFeesIntoTaxes, useVendorFees, includeVendorFeesIntoTaxes, true, false, usePayer, locale));

        Money tariffBaseAmount = AirProductHelper.getBaseFare(product);
        if (tariffBaseAmount != null && tariffBaseAmount.getValue() != null) {
            String currencyString = null;
            if (tariffBaseAmount.getCurrency() != null) {
                Map<String, String> currencyNames = localizedCurrencyNames.get(locale);
                if (currencyNames != null) {
                    currencyString = currencyNames.get(tariffBaseAmount.getCurrency());
                }
            }
            // In IT-tariff mode the literal "IT" replaces the amount, while the currency name is
            // still appended. Example: 1234.5 in a German locale gives "1234,50" plus the currency
            // name.
            parameters.put("TARIFF_BASE_AMOUNT", String.format("%s%s", itTariff ? "IT" : String.format(locale, "%.2f", tariffBaseAmount.getValue()), (currencyString != null ? currencyString : "")));
            if (exchange) {
                Money previousTariffBaseAmount = AirProductHelper.getBaseFare(product.getPreviousProduct());
                if (previousTariffBaseAmount != null && previousTariffBaseAmount.getValue() != null) {
                    // The base-fare surcharge is the new fare minus the previous fare. Example:
                    // 12000.00 - 9500.00 = 2500.00. It is set only for exchanges where the
                    // previous base fare exists.
                    BigDecimal tariffBaseAmountSurcharge = MiscUtil.sub(tariffBaseAmount.getValue(), previousTariffBaseAmount.getValue());
                    parameters.put("TARIFF_BASE_AMOUNT_SURCHARGE", String.format("%s%s", itTariff ? "IT" : String.format(locale, "%.2f", tariffBaseAmountSurcharge), (currencyString != null ? currencyString : "")));
                }
            }
        }
 
        PaymentType paymentType = getPaymentType(AirProductHelper.getClientContractRelation(product).getFops());
        if (paymentType != null) {
            parameters.put("PAYMENT_TYPE", paymentType.toString(locale));
            parameters.put("PAYMENT_TYPE_LOCALIZED", ItineraryReceiptHelper.getLocalizedPaymentType(paymentType, locale));
        }

        BigDecimal tariffEquivalentAmount = AirProductHelper.getClientContractRelation(product).getServiceData().getDetalization().getFare();
        if (tariffEquivalentAmount != null) {
            parameters.put("TARIFF_EQUIVALENT_AMOUNT", String.format("%s%s", itTariff ? "IT" : String.format(locale, "%.2f", tariffEquivalentAmount), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
            if (exchange) {
                BigDecimal previousTariffEquivalentAmount = AirProductHelper.getClientContractRelation(product.getPreviousProduct()).getServiceData().getDetalization().getFare();
                if (previousTariffEquivalentAmount != null) {
                    // The same surcharge rule applies to the equivalent fare, taken from the
                    // client contract detalization of both products.
                    BigDecimal tariffEquivalentAmountSurcharge = MiscUtil.sub(tariffEquivalentAmount, previousTariffEquivalentAmount);
                    parameters.put("TARIFF_EQUIVALENT_AMOUNT_SURCHARGE", String.format("%s%s", itTariff ? "IT" : String.format(locale, "%.2f", tariffEquivalentAmountSurcharge), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
                }
            }
        }
        
        StringBuilder taxesAndFeesEquivalentAmount = new StringBuilder();
        StringBuilder taxesAndFeesEquivalentAmountSurcharge = new StringBuilder();
        StringBuilder taxesSum = new StringBuilder();
        StringBuilder taxesSumSurcharge = new StringBuilder();
        StringBuilder taxesEquivalentAmount = new StringBuilder();
        StringBuilder taxesEquivalentAmountSurcharge = new StringBuilder();
        StringBuilder taxesEquivalentAmountWithVatRate = new StringBuilder();
        StringBuilder taxesAndFeesEquivalentAmountWithVatRate = new StringBuilder();
        StringBuilder feesDetailing = new StringBuilder();
        
        Map<String, String> taxesMap = new HashMap<>();
        
        List<SimpleTax> taxes = AirProductHelper.getClientContractRelation(product).getServiceData().getDetalization().getTaxes();
        BigDecimal taxesSumAmount = BigDecimal.ZERO;
        BigDecimal taxesSumAmountSurcharge = BigDecimal.ZERO;
        BigDecimal taxesAndFeesEquivAmount = null;
        BigDecimal taxesEquivAmount = null;
        for (SimpleTax tax : taxes) {
            // Maps tax source uid to tax code, including taxes with a null amount. The ZZ split of
            // VAT components later in this method relies on this map.
            taxesMap.put(tax.getSource(), tax.getCode());
            if (tax.getAmount() != null) {
                List<Tax> previousTaxes = new ArrayList<>();
                if (exchange) {
                    // Every previous-product tax with the same code is collected. Their amounts
                    // are summed and subtracted to get this tax's exchange surcharge.
                    previousTaxes.addAll(product.getPreviousProduct().getTaxes().stream().filter(item -> MiscUtil.equals(item.getCode(), tax.getCode())).collect(Collectors.toList()));
                }
                // For a non-exchange the previous list is empty, the reduce yields null and the
                // surcharge equals the full amount, assuming MiscUtil.sub treats null as zero.
                // Example: exchange YQ 3000.00 against a previous YQ 2000.00 gives 1000.00.
                BigDecimal taxAmountSurcharge = MiscUtil.sub(tax.getAmount(), previousTaxes
                        .stream()
                        .filter(item -> item.getAmount() != null).map(item -> item.getAmount().getValue())
                        .filter(Objects::nonNull)
                        .reduce((first, second ) -> MiscUtil.sum(first,second)).orElse(null));
                // Tax sums accumulate only when SHOW_TAXES_SUM is requested, so otherwise both
                // stay at zero and the XT lines are left unset.
                if (showTaxesSum) {
                    taxesSumAmount = taxesSumAmount.add(tax.getAmount());
                    taxesSumAmountSurcharge = taxesSumAmountSurcharge.add(taxAmountSurcharge);
                }
                // The VAT rate of a tax is taken from the first vendor VAT component whose tax
                // uids contain this tax's source uid.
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
                taxesAndFeesEquivalentAmount.append(String.format("%s%s%s", taxCodeString != null ? taxCodeString : "", String.format(locale, "%.2f", tax.getAmount()), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
                // The tab-separated "CODE:\tamount" form feeds the per-line VAT-rate lists. The
                // space-joined "CODEamount" form feeds the single-line lists.
                String amount = String.format("%s\t%s%s", taxCodeString != null ? taxCodeString + ":" : "", String.format(locale, "%.2f", tax.getAmount()), (equivalentCurrencyString != null ? equivalentCurrencyString : ""));
                if (taxesAndFeesEquivalentAmountWithVatRate.length() > 0) {
                    taxesAndFeesEquivalentAmountWithVatRate.append("\n");
                }
                taxesAndFeesEquivalentAmountWithVatRate.append(amount);
                if (useVat) {
                    // The rate is printed without decimals through "###0". Example: 20.0 becomes
                    // "20%". The "(без НДС)" suffix is added when no component covers the tax.
                    taxesAndFeesEquivalentAmountWithVatRate.append(vatRate != null ? String.format(" (НДС: %s)", new DecimalFormat("###0").format(vatRate) + "%") : " (без НДС)");
                }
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
        // Hidden fees appear in the tax lists under their hidden-fee tax code, with the external
        // fee VAT rate. A fee whose properties do not resolve is listed nowhere, although it may
        // already have been added to the tax sum.
        for (Commission hiddenFee : hiddenFees) {
            if (hiddenFee.getEquivalentAmount() != null) {
                if (showTaxesSum) {
                    // в сумму по налогам включаем скрытые сборы, если задана соответствующая опция
                    if (includeAgencyFeesIntoTaxes || includeVendorFeesIntoTaxes) {
                        taxesSumAmount = taxesSumAmount.add(hiddenFee.getEquivalentAmount());
                        if (exchange) {
                            // For exchanges, a hidden fee counts fully as surcharge because it is
                            // not compared with the previous product.
                            taxesSumAmountSurcharge = taxesSumAmountSurcharge.add(hiddenFee.getEquivalentAmount());
                        }
                    }
                }
                EntityContainer<FeeProperties> hiddenFeePropertyContainer = EntityStorage.get().resolve(hiddenFee.getCommissionProperties());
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
                    // The hidden-fee surcharge is written with the plain amount, since the fee is
                    // treated as entirely new.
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
        parameters.put("TAXES_EQUIVALENT_AMOUNT", (taxesEquivalentAmount.length() > 0 ? taxesEquivalentAmount.toString() : null));
        parameters.put("TAXES_EQUIVALENT_AMOUNT_SURCHARGE", (taxesEquivalentAmountSurcharge.length() > 0 ? taxesEquivalentAmountSurcharge.toString() : null));
        parameters.put("TAXES_EQUIVALENT_AMOUNT_BIGDECIMAL", taxesEquivAmount);
        parameters.put("TAXES_EQUIVALENT_AMOUNT_WITH_VAT_RATE", (taxesEquivalentAmountWithVatRate.length() > 0 ? taxesEquivalentAmountWithVatRate.toString() : null));
        
        BigDecimal penaltyEquivalentAmount = product.getPenalty();
        if (penaltyEquivalentAmount != null) {
            parameters.put("PENALTY_EQUIVALENT_AMOUNT", String.format("%s%s", String.format(locale, "%.2f", penaltyEquivalentAmount), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
        }
        
        BigDecimal tariffWithPenaltyEquivalentAmount = MiscUtil.sum(tariffEquivalentAmount, penaltyEquivalentAmount);
        if (tariffWithPenaltyEquivalentAmount != null) {
            parameters.put("TARIFF_PENALTY_EQUIVALENT_AMOUNT", String.format("%s%s", String.format(locale, "%.2f", tariffWithPenaltyEquivalentAmount), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
        }
        
        if ((product.getPreviousProduct() != null && product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE)
                && product.getPreviousProduct().getPreviousProduct() != null && product.getPreviousProduct().getPreviousProduct().getStatus() == ProductStatus.SELL) {
            String prevCN = getPreviousCN(product);
            String prevSN = getPreviousSN(product);
            parameters.put("PREVIOUS_TICKET_NUMBER", (TextUtil.nonBlank(prevCN) ? prevCN + "-" : "") + (TextUtil.nonBlank(prevSN) ? prevSN : ""));
        }
        
        BigDecimal supplierFeesEquivalentAmount = AirProductHelper.calculateOBFeesEquivalentAmount(product);
        if (supplierFeesEquivalentAmount != null) {
            parameters.put("SUPPLIER_FEES_EQUIVALENT_AMOUNT", String.format("%s%s", String.format(locale, "%.2f", supplierFeesEquivalentAmount), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
            parameters.put("SUPPLIER_FEES_EQUIVALENT_AMOUNT_BIGDECIMAL", supplierFeesEquivalentAmount);
        }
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



        Collection<Commission> commissions = GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.standardCommissionCategories);
        Collection<Commission> vendorContractRelationCommissions = GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.standardCommissionCategories);
        // A client commission counts as a vendor fee when the same commission properties also
        // appear in the vendor contract. All other client commissions count as agency fees.
        List<? extends EntityReference<? extends BaseCommissionProperties>> vendorCommissionProperties = vendorContractRelationCommissions.stream().map(BaseCommission::getCommissionProperties).filter(Objects::nonNull).collect(Collectors.toList());
        List<Commission> agencyCommissions = commissions.stream()
                .filter(c -> !vendorCommissionProperties.contains(c.getCommissionProperties()))
                .collect(Collectors.toList());
        List<Commission> vendorCommissions = commissions.stream()
                .filter(c -> vendorCommissionProperties.contains(c.getCommissionProperties()))
                .collect(Collectors.toList());
        BigDecimal agencyFeesEquivalentAmount = AirProductHelper.calculateCommissionsEquivalentValue(agencyCommissions);
        BigDecimal vendorFeesEquivalentAmount = AirProductHelper.calculateCommissionsEquivalentValue(vendorCommissions);
        // A fee group is shown separately only when it is used and not folded into taxes. Line 637
        // takes the complementary case, so a group never lands in both totals.
        BigDecimal agencyFees = useAgencyFees && !includeAgencyFeesIntoTaxes ? agencyFeesEquivalentAmount : null;
        BigDecimal vendorFees = useVendorFees && !includeVendorFeesIntoTaxes ? vendorFeesEquivalentAmount : null;
        
        BigDecimal feesEquivalentAmount = MiscUtil.sum(agencyFees, vendorFees);

        BigDecimal agencyFeesIncludedIntoTaxes = useAgencyFees && includeAgencyFeesIntoTaxes ? agencyFeesEquivalentAmount : null;
        BigDecimal vendorFeesIncludedIntoTaxes = useVendorFees && includeVendorFeesIntoTaxes ? vendorFeesEquivalentAmount : null;
        BigDecimal feesIncludedIntoTaxesEquivalentAmount = MiscUtil.sum(agencyFeesIncludedIntoTaxes, vendorFeesIncludedIntoTaxes);


       

        for (Commission commission : commissions) {
            if (commission.getEquivalentAmount() != null) {
                boolean isVendorCommission = vendorCommissionProperties.contains(commission.getCommissionProperties());
                // && binds tighter than ||, so this reads as: agency fee folded into taxes, or
                // vendor fee folded into taxes.
                if (useAgencyFees && includeAgencyFeesIntoTaxes && !isVendorCommission || useVendorFees && includeVendorFeesIntoTaxes && isVendorCommission) {
                    String taxCodeString = null;

                    // The finance code is read from FeeProperties or PaymentFeeProperties. Other
                    // property types get no code prefix.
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
                        // Commissions folded into taxes always carry the product's default VAT
                        // rate, not a per-component rate.
                        BigDecimal vatRate = DictHelper.getDefaultVat(product);
                        taxesAndFeesEquivalentAmountWithVatRate.append(vatRate != null ? String.format(" (НДС: %s)", new DecimalFormat("###0").format(vatRate) + "%") : " (без НДС)");
                    }
                    taxesAndFeesEquivAmount = MiscUtil.sum(taxesAndFeesEquivAmount, commission.getEquivalentAmount());
                    if (exchange) {
                        if (taxesAndFeesEquivalentAmountSurcharge.length() > 0) {
                            taxesAndFeesEquivalentAmountSurcharge.append(" ");
                        }
                        taxesAndFeesEquivalentAmountSurcharge.append(amount);
                    }
                    if (showTaxesSum) {
                        if (includeAgencyFeesIntoTaxes && !isVendorCommission || includeVendorFeesIntoTaxes && isVendorCommission) {
                            taxesSumAmount = taxesSumAmount.add(commission.getEquivalentAmount());
                            if (exchange) {
                                taxesSumAmountSurcharge = taxesSumAmountSurcharge.add(commission.getEquivalentAmount());
                            }
                        }
                    }
                }
                // The fee detailing lists every client commission with an amount, whether or not
                // it is folded into taxes.
                if (feesDetailing.length() > 0) {
                    feesDetailing.append("\n");
                }
                feesDetailing.append(String.format("%s %s %s", (commission.getCommissionProperties() != null ? commission.getCommissionProperties().getCaption() : ""), String.format(locale, "%.2f", commission.getEquivalentAmount()), equivalentCurrencyString != null ? equivalentCurrencyString : ""));
            }
        }

        if (showTaxesSum) {
            // The XT summary lines are emitted only for strictly positive sums. A zero or negative
            // surcharge leaves the parameter null.
            if (taxesSumAmount.compareTo(BigDecimal.ZERO) > 0) {
                taxesSum.append("XT").append(String.format(locale, "%.2f", taxesSumAmount)).append((equivalentCurrencyString != null ? equivalentCurrencyString : ""));
            }
            if (taxesSumAmountSurcharge.compareTo(BigDecimal.ZERO) > 0) {
                taxesSumSurcharge.append("XT").append(String.format(locale, "%.2f", taxesSumAmountSurcharge)).append((equivalentCurrencyString != null ? equivalentCurrencyString : ""));
            }
        }
        parameters.put("TAXES_SUM",  taxesSum.length() > 0 ? taxesSum.toString() : null);
        parameters.put("TAXES_SUM_SURCHARGE", taxesSumSurcharge.length() > 0 ? taxesSumSurcharge.toString() : null);

       
        BigDecimal defaultVat = DictHelper.getDefaultVat(product);

        BigDecimal feesEquivalentVat = null;
        if (feesEquivalentAmount != null) {
            String amountString = String.format("%s%s", String.format(locale, "%.2f", feesEquivalentAmount), (equivalentCurrencyString != null ? equivalentCurrencyString : ""));
            parameters.put("AGENCY_FEES_EQUIVALENT_AMOUNT", amountString);
            parameters.put("AGENCY_FEES_EQUIVALENT_AMOUNT_BIGDECIMAL", feesEquivalentAmount);

            // Fee VAT is computed only for a subagency that is not simple-taxed. Without a
            // resolved subagency no fee VAT is printed.
            if(agency != null && !agency.isSimpleTaxed()) {
                if (agencyFees != null) {
                    VatAmount vatAmount = new VatAmount();
                    // setTotalVat extracts VAT from a gross amount at the given rate. A missing
                    // default VAT means a rate of 0.
                    vatAmount.setTotalVat(agencyFees, defaultVat != null ? defaultVat.doubleValue() : 0d);
                    feesEquivalentVat = MiscUtil.sum(feesEquivalentVat, vatAmount.getVatAmount());
                }

                if (vendorFees != null) {
                    VatAmount vatAmount = new VatAmount();
                    vatAmount.setTotalVat(vendorFees, defaultVat != null ? defaultVat.doubleValue() : 0d);
                    feesEquivalentVat = MiscUtil.sum(feesEquivalentVat, vatAmount.getVatAmount());
                }

                if(feesEquivalentVat != null && feesEquivalentVat.compareTo(BigDecimal.ZERO) != 0) {
                    parameters.put("AGENCY_FEES_EQUIVALENT_VAT", String.format("%s%s", String.format(locale, "%.2f", feesEquivalentVat), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
                    parameters.put("AGENCY_FEES_EQUIVALENT_VAT_BIGDECIMAL", feesEquivalentVat);
                }
            }
        }

        if (agencyFeesEquivalentAmount != null) {
            // The detalization values use BigDecimal.toString, not the locale-formatted "%.2f"
            // used elsewhere.
            parameters.put("AGENCY_FEES_EQUIVALENT_AMOUNT_DETALIZATION", agencyFeesEquivalentAmount.toString());
            if (agency != null && !agency.isSimpleTaxed() && useAgencyFees) {
                VatAmount vatAmount = new VatAmount();
                vatAmount.setTotalVat(agencyFeesEquivalentAmount, defaultVat != null ? defaultVat.doubleValue() : 0d);
                BigDecimal agencyFeesEquivalentVat = vatAmount.getVatAmount();
                if (agencyFeesEquivalentVat != null && agencyFeesEquivalentVat.compareTo(BigDecimal.ZERO) != 0) {
                    parameters.put("AGENCY_FEES_EQUIVALENT_VAT_DETALIZATION", agencyFeesEquivalentVat.toString());
                }
                if (defaultVat != null){
                    // The rate is printed with the BigDecimal's own scale, for example "20%" or
                    // "20.00%".
                    parameters.put("AGENCY_FEES_EQUIVALENT_RATE", defaultVat + "%");
                }
            }
        }

        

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
        // The VAT total mirrors the amount total: vendor VAT minus supplier-fee VAT plus
        // hidden-fee VAT. Both of those adjustments are still null at this point, so the result
        // equals product.getTotalVendorEquivalentVatAmount().
        BigDecimal totalEquivalentVat = MiscUtil.sum(product.getTotalVendorEquivalentVatAmount(), MiscUtil.negate(supplierFeesEquivalentVat), hiddenFeesEquivalentVat);
        // allMatch on an empty component list yields true. With a detalization that has no
        // components, a zero VAT total is therefore still printed.
        boolean isZeroVatRate = product.getVendorVatDetalization() != null && product.getVendorVatDetalization().getComponents().stream().allMatch(item -> item.getRate() != null && item.getRate().compareTo(0d) == 0);
        // A zero VAT total is printed only when every vendor VAT component has an explicit 0 rate.
        // Otherwise zero means "no VAT" and the parameter stays unset. In IT-tariff mode the VAT
        // total is never printed.
        if (!itTariff && totalEquivalentVat != null && (totalEquivalentVat.compareTo(BigDecimal.ZERO) != 0 || (totalEquivalentVat.compareTo(BigDecimal.ZERO) == 0 && isZeroVatRate))) {
            parameters.put("TOTAL_EQUIVALENT_VAT", String.format("%s%s", String.format(locale, "%.2f", totalEquivalentVat), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
            parameters.put("TOTAL_EQUIVALENT_VAT_BIGDECIMAL", totalEquivalentVat);
        }

        BigDecimal totalEquivalentAmountIncludingFees = MiscUtil.sum(totalEquivalentAmount, feesIncludedIntoTaxesEquivalentAmount);
        if (totalEquivalentAmountIncludingFees != null) {
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_INCLUDING_AGENCY_FEES", String.format("%s%s", itTariff ? "IT" : String.format(locale, "%.2f", totalEquivalentAmountIncludingFees), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_INCLUDING_AGENCY_FEES_BIGDECIMAL", totalEquivalentAmountIncludingFees);
        }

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
        
        // The "all fees" total adds back the supplier fees that line 763 subtracted, plus fees
        // shown as taxes and fees shown separately. Example: 9850.00 + 300.00 + 200.00 + 100.00 =
        // 10450.00.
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
        
        // This sums the same components as feesIncludedIntoTaxesEquivalentAmount, but listed one
        // by one. Separately shown agency and vendor fees are left out.
        BigDecimal totalEquivalentAmountIncludingSupplierFees = MiscUtil.sum(totalEquivalentAmount, supplierFeesEquivalentAmount, agencyFeesIncludedIntoTaxes, vendorFeesIncludedIntoTaxes);
        if (totalEquivalentAmountIncludingSupplierFees != null) {
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_INCLUDING_SUPPLIER_FEES", String.format("%s%s", itTariff ? "IT" : String.format(locale, "%.2f", totalEquivalentAmountIncludingSupplierFees), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
            parameters.put("TOTAL_EQUIVALENT_AMOUNT_INCLUDING_SUPPLIER_FEES_BIGDECIMAL", totalEquivalentAmountIncludingSupplierFees);
        }

        BigDecimal totalEquivalentVatIncludingSupplierFees = MiscUtil.sum(totalEquivalentVat, supplierFeesEquivalentVat, feesIncludedIntoTaxesEquivalentVat);
        if (!itTariff && totalEquivalentVatIncludingSupplierFees != null && totalEquivalentVatIncludingSupplierFees.compareTo(BigDecimal.ZERO) != 0) {
            parameters.put("TOTAL_EQUIVALENT_VAT_INCLUDING_SUPPLIER_FEES", String.format("%s%s", String.format(locale, "%.2f", totalEquivalentVatIncludingSupplierFees), (equivalentCurrencyString != null ? equivalentCurrencyString : "")));
        }
        
        if (product.getVendorVatDetalization() != null) {
            if (!itTariff) {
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
            List<VatComponent> vatComponentsWithZZ = product.getVendorVatDetalization().getComponents().stream().filter(Objects::nonNull).filter(comp -> !comp.getTaxesUids().stream().allMatch(uid -> uid == null || !"ZZ".equalsIgnoreCase(taxesMap.get(uid)))).collect(Collectors.toList());
            List<VatComponent> vatComponentsWithoutZZSurcharge = new ArrayList<>();
            List<VatComponent> vatComponentsWithZZSurcharge = new ArrayList<>();
            if (exchange && product.getPreviousProduct().getVendorVatDetalization() != null) {
                List<VatComponent> previousComponents = new ArrayList<>(product.getPreviousProduct().getVendorVatDetalization().getComponents());
                for (VatComponent vatComponent : product.getVendorVatDetalization().getComponents()) {
                    // A previous component matches when basis types and rate are equal and its tax
                    // codes contain every tax code of the current component. Codes are resolved
                    // through each product's own tax list, because uids differ between products.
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
                    // The surcharge basis and sum are the current values minus all matched
                    // previous ones. With no match the full current values remain.
                    component.setBasis(MiscUtil.sub(vatComponent.getBasis(), components.stream().map(VatComponent::getBasis).filter(Objects::nonNull).reduce((first, second) -> MiscUtil.sum(first, second)).orElse(null)));
                    component.getBasisTypes().addAll(vatComponent.getBasisTypes());
                    component.setRate(vatComponent.getRate());
                    component.setSum(MiscUtil.sub(vatComponent.getSum(), components.stream().map(VatComponent::getSum).filter(Objects::nonNull).reduce((first, second) -> MiscUtil.sum(first, second)).orElse(null)));
                    component.getTaxesUids().addAll(vatComponent.getTaxesUids());
                    // Unlike line 837, the surcharge split needs all taxes to be ZZ and at least
                    // one tax. Mixed components go to the non-ZZ surcharge list.
                    if (!component.getTaxesUids().isEmpty() && component.getTaxesUids().stream().allMatch(uid -> "ZZ".equalsIgnoreCase(taxesMap.get(uid)))) {
                        vatComponentsWithZZSurcharge.add(component);
                    }
                    else {
                        vatComponentsWithoutZZSurcharge.add(component);
                    }
                    // Matched previous components are removed so each previous component is
                    // subtracted at most once.
                    previousComponents.removeAll(components);
                }
            }

            
            
            // USE_VAT_DETALIZATION stays unset when every list is empty, even if the option was
            // requested.
            if (!vatComponentsWithoutZZ.isEmpty() || !vatComponentsWithZZ.isEmpty() || !vatComponentsWithoutZZSurcharge.isEmpty() || !vatComponentsWithZZSurcharge.isEmpty()) {
                parameters.put("USE_VAT_DETALIZATION", useVatDetalization);
            }
            if (!vatComponentsWithoutZZ.isEmpty()) {
                parameters.put("VAT_SUM", vatSumToString(vatComponentsWithoutZZ, "\n"));
                parameters.put("VAT_RATE", vatRateToString(vatComponentsWithoutZZ, "\n"));
                parameters.put("VAT_BASIS", vatBasisToString(vatComponentsWithoutZZ, "\n"));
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
            
            if (!vatComponentsWithZZ.isEmpty() || !vatComponentsWithZZSurcharge.isEmpty()) {
                // TCH parameters are looked up only when some VAT component involves the ZZ tax.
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
        if (ProfileHelper.isOrganizationCode(product.getBlankOwnerRef(), "Ш1")) {
            // If the endorsement already carries both VAT entries in either alphabet, ENDORSEMENT
            // gets them cut out and ENDORSEMENT_INCLUDING_VAT keeps the original text.
            if (!TextUtil.isBlank(product.getEndorsement())
                    && (Pattern.compile("НДСА/К\\d+\\.\\d+ НДСZZ(=)*\\d+\\.\\d+").matcher(product.getEndorsement()).find()
                            || Pattern.compile("NDSA/C\\d+\\.\\d+ NDSZZ(=)*\\d+\\.\\d+").matcher(product.getEndorsement()).find())) {
                endorsement = product.getEndorsement().replaceAll("\\s*НДСА/К\\d+\\.\\d+ НДСZZ(=)*\\d+\\.\\d+\\s*", " ")
                        .replaceAll("\\s*NDSA/C\\d+\\.\\d+ NDSZZ(=)*\\d+\\.\\d+\\s*", " ").trim();
                endorsementIncludingVat = product.getEndorsement();
            }
            else {
                endorsement = product.getEndorsement();
                Map<String, String> endorsementVatEntries = localizedEndorsementVatEntries.get(locale);
                if (endorsementVatEntries != null) {
                    String endorsementVatEntry = endorsementVatEntries.get("Ш1");
                    if (endorsementVatEntry != null) {
                        BigDecimal taxVat = AirProductHelper.calculateTaxesVatAmount(product, "ZZ");
                        // Otherwise an entry is built from the locale template. Airline VAT is the
                        // VAT total minus the ZZ tax VAT, and missing values print as 0.00.
                        // Example: 1800.00 total and 300.00 ZZ give 1500.00 and 300.00.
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
        parameters.put("TAX_FEE",  getTaxAndFee(product));
        parameters.put("IS_EXCHANGE", exchange);
        parameters.put("EXCHANGE_TOTAL", getExchangeTotal(product));
        parameters.put("EXCHANGE_PENALTY", product.getPenalty());
        if(product.getFareCalculationData()!=null && itTariff) {
            // In IT-tariff mode every run of two or more digits in the fare calculation becomes
            // "IT". Single digits stay.
            parameters.put("FARE_CALCULATION_DATA", product.getFareCalculationData().replaceAll("[0-9]{2,}", "IT"));
        } else {
            parameters.put("FARE_CALCULATION_DATA", product.getFareCalculationData());
        }
        StringBuilder informationNotesValue = new StringBuilder();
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
        if (product.getMcoCategory() != null) {
            parameters.put("EMD_TYPE", product.getMcoCategory().toString(locale));
            if (product.getPreviousProduct() != null && ProductStatus.EXCHANGE == product.getPreviousProduct().getStatus()) {
                // For EMD exchanges the price string is the exchange total. Otherwise it is the
                // all-fees total when fees are folded into taxes, or the plain total. The currency
                // comes from the preference, defaulting to "RUB".
                parameters.put("TOTAL_PRICE_STRING",getMoneyStr(getExchangeTotal(product),locale,DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB")));
            } else {
                if ((useAgencyFees && includeAgencyFeesIntoTaxes || useVendorFees && includeVendorFeesIntoTaxes)
                    && totalEquivalentAmountIncludingAllFees != null) {
                parameters.put("TOTAL_PRICE_STRING", getMoneyStr(totalEquivalentAmountIncludingAllFees, locale, DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB")));
                } else if (totalEquivalentAmount != null) {
                    parameters.put("TOTAL_PRICE_STRING", getMoneyStr(totalEquivalentAmount, locale,DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB")));
                }

            }
            Set<String> relProdNumber = new HashSet<>();
            for (Product relProd : product.getRelatedProducts()) {
                relProdNumber.add((TextUtil.nonBlank(relProd.getCarrierNumber()) ? relProd.getCarrierNumber() + "-" : "") + (TextUtil.nonBlank(relProd.getSystemNumber()) ? relProd.getSystemNumber() : ""));
            }
            // Without related products the main product document number is used instead. It can be
            // an empty string when both parts are blank.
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

        String itineraryInfo = getItineraryInfo(product, locale);
        if (!TextUtil.isBlank(itineraryInfo)) {
            // A failed PNG write is logged and the QR parameters are left unset. Other exceptions
            // propagate out of the method.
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
        
        // The download QR code is built only on request and only when a document URL could be
        // created.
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
        
        // Non-exchange products get the exchange parameters explicitly set to null by the second
        // call.
        if (exchange) {
            fillExchangeProductParameters(product, parameters, locale, agency, itTariff, usePayer, equivalentCurrencyString, useAgencyFees, includeAgencyFeesIntoTaxes, useVendorFees, includeVendorFeesIntoTaxes);
        }
        else {
            fillExchangeProductParametersAsNull(parameters);
        }

    }

}
