/*
 * Builds a Sabre AirTicketRQ that issues EMD documents for the MCO products chosen by an earlier
 * step. It reads the reservation, the Sabre GetReservation response, the product list, the
 * optional form of payment, the GDS parameters and the GDS account from the message context. Each
 * product is first paired with an ancillary service from the response. Each product then gets its
 * own Ticketing entry carrying the service's sequence number, an optional commission, and
 * form-of-payment data written through an adapter over that entry's BasicFOP. The finished request
 * and its action code are put back into the context under the Sabre request keys.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation.ticketMco;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.airPrice.AirPriceHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.ticketReservation.AirTicketRQHelper;
import com.evtavan.xtrip.server.gds.sabre.ticketReservation.FOPQualifiersBasicFopAdapter;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.air.ticket.v13.AirTicketRQ;
import com.zendanix.webservices.pnrbuilder.v119.AncillaryServicesPNRB;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.PassengerPNRB;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MCOTicketBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // All inputs except the form of payment are fetched as mandatory, so a missing one fails
        // before any part of the request is built.
        Reservation reservation =  ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        List<Product> productsToTicket = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCTS);
        // The form of payment may be null here; it is passed unchanged to the FOP helper for every
        // product.
        Fop fop = ctx.getObject(IBusMidofficeContextKeys.FOP);
        GDSParameters gdsParameters = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // Every product must map to an ancillary service with a nonzero price; a product with no
        // match fails the build, as a service with no product does.
        Map<Product, AncillaryServicesPNRB> mcoProduct2AncillaryService = getMcoProduct2AncillaryService(response, productsToTicket);
        AirTicketRQ request = new AirTicketRQ();
        request.setVersion("1.3.0");
        // The itinerary is the record locator taken from the reservation, and it is shared by
        // every Ticketing entry below.
        request.setItinerary(SabreHelper.getRecordLocator(reservation));

        // One Ticketing entry is built per product, in list order, so a product listed twice gets
        // two entries pointing at the same service.
        for (Product product : productsToTicket) {
            AncillaryServicesPNRB as = mcoProduct2AncillaryService.get(product);
            if (as == null)
                throw Xeption.forDeveloper("ancillary service with id = {0} is not found", product.getGdsId());
            AirTicketRQ.Ticketing ticketing = new AirTicketRQ.Ticketing();

            AirTicketRQ.Ticketing.MiscQualifiers mq = new AirTicketRQ.Ticketing.MiscQualifiers();
            AirTicketRQ.Ticketing.MiscQualifiers.Ticket ticket = new  AirTicketRQ.Ticketing.MiscQualifiers.Ticket();
            ticket.setType("EMD");
            mq.setTicket(ticket);

            AirTicketRQ.Ticketing.MiscQualifiers.AirExtras airExtras = new AirTicketRQ.Ticketing.MiscQualifiers.AirExtras();
            // The service's sequence number is sent as the air extra number, and it must be a
            // plain integer string, because new BigInteger throws NumberFormatException otherwise.
            airExtras.setNumber(new BigInteger(as.getSequenceNumber()));
            mq.getAirExtraList().add(airExtras);

            //here is a check if our agency will get a commission on this product
            if ("Y".equals(as.getAncillaryServicesDataGroupPNRB().getOptionalAncillaryServicesInformationDataGroupPNRB().getCommisionIndicator())) {
                Commission productCommission = SabreHelper.getTotalVendorCommissionForSabre(product);
                if (productCommission != null) {
                    AirTicketRQ.Ticketing.MiscQualifiers.Commission commission = new AirTicketRQ.Ticketing.MiscQualifiers.Commission();
                    // A rate takes precedence over an amount when both are set; for example, a
                    // rate of 7.125 becomes a percent of 7.13 with HALF_UP.
                    if (productCommission.getRate() != null) {
                        // BigDecimal.valueOf goes through the double's shortest decimal string, so
                        // a rate of 0.1 stays 0.1 rather than becoming the long binary expansion
                        // that new BigDecimal(double) would produce.
                        BigDecimal value = BigDecimal.valueOf(productCommission.getRate().doubleValue()); // not directly from double
                        value = value.setScale(2, RoundingMode.HALF_UP);
                        commission.setPercent(value);
                    } else {
                        // The amount is scaled to the IATA decimal places of the product's GDS
                        // currency: with 2 places 12.345 becomes 12.35, and with 0 places 12.5
                        // becomes 13.
                        BigDecimal value = productCommission.getEquivalentAmount();
                        value = value.setScale(AirPriceHelper.getIataDecimalPlacesForCurrency(DictHelper.getCurrencyInfoByAnyCode(product.getGdsCurrency())), RoundingMode.HALF_UP);
                        commission.setAmount(value);
                    }
                    mq.setCommission(commission);
                }
            }
            ticketing.setMiscQualifiers(mq);

            AirTicketRQ.Ticketing.FOPQualifiers fopQualifiers = new AirTicketRQ.Ticketing.FOPQualifiers();
            AirTicketRQ.Ticketing.FOPQualifiers.BasicFOP bFop = new AirTicketRQ.Ticketing.FOPQualifiers.BasicFOP();
            FOPQualifiersBasicFopAdapter<?> fopAdapter =
                    new FOPQualifiersBasicFopAdapterImpl(bFop);
            // The helper writes through the adapter straight into bFop, so bFop must exist before
            // this call and is attached to the qualifiers only after it.
            AirTicketRQHelper.fillFopInformation(ctx, reservation, product, fop, gdsParameters, fopAdapter);
            fopQualifiers.setBasicFOP(bFop);
            ticketing.setFOPQualifiers1(fopQualifiers);
            request.getTicketingList().add(ticketing);
        }

        // Once all entries exist, post-processing ends the transaction with the account's
        // transaction executor as received-from and asks for a ghost ticket check of 5 attempts
        // with a wait interval of 3000.
        AirTicketRQ.PostProcessing postProcessing = new AirTicketRQ.PostProcessing();
        AirTicketRQ.PostProcessing.EndTransaction endTransaction = new AirTicketRQ.PostProcessing.EndTransaction();
        AirTicketRQ.PostProcessing.EndTransaction.Source source = new AirTicketRQ.PostProcessing.EndTransaction.Source();
        source.setReceivedFrom(accountCtr.getEntity().getTransactionExecutor());
        endTransaction.setSource(source);
        postProcessing.setEndTransaction(endTransaction);
        AirTicketRQ.PostProcessing.GhostTicketCheck ghostTicketCheck = new AirTicketRQ.PostProcessing.GhostTicketCheck();
        ghostTicketCheck.setNumAttempts(BigInteger.valueOf(5));
        ghostTicketCheck.setWaitInterval(BigInteger.valueOf(3000));

        postProcessing.setGhostTicketCheck(ghostTicketCheck);
        request.setPostProcessing(postProcessing);

        // The request explicitly asks for no accounting lines.
        AirTicketRQ.AccountingLines accountingLines = new AirTicketRQ.AccountingLines();
        accountingLines.setNone(true);
        request.setAccountingLines(accountingLines);

        // Nothing is sent from here; the request and the "AirTicketRQ" action code are only left
        // in the context.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "AirTicketRQ");
    }

    private static Map<Product, AncillaryServicesPNRB> getMcoProduct2AncillaryService(GetReservationRSType response,
                                                                                      List<Product> productsToTicket){
        // The map is a HashMap keyed by Product, so it relies on Product's equals and hashCode; if
        // two services resolve to the same product, the later one in passenger and service order
        // replaces the earlier.
        Map<Product, AncillaryServicesPNRB> mcoProduct2AncillaryService = new HashMap<>();

        for (PassengerPNRB passenger : response.getReservation().getReservationChoiceGroup().getPassengerReservation().getPassengers().getPassengerList()) {
            // Passengers with no ancillary services, or with a null service list, are skipped
            // rather than failing.
            if (passenger.getAncillaryServices() != null && passenger.getAncillaryServices().getAncillaryServiceList() != null) {
                for (AncillaryServicesPNRB ancillaryService : passenger.getAncillaryServices().getAncillaryServiceList()) {
                    // HK or KK services with a total price of zero, in any scale such as 0.00, are
                    // skipped.
                    if (("HK".equals(ancillaryService.getAncillaryServicesDataGroupPNRB().getActionCode())||"KK".equals(ancillaryService.getAncillaryServicesDataGroupPNRB().getActionCode()))
                            && ancillaryService.getAncillaryServicesDataGroupPNRB().getOptionalAncillaryServicesInformationDataGroupPNRB().getTotalTTLPrice().getPrice().compareTo(BigDecimal.ZERO) == 0)
                        continue;
                    // Services with action codes other than HK or KK are kept even at a zero
                    // price, so they too must resolve to a product or the build fails.
                    Product mcoProduct = findMcoProductByAncillaryServiceId(productsToTicket, ancillaryService);
                    mcoProduct2AncillaryService.put(mcoProduct, ancillaryService);
                }
            }
        }
        return mcoProduct2AncillaryService;
    }

    /**
     * Returns the first product whose GDS id equals the service id. The comparison calls equals on
     * the product's id, so that id must be non-null. A developer Xeption is thrown when no product
     * matches.
     */
    private static Product findMcoProductByAncillaryServiceId(List<Product> mcoProducts, AncillaryServicesPNRB ancillaryService){
        Product mcoProduct = mcoProducts.stream()
                .filter(mco -> mco.getGdsId().equals(ancillaryService.getId()))
                .findFirst()
                .orElse(null);
        if (mcoProduct == null)
            throw Xeption.forDeveloper("mco with gdsId = {0} is not found", ancillaryService.getId());
        return mcoProduct;
    }

    /**
     * Adapter that lets the shared FOP helper fill the BasicFOP of one Ticketing entry, writing
     * every call directly into the BasicFOP given at construction.
     */
    private static class FOPQualifiersBasicFopAdapterImpl implements FOPQualifiersBasicFopAdapter<AirTicketRQ.Ticketing.FOPQualifiers.BasicFOP.CCInfo>{

        private final AirTicketRQ.Ticketing.FOPQualifiers.BasicFOP basicFOP;

        FOPQualifiersBasicFopAdapterImpl(AirTicketRQ.Ticketing.FOPQualifiers.BasicFOP basicFOP) {
            this.basicFOP = basicFOP;
        }

        @Override
        public void setType(String type) {
            this.basicFOP.setType(type);
        }

        /**
         * A new CCInfo replaces any earlier one. Card data set by setCCInfo and an approval code
         * set here therefore never combine: whichever is called last wins.
         */
        @Override
        public void setPaymentCardManualApprovalCode(String code) {
            AirTicketRQ.Ticketing.FOPQualifiers.BasicFOP.CCInfo info =
                    new AirTicketRQ.Ticketing.FOPQualifiers.BasicFOP.CCInfo();
            info.setPaymentCardManualApprovalCode(code);
            this.basicFOP.setCCInfo1(info);
        }

        /**
         * Like the approval-code setter, this call replaces CCInfo1 as a whole rather than adding
         * to an existing one.
         */
        @Override
        public void setCCInfo(String paymentCardCode, BigInteger cardNumber, String expirationDate) {
            AirTicketRQ.Ticketing.FOPQualifiers.BasicFOP.CCInfo info =
                    new AirTicketRQ.Ticketing.FOPQualifiers.BasicFOP.CCInfo();
            info.setPaymentCardCode(paymentCardCode);
            info.setPaymentCardNumber(cardNumber);
            info.setPaymentCardExpireDate(expirationDate);
            this.basicFOP.setCCInfo1(info);
        }

        @Override
        public AirTicketRQ.Ticketing.FOPQualifiers.BasicFOP.CCInfo getCCInfo() {
            return null;
        }
    }
}
