/*
 * Applies new scheduling values to stored scheduled-task settings. The command's jobClass
 * attribute selects every ScheduledTaskSettings entity whose job class matches. Its cron, period
 * and delay attributes overwrite those fields, and each match is then saved. A blank jobClass
 * skips the whole update with a warning.
 */
package com.evtavan.xtrip.server.update.db;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class UpdateScheduledTaskHandler implements SetupUpdateHandler {
	
	private static final transient Logger log = LoggerFactory.getLogger(UpdateScheduledTaskHandler.class);

	@Override
	public void execute(Element command) throws Exception {
		String jobClass = XHelper.readString(command, "@jobClass");
		if (TextUtil.isBlank(jobClass)) {
			log.warn("job class is null, task update will be skipped");
			return;
		}
		String cron = XHelper.readString(command, "@cron");
		Long period = XHelper.readLong(command, "@period");
		Long delay = XHelper.readLong(command, "@delay");		
		LogicalEntityStorage entityStorage = LogicalStorage.get().getEntityStorage();
		// Each settings entity is loaded by uid before its job class can be compared, so all of
		// them are loaded. An entity whose load returns null is skipped.
		List<String> uids = entityStorage.getEntityUids(ScheduledTaskSettings.class, null, null, true, false, null, null);
		for(String uid : uids){
			EntityContainer<ScheduledTaskSettings> etc = entityStorage.load(ScheduledTaskSettings.class, uid, new EntityStorageLoadParameters());
			if (etc != null && jobClass.equals(etc.getEntity().getJobClass())) {
				ScheduledTaskSettings	scheduledTaskSettings = etc
						.getEntity();
				// All three fields are set from the attributes as read, with no check, so an
				// attribute left out of the command still replaces the stored value with whatever
				// XHelper returned for it.
				scheduledTaskSettings.setCron(cron);
				scheduledTaskSettings.setPeriod(period);
				scheduledTaskSettings.setDelay(delay);
				entityStorage.save(etc, true);
			}
		}
	}	
}
