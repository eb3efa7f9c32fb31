/*
 * Debug handler for the finance document routes. It never asks for tracing, but it writes each
 * debug record it receives to a file in a dated folder under the temp directory. It takes no
 * configuration and never reports debug data as disabled.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.DebugData;
import com.evtavan.xtrip.server.ibus.components.DebugHandler;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.slf4j.LoggerFactory;

public class FinDocsDebugHandler implements DebugHandler
{
    private static final long serialVersionUID = -1536008867847747749L;

    @Override
    public void configure(final Map<String, String> properties)
    {

    }

    @Override
    public boolean isTraceData(String processorId, MessageContext ctx)
    {
        return false;
    }

    @Override
    public void save(final DebugData data, final MessageContext ctx) throws Exception
    {
        // Folders are nested by year, month and day below ibus-findocs in the temp folder, and
        // missing levels are created.
        File folder = new File(Environment.getTempFolder(), "ibus-findocs/" + new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
        if (!folder.exists())
            folder.mkdirs();
        String fileName = (String) ctx.getObject(IBusFinanceContextKeys.FINDOCS_LOG_FILENAME);
        if (TextUtil.isBlank(fileName))
        {
            // With no file name in the context, the name is the part of the route id after its
            // last colon plus a millisecond timestamp, so route id a:b:route gives
            // route-<timestamp>.xml. An id without a colon is used whole, since lastIndexOf
            // returns -1.
            fileName = String.format("%s-%s.xml", data.getRouteId().substring(data.getRouteId().lastIndexOf(":") + 1),
                new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()));
        }
        try
        {
            FileUtils.writeByteArrayToFile(new File(folder, fileName), data.buildDebugInfo(true).getBytes());
        } catch (Exception e)
        {
            try
            {
                // Only a FileNotFoundException triggers one retry after a one-second pause. Any
                // other failure of the first write is dropped without logging, and only a failed
                // retry is logged.
                if (e instanceof FileNotFoundException)
                {
                    Thread.sleep(1000);
                    FileUtils.writeByteArrayToFile(new File(folder, fileName), data.buildDebugInfo(true).getBytes());
                }
            } catch (Exception e2)
            {
                LoggerFactory.getLogger(getClass()).error("unable to save traces to " + fileName, e2);
            }
        }
    }

    @Override
    public boolean isDebugDataDisabled(final MessageContext ctx)
    {
        return false;
    }
}
