/*
 * Creates the refund counterpart of a railway MCO product and records a summary message for it.
 * createRefundProduct copies the original and links the two as previous and next products. It then
 * lowers the equivalent fare by the amount already used, rescales the VAT, sets the penalty and
 * stamps the forms of payment with the refund date and agent. addSummaryMessages writes the audit
 * entry and the user notice.
 */
package com.evtavan.xtrip.server.fx.railway.helper;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.ProductExchangeRefundProperties;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayMcoProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class RailwayMCOProductRefundHelper {

    /**
     * The same product-added notice goes out twice: once to the booking file's system audit log
     * and once into the caller's message list.
     */
    public static void addSummaryMessages(RailwayMcoProduct product, EntityReference<BookingFile> bfRef, List<Message> messages) {
        SysLogHelper.audit(bfRef, "entity-modification", Messages.getNotificationProductAddedInOrder(BookingHelper.generateShortProductName(product)));
        messages.add(Messages.getNotificationProductAddedInOrderN(BookingHelper.generateShortProductName(product), bfRef));
    }

    public static RailwayMcoProduct createRefundProduct(RailwayMcoProduct product, ProductExchangeRefundProperties refundProperties) throws Exception {
        RailwayMcoProduct refundProduct = new RailwayMcoProduct();
        RailwayMcoProductHelper.copy(product, refundProduct);
        Date issueDate = refundProperties.getOperationDate();
        EntityReference<Person> agent = refundProperties.getAgent();
        refundProduct.setStatus(ProductStatus.REFUND);

        // The original product is changed as well, so callers get a refund that is already chained
        // after it.
        product.setNextProduct(refundProduct);
        refundProduct.setPreviousProduct(product);

        refundProduct.setIssueDate(issueDate);
        refundProduct.setCashier(agent);

        //calculate fare
        BigDecimal usedEquivFare = refundProperties.getUsedEquivFare();
        BigDecimal equivFare = refundProduct.getEquivalentFare();
        BigDecimal equivVat = refundProduct.getEquivalentVat();
        // The used amount is capped at the copied fare. For example, with a fare of 100 and 120
        // used, the used amount becomes 100 and the refund fare becomes 0.
        if (MiscUtil.guarded(usedEquivFare).compareTo(MiscUtil.guarded(equivFare)) > 0) {
            usedEquivFare = equivFare;
        }
        BigDecimal newEquivFare = MiscUtil.sub(equivFare, usedEquivFare);
        refundProduct.setEquivalentFare(newEquivFare);
        // VAT is rescaled only when the used amount, the fare and the VAT are all non-zero. In
        // that case the rate implied by the original fare and VAT is applied to the new fare. If
        // nothing was used, or no rate can be derived, the copied VAT stays.
        if ((MiscUtil.guarded(usedEquivFare).compareTo(BigDecimal.ZERO) != 0 && MiscUtil.guarded(equivFare).compareTo(BigDecimal.ZERO) != 0)
                && (MiscUtil.guarded(equivVat).compareTo(BigDecimal.ZERO) != 0)) {
            VatAmount vatAmount = VatAmount.of(equivFare, equivVat);
            Double rate = vatAmount.getVat();
            if (rate != null) {
                VatAmount newVatAmount = VatAmount.of(newEquivFare, rate.doubleValue());
                refundProduct.setEquivalentVat(newVatAmount.getVatAmount());
            }
        }

        //calculate penalty
        refundProduct.setPenaltyFare(refundProperties.getPenalty());

        //change fops
        GeneralProductHelper.updateFops(refundProduct);
        // updateFops runs first. After that, each form of payment in every contract relation takes
        // the refund's operation date and agent.
        for (GeneralProductContractRelationData item : RailwayMcoProductHelper.getContractRelations(refundProduct)) {
            for (GeneralProductFop fop : item.getFops()) {
                fop.setOperationDate(issueDate);
                fop.setAgent(agent);
            }
        }
        return refundProduct;
    }
}
