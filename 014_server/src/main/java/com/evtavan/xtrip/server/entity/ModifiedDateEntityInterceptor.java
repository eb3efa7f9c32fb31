/*
 * Timestamps entity containers from the published TimeService before save and delete. On save, a
 * single current time becomes the modified date of both the container and its version info. It
 * also becomes the created date wherever that is still null. On delete, only the container's
 * modified date changes.
 */
package com.evtavan.xtrip.server.entity;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.TimeService;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

public class ModifiedDateEntityInterceptor implements EntityInterceptor {
    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
    	data.setModified(Environment.getPublished(TimeService.class).currentDate());
		// Reusing the modified value keeps the created and modified dates identical on a first
		// save, instead of reading the clock twice.
		if (data.getCreated() == null)
			data.setCreated(data.getModified());
		data.getVersionInfo().setModified(data.getModified());
		if (data.getVersionInfo().getCreated() == null)
			data.getVersionInfo().setCreated(data.getModified());
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
        data.setModified(Environment.getPublished(TimeService.class).currentDate());
    }
}
