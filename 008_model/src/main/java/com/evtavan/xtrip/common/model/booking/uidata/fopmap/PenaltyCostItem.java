package com.evtavan.xtrip.common.model.booking.uidata.fopmap;

import com.evtavan.xtrip.common.model.BaseIdentity;

public class PenaltyCostItem extends BaseIdentity {

    private static final long serialVersionUID = -61431893410700394L;

}
