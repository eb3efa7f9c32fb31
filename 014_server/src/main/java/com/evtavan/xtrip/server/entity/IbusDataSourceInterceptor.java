/*
 * On entity save, labels the container's data source with the integration-bus route id when the
 * save runs inside an integration-bus thread context. The label is written only when the current
 * data source is blank or isDataSourceModified reports it unmodified. Deletes are left untouched.
 */
package com.evtavan.xtrip.server.entity;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.ibus.impl.standard.common.IntegrationBusHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Устанавливает специализированный dataSource для сущностей, пришедших по интегрционной шине
 */
public class IbusDataSourceInterceptor implements EntityInterceptor{
	
	private final Logger log = LoggerFactory.getLogger(this.getClass());
	@Override
	public double getPriority() {
		return 0;
	}

	@Override
	public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
		// Either condition allows overwriting. For example, a non-blank source for which
		// isDataSourceModified returns false is still replaced.
		if (TextUtil.isBlank(data.getVersionInfo().getDataSource())
				|| !LogicalEntityStorage.isDataSourceModified(data.getVersionInfo())) {
			if (IntegrationBusHelper.getThreadContext() != null) {
				data.getVersionInfo().setDataSource(
						String.format("%s (ibus)", IntegrationBusHelper.getThreadContext().getRouteId()));
				log.debug(String.format("datasource of %s was set to %s", data.toString(),
						data.getVersionInfo().getDataSource()));
			} else {
				// Saves made outside an integration-bus context keep their data source as it is.
				log.debug(String.format("datasource of %s was not set because thread context is null", data.toString()));
			}
		}
	}

	@Override
	public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
	}
}
