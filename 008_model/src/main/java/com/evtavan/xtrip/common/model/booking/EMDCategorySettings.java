package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.system.BaseSystemSettings;

/**
 * Settings of the categories of EMDs, as system settings the desktop client receives with its
 * prefetched data.
 */
public class EMDCategorySettings extends BaseSystemSettings {

    /**
     * No fields of its own; all state comes from BaseSystemSettings.
     */
    private static final long serialVersionUID = -1910344747451406268L;

}
