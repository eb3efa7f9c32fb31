/*
 * Turns a Sabre GetAncillaryOffersRS from the context into baggage ancillary fees on the context
 * flight. Offers marked unavailable are dropped, and the rest are grouped per passenger type
 * through each passenger entry's offer references. Each offer is resolved through its ancillary
 * and that ancillary's product definition. Only offers whose definition matches a baggage fee
 * description for the flight's carrier and GDS become fees, which carry amounts, covered segment
 * indexes and Sabre-specific properties such as RFIC and EMD type.
 */
package com.evtavan.xtrip.server.gds.sabre.getAncillaryFees;

import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeDescription;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeType;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.searchFlights.SabreCustomPropertiesHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.merch.ancillary.offer.v03.GetAncillaryOffersRS;
import com.zendanix.services.merch.ancillary.v03.Offers;
import com.zendanix.services.merch.ancillary.v03.PassengerOffers;
import com.zendanix.services.merch.common.v03.PriceElement;
import com.zendanix.services.merch.products.v03.Ancillary;
import com.zendanix.services.merch.products.v03.ProductDefinition;
import com.zendanix.services.merch.products.v03.SpecialService;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class GetAncillaryOffersRQParser
        extends BaseProcessor {

    @Override
    public void process(MessageContext ctx)
            throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        // The flag is cleared before any early return, so it is false even when the response has
        // no available offers.
        flight.setAncillaryFeesRequestNeeded(false);
        GetAncillaryOffersRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        List<Offers> availableOffers = response.getOffers().stream().filter(offers -> !offers.getAncillaryFee().getUnavailable()).collect(Collectors.toList());
        if (availableOffers.isEmpty()) {
            return;
        }

        // This groups by passenger type. The offers of passenger entries with the same type are
        // merged without repeats.
        Map<String, List<Offers>> availableOffersByPassengerType = response.getPassengerOffers().stream().collect(Collectors.toMap((PassengerOffers passengerOffers) -> passengerOffers.getPassengerReference().getPassengerType(),
                (PassengerOffers passengerOffers) -> availableOffers.stream().filter((Offers offers) -> passengerOffers.getOfferRefs().stream().map(o -> o).anyMatch((Offers offers1) -> offers1.getOfferId().equals(offers.getOfferId()))).collect(Collectors.toList()),
                (List<Offers> first, List<Offers> second) -> Stream.concat(first.stream(), second.stream()).distinct().collect(Collectors.toList())));
        // Collectors.toMap throws IllegalStateException if two definitions, or two ancillaries,
        // share an id.
        Map<String, ProductDefinition> ancillaryDefinitionById = response.getAncillaryDefinition().stream().collect(Collectors.toMap(ProductDefinition::getId, Function.identity()));
        Map<String, Ancillary> ancillaryById = response.getAncillary().stream().collect(Collectors.toMap(Ancillary::getAncillaryId, Function.identity()));


        for (Map.Entry<String, List<Offers>> entry : availableOffersByPassengerType.entrySet()) {
            for (Offers availableOffer : entry.getValue()) {
                // Offers whose ancillary or product definition is missing from the response are
                // skipped without error.
                Ancillary gdsAncillary = ancillaryById.get(availableOffer.getAncillaryRef().getAncillaryId());
                if (gdsAncillary == null) {
                    continue;
                }
                // The definition reference is cast to ProductDefinition only to read its id; the
                // full definition is then taken from the response's definition list.
                ProductDefinition pd = ancillaryDefinitionById.get(((ProductDefinition) gdsAncillary.getAncillaryDefinitionRef()).getId());
                if (pd == null) {
                    continue;
                }
                // Matching uses carrier, definition subcode, commercial name and GDS. A null
                // result means there is no known baggage description, and the offer is dropped
                // without a fee.
                AncillaryFeeDescription ancillaryFeeDescription = GdsDictHelper.findAncillaryFeeDescription(AncillaryFeeType.BAGGAGE, flight.getCarrier(), pd.getSubCode(), pd.getCommercialName(), flight.getGds());
                if (ancillaryFeeDescription != null) {
                    AncillaryFee fee = new AncillaryFee();
                    fee.setType(AncillaryFeeType.BAGGAGE);
                    fee.setDescription(DictHelper.toReference(ancillaryFeeDescription));
                    fee.setGdsDescription(pd.getCommercialName());
                    // The grouping key is the passenger type code from the response, converted
                    // back through the IATA lookup.
                    fee.setPassengerType(DictHelper.getPassengerTypeByIATA(entry.getKey()));
                    // The fee's own uid doubles as its GDS id.
                    fee.setGdsId(fee.getUid());
                    // The equivalent amount comes from the total price, while the base amount is
                    // copied separately from the fee's base price.
                    fee.setEquivalentAmount(getEquivalentAmountFromOffers(availableOffer));
                    fee.getSegmentNumbers().addAll(getSegmentsNumbersFromOffers(availableOffer));
                    Money baseAmountMoney = new Money();
                    baseAmountMoney.setValue(availableOffer.getAncillaryFee().getBase().getAmount().getValue() );
                    baseAmountMoney.setCurrency(availableOffer.getAncillaryFee().getBase().getAmount().getCurrency() );
                    fee.setBaseAmount(baseAmountMoney);
                    //Дополнительная информация
                    SabreCustomPropertiesHelper.setRficCode(fee,pd.getReasonForIssuance().getCode());
                    SabreCustomPropertiesHelper.setRficSubcode(fee,pd.getSubCode());
                    Optional.ofNullable(pd.getSpecialService()).map(SpecialService::getValue).ifPresent(s-> SabreCustomPropertiesHelper.setSSRCode(fee,s));
                    Optional.ofNullable(pd.getSpecialServiceDetails()).ifPresent(characteristics -> SabreCustomPropertiesHelper.setSpecialServiceDetailsType(fee,characteristics.getType()));
                    SabreCustomPropertiesHelper.setAncillaryGroupCode(fee,pd.getGroup());
                    SabreCustomPropertiesHelper.setEMDType(fee,pd.getElectronicMiscDocType().getCode());
                    flight.getAncillaryFees().add(fee);
                }
            }
        }
    }

    /**
     * Converts the first and last segment numbers of the offer into a contiguous range of 0-based
     * indexes. First 2 and last 4 give {1, 2, 3}, and a single-segment offer on segment 1 gives
     * {0}.
     */
    private Set<Integer> getSegmentsNumbersFromOffers(Offers availableOffer) {
        Set<Integer> segmentNumbers = new HashSet<>();
        Integer startSegmentNumber = getOffersSegmentNumber(availableOffer, 0);
        Integer endSegmentNumber = getOffersSegmentNumber(availableOffer, availableOffer.getSegment().size()-1);
        Integer segmentNumber = startSegmentNumber-1;
        while (segmentNumber < endSegmentNumber) {
            segmentNumbers.add(segmentNumber);
            segmentNumber++;
        }
        return segmentNumbers;
    }

    /**
     * Reads only the final character of the segment id as the number, so an id ending in 3 gives
     * 3; a non-digit ending throws NumberFormatException.
     */
    private Integer getOffersSegmentNumber(Offers offers, int segmentIndex) {
        return Integer.valueOf(offers.getSegment().get(segmentIndex).getSegmentId().substring(offers.getSegment().get(segmentIndex).getSegmentId().length()-1));
    }

    /**
     * Prefers the amount of the total TTL price and falls back to its equivalent amount when that
     * amount is null.
     */
    private BigDecimal getEquivalentAmountFromOffers(Offers availableOffer) {
        PriceElement totalTaxes = availableOffer.getAncillaryFee().getTotalTTLPrice();
        if (totalTaxes.getAmount() != null) {
            return totalTaxes.getAmount().getValue();
        } else {
            return totalTaxes.getEquivAmount().getValue();
        }
    }
}
