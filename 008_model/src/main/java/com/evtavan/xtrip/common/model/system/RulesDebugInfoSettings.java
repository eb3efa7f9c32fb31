package com.evtavan.xtrip.common.model.system;

/**
 * Rules debug info settings.
 */
public class RulesDebugInfoSettings extends BaseSystemSettings {

    private static final long serialVersionUID = -2550640992097170080L;
}
