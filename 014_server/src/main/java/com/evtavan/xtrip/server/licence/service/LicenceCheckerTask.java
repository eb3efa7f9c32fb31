/*
 * Scheduled task that does nothing but log: both the job and the configuration step only write a
 * debug message saying they are deprecated.
 */
package com.evtavan.xtrip.server.licence.service;

import com.evtavan.xtrip.server.BaseScheduledTask;

import java.util.Properties;

@Deprecated
public class LicenceCheckerTask extends BaseScheduledTask {

    @Override
    protected void doJob() throws Exception {
		log.debug("LicenceCheckerTask.doJob() is deprecated");
    }

    @Override
    public void configure(Properties config) throws Exception {
		log.debug("LicenceCheckerTask.configure() is deprecated");
    }
}
