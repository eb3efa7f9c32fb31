package com.evtavan.xtrip.common.model.system.exchange;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Item export settings.
 */
public class ItemExportSettings extends BaseEntity {

    private static final long serialVersionUID = -1741381667999965019L;
}
