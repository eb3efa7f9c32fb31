package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Shipments change data.
 */
public class ShipmentsChangeData extends BaseIdentity {

    private static final long serialVersionUID = 302370721808105989L;
}
