/*
 * Scheduled task that does nothing but log: both the job and the configuration step only write a
 * debug message saying they are deprecated.
 */
package com.evtavan.xtrip.server.licence.service;

import com.evtavan.xtrip.server.BaseScheduledTask;

import java.util.Properties;

@Deprecated
public class MetadataSenderTask extends BaseScheduledTask {

    @Override
    protected void doJob() throws Exception {
		log.debug("MetadataSenderTask.doJob() is deprecated");
    }

    @Override
    public void configure(Properties config) throws Exception {
		log.debug("MetadataSenderTask.configure() is deprecated");
    }
}
