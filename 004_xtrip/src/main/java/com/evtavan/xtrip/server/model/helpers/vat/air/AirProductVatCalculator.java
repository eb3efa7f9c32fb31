/*
 * Computes supplier VAT for air tickets as a detalization with one component. The generic
 * calculation reads every value through a VatProductAdapter, so other kinds of air records can
 * share it. productAdapter maps the booking Product itself, and updateVat stores the result on a
 * Product in place. The rate follows from the countries that the segment endpoints resolve to; the
 * sum is extracted from a basis of fare, taxes and penalty that is taken to include VAT.
 */
package com.evtavan.xtrip.server.model.helpers.vat.air;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Расчет НДС поставщика для авиабилетов
 *
 * НДС выделяется из суммы тарифа, такс и штрафа: для внутренних перевозок по ставке по
 * умолчанию на дату выписки, для международных по нулевой ставке.
 */
public final class AirProductVatCalculator {

    /**
     * Access to the VAT data of an air product of another kind (a flight found by a search, a
     * price quote): P the product, T its tax, ST its segment tariff, S its segment.
     */
    public interface VatProductAdapter<P, T, ST, S> {

        /**
         * The passenger type may be null; productAdapter ignores it and returns all taxes.
         */
        List<T> getTaxes(P product, DictionaryReference<PassengerType> passengerType);

        String getUid(T tax);

        BigDecimal getPenalty(P product);

        BigDecimal getEquivalentAmount(T tax);

        ProductStatus getStatus(P product);

        BigDecimal getEquivalentFare(P product, DictionaryReference<PassengerType> passengerType);

        Date getIssueDate(P product);

        String getTitle(P product);

        void addValidationMessage(P product, ValidationMessage validationMessage);

        DictionaryReference<Airline> getValidatingAirline(P product);

        MCOCategory getMcoCategory(P product);

        ProductCategory getProductCategory(P product);

        String getTaxCode(T tax);

        /**
         * Date whose default VAT rate applies to domestic carriage.
         */
        Date getVatIssueDate(P product);

        List<ST> getSegmentTariffs(P product);

        List<S> getSegments(ST segmentTariff);

        DictionaryReference<GeoLocation> getDepartureLocation(S segment);

        DictionaryReference<GeoLocation> getArrivalLocation(S segment);

        EntityReference<Organization> getSupplier(P product);

        String getBlankOwnerNumber(P product);

        EntityReference<Organization> getBlankOwner(P product);

        /**
         * Product whose segments decide whether the carriage is international; productAdapter
         * returns the product itself.
         */
        P getTransportationTypeProduct(P product);

        DictionaryReference<Airline> getMarketingAirline(S segment);

        String getGdsCurrency(P product);

        EntityReference<? extends BaseEntity> getGdsAccount(P product);
    }

    /**
     * Published by an installation that decides for a GDS account that no VAT is written in the
     * endorsements of its tickets.
     */
    public interface VatCalculator {

        boolean suppressEndorsement(EntityReference<? extends BaseEntity> gdsAccount);
    }

    /**
     * The VAT data of an air product itself: its taxes of any passenger type, fare and penalty,
     * issue date, segments and the online GDS account of its reservation.
     */
    public static final VatProductAdapter<Product, Tax, SegmentTariff, Segment> productAdapter = new VatProductAdapter<Product, Tax, SegmentTariff, Segment>() {
        @Override
        public List<Tax> getTaxes(Product product, DictionaryReference<PassengerType> passengerType) {
            return product.getTaxes();
        }

        @Override
        public String getUid(Tax tax) {
            return tax.getUid();
        }

        @Override
        public BigDecimal getPenalty(Product product) {
            return product.getPenalty();
        }

        @Override
        public BigDecimal getEquivalentAmount(Tax tax) {
            return tax.getEquivalentAmount();
        }

        @Override
        public ProductStatus getStatus(Product product) {
            return product.getStatus();
        }

        @Override
        public BigDecimal getEquivalentFare(Product product, DictionaryReference<PassengerType> passengerType) {
            // Ignores the passenger type and uses the product's equivalent fare.
            return AirProductHelper.getEquivalentFare(product);
        }

        @Override
        public Date getIssueDate(Product product) {
            return product.getIssueDate();
        }

        @Override
        public String getTitle(Product product) {
            return AirProductHelper.getProductTitle(product);
        }

        @Override
        public void addValidationMessage(Product product, ValidationMessage validationMessage) {
            product.getValidationMessages().add(validationMessage);
        }

        @Override
        public DictionaryReference<Airline> getValidatingAirline(Product product) {
            return product.getCarrier();
        }

        @Override
        public MCOCategory getMcoCategory(Product product) {
            return product.getMcoCategory();
        }

        @Override
        public ProductCategory getProductCategory(Product product) {
            return product.getProductCategory();
        }

        @Override
        public String getTaxCode(Tax tax) {
            return tax.getCode();
        }

        @Override
        public Date getVatIssueDate(Product product) {
            // Uses the current date when the product has no issue date.
            return product.getIssueDate() == null ? new Date() : product.getIssueDate();
        }

        @Override
        public List<SegmentTariff> getSegmentTariffs(Product product) {
            return product.getSegmentTariffs();
        }

        @Override
        public List<Segment> getSegments(SegmentTariff segmentTariff) {
            return segmentTariff.getSegments();
        }

        @Override
        public DictionaryReference<GeoLocation> getDepartureLocation(Segment segment) {
            return segment.getDepartureLocation();
        }

        @Override
        public DictionaryReference<GeoLocation> getArrivalLocation(Segment segment) {
            return segment.getArriveLocation();
        }

        @Override
        public EntityReference<Organization> getSupplier(Product product) {
            // The supplier is the SUPPLIER contractor of the product's sales chain.
            return GeneralProductHelper.getContractor(product.getSalesChain(), PredefinedContractorType.SUPPLIER);
        }

        @Override
        public String getBlankOwnerNumber(Product product) {
            return product.getBlankOwnerNumber();
        }

        @Override
        public EntityReference<Organization> getBlankOwner(Product product) {
            return product.getBlankOwnerRef();
        }

        @Override
        public Product getTransportationTypeProduct(Product product) {
            return product;
        }

        @Override
        public DictionaryReference<Airline> getMarketingAirline(Segment segment) {
            return segment.getAirline();
        }

        @Override
        public String getGdsCurrency(Product product) {
            return product.getGdsCurrency();
        }

        @Override
        public EntityReference<? extends BaseEntity> getGdsAccount(Product product) {
            // Null when the product has no reservation.
            return product.getReservation() == null ? null : product.getReservation().getGdsNameInfo().getOnlineGdsAccount();
        }
    };

    /**
     * Holds only static members and is never instantiated.
     */
    private AirProductVatCalculator() {
    }

    /**
     * Fills the vendor VAT only when it is missing or incomplete; a complete detalization is kept.
     */
    public static void updateVat(Product product) {
        // Skips null products, FAKE tickets and products whose vendor detalization is already
        // complete.
        if (product == null || product.getTicketType() == TicketType.FAKE
                || GeneralProductHelper.isVendorVatDetalizationComplete(product.getVendorVatDetalization())) {
            return;
        }
        // Earlier VAT-calculation messages are removed before the new result replaces the old one.
        MessageHelper.removeMessages(product.getValidationMessages(), ValidationMessageCategory.VAT_CALCULATION);
        // A null passenger type is enough here because productAdapter uses all taxes.
        VatDetalization detalization = calculateVendorVatDetalization(product, null, productAdapter);
        product.setVendorVatDetalization(detalization);
        // get(0) cannot fail: calculateVendorVatDetalization adds exactly one component.
        product.setTotalVendorEquivalentVatAmount(detalization.getComponents().get(0).getSum());
        product.setVendorVatCalculated(true);
    }

    /**
     * The vendor VAT of a product of any kind, through its adapter: one component at the default
     * rate of the VAT issue date for a domestic carriage, at the zero rate for an international
     * one (its segments in more than one country), whose basis is the sum of the fare, taxes and
     * penalty (of the passenger type).
     */
    public static <P, T, ST, S> VatDetalization calculateVendorVatDetalization(P product, DictionaryReference<PassengerType> passengerType,
            VatProductAdapter<P, T, ST, S> adapter) {
        // International carriage takes rate 0; domestic carriage takes the default rate of the VAT
        // issue date.
        double rate = isInternational(adapter.getTransportationTypeProduct(product), adapter) ? 0
                : DictHelper.getDefaultVat(adapter.getVatIssueDate(product)).doubleValue();
        List<T> taxes = adapter.getTaxes(product, passengerType);
        BigDecimal fare = adapter.getEquivalentFare(product, passengerType);
        BigDecimal penalty = adapter.getPenalty(product);
        // Taxes without an equivalent amount are left out of the basis.
        BigDecimal basis = MiscUtil.sum(MiscUtil.guarded(fare),
                taxes.stream().map(adapter::getEquivalentAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add), penalty);
        VatComponent component = new VatComponent();
        component.setBasis(basis);
        component.setRate(rate);
        BigDecimal rateValue = BigDecimal.valueOf(rate);
        // Extracts VAT contained in the basis: basis × rate / (100 + rate), at two decimals with
        // HALF_UP. Example: 1200 at rate 20 gives 1200 × 20 / 120 = 200.00; at rate 0 the sum is
        // 0.00.
        component.setSum(basis.multiply(rateValue).divide(BigDecimal.valueOf(100).add(rateValue), 2, RoundingMode.HALF_UP));
        // Basis types record which parts are present: fare and penalty only when they are
        // non-zero.
        if (!MiscUtil.isZero(fare, true)) {
            component.getBasisTypes().add(VatBasisType.FARE);
        }
        // TAXES and every tax UID are recorded whenever the tax list is non-empty, including taxes
        // whose amount was left out of the basis.
        if (!taxes.isEmpty()) {
            component.getBasisTypes().add(VatBasisType.TAXES);
            component.getTaxesUids().addAll(taxes.stream().map(adapter::getUid).collect(Collectors.toList()));
        }
        if (!MiscUtil.isZero(penalty, true)) {
            component.getBasisTypes().add(VatBasisType.PENALTY);
        }
        VatDetalization result = new VatDetalization();
        result.getComponents().add(component);
        result.setDetalized(true);
        return result;
    }

    /**
     * Collects the countries of both ends of every segment; locations with no country found are
     * ignored. More than one distinct country means international, so a route with no resolvable
     * country counts as domestic.
     */
    private static <P, T, ST, S> boolean isInternational(P product, VatProductAdapter<P, T, ST, S> adapter) {
        Set<String> countries = new HashSet<>();
        for (ST segmentTariff : adapter.getSegmentTariffs(product)) {
            for (S segment : adapter.getSegments(segmentTariff)) {
                for (DictionaryReference<GeoLocation> location : Arrays.asList(adapter.getDepartureLocation(segment), adapter.getArrivalLocation(segment))) {
                    Country country = location == null ? null : DictHelper.findCountry(location.getCode());
                    if (country != null) {
                        countries.add(country.getCode());
                    }
                }
            }
        }
        return countries.size() > 1;
    }
}
