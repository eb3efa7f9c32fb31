/*
 * Writes migrated assets into the primary storage, replacing any stored copy with the same class
 * and uid. Each serialized entry is decoded into PhysicalAssetData and saved within one unit of
 * work that is committed after the loop. Two cases differ from plain copying: the system, admin
 * and current-login accounts are skipped, and log items without a date are stamped.
 */
package com.evtavan.xtrip.server.model.rest.migration;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.assets.SysLogItem;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.Date;

public class MigrationSaveAssetProcessor extends BaseProcessor {

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		MigrationSaveObjectRequest request = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
		MigrationOperationResponse result = new MigrationOperationResponse();
		PhysicalStorage primaryStorage = MigrationSaveEntityProcessor.getPrimaryStorage();
		// Unlike the delete processors, this begins the unit of work even for an empty object
		// list.
		LogicalSession logicalSession = LogicalStorage.get().beginUnitOfWork();
		try {
			for (byte[] data : request.getObjects()) {
				PhysicalAssetData<BaseAsset> assetData = MigrationSaveEntityProcessor.readObject(data);
				if (assetData.getAsset() instanceof UserAccount) {
					UserAccount ua = (UserAccount) assetData.getAsset();
					// Login names must be non-null, because the third test calls equals on the
					// name itself; the current login is whatever the context holds under the LOGIN
					// key.
					if ("system".equals(ua.getLoginName()) || "admin".equals(ua.getLoginName())
							|| ua.getLoginName().equals(ctx.getObject(IbusMigrationContextKeys.LOGIN)))
						continue;
				}
				if (assetData.getAsset() instanceof SysLogItem) {
					SysLogItem logItem = (SysLogItem) assetData.getAsset();
					if (logItem.getDate() == null) {
						logItem.setDate(new Date());
					}
				}
				PhysicalAssetData<? extends BaseAsset> existingAsset = primaryStorage.getAssetStorage()
						.loadAsset(assetData.getAsset().getClass(), assetData.getAsset().getUid(),
								logicalSession.getSession());
				if (existingAsset != null) {
					// The delete sits between two endUnitOfWork calls with false, before the new
					// copy is saved in the same session.
					LogicalStorage.get().endUnitOfWork(logicalSession, false);
					primaryStorage.getAssetStorage().deleteAsset(existingAsset, logicalSession.getSession());
					LogicalStorage.get().endUnitOfWork(logicalSession, false);
				}
				// Example: for an admin account, an undated log item and an already stored asset,
				// the first is skipped, the second is saved with the current time, and the third
				// is deleted and saved again.
				primaryStorage.getAssetStorage().saveAsset(assetData, null, logicalSession.getSession());
			}
			LogicalStorage.get().endUnitOfWork(logicalSession, true);
		} finally {
			LogicalStorage.get().cancelUnitOfWork(logicalSession);
		}
		result.setSuccessfull(true);
		ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
	}

}
