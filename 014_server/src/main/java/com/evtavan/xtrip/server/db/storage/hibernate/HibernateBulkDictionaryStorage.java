/*
 * Keeps each dictionary as a single BulkDictionaryData row whose key is the dictionary class name.
 * It holds a modified date and the data payload. loadData puts the loaded entity into the result
 * context under that class name, and updateData and deleteData look it up there before querying
 * the session. With blob cleanup on, updates store only the modified date and leave the payload
 * null.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryMetadata;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Projections;

public class HibernateBulkDictionaryStorage implements BulkDictionaryPhysicalStorage {

	private final boolean cleanupBlobs;

	Session getSession(PhysicalStorageSession ps) {
		return ((HibernateSessionManager.HibernatePhysicalStorageSession) ps).getSession();
	}

	public HibernateBulkDictionaryStorage(boolean blobCleaner) {
		this.cleanupBlobs = blobCleaner;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<PhysicalBulkDictionaryMetadata<?>> loadMetadata(PhysicalStorageSession ps) throws Exception {
		List<PhysicalBulkDictionaryMetadata<?>> result = new ArrayList<PhysicalBulkDictionaryMetadata<?>>();
		Criteria crt = getSession(ps).createCriteria(BulkDictionaryData.class);
		// Grouping by both columns yields one Object[] per distinct pair: element 0 is the class
		// name string, resolved through XHelper, and element 1 is the modified date.
		crt.setProjection(Projections.projectionList().add(Projections.groupProperty("dictClass"))
				.add(Projections.groupProperty("modified")));
		List<Object[]> objects = crt.list();
		for (Object[] array : objects) {
			PhysicalBulkDictionaryMetadata<BaseDictionary> item = new PhysicalBulkDictionaryMetadata<BaseDictionary>();
			item.setDictionaryType((Class<BaseDictionary>) XHelper.getClass((String) array[0]));
			item.setModified((Date) array[1]);
			result.add(item);
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <D extends BaseDictionary> PhysicalBulkDictionaryData<D> loadData(Class<D> dictionaryType,
			PhysicalStorageSession ps) throws Exception {
		// The primary key is the dictionary class name, so a null result means this type was never
		// stored.
		BulkDictionaryData data = (BulkDictionaryData) getSession(ps).get(BulkDictionaryData.class,
				dictionaryType.getName());
		if (data == null) {
			return null;
		}
		PhysicalBulkDictionaryData<D> result = new PhysicalBulkDictionaryData<D>();
		result.setDictionaryType((Class<D>) XHelper.getClass(data.getDictClass()));
		result.setModified(data.getModified());
		result.setData(data.getData());
		// The entity is kept under the class name, which is the key that updateData and deleteData
		// read.
		result.getContext().put(dictionaryType.getName(), data);
		return result;
	}

	@Override
	public <D extends BaseDictionary> void updateData(PhysicalBulkDictionaryData<D> data,
			PhysicalBulkDictionaryData<D> restoreData, PhysicalStorageSession ps) {
		String className = data.getDictionaryType().getName();
		BulkDictionaryData dictData = (BulkDictionaryData) data.getContext().get(className);
		// Marks entities that must be merged: one taken from the context, or one built new here.
		// One just fetched by get is already attached, so it skips the merge.
		boolean merge = false;
		if (dictData == null) {
			dictData = (BulkDictionaryData) getSession(ps).get(BulkDictionaryData.class, className);
		} else {
			merge = true;
		}
		if (dictData == null) {
			dictData = new BulkDictionaryData();
			dictData.setDictClass(className);
			merge = true;
		}
		if (merge) {
			dictData = (BulkDictionaryData) getSession(ps).merge(dictData);
		}
		dictData.setModified(data.getModified());
		// With cleanup on, any earlier payload is overwritten with null on each update.
		dictData.setData(cleanupBlobs?null:data.getData());
		getSession(ps).saveOrUpdate(dictData);
	}

	@Override
	public <D extends BaseDictionary> void deleteData(PhysicalBulkDictionaryData<D> data, PhysicalStorageSession ps) {
		String className = data.getDictionaryType().getName();
		BulkDictionaryData dictData = (BulkDictionaryData) data.getContext().get(className);
		if (dictData == null) {
			dictData = (BulkDictionaryData) getSession(ps).get(BulkDictionaryData.class,
					data.getDictionaryType().getName());
		}
		// A dictionary with no stored row is left as it is, and no error is raised.
		if (dictData == null) {
			return;
		}
		getSession(ps).delete(dictData);
	}

}
