/*
 * Sets invoice-type forms of payment on the contract relations of the transfer product stored in
 * the context under PRODUCT. The context must already hold that product, and
 * CorteosTransferCreateNewProductProcessor is the step that puts it there. For each relation, the
 * processor builds one new INVOICE payment that carries the equivalent fare value when there is
 * one. It then replaces the relation's payments with it or leaves them untouched, depending on the
 * relation's contract type. Subagency relations are replaced only when the product has a subagency
 * distinct from its agency.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.transfer;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.transfer.TransferHelper;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Creates fops transfer order model
 */
public class CorteosTransferCreateFopsProcessor extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        Transfer product =  ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        for (GeneralProductContractRelationData item: TransferHelper.getContractRelations(product)){
            GeneralProductFop fop = new GeneralProductFop();
            fop.setType(PaymentType.INVOICE);
            // With no equivalent fare, the payment is still attached, but its equivalent amount is
            // left unset.
            if (product.getEquivalentFare() != null){
                fop.setEquivalentAmount(product.getEquivalentFare().getValue());
            }
            // Vendor and client relations always receive the new payment. Every other contract
            // type reaches a continue and keeps its existing payments, because the clear below is
            // skipped for it.
            switch (GeneralProductHelper.getContractType(item.getDescription())) {
                case VENDOR:
                case CLIENT:

                    break;
                case SUBAGENCY:
                    // A subagency relation is skipped, and its payments kept, when the product has
                    // no separate subagency.
                    if (!havesubagency(product)){
                        continue;
                    }
                    break;
                default:
                    continue;
            }
            // The payments are replaced rather than appended, so running this step again still
            // leaves exactly one invoice payment on each handled relation.
            item.getFops().clear();
            item.getFops().add(fop);
        }
    }

    /**
     * Returns false when the agency or the subagency is missing, or when both refer to the same
     * organization. A subagency equal to the agency is therefore not treated as a separate party.
     */
    private boolean havesubagency(Transfer product) {
        EntityReference<Organization> agency = TransferHelper.getAgency(product);
        EntityReference<Organization> subagency = TransferHelper.getSubagency(product);
        return !(agency == null || subagency == null) && !agency.equals(subagency);
    }
}
