/*
 * Schema setup and maintenance for a slave storage that always uses arrays. Under the lock name
 * shared with HibernateSessionManager, it aligns the structure through StructureAlignment.slave,
 * with arrays forced on, and collects follow-up actions. It then builds the SessionFactory with
 * sm.init and runs each collected action with a second callback.
 */
package com.evtavan.xtrip.server.db.storage.hibernate.slave;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.server.db.storage.hibernate.ArrayHibernatePhysicalStorage;
import com.evtavan.xtrip.server.db.storage.hibernate.DBSchemeUpdateHelper;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageConfiguration;
import com.evtavan.xtrip.server.db.storage.hibernate.StructureAlignment;

import java.util.ArrayList;
import java.util.List;

/**
 * SlaveHibernatePhysicalStorage для хранилища с массивами
 *
 */
public class ArraySlaveHibernatePhysicalStorage extends ArrayHibernatePhysicalStorage {

	public ArraySlaveHibernatePhysicalStorage(HibernatePhysicalStorageConfiguration configuration) throws Exception {
		super(configuration);
	}

	@Override
	public void setupScheme(boolean cleanupMode) throws Exception {
		LockUtil.lock(this.sm.hibernateSetupSchemeLockName(), () -> {
			try {
				DBSchemeUpdateHelper.HibernateStorageCallback storageCallback = this.createHibernateCallback();
				List<DBSchemeUpdateHelper.AfterAction> after = new ArrayList<>();
				// Arrays are forced on here, whatever StorageCodeGen.isUseArray says.
				StructureAlignment.slave(storageCallback, true, after);
				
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
