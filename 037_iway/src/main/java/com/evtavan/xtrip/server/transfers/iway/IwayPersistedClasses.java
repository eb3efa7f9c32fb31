/*
 * Declares IwayTokenAssetData as the only persisted class of the iway module, exposed as a
 * read-only view.
 */
package com.evtavan.xtrip.server.transfers.iway;

import com.evtavan.xtrip.server.db.PersistedClasses;
import com.evtavan.xtrip.server.transfers.iway.assets.IwayTokenAssetData;

import java.util.Collection;
import java.util.Collections;

public class IwayPersistedClasses implements PersistedClasses {

	private final Collection<Class<?>> classes = Collections.singleton(IwayTokenAssetData.class);

	@Override
	public Collection<Class<?>> getClasses() {
		return Collections.unmodifiableCollection(classes);
	}
}
