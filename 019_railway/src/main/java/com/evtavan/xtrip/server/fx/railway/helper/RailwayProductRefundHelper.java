/*
 * Builds refund products for railway tickets and the reference MCO that goes with a refund, and
 * logs the matching messages. createRefundProduct copies the ticket, marks the copy as a refund
 * and derives a penalty from the difference in totals. It then chains the copy after the original
 * and adds it to the same reservation. createRailwayReferenceMCO creates a sold MCO that points at
 * that refund and adds it to the reservation too.
 */
package com.evtavan.xtrip.server.fx.railway.helper;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.ProductExchangeRefundProperties;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class RailwayProductRefundHelper {

    /**
     * Dictionary code of the blank type that is given to reference MCOs when the dictionary cache
     * is available.
     */
    public static final String MCO_BLANK_TYPE_CODE = "РЖД КРС";

    public static void addSummaryMessages(RailwayProduct product, EntityReference<BookingFile> bfRef, List<Message> messages) {
        SysLogHelper.audit(bfRef, "entity-modification", Messages.getNotificationProductAddedInOrder(BookingHelper.generateShortProductName(product)));
        messages.add(Messages.getNotificationProductAddedInOrderN(BookingHelper.generateShortProductName(product), bfRef));
    }

    /**
     * Works like the single-product overload, but the notice names both the new MCO and the
     * railway product it is tied to.
     */
    public static void addSummaryMessages(RailwayReferenceMCO newProduct, RailwayProduct connectedWithProduct, EntityReference<BookingFile> bfRef, List<Message> messages) {
        SysLogHelper.audit(bfRef, "entity-modification", Messages.getNotificationReleatedAddedInOrder(BookingHelper.generateShortProductName(newProduct), BookingHelper.generateShortProductName(connectedWithProduct)));
        messages.add(Messages.getNotificationReleatedAddedInOrderN(BookingHelper.generateShortProductName(newProduct), BookingHelper.generateShortProductName(connectedWithProduct), bfRef));
    }

    public static RailwayProduct createRefundProduct(RailwayProduct product, ProductExchangeRefundProperties refundProperties, String agentCode) throws Exception {
        RailwayProduct refundProduct = new RailwayProduct();
        RailwayProductHelper.copy(product, refundProduct, false);
        Date issueDate = refundProperties.getOperationDate();
        // The used equivalent fare from the refund properties becomes the refund's total
        // equivalent fare.
        BigDecimal totalEquivalentFare = refundProperties.getUsedEquivFare();
        EntityReference<Person> agent = refundProperties.getAgent();

        refundProduct.setIssueDate(issueDate);
        refundProduct.setCashier(agent);
        refundProduct.setStatus(ProductStatus.REFUND);
        refundProduct.setTotalEquivalentFare(totalEquivalentFare);
        refundProduct.setCompleted(false);
        // Any shipments, prepayment documents and FOP detalizations the copy carries are removed.
        refundProduct.getShipments().clear();
        refundProduct.getPrepaymentDocuments().clear();
        refundProduct.getFopDetalizations().clear();

        // The penalty is how much the original total exceeds the refund total, e.g. 1000 − 800 =
        // 200. If either total is null, no penalty and no penalty VAT are set.
        BigDecimal penaltyFare = null;
        if (totalEquivalentFare != null && product.getTotalEquivalentFare() != null) {
            penaltyFare = product.getTotalEquivalentFare().subtract(totalEquivalentFare);
        }
        BigDecimal penaltyVat = null;
        if (penaltyFare != null) {
            // This VAT is computed at the default rate for the issue date and stored as the
            // penalty VAT.
            double vat = MiscUtil.guarded(DictHelper.getDefaultVat(issueDate)).doubleValue();
            VatAmount vatAmount = new VatAmount();
            vatAmount.setTotalVat(penaltyFare, vat);
            penaltyVat = vatAmount.getVatAmount();
            refundProduct.setPenalty(penaltyFare);
            refundProduct.setPenaltyVAT(penaltyVat);
        }
        // The original total VAT is carried over unchanged; it is not scaled to the refund fare.
        BigDecimal refundTotalEquivalentVat = null;
        if (product.getTotalEquivalentVAT() != null) {
            refundTotalEquivalentVat = product.getTotalEquivalentVAT();
        }
        refundProduct.setTotalEquivalentVAT(refundTotalEquivalentVat);

        product.setNextProduct(refundProduct);
        refundProduct.setPreviousProduct(product);

        //добавляем рефанд в резервацию
        product.getReservation().getProducts().add(refundProduct);

        // On the refund only, the endorsement and fare calculation data are cleared and the
        // checked and contract-rules flags are reset.
        refundProduct.setEndorsement(null);

        //Удаляем данные калькуляции
        refundProduct.setFareCalculationData(null);

        refundProduct.setChecked(false);
        refundProduct.setContractRulesApplied(false);

        //change fops
        RailwayProductHelper.updateFops(refundProduct);
        for (RailwayProductContractRelationData item : RailwayProductHelper.getContractRelations(refundProduct)) {
            for (RailwayProductFop fop : item.getFops()) {
                fop.setOperationDate(issueDate);
                fop.setAgent(agent);
            }
        }
        return refundProduct;
    }

    /**
     * Creates a sold, own-type MCO whose system number is the given EMD reference number. The
     * blank type is set only when the dictionary cache is published and holds the
     * MCO_BLANK_TYPE_CODE type. The MCO shares the refund's reservation and is appended to its
     * products, so refundProduct must already belong to a reservation.
     */
    public static RailwayReferenceMCO createRailwayReferenceMCO(RailwayProduct refundProduct, String emdReferenceNumber, Date operationDate) {
        RailwayReferenceMCO mco = new RailwayReferenceMCO();
        mco.setSystemNumber(emdReferenceNumber);
        mco.setIssueDate(operationDate);
        mco.setStatus(ProductStatus.SELL);
        mco.setTicketType(TicketType.OWN);
        if (Environment.isPublished(DictionaryCache.class)) {
            BlankType blankType = DictionaryCache.get().findByCode(BlankType.class, MCO_BLANK_TYPE_CODE);
            if (blankType != null) {
                mco.setBlankType((DictionaryReference) blankType.toReference());
            }
        }
        mco.setRelatedProduct(refundProduct);
        mco.setReservation(refundProduct.getReservation());
        refundProduct.getReservation().getProducts().add(mco);
        return mco;
    }
}
