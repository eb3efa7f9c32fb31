/*
 * Converts a physical asset record to and from a key-value bundle. Only the asset's serialized
 * bytes go into the bundle metadata, as one byte array written through XObjectOutput. buildKey
 * gives the store key from a fixed prefix, the concrete class name and the uid. wrap and unwrap
 * must stay mirror images. Any other PhysicalAssetData fields do not survive a round trip: unwrap
 * returns a new record holding only the asset.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XObjectInput;
import com.evtavan.xtrip.common.util.XObjectOutput;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.replication.keyvalue.driver.KeyValueBundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class KeyValueAssetBundleWrapper implements KeyValueBundleWrapper {

	/**
	 * The key is the simple name of BaseAsset, '_', the full class name, '_', then the uid. For
	 * example, class com.x.Trip with uid "42" gives "<prefix>_com.x.Trip_42", so the same uid
	 * under two classes gives two keys.
	 */
	static String buildKey(Class<? extends BaseAsset> cls, String uid) {
		StringBuilder sb = new StringBuilder();
		sb.append(MiscUtil.getSimpleClassName(BaseAsset.class));
		sb.append('_');
		sb.append(cls.getName());
		sb.append('_');
		sb.append(uid);
		return sb.toString();
	}

	private PhysicalAssetData<? extends BaseAsset> pad;

	public PhysicalAssetData<? extends BaseAsset> getPad() {
		return pad;
	}

	public void setPad(PhysicalAssetData<? extends BaseAsset> pad) {
		this.pad = pad;
	}

	@Override
	public KeyValueBundle wrap() throws Exception {
		KeyValueBundle bundle = new KeyValueBundle();
		// A null pad yields a bundle with no metadata, which unwrap turns back into a wrapper
		// whose pad is null.
		if (pad != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				XObjectOutput xoos = new XObjectOutput(baos);
				try {
					xoos.writeByteArray(XSUtil.toByteArray(pad.getAsset()));
				} finally {
					xoos.close();
				}
			} finally {
				baos.close();
			}
			// The bytes are taken only after both streams are closed, so everything the writer
			// produced is in baos.
			bundle.setMetadata(baos.toByteArray());
		}
		return bundle;
	}

	static KeyValueAssetBundleWrapper unwrap(KeyValueBundle bundle) throws Exception {
		KeyValueAssetBundleWrapper wrapper = new KeyValueAssetBundleWrapper();
		if (bundle.getMetadata() != null) {
			ByteArrayInputStream bais = new ByteArrayInputStream(bundle.getMetadata());
			try {
				XObjectInput xois = new XObjectInput(bais);
				try {
					PhysicalAssetData<BaseAsset> pad = new PhysicalAssetData<>();
					// The parsed object is cast to BaseAsset, so stored data of any other type
					// fails here with a ClassCastException.
					pad.setAsset((BaseAsset) XHelper.readObject(XUtil.fromBytes(xois.readByteArray()), "."));
					wrapper.setPad(pad);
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
