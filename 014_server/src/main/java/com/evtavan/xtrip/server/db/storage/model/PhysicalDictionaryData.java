/*
 * Holds one dictionary record's stored state: uid, timestamps, dictionary type, code, a deleted
 * flag, raw data bytes and a free-form context map, all reached through plain getters and setters.
 * copy writes every field into another instance, and the nested Properties enum lists the stored
 * property names.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PhysicalDictionaryData<D extends BaseDictionary>
        implements Serializable {
	
	private static final long serialVersionUID=-585489386723808476L;
	
	public PhysicalDictionaryData(){
	}
	

    /**
     * Each constant matches a field of this class by name; context has no constant, so it is not
     * among the listed properties.
     */
    public enum Properties {
    	uid,
    	created,
    	modified,
        code,
        deleted,
        data,
        dictionaryType,
    }

	/**
	 * Internal oid <b>id</b>
	 */
	private String uid;
	
	/**
	 * Creation timestamp.
	 */
    private Date created;

	/**
	 * Last update timestamp.
	 */
    private Date modified;

    /**
     * Dictionary's type
     */
    private Class<D> dictionaryType;
    
    /**
     * Dictionary's code
     */
    private String code;
    
    /**
     * True if this dictionary is deleted
     */
    private boolean deleted=false;
    
    /**
     * Dictionary's data
     */
    private byte[] data=new byte[0];


    /**
     * User-specific arbitrary parameters
     */
    private final Map<String, Object> context = new HashMap<>();

    public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public Date getCreated() {
		return created;
	}


	public void setCreated(Date created) {
		this.created = created;
	}


	public Date getModified() {
		return modified;
	}


	public void setModified(Date modified) {
		this.modified = modified;
	}

	public Class<D> getDictionaryType() {
		return dictionaryType;
	}


	public void setDictionaryType(Class<D> dictionaryType) {
		this.dictionaryType = dictionaryType;
	}


	public String getCode() {
		return code;
	}


	public void setCode(String code) {
		this.code = code;
	}

	public boolean isDeleted() {
		return deleted;
	}


	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}


	/**
	 * Returns the internal array itself, not a copy; it starts as an empty array, but setData
	 * accepts any value, including null.
	 */
	public byte[] getData() {
		return data;
	}


	public void setData(byte[] data) {
		this.data = data;
	}

    /**
     * The map is created once per instance and never replaced, so callers change it in place; copy
     * is the only place that clears it.
     */
    public Map<String, Object> getContext() {
		return context;
	}
    
    /**
     * Field values are assigned directly, so the clone shares this object's data array, and
     * context values are shared by reference after the clone's own context is cleared.
     */
    public void copy(PhysicalDictionaryData<D> clone){
    	clone.code=this.code;
    	clone.created=this.created;
    	clone.data=this.data;
    	clone.deleted=this.deleted;
    	clone.dictionaryType=this.dictionaryType;
    	clone.modified=this.modified;
    	clone.uid=this.uid;
        clone.context.clear();
        clone.context.putAll(this.context);
    	
    }

}
