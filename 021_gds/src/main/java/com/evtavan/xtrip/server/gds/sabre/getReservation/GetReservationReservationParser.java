/*
 * Builds the booking Reservation and an air Product template from a Sabre GetReservation response,
 * using the flight, GDS account and GDS parameters already in the message context. process gathers
 * the inputs and passes them to parseReservation. parseReservation fills the reservation and, as a
 * side effect, stores the product template in the context under PRODUCT_TEMPLATE. process then
 * stores the reservation under RESERVATION. Because the missing-price-quote error is thrown before
 * both writes, neither key is set when parsing fails.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationRemark;
import com.evtavan.xtrip.common.model.booking.SalesOriginContent;
import com.evtavan.xtrip.common.model.booking.SalesOriginProvider;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.gds.SpecialTariff;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.ns.ticketing.pqs.PriceQuoteDetails;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.RemarkPNRB;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class GetReservationReservationParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {

        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        EntityContainer<SabreGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        GDSParameters gdsParameters = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        // Statistical data is read with getObject rather than getMandatoryObject, so it may be
        // null; parseReservation copies it onto the template only when it is present.
        StatisticalData statData = ctx.getObject(IBusGdsContextKeys.STATISTICAL_DATA);
        EntityReference<SpecialTariff> specialTariffRef = flight.getSpecialTariff();
        Reservation reservation = parseReservation(response, flight, gdsParameters, statData, specialTariffRef, gdsAccountCtr, ctx);
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
    }


    /**
     * Throws before writing anything to the context when the response has no valid price quote.
     */
    private Reservation parseReservation(
            GetReservationRSType response,
            Flight flight,
            GDSParameters gdsParameters,
            StatisticalData statData,
            EntityReference<SpecialTariff> specialTariffRef,
            EntityContainer<SabreGdsAccount> gdsAccountCtr,
            MessageContext ctx) {
        // One timestamp is reused so the pricing, refresh-from-GDS and reservation dates are
        // identical instead of differing by milliseconds.
        Date now = new Date();
        Reservation reservation = new Reservation();
        reservation.setAccountCode(flight.getAccountCode());
        reservation.setCorporateId(flight.getCorporateId());
        reservation.setSabreSmartPricePricing(flight.isSabreSmartPricePricing());
        reservation.getGdsNameInfo().setOnlineGdsAccount(gdsAccountCtr.toReference());
        reservation.setSpecialTariff(specialTariffRef);
        reservation.setPricingDate(now);
        // The response must contain a reservation with booking details, or this call chain throws
        // a NullPointerException.
        CommonReservationGdsNameInfoHelper.setRecordLocator(
                reservation, GdsName.SABRE, RecordLocatorType.DEFAULT, response.getReservation().getBookingDetails().getRecordLocator());
        reservation.setRefreshFromGdsDate(now);
        reservation.setResDate(now);

        // The PCC derived from the GDS parameters wins. When it is null, empty or whitespace, the
        // account's primary PCC is used instead.
        String bookingPcc = PccHelper.getBookingPccCode(gdsParameters);
        if (StringUtils.isBlank(bookingPcc)) {
            bookingPcc = gdsAccountCtr.getEntity().getPrimaryPCC();
        }

        CommonReservationGdsNameInfoHelper.setBookingPcc(reservation, GdsName.SABRE, bookingPcc);
        // Either the remarks element or its list may be absent. Otherwise each remark becomes one
        // ReservationRemark, appended in response order.
        if (response.getReservation().getRemarks() != null && response.getReservation().getRemarks().getRemarkList() != null) {
            for (RemarkPNRB remark : response.getReservation().getRemarks().getRemarkList()) {
                ReservationRemark rr = new ReservationRemark();
                rr.setRemarkText(GetReservationHelper.getRemarkText(remark));
                reservation.getReservationRemarks().add(rr);
            }
        }

        // The template is not attached to the reservation; it is only published through the
        // context at the end.
        Product productTemplate = new Product();
        productTemplate.setSalesOriginContent(SalesOriginContent.SABRE);
        productTemplate.setSalesOriginProvider(SalesOriginProvider.SABRE);
        List<PriceQuoteDetails> validPQs = GetReservationHelper.getValidPriceQuotes(response);
        // With no valid price quote, parsing aborts with an end-user error that asks to retry in a
        // few minutes.
        if (validPQs.isEmpty()) {
            throw Xeption.forEndUser("Разрыв соединения с системой бронирования. Повторите запрос через несколько минут");
        }
        // The carrier is the first validating carrier of the first valid price quote, resolved
        // from its Sabre native code; any other quotes and carriers are ignored.
        DictionaryReference<Airline> carrierRef = SabreHelper.resolveNativeCode(Airline.class,
                validPQs.get(0).getMiscellaneousInfo().getValidatingCarrierList().get(0));

        productTemplate.setBlankOwnerRef(gdsParameters.getBlankOwner());
        productTemplate.setCarrier(carrierRef);
        productTemplate.setProductCategory(ProductCategory.AIR);
        productTemplate.setTariffType(TariffType.REGULAR);
        if (statData != null) {
            productTemplate.setStatisticalData(statData);
        }
        // Either value being non-blank is enough; both were copied from the flight above. For
        // example, a blank account code with a corporate ID set still sets the issued-under-3d
        // flag in the tripartite contract details.
        if (!StringUtils.isBlank(reservation.getAccountCode()) || !StringUtils.isBlank(reservation.getCorporateId())) {
            productTemplate.getTripartiteContractDetails().setIssuedUnder3d(true);
        }
        ctx.putObject(IBusGdsSabreContextKeys.PRODUCT_TEMPLATE, productTemplate);
        return reservation;
    }
}
