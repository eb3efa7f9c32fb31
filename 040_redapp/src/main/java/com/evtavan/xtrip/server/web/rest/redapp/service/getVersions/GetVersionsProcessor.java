/*
 * Answers a version query by filling a fixed table that maps service names to version strings and
 * storing it in the shared message context. Nothing is read from the request, and each call builds
 * a fresh result.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.getVersions;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.ServicesInfo;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.VersionsResult;

public class GetVersionsProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		VersionsResult result = new VersionsResult();
		ServicesInfo info = new ServicesInfo();
		// Keys are service names and values are version strings written into the code, so adding
		// or bumping a service means editing this list.
		info.getVersions().put("getDkInfo", "1.0.0");
		info.getVersions().put("getEntity", "1.5.0");
		info.getVersions().put("getReferences", "1.0.0");
		info.getVersions().put("getDictReferences", "1.0.0");
		info.getVersions().put("getEntities", "1.3.1");
		info.getVersions().put("getImportSettings", "1.0.0");
		info.getVersions().put("addImportResult", "1.0.0");
		info.getVersions().put("calculateVat", "1.0.1");
		info.getVersions().put("getAgentsOrganization", "1.0.0");
		result.setServicesInfo(info);
		ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
	}

}
