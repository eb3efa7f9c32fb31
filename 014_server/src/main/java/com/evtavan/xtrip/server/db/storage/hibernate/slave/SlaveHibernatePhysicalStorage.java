/*
 * Schema setup and maintenance for a slave storage. Under the lock name shared with
 * HibernateSessionManager, it aligns the structure through StructureAlignment.slave and collects
 * follow-up actions. It then builds the SessionFactory with sm.init and runs the collected actions
 * with a second callback.
 */
package com.evtavan.xtrip.server.db.storage.hibernate.slave;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.server.db.storage.hibernate.DBSchemeUpdateHelper;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorage;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageConfiguration;
import com.evtavan.xtrip.server.db.storage.hibernate.StructureAlignment;
import com.evtavan.xtrip.server.gen.storage.StorageCodeGen;

import java.util.ArrayList;
import java.util.List;

public class SlaveHibernatePhysicalStorage extends HibernatePhysicalStorage {

	public SlaveHibernatePhysicalStorage(HibernatePhysicalStorageConfiguration configuration) throws Exception {
		super(configuration);
	}

	@Override
	public void setupScheme(boolean cleanupMode) throws Exception {
		LockUtil.lock(this.sm.hibernateSetupSchemeLockName(), () -> {
			try {
				DBSchemeUpdateHelper.HibernateStorageCallback storageCallback = this.createHibernateCallback();
				List<DBSchemeUpdateHelper.AfterAction> after = new ArrayList<>();
				// Whether arrays are used comes from StorageCodeGen.isUseArray, unlike the array
				// variant, which always passes true.
				StructureAlignment.slave(storageCallback, StorageCodeGen.isUseArray(), after);
				
				this.sm.init(cleanupMode);
				
				// The after-actions run only after init, so the SessionFactory exists when they
				// are given the second callback.
				if(!after.isEmpty()) {
					DBSchemeUpdateHelper.HibernateStorageCallback2 storageCallback2 = this.createHibernateCallback2();
					after.forEach(a -> a.after(storageCallback2));
				}
			} catch (Throwable e) {
				// The lock body cannot throw checked exceptions, so each Throwable is rethrown
				// unchanged.
				throw sneakyThrow(e);
			}
		});
	}

	@Override
	public void maintain() throws Exception {
		//Для слейва обслуживание не выполняется
	}

	/**
	 * Пробрасывает любое исключение без объявления его в throws
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
