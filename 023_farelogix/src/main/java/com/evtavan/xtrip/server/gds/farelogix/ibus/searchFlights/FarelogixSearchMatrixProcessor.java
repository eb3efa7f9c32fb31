/*
 * Rejects best-price matrix searches for Farelogix: process always throws an admin-facing Xeption
 * that names GdsName.FARELOGIX, and it puts nothing into the context.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.searchFlights;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FarelogixSearchMatrixProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        throw Xeption.forAdmin("Функция 'Матрица лучших цен' не поддерживается в системе бронирования '{0}'", GdsName.FARELOGIX);
    }
}
