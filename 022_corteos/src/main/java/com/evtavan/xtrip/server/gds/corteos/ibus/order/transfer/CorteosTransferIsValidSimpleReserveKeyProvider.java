/*
 * Decides whether a simple reserve carries a usable transfer request. It looks for a
 * UniversalTransferRequest element in the order-specific data and parses it. It returns YES only
 * when a variant is present, and only then publishes the parsed request under TRANSFER_REQUEST for
 * later steps.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.transfer;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.transfer.CorteosTransferRequest;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.w3c.dom.Element;

import ru.corteos.StableSimpleReserve;

public class CorteosTransferIsValidSimpleReserveKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        Element transferRequestElement = XmlUtil.getElement(simpleReserve.getOrderSpecificData(),
                "UniversalTransferRequest");
        if (transferRequestElement != null) {
            CorteosTransferRequest transferRequest = new CorteosTransferRequest();
            transferRequest.fromXML(transferRequestElement);
            // Both the variant container and its variant must exist, because later steps read the
            // provider id from the variant. A request without a variant routes to NO and is not
            // put in the context.
            if (transferRequest.getVariantContainer() != null && transferRequest.getVariantContainer().getVariant() != null) {
                ctx.putObject(IbusCorteosContextKeys.TRANSFER_REQUEST, transferRequest);
                return "YES";
            }
        }
        return "NO";
    }
}
