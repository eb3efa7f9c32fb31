/*
 * Fills the amounts and VAT of a sold railway product from parsed exchange-document data and, when
 * the context holds an old product, lets the product take over that product's identity. process
 * reads the document data and the found product from the context and passes them to update. update
 * splits the document total into service fare and fare, then either uses the vendor VAT components
 * or computes fare VAT from a rate. It then merges the old product and removes it from its
 * reservation.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

public class InmobUpdateRailwaySellProductProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        InmobRailwayProductData data = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        ProductSearchResult productSearchResult = context.getMandatoryObject(IBusParsersContextKeys.SEARCH_RESULT);

        RailwayProduct product = (RailwayProduct) productSearchResult.getProduct();

        update(context, product, data);
    }

    private void update(MessageContext context, RailwayProduct product, InmobRailwayProductData data) throws Exception {
        // Example: a total of 1500 with service amount 200 gives an equivalent fare of 1300, which
        // is rounded to one decimal, half up, before it is stored.
        BigDecimal serviceFare = data.getServiceAmount();
        BigDecimal equivalentFare = MiscUtil.sum(data.getTotalAmount(), MiscUtil.negate(serviceFare));
        Map<VatBasisType, BigDecimal> vatComponents = data.getVatComponents();
        BigDecimal tariffVatAmount, serviceVatAmount;
        // Vendor VAT components are used as given; without them, fare VAT is computed from the
        // rate for the issue date, and service VAT comes from the document.
        if (!vatComponents.isEmpty()) {
            tariffVatAmount = vatComponents.get(VatBasisType.FARE);
            serviceVatAmount = vatComponents.get(VatBasisType.SERVICE);
        } else {
            double tariffVatRate = RailwayProductHelper.getVatRate(VatBasisType.FARE, data.getIssueDate());
            tariffVatAmount = RailwayProductHelper.calculateVat(equivalentFare, tariffVatRate);
            serviceVatAmount = data.getServiceVatAmount();
        }
        // Total VAT is service VAT plus fare VAT; no penalty term is involved here.
        BigDecimal totalVatAmount = MiscUtil.sum(serviceVatAmount, tariffVatAmount);
        product.setServiceFare(serviceFare != null ? serviceFare.setScale(1, BigDecimal.ROUND_HALF_UP) : null);
        product.setServiceVAT(serviceVatAmount);
        product.setEquivalentFare(equivalentFare.setScale(1, BigDecimal.ROUND_HALF_UP));
        product.setEquivalentVAT(tariffVatAmount);
        product.setTotalEquivalentFare(data.getTotalAmount() != null ? data.getTotalAmount().setScale(1, BigDecimal.ROUND_HALF_UP) : null);
        product.setTotalEquivalentVAT(totalVatAmount);
        // With vendor components, a detalized breakdown of fare and service is stored and the
        // recalculate flag is set; otherwise both are cleared.
        if (!vatComponents.isEmpty()) {
            VatDetalization vatDetalization = new VatDetalization();
            vatDetalization.setDetalized(true);
            Stream.of(InmobRailwayHelper.createVatComponent(product.getEquivalentFare(), tariffVatAmount, VatBasisType.FARE),
                            InmobRailwayHelper.createVatComponent(product.getServiceFare(), serviceVatAmount, VatBasisType.SERVICE)
                    ).filter(Objects::nonNull)
                    .forEach(vatDetalization.getComponents()::add);
            product.setVendorVatDetalization(vatDetalization);
            product.setDontRecalculateVAT(true);
        } else {
            product.setVendorVatDetalization(null);
            product.setDontRecalculateVAT(false);
        }
        // The product takes the old product's uid, and each passenger equal to an old passenger
        // takes that passenger's uid. Prepayment documents are copied only when the old product
        // has some, and the old product is then removed from the reservation.
        RailwayProduct oldProduct= context.getObject(IBusParsersContextKeys.OLD_PRODUCT);
        if(oldProduct!=null){
            product.setUid(oldProduct.getUid());
        product.getPassengers().forEach(passenger -> {
            oldProduct.getPassengers().stream().filter(passenger::equals).map(Traveller::getUid).findFirst().ifPresent(passenger::setUid);
        });
        if(!oldProduct.getPrepaymentDocuments().isEmpty()){
            product.getPrepaymentDocuments().clear();
            product.getPrepaymentDocuments().addAll(oldProduct.getPrepaymentDocuments());
        }
        product.getReservation().getProducts().remove(oldProduct);
    }
}}
