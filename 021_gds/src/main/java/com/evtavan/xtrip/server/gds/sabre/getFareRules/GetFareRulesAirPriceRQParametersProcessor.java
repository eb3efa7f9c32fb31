/*
 * Builds the pricing parameters used to reprice one passenger type before its fare rules are
 * fetched. The passenger type comes from the serialized remark-search context. Everything else
 * comes from the reservation when the context holds one, and otherwise from the flight, which then
 * becomes mandatory. Both branches fill the same carrier, account, segment, brand, smart-price,
 * public-fare, refundability and validation fields, and a special tariff from either source adds
 * tax exemption and resident country. A name number left in the context narrows pricing to that
 * passenger, and the result is stored under the air-price parameters key.
 */
package com.evtavan.xtrip.server.gds.sabre.getFareRules;

import com.google.common.base.MoreObjects;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreRemarksSearchContext;
import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.SpecialTariff;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.airPrice.AirPriceHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class GetFareRulesAirPriceRQParametersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        String fareRemarksSearchContextStr = ctx.getMandatoryObject(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT);
        SabreRemarksSearchContext context = new SabreRemarksSearchContext();
        XUtil.fromString(fareRemarksSearchContextStr, context);
        // The passenger type resolved from the native code is used only in the flight branch, to
        // filter brands, public fare and refundability.
        DictionaryReference<PassengerType> pt = SabreHelper.resolveNativeCode(PassengerType.class, context.getPType());
        AirPriceRQParameters parameters = new AirPriceRQParameters();

        // The pair carries only the code, with a null count.
        parameters.getPassengerTypes().add(new MiscUtil.Pair<>(context.getPType(), null));
        parameters.setRetain(false);

        // The plain getObject lets the reservation be absent, and its presence picks which branch
        // fills the parameters.
        Reservation reservation = (Reservation) ctx.getObject(IBusMidofficeContextKeys.RESERVATION);

        EntityReference<SpecialTariff> specialTariffRef = null;
        if (reservation != null) {
            specialTariffRef = reservation.getSpecialTariff();
            if (!StringUtils.isBlank(reservation.getAccountCode())) {
                parameters.getAccountCodes().add(reservation.getAccountCode());
            }
            parameters.setCorporateId(reservation.getCorporateId());
            // A code that no product has, such as a substituted one, takes the first product, whose
            // carrier and segments are the reservation's.
            Product product = MoreObjects.firstNonNull(findProductByPType(reservation, context.getPType()), GDSHelper.getProducts(reservation).get(0));

            parameters.setCarrier(product.getCarrier());
            parameters.setGdsCurrencyCode(product.getGdsCurrency());
            parameters.setTourCode(product.getTourCode());
            parameters.setTripartiteContractDetails(product.getTripartiteContractDetails());

            // Segment numbers are the GDS ids of every segment of the chosen product, so pricing
            // covers only that product's itinerary.
            for (Segment segment : AirProductHelper.getSegments(product.getSegmentTariffs())) {
                parameters.getSegmentNumbers().add(segment.getGdsId());
            }

            parameters.getBrandIds().addAll(AirPriceHelper.getBrandIds(product));

            {// smart price fare basises are taken from the adult product
                // The smart-price flag is read through the product's own reservation, not the
                // reservation taken from the context.
                if (product.getReservation().isSabreSmartPricePricing()) {
                    // The adult product is found by the adult type's native code, and its fare
                    // basises are used whatever passenger type is being priced.
                    Product adultProduct = findProductByPType(reservation, SabreHelper.getNativeCode(DictHelper.getAdultPassengerType()));
                    parameters.getSmartPriceFareBasises().addAll(AirPriceHelper.getSmartPriceFareBasises(adultProduct));

                }
            }
            parameters.setPublicFare(AirPriceHelper.getPublicFare(product));
            parameters.setRefundableAny(AirPriceHelper.getRefundableAny(product));
            // TCH validation is set only for a TCH blank owner, and otherwise the validation
            // method stays unset.
            if (SabreHelper.isTchBlankOwner(product.getBlankOwnerRef())) {
                parameters.setValidationMethod("TCH");
            }
        } else {
            // With no reservation in the context, the flight is required, so the call fails when
            // neither is present.
            Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
            specialTariffRef = flight.getSpecialTariff();
            // Only the flight branch sets a GDS account.
            parameters.setGdsAccount(flight.getGdsAccount());
            if (!StringUtils.isBlank(flight.getAccountCode())) {
                parameters.getAccountCodes().add(flight.getAccountCode());
            }
            parameters.setCorporateId(flight.getCorporateId());
            parameters.setCarrier(flight.getCarrier());
            parameters.setTourCode(flight.getTourCode());
            parameters.setTripartiteContractDetails(flight.getTripartiteContractDetails());
            for (FlightSegment fs : FlightHelper.getSegments(flight)) {
                parameters.getSegmentNumbers().add(fs.getGdsId());
            }
            parameters.getBrandIds().addAll(AirPriceHelper.getBrandIds(flight, pt));
            if (flight.isSabreSmartPricePricing()) {
                // As in the reservation branch, smart-price fare basises are taken for the adult
                // passenger type.
                parameters.getSmartPriceFareBasises().addAll(AirPriceHelper.getSmartPriceFareBasises(flight, DictHelper.getAdultPassengerType()));
            }
            parameters.setPublicFare(AirPriceHelper.getPublicFare(flight, pt));
            parameters.setRefundableAny(AirPriceHelper.getRefundableAny(flight, pt));
            if (SabreHelper.isTchBlankOwner(flight.getBlankOwner())) {
                parameters.setValidationMethod("TCH");
            }
        }
        // The reference comes from whichever branch ran and is resolved through entity storage to
        // read the tariff's tax and residency settings.
        if (specialTariffRef != null) {
            SpecialTariff specialTariff = EntityStorage.get().resolve(specialTariffRef).getEntity();
            parameters.setExemptAllTaxes(specialTariff.isExcludeTaxes());
            parameters.setResidentCountry(specialTariff.getResidentCountry());
        }
        // The name number is optional, since PickANameNumberProcessor stores it only when a PNR
        // passenger's type matches.
        String nameNumber = (String) ctx.getObject(IBusGdsSabreContextKeys.NAME_NUMBER);
        if (nameNumber != null) {
            parameters.getNameNumbers().add(nameNumber);
        }

        ctx.putObject(IBusGdsSabreContextKeys.AIR_PRICE_RQ_PARAMETERS, parameters);
    }

    /**
     * Scans the reservation's products in order and returns the first whose passenger type maps to
     * the given native code, or null. pType must not be null because equals is called on it.
     */
    private static Product findProductByPType(Reservation reservation, String pType) {
        for (Product prod : GDSHelper.getProducts(reservation)) {
            if (pType.equals(SabreHelper.getNativeCode(prod.getPassengerType()))) {
                return prod;
            }
        }
        return null;
    }
}
