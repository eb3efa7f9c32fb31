/*
 * Reads the order reshop response and, when void is not possible, fills refund finance details for
 * each effective product. The first remark decides the case: "Void" ends processing, "Full Refund"
 * clears AUTOVOID_POSSIBLE and continues, and any other value throws. Penalties from the first
 * reshop offer's deleted items are divided among the products that carry each order item id and
 * then summed back per product.
 */
package com.evtavan.xtrip.server.gds.tandc.getReservationRefundConditions;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.AirProductTaxHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderReshopRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.RemarkType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class RefundConditionsResponseParser extends BaseProcessor{
    @Override
    public void process(MessageContext context) {
        OrderReshopRS response = context.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        // Missing processing info or remarks is treated as a developer error, because the
        // void-or-refund decision depends on them.
        if (response.getResponseOrderReshopProcessing() == null || response.getResponseOrderReshopProcessing().getRemarks() == null){
            throw Xeption.forDeveloper("unexpected result: found no info about void or refund possibility from TA");
        }
        Reservation reservation = context.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        UnsellFinanceDetails financeDetails = context
                .getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);

        // Only the first remark is read, so an empty remark list fails at get(0).
        RemarkType.Remark reshopRemark = response.getResponseOrderReshopProcessing().getRemarks().getRemarkList().get(0);
        boolean voidPossible = isVoidPossible(reshopRemark.getString());
        // When void is possible nothing is written: neither the flag nor any finance details.
        if (voidPossible){
            return;
        }
        context.putObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE, false);

        // These products serve both to count the sharers of each order item and as the receivers
        // of details; the toMap below sums the shares when an order item id repeats instead of
        // failing.
        List<Product> products = GDSHelper.getAllEffectiveProducts(reservation);

        // penalty of an order item is split evenly between the products sharing it
        Map<String, BigDecimal> orderIdPenaltiesMap = response.getReshopOffers()
                .getReshopOfferList().get(0)
                .getDeleteOfferItemList().stream()
                .collect(Collectors.toMap(
                        OrderReshopRS.ReshopOffers.ReshopOffer.DeleteOfferItem::getOrderItemID,
                        item-> getPenaltyAmount(item, getProductsCount(products, item.getOrderItemID())),
                        BigDecimal::add
                ));

        // Every effective product gets a detail marked possible, stored under its uid.
        for (Product product: products){
            GdsProductRefexFinanceDetails pdet = new GdsProductRefexFinanceDetails();
            pdet.setPossible(true);
            BigDecimal efare = AirProductHelper.getEquivalentFare(product);
            pdet.setBaseFare(MoneyHelper.buildMoney(efare, product.getGdsCurrency()));
            pdet.setEquivalentFare(efare);
            pdet.getTaxes().addAll(AirProductTaxHelper.getSimpleTaxes(product));
            // A product's penalty is the sum of the shares of its non-blank order item ids, and
            // ids missing from the response add nothing. For example, shares of 30 and 15 give 45,
            // and a product with no matching ids gets zero.
            BigDecimal penalty = product.getTaNdcOrderItemIds().stream().filter(TextUtil::nonBlank)
                    .map(orderIdPenaltiesMap::get)
                    .filter(Objects::nonNull)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            pdet.setPenalty(penalty);
            financeDetails.getGdsDetails().put(product.getUid(), pdet);
        }
    }

    /**
     * The match is exact and case-sensitive, so a value such as "void" throws.
     */
    private boolean isVoidPossible(String remark){
        if (remark.equals("Void")){
            return true;
        } else if (remark.equals("Full Refund")){
            return false;
        } else {
            throw Xeption.forDeveloper(String.format("unexpected result: remark value = %s", remark));
        }
    }

    /**
     * Each product counts once, however often the id occurs in its list.
     */
    private int getProductsCount(List<Product> products, String orderItemID){
        return (int)products.stream().filter(pr-> pr.getTaNdcOrderItemIds().contains(orderItemID)).count();
    }

    /**
     * A missing penalty gives zero. Otherwise the total is divided by the sharer count to 34
     * significant digits, so 100 over 3 products gives 33.33… per product, and a count of zero
     * makes divide throw ArithmeticException.
     */
    private BigDecimal getPenaltyAmount(OrderReshopRS.ReshopOffers.ReshopOffer.DeleteOfferItem deletedItem, int productsCount){
        OrderReshopRS.ReshopOffers.ReshopOffer.DeleteOfferItem.ReshopDifferential.PenaltyAmount penaltyAmount =
                deletedItem.getReshopDifferential().getPenaltyAmount();
        if (penaltyAmount == null){
            return BigDecimal.ZERO;
        }
        return penaltyAmount
                .getTotal().getAmount()
                .getDecimal().divide(BigDecimal.valueOf(productsCount), MathContext.DECIMAL128);
    }
}
