/*
 * Settings type adding no fields or behaviour to BaseSystemSettings.
 */
package com.evtavan.xtrip.common.model.system;

/**
 * Object creation settings.
 */
public class ObjectCreationSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 3506616121738451060L;
}
