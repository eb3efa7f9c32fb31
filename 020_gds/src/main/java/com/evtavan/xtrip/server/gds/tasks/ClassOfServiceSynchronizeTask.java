/*
 * Runs a scheduled job that can clear ClassOfServiceTable once, then syncs stored class of service
 * codes with it through ClassOfServiceTableSynchronizer, and can log duplicates the table reports.
 */
package com.evtavan.xtrip.server.gds.tasks;

import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.gds.ClassOfServiceTable;

import java.util.List;

public class ClassOfServiceSynchronizeTask extends BaseScheduledTask {

	/**
	 * Static, so all instances share it; it is reset whenever clear_all_once is off, so turning
	 * the option on again triggers a new clean.
	 */
	static private boolean doneCleaning = false;
	
	protected void doJob() throws Exception {
		
		boolean doCleanup = Boolean.parseBoolean(jobProperties.getProperty("clear_all_once"));

		boolean mergeCodes = Boolean.parseBoolean(jobProperties.getProperty("merge_codes"));
		
		boolean checkIntegrity = Boolean.parseBoolean(jobProperties.getProperty("check_integrity"));

		if( doCleanup )
		{
			if( !doneCleaning )
			{
				synchronized(ClassOfServiceSynchronizeTask.class)
				{
					// Checked again under the class lock so that two runs arriving together clean
					// only once.
					if( !doneCleaning )
					{
						ClassOfServiceTable.cleanAll();
						doneCleaning =true;
					}
				}
			}
		}
		else
		{
			if ( doneCleaning ) doneCleaning = false;
		}
		
		ClassOfServiceTableSynchronizer synchronizer = new ClassOfServiceTableSynchronizer();
		synchronizer.synchronizeWithStorage( mergeCodes );
		
		if(checkIntegrity)
		{
			List<String> results;
			synchronized(ClassOfServiceSynchronizeTask.class)
			{
				results = ClassOfServiceTable.checkDuplicates();
			}
			
			if(results.isEmpty()) 
				log.warn("No duplicate classes of service / booking classes were found. Please don't run this the task with this option continuously!");
			else for(String result : results) log.warn(result);
		}
		
	}

}
