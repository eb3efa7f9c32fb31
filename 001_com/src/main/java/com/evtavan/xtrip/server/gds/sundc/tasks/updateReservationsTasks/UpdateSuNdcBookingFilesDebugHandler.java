/*
 * Writes route debug dumps as XML files under the temp folder, in year/month/day subfolders, named
 * by route and timestamp. Files are written only when IS_NEED_SAVE_DEBUG_INFO in the context is
 * true, which ProcessingBookingFilesProvider sets when it found booking files. Configuration is
 * ignored, tracing always answers false and debug data is never disabled. If a write fails with
 * FileNotFoundException, it is retried once after a one-second pause; the error is logged only if
 * that retry fails.
 */
package com.evtavan.xtrip.server.gds.sundc.tasks.updateReservationsTasks;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.DebugData;
import com.evtavan.xtrip.server.ibus.components.DebugHandler;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.time.FastDateFormat;
import org.slf4j.LoggerFactory;

/**
 * handler for debug update booking files
 *
 */
public class UpdateSuNdcBookingFilesDebugHandler implements DebugHandler {

    private static final long serialVersionUID = -1536008867847747749L;

    @Override
    public void configure(Map<String, String> properties) {

    }

    @Override
    public boolean isTraceData(String processorId, MessageContext ctx) {
        return false;
    }

    @Override
    public boolean isDebugDataDisabled(MessageContext ctx) {
        return false;
    }

    /**
     * The millisecond timestamp in the file name keeps separate saves of the same route apart;
     * FastDateFormat is thread-safe, so one shared instance is enough.
     */
    private static final FastDateFormat DTF = FastDateFormat.getInstance("yyyy-MM-dd-HH-mm-ss-SSS");
    /**
     * Gives nested year/month/day folders, one folder per day.
     */
    private static final FastDateFormat FOLDER_DF = FastDateFormat.getInstance("yyyy/MM/dd");

    @Override
    public void save(DebugData data, MessageContext ctx) {
        // isNotTrue treats both a missing flag and false as "do not save".
        if (BooleanUtils.isNotTrue((Boolean) ctx.getObject(IBusGdsSuNdcContextKeys.IS_NEED_SAVE_DEBUG_INFO))) {
            return;
        }
        Date date = new Date();

        File folder = new File(Environment.getTempFolder(), "ibus-updateSuNdcReservations/" + FOLDER_DF.format(date));
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Uses only the part of the route id after its last colon, e.g. "a:b:updateRes" becomes
        // "updateRes-<timestamp>.xml"; an id without a colon is kept whole because lastIndexOf
        // returns -1.
        String fileName = String.format("%s-%s.xml", data.getRouteId().substring(data.getRouteId().lastIndexOf(":") + 1), DTF.format(date));
        try {
            FileUtils.writeByteArrayToFile(new File(folder, fileName), data.buildDebugInfo(true).getBytes());
        } catch (Exception e) {
            try {
                // Only FileNotFoundException is retried; any other exception from the first write
                // is neither retried nor logged.
                if (e instanceof FileNotFoundException) {
                    Thread.sleep(1000);
                    FileUtils.writeByteArrayToFile(new File(folder, fileName), data.buildDebugInfo(true).getBytes());
                }
            } catch (Exception e2) {
                // Reached only when the retry itself fails.
                LoggerFactory.getLogger(getClass()).error("unable to save traces to " + fileName, e2);
            }
        }
    }
}
