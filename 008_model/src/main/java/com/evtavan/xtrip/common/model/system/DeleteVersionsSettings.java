package com.evtavan.xtrip.common.model.system;

/**
 * Delete versions settings.
 */
public class DeleteVersionsSettings extends BaseSystemSettings {

    private static final long serialVersionUID = -2318749671966066774L;
}
