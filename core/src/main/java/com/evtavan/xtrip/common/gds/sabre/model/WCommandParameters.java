package com.evtavan.xtrip.common.gds.sabre.model;

/**
 * Parameters of a ticketing (W) command: whether the form of payment is left out of it.
 */
public class WCommandParameters {

    /**
     * No setter is shown, so it defaults to false and the form of payment stays in the command.
     */
    private boolean omitFop;

    public boolean isOmitFop() {
        return omitFop;
    }
}
