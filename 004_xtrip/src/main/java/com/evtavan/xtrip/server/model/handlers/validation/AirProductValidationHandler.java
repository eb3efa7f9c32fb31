/*
 * Validates air-ticket products and appends the findings to the product's own validation-message
 * list. The validate method first drops old OTHER and STATISTICS messages, then runs the shared
 * product checks in GeneralProductValidationHelper through an index-provider callback, and then
 * runs the air-specific checks. The air-specific checks branch on the blank owner's organization
 * code: "SU" gets the standard checks plus a stricter set, and every other code gets the standard
 * checks only. The standard checks in turn call the validator-code check, the BSP commission check
 * and the IATA rate check. The IATA rate check picks a stateless singleton checker whose
 * subclasses differ only in how they round base fare times rate.
 */
package com.evtavan.xtrip.server.model.handlers.validation;

import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.PassengerTypeValue;
import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.common.model.booking.ProductSearchIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ReservationRemark;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictPredifinedValueProvider;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.helpers.MulticurrencyHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.ReasonCode;
import com.evtavan.xtrip.common.model.profile.ReasonCodeType;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.rate.RateHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.evtavan.xtrip.common.model.dict.TariffType.BLOCKCHARTER;
import static com.evtavan.xtrip.common.model.dict.TariffType.CHARTER;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.bspCommissionTypes;
import static com.evtavan.xtrip.common.model.validation.StandartValidationMessageType.*;
import static com.evtavan.xtrip.common.util.MiscUtil.ceil;
import static com.evtavan.xtrip.common.util.MiscUtil.round;
import static java.lang.String.format;

/**
 * Stateless handler: every check is static and reads only the product passed in and the global
 * EntityStorage, DictionaryCache and DictHelper lookups, so one instance can serve all products.
 */
@SuppressWarnings("Duplicates")
public class AirProductValidationHandler implements ProductValidationHandler<Product> {
    /**
     * Shared with the nested rate checkers; used only for debug output when no rate check applies.
     */
    protected static final Logger log = LoggerFactory.getLogger(AirProductValidationHandler.class);
    @Override
    public Class<Product> getProductClass() {
        return Product.class;
    }

    @Override
    public void validate(Product source, ProductValidationContext context) throws Exception {
        List<ValidationMessage> messages = source.getValidationMessages();
        // Old OTHER and STATISTICS messages are removed before anything is added to the same list,
        // so validating a product again does not keep findings from an earlier run.
        MessageHelper.removeMessages(messages, ValidationMessageCategory.OTHER);
        MessageHelper.removeMessages(messages, ValidationMessageCategory.STATISTICS);
        // FAKE tickets stop after the clearing step, so they end up with no OTHER or STATISTICS
        // messages at all.
        if (source.getTicketType() == TicketType.FAKE)
            return;
        // The shared checks are skipped only when both conditions hold, an MCO product whose MCO
        // category is INFORMATION; every other combination, including an MCO with a null category,
        // goes through them.
        if ( (source.getProductCategory() != ProductCategory.MCO || source.getMcoCategory() != MCOCategory.INFORMATION) ) {
            // The anonymous provider tells the shared helper which ProductIndex properties hold
            // the ticket numbers, status and ticket type, so its lookups for other products with
            // the same system number search the right fields.
            GeneralProductValidationHelper.getAllValidationMessages(source, new GeneralProductValidationHelper.ProductIndexProvider<BookingFile, ProductIndex>() {
                @Override
                public Class<ProductIndex> getIndexClass() {
                    return ProductIndex.class;
                }

                @Override
                public String getSystemNumberIndexPropertyName() {
                    return ProductIndex.Property.ticketNumbers.name();
                }

                @Override
                public String getStatusIndexPropertyName() {
                    return ProductIndex.Property.status.name();
                }

                @Override
                public String getProductTypeIndexPropertyName() {
                    return ProductIndex.Property.ticketType.name();
                }

                @Override
                public Collection<SearchCriterion> getAdditionalSystemNumberCriterions() {
                    // Narrows the system-number search to products issued no earlier than one year
                    // before this product's issue date, for example a ticket issued today is
                    // compared only with tickets issued since the same day last year; with no
                    // issue date the search has no date limit.
                    if (source.getIssueDate() != null) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(source.getIssueDate());
                        cal.add(Calendar.YEAR, -1);
                        return Collections.singletonList(SearchCriterion
                                .ge(ProductSearchIndex.Property.issueDate.name(), cal.getTime()));
                    }
                    return Collections.emptyList();
                }

                @Override
                public boolean hasEquivalentFare() {
                    return true;
                }

                @Override
                public boolean hasTicketType() {
                    return true;
                }

                @Override
                public boolean hasBlankOwner() {
                    return true;
                }

                @Override
                public boolean hasSubagency() {
                    return true;
                }
            }, messages, context);
        }
        // Void products get the shared checks but not the air-specific ones below.
        if (ProductStatusHandler.getAllVoidStatuses().contains(source.getStatus()))
            return;
        // Air-specific messages are appended after the shared ones, so they follow them in the
        // product's list.
        messages.addAll(getValidationMessages(source));
    }

    /**
     * Package-visible entry that validate uses; it returns a fresh list and leaves the product's
     * message list alone.
     */
    static List<ValidationMessage> getValidationMessages(Product prod) throws Exception {
        // The blank owner's organization code selects the rule set; only the exact code "SU" takes
        // the extended path, and a null code falls to the standard one.
        String code = ProfileHelper.findOrganizationCode(prod.getBlankOwnerRef());
        if ("SU".equals(code)) {
            return getSuValidationMessages(prod, code);
        } else {
            return getStandardValidationMessages(prod, code);
        }
    }

    /**
     * Collects into a LinkedHashSet, so a message equal by ValidationMessage.equals to one already
     * added is dropped and first-insertion order is kept. blankOwnerCode is accepted but not read
     * here.
     */
    private static List<ValidationMessage> getStandardValidationMessages(Product prod, String blankOwnerCode) {
        Set<ValidationMessage> result = new LinkedHashSet<>();
        // A blank owner reference that does not resolve yields a message but does not stop the
        // checks; every later use of blankOwner tests it for null first.
        EntityContainer<Organization> blankOwner = EntityStorage.get().resolve(prod.getBlankOwnerRef());
        if (blankOwner == null) {
            result.add(ValidationMessageHelper.createValidationMessage(ATVH_BLANK_OWNER_IS_EMPTY));
        }
        if (prod.getCarrier() == null || prod.getCarrierNumber() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(ATVH_CARRIER_IS_EMPTY));
        }
        if (TextUtil.isBlank(prod.getSystemNumber())) {
            result.add(ValidationMessageHelper.createValidationMessage(ATI_SYSTEM_NUMBER_NOT_DEFINED));
        }
        // Only related products that are air tickets or EMDs count for the two checks below: the
        // related-ticket requirement for some MCO categories, and the rule that an EMD must not
        // reuse a related ticket's number.
        List<Product> relatedAirOrEmdProducts = prod.getRelatedProducts().stream()
                .filter(AirProductHelper::isAirProductOrEMD).collect(Collectors.toList());
        if (AirProductHelper.needRelatedTicketForMCO(prod.getMcoCategory()) && relatedAirOrEmdProducts.isEmpty()) {
            result.add(ValidationMessageHelper.createValidationMessage(EMD_TICKET_IS_EMPTY));
        }

        boolean hasDuplicatedNumber = relatedAirOrEmdProducts.stream()
                .anyMatch(rp -> MiscUtil.equals(rp.getSystemNumber(), prod.getSystemNumber()));
        if (hasDuplicatedNumber) {
            result.add(ValidationMessageHelper.createValidationMessage(EMD_NUMBER_IS_DUPLICATE_OF_TICKET_NUMBER));
        }

        // Blank type is required only for issued products: not BOOKING, not one of the non-issued
        // void statuses, and not EXTERNAL. A missing type and a type that the dictionary cache
        // cannot resolve produce different messages.
        if (prod.getStatus() != ProductStatus.BOOKING
                && !ProductStatusHandler.getAllNonIssuedVoidStatuses().contains(prod.getStatus())
                && prod.getTicketType() != TicketType.EXTERNAL) {

            if (prod.getBlankType() == null) {
                result.add(ValidationMessageHelper.createValidationMessage(ATVH_BLANK_IS_EMPTY));
            } else {
                BlankType type = DictionaryCache.get().resolveReference(prod.getBlankType());
                if (type == null) {
                    result.add(ValidationMessageHelper.createValidationMessage(ATVH_BLANK_TYPE_HAS_WRONG_VALUE));
                }
            }

        }
        // Running 1-based count of segments across all segment tariffs, so the second segment of
        // the second tariff after a one-segment first tariff is number 3.
        int segmentIdx = 0;
        for (SegmentTariff st : prod.getSegmentTariffs()) {
            for (Segment seg : st.getSegments()) {
                segmentIdx++;

                // Departure is reported missing only when both the location reference and the city
                // code are absent. When a location is set but the city code is null, no code check
                // runs.
                if (seg.getDepartureLocation() == null && seg.getDepartCityCode() == null) {
                    result.add(ValidationMessageHelper.createValidationMessage(
                            ATVH_NO_DEPARTURE_IN_SEGMENT_FOR_TICKET,
                            new Object[]{
                                    prod.getSystemNumber() != null ? prod.getSystemNumber() : "",
                                    seg.getRecordNumber()}));
                } else if (seg.getDepartCityCode() != null) {
                    // The same departure location is looked up both as a city and as an airport,
                    // because the city code from the segment may name either.
                    GeoLocation cityLocation = DictHelper.findLocation(seg.getDepartureLocation(),
                            LocationType.CITY);
                    GeoLocation airportLocation = DictHelper.findLocation(seg.getDepartureLocation(),
                            LocationType.AIRPORT);
                    // Neither lookup finding the location means the reference itself is bad,
                    // reported with the location; otherwise the code is compared and any mismatch
                    // is reported with the code.
                    if (cityLocation == null && airportLocation == null) {
                        result.add(ValidationMessageHelper.createValidationMessage(
                                ATVH_NO_DEPARTURE_IN_SEGMENT_FOR_TICKET_WRONG_CODE,
                                new Object[]{prod.getSystemNumber() != null ? prod.getSystemNumber() : "",
                                        seg.getRecordNumber(), seg.getDepartureLocation()}));
                    } else if ((cityLocation == null || (
                            !cityLocation.getCodeVariants().containsValue(seg.getDepartCityCode())
                                    && !seg.getDepartCityCode().equals(cityLocation.getCode())))
                            && (airportLocation == null || !airportLocation.getCodeVariants()
                            .containsValue(seg.getDepartCityCode()))) {
                        result.add(ValidationMessageHelper.createValidationMessage(
                                ATVH_WRONG_DEPARTURE_IN_SEGMENT_FOR_TICKET, new Object[]{
                                        prod.getSystemNumber() != null ? prod.getSystemNumber() : "",
                                        seg.getRecordNumber(), seg.getDepartCityCode()}));
                    }
                }
                // Same three-outcome check as for departure, applied to the arrival location and
                // arrival city code.
                if (seg.getArriveLocation() == null && seg.getArriveCityCode() == null) {
                    result.add(ValidationMessageHelper
                            .createValidationMessage(ATVH_NO_ARRIVE_IN_SEGMENT_FOR_TICKET,
                                    new Object[]{
                                            prod.getSystemNumber() != null ? prod.getSystemNumber()
                                                    : "",
                                            seg.getRecordNumber()}));
                } else if (seg.getArriveCityCode() != null) {
                    GeoLocation cityLocation = DictHelper.findLocation(seg.getArriveLocation(),
                            LocationType.CITY);
                    GeoLocation airportLocation = DictHelper.findLocation(seg.getArriveLocation(),
                            LocationType.AIRPORT);
                    if (cityLocation == null && airportLocation == null) {
                        result.add(ValidationMessageHelper.createValidationMessage(
                                ATVH_NO_ARRIVE_IN_SEGMENT_FOR_TICKET_WRONG_CODE,
                                new Object[]{prod.getSystemNumber() != null ? prod.getSystemNumber() : "",
                                        seg.getRecordNumber(), seg.getArriveLocation()}));
                    } else if ((cityLocation == null
                            || (!cityLocation.getCodeVariants().containsValue(seg.getArriveCityCode())
                            && !seg.getArriveCityCode().equals(cityLocation.getCode())))
                            && (airportLocation == null || !airportLocation.getCodeVariants()
                            .containsValue(seg.getArriveCityCode()))) {
                        result.add(ValidationMessageHelper.createValidationMessage(
                                ATVH_WRONG_ARRIVAL_IN_SEGMENT_FOR_TICKET, new Object[]{
                                        prod.getSystemNumber() != null ? prod.getSystemNumber() : "",
                                        seg.getRecordNumber(), seg.getArriveCityCode()}));
                    }
                }

                if (seg.getFlightDuration() == null) {
                    GeoLocation departureCity = DictHelper.findCity(seg.getDepartureLocation());
                    if (departureCity != null && departureCity.getTimeZoneId() == null) {
                        ValidationMessageHelper.createValidationMessage(
                                ATVH_NO_TIMEZONE_IN_GEOLOCATION, new Object[]{segmentIdx, departureCity.toReference()});
                    }
                    GeoLocation arrivalCity = DictHelper.findCity(seg.getArriveLocation());
                    if (arrivalCity != null && arrivalCity.getTimeZoneId() == null) {
                        ValidationMessageHelper.createValidationMessage(
                                ATVH_NO_TIMEZONE_IN_GEOLOCATION, new Object[]{segmentIdx, arrivalCity.toReference()});
                    }
                }
            }
        }

        ProductCategory productCategory = prod.getProductCategory();
        // A refund or exchange of an AIR ticket that has a system number needs a previous product
        // that is an AIR sale; a missing previous product, a previous product in any other status
        // or of any other category gives ATVH_PRODUCT_NOT_FOUND with the number and SELL.
        if (!TextUtil.isBlank(prod.getSystemNumber()) && productCategory == ProductCategory.AIR
                && (prod.getStatus() == ProductStatus.REFUND || prod.getStatus() == ProductStatus.EXCHANGE)
                && (prod.getPreviousProduct() == null
                || prod.getPreviousProduct().getStatus() != ProductStatus.SELL
                || prod.getPreviousProduct().getProductCategory() != ProductCategory.AIR)) {
            result.add(ValidationMessageHelper.createValidationMessage(ATVH_PRODUCT_NOT_FOUND,
                    new Object[]{prod.getSystemNumber(), ProductStatus.SELL}));
        }

        if (productCategory == null) {
            result.add(ValidationMessageHelper.createValidationMessage(ATVH_PRODUCT_CATEGORY_UNDEFINED));
        }

        // Validator findings go into the same set, so they keep their place between the category
        // check and the tariff-type check.
        checkValidator(prod, blankOwner, result);
        // A tariff type is required only for MCO, AIR and excess-baggage products issued as OWN,
        // CORRECTION or EXTERNAL tickets.
        if (prod.getTariffType() == null
                && (productCategory == ProductCategory.MCO || productCategory == ProductCategory.AIR
                || productCategory == ProductCategory.EXCESS_BAGAGE)
                && (prod.getTicketType() == TicketType.OWN || prod.getTicketType() == TicketType.CORRECTION
                || prod.getTicketType() == TicketType.EXTERNAL)) {
            result.add(ValidationMessageHelper.createValidationMessage(ATVH_FATE_TYPE_NOT_DEFINED));
        }

        List<ValidationMessage> faresMessages = new ArrayList<>();
        // checkFares fills a plain list; adding that list to the set also removes duplicates among
        // the fare messages.
        AirProductHelper.checkFares(prod, blankOwner, faresMessages);
        result.addAll(faresMessages);

        // At most one message is added however many taxes lack a code, because the loop stops at
        // the first blank code.
        for (Tax tax : prod.getTaxes()) {
            if (TextUtil.isBlank(tax.getCode())) {
                result.add(ValidationMessageHelper.createValidationMessage(ATVH_TAX_CODE_IS_EMPTY));
                break;
            }
        }

        // One pass over all segments sets two flags: any blank fare basis sets hasEmptyFareBasis,
        // and any fare basis containing "100" sets isInfTariff. For example, a fare basis with
        // "100" inside it exempts the product from both base-fare checks further down.
        boolean isInfTariff = false;
        boolean hasEmptyFareBasis = false;
        for (SegmentTariff st : prod.getSegmentTariffs()) {
            for (Segment seg : st.getSegments()) {
                if (TextUtil.isBlank(seg.getFareBasis())) {
                    hasEmptyFareBasis = true;
                    continue;
                } else if (seg.getFareBasis().contains("100"))
                    isInfTariff = true;
            }
        }
        if (hasEmptyFareBasis) {
            boolean createdFromUtsItinerary = false;
            // Reads the reservation's remarks, so a product with a blank fare basis must have a
            // reservation attached here.
            for (ReservationRemark rem : prod.getReservation().getReservationRemarks()) {
                if ("uts-itinerary".equals(rem.getRemarkText())) {
                    createdFromUtsItinerary = true;
                }
            }
            // A blank fare basis is tolerated when a remark's text is exactly "uts-itinerary" or
            // when the blank owner's airline code is "AO"; in all other cases it is reported once.
            if (!createdFromUtsItinerary && (blankOwner == null || blankOwner.getEntity().getAirline() == null
                    || !"AO".equals(blankOwner.getEntity().getAirline().getCode())))
                result.add(ValidationMessageHelper.createValidationMessage(ATVH_FARE_BASIS_IS_EMPTY));
        }

        MCOCategory mcoCategory = prod.getMcoCategory();
        if (productCategory == ProductCategory.MCO && mcoCategory == null) {
            result.add(ValidationMessageHelper.createValidationMessage(ATVH_MCO_CATEGORY_UNDEFINED));
        }
        // A PENALTY MCO must be linked to an air product in REFUND or EXCHANGE status; only when
        // both lookups return null is the message added.
        if (mcoCategory == MCOCategory.PENALTY
                && AirProductHelper.findRelatedAirProduct(prod, ProductStatus.REFUND, false,
                false) == null
                && AirProductHelper.findRelatedAirProduct(prod, ProductStatus.EXCHANGE, false,
                false) == null) {
            result.add(ValidationMessageHelper.createValidationMessage(ATVH_RELATED_REFUND_ABSENT));
        }

        // PTA MCOs are not counted as MCO here, so they go through the base-fare checks like
        // ordinary tickets.
        boolean mco = productCategory == ProductCategory.MCO
                && prod.getMcoCategory() != MCOCategory.PTA;
        boolean hasPreviousExchnage = prod.getPreviousProduct() != null
                && prod.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE;
        boolean excessBagage = productCategory == ProductCategory.EXCESS_BAGAGE;
        Money baseFare = AirProductHelper.getBaseFare(prod);
        // Base fare is mandatory unless the product is a non-PTA MCO, has an isInfTariff fare
        // basis, or is excess baggage.
        if (baseFare == null && !mco && !isInfTariff && !excessBagage) {
            result.add(ValidationMessageHelper.createValidationMessage(ATVH_BASE_FARE_NOT_DEFINED));
        }

        // The IATA rate check runs only when the base fare's currency differs from the
        // EQUIVE_CURRENCY preference. With a null preference the equals test fails, so the check
        // runs for every currency.
        if (!mco && !isInfTariff && baseFare != null && baseFare.getCurrency() != null
                && !baseFare.getCurrency().equals(DictHelper
                .getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, null))) {
            result.addAll(validateIATARate(prod));
        }

        // A null sum is treated as zero, so the comparison below always has two numbers to
        // compare.
        BigDecimal checkSumProductFops = AirProductHelper.calculateTariffEquivalentFare(prod);
        if (checkSumProductFops == null) {
            checkSumProductFops = BigDecimal.ZERO;
        }

        // When the base fare is already in the product's GDS currency, or in the EQUIVE_CURRENCY
        // preference defaulting to "RUB" when the GDS currency is null, its value must equal the
        // summed tariff equivalent. compareTo ignores scale, so 100.0 matches 100.00. A base fare
        // of 5000 against a sum of 4800 reports 5000 and 4800. Exchanges that follow a previous
        // exchange skip this check.
        if (!mco && !isInfTariff && !hasPreviousExchnage && baseFare != null
                && baseFare.getCurrency() != null
                && baseFare.getCurrency()
                .equals(prod.getGdsCurrency() == null
                        ? DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB")
                        : prod.getGdsCurrency())
                && (baseFare.getValue() == null
                || baseFare.getValue().compareTo(checkSumProductFops) != 0)) {
            result.add(ValidationMessageHelper.createValidationMessage(
                    ATVH_BASE_FARE_NOT_EQUAL_TO_FARE, baseFare.getValue(), checkSumProductFops));
        }

        // BSP commission checks run only for sold products whose blank owner's airline code is
        // "BSP" in any letter case.
        if (blankOwner != null && blankOwner.getEntity().getAirline() != null && blankOwner.getEntity().getAirline().getCode().equalsIgnoreCase("BSP")
                && prod.getStatus() == ProductStatus.SELL) {
            validateBSPCommission(prod, result);
        }

        // For an "AO" blank owner, a reservation holding more than one product is always flagged,
        // whatever the fares contain.
        if (blankOwner != null && blankOwner.getEntity().getAirline() != null && blankOwner.getEntity().getAirline().getCode().equalsIgnoreCase("AO")
                && prod.getReservation().getProducts().size() > 1) {
            result.add(ValidationMessageHelper.createValidationMessage(ATVH_FARE_INFO_IS_WRONG));
        }

        // The statistics checks compare cost codes and reason codes against the booking file's
        // customer profile; when there is no profile, organizationRef stays null and the messages
        // show an empty caption.
        if (productCategory == ProductCategory.AIR && prod.getStatisticalData() != null) {
            EntityReference<Organization> organizationRef = null;
            if (prod.getReservation() != null && prod.getReservation().getBookingFile() != null
                    && prod.getReservation().getBookingFile().getCustomerProfile() != null) {
                organizationRef = prod.getReservation().getBookingFile().getCustomerProfile();
            }
            StatisticalData statisticalData = prod.getStatisticalData();
            StringBuilder unrelatedCostCodes = new StringBuilder();
            // Cost codes with no properties, or whose properties do not exist for the customer
            // organization, are joined into one comma-separated list so a single message names all
            // of them.
            for (Iterator<CostCode> costCodeIterator = StatisticsHelper.getAllCostCodes(statisticalData).iterator(); costCodeIterator.hasNext(); ) {
                CostCode costCode = costCodeIterator.next();
                if (costCode.getCostCodeProperties() == null
                        || !ProfileHelper.isCostCodePropertiesExists(costCode.getCostCodeProperties(), organizationRef)) {
                    unrelatedCostCodes.append(costCode.getValue());
                    if (costCodeIterator.hasNext())
                        unrelatedCostCodes.append(",");
                }
            }
            if (unrelatedCostCodes.length() > 0) {
                result.add(ValidationMessageHelper.createValidationMessage(ATVH_UDID_TYPE_MISSING, new Object[]{unrelatedCostCodes.toString(),
                        (organizationRef != null ? organizationRef.getCaption() : "")}));
            }
            StringBuilder unrelatedReasonCodes = new StringBuilder();
            // Reason codes are checked by name against the organization's REASON_CODE_AIR codes
            // and gathered the same way.
            for (Iterator<ReasonCode> reasonCodeIterator = statisticalData.getReasonCodes().iterator(); reasonCodeIterator.hasNext(); ) {
                ReasonCode reasonCode = reasonCodeIterator.next();
                if (!ProfileHelper.isReasonCodeExists(organizationRef, ReasonCodeType.REASON_CODE_AIR, reasonCode.getName())) {
                    unrelatedReasonCodes.append(reasonCode.getName());
                    if (reasonCodeIterator.hasNext())
                        unrelatedReasonCodes.append(",");
                }
            }
            if (unrelatedReasonCodes.length() > 0) {
                result.add(ValidationMessageHelper.createValidationMessage(ATVH_REASON_CODE_TYPE_MISSING, new Object[]{unrelatedReasonCodes.toString(),
                        (organizationRef != null ? organizationRef.getCaption() : "")}));
            }
        }

        // Each client-contract commission's stored equivalent amount must match the contract
        // equivalent amount, after converting that amount when needed.
        AirProductContractRelationData clientRelation = AirProductHelper.getClientContractRelation(prod);
        for (Commission commission : clientRelation.getCommissions()) {
            BigDecimal contractEquivalentAmount = commission.getContractEquivalentAmount();
            // Conversion applies only when the commission's currency differs from the contract's
            // currency and a rate with a non-zero coefficient exists. For example, a contract
            // equivalent of 10 at a rate of 90.5 becomes 905 after the rate's rounding; a stored
            // 900 then reports 900 and 905.
            if (contractEquivalentAmount != null && commission.getAmount() != null
                    && commission.getAmount().getCurrency() != null && clientRelation.getGeneralData() != null
                    && clientRelation.getGeneralData().getCurrency() != null
                    && !commission.getAmount().getCurrency().equals(clientRelation.getGeneralData().getCurrency().getCode())
                    && clientRelation.getGeneralData().getRate() != null
                    && clientRelation.getGeneralData().getRate().getRateWithCoefficient() != 0) {
                contractEquivalentAmount = MulticurrencyHelper
                        .roundDouble(commission.getContractEquivalentAmount().multiply(
                                BigDecimal.valueOf(clientRelation.getGeneralData().getRate().getRateWithCoefficient())),
                                clientRelation.getGeneralData().getRate().getRoundingMode(),
                                clientRelation.getGeneralData().getRate().getRoundingValue());
            }
            if (!MiscUtil.equals(commission.getEquivalentAmount(), contractEquivalentAmount)) {
                result.add(ValidationMessageHelper.createValidationMessage(ATVH_COMMISSION_EQUIVALENT_AMOUNT_CHANGED,
                        commission.getEquivalentAmount(), contractEquivalentAmount));
            }
        }

        // Returns a mutable ArrayList copy in set order; the SU path relies on being able to
        // append to it.
        return new ArrayList<>(result);
    }

    /**
     * Compares the product's validator code with the single ValidatorIndex that the helper's query
     * finds, and reports each field of the product that disagrees with that index.
     */
    private static void checkValidator(Product prod, EntityContainer<Organization> blankOwner,
                                       Set<ValidationMessage> result) {
        // EXTERNAL tickets skip every validator check.
        if (prod.getTicketType() == TicketType.EXTERNAL)
            return;
        String validatorCode = prod.getValidatorCode();
        // A blank code is reported only for MCO or AIR products issued as OWN or CORRECTION whose
        // blank owner is not "AO"; in every case the method returns, because there is nothing to
        // look up.
        if (TextUtil.isBlank(validatorCode)) {
            if ((prod.getProductCategory() == ProductCategory.MCO
                    || prod.getProductCategory() == ProductCategory.AIR)
                    && (prod.getTicketType() == TicketType.OWN
                    || prod.getTicketType() == TicketType.CORRECTION)
                    && (blankOwner == null || blankOwner.getEntity().getAirline() == null
                    || !"AO".equals(blankOwner.getEntity().getAirline().getCode())))
                result.add(ValidationMessageHelper.createValidationMessage(ATVH_VALIDATOR_NOT_DEFINED,
                        new Object[]{validatorCode}));
            return;
        }
        SearchQuery query = AirProductHelper.createValidatorQuery(prod, false);
        // A null query or an empty search result ends the check silently, so an unknown validator
        // code is not reported here.
        if (query == null)
            return;
        List<ValidatorIndex> data = EntityStorage.get().search(ValidatorIndex.class, query).getData();
        if (data.isEmpty())
            return;
        // Several matching indexes make the comparisons meaningless, so the method reports the
        // ambiguity and stops.
        if (data.size() != 1) {
            result.add(ValidationMessageHelper.createValidationMessage(
                    ATVH_MORE_THAN_ONE_SALE_POINT, new Object[]{validatorCode}));
            return;
        }
        ValidatorIndex index = data.get(0);
        // Dereferences the reservation and its booking file without null checks, so the product
        // must be attached to both. The agency comparison runs only when both sides are set.
        EntityReference<Organization> agency = prod.getReservation().getBookingFile().getAgency();
        if (agency != null && index.getAgency() != null && !MiscUtil.equals(index.getAgency(), agency)) {
            result.add(ValidationMessageHelper.createValidationMessage(
                    ATVH_AGENCY_DOESNT_MATCH_VALIDATOR_CODE, new Object[]{agency, validatorCode}));
        }
        // The blank owner mismatch is reported only when both references are present and differ.
        if (index.getBlankOwner() != null && prod.getBlankOwnerRef() != null
                && !prod.getBlankOwnerRef().equals(index.getBlankOwner())) {
            result.add(ValidationMessageHelper.createValidationMessage(
                    ATVH_BLANK_OWNER_DOESNT_MATCH_VALIDATOR_CODE,
                    new Object[]{prod.getBlankOwnerRef(), validatorCode}));
        }
        // A null subagency on the index skips this check; a set one must equal the product's
        // subagency, and a null subagency on the product counts as different.
        if (index.getSubagency() != null
                && !index.getSubagency().equals(AirProductHelper.getSubagency(prod))) {
            result.add(ValidationMessageHelper.createValidationMessage(
                    ATVH_SUBAGENCY_DOESNT_MATCH_VALIDATOR_CODE,
                    new Object[]{AirProductHelper.getSubagency(prod), validatorCode}));
        }
        // With a validator reference, both its nested entity uid and its uid must match the
        // index's navigation key and the source's uid. Without one, the sales point is compared
        // with the index source directly.
        if (prod.getValidatorRef() != null) {
            if (!MiscUtil.equals(prod.getValidatorRef().getNestedEntityUid(), index.getNavigationKey())
                    || !MiscUtil.equals(prod.getValidatorRef().getUid(), index.getSource().getUid())) {
                result.add(ValidationMessageHelper.createValidationMessage(
                        ATVH_SALES_POINT_DOESNT_MATCH_VALIDATOR_CODE,
                        new Object[]{prod.getSalesPoint(), validatorCode}));
            }
        } else if (prod.getSalesPoint() != null && !prod.getSalesPoint().equals(index.getSource())) {
            result.add(ValidationMessageHelper.createValidationMessage(
                    ATVH_SALES_POINT_DOESNT_MATCH_VALIDATOR_CODE,
                    new Object[]{prod.getSalesPoint(), validatorCode}));
        }
    }

    /**
     * Starts from the standard messages and appends the stricter checks. Because it appends to a
     * plain list, a message equal to one already there can appear twice.
     */
    private static List<ValidationMessage> getSuValidationMessages(Product prod, String blankOwnerCode) {
        List<ValidationMessage> result = getStandardValidationMessages(prod, blankOwnerCode);
        boolean isSticker = false;
        if (AirProductHelper.getSubagency(prod) == null) {
            result.add(ValidationMessageHelper.createValidationMessage(ATVH_SUBAGENCY_IS_ABSENT));
        }
        if (prod.getCarrier() == null || prod.getCarrierNumber() == null) {
            result.add(ValidationMessageHelper.createValidationMessage(ATVH_CARRIER_IS_EMPTY));
        }

        // isSticker becomes true only for a STICKER MCO with at least one related product in SELL
        // status; the labelled break leaves the if block at the first such product.
        relatedProductCycle:
        if (MCOCategory.STICKER == prod.getMcoCategory()) {
            for (Product relProd : prod.getRelatedProducts()) {
                if (relProd.getStatus() == ProductStatus.SELL) {
                    isSticker = true;
                    break relatedProductCycle;
                }
            }
        }
        ProductStatus status = prod.getStatus();
        // VOID products stop after the subagency and carrier checks; all checks below apply to
        // every other status.
        if (ProductStatus.VOID != status) {
            for (Tax tax : prod.getTaxes()) {
                // Each tax without an equivalent amount gets its own message, carrying the tax
                // code.
                BigDecimal equivalentAmount = tax.getEquivalentAmount();
                if (equivalentAmount == null) {
                    result.add(ValidationMessageHelper
                            .createValidationMessage(ATVH_TAX_HAS_NO_EQUIVALENT_VALUE, new Object[]{tax.getCode()}));
                }
            }

            BigDecimal fareRate = AirProductHelper.calculateFareRate(prod);
            TransportationType transportationType = AirProductHelper.calculateTransportationType(prod);
            // A fare rate of exactly zero is wrong only when the route is not domestic; domestic
            // transportation may carry a zero rate.
            if (BigDecimal.ZERO.compareTo(fareRate) == 0 && TransportationType.DOMESTIC != transportationType) {
                result.add(ValidationMessageHelper.createValidationMessage(ATVH_FARE_RATE_INCORRECT, new Object[]{fareRate}));
            }

            // The traveller checks skip excess baggage and the group prepayment and group penalty
            // MCOs; every other product must name a traveller, or ATVH_TRAVELLER_NOT_DEFINED is
            // added.
            if (prod.getProductCategory() != ProductCategory.EXCESS_BAGAGE && (prod.getProductCategory() != ProductCategory.MCO || (
                    prod.getMcoCategory() != MCOCategory.GROUP_PREPAYMENT && prod.getMcoCategory() != MCOCategory.GROUP_PENALTY))) {
                if (prod.getTraveller() != null && !TextUtil.isBlank(prod.getTraveller().getName())) {
                    Traveller traveller = prod.getTraveller();
                    // The passport comparison applies only to reservations that include the SABRE
                    // GDS.
                    if (prod.getReservation() != null && CommonReservationGdsNameInfoHelper.containsGds(prod.getReservation(),
                            GdsName.SABRE)) {
                        String travellerNameByPassport = null;
                        if (traveller.getPassport() != null) {
                            // Builds "last first middle" from the passport and trims it. For
                            // example, last "LAST", first "FIRST" and an empty middle name give
                            // "LAST FIRST", which matches a traveller name of "last first" because
                            // the comparison ignores case.
                            travellerNameByPassport = String.format("%s %s %s",
                                    TextUtil.nonNullStr(traveller.getPassport().getLastName()),
                                    TextUtil.nonNullStr(traveller.getPassport().getFirstName()),
                                    TextUtil.nonNullStr(traveller.getPassport().getMiddleName())).trim();
                        }
                        if (!TextUtil.isBlank(travellerNameByPassport) && !TextUtil.isBlank(traveller.getName())) {
                            if (!traveller.getName().equalsIgnoreCase(travellerNameByPassport))
                                result.add(ValidationMessageHelper.createValidationMessage(
                                        ATVH_TRAVELLER_NAME_NOT_EQUAL_PASSPORT, new Object[]{travellerNameByPassport, traveller.getName()}));
                        }
                    }

                    if (prod.getPassengerType() != null && DictHelper.isEqualsPredifinedValue(prod.getPassengerType(),
                            new DictPredifinedValueProvider[]{PassengerTypeValue.INFANT, PassengerTypeValue.INFANT_WITH_SITE, PassengerTypeValue.CHILD})) {
                        // Age is measured at the start date of the first segment of the first
                        // tariff; with no segments, or no birthday, the age checks are skipped.
                        Date startDate = null;
                        if (!prod.getSegmentTariffs().isEmpty() && !prod.getSegmentTariffs().get(0).getSegments().isEmpty()) {
                            startDate = prod.getSegmentTariffs().get(0).getSegments().get(0).getStartDate();
                        }
                        if (startDate != null && traveller.getBirthday() != null) {
                            if (DictHelper.isEqualsPredifinedValue(prod.getPassengerType(), new DictPredifinedValueProvider[]{PassengerTypeValue.INFANT,
                                    PassengerTypeValue.INFANT_WITH_SITE})) {
                                int diffYears = ProfileHelper.getDiffYears(startDate, traveller.getBirthday());
                                // Infant types allow a year difference of at most 1, so
                                // getDiffYears returning 2 flags the traveller.
                                if (diffYears > 1) {
                                    result.add(ValidationMessageHelper.createValidationMessage(
                                            ATVH_TRAVELLER_NOT_INFANT, new Object[]{traveller.getName()}));
                                }
                            } else if (DictHelper.isEqualsPredifinedValue(prod.getPassengerType(), new DictPredifinedValueProvider[]{PassengerTypeValue.CHILD})) {
                                int diffYears = ProfileHelper.getDiffYears(startDate, traveller.getBirthday());
                                // Children allow up to 11, so a result of 12 flags the traveller
                                // and 11 passes.
                                if (diffYears > 11) {
                                    result.add(ValidationMessageHelper.createValidationMessage(
                                            ATVH_TRAVELLER_NOT_CHILD, new Object[]{traveller.getName()}));
                                }
                            }
                        }
                    }
                } else {
                    result.add(ValidationMessageHelper.createValidationMessage(ATVH_TRAVELLER_NOT_DEFINED));
                }
            }

            // A group-tariff prepayment MCO with related products needs a telex number.
            if (prod.getTariffType() == TariffType.GROUP && prod.getProductCategory() == ProductCategory.MCO
                    && prod.getMcoCategory() == MCOCategory.GROUP_PREPAYMENT
                    && !prod.getRelatedProducts().isEmpty()
                    && TextUtil.isBlank(prod.getTelexNumber())) {
                result.add(ValidationMessageHelper.createValidationMessage(ATVH_TELEXNUMBER_NOT_DEFINED));
            }

            // Collects each distinct location reference from all segments, so a city used by
            // several segments is looked up for its country only once.
            Set<DictionaryReference<GeoLocation>> locations = new HashSet<>();
            List<Segment> segments = new ArrayList<>();
            for (SegmentTariff segmentTariff : prod.getSegmentTariffs()) {
                segments.addAll(segmentTariff.getSegments());
            }
            // A route is required for every non-MCO product and for an MCO that counts as a
            // sticker under the rule above.
            if (segments.isEmpty() && (ProductCategory.MCO != prod.getProductCategory() || isSticker)) {
                result.add(ValidationMessageHelper.createValidationMessage(ATVH_ROUTE_NOT_DEFINED));
            }
            // Record numbers are checked for zero and for repeats. With numbers 1, 2, 2 the second
            // 2 is reported with ATVH_RECORD_NUMBER_NOT_FOUND, and a third 2 would be reported
            // again.
            Set<Integer> segNums = new HashSet<>();
            for (Segment segment : segments) {
                if (segment.getRecordNumber() == 0) {
                    result.add(ValidationMessageHelper.createValidationMessage(ATVH_RECORD_NUMBER_CANT_BE_ZERO));
                }
                if (segNums.contains(segment.getRecordNumber())) {
                    result.add(ValidationMessageHelper.createValidationMessage(ATVH_RECORD_NUMBER_NOT_FOUND,
                            new Object[]{segment.getRecordNumber()}));
                }
                segNums.add(segment.getRecordNumber());

                if (segment.getAirline() == null) {
                    result.add(ValidationMessageHelper.createValidationMessage(ATVH_NO_AIRLINE_IN_SEGMENT,
                            new Object[]{segment.getRecordNumber()}));
                }
                if (segment.getArriveLocation() == null) {
                    result.add(ValidationMessageHelper.createValidationMessage(ATVH_NO_ARRIVETOWN,
                            new Object[]{segment.getRecordNumber()}));
                } else {
                    locations.add(segment.getArriveLocation());
                }
                if (segment.getDepartureLocation() == null) {
                    result.add(ValidationMessageHelper.createValidationMessage(ATVH_NO_DEPARTTOWN,
                            new Object[]{segment.getRecordNumber()}));
                } else {
                    locations.add(segment.getDepartureLocation());
                }
            }
            for (DictionaryReference<GeoLocation> loc : locations) {
                // Every collected location must resolve to a country by its code; a location with
                // no country is reported with that code.
                Country country = DictHelper.findCountry(loc.getCode());
                if (country == null) {
                    result.add(ValidationMessageHelper.createValidationMessage(ATVH_CANT_FIND_COUNTRY_FOR_CODE,
                            new Object[]{loc.getCode()}));
                }
            }
        }
        return result;
    }


    /**
     * Compares the BSP commission that the GDS reports on the product with the one the
     * vendor-contract commissions give, first by kind (percent or fixed), then by rate, then by
     * value; the first disagreement found is reported and ends the method.
     */
    public static void validateBSPCommission(Product product, Set<ValidationMessage> msgs) {
        // Non-BSP tickets and exchanges are not checked.
        if (!AirProductHelper.isBSPTicket(product) || product.getStatus() == ProductStatus.EXCHANGE) {
            return;
        }
        // Without a GDS value and currency there is nothing to compare, so only the missing-data
        // message is added.
        if (product.getBspCommissionValue() == null || product.getBspCommissionValue().getValue() == null || product.getBspCommissionValue().getCurrency() == null) {
            msgs.add(ValidationMessageHelper
                    .createValidationMessage(ATVH_BSP_COMMISION_DIDNT_GET_FROM_GDS));
            return;
        }
        // Only vendor commissions of the BSP types count. None found is reported but the checks go
        // on; more than one makes the comparison ambiguous, so the method stops.
        Collection<Commission> bspCommissions = GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), null, bspCommissionTypes, null);
        if (bspCommissions.isEmpty())
            msgs.add(ValidationMessageHelper.createValidationMessage(ATVH_BSP_COMMISION_IS_MISSING));
        else if (bspCommissions.size() > 1) {
            msgs.add(ValidationMessageHelper.createValidationMessage(ATVH_BSP_COMMISION_IS_AMBIGUOUS));
            return;
        }

        // Zero on both sides means the GDS and the contract agree on no commission, which excuses
        // the kind mismatches below.
        boolean productBspCommissionIsZero = BigDecimal.ZERO.compareTo(product.getBspCommissionValue().getValue()) == 0;

        BigDecimal calculateBspValue = AirProductHelper.calculateCommissionsEquivalentValue(bspCommissions);
        Money calculateBspMoney = MoneyHelper.sum(bspCommissions.stream()
                .map(BaseCommission::getAmount)
                .filter(Objects::nonNull)
                .collect(Collectors.toList()));
        boolean calculateBspCommissionIsZero = calculateBspValue == null || calculateBspValue.compareTo(BigDecimal.ZERO) == 0;

        BigDecimal productBspRate = product.getBspCommissionRate() != null ? BigDecimal.valueOf(product.getBspCommissionRate().doubleValue()) : null;
        BigDecimal calculateBspRate = AirProductHelper.calculateCommissionsRate(bspCommissions, false);
        // The contract gives a percentage but the product carries no rate: reported as percent not
        // fixed, unless both values are zero.
        if (calculateBspRate != null && productBspRate == null && !(productBspCommissionIsZero && calculateBspCommissionIsZero)) {
            msgs.add(ValidationMessageHelper
                    .createValidationMessage(StandartValidationMessageType.ATVH_PERCENT_ISNT_FIX));
            return;
        }
        // The product carries a rate but the contract commissions give none: reported the other
        // way round, again unless both values are zero.
        if (!bspCommissions.isEmpty() && calculateBspRate == null && productBspRate != null && !(productBspCommissionIsZero && calculateBspCommissionIsZero)) {
            msgs.add(ValidationMessageHelper
                    .createValidationMessage(StandartValidationMessageType.ATVH_FIX_ISNT_PERCENT));
            return;
        }
        DecimalFormat priceFormat = LocaleManager.get().getCurrentLocaleData().getPriceFormat();

        // A missing calculated rate counts as zero when compared with the product's rate.
        if (calculateBspRate == null) {
            calculateBspRate = BigDecimal.ZERO;
        }
        // Rates are compared with MiscUtil.isSame, and both are shown in the current locale's
        // price format in the message.
        if (productBspRate != null && !MiscUtil.isSame(calculateBspRate, productBspRate)) {
            msgs.add(ValidationMessageHelper.createValidationMessage(ATVH_COMMISION_PERCENT_IS_WRONG,
                    priceFormat.format(MiscUtil.nonNull(calculateBspRate)),
                    priceFormat.format(MiscUtil.nonNull(productBspRate))
            ));
            return;
        }

        Money productBspMoney = product.getBspCommissionValue();
        BigDecimal productBspValue = productBspMoney.getValue();
        if (calculateBspValue == null)
            calculateBspValue = BigDecimal.ZERO;

        // Currency conversion applies only when both amounts are non-zero and their currencies
        // differ. The product value is multiplied by the rate RateHelper gives for the pair
        // (calculated currency, product currency), then rounded with the first BSP commission's
        // rounding; for example, 10 at a rate of 95 becomes 950 before rounding.
        if (!MoneyHelper.isZero(calculateBspMoney) && !MoneyHelper.isZero(productBspMoney) && !MiscUtil.equals(calculateBspMoney.getCurrency(), productBspMoney.getCurrency())) {
            BigDecimal currencyRate = RateHelper.getCurrencyRate(calculateBspMoney.getCurrency(), productBspMoney.getCurrency(), product, false, new ArrayList());
            productBspValue = productBspValue.multiply(currencyRate);
            Commission bspCommission = bspCommissions.stream().findFirst().orElse(null);
            if (bspCommission != null) {
                productBspValue = RulesHelper.roundDouble(productBspValue, bspCommission.getRoundingMode(), bspCommission.getRoundingValue());
            }
        }
        // A value mismatch is the last check, so it is reported only after kind and rate agree.
        if (!MiscUtil.equals(calculateBspValue, productBspValue)) {
            msgs.add(ValidationMessageHelper.createValidationMessage(ATVH_COMMISION_VALUE_IS_WRONG,
                    priceFormat.format(MiscUtil.nonNull(calculateBspValue)),
                    priceFormat.format(MiscUtil.nonNull(productBspValue))
            ));
        }
    }

    /**
     * Chooses a rate checker from the equivalent currency and returns its messages, or an empty
     * list when no checker applies.
     */
    public static List<ValidationMessage> validateIATARate(Product product) {
        // The product's GDS currency takes precedence over the dictionary's equivalent currency; a
        // blank result means there is no target currency to check against.
        String equivalentCurrencyCode = product.getGdsCurrency() == null ? DictHelper.getEquivCurrency() : product.getGdsCurrency();
        if (TextUtil.isBlank(equivalentCurrencyCode)) {
            log.debug("equivalent currency code is not specified");
            return Collections.emptyList();
        }

        IATARateValidator rateValidator = null;
        // Blank owners matched by isTch never get a checker. RUB uses the Russia checker except
        // for CHARTER and BLOCKCHARTER tariffs; UAH and UZS have their own checkers; any other
        // currency gets none.
        if (!isTch(product.getBlankOwnerRef())) {
            if (TextUtil.isSame("RUB", equivalentCurrencyCode)) {
                rateValidator = product.getTariffType() == BLOCKCHARTER || product.getTariffType() == CHARTER
                        ? null
                        : RussiaIATARateChecker.getInstance();
            } else if (TextUtil.isSame("UAH", equivalentCurrencyCode)) {
                rateValidator = UkraineIATARateChecker.getInstance();
            } else if (TextUtil.isSame("UZS", equivalentCurrencyCode)) {
                rateValidator = UzsIATARateChecker.getInstance();
            }
        }

        if (rateValidator == null) {
            log.debug(format("no rate validator was found for currency %s", equivalentCurrencyCode));
            return Collections.emptyList();
        }

        return rateValidator.validateRate(product);
    }

    /**
     * Resolves the blank owner and compares its airline code, or its own organization code when it
     * has no airline, with a fixed literal; an unresolved reference returns false.
     */
    private static boolean isTch(EntityReference<Organization> blankOwnerRef) {
        EntityContainer<Organization> ctr = EntityStorage.get().resolve(blankOwnerRef);
        if (ctr == null) {
            return false;
        }

        String airlineCode = ctr.getEntity().getAirline() == null
                ? ctr.getEntity().getCode()
                : ctr.getEntity().getAirline().getCode();
        return "Ш1".equals(airlineCode);
    }

    /**
     * Strategy for checking a product's equivalent fare against an IATA rate. validateRate is
     * package-private, so only this package can invoke it.
     */
    public static abstract class IATARateValidator {
        abstract List<ValidationMessage> validateRate(Product product);
    }

    /**
     * Template shared by the concrete checkers: it finds the rate and compares fares, while
     * subclasses decide only how base fare times rate is rounded.
     */
    private static abstract class BaseIATARateChecker extends IATARateValidator {
        abstract protected BigDecimal calculateEquivalentFare(BigDecimal baseFareValue, BigDecimal rate);

        @Override
        final List<ValidationMessage> validateRate(Product product) {
            List<ValidationMessage> messages = new ArrayList<>();
            Money baseFare = AirProductHelper.getBaseFare(product);
            // Without a complete base fare (value and currency), the result is an empty list.
            if (baseFare != null && baseFare.getValue() != null && baseFare.getCurrency() != null) {
                BigDecimal rate = null;
                String gdsCurrency = product.getGdsCurrency() == null
                        ? DictHelper.getEquivCurrency()
                        : product.getGdsCurrency();
                // A base fare already in the GDS currency uses a rate of 1, so only the subclass
                // rounding is checked.
                if (baseFare.getCurrency().equals(gdsCurrency)) {
                    rate = BigDecimal.ONE;
                } else {
                    // The rate date comes from the product. A missing date and a missing IATA rate
                    // each add their own message, and the rate stays null, which skips the fare
                    // comparison.
                    Date date = AirProductHelper.getCurrencyRateDate(product);
                    if (date != null) {
                        // The lookup narrows the IATA rate by tariff type, blank owner and
                        // supplier, and may derive it indirectly through another currency.
                        CurrencyRate currencyRate = BookingHelper.findCurrencyRateWithIndirectChecking(baseFare.getCurrency(), gdsCurrency, date,
                                CurrencyRateType.IATA, product.getTariffType(), product.getBlankOwnerRef(),
                                GeneralProductHelper.getSupplier(product));
                        if (currencyRate != null) {
                            rate = BigDecimal.valueOf(currencyRate.getRate());
                        } else {
                            messages.add(ValidationMessageHelper
                                    .createValidationMessage(ATVH_IATA_RATE_NOT_FOUND,
                                            new Object[]{baseFare.getCurrency()}));
                        }
                    } else {
                        messages.add(ValidationMessageHelper
                                .createValidationMessage(ATVH_IATA_RATE_DEFINE_FAILED,
                                        new Object[]{baseFare.getCurrency()}));
                    }
                }

                // The country named "Ukraine" being marked domestic suppresses the mismatch
                // message below for every currency, not only UAH.
                DictionaryReference<Country> ukrRef = DictHelper.findCountryByName("Ukraine");
                Country ukr = DictionaryCache.get().resolveReference(ukrRef);

                boolean isUkraine = ukr != null && ukr.isDomestic();
                if (rate != null) {
                    BigDecimal equivalentFare = AirProductHelper.getEquivalentFare(product);
                    if (equivalentFare != null) {
                        BigDecimal calculatedEquivalentFare = calculateEquivalentFare(baseFare.getValue(), rate);
                        // compareTo ignores scale, so a computed 1500.00 equals a stored 1500.
                        if (calculatedEquivalentFare.compareTo(equivalentFare) != 0 && !isUkraine) {
                            messages.add(ValidationMessageHelper
                                    .createValidationMessage(ATVH_EQUIVALENT_FARES_NOT_EQUALS,
                                            new Object[]{equivalentFare, calculatedEquivalentFare}));
                        }
                    }
                }
            }
            return messages;
        }
    }

    /**
     * Checker used for RUB; one eager instance, with a private constructor so no other can be
     * created.
     */
    private static class RussiaIATARateChecker extends BaseIATARateChecker {
        private final static RussiaIATARateChecker rateChecker = new RussiaIATARateChecker();

        private RussiaIATARateChecker() {
        }

        public static RussiaIATARateChecker getInstance() {
            return rateChecker;
        }

        @Override
        protected BigDecimal calculateEquivalentFare(BigDecimal value, BigDecimal rate) {
            // Runs the product of value and rate through MiscUtil.round with a step of 0.01, then
            // MiscUtil.ceil with a step of 5.
            return ceil(round(value.multiply(rate), BigDecimal.valueOf(0.01)), BigDecimal.valueOf(5));
        }
    }

    private static class RussiaIATABlockCharterRateChecker extends BaseIATARateChecker {
        private final static RussiaIATABlockCharterRateChecker rateChecker = new RussiaIATABlockCharterRateChecker();

        private RussiaIATABlockCharterRateChecker() {
        }

        public static RussiaIATABlockCharterRateChecker getInstance() {
            return rateChecker;
        }

        @Override
        protected BigDecimal calculateEquivalentFare(BigDecimal value, BigDecimal rate) {
            return ceil(value.multiply(rate), BigDecimal.ONE);
        }
    }

    /**
     * Checker used for UAH; same singleton pattern.
     */
    private static class UkraineIATARateChecker extends BaseIATARateChecker {
        private final static UkraineIATARateChecker rateChecker = new UkraineIATARateChecker();

        private UkraineIATARateChecker() {
        }

        public static UkraineIATARateChecker getInstance() {
            return rateChecker;
        }

        @Override
        protected BigDecimal calculateEquivalentFare(BigDecimal baseFareValue, BigDecimal rate) {
            // Uses MiscUtil.round with a step of 0.01 and then MiscUtil.ceil with a step of 1.
            return ceil(round(baseFareValue.multiply(rate), BigDecimal.valueOf(0.01)), BigDecimal.valueOf(1));
        }
    }

    /**
     * Checker used for UZS; same singleton pattern.
     */
    private static class UzsIATARateChecker extends BaseIATARateChecker {
        private final static UzsIATARateChecker rateChecker = new UzsIATARateChecker();

        private UzsIATARateChecker() {
        }

        public static UzsIATARateChecker getInstance() {
            return rateChecker;
        }

        @Override
        protected BigDecimal calculateEquivalentFare(BigDecimal baseFareValue, BigDecimal rate) {
            // Uses only MiscUtil.round with a step of 1, with no ceil step.
            return round(baseFareValue.multiply(rate), BigDecimal.valueOf(1));
        }
    }
}
