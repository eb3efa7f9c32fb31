/*
 * Quartz TriggerListener that only writes debug log lines when a trigger fires, misfires or
 * completes. Each line carries the trigger's name, description and next fire time, plus the job
 * class when a context is given.
 */
package com.evtavan.xtrip.server.scheduler;

import org.quartz.JobExecutionContext;
import org.quartz.Trigger;
import org.quartz.TriggerListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MisfireLogger implements TriggerListener {
	protected final transient Logger log = LoggerFactory.getLogger(getClass());
	@Override
	public String getName() {
		// The fully qualified class name serves as the listener's name, so every instance reports
		// the same name.
		return getClass().getName();
	}

	@Override
	public void triggerFired(Trigger trigger, JobExecutionContext context) {
		log.debug("trigger fired, name=" + trigger.getKey().getName()
				+ ", description=" + trigger.getDescription()
				+ ", jobClass=" + context.getJobDetail().getJobClass()
				+ ", nextFireTime=" + trigger.getNextFireTime());
	}

	@Override
	public boolean vetoJobExecution(Trigger trigger,
			JobExecutionContext context) {
		// Never vetoes, so every fired trigger goes on to run its job.
		return false;
	}

	@Override
	public void triggerMisfired(Trigger trigger) {
		log.debug("trigger misfired, name=" + trigger.getKey().getName()
				+ ", description=" + trigger.getDescription()
				+ ", nextFireTime=" + trigger.getNextFireTime());
		
	}

	@Override
	public void triggerComplete(
			Trigger trigger,
			JobExecutionContext context,
			Trigger.CompletedExecutionInstruction triggerInstructionCode) {
		log.debug("trigger complete, name=" + trigger.getKey().getName()
				+ ", description=" + trigger.getDescription()
				+ ", jobClass=" + context.getJobDetail().getJobClass()
				+ ", nextFireTime=" +trigger.getNextFireTime());
		
	}

}
