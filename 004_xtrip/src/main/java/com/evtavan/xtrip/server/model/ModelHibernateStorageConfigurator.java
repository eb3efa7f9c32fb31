/*
 * Tells the Hibernate physical storage which data class persists each asset type. It pairs eight
 * asset classes with their Data counterparts, then adds two sets of persisted classes. The
 * registry passed in is filled by calls only.
 */
package com.evtavan.xtrip.server.model;

import com.evtavan.xtrip.common.model.assets.DeskEntry;
import com.evtavan.xtrip.common.model.assets.ExportReference;
import com.evtavan.xtrip.common.model.assets.LongRunningTaskInfo;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.common.model.assets.QuestionRecord;
import com.evtavan.xtrip.common.model.assets.Workspace;
import com.evtavan.xtrip.common.model.storage.ModelPersistedClasses;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;
import com.evtavan.xtrip.server.model.assets.AssetsPersistedClasses;
import com.evtavan.xtrip.server.model.assets.DeskEntryData;
import com.evtavan.xtrip.server.model.assets.ExportReferenceData;
import com.evtavan.xtrip.server.model.assets.LongRunningTaskInfoData;
import com.evtavan.xtrip.server.model.assets.OpeningBalanceData;
import com.evtavan.xtrip.server.model.assets.QuestionRecordData;
import com.evtavan.xtrip.server.model.assets.WorkspaceData;
import com.evtavan.xtrip.server.model.cn.ConsecutiveNumber;
import com.evtavan.xtrip.server.model.cn.ConsecutiveNumberData;
import com.evtavan.xtrip.server.model.tasks.BulkLongRunningTaskEntry;
import com.evtavan.xtrip.server.model.tasks.BulkLongRunningTaskEntryData;

public class ModelHibernateStorageConfigurator implements HibernatePhysicalStorageConfigurator{

	@Override
	public void configure(HibernatePhysicalStorageRegistry registry) {
		// Each call maps the asset type on the left to the Hibernate data class on the right. A
		// new pair keeps the same left-type, right-data order.
		registry.registerAssetDataClass(Workspace.class, WorkspaceData.class);
		registry.registerAssetDataClass(LongRunningTaskInfo.class,LongRunningTaskInfoData.class);
		registry.registerAssetDataClass(BulkLongRunningTaskEntry.class,BulkLongRunningTaskEntryData.class);
		registry.registerAssetDataClass(OpeningBalance.class,OpeningBalanceData.class);
		registry.registerAssetDataClass(QuestionRecord.class,QuestionRecordData.class);
		registry.registerAssetDataClass(ConsecutiveNumber.class, ConsecutiveNumberData.class);
		registry.registerAssetDataClass(ExportReference.class, ExportReferenceData.class);
		registry.registerAssetDataClass(DeskEntry.class, DeskEntryData.class);
   		// The persisted-class sets go in after the asset mappings. AssetsPersistedClasses comes
   		// from the server assets package and ModelPersistedClasses from the common model storage
   		// package.
   		registry.registerPersistedClasses(new AssetsPersistedClasses());
   		registry.registerPersistedClasses(new ModelPersistedClasses());
	}

}
