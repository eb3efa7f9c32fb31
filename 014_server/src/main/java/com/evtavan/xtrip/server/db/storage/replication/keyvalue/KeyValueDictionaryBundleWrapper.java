/*
 * Serializes single dictionary entries for the key-value store, keyed by uid alone. wrap writes
 * seven fields in a fixed order: uid, code, created, data, deleted flag, type and modified. unwrap
 * reads them back in that same order, so the two methods must change together. Because the class
 * is not part of the key, entries of different dictionary types with the same uid share one key.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XObjectInput;
import com.evtavan.xtrip.common.util.XObjectOutput;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.replication.keyvalue.driver.KeyValueBundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class KeyValueDictionaryBundleWrapper implements KeyValueBundleWrapper {

	/**
	 * For example, uid "7" gives "<prefix>_7" whatever the dictionary type is.
	 */
	static String buildKey(String uid) {
		StringBuilder sb = new StringBuilder();
		sb.append(MiscUtil.getSimpleClassName(BaseDictionary.class));
		sb.append('_');
		sb.append(uid);
		return sb.toString();
	}

	private PhysicalDictionaryData<? extends BaseDictionary> pdd;

	public PhysicalDictionaryData<? extends BaseDictionary> getPdd() {
		return pdd;
	}

	public void setPdd(PhysicalDictionaryData<? extends BaseDictionary> pdd) {
		this.pdd = pdd;
	}

	@Override
	public KeyValueBundle wrap() throws Exception {
		KeyValueBundle bundle = new KeyValueBundle();
		// A null pdd yields a bundle with no metadata.
		if (pdd != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				XObjectOutput xoos = new XObjectOutput(baos);
				try {
					xoos.writeString(pdd.getUid());
					xoos.writeString(pdd.getCode());
					xoos.writeDate(pdd.getCreated());
					xoos.writeByteArray(pdd.getData());
					// An entry marked deleted is still stored, and unwrap returns it with the flag
					// set.
					xoos.writeBoolean(pdd.isDeleted());
					xoos.writeClass(pdd.getDictionaryType());
					xoos.writeDate(pdd.getModified());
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

	static KeyValueDictionaryBundleWrapper unwrap(KeyValueBundle bundle) throws Exception {
		KeyValueDictionaryBundleWrapper wrapper = new KeyValueDictionaryBundleWrapper();
		// Missing metadata leaves pdd null in the returned wrapper.
		if (bundle.getMetadata() != null) {
			ByteArrayInputStream bais = new ByteArrayInputStream(bundle.getMetadata());
			try {
				XObjectInput xois = new XObjectInput(bais);
				try {
					PhysicalDictionaryData<BaseDictionary> pdd = new PhysicalDictionaryData<>();
					pdd.setUid(xois.readString());
					pdd.setCode(xois.readString());
					pdd.setCreated(xois.readDate());
					pdd.setData(xois.readByteArray());
					pdd.setDeleted(xois.readBoolean());
					// The read order must match the write order in wrap field for field, or later
					// fields are read from the wrong bytes.
					pdd.setDictionaryType(xois.readClass());
					pdd.setModified(xois.readDate());
					wrapper.setPdd(pdd);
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
