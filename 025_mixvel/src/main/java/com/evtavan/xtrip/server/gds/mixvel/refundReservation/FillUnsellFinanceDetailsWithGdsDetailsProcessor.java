/*
 * Fills the per-product GDS refund details in UnsellFinanceDetails from a Mixvel order reshop
 * response already stored in the context. Only air products whose uid is in the unsell request are
 * handled. For each one, the matching existing order item of the reshop offer supplies base fare,
 * equivalent fare and taxes. Penalties referenced by the offer are resolved through the response's
 * penalty list. Results go into detail objects looked up by product uid, and nothing new is put
 * into the context.
 */
package com.evtavan.xtrip.server.gds.mixvel.refundReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.FareComponentType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PriceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TaxType;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.DataListsType;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.ExistingOrderItemType;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.MixvelOrderReshopRS;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.OfferType;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.PenaltyType;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.ReshopOffersType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Processor задачи unsellReservation, заполняющий финансовые данные о возврате сведениями о возврате от GDS
 */
public class FillUnsellFinanceDetailsWithGdsDetailsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Only the keys, the product uids to refund, are used here; the ProductStatus values are
        // not read.
        Map<String, ProductStatus> unsellRequest = (Map<String, ProductStatus>) ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        UnsellFinanceDetails unsellFinanceDetails = (UnsellFinanceDetails) ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
        MixvelOrderReshopRS orderReshopRS = (MixvelOrderReshopRS) ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);

        final List<Product> productsToRefund = AirProductHelper.getAirProductsStream(reservation)
                .filter(p -> unsellRequest.containsKey(p.getUid()))
                .collect(Collectors.toList());
        final ReshopOffersType reshopOffers = orderReshopRS.getResponse().getReshopResults().getReshopOffers();
        final OfferType offer = CollectionUtil.single(reshopOffers.getOffer());
        // These existing order items come from the offer's delete-order-item entry; each refunded
        // product is later matched to one of them.
        final List<ExistingOrderItemType> existingOrderItems = CollectionUtil.single(offer.getDeleteOrderItem()).getExistingOrderItem();

        DataListsType dataLists = orderReshopRS.getResponse().getDataLists();
        // Penalties are indexed by ID so the offer's penalty references can be resolved; a
        // duplicate ID makes Collectors.toMap throw IllegalStateException, and without a penalty
        // list the map is null.
        Map<String, PenaltyType> penalties = dataLists.getPenaltyList() != null
                ? dataLists.getPenaltyList().getPenalty().stream().collect(Collectors.toMap(PenaltyType::getPenaltyID, Function.identity()))
                : null;

        for (Product product : productsToRefund) {
            // A details object must already be registered under each product uid; this loop only
            // fills it in.
            GdsProductRefexFinanceDetails gdsProductRefexFinanceDetails = unsellFinanceDetails.getGdsDetails().get(product.getUid());
            // Each fare component of the item's differential price gives one PriceType, so a
            // product priced over several components is summed across them below.
            final List<PriceType> prices = getExistingOrderItemForProduct(existingOrderItems,product)
                    .getPriceDifferential().getDiffPrice().getFareDetail().getFareComponent().stream()
                    .map(FareComponentType::getPrice).collect(Collectors.toList());

            // The sum of all components' base amounts, tagged with the first component's currency;
            // components of 100 and 50 give 150.
            final Money baseFare = MoneyHelper.buildMoney(
                    countAmount(prices.stream().map(PriceType::getBaseAmount).collect(Collectors.toList())),
                    prices.get(0).getBaseAmount().getCurCode()
            );
            gdsProductRefexFinanceDetails.setBaseFare(baseFare);
            // Equivalent fare is summed only when every component has an equivalent amount; if one
            // lacks it, the base fare value is copied, so 100 and 50 give 150.
            if(prices.stream().allMatch(p -> p.getEquivAmount() != null)){
                BigDecimal equivFare = countAmount(prices.stream().map(PriceType::getEquivAmount).collect(Collectors.toList()));
                gdsProductRefexFinanceDetails.setEquivalentFare(equivFare);
            }else{
                gdsProductRefexFinanceDetails.setEquivalentFare(gdsProductRefexFinanceDetails.getBaseFare().getValue());
            }
            // Taxes from all components are appended as they come, unmerged, so one tax code can
            // appear once per component.
            List<TaxType> taxList = getTaxList(prices);
            if(!taxList.isEmpty()){
                for(TaxType tax : taxList){
                    SimpleTax st = new SimpleTax();
                    st.setAmount(tax.getAmount().getValue());
                    st.setCode(tax.getTaxCode());
                    gdsProductRefexFinanceDetails.getTaxes().add(st);
                }
            }
            // Penalty is the sum of base amounts of all penalties the offer references, e.g. 30
            // and 20 give 50; with no references it is left unset.
            if(!offer.getPenaltyRefID().isEmpty()) {
                gdsProductRefexFinanceDetails.setPenalty(offer.getPenaltyRefID().stream()
                        .map(penalties::get)
                        .map(PenaltyType::getPrice)
                        .map(PriceType::getBaseAmount)
                        .map(AmountType::getValue)
                        .reduce(BigDecimal.ZERO, BigDecimal::add));
            }
        }
    }

    /**
     * When the product has a GDS id, the item whose order item reference equals it is chosen.
     * Otherwise the item must list the product's traveller among its passenger references, and its
     * fare components' segment references must cover every segment GDS id of the product. Extra
     * segments on the item do not block a match. The filtered stream goes to Streams.single.
     */
    private static ExistingOrderItemType getExistingOrderItemForProduct(List<ExistingOrderItemType> orderItems, Product product) {
        if(product.getGdsId() != null){
            return Streams.single(orderItems.stream()
                    .filter(item -> product.getGdsId().equals(item.getOrderItemRefID())));
        }
        return Streams.single(orderItems.stream()
                .filter(orderItem -> orderItem.getPriceDifferential().getDiffPrice().getFareDetail().getPaxRefID().contains(product.getTravellerGdsId()))
                .filter(orderItem -> orderItem.getPriceDifferential().getDiffPrice().getFareDetail().getFareComponent().stream()
                        .map(FareComponentType::getPaxSegmentRefID)
                        .flatMap(Collection::stream)
                        .collect(Collectors.toList())
                        .containsAll(AirProductHelper.getProductSegmentsStream(product)
                                .map(Segment::getGdsId)
                                .collect(Collectors.toList())))
        );
    }

    /**
     * Adds amount values from zero, so an empty list gives zero; currencies are not compared.
     */
    private BigDecimal countAmount(List<AmountType> amounts) {
        return amounts.stream()
                .map(AmountType::getValue)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }
    /**
     * Collects taxes from each price in order, skipping prices without a tax summary or tax list.
     */
    private List<TaxType> getTaxList(List<PriceType> prices){
        List<TaxType> taxList = new ArrayList<>();
        for(PriceType price : prices){
            if(price.getTaxSummary() != null && price.getTaxSummary().getTax() != null){
                taxList.addAll(price.getTaxSummary().getTax());
            }
        }
        return taxList;
    }
}
