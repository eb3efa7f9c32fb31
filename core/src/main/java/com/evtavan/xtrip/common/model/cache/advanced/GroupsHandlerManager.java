package com.evtavan.xtrip.common.model.cache.advanced;

import com.evtavan.xtrip.common.model.EntityContainer;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Реестр обработчиков групп кэшируемых объектов: группы объекта определяются обработчиком,
 * зарегистрированным для его класса (или ближайшего предка); для объектов без обработчика групп
 * нет (null)
 */
public final class GroupsHandlerManager {

	/**
	 * Обработчик групп объектов класса
	 */
	public interface GroupsHandler<T> {

		Class<T> getType();

		Collection<String> getGroups(T object);
	}

	/**
	 * Static and shared by every cache in the process. There is one handler per exact class, and a
	 * later registration replaces the earlier one.
	 */
	private static final Map<Class<?>, GroupsHandler<?>> handlers = new ConcurrentHashMap<>();

	public static void register(GroupsHandler<?> handler) {
		handlers.put(handler.getType(), handler);
	}

	public static boolean isCachedByGroups(Class<?> cls) {
		return findHandler(cls) != null;
	}

	/**
	 * Группы объекта (для контейнера - группы его сущности)
	 */
	@SuppressWarnings("unchecked")
	public static Collection<String> getGroups(Object object) {
		// Null from here means no handler or no entity. An empty collection means a handler found
		// no groups.
		Object item = object instanceof EntityContainer ? ((EntityContainer<?>) object).getEntity() : object;
		if (item == null) {
			return null;
		}
		GroupsHandler<Object> handler = (GroupsHandler<Object>) findHandler(item.getClass());
		return handler == null ? null : handler.getGroups(item);
	}

	private static GroupsHandler<?> findHandler(Class<?> cls) {
		// Walks superclasses only, not interfaces, so a handler for Person also serves its
		// subclasses. The closest class wins.
		for (Class<?> current = cls; current != null; current = current.getSuperclass()) {
			GroupsHandler<?> handler = handlers.get(current);
			if (handler != null) {
				return handler;
			}
		}
		return null;
	}

	private GroupsHandlerManager() {
		super();
	}
}
