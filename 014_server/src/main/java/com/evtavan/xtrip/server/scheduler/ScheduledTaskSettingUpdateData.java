/*
 * Serializable message carrying the settings container before and after a change, so it can be
 * published over JMS; the interceptor leaves either side null when that side does not apply.
 */
package com.evtavan.xtrip.server.scheduler;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;

import java.io.Serializable;

public class ScheduledTaskSettingUpdateData implements Serializable {
	private static final long serialVersionUID = 2498816993764354180L;

	private EntityContainer<ScheduledTaskSettings> oldData;
	private EntityContainer<ScheduledTaskSettings> newData;

	public EntityContainer<ScheduledTaskSettings> getOldData() {
		return oldData;
	}

	public void setOldData(EntityContainer<ScheduledTaskSettings> value) {
		this.oldData = value;
	}

	public EntityContainer<ScheduledTaskSettings> getNewData() {
		return newData;
	}

	public void setNewData(EntityContainer<ScheduledTaskSettings> value) {
		this.newData = value;
	}
	@Override
	public String toString(){
		// Tolerates a null side and prints the wrapped entity rather than the container.
		return String.format("scheduled task setting update data: oldData = %s, new data = %s",
				oldData == null ? null : oldData.getEntity(),
				newData == null ? null : newData.getEntity().toString());
	}

}
