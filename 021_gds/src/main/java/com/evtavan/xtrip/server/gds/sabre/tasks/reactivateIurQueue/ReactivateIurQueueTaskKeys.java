/*
 * Context key for the PCC that PrepareContextChangePccProcessor copies into CONTEXT_CHANGE_PCC.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.reactivateIurQueue;

public interface ReactivateIurQueueTaskKeys {
    String TARGET_PCC = "targetPcc";
}
