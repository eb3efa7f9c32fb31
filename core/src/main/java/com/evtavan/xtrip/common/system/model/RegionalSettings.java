package com.evtavan.xtrip.common.system.model;

import com.evtavan.xtrip.common.model.system.BaseSystemSettings;

/**
 * Regional settings of the installation, as system settings the desktop client receives with its
 * prefetched data.
 */
public class RegionalSettings extends BaseSystemSettings {

    /**
     * No fields of its own: everything it carries comes from BaseSystemSettings.
     */
    private static final long serialVersionUID = 5190488023476125337L;
}
