package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Product period data.
 */
public class ProductPeriodData extends BaseIdentity {

    private static final long serialVersionUID = -717745537275376678L;
}
