/*
 * Key whose name() JenkinsAuthInterceptor uses to store the authenticated login in the request
 * data.
 */
package com.evtavan.xtrip.server.model.rest.jenkins;

public enum IbusJenkinsContextKeys {
	LOGIN;
}
