/*
 * For the aeroexpress ticket in the context, replaces the payment forms of its contract relations.
 * Vendor and client relations are always replaced. A subagency relation is replaced only when the
 * ticket has a subagency that differs from its agency. Contract types that match no case keep
 * their payment forms unchanged.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.aeroexpress;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.helpers.AeroExpressHelper;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Заменяет формы оплаты договоров вендора, клиента и субагента на одну безналичную оплату на сумму тарифа.
 */
public class CorteosAeroexpressCreateFopsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        var product = (AeroexpressTicket) ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);

        // A new fop is built for each relation, so no two relations share one fop object.
        for (GeneralProductContractRelationData item : AeroexpressTicketHelper.getContractRelations(product)) {
            var fop = new GeneralProductFop();
            fop.setType(PaymentType.INVOICE);
            fop.setEquivalentAmount(product.getEquivalentFare());
            switch (GeneralProductHelper.getContractType(item.getDescription())) {
                // When a separate subagency exists, this case falls through to the VENDOR and
                // CLIENT handling. Otherwise continue skips the relation and leaves its fops as
                // they were.
                case SUBAGENCY:
                    // договор субагента обрабатывается только при наличии отдельного субагента
                    if (!haveSubagency(product)) {
                        continue;
                    }
                case VENDOR:
                case CLIENT:
                    item.getFops().clear();
                    item.getFops().add(fop);
                    break;
            }
        }
    }

    /**
     * Returns false when either reference is null or both point to the same organization. For
     * example, if agency and subagency are the same organization, there is no separate subagent.
     */
    private boolean haveSubagency(AeroexpressTicket product) {
        EntityReference<Organization> agency = AeroExpressHelper.getAgency(product);
        EntityReference<Organization> subagency = AeroExpressHelper.getSubagency(product);
        return agency != null && subagency != null && !agency.equals(subagency);
    }
}
