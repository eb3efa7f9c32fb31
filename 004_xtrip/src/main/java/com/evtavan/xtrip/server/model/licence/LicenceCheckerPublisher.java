/*
 * Creates a LicenceChecker, configures it with the configuration of the published
 * ServerApplication, which must therefore be published first, and publishes the checker in the
 * Environment.
 */
package com.evtavan.xtrip.server.model.licence;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.server.ServerApplication;

public class LicenceCheckerPublisher implements Publisher {

    public void publish() throws Exception {
        LicenceChecker checker = new LicenceChecker();
        checker.configure(Environment.getPublished(ServerApplication.class).getConfiguration());
        Environment.publish(checker);
    }
}
