package com.evtavan.xtrip.common.model.system.exchange;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Item import settings.
 */
public class ItemImportSettings extends BaseEntity {

    private static final long serialVersionUID = 2904578430989597254L;
}
