/*
 * Updates a refund railway product from parsed exchange-document data, using its previous product
 * (the sale it refunds) as the source for everything the document lacks. process takes the
 * document data and the found product from the message context and passes both to update. Within
 * update, ownership fields are filled both ways between data and previous product, then segments,
 * seats and taxes are copied from the previous product, and amounts and VAT are derived from the
 * document total and the previous sale. When the context holds an old product, its uid, passengers
 * and prepayment documents move onto the previous product and the product, and the old product
 * leaves the reservation.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.RailwayTax;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

public class InmobUpdateRailwayRefundProductProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        // The search result's product is cast to RailwayProduct, so a product of another type
        // fails here with ClassCastException.
        InmobRailwayProductData data = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        ProductSearchResult productSearchResult = context.getMandatoryObject(IBusParsersContextKeys.SEARCH_RESULT);
        RailwayProduct product = (RailwayProduct) productSearchResult.getProduct();
        update(context, product, data);
    }

    /**
     * With no previous product this method changes nothing, because every block, the final
     * old-product merge included, checks for one.
     */
    private void update(MessageContext context, RailwayProduct product, InmobRailwayProductData data) throws Exception {
        // Each document field is filled from the previous product only while it is null, so values
        // parsed from the document win.
        if (product.getPreviousProduct() != null) {
            if (data.getBlankOwner() == null) {
                data.setBlankOwner(product.getPreviousProduct().getBlankOwnerRef());
            }
            if (data.getSupplier() == null) {
                data.setSupplier(RailwayProductHelper.getSupplier(product.getPreviousProduct()));
            }
            if (data.getAgency() == null) {
                data.setAgency(RailwayProductHelper.getAgency(product.getPreviousProduct()));
            }
            if (data.getSubagency() == null) {
                data.setSubagency(RailwayProductHelper.getSubagency(product.getPreviousProduct()));
            }
            if (data.getSalesPoint() == null) {
                data.setSalesPoint(product.getPreviousProduct().getSalesPoint());
            }
            if (data.getAgent() == null) {
                data.setAgent(product.getPreviousProduct().getCashier());
            }
        }
        if(product.getPreviousProduct()!=null){
            RailwayProduct previousProduct =product.getPreviousProduct();
            // The previous product gets the document's system number only when it has none of its
            // own.
            if(previousProduct.getSystemNumber()==null){
                previousProduct.setSystemNumber(data.getSystemNumber());
            }
        }
        if (product.getPreviousProduct() != null) {
            RailwayProduct previousProduct = product.getPreviousProduct();
            if (previousProduct.getSystemNumber() == null) {
                previousProduct.setSystemNumber(data.getSystemNumber());
            }
            // The same fill-if-null rule runs the other way: the refund product inherits
            // ownership, cashier and validator from the sale only where it has no value.
            if (product.getBlankOwnerRef() == null) {
                product.setBlankOwnerRef(previousProduct.getBlankOwnerRef());
            }
            if (RailwayProductHelper.getSupplier(product) == null) {
                RailwayProductHelper.setSupplier(product, RailwayProductHelper.getSupplier(previousProduct));
            }
            if (RailwayProductHelper.getAgency(product) == null) {
                RailwayProductHelper.setAgency(product, RailwayProductHelper.getAgency(previousProduct));
            }
            if (RailwayProductHelper.getSubagency(product) == null) {
                RailwayProductHelper.setSubagency(product, RailwayProductHelper.getSubagency(previousProduct));
            }
            if (product.getSalesPoint() == null) {
                product.setSalesPoint(previousProduct.getSalesPoint());
            }
            if (product.getCashier() == null) {
                product.setCashier(previousProduct.getCashier());
            }
            if (product.getValidatorCode() == null) {
                product.setValidatorCode(previousProduct.getValidatorCode());
            }
            if (product.getValidatorRef() == null) {
                product.setValidatorRef(previousProduct.getValidatorRef());
            }
            // Segments are replaced by copies of the previous product's segments, but only when
            // the previous product has some; otherwise the product keeps its own list. This must
            // run before seats and taxes, which look up segments in the new list.
            if (previousProduct.getSegments().size() > 0) {
                product.getSegments().clear();
                for (RailwaySegment segment1 : previousProduct.getSegments()) {
                    RailwaySegment segment2 = XCloneHelper.clone(segment1);
                    product.getSegments().add(segment2);
                }
            }
            if (previousProduct.getReservedSeats().size() > 0) {
                product.getReservedSeats().clear();
                for (ReservedSeat reservedSeat1 : previousProduct.getReservedSeats()) {
                    ReservedSeat reservedSeat2 = XCloneHelper.clone(reservedSeat1);
                    // The copy's segment is cleared and then relinked to the product's segment
                    // with the same number, so the seat points into the product's own list; with
                    // no match it stays null.
                    reservedSeat2.setSegment(null);
                    if (reservedSeat1.getSegment() != null) {
                        reservedSeat2.setSegment(product.getSegments().stream().filter(item -> item.getNumber() == reservedSeat1.getSegment().getNumber()).findFirst().orElse(null));
                    }
                    product.getReservedSeats().add(reservedSeat2);
                }
            }
            if (previousProduct.getTaxes().size() > 0) {
                product.getTaxes().clear();
                for (RailwayTax tax1 : previousProduct.getTaxes()) {
                    RailwayTax tax2 = XCloneHelper.clone(tax1);
                    // Taxes are relinked to segments the same way as seats.
                    tax2.setSegment(null);
                    if (tax1.getSegment() != null) {
                        tax2.setSegment(product.getSegments().stream().filter(item -> item.getNumber() == tax1.getSegment().getNumber()).findFirst().orElse(null));
                    }
                    product.getTaxes().add(tax2);
                }
            }
            Map<VatBasisType, BigDecimal> vatComponents = data.getVatComponents();
            BigDecimal serviceAmount = previousProduct.getServiceFare();
            BigDecimal totalAmount = data.getTotalAmount();
            BigDecimal tariffAmount = MiscUtil.sum(totalAmount, MiscUtil.negate(serviceAmount));
            BigDecimal penaltyAmount;
            // Penalty is derived only when the previous total and the tariff are both known;
            // otherwise it is null and the tariff stays total minus service. Example: previous
            // total 1000, service fare 100 taken from the previous product and refund total 700
            // give tariff 600, penalty 1000 − 600 − 100 = 300, and tariff 600 + 300 = 900.
            if (previousProduct.getTotalEquivalentFare() != null && tariffAmount != null) {
                penaltyAmount = MiscUtil.sum(previousProduct.getTotalEquivalentFare(), MiscUtil.negate(tariffAmount), MiscUtil.negate(serviceAmount));
                tariffAmount = MiscUtil.sum(tariffAmount, penaltyAmount);
            } else {
                penaltyAmount = null;
            }

            BigDecimal tariffVatAmount, serviceVatAmount, penaltyVatAmount;
            // Vendor VAT components are used as given; without them, fare and penalty VAT come
            // from the issue-date rates applied to the derived amounts, and service VAT is carried
            // over from the previous product.
            if (!vatComponents.isEmpty()) {
                tariffVatAmount = vatComponents.get(VatBasisType.FARE);
                serviceVatAmount = vatComponents.get(VatBasisType.SERVICE);
                penaltyVatAmount = vatComponents.get(VatBasisType.PENALTY);

            } else {
                double tariffVatRate = RailwayProductHelper.getVatRate(VatBasisType.FARE, data.getIssueDate());
                double penaltyVatRate = RailwayProductHelper.getVatRate(VatBasisType.PENALTY, data.getIssueDate());
                tariffVatAmount = tariffAmount != null ? RailwayProductHelper.calculateVat(tariffAmount, tariffVatRate) : null;
                serviceVatAmount = previousProduct.getServiceVAT();
                penaltyVatAmount = penaltyAmount != null ? RailwayProductHelper.calculateVat(penaltyAmount, penaltyVatRate) : null;
            }

            // Penalty VAT is subtracted: service VAT 20, fare VAT 150 and penalty VAT 50 give a
            // total VAT of 120.
            BigDecimal totalVatAmount = MiscUtil.sum(serviceVatAmount, tariffVatAmount, MiscUtil.negate(penaltyVatAmount));

            // Amounts are rounded to one decimal place, half up (123.45 becomes 123.5); the VAT
            // amounts are stored unrounded.
            product.setEquivalentFare(tariffAmount != null ? tariffAmount.setScale(1, BigDecimal.ROUND_HALF_UP) : null);
            product.setEquivalentVAT(tariffVatAmount);
            product.setServiceFare(serviceAmount != null ? serviceAmount.setScale(1, BigDecimal.ROUND_HALF_UP) : null);
            product.setServiceVAT(serviceVatAmount);
            product.setPenalty(penaltyAmount != null ? penaltyAmount.setScale(1, BigDecimal.ROUND_HALF_UP) : null);
            product.setPenaltyVAT(penaltyVatAmount);
            product.setTotalEquivalentFare(totalAmount != null ? totalAmount.setScale(1, BigDecimal.ROUND_HALF_UP) : null);
            product.setTotalEquivalentVAT(totalVatAmount);
            // The breakdown is built from the already rounded amounts and skips any component
            // createVatComponent returns as null.
            if (!vatComponents.isEmpty()) {
                VatDetalization vatDetalization = new VatDetalization();
                vatDetalization.setDetalized(true);
                Stream.of(InmobRailwayHelper.createVatComponent(product.getEquivalentFare(), tariffVatAmount, VatBasisType.FARE),
                                InmobRailwayHelper.createVatComponent(product.getServiceFare(), serviceVatAmount, VatBasisType.SERVICE),
                                InmobRailwayHelper.createVatComponent(product.getPenalty(), penaltyVatAmount, VatBasisType.PENALTY)
                        ).filter(Objects::nonNull)
                        .forEach(vatDetalization.getComponents()::add);
                product.setVendorVatDetalization(vatDetalization);
                product.setDontRecalculateVAT(true);
            } else {
                product.setVendorVatDetalization(null);
                product.setDontRecalculateVAT(false);
            }
        }
        // The old product is optional in the context. When present, the previous product takes its
        // uid, and each previous-product passenger equal to an old passenger takes that
        // passenger's uid; with no passengers, the old passengers are added to the list
        // getPassengers returns.
        RailwayProduct oldProduct=context.getObject(IBusParsersContextKeys.OLD_PRODUCT);
        if(oldProduct!=null && product.getPreviousProduct()!=null){
            product.getPreviousProduct().setUid(oldProduct.getUid());
            List<Traveller> passengers=product.getPreviousProduct().getPassengers();
            if(!passengers.isEmpty()){
                for (Traveller passenger : passengers) {
                    oldProduct.getPassengers().stream().filter(passenger::equals).map(Traveller::getUid).findFirst().ifPresent(passenger::setUid);
                }
            }else {
                passengers.addAll(oldProduct.getPassengers());
            }
            // Prepayment documents are replaced only when the old product has some, so an empty
            // list there leaves the product's documents alone.
            if(!oldProduct.getPrepaymentDocuments().isEmpty()){
                product.getPrepaymentDocuments().clear();
                product.getPrepaymentDocuments().addAll(oldProduct.getPrepaymentDocuments());
            }
            // Removing the old product leaves its identity only on the previous product.
            product.getReservation().getProducts().remove(oldProduct);
        }
    }
}
