package com.evtavan.xtrip.common.model.system.exchange;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Import data.
 */
public class ImportData extends BaseIdentity {

    private static final long serialVersionUID = -2334111505046101301L;
}
