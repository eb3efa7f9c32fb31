/*
 * Keeps bulk dictionaries in memory as one BulkDictionaryData per dictionary class name, held in a
 * concurrent map. loadData copies a stored entry into a PhysicalBulkDictionaryData and leaves the
 * stored entry in that result's context under the class name. updateData and deleteData look in
 * the context first and fall back to the map, so a load followed by an update changes the same
 * stored object. loadMetadata lists class and modification time for each entry, and
 * save(XMLStreamWriter) writes those two fields as XML.
 */
package com.evtavan.xtrip.server.db.storage.noscheme;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryMetadata;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class NoSchemeBulkDictionaryPhysicalStorage implements BulkDictionaryPhysicalStorage {

	/**
	 * Builds one metadata item per stored entry, in the map's iteration order; an empty map gives
	 * an empty list. XHelper.getClass turns the stored class name back into a type.
	 */
	@Override
	public List<PhysicalBulkDictionaryMetadata<?>> loadMetadata(PhysicalStorageSession session)	throws Exception {
		List<PhysicalBulkDictionaryMetadata<?>> result=new ArrayList<PhysicalBulkDictionaryMetadata<?>>();
		for(BulkDictionaryData data:table.values()){
			PhysicalBulkDictionaryMetadata<BaseDictionary> item=new PhysicalBulkDictionaryMetadata<BaseDictionary>();
			item.setDictionaryType(XHelper.getClass(data.getDictClass()));
			item.setModified(data.getModified());
			result.add(item);
		}
		return result;
	}

	/**
	 * Returns null when nothing is stored for the class. The context entry keyed by the class name
	 * is what updateData and deleteData pick up later.
	 */
	@Override
	public <D extends BaseDictionary> PhysicalBulkDictionaryData<D> loadData(Class<D> key, PhysicalStorageSession session) throws Exception {
		BulkDictionaryData data=get(key.getName());
		if(data==null)
			return null;
		PhysicalBulkDictionaryData<D> result=new PhysicalBulkDictionaryData<D>();
		result.setDictionaryType(XHelper.getClass(data.getDictClass()));
		result.setModified(data.getModified());
		result.setData(data.getData());
		result.getContext().put(key.getName(), data);
		return result;
	}

	/**
	 * restoreData and session are not consulted; the entry is found by the class name of data's
	 * dictionary type.
	 */
	@Override
	public <D extends BaseDictionary> void updateData(PhysicalBulkDictionaryData<D> data, PhysicalBulkDictionaryData<D> restoreData,	PhysicalStorageSession session) throws Exception {
		String className=data.getDictionaryType().getName();
		BulkDictionaryData dictData=(BulkDictionaryData) data.getContext().get(className);
		if(dictData==null)
			dictData=get(className);
		// When no entry exists yet, a new one keyed by the class name is made, so this call also
		// inserts.
		if(dictData==null){
			dictData=new BulkDictionaryData();
			dictData.setDictClass(className);
		}
		dictData.setModified(data.getModified());
		dictData.setData(data.getData());
		save(dictData);
	}


	/**
	 * An entry that cannot be found is not an error: the call returns without changing anything.
	 */
	@Override
	public <D extends BaseDictionary> void deleteData(PhysicalBulkDictionaryData<D> data, PhysicalStorageSession session) throws Exception {
		String className=data.getDictionaryType().getName();
		BulkDictionaryData dictData=(BulkDictionaryData) data.getContext().get(className);
		if(dictData==null)
			dictData=get(data.getDictionaryType().getName());
		if(dictData==null)
			return;
		delete(dictData);
	}


	/**
	 * Writes one bulk-dictionary element per entry with the map key as attribute; only the class
	 * name and modification time are written, and a null field gives an empty element.
	 */
	public void save(XMLStreamWriter writer) throws XMLStreamException {
		writer.writeStartElement("bulk-dictionaries");
		for(Map.Entry<String, BulkDictionaryData> dictionary: table.entrySet()){
			writer.writeStartElement("bulk-dictionary");
			writer.writeAttribute("key",  dictionary.getKey());
			BulkDictionaryData data=dictionary.getValue();
			if(data!=null){
				writer.writeStartElement("dict-\u0441lass");
				if(data.getDictClass()!=null)
					writer.writeCharacters(data.getDictClass());
				writer.writeEndElement();
				writer.writeStartElement("modified");
				if(data.getModified()!=null)
					writer.writeCharacters(data.getModified().toString());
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
	 * Keyed by dictionary class name; ConcurrentHashMap rejects null keys, so an entry needs its
	 * class set before save puts it here.
	 */
	private final Map<String, BulkDictionaryData> table=new ConcurrentHashMap<String, BulkDictionaryData>();

	private void save(BulkDictionaryData data) {
		table.put(data.getDictClass(), data);
	}
	private void delete(BulkDictionaryData data) {
		table.remove(data.getDictClass());
	}
	private BulkDictionaryData get(String id){
		return table.get(id);
	}


}
