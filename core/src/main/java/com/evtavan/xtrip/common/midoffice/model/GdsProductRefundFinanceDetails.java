package com.evtavan.xtrip.common.midoffice.model;

/**
 * The refund details that the automatic refund calculates for one product; moved into the unsell
 * finance details as refund-or-exchange details of the same form.
 */
public class GdsProductRefundFinanceDetails extends GdsProductRefexFinanceDetails {

    /**
     * Adds no fields of its own, so an instance holds exactly what its parent holds.
     */
    private static final long serialVersionUID = -2201934311565913390L;
}
