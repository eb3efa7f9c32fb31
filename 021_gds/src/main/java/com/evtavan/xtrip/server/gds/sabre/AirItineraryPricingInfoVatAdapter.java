/*
 * Supplies the Sabre air-price data that AirProductVatCalculator's VatProductAdapter asks for when
 * it computes VAT on a priced itinerary. Amounts come from the AirItineraryPricingInfo's
 * ItinTotalFare. Route segments come from parsing its fare calculation text. Carrier, supplier,
 * blank owner and GDS account come from the AirPriceRQParameters given at construction. Tax ids
 * are kept in a per-instance map, so repeated getUid calls on one adapter return stable ids.
 * Several answers are fixed: BOOKING status, AIR category, the current time for both dates, and
 * null for penalty, title, MCO category and blank owner number.
 */
package com.evtavan.xtrip.server.gds.sabre;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.parsers.model.CalculationLineSegmentParsingResult;
import com.evtavan.xtrip.common.parsers.model.CalculationLineSegmentTariffParsingResult;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.model.helpers.vat.air.AirProductVatCalculator;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Taxes;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Taxes.Tax;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class AirItineraryPricingInfoVatAdapter
        implements AirProductVatCalculator.VatProductAdapter<AirItineraryPricingInfo,
        Tax, CalculationLineSegmentTariffParsingResult, CalculationLineSegmentParsingResult> {
    /**
     * Request parameters that supply the validating carrier, supplier, blank owner and GDS account
     * for every product this adapter describes.
     */
    private final AirPriceRQParameters parameters;

    public AirItineraryPricingInfoVatAdapter(AirPriceRQParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public List<Tax> getTaxes(AirItineraryPricingInfo product, DictionaryReference<PassengerType> passengerType) {
        // Precondition: ItinTotalFare and its Taxes must be non-null, otherwise this line throws
        // NullPointerException.
        Taxes taxes = product.getItinTotalFare().getTaxes();
        List<Tax> taxList = taxes.getTaxList();
        // A present list is returned even if it is empty. Only a null list falls through to the
        // total amount.
        if (taxList != null) {
            return taxList;
        }
        // With no itemized list, a non-blank total becomes one synthetic tax coded XT. For
        // example, a total of "45.20" gives a single XT tax of 45.20. A blank or null total gives
        // an empty list.
        if (!StringUtils.isBlank(taxes.getTotalAmount())) {
            Tax tax = new Tax();
            tax.setTicketingTaxCode("XT");
            tax.setAmount(taxes.getTotalAmount());
            return Collections.singletonList(tax);
        }
        return Collections.emptyList();
    }

    /**
     * Maps each tax to its assigned id. Lookups go through the Tax's equals and hashCode. The map
     * lives as long as the adapter instance.
     */
    private final Map<Tax,String> TAX_UIDS = new HashMap<>();
    /**
     * Next id to hand out. Ids start at 0 and only increase.
     */
    private int taxUid = 0;
    
    @Override
    public String getUid(Tax tax){
        // The first call for a tax assigns the current counter value and advances it. Three
        // distinct taxes get "0", "1" and "2", and asking again for the first still returns "0".
        String uid = TAX_UIDS.get(tax);
        if(uid==null){
            uid = Integer.toString(taxUid++);
            TAX_UIDS.put(tax, uid);
        }
        return uid;
    }

    @Override
    public BigDecimal getPenalty(AirItineraryPricingInfo product) {
        return null;
    }

    @Override
    public BigDecimal getEquivalentAmount(Tax tax) {
        // The amount string is parsed as it stands. A null amount throws NullPointerException, and
        // a non-numeric one throws NumberFormatException.
        return new BigDecimal(tax.getAmount());
    }

    @Override
    public ProductStatus getStatus(AirItineraryPricingInfo product) {
        return ProductStatus.BOOKING;
    }

    @Override
    public BigDecimal getEquivalentFare(AirItineraryPricingInfo product, DictionaryReference<PassengerType> passengerType) {
        ItinTotalFare itinTotalFare = product.getItinTotalFare();
        // Uses the equivalent fare when one is present, otherwise the base fare. Both amounts are
        // strings parsed to BigDecimal, and the one chosen must be non-null.
        if (itinTotalFare.getEquivFare() != null) {
            return new BigDecimal(itinTotalFare.getEquivFare().getAmount());
        }
        return new BigDecimal(itinTotalFare.getBaseFare().getAmount());
    }

    @Override
    public Date getIssueDate(AirItineraryPricingInfo product) {
        // The current time at the moment of the call, so each call returns a fresh timestamp.
        // getVatIssueDate behaves the same way.
        return new Date();
    }

    public boolean isAddValidationMessages() {
        return false;
    }

    @Override
    public String getTitle(AirItineraryPricingInfo product) {
        return null;
    }

    /**
     * Intentionally empty: validation messages passed in are not stored anywhere.
     */
    @Override
    public void addValidationMessage(AirItineraryPricingInfo product, ValidationMessage validationMessage) {
    }

    @Override
    public DictionaryReference<Airline> getValidatingAirline(AirItineraryPricingInfo product) {
        return parameters.getCarrier();
    }

    @Override
    public MCOCategory getMcoCategory(AirItineraryPricingInfo product) {
        return null;
    }

    @Override
    public ProductCategory getProductCategory(AirItineraryPricingInfo product) {
        return ProductCategory.AIR;
    }

    @Override
    public String getTaxCode(Tax tax) {
        return tax.getTicketingTaxCode();
    }

    @Override
    public Date getVatIssueDate(AirItineraryPricingInfo prod) {
        return new Date();
    }

    @Override
    public List<CalculationLineSegmentTariffParsingResult> getSegmentTariffs(AirItineraryPricingInfo product) {
        try {
            // Parses the fare calculation text with GDSHelper and returns its segment tariffs. Any
            // exception from reading or parsing the text is wrapped in an unchecked
            // RuntimeException, so callers are not forced to handle it.
            return GDSHelper.parseCalculationLine(product.getFareCalculation().getText()).getSegmentTariffs();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public List<CalculationLineSegmentParsingResult> getSegments(CalculationLineSegmentTariffParsingResult segmentTariff) {
        return segmentTariff.getSegments();
    }

    @Override
    public DictionaryReference<GeoLocation> getDepartureLocation(CalculationLineSegmentParsingResult seg) {
        // Resolves the segment's departure code through SabreHelper to a GeoLocation dictionary
        // reference. Arrival location and marketing airline are resolved the same way from their
        // own codes.
        return SabreHelper.resolveNativeCode(GeoLocation.class, seg.getDepartureCode());
    }

    @Override
    public DictionaryReference<GeoLocation> getArrivalLocation(CalculationLineSegmentParsingResult seg) {
        return SabreHelper.resolveNativeCode(GeoLocation.class, seg.getArrivalCode());
    }

    @Override
    public EntityReference<Organization> getSupplier(AirItineraryPricingInfo product) {
        return parameters.getSupplier();
    }

    @Override
    public String getBlankOwnerNumber(AirItineraryPricingInfo product) {
        return null;
    }

    @Override
    public EntityReference<Organization> getBlankOwner(AirItineraryPricingInfo product) {
        return parameters.getBlankOwner();
    }

    @Override
    public AirItineraryPricingInfo getTransportationTypeProduct(AirItineraryPricingInfo prod) {
        // Returns the same object: the priced itinerary acts as its own transportation product.
        return prod;
    }

    @Override
    public DictionaryReference<Airline> getMarketingAirline(CalculationLineSegmentParsingResult seg) {
        return SabreHelper.resolveNativeCode(Airline.class, seg.getAirlineCode());
    }

    @Override
    public String getGdsCurrency(AirItineraryPricingInfo prod) {
        // The currency is taken from the total fare, not from the base or equivalent fare.
        return prod.getItinTotalFare().getTotalFare().getCurrencyCode();
    }

    @Override
    public EntityReference<? extends BaseEntity> getGdsAccount(AirItineraryPricingInfo product) {
        return parameters.getGdsAccount();
    }
}
