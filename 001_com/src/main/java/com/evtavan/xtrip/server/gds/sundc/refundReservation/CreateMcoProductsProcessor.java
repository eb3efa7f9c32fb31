/*
 * Builds one penalty MCO product for each sold air product in the reservation and adds it to that
 * reservation. The NDC order view response supplies a ticket document for each sold product. Each
 * MCO starts as a copy of its sold product, then has its payment, contract-relation, link and fare
 * data reset. It ends with a single fare holding either the penalty amount or zero. Its service
 * forms of payment then take the payment type from the sold product's matching contract relation.
 */
package com.evtavan.xtrip.server.gds.sundc.refundReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PenaltyType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PriceType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.TicketDocInfoType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.TicketType;

public class CreateMcoProductsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        IATAOrderViewRS orderViewRS = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        // The sold products are collected into a fixed list first, so the MCO products added to
        // the reservation inside the loop are never visited by it.
        List<Product> sellProducts = AirProductHelper.getAirProductsStream(reservation).filter(p -> p.getStatus() == ProductStatus.SELL)
                .collect(Collectors.toList());
        for (Product sellProduct : sellProducts) {
            // The ticket document is found by comparing numbers: carrier "555" and system number
            // "1234567890" form 5551234567890, which must equal the connected document number of
            // the document's single ticket. A non-numeric concatenation makes new BigDecimal throw
            // NumberFormatException.
            TicketDocInfoType ticketDocInfo = Streams.single(orderViewRS.getResponse().getTicketDocInfo().stream()
                    .filter(tdi -> new BigDecimal(sellProduct.getCarrierNumber() + sellProduct.getSystemNumber()).equals(CollectionUtil.single(tdi.getTicket()).getConnectedDocNumber())));
            createMcoPenaltyDocument(sellProduct, ticketDocInfo);
        }
    }

    /**
     * Works on a copy of the sold product, so the sold product itself keeps its fares, taxes and
     * fees. Only the new MCO is changed.
     */
    private void createMcoPenaltyDocument(Product product, TicketDocInfoType ticketDocInfo) throws Exception {
        TicketType ticket = CollectionUtil.single(ticketDocInfo.getTicket());
        Product mcoProduct = new Product();
        AirProductHelper.copy(product, mcoProduct, false);
        AirProductHelper.clearFops(mcoProduct);
        AirProductHelper.clearContractRelations(mcoProduct);
        // Once added here, the MCO belongs to the same reservation as the sold product. Every
        // field change below happens on that attached instance.
        product.getReservation().getProducts().add(mcoProduct);
        mcoProduct.getRelatedProducts().clear();
        // The MCO is linked to the sold product's next product, not to the sold product itself.
        // Any relations inherited from the copy are dropped by the clear just before.
        mcoProduct.getRelatedProducts().add(product.getNextProduct());
        mcoProduct.setIssueDate(new Date());
        mcoProduct.setProductCategory(ProductCategory.MCO);
        mcoProduct.setMcoCategory(MCOCategory.PENALTY);
        // The ticket number is split after its third character: "5551234567890" gives carrier
        // "555" and system number "1234567890".
        mcoProduct.setCarrierNumber(ticket.getTicketNumber().toString().substring(0, 3));
        mcoProduct.setSystemNumber(ticket.getTicketNumber().toString().substring(3));
        mcoProduct.setEndorsement(null);
        mcoProduct.setFareCalculationData(null);
        mcoProduct.setNextProduct(null);
        mcoProduct.setPreviousProduct(null);
        mcoProduct.getSegmentTariffs().clear();
        mcoProduct.getFares().clear();
        mcoProduct.getTaxes().clear();
        ProductFare fare = new ProductFare();
        Money m = new Money();
        fare.setBaseFare(m);
        // With a penalty, the base fare and equivalent fare both carry the penalty value in the
        // penalty's currency. Without one, the fare is zero in the currency of the single fare
        // price's base amount.
        if (ticketDocInfo.getPenalty() != null && !ticketDocInfo.getPenalty().isEmpty()) {
            PenaltyType penalty = CollectionUtil.single(ticketDocInfo.getPenalty());
            m.setCurrency(penalty.getPenaltyAmount().getCurCode());
            m.setValue(penalty.getPenaltyAmount().getValue());
            fare.setEquivalentFare(penalty.getPenaltyAmount().getValue());
        } else {
            PriceType price = CollectionUtil.single(ticketDocInfo.getFareDetail().getFarePriceType()).getPrice();
            m.setCurrency(price.getBaseAmount().getCurCode());
            m.setValue(BigDecimal.ZERO);
            fare.setEquivalentFare(BigDecimal.ZERO);
        }
        mcoProduct.getFares().add(fare);
        // Fees are stripped only after the fare is in place, and before the forms of payment are
        // rebuilt from the contract relations.
        clearFees(mcoProduct);
        updateFops(mcoProduct, product);
        // These flags are reset so the copied MCO does not inherit the sold product's completed,
        // checked or contract-rules state.
        mcoProduct.setCompleted(false);
        mcoProduct.setChecked(false);
        mcoProduct.setContractRulesApplied(false);
        mcoProduct.getObFees().clear();
    }

    /**
     * After AirProductHelper rebuilds the MCO's forms of payment, each service form of payment
     * gets two values. Its operation date becomes the MCO issue date, and its payment type comes
     * from the sold product's relation with the same description.
     */
    private void updateFops(Product refundProd, Product sellProd) {
        AirProductHelper.updateFops(refundProd);
        List<AirProductContractRelationData> sellCR = AirProductHelper.getContractRelations(sellProd);
        for (AirProductContractRelationData item : AirProductHelper.getContractRelations(refundProd)) {
            // When no sold relation matches the description, or that relation has no service form
            // of payment, pt stays null. The MCO's service forms of payment then get a null type.
            AirProductContractRelationData sellRelation = AirProductHelper.findContractRelation(sellCR, item.getDescription());
            // payment type of the first service FOP in the matching sell relation
            PaymentType pt = null;
            if (sellRelation != null) {
                for (ProductFop fop : sellRelation.getFops()) {
                    if (AirProductHelper.isServiceFop(fop)) {
                        pt = fop.getType();
                        break;
                    }
                }
            }
            for (ProductFop fop : item.getFops()) {
                if (AirProductHelper.isServiceFop(fop)) {
                    fop.setOperationDate(refundProd.getIssueDate());
                    fop.setType(pt);
                }
            }
        }
    }

    /**
     * Removes only commissions whose properties type is FeeProperties. Commissions with null
     * properties, or with any other properties type, are kept.
     */
    private void clearFees(Product product) {
        for (AirProductContractRelationData relation : AirProductHelper.getContractRelations(product)) {
            relation.getCommissions().removeIf(commission -> commission.getCommissionProperties()!=null && FeeProperties.class.equals(commission.getCommissionProperties().getType()));
        }

    }
}
