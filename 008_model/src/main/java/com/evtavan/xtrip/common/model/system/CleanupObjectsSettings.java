package com.evtavan.xtrip.common.model.system;

/**
 * Cleanup objects settings.
 */
public class CleanupObjectsSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 4049382239838316922L;
}
