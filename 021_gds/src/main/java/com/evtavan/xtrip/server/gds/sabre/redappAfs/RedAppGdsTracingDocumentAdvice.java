/*
 * Decides whether a GDS tracing document is created for the current RedApp request, based on
 * tracing settings stored for the logged-in user. Found settings are also put into the message
 * context under GDS_TRACING_SETTINGS, the key RedAppGdsTracingWsAdvice reads to enable and record
 * web-service logs.
 */
package com.evtavan.xtrip.server.gds.sabre.redappAfs;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingDocumentAdvice;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.trace.GdsTracingHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.misc.IrrelevanceTolerantEntityStorage;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class RedAppGdsTracingDocumentAdvice extends GdsTracingDocumentAdvice {

	@Override
	protected GdsTracingDocument createTracingDocumentIfNeeded(MessageContext ctx) {
		String login = UserData.get().getCurrentUser();
		if (login != null) {
			// Settings are looked up by a compound key built from the login. No current user or no
			// stored settings yields null, meaning no document.
			EntityContainer<BaseSystemSettings> ctr = EntityStorage.get().find(BasicSystemSettingsIndex.class,
					BasicSystemSettingsIndex.Property.compoundKey.name(), GdsTracingHelper.getCompoundKey(login), IrrelevanceTolerantEntityStorage.IRRELEVANCE_TOLERANT_PARAMS);
			if (ctr == null) {
				return null;
			}
			GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctr.getEntity();
			// This is stored before the active check, so later steps see the settings even when
			// tracing is off.
			ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS, gdsTracingSettings);
			if (gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRedAppTraces()) {
				GdsTracingDocument document = new GdsTracingDocument();
				// docName is inherited from GdsTracingDocumentAdvice. The document refers to the
				// settings entity and is stamped with its creation time.
				document.setName(docName);
				document.setSettings(ctr.toReference());
				document.setCreated(new Date());
				return document;
			}
		}
		return null;
	}
}
