package com.evtavan.xtrip.common.model.system;

/**
 * On demand debug settings.
 */
public class OnDemandDebugSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 3238004608878205075L;
}
