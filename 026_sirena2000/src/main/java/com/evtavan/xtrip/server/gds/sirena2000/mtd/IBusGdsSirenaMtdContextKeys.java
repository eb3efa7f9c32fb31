/*
 * Context key naming the per-carrier map of MTD fare settings.
 */
package com.evtavan.xtrip.server.gds.sirena2000.mtd;

public enum IBusGdsSirenaMtdContextKeys {
    SIRENA_MTD_FARE_SETTINGS_GROUP
}
