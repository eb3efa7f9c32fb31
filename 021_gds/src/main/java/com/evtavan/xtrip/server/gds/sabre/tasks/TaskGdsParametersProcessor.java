/*
 * Copies task parameters from the message context into the keys that GDS processors read. The
 * Sabre account named by "accountContainerUid" is resolved and stored under GDS_ACCOUNT. When
 * "tracing" equals "true" in any letter case, new active tracing settings and a fresh tracing
 * document are also stored.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

/**
 * Watches task context and puts its data into message context
 */
public class TaskGdsParametersProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		// The uid is cast to String, so a value of another type throws ClassCastException.
		EntityReference<SabreGdsAccount> accountRef = new EntityReference<SabreGdsAccount>((String)ctx.getObject("accountContainerUid"), SabreGdsAccount.class, null);
		EntityContainer<SabreGdsAccount> accountCtr = EntityStorage.get().resolve(accountRef);
		ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, accountCtr);
		
		String tracing = (String)ctx.getObject("tracing");
		
		// Calling equalsIgnoreCase on the literal means a missing tracing value just leaves
		// tracing off.
		if ("true".equalsIgnoreCase(tracing)) {
			String traceDocName = (String)ctx.getObject("adapterId");
			
			GdsTracingDocument document = new GdsTracingDocument();
			
			// A missing or blank adapterId falls back to the name "gds-task".
			String documentName = TextUtil.isBlank(traceDocName)? "gds-task": traceDocName;
			
			document.setName(documentName);
			document.setCreated(new Date());
			
			GdsTracingSettings gdsTracingSettings = new GdsTracingSettings();
			gdsTracingSettings.setActive(true);
			// Search traces are saved as well, not only booking traces.
			gdsTracingSettings.setSaveSearchTraces(true);

			ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS, gdsTracingSettings); 
			ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT, document);
		}
	}

}
