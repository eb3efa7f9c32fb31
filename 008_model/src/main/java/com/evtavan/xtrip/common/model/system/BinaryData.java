package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Binary data.
 */
public class BinaryData extends BaseIdentity {

    private static final long serialVersionUID = 395079393436687324L;
}
