package com.evtavan.xtrip.common.lockmanager;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

/**
 * Builds the lock name of an object: an entity (by reference, container or index) or an asset is
 * named by its class and uid, anything else by its string form; a tag narrows the name.
 */
public final class LockKeyBuilder {

	private final Object obj;
	private String tag;

	private LockKeyBuilder(Object obj) {
		this.obj = obj;
	}

	public static LockKeyBuilder newInstance(Object obj) {
		return new LockKeyBuilder(obj);
	}

	public LockKeyBuilder tag(String value) {
		this.tag = value;
		return this;
	}

	public String build() {
		String key = toKey(obj);
		// A tag gives a separate lock on the same object, e.g. "com.x.Trip_42" with tag "pay"
		// gives "com.x.Trip_42#pay".
		return tag != null ? key + "#" + tag : key;
	}

	static String toKey(Class<?> cls, String uid) {
		// Class name and uid joined by "_", e.g. com.x.Trip and "42" give "com.x.Trip_42".
		return cls.getName() + "_" + uid;
	}

	private static String toKey(Object obj) {
		// An index is replaced by its source and a container by its reference, so that they lock
		// by the entity they stand for.
		if (obj instanceof EntityIndex) {
			obj = ((EntityIndex<?>) obj).getSource();
		} else if (obj instanceof EntityContainer) {
			obj = ((EntityContainer<?>) obj).toReference();
		}
		if (obj instanceof EntityReference) {
			EntityReference<?> ref = (EntityReference<?>) obj;
			return toKey(ref.getType(), ref.getUid());
		}
		if (obj instanceof BaseAsset) {
			return toKey(obj.getClass(), ((BaseAsset) obj).getUid());
		}
		// Any other object, null included, keys by String.valueOf; null gives "null".
		return String.valueOf(obj);
	}
}
