/*
 * Rebuilds a refund railway product's pricing from the sale it refunds, after a UFS exchange
 * document has been matched to a product. process reads the parsed UFS data and the search result
 * from the message context. It stamps the KRS number on the refund and, unless the sold ticket is
 * FAKE, calls synchronizeSellAndRefundData. That method copies segment fares, reserved seats and
 * taxes from the sell product, relinking them to refund segments by segment number. It then works
 * out the penalty and the reserved-seat deduction with their VAT, and writes these into the
 * refund's fares, its first reserved seat, the vendor VAT detalization and the total VAT.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.RailwayTax;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

public class UFSUpdateRailwayProductRefundProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        UFSRailwayData data = (UFSRailwayData) ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        ProductSearchResult searchResult = ctx.getMandatoryObject(IBusParsersContextKeys.SEARCH_RESULT);
        RailwayProduct refundProduct = (RailwayProduct) searchResult.getProduct();
        // The sell product is the refund's previous product, and it is used without a null check.
        // A refund arriving here must therefore have a previous product, or the ticket type check
        // below fails.
        RailwayProduct sellProduct = refundProduct.getPreviousProduct();
        // The KRS number is copied before the FAKE check, so FAKE sales still get it.
        refundProduct.setKrsNumber(data.getKrsNumber());
        if (sellProduct.getTicketType() != TicketType.FAKE) {
            synchronizeSellAndRefundData(sellProduct, refundProduct, data);
        }
    }

    private void synchronizeSellAndRefundData(RailwayProduct sellProduct, RailwayProduct refundProduct, UFSRailwayData data) throws Exception {
        // Segments are paired by number, not by position. A refund segment with no matching sell
        // number keeps its own fares, and every refund segment sharing a matching number receives
        // the same values.
        for (RailwaySegment sellProductSegment : sellProduct.getSegments()) {
            int sellProductSegmentNumber = sellProductSegment.getNumber();
            for (RailwaySegment refundProductSegment : refundProduct.getSegments()) {
                int refundProductSegmentNumber = refundProductSegment.getNumber();
                if (refundProductSegmentNumber == sellProductSegmentNumber) {
                    refundProductSegment.setFare(sellProductSegment.getFare());
                    refundProductSegment.setEquivalentFare(sellProductSegment.getEquivalentFare());
                    refundProductSegment.setEquivalentVAT(sellProductSegment.getEquivalentVAT());
                }
            }
        }
        // The seat list is emptied first, so running this processor again on the same refund
        // rebuilds the seats instead of appending duplicates.
        refundProduct.getReservedSeats().clear();
        for (ReservedSeat sellProductReservedSeat : sellProduct.getReservedSeats()) {
            ReservedSeat refundProductReservedSeat = XCloneHelper.clone(sellProductReservedSeat, true);
            // The segment link is cleared first. A seat whose sell segment has no refund
            // counterpart then ends up with no segment rather than one belonging to the sell
            // product.
            refundProductReservedSeat.setSegment(null);
            RailwaySegment sellProductReservedSeatSegment = sellProductReservedSeat.getSegment();
            if (sellProductReservedSeatSegment != null) {
                int sellProductReservedSeatSegmentNumber = sellProductReservedSeatSegment.getNumber();
                // If several refund segments share the number, the last one in the list wins.
                for (RailwaySegment refundProductSegment : refundProduct.getSegments()) {
                    int refundProductSegmentNumber = refundProductSegment.getNumber();
                    if (refundProductSegmentNumber == sellProductReservedSeatSegmentNumber) {
                        refundProductReservedSeat.setSegment(refundProductSegment);
                    }
                }
            }
            refundProduct.getReservedSeats().add(refundProductReservedSeat);
        }
        // Taxes are rebuilt the same way as seats: the list is cleared, each tax is cloned, and
        // its segment is relinked by number.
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
        // These product-level amounts are plain copies of the sale. The equivalent fare and VAT
        // may be reduced further down by the reserved-seat deduction.
        refundProduct.setEquivalentFare(sellProduct.getEquivalentFare());
        refundProduct.setEquivalentVAT(sellProduct.getEquivalentVAT());
        refundProduct.setServiceFare(sellProduct.getServiceFare());
        refundProduct.setServiceVAT(sellProduct.getServiceVAT());
        BigDecimal sellTotalEquivalentFare = sellProduct.getTotalEquivalentFare();
        BigDecimal refundTotalEquivalentFare = refundProduct.getTotalEquivalentFare();
        BigDecimal penaltyAmount;
        // With no fare components, the penalty is the difference between the two totals. For
        // example, a sell total of 2500.00 and a refund total of 2442.30 give a penalty of 57.70.
        // If either total is missing, the penalty is null.
        if (data.getFareComponents().isEmpty()) {
            if (sellTotalEquivalentFare != null && refundTotalEquivalentFare != null) {
                penaltyAmount = sellTotalEquivalentFare.subtract(refundTotalEquivalentFare);
            } else {
                penaltyAmount = null;
            }
        } else {
            // With fare components present, the penalty is the amount of the component carrying
            // this label, as returned by UFSHelper.
            penaltyAmount = UFSHelper.getAmount(data.getFareComponents(), "СБОР ЗА ВОЗВРАТ");
        }
        BigDecimal penaltyVat;
        // Penalty VAT is only worked out for a penalty that MiscUtil.isZero does not treat as
        // zero. The VAT comes from the components when they exist; otherwise it is derived from
        // the PENALTY VAT rate in force on the refund's issue date.
        if (!MiscUtil.isZero(penaltyAmount, true)) {
            if (!data.getFareComponents().isEmpty()) {
                penaltyVat = UFSHelper.getVatValue(data.getFareComponents(), "СБОР ЗА ВОЗВРАТ");
            } else {
                double vatRate = RailwayProductHelper.getVatRate(VatBasisType.PENALTY, refundProduct.getIssueDate());
                VatAmount vatAmount = new VatAmount();
                vatAmount.setTotalVat(penaltyAmount, vatRate);
                penaltyVat = vatAmount.getVatAmount();
            }
        } else {
            penaltyVat = null;
        }
        // The deduction is looked up in the fare components even when the list is empty. Its VAT
        // is read only for a non-zero deduction.
        BigDecimal reservedSeatsDeduction = UFSHelper.getAmount(data.getFareComponents(), "УДЕРЖАНИЕ ЧАСТИ ТАРИФА ПЛАЦКАРТЫ");
        BigDecimal reservedSeatsDeductionVat;
        if (!MiscUtil.isZero(reservedSeatsDeduction, true)) {
            reservedSeatsDeductionVat = UFSHelper.getVatValue(data.getFareComponents(), "УДЕРЖАНИЕ ЧАСТИ ТАРИФА ПЛАЦКАРТЫ");
        } else {
            reservedSeatsDeductionVat = null;
        }
        refundProduct.setPenalty(penaltyAmount);
        refundProduct.setPenaltyVAT(penaltyVat);
        // This branch tests for null rather than isZero, so a zero deduction is still recorded on
        // the seat and subtracted. The whole deduction goes to the first reserved seat only, and
        // it is also taken off the product's equivalent fare.
        if (reservedSeatsDeduction != null) {
            ReservedSeat reservedSeat = CollectionUtil.head(refundProduct.getReservedSeats());
            if (reservedSeat != null) {
                reservedSeat.setEquivalentDeduction(reservedSeatsDeduction);
                reservedSeat.setEquivalentDeductionVAT(reservedSeatsDeductionVat);
            }
            if (refundProduct.getEquivalentFare() != null) {
                refundProduct.setEquivalentFare(refundProduct.getEquivalentFare().subtract(reservedSeatsDeduction));
            }
            // The VAT is reduced only when both the deduction VAT and the product VAT are present.
            // Otherwise the copied sell VAT is left unchanged.
            if (reservedSeatsDeductionVat != null && refundProduct.getEquivalentVAT() != null) {
                refundProduct.setEquivalentVAT(refundProduct.getEquivalentVAT().subtract(reservedSeatsDeductionVat));
            }
        }
        VatDetalization vendorVatDetalization = refundProduct.getVendorVatDetalization();
        // Each retained amount is added as a negated component, with its rate computed from the
        // amount and its VAT. For example, a penalty of 100 with VAT 20 adds a component with
        // basis -100 and sum -20, tagged PENALTY. Components are appended, so running this again
        // adds them again.
        if (vendorVatDetalization != null) {
            if (!MiscUtil.isZero(penaltyAmount, true)) {
                VatComponent vatComponent = new VatComponent();
                vatComponent.setBasis(MiscUtil.negate(penaltyAmount));
                vatComponent.setSum(MiscUtil.negate(penaltyVat));
                vatComponent.setRate(UFSHelper.calculateRate(penaltyAmount, penaltyVat));
                vatComponent.getBasisTypes().clear();
                vatComponent.getBasisTypes().add(VatBasisType.PENALTY);
                vendorVatDetalization.getComponents().add(vatComponent);
            }
            if (!MiscUtil.isZero(reservedSeatsDeduction, true)) {
                VatComponent vatComponent = new VatComponent();
                vatComponent.setBasis(MiscUtil.negate(reservedSeatsDeduction));
                vatComponent.setSum(MiscUtil.negate(reservedSeatsDeductionVat));
                vatComponent.setRate(UFSHelper.calculateRate(reservedSeatsDeduction, reservedSeatsDeductionVat));
                vatComponent.getBasisTypes().clear();
                vatComponent.getBasisTypes().add(VatBasisType.DEDUCTION);
                vendorVatDetalization.getComponents().add(vatComponent);
            }
        }
        // The total VAT is the sell total VAT minus the penalty VAT. With no sell total and a
        // penalty VAT of 20, the result is -20. The deduction VAT is not subtracted here.
        BigDecimal sellTotalEquivalentVat = sellProduct.getTotalEquivalentVAT();
        BigDecimal refundTotalEquivalentVat = null;
        if (sellTotalEquivalentVat != null) {
            refundTotalEquivalentVat = sellTotalEquivalentVat;
        }
        if (penaltyVat != null) {
            refundTotalEquivalentVat = refundTotalEquivalentVat == null ? penaltyVat.negate() : refundTotalEquivalentVat.subtract(penaltyVat);
        }
        refundProduct.setTotalEquivalentVAT(refundTotalEquivalentVat);
    }
}
