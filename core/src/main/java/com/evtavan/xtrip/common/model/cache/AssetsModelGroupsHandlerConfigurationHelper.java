/*
 * Registers handlers in the static GroupsHandlerManager that group workspaces, desk entries and
 * async commands by the owner string of each object. All three delegate to the same owner helper.
 * The config parameter is not read, and registering again replaces the handlers for these classes.
 */
package com.evtavan.xtrip.common.model.cache;

import com.evtavan.xtrip.common.model.assets.AsyncCommandInfo;
import com.evtavan.xtrip.common.model.assets.DeskEntry;
import com.evtavan.xtrip.common.model.assets.Workspace;
import com.evtavan.xtrip.common.model.cache.advanced.GroupsHandlerManager;
import com.evtavan.xtrip.common.model.cache.advanced.GroupsHandlerManager.GroupsHandler;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfiguration;

import java.util.Collection;
import java.util.Collections;

/**
 * Группы ресурсов пользователя в изменениях кэша ресурсов: имя владельца (рабочие места, записи
 * рабочего стола, асинхронные команды)
 */
public final class AssetsModelGroupsHandlerConfigurationHelper {

	public static void registerGroupsHandlers(AssetsCacheConfiguration config) {
		GroupsHandlerManager.register(new GroupsHandler<Workspace>() {

			@Override
			public Class<Workspace> getType() {
				return Workspace.class;
			}

			@Override
			public Collection<String> getGroups(Workspace object) {
				return owner(object.getOwner());
			}
		});
		GroupsHandlerManager.register(new GroupsHandler<DeskEntry>() {

			@Override
			public Class<DeskEntry> getType() {
				return DeskEntry.class;
			}

			@Override
			public Collection<String> getGroups(DeskEntry object) {
				return owner(object.getOwner());
			}
		});
		GroupsHandlerManager.register(new GroupsHandler<AsyncCommandInfo>() {

			@Override
			public Class<AsyncCommandInfo> getType() {
				return AsyncCommandInfo.class;
			}

			@Override
			public Collection<String> getGroups(AsyncCommandInfo object) {
				return owner(object.getOwner());
			}
		});
	}

	/**
	 * A null owner gives an empty list instead of a list holding null; otherwise an immutable
	 * one-element list, e.g. "u1" becomes ["u1"].
	 */
	private static Collection<String> owner(String value) {
		return value == null ? Collections.<String>emptyList() : Collections.singletonList(value);
	}

	private AssetsModelGroupsHandlerConfigurationHelper() {
		super();
	}
}
