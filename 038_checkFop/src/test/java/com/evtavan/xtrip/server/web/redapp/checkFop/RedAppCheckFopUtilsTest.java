/*
 * Each test builds an itinerary and passes it, with an agency and a list of quote numbers, to
 * RedAppCheckFopUtils.initProperties, then reads back the FOPAviaPropertySet it fills. Every test
 * calls itinerary() afresh, so a payment added in one test does not reach another. The cases vary
 * the agency's card number, the selected quotes (one or none), the presence of an agency, and a
 * card payment with no card details.
 */
package com.evtavan.xtrip.server.web.redapp.checkFop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.Test;

import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.redapp.sws.FOP;
import com.evtavan.xtrip.common.model.redapp.sws.Itinerary;
import com.evtavan.xtrip.common.model.redapp.sws.PriceQuote;
import com.evtavan.xtrip.common.model.redapp.sws.Remark;
import com.evtavan.xtrip.common.model.redapp.sws.RemarkType;
import com.evtavan.xtrip.common.model.rules.standard.formOfPayment.FOPAviaPropertySet;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;

/**
 * The properties the check of forms of payment gives its rules from a PNR: payment and card types,
 * whether the card is the agency's (by the last four digits), the totals of the chosen price quotes,
 * the remarks that need no acknowledgement and the validating carriers.
 */
public class RedAppCheckFopUtilsTest {

    /**
     * Fixture order matters: cash comes before the card, and the first test expects the fop types
     * in that order (CASH, CREDIT_CARD_AGENCY). The card number ends in 1111, and the agency
     * numbers built by agency(...) are compared against it.
     */
    private static Itinerary itinerary() {
        Itinerary result = new Itinerary();
        FOP cash = new FOP();
        cash.setType(FOP.Type.CASH);
        FOP card = new FOP();
        card.setType(FOP.Type.CARD_AGENCY);
        card.setCard(new FOP.Card());
        // Code VI is expected to come back as CardVendor.VISA among the card types.
        card.getCard().setCode("VI");
        card.getCard().setNumber("4111111111111111");
        result.getFops().addAll(Arrays.asList(cash, card));
        result.getPriceQuotes().addAll(Arrays.asList(priceQuote(1, "100"), priceQuote(2, "200")));
        // The first test expects the Invoice remark back as .INV and the General one unchanged,
        // while the AlphaCoded remark is left out.
        result.getRemarks().addAll(Arrays.asList(remark(RemarkType.General, "CORP DK 1"), remark(RemarkType.Invoice, "INV"),
                remark(RemarkType.AlphaCoded, "CODED")));
        return result;
    }

    /**
     * rph is the number the selection list refers to as a string: passing "2" keeps only the quote
     * built with rph 2, whose total is 200.
     */
    private static PriceQuote priceQuote(int rph, String total) {
        PriceQuote result = new PriceQuote();
        result.setRph(rph);
        result.setValidatingCarrier("SU");
        Money money = new Money();
        money.setValue(new BigDecimal(total));
        money.setCurrency("RUB");
        result.setTotalFare(money);
        return result;
    }

    private static Remark remark(RemarkType type, String text) {
        Remark result = new Remark();
        result.setType(type);
        result.setText(text);
        return result;
    }

    /**
     * Builds an organization whose single card has the given number. 5500000000001111 shares the
     * last four digits 1111 with the itinerary's card, so that card counts as the agency's;
     * 5500000000002222 does not.
     */
    private static Organization agency(String cardNumber) {
        Organization result = new Organization();
        Card card = new Card();
        card.setNumber(cardNumber);
        result.getCards().add(card);
        return result;
    }

    @Test
    public void givesTheRulesThePaymentsTotalsRemarksAndCarriersOfThePnr() {
        FOPAviaPropertySet set = new FOPAviaPropertySet();
        // Selecting "2" keeps only the second quote, so the totals list is expected to be [200].
        RedAppCheckFopUtils.initProperties(set, itinerary(), agency("5500000000001111"), Collections.singletonList("2"));
        assertEquals(Arrays.asList(PaymentType.CASH.name(), PaymentType.CREDIT_CARD_AGENCY.name()), set.getFopTypes());
        assertEquals(Collections.singleton(CardVendor.VISA.name()), set.getCardTypes().stream().collect(Collectors.toSet()));
        assertTrue(set.isAgencyCard());
        assertEquals(Collections.singletonList(new BigDecimal("200")),
                set.getPQTotals().stream().map(Money::getValue).collect(Collectors.toList()));
        // Sorted before comparing because the test does not fix the order in which remarks are
        // collected.
        assertEquals(Arrays.asList(".INV", "CORP DK 1"), set.getRemarks().stream().sorted().collect(Collectors.toList()));
        // Only quote 2 is selected here, so a single carrier, SU, is expected.
        assertEquals(Collections.singletonList("SU"), set.getValidatingCarriers().stream().collect(Collectors.toList()));
    }

    @Test
    public void takesEveryPriceQuoteWithoutNumbersAndNoCardTypesWithoutAnAgencyCard() {
        FOPAviaPropertySet set = new FOPAviaPropertySet();
        // An empty list of quote numbers selects every quote, so both totals (100 and 200) are
        // expected.
        RedAppCheckFopUtils.initProperties(set, itinerary(), agency("5500000000002222"), Collections.emptyList());
        assertEquals(2, set.getPQTotals().size());
        assertFalse(set.isAgencyCard());
        // no card of the agency among the agency's cards: the card type is kept, the flag is not set
        assertEquals(1, set.getCardTypes().size());
        FOPAviaPropertySet withoutAgency = new FOPAviaPropertySet();
        // With no agency at all, no card types are given; above, the agency exists but its card
        // does not match, and the card type is still kept.
        RedAppCheckFopUtils.initProperties(withoutAgency, itinerary(), null, Collections.emptyList());
        assertTrue(withoutAgency.getCardTypes().isEmpty());
    }

    @Test
    public void skipsACardPaymentWithoutCardDetails() {
        // A CARD_VENDOR payment with no FOP.Card is added. The expectations are the same as in the
        // first test, so this payment adds no card type and does not disturb the agency-card
        // match.
        Itinerary itinerary = itinerary();
        FOP noCard = new FOP();
        noCard.setType(FOP.Type.CARD_VENDOR);
        itinerary.getFops().add(noCard);
        FOPAviaPropertySet set = new FOPAviaPropertySet();
        RedAppCheckFopUtils.initProperties(set, itinerary, agency("5500000000001111"), Collections.emptyList());
        assertEquals(Collections.singleton(CardVendor.VISA.name()), set.getCardTypes().stream().collect(Collectors.toSet()));
        assertTrue(set.isAgencyCard());
    }
}
