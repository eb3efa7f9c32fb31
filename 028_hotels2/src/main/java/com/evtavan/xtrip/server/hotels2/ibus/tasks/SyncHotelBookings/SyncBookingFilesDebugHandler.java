/*
 * Writes debug traces of the booking synchronization route to XML files under the temp folder,
 * grouped in folders by date. It writes them only while debug logging is enabled for this class's
 * log4j logger. No processor is traced, and debug data is reported as disabled whenever that
 * logger is below debug level.
 */
package com.evtavan.xtrip.server.hotels2.ibus.tasks.SyncHotelBookings;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.ibus.components.DebugData;
import com.evtavan.xtrip.server.ibus.components.DebugHandler;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.time.FastDateFormat;
import org.apache.log4j.LogManager;
import org.slf4j.LoggerFactory;

public class SyncBookingFilesDebugHandler implements DebugHandler
{
	private static final long serialVersionUID = -1536008867847747749L;


	@Override
	public void configure(Map<String, String> properties)
	{
	}

	@Override
	public boolean isTraceData(String processorId, MessageContext ctx)
	{
		return false;
	}

	@Override
	public boolean isDebugDataDisabled(MessageContext ctx)
	{
		return !isDebugEnabled();
	}

	private boolean isDebugEnabled()
	{
		return LogManager.getLogger(SyncBookingFilesDebugHandler.class).isDebugEnabled();
	}

	/**
	 * The millisecond timestamp makes file names differ between saves. FOLDER_DF gives a nested
	 * year/month/day directory for each day.
	 */
	private static final FastDateFormat	DTF		= FastDateFormat.getInstance("yyyy-MM-dd-HH-mm-ss-SSS");
	private static final FastDateFormat	FOLDER_DF = FastDateFormat.getInstance("yyyy/MM/dd");

	@Override
	public void save(DebugData data, MessageContext ctx) throws Exception
	{
		if (!isDebugEnabled())
			return;
		Date dt = new Date();
		File folder = new File(Environment.getTempFolder(), "ibus-syncHotels/" + FOLDER_DF.format(dt));
		if (!folder.exists())
			folder.mkdirs();
		// The name is the part of the route id after its last colon, followed by the timestamp.
		// With no colon, lastIndexOf returns -1 and the whole id is used, so route a:b:sync
		// becomes sync-<timestamp>.xml.
		String fileName = String.format("%s-%s.xml", data.getRouteId().substring(data.getRouteId().lastIndexOf(":") + 1), DTF.format(dt));
		try
		{
			FileUtils.writeByteArrayToFile(new File(folder, fileName), data.buildDebugInfo(true).getBytes());
		}
		catch(Exception e)
		{
			try
			{
				// the folder may not be ready yet, retry once after a short pause
				if(e instanceof FileNotFoundException)
				{
					Thread.sleep(1000);
					FileUtils.writeByteArrayToFile(new File(folder, fileName), data.buildDebugInfo(true).getBytes());
				}
			}catch(Exception ee)
			{
				// Only a failure of the retry is logged. An exception from the first write that is
				// not a FileNotFoundException ends the method without a log entry or a rethrow.
				LoggerFactory.getLogger(this.getClass()).error("unable to save traces to " + fileName, ee);
			}
		}
	}

}
