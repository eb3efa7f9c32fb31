/*
 * Keeps dictionary items in memory in a concurrent map keyed by item uid, each tagged with its
 * dictionary class name, code, deleted flag and dates. Every lookup is a linear scan over a copy
 * of the map's values, filtered by class and by whichever of uid, code, deleted flag and dates are
 * given. Results go out as PhysicalDictionaryData whose context holds the stored record under its
 * uid, and saveDictionary and deleteDictionary take it from there before scanning.
 * save(XMLStreamWriter) dumps each item's fields except its data.
 */
package com.evtavan.xtrip.server.db.storage.noscheme;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.DictionaryData;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NoSchemePhysicalDictionaryStorage implements DictionaryPhysicalStorage {

	private final static Logger log=LoggerFactory.getLogger(NoSchemePhysicalDictionaryStorage.class);

	/**
	 * A null deleted matches items in either state; TRUE or FALSE selects only deleted or only
	 * live items.
	 */
	@Override
	public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByCode(Class<D> cls, String code, Boolean deleted, PhysicalStorageSession session) throws Exception {
		return findDictionary(cls, null, code, deleted, session);
	}


	/**
	 * ignoreDeleted true becomes a FALSE filter, so only live items match; false becomes null, so
	 * a deleted item can be returned too.
	 */
	@Override
	public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByUid(Class<D> cls, String uid, boolean ignoreDeleted, PhysicalStorageSession session) throws Exception {
		return findDictionary(cls, uid, null, ignoreDeleted?Boolean.FALSE:null,	session);
	}

	@Override
	public <D extends BaseDictionary> void deleteDictionary(PhysicalDictionaryData<D> data, PhysicalStorageSession session) throws Exception {
		// The context key is the uid, as registered by toPhysicalDictionaryData or saveDictionary.
		DictionaryData dictData=(DictionaryData) data.getContext().get(data.getUid());
		// The fallback scan also filters by data.isDeleted(), so a stored item whose flag differs
		// is not found and nothing is removed.
		if(dictData==null)
			dictData=findDictionaryData(data.getDictionaryType(), data.getUid(), null, data.isDeleted(), session);
		if(dictData==null)
			return;
		delete(dictData);
	}

	@Override
	public <D extends BaseDictionary> void saveDictionary(PhysicalDictionaryData<D> data, PhysicalDictionaryData<D> oldData, PhysicalStorageSession session) throws Exception {
		DictionaryData dictData=(DictionaryData) data.getContext().get(data.getUid());
		if(dictData==null)
			dictData=findDictionaryData(data.getDictionaryType(), data.getUid(), null, data.isDeleted(), session);
		// If neither context nor scan finds the item, a fresh record with the same uid is made;
		// because the map is keyed by uid, save still replaces any stored record with that uid,
		// such as one whose deleted flag differed.
		if(dictData==null){
			dictData=new DictionaryData();
			dictData.setUid(data.getUid());
		}
		dictData.setData(data.getData());
		dictData.setDeleted(data.isDeleted());
		dictData.setCode(data.getCode());
		// The class name becomes the dictionary id that every later lookup and filter compares
		// against.
		dictData.setDictId(data.getDictionaryType().getName());
		dictData.setCreated(data.getCreated());
		dictData.setModified(data.getModified());
		save(dictData);
		// Registering the record in the context lets a later save or delete on this same object
		// skip the scan.
		data.getContext().put(dictData.getUid(), dictData);
	}

	/**
	 * Filters combine: deleted and dictClass match anything when null; modifiedSynce is inclusive
	 * and drops items with no modified date, e.g. since 1000 ms keeps 1000 and drops 999.
	 * ignoredTypes is iterated, so it must be a set, possibly empty, rather than null.
	 */
	@Override
	public List<PhysicalDictionaryData<?>> loadAll(Date modifiedSynce, Boolean deleted, Class<?> dictClass, Set<Class<?>> ignoredTypes, PhysicalStorageSession session) throws Exception {
		List<PhysicalDictionaryData<?>> result=new ArrayList<PhysicalDictionaryData<?>>();
		String dictId=dictClass!=null?dictClass.getName():null;
		// Iterating over a copy gives a fixed list while other threads change the map.
		for (DictionaryData data: new ArrayList<DictionaryData>(table.values())) {
			if(deleted!=null && !deleted.equals(data.isDeleted()))
				continue;
			if(dictId!=null && !dictId.equals(data.getDictionaryId()))
				continue;
			if(modifiedSynce!=null)
				if(data.getModified()==null || data.getModified().getTime()<modifiedSynce.getTime())
					continue;
			// Set when the item's class name equals the name of any ignored type.
			boolean f=false;
			for(Class<?> type: ignoredTypes)
				if(type.getName().equals(data.getDictionaryId()))
					f=true;
			if(f)
				continue;
			result.add(toPhysicalDictionaryData(data));
		}
		return result;
	}

	/**
	 * Collects uids of one class whose created or modified date, picked by useCreateDate, lies in
	 * the window; startDate is inclusive and endDate exclusive, e.g. start 100 and end 200 keep
	 * 100 and 199, drop 200 and items with no date. Without sortOrder uids come in map order and
	 * the loop stops at limit; with one, all matches are gathered and sorted first.
	 */
	@Override
	public <D extends BaseDictionary> List<String> getDictionaryUids(Class<D> cls, Date startDate, Date endDate, boolean useCreateDate, boolean ignoreDeleted,
			SortOrder sortOrder, Integer limit, PhysicalStorageSession session) throws Exception {
		List<String> result=new ArrayList<String>();
		// Any limit below 1 returns an empty list.
		if(limit!=null && limit<1)
			return result;
		List<TempRow> tmpList=new ArrayList<TempRow>();
		String dictId=cls.getName();
		for (DictionaryData data: new ArrayList<DictionaryData>(table.values())) {
			if(!dictId.equals(data.getDictionaryId()))
				continue;
			if(ignoreDeleted)
				if(data.isDeleted())
					continue;
			if(startDate!=null){
				Date dateFiledValue=useCreateDate?data.getCreated():data.getModified();
				if(dateFiledValue==null || dateFiledValue.getTime()<startDate.getTime())
					continue;
			}
			if(endDate!=null){
				Date dateFiledValue=useCreateDate?data.getCreated():data.getModified();
				if(dateFiledValue==null || dateFiledValue.getTime()>=endDate.getTime())
					continue;
			}
			if(sortOrder!=null){
				tmpList.add(new TempRow(data.getUid(), useCreateDate?data.getCreated():data.getModified()));
				// The limit is applied after sorting, so the result is the first N rows by date.
			}
			else{
				result.add(data.getUid());
				if(limit!=null && result.size()>=limit)
					break;
			}
		}
		if(sortOrder!=null){
			if(tmpList.size()>1)
				Collections.sort(tmpList, new Comparator<TempRow>(){
					@Override
					public int compare(TempRow o1, TempRow o2) {
						if(o1.getDate()==null)
							return o2.getDate()==null?0:1;
						if(o2.getDate()==null)
							return o1.getDate()==null?0:-1;
						long time1=o1.getDate().getTime();
						long time2=o2.getDate().getTime();
						if(time1==time2)
							return 0;
						switch(sortOrder){
						case ASC:
							return time1>time2?1:-1;
						case DESC:
							return time1>time2?-1:1;
						default:
							return 1;
						}
					}
				});
			for(TempRow row:tmpList){
				if(limit!=null && result.size()>=limit)
					break;
				result.add(row.getUid());
			}
		}
		return result;
	}

	/**
	 * Pairs a uid with the date chosen for sorting, so the comparator works without reaching back
	 * into the table.
	 */
	private final class TempRow{
		private final String uid;
		private final Date date;
		public TempRow(String uid, Date date) {
			this.uid = uid;
			this.date=date;
		}
		public String getUid() {
			return uid;
		}
		public Date getDate() {
			return date;
		}
	}

	/**
	 * Writes one dictionary element per item with its uid key as attribute and an empty element
	 * for each null field; dates use Date.toString and the item data is left out.
	 */
	public void save(XMLStreamWriter writer) throws XMLStreamException {
		writer.writeStartElement("dictionaries");
		for(Map.Entry<String, DictionaryData> dictionary: table.entrySet()){
			writer.writeStartElement("dictionary");
			writer.writeAttribute("key",  dictionary.getKey());
			DictionaryData data=dictionary.getValue();
			if(data!=null){
				writer.writeStartElement("uid");
				if(data.getUid()!=null)
					writer.writeCharacters(data.getUid());
				writer.writeEndElement();
				writer.writeStartElement("created");
				if(data.getCreated()!=null)
					writer.writeCharacters(data.getCreated().toString());
				writer.writeEndElement();
				writer.writeStartElement("modified");
				if(data.getModified()!=null)
					writer.writeCharacters(data.getModified().toString());
				writer.writeEndElement();
				writer.writeStartElement("dict-id");
				if(data.getDictionaryId()!=null)
					writer.writeCharacters(data.getDictionaryId());
				writer.writeEndElement();
				writer.writeStartElement("code");
				if(data.getCode()!=null)
					writer.writeCharacters(data.getCode());
				writer.writeEndElement();
				writer.writeStartElement("deleted");
				writer.writeCharacters(Boolean.toString(data.isDeleted()));
				writer.writeEndElement();
			}
			writer.writeEndElement();
		}
		writer.writeEndElement();
	}

	public synchronized void reset(){
		table.clear();
	}

	/**
	 * Keyed by uid, so saving a record with a uid already present replaces that record.
	 */
	private final Map<String, DictionaryData> table=new ConcurrentHashMap<String, DictionaryData>();

	private void save(DictionaryData data) {
		table.put(data.getUid(), data);
	}

	private void delete(DictionaryData data) {
		table.remove(data.getUid());
	}

	/**
	 * A blank code or uid counts as no filter; the first match in snapshot order is returned, or
	 * null, so with both blank any item of the class may come back. session is not used.
	 */
	public <D extends BaseDictionary> DictionaryData findDictionaryData(Class<D> cls, String uid, String code, Boolean deleted,	PhysicalStorageSession session) throws Exception{
		DictionaryData result=null;
		String _code=TextUtil.isBlank(code)?null:code;
		String _uid=TextUtil.isBlank(uid)?null:uid;
		String dictId=cls.getName();
		for (DictionaryData data: new ArrayList<DictionaryData>(table.values())) {
			if(_code!=null && !_code.equals(data.getCode()))
				continue;
			if(_uid!=null && !_uid.equals(data.getUid()))
				continue;
			if(deleted!=null && data.isDeleted()!=deleted.booleanValue())
				continue;
			if(!dictId.equals(data.getDictionaryId()))
				continue;
			result=data;
			break;
		}
		if(result!=null && !cls.getName().equals(result.getDictionaryId()))
			log.warn(String.format("inconsistent ID for dictionary item data %s, expected %s, found %s", result.getUid(), cls.getName(), result.getDictionaryId()));
		return result;
	}

	private <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionary(Class<D> cls, String uid, String code, Boolean deleted,
			PhysicalStorageSession session) throws Exception {
		DictionaryData data=findDictionaryData(cls, uid, code, deleted, session);
		if(data==null)
			return null;
		return toPhysicalDictionaryData(data);
	}


	/**
	 * The result shares the stored data object, carries the record in its context under the uid
	 * for later save or delete, and gets its dates through MiscUtil.cloneDate.
	 */
	private static <D extends BaseDictionary> PhysicalDictionaryData<D> toPhysicalDictionaryData(DictionaryData data) throws Exception {
		PhysicalDictionaryData<D> result = new PhysicalDictionaryData<D>();
		result.setUid(data.getUid());
		result.getContext().put(data.getUid(), data);
		result.setCode(data.getCode());
		result.setCreated(MiscUtil.cloneDate(data.getCreated()));
		result.setData(data.getData());
		result.setDeleted(data.isDeleted());
		result.setDictionaryType(XHelper.getClass(data.getDictionaryId()));
		result.setModified(MiscUtil.cloneDate(data.getModified()));
		return result;
	}


	@Override
	public <D extends BaseDictionary> void deleteAll(Class<D> cls, PhysicalStorageSession session) throws Exception {
		throw new UnsupportedOperationException();

	}


}
