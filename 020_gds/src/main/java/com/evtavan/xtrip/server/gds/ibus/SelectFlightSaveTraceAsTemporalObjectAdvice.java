/*
 * Wraps flight selection so a GDS trace is always gathered and then stored as a temporal object.
 * before moves the caller's disable-log flag and tracing settings into class-specific keys. It
 * then installs a copy of the settings with tracing and search tracing switched on, and creates a
 * "select-flight" tracing document if none exists. after saves that document with a one-hour
 * expiry and records its uid on the flight. A finally block puts the caller's flag and settings
 * back, so before and after must run as a pair on the same context.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.TemporalObject;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.BooleanUtils;

public class SelectFlightSaveTraceAsTemporalObjectAdvice extends BaseAdvice {
	/**
	 * Private keys that hold the caller's values between before and after; the class name prefix
	 * keeps them apart from the standard keys.
	 */
	private static final String DISABLE_LOG_DOCUMENT_CUSTOM_KEY = SelectFlightSaveTraceAsTemporalObjectAdvice.class.getName() + ".DISABLE_LOG_DOCUMENT";
	private static final String GDS_TRACING_SETTINGS_CUSTOM_KEY = SelectFlightSaveTraceAsTemporalObjectAdvice.class.getName() + ".GDS_TRACING_SETTINGS";

	@Override
	public void before(MessageContext ctx) throws Exception { 
		// Removing the flag means the wrapped processing runs with no disable-log flag set,
		// whatever the caller had.
		Boolean disableLogDocument = (Boolean) ctx.removeObject(IBusMidofficeContextKeys.DISABLE_LOG_DOCUMENT);
		ctx.putObject(DISABLE_LOG_DOCUMENT_CUSTOM_KEY, disableLogDocument); 
		
		GdsTracingSettings actualSettings = (GdsTracingSettings) ctx.removeObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
		ctx.putObject(GDS_TRACING_SETTINGS_CUSTOM_KEY, actualSettings);
		// The caller's settings are cloned so forcing tracing on does not change the object the
		// caller holds; with no settings a default instance is used.
		GdsTracingSettings gdsTracingSettings = actualSettings != null ? XCloneHelper.clone(actualSettings) : new GdsTracingSettings();
		gdsTracingSettings.setActive(true);
		gdsTracingSettings.setSaveSearchTraces(true);
		ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS, gdsTracingSettings);
		
		// An existing tracing document is reused, so traces from an outer flow keep going into the
		// same document.
		if (!ctx.hasObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT)){
			GdsTracingDocument document = new GdsTracingDocument();
			document.setName("select-flight");
			document.setCreated(new Date());
			ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT, document);
		}
	}

	@Override
	public void after(MessageContext ctx) throws Exception {
		try{
			GdsTracingDocument document = (GdsTracingDocument) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT);
			// A missing skip flag counts as false, so the document is saved by default.
			boolean skipSave = BooleanUtils.isTrue((Boolean) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT_SKIP_SAVE_AS_TEMPORAL_OBJECT));
			if (document != null && !skipSave) {
				TemporalObject to = new TemporalObject();
				to.setData(XSUtil.toByteArray(document));
				to.setTag("select-flight-trace");
				// Expiry is one hour, 3,600,000 ms, after saving.
				to.setExpired(new Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)));
				AssetsStorage.get().save(to);
				Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
				GDSHelper.setSelectFlightTraceTemporalObjectUid(flight, to.getUid());
			}
		}
		finally{
			Boolean disableLogDocument = (Boolean) ctx.removeObject(DISABLE_LOG_DOCUMENT_CUSTOM_KEY);
			ctx.putObject(IBusMidofficeContextKeys.DISABLE_LOG_DOCUMENT, disableLogDocument);
			// When the caller had disabled log documents, the document created or used here is
			// dropped so it does not outlive this call.
			if (Boolean.TRUE.equals(disableLogDocument)) { 
				ctx.removeObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT);
			}
			
			GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.removeObject(GDS_TRACING_SETTINGS_CUSTOM_KEY);
			// The original settings go back, including null when the caller had none, replacing
			// the forced copy.
			ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS, gdsTracingSettings);
		}
		
	}
	
}
