/*
 * Builds the Sabre AirTicket request that issues electronic tickets for one ticketing group of a
 * reservation, and stores it with its service action name in the message context. process reads
 * the reservation, group name numbers, price-quote numbers and GDS parameters from the context and
 * groups the passengers by price quote. It then adds misc qualifiers with an optional passport
 * endorsement, and adds form-of-payment data unless the W-command parameters say to omit it.
 * Payment details go through a small adapter so that AirTicketRQHelper.fillFopInformation can fill
 * this request's BasicFOP.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.WCommandParameters;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.AirTicketRQ;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.time.FastDateFormat;

public class AirTicketRQBuilder extends BaseProcessor {

    /**
     * Formats the passport birth date for the endorsement; with the English locale and later
     * uppercasing, 5 March 1980 becomes 05MAR1980. FastDateFormat instances are immutable, so one
     * static instance can be shared across calls.
     */
    private static final FastDateFormat DF_SU_BSP_END = FastDateFormat.getInstance("ddMMMyyyy", Locale.ENGLISH);


    /**
     * Country codes for which no passport endorsement is added, compared against
     * SabreServerHelper.getCountry for the current context.
     */
    private static final List<String> CIS_COUNTRIES = Arrays.asList("XU",
            "RU", "UA", "KZ", "BY", "AZ", "UZ", "TM", "GE", "AM", "TJ", "KG", "MD");

    @Override
    public void process(MessageContext ctx) {

        AirTicketRQ request = new AirTicketRQ();
        request.setVersion("2.14.0");
        request.setReturnHostCommand(true);

        // Unlike the mandatory values below, the W-command parameters and the form of payment are
        // read with getObject and may be null; null parameters mean the form of payment is sent.
        WCommandParameters parameters = (WCommandParameters) ctx.getObject(IBusGdsSabreContextKeys.W_COMMAND_PARAMETERS);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Collection<String> nameNumbersTicketingGroup = ctx.getMandatoryObject(IBusGdsSabreContextKeys.NAME_NUMBERS_TICKETING_GROUP);
        GDSParameters gdsParameters = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        // The first product stands in for the reservation in the SU-on-BSP check and in payment
        // filling, so the reservation needs at least one product.
        Product aProduct = GDSHelper.getProducts(reservation).get(0);
        Fop fop = (Fop) ctx.getObject(IBusMidofficeContextKeys.FOP);

        AirTicketRQ.OptionalQualifiers oq = new AirTicketRQ.OptionalQualifiers();
        AirTicketRQ.OptionalQualifiers.PricingQualifiers pqs = new AirTicketRQ.OptionalQualifiers.PricingQualifiers();

        // Maps a passenger type's native code to its price quote number. Group members are
        // bucketed by that number, so two adults on quote 1 and a child on quote 2 give {1=[1.1,
        // 2.1], 2=[3.1]}, and the set drops duplicate name numbers.
        Map<String, String> pqNumbers = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PQ_NUMBERS);
        Map<String, Collection<String>> pqns = new HashMap<String, Collection<String>>();
        for (Product prod : GDSHelper.getProducts(reservation)) {
            if (nameNumbersTicketingGroup.contains(prod.getGdsId())) {
                String pqNumber = pqNumbers.get(SabreHelper.getNativeCode(prod.getPassengerType()));
                if (!pqns.containsKey(pqNumber))
                    pqns.put(pqNumber, new HashSet<String>());
                pqns.get(pqNumber).add(prod.getGdsId());
            }
        }

        // Each bucket becomes one PriceQuote, with a record number parsed as an integer and one
        // NameSelect per name number parsed as a decimal; the order of quotes follows HashMap
        // iteration, not product order.
        for (Map.Entry<String, Collection<String>> pqn : pqns.entrySet()) {
            AirTicketRQ.OptionalQualifiers.PricingQualifiers.PriceQuote pq = new AirTicketRQ.OptionalQualifiers.PricingQualifiers.PriceQuote();
            AirTicketRQ.OptionalQualifiers.PricingQualifiers.PriceQuote.Record record =
                    new AirTicketRQ.OptionalQualifiers.PricingQualifiers.PriceQuote.Record();
            record.setNumber(new BigInteger(pqn.getKey()));
            pq.getRecordList().add(record);
            for (String nameNumber : pqn.getValue()) {
                AirTicketRQ.OptionalQualifiers.PricingQualifiers.PriceQuote.NameSelect ns =
                        new AirTicketRQ.OptionalQualifiers.PricingQualifiers.PriceQuote.NameSelect();
                ns.setNameNumber(new BigDecimal(nameNumber));
                pq.getNameSelectList().add(ns);
            }
            pqs.getPriceQuoteList().add(pq);

        }
        request.setNumResponses(BigInteger.valueOf(99));
        oq.setPricingQualifiers(pqs);

        AirTicketRQ.OptionalQualifiers.MiscQualifiers mq = new AirTicketRQ.OptionalQualifiers.MiscQualifiers();
        mq.flagDateOfBirthPresent(true);
        AirTicketRQ.OptionalQualifiers.MiscQualifiers.Ticket ticket = new AirTicketRQ.OptionalQualifiers.MiscQualifiers.Ticket();
        ticket.setType("ETR");
        mq.setTicket(ticket);
        // The endorsement is added only when SabreHelper.isSuOnBsp holds for the first product and
        // the country is outside CIS_COUNTRIES, and it is built for the first name number of the
        // ticketing group alone.
        if (SabreHelper.isSuOnBsp(aProduct) && isPassportInEndorsementNeeded(ctx)) {
            String nameNumber = nameNumbersTicketingGroup.iterator().next();
            for (Product prod : GDSHelper.getProducts(reservation)) {
                if (MiscUtil.equals(prod.getGdsId(), nameNumber)) {
                    // The text is SabreHelper's passport type prefix, the passport number, "/DOB"
                    // and the birth date. If several products share this GDS id, each one sets the
                    // endorsement and the last one wins.
                    String text = SabreHelper.buildPassportTypeSu(prod.getTraveller().getPassport().getType()) + prod.getTraveller().getPassport()
                            .getNumber() + "/DOB" + DF_SU_BSP_END.format(prod.getTraveller().getPassport().getBirthday()).toUpperCase();

                    AirTicketRQ.OptionalQualifiers.MiscQualifiers.Endorsement end = new AirTicketRQ.OptionalQualifiers.MiscQualifiers.Endorsement();
                    end.setText(text);
                    mq.setEndorsement(end);
                }
            }
        }

        oq.setMiscQualifiers(mq);


        // FOP qualifiers are left out only when W-command parameters are present and ask to omit
        // the form of payment.
        if (parameters == null || !parameters.isOmitFop()) {

            AirTicketRQ.OptionalQualifiers.FOPQualifiers fq = new AirTicketRQ.OptionalQualifiers.FOPQualifiers();
            AirTicketRQ.OptionalQualifiers.FOPQualifiers.BasicFOP basicFOP = new AirTicketRQ.OptionalQualifiers.FOPQualifiers.BasicFOP();
            FOPQualifiersBasicFopAdapterImpl fopAdapter = new FOPQualifiersBasicFopAdapterImpl(basicFOP);
            AirTicketRQHelper.fillFopInformation(ctx, reservation, aProduct, fop, gdsParameters, fopAdapter);
            fq.setBasicFOP(basicFOP);

            oq.setFOPQualifiers1(fq);
        }

        request.setOptionalQualifiers(oq);

        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "AirTicketLLSRQ");

    }

    private boolean isPassportInEndorsementNeeded(MessageContext ctx) {
        // A null country is not in the list, so it also yields true and the endorsement is added.
        return !CIS_COUNTRIES.contains(SabreServerHelper.getCountry(ctx));
    }

    /**
     * Adapts the generated BasicFOP so that the shared helper can set the payment type and card
     * data. Each card setter replaces CCInfo1 with a new object, so setting an approval code and
     * then card details keeps only the card details.
     */
    private static class FOPQualifiersBasicFopAdapterImpl implements FOPQualifiersBasicFopAdapter<AirTicketRQ.OptionalQualifiers.FOPQualifiers.BasicFOP.CCInfo> {
        final AirTicketRQ.OptionalQualifiers.FOPQualifiers.BasicFOP basicFOP;

        public FOPQualifiersBasicFopAdapterImpl(AirTicketRQ.OptionalQualifiers.FOPQualifiers.BasicFOP basicFOP) {
            this.basicFOP = basicFOP;
        }

        @Override
        public void setType(String type) {
            basicFOP.setType(type);
        }

        @Override
        public void setPaymentCardManualApprovalCode(String code) {
            AirTicketRQ.OptionalQualifiers.FOPQualifiers.BasicFOP.CCInfo info = new AirTicketRQ.OptionalQualifiers.FOPQualifiers.BasicFOP.CCInfo();
            info.setPaymentCardManualApprovalCode(code);
            basicFOP.setCCInfo1(info);
        }

        @Override
        public void setCCInfo(String paymentCardCode, BigInteger cardNumber, String expirationDate) {
            AirTicketRQ.OptionalQualifiers.FOPQualifiers.BasicFOP.CCInfo info = new AirTicketRQ.OptionalQualifiers.FOPQualifiers.BasicFOP.CCInfo();
            info.setPaymentCardCode(paymentCardCode);
            info.setPaymentCardNumber(cardNumber);
            info.setPaymentCardExpireDate(expirationDate);
            basicFOP.setCCInfo1(info);
        }

        @Override
        public AirTicketRQ.OptionalQualifiers.FOPQualifiers.BasicFOP.CCInfo getCCInfo() {
            return basicFOP.getCCInfo1();
        }
    }
}
