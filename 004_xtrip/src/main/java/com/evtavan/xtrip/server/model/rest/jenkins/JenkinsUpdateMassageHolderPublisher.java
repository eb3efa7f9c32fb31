/*
 * Registers one JenkinsUpdateMassageHolderServer in the Environment; the isPublished check means
 * repeated publish calls keep the first instance.
 */
package com.evtavan.xtrip.server.model.rest.jenkins;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;

public class JenkinsUpdateMassageHolderPublisher implements Publisher {

	@Override
	public void publish() throws Exception {
		if (!Environment.isPublished(JenkinsUpdateMassageHolderServer.class)) {
			Environment.publish(new JenkinsUpdateMassageHolderServer());
		}
		
	}

}
