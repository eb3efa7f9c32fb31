/*
 * Holds database properties as string pairs in a concurrent map, where a null value means removal,
 * and writes them as db-property elements for the storage dump.
 */
package com.evtavan.xtrip.server.db.storage.noscheme;

import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class NoSchemeDBPropertiesPhysicalStorage implements DBPropertiesPhysicalStorage {



	private final Map<String, String> table=new ConcurrentHashMap<String, String>();

	/**
	 * A null value removes the key, since the map cannot store nulls; oldValue is not consulted.
	 */
	@Override
	public void putDbProperty(String key, String value,	String oldValue) throws Exception {
		if(value!=null)
			table.put(key, value);
		else
			table.remove(key);
	}

	@Override
	public String getDbProperty(String key) throws Exception {
		return table.get(key);
	}

	@Override
	public Map<String, String> getAllKeys() throws Exception {
		// The view is read-only but backed by the live map, so later puts and removes show through
		// it.
		return Collections.unmodifiableMap(table);
	}



	public void save(XMLStreamWriter writer) throws XMLStreamException {
		writer.writeStartElement("db-properties");
		for(Map.Entry<String, String> property: table.entrySet()){
			writer.writeStartElement("db-property");
			writer.writeAttribute("key",  property.getKey());
			if(property.getValue()!=null)
				writer.writeAttribute("value", property.getValue());
			writer.writeEndElement();
		}
		writer.writeEndElement();
	}

	public void reset(){
		table.clear();
	}
}
