/*
 * Keeps a date-ordered chain of modification records for cached object types and answers which
 * tracked objects changed since a client's timestamp. The chain is held in memory and mirrored in
 * a storage backend. Entries are linked from newest to oldest through their previous uid, and the
 * metadata holds the uids of the oldest (first) and newest (last) entries plus the first and last
 * check dates. registerUpdatedEntity and initialize insert records, cleanup trims old or surplus
 * ones, and getModifications walks back from the newest entry to the requested date. All of them
 * share one read/write lock, and a failed storage write ends in reset, which empties both memory
 * and storage.
 */
package com.evtavan.xtrip.server.cache.common;

import com.evtavan.xtrip.common.model.cache.common.CacheDataModification;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModificationProvider;
import com.evtavan.xtrip.common.model.cache.common.ContentType;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;
import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.server.db.PollingConfiguration;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CacheDataModificationsServerCache<A extends XSerializable&XSSerializable&Identity> implements CacheDataModificationProvider<A>{

	private final transient Logger log=LoggerFactory.getLogger(this.getClass());

	/**
	 * Supplies type knowledge about items: getReferencedObjectType gives the class an item stands
	 * for, which getModifications matches against the requested class names, and isCached decides
	 * whether registerUpdatedEntity records the item at all; the same provider is handed to the
	 * reference-based storage.
	 */
	public interface TypeInfoProvider<A extends XSerializable>{
		Class<?> getReferencedObjectType(A ref);
		boolean isCached(Class<?> type);
		A createReference(String uid, Class<?> type, String toString);
		ContentType getContentType();

	}

	/**
	 * In-memory copy of the chain; each change is made here first and then pushed to storage.
	 */
	private final CacheDataModificationsServerCacheData<ModificationData<A>> data;
	private final CacheDataModificationsServerCacheDataStorage<ModificationData<A>> storage;
	private final TypeInfoProvider<A> provider;

	/**
	 * Caps how many entries cleanup keeps behind the newest one, so after a cleanup the chain
	 * holds at most 10001 entries.
	 */
	public final static int maxRecordsCount=10000;

	/**
	 * getModifications and getLastChecked take the read lock; the mutators take the write lock,
	 * whose reentrancy lets them call reset or initialize while already holding it.
	 */
	private final ReadWriteLock sync=new ReentrantReadWriteLock();

	public CacheDataModificationsServerCache(File storeDir, TypeInfoProvider<A> typeProvider){
		this.provider=typeProvider;
		data=new CacheDataModificationsServerCacheData<ModificationData<A>>();
		// The polling mode picks the backend: a file store under storeDir, or a store built on the
		// type provider.
		storage = !PollingConfiguration.isNewPolling() ?
			new CacheDataModificationsServerCacheFileDataStorage<ModificationData<A>>(storeDir) :
			new CacheDataModificationsServerCacheModifiedObjectReferenceDataStorage<A, ModificationData<A>>(typeProvider);

		// The labelled block lets the validation loop stop at the first broken entry once reset
		// has wiped everything.
		check:{
			try{
				CacheDataModificationsServerCacheData<ModificationData<A>> stored=storage.read();
				data.setMetadata(stored.getMetadata());

				data.getReferences().putAll(stored.getReferences());

				// Each loaded entry must carry an item, and any previous uid it names must be
				// present; otherwise the whole stored chain is discarded rather than repaired.
				for(Map.Entry<String, CacheDataModificationsServerCacheDataEntry<ModificationData<A>>> entry:data.getReferences().entrySet()){
					if(entry.getValue().getReference()==null|| entry.getValue().getReference().getItem()==null){
						log.warn(String.format("Cached reference is null (key=%s). Cache will be cleared.",entry.getKey()));
						reset();
						break check;
					}
					String prev=entry.getValue().getPrevious();
					if (null==prev){
						continue;
					}
					if (null==data.getReferences().get(prev)){
						log.warn(String.format("Cached entry broken (key=%s). Cache will be cleared.",entry.getKey()));
						reset();
						break check;
					}
				}
			}catch(Exception e){
				log.error("unable to read data",e);
				reset();
			}
		}
		// A stored snapshot without a last check date gets the current time, so getModifications
		// has a date to base its timestamp on.
		if (null==getLastChecked()){
			updateLastCheckDate(new Date());
		}
	}

	/**
	 * если все сделано правильно, это не может вернуть нулл
	 * @return результат с пустой отметкой времени, если timeStamp указывает дату, ранее первой проверки
	 */
	@Override
	public CacheDataModification<A> getModifications(Date timeStamp, Collection<String> classNames) {
		if(log.isDebugEnabled()){
			log.debug("BEGIN: method = getModifications, timeStamp = " + timeStamp);
		}
		CacheDataModification<A> result=new CacheDataModification<A>();
		Lock lock=sync.readLock();
		lock.lock();
		try {
			// A client asking from before firstChecked may have missed records that were trimmed
			// or reset away, so it gets an empty result with a null timestamp instead of a partial
			// list.
			if(data.getMetadata().getFirstChecked().after(timeStamp)){
				if(log.isDebugEnabled()){
					log.warn(String.format("requested timestamp %s is before than first actualization date %s",timeStamp,data.getMetadata().getFirstChecked()));
				}
				result.setTimeStamp(null);
				return result;
			}
			//небольшой запас по времени в одну секунду
			result.setTimeStamp(new Date(data.getMetadata().getLastChecked().getTime()-1000));
			if (log.isDebugEnabled()){
				log.debug("timestamp is set to "+data.getMetadata().getLastChecked());
			}
			String uid = data.getMetadata().getLast();
			// Walks from the newest entry towards older ones; an entry dated exactly at timeStamp
			// is still included, because the walk only stops on one strictly before it.
			while (null!=uid){
				CacheDataModificationsServerCacheDataEntry<ModificationData<A>> entry = data.getReferences().get(uid);
				// A dangling previous uid means the chain is inconsistent, so anything collected
				// so far is dropped and the answer looks the same as one for a too-early request.
				if(entry ==null){
					log.error(String.format("logic error: entry for uid %s can not be found",uid));
					result.getUpdatedReferences().clear();
					result.setTimeStamp(null);
					return result;
				}
				if(entry.getModified().before(timeStamp)){
					break;
				}

				// Only items whose referenced class name appears in classNames are reported, but
				// the walk continues past the others.
				if (classNames.contains(provider.getReferencedObjectType(entry.getReference().getItem()).getName())){
					if(log.isDebugEnabled()){
						log.debug(String.format("entry %s is added to modification list",entry.getReference()));
					}
					result.getUpdatedReferences().put(entry.getReference(), entry.getModified());
				}
				uid=entry.getPrevious();
			}
		}finally{
			lock.unlock();
		}
		if(log.isDebugEnabled()){
			log.debug("END: method = getModifications");
		}
		return result;
	}

	/**
	 * Moves lastChecked, which getModifications hands back less one second as the client's
	 * timestamp, and persists only the metadata.
	 */
	void updateLastCheckDate(Date modifiedDate) {
		Lock lock=sync.writeLock();
		lock.lock();
		try{
			data.getMetadata().setLastChecked(modifiedDate);
			try {
				storage.saveMetadata(data.getMetadata());
			} catch (Exception e) {
				log.error("unable to update data",e);
				reset();
			}
		}finally{
			lock.unlock();
		}
	}


	/**
	 * Inserts one modification record at its date position in the chain, so a record with an older
	 * date still lands in order. Only the new entry and the newer neighbour whose previous link
	 * changes are written back, together with the metadata.
	 */
	public void registerUpdatedEntity(ModificationData<A> md, Date modifiedDate) {
		// A missing item wipes the cache before the call is rejected.
		if (md==null||md.getItem()==null){
			reset();
			throw new IllegalArgumentException("Reference is null");
		}
		A item=md.getItem();
		// Items of types the provider does not track are ignored without error.
		if(!provider.isCached(provider.getReferencedObjectType(item))){
			return;
		}
		if (log.isDebugEnabled()){
			log.debug(String.format("registering update entity: type = %s, uid = %s", MiscUtil.getSimpleClassName(provider.getReferencedObjectType(item)),item.getUid()));
		}
		Lock lock=sync.writeLock();
		lock.lock();
		try{
			// An empty chain gets its first entry through initialize.
			if (data.getMetadata().getFirst()==null||data.getMetadata().getLast()==null){
				initialize(md, modifiedDate);
				return;
			}


			String guid = data.getMetadata().getLast();
			String prevEntryUid = null;
			String nextEntryUid = null;

			// For a chain 10:00 <- 10:05 <- 10:10 and a record at 10:07, the walk sets
			// nextEntryUid to the 10:10 entry and prevEntryUid to the 10:05 entry, so the new
			// entry is spliced between them.
			while (null!=guid){
				CacheDataModificationsServerCacheDataEntry<ModificationData<A>> entry = data.getReferences().get(guid);
				if (null==entry){
					log.error(String.format("logic error: entry for uid %s can not be found",item.getUid()));
					initialize(md, modifiedDate);
					return;
				}

				//если в кеше есть сущность с более поздей или такой же датой модификации, то ничего не делаем
				if (entry.getReference().getUid().equals(item.getUid())
						&& !entry.getModified().before(modifiedDate)){
					return;
				}

				//первая запись не позже modifiedDate становится предыдущей для новой записи
				if (!entry.getModified().after(modifiedDate)){
					prevEntryUid = guid;
					break;
				}
				nextEntryUid=guid;
				// If the walk reaches the oldest entry and every entry seen is newer, prevEntryUid
				// stays null and the new entry becomes first.
				if (guid.equals(data.getMetadata().getFirst())){
					break;
				}

				guid=entry.getPrevious();
			}
			Map<String, CacheDataModificationsServerCacheDataEntry<ModificationData<A>>> updated = new HashMap<String, CacheDataModificationsServerCacheDataEntry<ModificationData<A>>>();
			CacheDataModificationsServerCacheDataEntry<ModificationData<A>> newEntry = new CacheDataModificationsServerCacheDataEntry<ModificationData<A>>(md, prevEntryUid, modifiedDate);
			// Chain keys are fresh UUIDs rather than item uids, so one item can have several
			// records.
			String newGuid = UUIDGenerator.generate(true).toString();
			data.getReferences().put(newGuid, newEntry);
			updated.put(newGuid, newEntry);

			if (null==prevEntryUid){
				data.getMetadata().setFirst(newGuid);
			}
			// Without a newer neighbour the new entry is the newest and becomes last; otherwise
			// that neighbour is relinked to point at it.
			if (nextEntryUid!=null){
				CacheDataModificationsServerCacheDataEntry<ModificationData<A>> nextEntry = data.getReferences().get(nextEntryUid);
				nextEntry.setPrevious(newGuid);
				updated.put(nextEntryUid, nextEntry);
			} else {
				data.getMetadata().setLast(newGuid);
			}

			// A storage failure discards the whole cache, so memory and storage are not left out
			// of step.
			try{
				storage.saveMetadata(data.getMetadata());
				storage.saveReferences(updated);
			}catch(Exception e){
				log.error("unable to update data",e);
				reset();
			}

		}finally{
			lock.unlock();
		}
		if (log.isDebugEnabled()){
			log.debug("registration completed");
		}
	}

	/**
	 * Replaces the whole chain with a single entry that is both first and last, then rewrites
	 * storage from scratch; the first and last check dates are kept. It serves both an empty chain
	 * and a chain in which registerUpdatedEntity found a missing link.
	 */
	void initialize(ModificationData<A> md, Date modifiedDate) {
		if (md==null||md.getItem()==null){
			reset();
			throw new IllegalArgumentException("Reference is null");
		}
		Lock lock=sync.writeLock();
		lock.lock();
		try{
			data.getReferences().clear();

			String guid=UUIDGenerator.generate(true).toString();
			data.getMetadata().setFirst(guid);
			data.getMetadata().setLast(guid);
			data.getReferences().put(guid,new CacheDataModificationsServerCacheDataEntry<ModificationData<A>>(
					md, null, modifiedDate)
			);

			//очистка данных и повторное сохранение всех структур
			storage.clearAll();

			try {
				storage.saveMetadata(data.getMetadata());
				storage.saveReferences(data.getReferences());
				if (log.isDebugEnabled()){
					log.debug(String.format("cache initialized: lastChecked = %s, referencesCount = %s, firstCheck = %s",
							data.getMetadata().getLastChecked(),Integer.toString(data.getReferences().size()),data.getMetadata().getFirstChecked()));
				}
			} catch (Exception e) {
				log.error("unable to save data",e);
				reset();
			}
		}finally{
			lock.unlock();
		}
		if (log.isDebugEnabled()){
			log.debug("initialized");
		}
	}

	/**
	 * Drops entries dated before limit and any entries beyond maxRecordsCount behind the newest
	 * one, then raises firstChecked, so clients asking from before the cut get a null timestamp.
	 */
	void cleanup(Date limit) {
		if (log.isDebugEnabled()){
			log.debug("cleanup requested");
		}
		Lock lock=sync.writeLock();
		lock.lock();
		try{
			// If even the newest entry is older than limit, everything goes.
			if (data.getMetadata().getLast()==null||data.getReferences().get(data.getMetadata().getLast()).getModified().before(limit)){
				//все данные невалидны
				if (log.isDebugEnabled()){
					log.debug("cache has no data or all data is invalid");
				}
				reset();
				return;
			}
			//глубина записей ограничена по времени и по количеству записей, последняя запись валидна. требуется определить самую валидную запись
			CacheDataModificationsServerCacheDataEntry<ModificationData<A>> entry = data.getReferences().get(data.getMetadata().getLast());
			String guid =null;
			String firstGuid = data.getMetadata().getLast();
			int recordsCount=0;
			// recordsCount counts the entries behind the newest one, so the loop stops at the
			// latest on the 10001st of them; firstGuid tracks the oldest entry kept.
			while (null!=(guid=entry.getPrevious())){
				entry = data.getReferences().get(guid);
				recordsCount++;
				if ((entry.getModified().before(limit))||(recordsCount>maxRecordsCount)){
					break;
				}				
				firstGuid=guid;
			}
			//firstGuid - самая ранняя валидная запись, guid - первая отбрасываемая запись
			if (guid==null||guid.equals(data.getMetadata().getFirst())){
				if (log.isDebugEnabled()){
					log.debug("all data is valid");
				}
				return;
			}
			data.getMetadata().setFirst(firstGuid);
			// entry is the newest removed entry; requests not after its date can no longer be answered fully.
			Date firstChecked=new Date(entry.getModified().getTime()+1);
			if (firstChecked.after(data.getMetadata().getFirstChecked())){
				data.getMetadata().setFirstChecked(firstChecked);
			}
			Map<String, CacheDataModificationsServerCacheDataEntry<ModificationData<A>>> updated = new HashMap<String, CacheDataModificationsServerCacheDataEntry<ModificationData<A>>>();
			CacheDataModificationsServerCacheDataEntry<ModificationData<A>> firstEntry = data.getReferences().get(firstGuid);
			// The oldest kept entry becomes the end of the chain by losing its link to the removed
			// part.
			firstEntry.setPrevious(null);
			updated.put(firstGuid, firstEntry);

			//удаляемые записи - это все, начиная с первой устаревшей записи

			Set<String> toDelete = new HashSet<String>();
			toDelete.add(guid);			
			data.getReferences().remove(guid);
			// Follows previous links from the first dropped entry and removes each one; a missing
			// entry ends the walk.
			while (null!=(guid=entry==null?null:entry.getPrevious())){
				toDelete.add(guid);
				entry = data.getReferences().remove(guid);
			}
			if (log.isDebugEnabled()){
				log.debug(String.format("got %s items to delete",toDelete.size()));
			}
			// Writes the metadata, the relinked entry and the deletions in that order; a failure
			// resets the cache.
			try {
				storage.saveMetadata(data.getMetadata());
				storage.saveReferences(updated);
				storage.deleteReferences(toDelete);
			} catch (Exception e) {
				log.error("unable to save data",e);
				reset();
			}
		}finally{
			lock.unlock();
		}
		if (log.isDebugEnabled()){
			log.debug("cleaned up");
		}
	}

	/**
	 * Empties the chain in memory and storage and sets both check dates to now, so any earlier
	 * client timestamp falls before firstChecked and gets a null timestamp.
	 */
	public void reset() {
		Lock lock=sync.writeLock();
		lock.lock();
		try{
			data.getReferences().clear();
			data.getMetadata().setFirst(null);
			data.getMetadata().setLast(null);
			data.getMetadata().setLastChecked(new Date());
			data.getMetadata().setFirstChecked(new Date());
			storage.clearAll();
		}finally{
			lock.unlock();
		}
		if (log.isDebugEnabled()){
			log.debug("reset completed");
		}
	}

	Date getLastChecked() {
		Lock lock=sync.readLock();
		lock.lock();
		try{
			return data.getMetadata().getLastChecked();
		}finally{
			lock.unlock();
		}
	}

}
