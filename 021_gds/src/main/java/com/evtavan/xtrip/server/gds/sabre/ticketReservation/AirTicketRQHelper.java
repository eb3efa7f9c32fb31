/*
 * Chooses the form of payment for a Sabre ticketing request and writes it through a
 * FOPQualifiersBasicFopAdapter, so the same logic can fill different request versions. A manual
 * approval code on the reservation is checked first, then an S7 tripartite contract code, then the
 * FOP type itself. With no FOP, or a FOP without a type, the type falls back to "CA". A
 * replacement FOP code from the GDS parameters is applied last. It is set unless card data is
 * present, and a warning is added to the context in either case.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.bof.midoffice.ibus.MaskSensitiveTraceDataHelper;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineCard;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Содержит вспомогательный функционал для работы с AirTicket
 */
public class AirTicketRQHelper {

    private final static Logger log = LoggerFactory.getLogger(AirTicketRQHelper.class);

    /**
     * Заполнение данных о способе оплаты
     *
     * @param reservation резервирование
     * @param aProduct производ для которого создаётся билет
     */
    public static void fillFopInformation(MessageContext ctx, Reservation reservation, Product aProduct,
                                          Fop fop, GDSParameters gdsParameters, FOPQualifiersBasicFopAdapter basicFopAdapter) {
        // выяснение типа FOP
        String paymentApprovalCode = reservation.getAdditionalInfo().getPaymentApprovalCode();
        // If manual Credit Card Approval code presented - use manual FOP
        if (!StringUtils.isBlank(paymentApprovalCode)) {
            // With a manual approval code only that code is set and no type is chosen here. None
            // of the later branches run, though the replacement code below can still set a type.
            basicFopAdapter.setPaymentCardManualApprovalCode(paymentApprovalCode);
        }
        else if ("S7".equals(SabreHelper.getNativeCode(aProduct.getCarrier()))
                && !StringUtils.isBlank(aProduct.getTripartiteContractDetails().getContractCode())) {
            // Applies only when the carrier's native code is S7 and the tripartite contract code
            // is not blank; for example, contract code ABC gives the type "INVOICE*ABC".
            basicFopAdapter.setType("INVOICE*" + aProduct.getTripartiteContractDetails().getContractCode());
        }
        else if (fop !=  null && fop.getType() != null) {

            switch (fop.getType()) {
                case CASH:
                    basicFopAdapter.setType("CA");
                    break;
                case CREDIT_CARD: {
                    Card card = fop.getCard();
                    if (card == null) { // не указана конкретная карта, но продано по кредитке
                        basicFopAdapter.setType("CK");
                        break;
                    }
                    else {

                        // формирование данных о кредитной карте
                        String cardVendorName = card.getVendor().name();
                        Airline airline = DictionaryCache.get().resolveReference(aProduct.getCarrier());
                        AirlineCard matchedCard = null;
                        // Takes the first acceptable card of the carrier's airline whose vendor
                        // name equals the payment card's vendor name; that card's code is the card
                        // type sent to Sabre.
                        for (AirlineCard acceptableCard : airline.getAcceptableCards()) {
                            CardVendor vendor = acceptableCard.getVendor();
                            if (vendor.name().equals(cardVendorName)) {
                                matchedCard = acceptableCard;
                                break;
                            }
                        }
                        if (matchedCard == null) {
                            // Reached when the airline lists no card for this vendor, including
                            // when its list of acceptable cards is empty, so nothing further is
                            // filled.
                            throw Xeption.forDeveloper("Sabre card type code is not set for airline: {0}, card type: {1}", airline.getCode(), cardVendorName);
                        }
                        String sabreCardType = matchedCard.getCode();
                        String cardNumber = card.getNumber();
                        Date cardExp = card.getExpiration();
                        // The expiry is sent as a four-digit year, a dash and a two-digit month.
                        DateFormat df = new SimpleDateFormat("yyyy-MM");
                        String cardExpStr = df.format(cardExp);
                        // The card number and the formatted expiry are both registered with the
                        // context for masking before they reach the adapter; the expiry uses the
                        // "####" mask.
                        MaskSensitiveTraceDataHelper.addMaskedPaymentCardNumberValue(ctx, cardNumber);
                        MaskSensitiveTraceDataHelper.addMaskedValue(ctx, cardExpStr, "####");
                        // new BigInteger throws NumberFormatException if the card number contains
                        // anything other than digits and an optional sign, such as spaces or
                        // dashes.
                        basicFopAdapter.setCCInfo(sabreCardType, new BigInteger(cardNumber), cardExpStr);
                        break;
                    }
                }
                case INVOICE:
                    // Invoice для TCH продуктов передаётся как форма оплаты INVAGT
                    if (SabreHelper.isTchBlankOwner(aProduct.getBlankOwnerRef())) {
                        basicFopAdapter.setType("INVAGT");
                        break;
                    }
                    // An invoice on a product whose blank owner is not TCH is sent as "CK", the
                    // same as a card sale without card data.
                    basicFopAdapter.setType("CK");
                    break;
                default:
                    // Any other FOP type also becomes "CA" and only logs a warning.
                    basicFopAdapter.setType("CA");
                    log.warn("No case for FOP " + fop.getType().name() + " found, please add this FOP to WCommandBuilder");
            }
        }
        else {
            // No FOP, or a FOP without a type, gives "CA".
            basicFopAdapter.setType("CA");
        }
        if (!StringUtils.isBlank(gdsParameters.getFopReplacementCode())) {
            // When the adapter already holds card info, the type chosen above is kept and the
            // replacement code is only reported as not applied.
            if (basicFopAdapter.getCCInfo() != null) {
                // Установлено замещение способа оплаты, но переданы данные кредитной карты - код замещения не выставляем
                ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "тип оплаты '{0}', определенный на основании правил в точке продаж, не выставлен, так как присутствуют данные кредитной карты", gdsParameters.getFopReplacementCode()));
            }
            else {
                // Overwrites whatever type the branches above set, including the invoice types and
                // the manual-approval case.
                basicFopAdapter.setType(gdsParameters.getFopReplacementCode());
                ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "выставлен тип оплаты '{0}', определенный на основании правил в точке продаж", gdsParameters.getFopReplacementCode()));
            }
        }
    }

}
