/*
 * Serializes bulk dictionary data for the key-value store, with one entry per dictionary class.
 * wrap writes the data bytes, dictionary type and modified date in that order, and unwrap reads
 * them back in the same order. Changing the order or the fields in one method requires the same
 * change in the other, and bundles already stored in the old layout will no longer match.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XObjectInput;
import com.evtavan.xtrip.common.util.XObjectOutput;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.replication.keyvalue.driver.KeyValueBundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class KeyValueBulkDictionaryDataBundleWrapper implements KeyValueBundleWrapper {

	/**
	 * There is no uid in the key, so each dictionary class has at most one bulk entry; for
	 * example, com.x.CountryDict gives "<prefix>_com.x.CountryDict".
	 */
	static String buildKey(Class<? extends BaseDictionary> cls) {
		StringBuilder sb = new StringBuilder();
		sb.append(MiscUtil.getSimpleClassName(BulkDictionaryData.class));
		sb.append('_');
		sb.append(cls.getName());
		return sb.toString();
	}

	private PhysicalBulkDictionaryData<? extends BaseDictionary> pbdd;

	public PhysicalBulkDictionaryData<? extends BaseDictionary> getPbdd() {
		return pbdd;
	}

	public void setPbdd(PhysicalBulkDictionaryData<? extends BaseDictionary> pbdd) {
		this.pbdd = pbdd;
	}

	@Override
	public KeyValueBundle wrap() throws Exception {
		KeyValueBundle bundle = new KeyValueBundle();
		// A null pbdd gives a bundle with no metadata.
		if (pbdd != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				XObjectOutput xoos = new XObjectOutput(baos);
				try {
					// This write order is the stored layout that unwrap depends on.
					xoos.writeByteArray(pbdd.getData());
					xoos.writeClass(pbdd.getDictionaryType());
					xoos.writeDate(pbdd.getModified());
				} finally {
					xoos.close();
				}
			} finally {
				baos.close();
			}
			bundle.setMetadata(baos.toByteArray());
		}
		return bundle;
	}

	static KeyValueBulkDictionaryDataBundleWrapper unwrap(KeyValueBundle bundle) throws Exception {
		KeyValueBulkDictionaryDataBundleWrapper wrapper = new KeyValueBulkDictionaryDataBundleWrapper();
		// Missing metadata leaves pbdd null, so loadData then returns null even though the key
		// exists.
		if (bundle.getMetadata() != null) {
			ByteArrayInputStream bais = new ByteArrayInputStream(bundle.getMetadata());
			try {
				XObjectInput xois = new XObjectInput(bais);
				try {
					PhysicalBulkDictionaryData<BaseDictionary> pbdd = new PhysicalBulkDictionaryData<>();
					pbdd.setData(xois.readByteArray());
					pbdd.setDictionaryType(xois.readClass());
					pbdd.setModified(xois.readDate());
					wrapper.setPbdd(pbdd);
				} finally {
					xois.close();
				}
			} finally {
				bais.close();
			}
		}
		return wrapper;
	}

}
