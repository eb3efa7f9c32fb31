package com.evtavan.xtrip.common.model.booking.uidata.fopmap;

/**
 * The penalty of an exchanged product as a part of its price.
 */
public class PenaltyCostItem extends CostItem {

    /**
     * Adds no fields; the fare and tax uid lists and their XML handling all come from CostItem.
     */
    private static final long serialVersionUID = -61431893410700394L;

}
