/*
 * Registers a single report template, the railway subagent report, with the handlers registry; its
 * title is a localized message and its type is RAILWAY_SUBAGENT_REPORT.
 */
package com.evtavan.xtrip.server.railway.reports;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.RegistryConfigurator;
import com.evtavan.xtrip.common.model.handlers.TemplateDescriptor;
import com.evtavan.xtrip.common.model.system.TemplateType;
import com.evtavan.xtrip.common.railway.l10n.Messages;

public class RailwayReportsRegistryConfigurator implements RegistryConfigurator {

	public void configure(HandlersRegistry registry) {
		TemplateDescriptor td=new TemplateDescriptor();
		td.setId("railway-subagent-report");
		// The handler id is left null, so the descriptor carries only its string id, localized
		// title and template type.
		td.setHandlerId(null);
		td.setTitle(L10nResourcesManager.createL10nMessage(Messages.RailwayReportsRegistryConfigurator_reportSubagentRailway));
		td.setType(TemplateType.RAILWAY_SUBAGENT_REPORT);
		registry.register(td);
	}
	
}
