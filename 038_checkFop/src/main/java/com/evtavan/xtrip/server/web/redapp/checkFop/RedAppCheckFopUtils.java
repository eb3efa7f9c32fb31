/*
 * Builds the property set that form-of-payment check rules are evaluated against, from a
 * reservation itinerary, the agency profile and an optional list of price-quote numbers. It first
 * maps the request action to the rule filtering category, and it maps reservation payment and card
 * codes onto the system's payment-type and card-vendor names. initProperties fills the FOP types,
 * card types, selected price-quote totals, remarks, validating carriers and an agency-card flag.
 * It reads the itinerary's FOPs, so any FOPs from the request must already have been copied into
 * the itinerary.
 */
package com.evtavan.xtrip.server.web.redapp.checkFop;

import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.redapp.sws.FOP;
import com.evtavan.xtrip.common.model.redapp.sws.Itinerary;
import com.evtavan.xtrip.common.model.redapp.sws.PriceQuote;
import com.evtavan.xtrip.common.model.rules.standard.formOfPayment.FOPAviaPropertySet;
import com.evtavan.xtrip.common.model.rules.standard.formOfPayment.FOPFilteringCategories;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.web.rest.redapp.RedAppUtils;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappAction;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class RedAppCheckFopUtils {
    /**
     * Only END_OF_PNR and TICKETING have a category; any other action returns null, which the
     * parameter parser turns into an error.
     */
    public static FOPFilteringCategories getCategory (RedappAction action) {
        switch (action) {
            case END_OF_PNR:
                return FOPFilteringCategories.END_PNR_CATEGORY;
            case TICKETING:
                return FOPFilteringCategories.TICKETING_CATEGORY;
        }
        return null;
    }

    public static void initProperties(FOPAviaPropertySet set, Itinerary itinerary, Organization agency, List<String> pqNumbers){
        // The evaluation date is the current time, set on each call.
        set.setDate(new Date());
        // A FOP type outside the four mapped names adds a null entry here.
        set.getFopTypes().addAll(itinerary.getFops().stream()
                .map(r -> convertFopType(r.getType()))
                .collect(Collectors.toList()));
        // Holds the last four digits of each card number, which are later compared with the ends
        // of the agency's stored card numbers.
        Set<String> cardNumbers = new HashSet<>();
        // Any FOP with a card passes this filter; a card type with no card object is skipped.
        itinerary.getFops().stream().filter(f -> f.getCard() != null)
                .forEach(f -> {
                    set.getCardTypes().add(convertCardType(f.getCard().getCode()));
                    // keep the last four digits to match against the agency's cards
                    if (f.getCard().getNumber() != null && f.getCard().getNumber().length() > 4){
                        cardNumbers.add(f.getCard().getNumber().substring(f.getCard().getNumber().length() - 4));
                    }
                });
        // With PQ numbers given, only price quotes whose rph matches one of them count. For
        // example, ["1","3"] keeps the totals of quotes with rph 1 and 3. With an empty list,
        // every quote's total is used.
        if (!pqNumbers.isEmpty()){
            // Each PQ number must be a decimal integer string, or parsing throws.
            Set<Integer> pqs = pqNumbers.stream().map(RedAppCheckFopUtils::parsePQ).collect(Collectors.toSet());
            set.getPQTotals().addAll(itinerary.getPriceQuotes().stream()
                    .filter(p -> pqs.contains(p.getRph()))
                    .map(PriceQuote::getTotalFare).collect(Collectors.toSet()));
        } else {
            set.getPQTotals().addAll(itinerary.getPriceQuotes()
                    .stream().map(PriceQuote::getTotalFare)
                    .collect(Collectors.toList()));
        }
        set.getRemarks().addAll(RedAppUtils.getBypassAckRemarks(itinerary));
        set.getValidatingCarriers().addAll(RedAppUtils.getValidatingCarriers(itinerary));
        // Card types are cleared when there is no agency, no usable card number, or no credit-card
        // FOP type, so card rules see nothing. Otherwise the agency-card flag is true if any
        // agency card number ends with a collected suffix. For example, FOP card 4111111111111111
        // gives "1111", which matches an agency card ending in 1111.
        if (agency == null || cardNumbers.isEmpty()
                || (!set.getFopTypes().contains(PaymentType.CREDIT_CARD.name())
                        && !set.getFopTypes().contains(PaymentType.CREDIT_CARD_AGENCY.name()))){
            set.getCardTypes().clear();
        } else {
            set.setAgencyCard(agency.getCards().stream().map(Card::getNumber)
                    .filter(Objects::nonNull)
                    .anyMatch(n -> cardNumbers.stream().anyMatch(n::endsWith)));
        }
    }

    private static int parsePQ(String pq){
        return Integer.parseInt(pq);
    }

    private static String convertFopType(FOP.Type type){
        return convertFopType(type.name());
    }

    /**
     * Maps reservation FOP type names to PaymentType names; any other name gives null.
     */
    private static String convertFopType(String type){
        switch (type) {
            case "CHECK":
                return PaymentType.INVOICE.name();
            case "CASH":
                return PaymentType.CASH.name();
            case "CARD_VENDOR":
                return PaymentType.CREDIT_CARD.name();
            case "CARD_AGENCY":
                return PaymentType.CREDIT_CARD_AGENCY.name();
        }
        return null;
    }

    /**
     * Maps two-letter card codes to CardVendor names; an unknown code gives null, which is still
     * added to the card types.
     */
    private static String convertCardType(String type){
        switch (type) {
            case "VI":
                return CardVendor.VISA.name();
            case "CA":
                return CardVendor.MASTERCARD.name();
            case "AX":
                return CardVendor.AMEX.name();
            case "JC":
                return CardVendor.JCB.name();
            case "DC":
                return CardVendor.DINERS_CLUB.name();
            case "TP":
                return CardVendor.AIR_TRAVEL_CARD.name();
            case "MR":
                return CardVendor.MIR.name();
        }
        return null;
    }
}
