/*
 * Declares six constants naming charter settings, flights table, schedule search, selection and
 * cities-map data.
 */
package com.evtavan.xtrip.server.gds.ibus;

public enum IBusChartersContextKeys {
    CHARTERS_SETTINGS,
    CHARTERS_FLIGHTS_TABLE,
    CHARTERS_SCHEDULE_SEARCH_PARAMETERS,
    CHARTERS_SCHEDULE_SEARCH_RESULT,
    CHARTERS_SELECT_PARAMETERS,
    CHARTERS_CITIES_MAP
}
