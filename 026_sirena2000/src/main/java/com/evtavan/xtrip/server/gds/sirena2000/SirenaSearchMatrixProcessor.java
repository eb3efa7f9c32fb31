/*
 * Rejects best-price matrix searches for Sirena: process always throws an admin-level Xeption
 * saying the feature is unsupported, with GdsName.SIRENA filling the {0} placeholder.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SirenaSearchMatrixProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        throw Xeption.forAdmin("Функция 'Матрица лучших цен' не поддерживается в системе бронирования '{0}'",
                GdsName.SIRENA);
    }
}
