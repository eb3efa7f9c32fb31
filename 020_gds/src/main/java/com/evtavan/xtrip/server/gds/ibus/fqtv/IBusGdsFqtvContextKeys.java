/*
 * Context keys shared by the bonus card modification steps here.
 */
package com.evtavan.xtrip.server.gds.ibus.fqtv;

public enum IBusGdsFqtvContextKeys {

    /**
     * Input:
     * {@link com.evtavan.xtrip.common.gds.model.ModifyAirlineBonusCardsParameters}
     *
     */
    MODIFY_AIRLINE_BONUS_CARDS_PARAMETERS,
}
