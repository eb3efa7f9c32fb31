package com.evtavan.xtrip.common.model.system.exchange;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Exported item.
 */
public class ExportedItem extends BaseIdentity {

    private static final long serialVersionUID = 4087861516575439578L;
}
