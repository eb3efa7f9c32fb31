package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Dimension settings.
 */
public class DimensionSettings extends BaseEntity {

    private static final long serialVersionUID = -2238214971206599384L;
}
