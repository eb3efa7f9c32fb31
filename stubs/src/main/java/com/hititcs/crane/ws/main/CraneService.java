package com.hititcs.crane.ws.main;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): the service,
 * whose port declares its operations with their types.
 */
public interface CraneService {

    CranePort getCranePort();
}
