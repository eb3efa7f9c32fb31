/*
 * Reads CalculateVatParameters from the message context and builds a Product that lives only for
 * this call: one segment tariff holding the route, one fare and the given taxes. It then runs
 * AirProductVatCalculator.updateVat on that product. The vendor VAT components the calculator
 * leaves on the product are turned into a CalculateVatResult, which is put back into the context
 * under REST_RESULT.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.calculateVat;

import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.model.helpers.vat.air.AirProductVatCalculator;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.CalculateVatParameters;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.CalculateVatResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestTax;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestVatDetalization;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.SegmentLocations;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Calculates the VAT of an air ticket of the given fare, taxes and route as the model calculates
 * the vendor VAT of a ticket (AirProductVatCalculator), and answers each VAT component with the
 * fare and taxes it was taken from, its rate and amount.
 */
public class CalculateVatProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The parameters must already be in the context under REST_PARAMS, put there before this
        // processor runs.
        CalculateVatParameters parameters = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        Product product = new Product();
        // The issue date is the moment of the request, so any date-dependent choice the calculator
        // makes is taken as of now.
        product.setIssueDate(new Date());
        SegmentTariff tariff = new SegmentTariff();
        // Every requested segment goes into the single tariff in request order, with its departure
        // and arrival codes resolved through the geo dictionary.
        for (SegmentLocations item : parameters.getSegments()) {
            Segment segment = new Segment();
            segment.setDepartureLocation(findLocation(item.getDeparture()));
            segment.setArriveLocation(findLocation(item.getArrival()));
            tariff.getSegments().add(segment);
        }
        product.getSegmentTariffs().add(tariff);
        ProductFare fare = new ProductFare();
        // The fare points at the same tariff the product holds, so the calculator sees the route
        // behind the fare.
        fare.setSegmentTariff(tariff);
        // The requested fare amount becomes the equivalent fare, the only fare price the product
        // carries.
        fare.setEquivalentFare(parameters.getFare().getAmount());
        product.getFares().add(fare);
        for (RestTax item : parameters.getTaxes()) {
            Tax tax = new Tax();
            tax.setCode(item.getCode());
            // Each tax keeps its code and its amount as the equivalent amount, the value the
            // calculator works from.
            tax.setEquivalentAmount(item.getAmount());
            product.getTaxes().add(tax);
        }
        // Fills the product's vendor VAT detalization, which the loop below reads; it must run
        // after the segments, fare and taxes are attached.
        AirProductVatCalculator.updateVat(product);
        CalculateVatResult result = new CalculateVatResult();
        for (VatComponent component : product.getVendorVatDetalization().getComponents()) {
            RestVatDetalization item = new RestVatDetalization();
            // A component based on the fare echoes the requested fare. A component based on taxes
            // echoes every requested tax, not only the taxes that component covers.
            if (component.getBasisTypes().contains(VatBasisType.FARE)) {
                item.setFare(parameters.getFare());
            }
            if (component.getBasisTypes().contains(VatBasisType.TAXES)) {
                item.getTaxes().addAll(parameters.getTaxes());
            }
            item.setVatRate(BigDecimal.valueOf(component.getRate()));
            item.setVatAmount(component.getSum());
            result.getVatComponents().add(item);
        }
        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
    }

    /**
     * Finds a geo location by any of its code variants and wraps it as a dictionary reference for
     * the segment.
     */
    private static DictionaryReference<GeoLocation> findLocation(String code) {
        return DictHelper.toReference(DictHelper.findGeoLocationByCodeVariant(code));
    }
}
