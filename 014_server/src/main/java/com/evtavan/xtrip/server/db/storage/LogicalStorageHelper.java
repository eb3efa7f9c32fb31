/*
 * Static helpers that reach the storage through LogicalStorage.get(). They keep one
 * EntityStorageContext per session and find containers already held in the local operation
 * contexts or in the current MessageContext, loading from EntityStorage only when none matches.
 * They also copy saved state back into a MessageContext copy and run a body inside a unit of work.
 * The MessageContext is read from the global operation context's parameters under the
 * MESSAGE_CONTEXT key; when it is absent, lookups fall back to storage and context updates do
 * nothing.
 */
package com.evtavan.xtrip.server.db.storage;

import java.util.Map;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.model.LogicalEntityOperationContext;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Вспомогательный класс для служебных методов хранилища
 */
public class LogicalStorageHelper {
	public static final String ENTITY_STORAGE_ACTION_SOURCE_KEY = "ENTITY_STORAGE_ACTION_SOURCE";
	
	public static EntityStorageContext getEntityStorageContext(){
		EntityStorageContext ctx = (EntityStorageContext) LogicalStorage.get().getSessionContext().get(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT.name());
		// The context is created on first use, from the global operation context's new container,
		// and stored in the session context, so later calls in the same session get the same
		// object.
		if(null == ctx){
			ctx = EntityStorageHelper.createContext(LogicalStorage.get().getEntityStorage().getGlobalOperationContext().getNewCtr());
			LogicalStorage.get().getSessionContext().put(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT.name(), ctx);
		}
		return ctx;
		
	}

	/**
	 * возвращает oldContainer для entity с uid, найденный в локальном контексте операций
	 */
	public static <E extends BaseEntity> EntityContainer<E> getOldContainerFromLocalContextByEntityUid(String uid, Class<E> entityType){
		// Without a global operation context there are no local contexts to search, so null is
		// returned.
		if(!LogicalStorage.get().getEntityStorage().isGlobalOperationContextAvailable()){
			return null;
		}
		Map<?, LogicalEntityOperationContext> allLocalCtx = LogicalStorage.get().getEntityStorage().getAllLocalOperationContextEntries();
		// The first local context whose new container has the same entity type and uid gives its
		// old container, which may itself be null.
		for(LogicalEntityOperationContext ctx : allLocalCtx.values()){
			EntityContainer<? extends BaseEntity> newCtr = ctx.getNewCtr();
			if(newCtr != null && entityType.equals(newCtr.getEntityType()) && newCtr.getEntity().getUid().equals(uid)){
				return (EntityContainer<E>) ctx.getOldCtr();
			}
		}
		return null;
	}
	
	/**
	 * Returns the first matching container, or null when none matches.
	 */
	private static <E extends BaseEntity> EntityContainer<E> findExistingContainer(MessageContext ctx, EntityReference<E> ref, Enum<?> ... contextKeys){
		// With no keys, every value in the message context is scanned, and a container matches
		// only when both uid and entity type equal the reference.
		if (contextKeys==null || contextKeys.length==0) {
			for (Object value : ctx.getRawData().values()) {
				if (value instanceof EntityContainer){
					@SuppressWarnings("unchecked")
					EntityContainer<?> val = (EntityContainer<?>) value;
					if (val.getUid().equals(ref.getUid()) && val.getEntityType().equals(ref.getType())){
						@SuppressWarnings("unchecked")
						EntityContainer<E> existingCtr = (EntityContainer<E>) val;
						return existingCtr;
					}
				}
			}
		} else {
			// With keys, only the values under those keys are checked, in the given order, and a
			// uid match alone is enough.
			for (Enum<?> key : contextKeys) {
				Object value = ctx.getObject(key);
				if (value instanceof EntityContainer){
					@SuppressWarnings("unchecked")
					EntityContainer<?> val = (EntityContainer<?>) value;
					if (val.getUid().equals(ref.getUid())){
						@SuppressWarnings("unchecked")
						EntityContainer<E> existingCtr = (EntityContainer<E>) val;
						return existingCtr;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * пытается найти в MessageContext EntityContainer, имеющий такой же uid, что и ref.
	 * если не нашли, то подгружает из хранилища
	 */
	public static <E extends BaseEntity> EntityContainer<E> getFromContextOrLoad(EntityReference<E> ref, Enum<?> ... contextKeys){
		// A null reference gives null without touching the context or storage.
		if(ref == null){
			return null;
		}
		MessageContext ctx = (MessageContext) LogicalStorage.get().getEntityStorage().getGlobalOperationContext().getParameters().get(IBusStandardContextKeys.MESSAGE_CONTEXT.name());
		// Without a MessageContext there is nothing to search, so the reference is resolved from
		// storage directly.
		if (ctx == null){
			return EntityStorage.get().resolve(ref);
		} else {
			EntityContainer<E> existingCtr = findExistingContainer(ctx, ref, contextKeys);
			if (existingCtr==null){
				return EntityStorage.get().resolve(ref);
			} else {
				return existingCtr;
			}
		}
	}
	
	/**
	 * работает сугубо для save Operation, то есть после выполнения сохранения в БД<br>
	 * смысл в том, чтобы скопировать состояние ctr в копию ctr, хранимую в MessageContext<br>
	 * @param ctr
	 * @param contextKeys
	 * @throws Exception 
	 */
	public static void updateContextOnSaveOperation(EntityContainer<?> ctr, Enum<?> ... contextKeys) throws Exception{
		MessageContext ctx = (MessageContext) LogicalStorage.get().getEntityStorage().getGlobalOperationContext().getParameters().get(IBusStandardContextKeys.MESSAGE_CONTEXT.name());
		if(ctx == null){
			return;
		}
		EntityContainer<?> existingCtr = findExistingContainer(ctx, ctr.toReference(), contextKeys);

		// Nothing is copied when no copy exists or when the context already holds this same
		// object, since its state is already current.
		if(existingCtr!=null && existingCtr != ctr){
			//при наличии в MessageContext и не изменяя сам contr копируем все состояния в уже такой существующий
			XCloneModelHelper.copy(ctr, existingCtr);
			return;
		}
	}
	
	public static <E extends Exception> void unitOfWork(LockUtil.RunnableWithException<E> body) throws E {
		LogicalStorage ls = LogicalStorage.get();
		// endUnitOfWork runs only when the body finishes without an exception, while
		// cancelUnitOfWork in the finally block runs on every exit, including after endUnitOfWork
		// has returned.
		LogicalSession lss = ls.beginUnitOfWork();
		try {
			body.run();
			ls.endUnitOfWork(lss, true);
		} finally {
			ls.cancelUnitOfWork(lss);
		}
	}
	
}
