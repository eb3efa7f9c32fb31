/*
 * Copies sale-side money data onto a refund product that was matched by an earlier step, and works
 * out the refund penalty. process reads the ProductSearchResult from the message context, takes
 * the refund product and its previous (sale) product, and syncs them unless the sale ticket is
 * FAKE. Segment fares, reserved seats and taxes are paired by segment number. Product-level fares
 * are then copied, and the penalty and refund total VAT are derived from the sale and refund
 * totals.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.teletrain;

import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.RailwayTax;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

public class TeletrainUpdateRailwayProductRefundProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ProductSearchResult searchResult = ctx.getMandatoryObject(IBusParsersContextKeys.SEARCH_RESULT);
        RailwayProduct refundProduct = (RailwayProduct) searchResult.getProduct();
        RailwayProduct sellProduct = refundProduct.getPreviousProduct();
        // A FAKE sale ticket leaves the refund product exactly as it was parsed.
        if ((sellProduct.getTicketType() != TicketType.FAKE)) {
            synchronizeSellAndRefundData(sellProduct, refundProduct);
        }
    }

    private void synchronizeSellAndRefundData(RailwayProduct sellProduct, RailwayProduct refundProduct) throws Exception {
        // проставляем стоимость проезда просто по номерам сегментов
        for (RailwaySegment sellProductSegment : sellProduct.getSegments()) {
            int sellProductSegmentNumber = sellProductSegment.getNumber();
            // Every refund segment whose number matches gets the sale fares, so duplicate numbers
            // each receive them. Refund segments with no match keep their own values.
            for (RailwaySegment refundProductSegment : refundProduct.getSegments()) {
                int refundProductSegmentNumber = refundProductSegment.getNumber();
                if (refundProductSegmentNumber == sellProductSegmentNumber) {
                    refundProductSegment.setFare(sellProductSegment.getFare());
                    refundProductSegment.setEquivalentFare(sellProductSegment.getEquivalentFare());
                    refundProductSegment.setEquivalentVAT(sellProductSegment.getEquivalentVAT());
                }
            }
        }
        // Clearing first makes the refund end up with exactly the sale product's seats, with no
        // duplicates if this runs again.
        refundProduct.getReservedSeats().clear();
        for (ReservedSeat sellProductReservedSeat : sellProduct.getReservedSeats()) {
            ReservedSeat refundProductReservedSeat = XCloneHelper.clone(sellProductReservedSeat);
            // The clone must not keep pointing at a sale-product segment. If no refund segment has
            // the same number, the seat stays unattached; if several do, the last match wins.
            refundProductReservedSeat.setSegment(null);
            RailwaySegment sellProductReservedSeatSegment = sellProductReservedSeat.getSegment();
            if (sellProductReservedSeatSegment != null) {
                int sellProductReservedSeatSegmentNumber = sellProductReservedSeatSegment.getNumber();
                for (RailwaySegment refundProductSegment : refundProduct.getSegments()) {
                    int refundProductSegmentNumber = refundProductSegment.getNumber();
                    if (refundProductSegmentNumber == sellProductReservedSeatSegmentNumber) {
                        refundProductReservedSeat.setSegment(refundProductSegment);
                    }
                }
            }
            refundProduct.getReservedSeats().add(refundProductReservedSeat);
        }
        // Taxes are rebuilt the same way as seats: cloned, detached, then reattached by segment
        // number.
        refundProduct.getTaxes().clear();
        for (RailwayTax sellProductTax : sellProduct.getTaxes()) {
            RailwayTax refundProductTax = XCloneHelper.clone(sellProductTax);
            refundProductTax.setSegment(null);
            RailwaySegment sellProductTaxSegment = sellProductTax.getSegment();
            if (sellProductTaxSegment != null) {
                int sellProductTaxSegmentNumber = sellProductTaxSegment.getNumber();
                for (RailwaySegment refundProductSegment : refundProduct.getSegments()) {
                    int refundProductSegmentNumber = refundProductSegment.getNumber();
                    if (refundProductSegmentNumber == sellProductTaxSegmentNumber) {
                        refundProductTax.setSegment(refundProductSegment);
                    }
                }
            }
            refundProduct.getTaxes().add(refundProductTax);
        }
        refundProduct.setEquivalentFare(sellProduct.getEquivalentFare());
        refundProduct.setEquivalentVAT(sellProduct.getEquivalentVAT());
        refundProduct.setServiceFare(sellProduct.getServiceFare());
        refundProduct.setServiceVAT(sellProduct.getServiceVAT());
        // The vendor VAT detail is dropped because the VAT figures are now taken from the sale
        // product.
        refundProduct.setVendorVatDetalization(null);
        // штраф - разница между итоговыми суммами продажи и возврата
        BigDecimal sellTotalEquivalentFare = sellProduct.getTotalEquivalentFare();
        BigDecimal refundTotalEquivalentFare = refundProduct.getTotalEquivalentFare();
        BigDecimal penaltyFare = null;
        // Example: a sale total of 2211.00 and a refund total of 2000.00 give a penalty of 211.00.
        // If either total is null, there is no penalty.
        if (sellTotalEquivalentFare != null && refundTotalEquivalentFare != null) {
            penaltyFare = sellTotalEquivalentFare.subtract(refundTotalEquivalentFare);
        }
        BigDecimal penaltyVat = null;
        // A null or zero penalty leaves the product's penalty and penalty VAT untouched and
        // penaltyVat null.
        if (penaltyFare != null && penaltyFare.compareTo(BigDecimal.ZERO) != 0) {
            // The rate is the one for the PENALTY VAT basis at the refund's issue date.
            double vatRate = RailwayProductHelper.getVatRate(VatBasisType.PENALTY, refundProduct.getIssueDate());
            VatAmount vatAmount = new VatAmount();
            // The penalty is treated as a VAT-inclusive amount, and VatAmount extracts the VAT
            // part at that rate.
            vatAmount.setTotalVat(penaltyFare, vatRate);
            penaltyVat = vatAmount.getVatAmount();
            refundProduct.setPenalty(penaltyFare);
            refundProduct.setPenaltyVAT(penaltyVat);
        }
        BigDecimal sellTotalEquivalentVat = sellProduct.getTotalEquivalentVAT();
        BigDecimal refundTotalEquivalentVat = null;
        if (sellTotalEquivalentVat != null) {
            refundTotalEquivalentVat = sellTotalEquivalentVat;
        }
        // Example: sale VAT 22.58 with penalty VAT 5.00 gives 17.58. With no sale VAT it gives
        // -5.00, and with neither it gives null.
        if (penaltyVat != null) {
            refundTotalEquivalentVat = refundTotalEquivalentVat == null ? penaltyVat.negate() : refundTotalEquivalentVat.subtract(penaltyVat);
        }
        refundProduct.setTotalEquivalentVAT(refundTotalEquivalentVat);
    }

}
