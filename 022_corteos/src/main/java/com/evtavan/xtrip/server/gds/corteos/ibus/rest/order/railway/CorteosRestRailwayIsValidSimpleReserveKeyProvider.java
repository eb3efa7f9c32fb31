/*
 * Decides whether the reserve has anything to import. It parses each selected variant from the
 * reserve's XML and routes YES when at least one variant holds a transaction with a ticketed
 * blank, and NO otherwise.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.railway.CorteosRestSelectedVariant;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosRestRailwayIsValidSimpleReserveKeyProvider extends BaseRoutingKeyProvider {

    /**
     * Вызывает провайдер ключей маршрутизации.
     *
     * @param ctx контекст сообщения
     * @return ключи маршрутизации
     */
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = (CorteosRestReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        List<CorteosRestSelectedVariant> selectedVariants = new ArrayList<>();
        // The path is resolved relative to the element returned by getSelected, and each match is
        // parsed into its own variant object.
        for (Element selectedVariantsElement : XmlUtil.getElements(simpleReserve.getSelected(), "Variants/SelectedVariant")) {
            CorteosRestSelectedVariant selectedVariant = new CorteosRestSelectedVariant();
            selectedVariant.fromXML(selectedVariantsElement);
            // A variant is kept if any blank of any of its transactions has a ticket. This is the
            // same test the transaction target provider applies one level down.
            if (selectedVariant.getTransactions().stream().anyMatch(transaction -> transaction.getBlanks().stream().anyMatch(blank -> TextUtil.nonBlank(blank.getTicket()))))
                selectedVariants.add(selectedVariant);
        }
        if (!selectedVariants.isEmpty()) {
            // The filtered list is stored only on the YES route; on NO the context is left
            // untouched.
            ctx.putObject(IbusCorteosContextKeys.RAILWAY_SELECTED_VARIANTS, selectedVariants);
            return "YES";
        }
        return "NO";
    }

}
