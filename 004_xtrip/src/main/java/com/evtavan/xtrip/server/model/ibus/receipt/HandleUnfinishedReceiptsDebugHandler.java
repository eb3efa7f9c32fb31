/*
 * Debug handler that writes a debug dump to an XML file in a date-based folder under the temp
 * folder. It writes only when the context flag HANDLE_UNFINISHED_RECEIPTS_WRITE_DEBUG_DATA is set.
 * It never requests trace data, never disables debug data and ignores its configuration
 * properties. save checks the flag, builds the path from folder() and fileName(), and writes the
 * bytes from buildDebugInfo(true). If that first write fails with FileNotFoundException, it tries
 * once more after a short pause.
 */
package com.evtavan.xtrip.server.model.ibus.receipt;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.DebugData;
import com.evtavan.xtrip.server.ibus.components.DebugHandler;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.IBusStandardModelContextKeys;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HandleUnfinishedReceiptsDebugHandler implements DebugHandler {

	private static final Logger log = LoggerFactory.getLogger(HandleUnfinishedReceiptsDebugHandler.class);

	@Override
	public boolean isTraceData(String processorId, MessageContext ctx) {
		return false;
	}

	@Override
	public boolean isDebugDataDisabled(MessageContext ctx) {
		return false;
	}

	@Override
	public void configure(Map<String, String> properties) {
	}

	@Override
	public void save(DebugData data, MessageContext ctx) throws Exception {
		if (!writeDebugData(ctx)) return;

		File folder = folder();
		String fileName = fileName();
		File file = new File(folder, fileName);

		// String.getBytes without an argument encodes with the platform default charset.
		byte[] debugInfoBytes = data.buildDebugInfo(true).getBytes();
		try {
			FileUtils.writeByteArrayToFile(file, debugInfoBytes);
		} catch (Exception e) {
			// A FileNotFoundException gets exactly one retry after a one-second sleep, and a
			// failure of that retry is logged with the file name rather than thrown.
			try {
				if (e instanceof FileNotFoundException) {
					Thread.sleep(1000);
					FileUtils.writeByteArrayToFile(file, debugInfoBytes);
				}
			} catch (Exception e1) {
				if (log.isErrorEnabled()) {
					log.error("unable to save traces to " + fileName, e1);
				}
			}
		}
	}

	private String fileName() {
		// The timestamp keeps file names apart when several dumps land in the same day folder.
		return "handle-unfinished-receipts-" + MiscUtil.getTimestamp() + ".xml";
	}

	private File folder() {
		File tempFolder = Environment.getTempFolder();
		// The pattern yyyy/MM/dd splits the current date into three nested folders below
		// ibus-receipt, one level each for year, month and day.
		String folders = "ibus-receipt/" + new SimpleDateFormat("yyyy/MM/dd").format(new Date());

		File folder = new File(tempFolder, folders);
		if (!tempFolder.exists()) {
			tempFolder.mkdirs();
		}
		return folder;
	}

	private boolean writeDebugData(MessageContext ctx) {
		Object object = ctx.getObject(IBusStandardModelContextKeys.HANDLE_UNFINISHED_RECEIPTS_WRITE_DEBUG_DATA);
		// String.valueOf turns a missing value into "null", which parses as false; only
		// Boolean.TRUE or a string equal to "true", ignoring case, turns writing on.
		return Boolean.parseBoolean(String.valueOf(object));
	}
}
