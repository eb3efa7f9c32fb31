/*
 * Holds the mutable tally of one synchronization run. SyncBookingFilesAdvice creates it before
 * processing, ComposeSummaryProcessor and SyncBookingFileAdvice fill it for each booking, and
 * SyncBookingFilesAdvice reads it back for the final report.
 */
package com.evtavan.xtrip.server.hotels2.ibus.tasks.SyncHotelBookings;

import java.util.ArrayList;
import java.util.List;

public class SyncBookingFilesSummary
{
	private List<String>	failedBookingNumbers	= new ArrayList<>();
	private List<String>	changedBookingNumbers	= new ArrayList<>();
	private int					processed					= 0;
	
	public SyncBookingFilesSummary()
	{
	}

	public void incProcessed()
	{
		processed++;
	}

	public void addErrorBookingNumber(String number)
	{
		failedBookingNumbers.add(number);
	}

	public void addChangedBookingNumber(String number)
	{
		changedBookingNumbers.add(number);
	}

	public int getProcessed()
	{
		return processed;
	}

	/**
	 * The error and change counts are the sizes of the number lists, so a number added twice
	 * counts twice. Processed is a separate counter.
	 */
	public int getErrors()
	{
		return failedBookingNumbers.size();
	}

	public int getChanged()
	{
		return changedBookingNumbers.size();
	}

	public List<String> getFailedBookingNumbers()
	{
		return failedBookingNumbers;
	}

	public List<String> getChangedBookingNumbers()
	{
		return changedBookingNumbers;
	}	

}
