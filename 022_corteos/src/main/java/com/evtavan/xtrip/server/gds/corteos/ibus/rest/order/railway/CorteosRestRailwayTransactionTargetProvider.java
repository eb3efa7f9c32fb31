/*
 * Supplies the transactions of the current selected variant as targets. Only transactions with at
 * least one blank holding a non-blank ticket are kept.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.railway.CorteosRestSelectedVariant;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.railway.CorteosRestTransaction;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

public class CorteosRestRailwayTransactionTargetProvider extends BaseTargetsProvider<CorteosRestTransaction> {

    /**
     * Вызывает провайдер переносимых в очередь элементов.
     *
     * @param ctx контекст сообщения
     * @return коллекция переносимых в очередь элементов
     * @throws java.lang.Exception ошибка
     */
    @Override
    public Collection<CorteosRestTransaction> getTargets(MessageContext ctx) throws Exception {
        CorteosRestSelectedVariant selectedVariant = (CorteosRestSelectedVariant) ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_SELECTED_VARIANT);
        // A transaction is kept if any one of its blanks is ticketed, so it may still contain
        // blanks without a ticket. The blank target provider applies the blank-level filter to
        // those. If nothing qualifies, the result is an empty list.
        return selectedVariant.getTransactions().stream().filter(transaction -> transaction.getBlanks().stream().anyMatch(blank -> TextUtil.nonBlank(blank.getTicket()))).collect(Collectors.toList());
    }

}
