/*
 * Declares an empty class with no fields or methods.
 */
package com.evtavan.xtrip.server.railway.task;

public class RzdRailwayStationParser {
}
