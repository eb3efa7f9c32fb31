/*
 * Supplies the blanks of the railway transaction held in the message context as targets. Only
 * blanks whose ticket is non-blank are kept, so the components that consume these targets see only
 * ticketed blanks.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.railway.CorteosRestBlank;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.railway.CorteosRestTransaction;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

public class CorteosRestRailwayBlankTargetProvider extends BaseTargetsProvider<CorteosRestBlank> {

    /**
     * Вызывает провайдер целей.
     * @param ctx контекст сообщения
     * @return коллекция целей
     * @throws java.lang.Exception ошибка
     */
    @Override
    public Collection<CorteosRestBlank> getTargets(MessageContext ctx) throws Exception {
        CorteosRestTransaction transaction = (CorteosRestTransaction) ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_TRANSACTION);
        // A blank without a ticket is dropped. If no blank has one, the result is an empty list,
        // not null. The same ticket test is used at variant level and transaction level by the
        // other providers, so all three filters agree.
        return transaction.getBlanks().stream().filter(blank -> TextUtil.nonBlank(blank.getTicket())).collect(Collectors.toList());
    }

}
