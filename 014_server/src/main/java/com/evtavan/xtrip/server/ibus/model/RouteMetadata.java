/*
 * Route metadata with no fields beyond those of SubrouteMetadata.
 */
package com.evtavan.xtrip.server.ibus.model;

public class RouteMetadata extends SubrouteMetadata {}
