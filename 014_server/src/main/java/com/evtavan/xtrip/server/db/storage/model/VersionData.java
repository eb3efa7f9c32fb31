/*
 * JPA entity holding one stored version of some record's content. The content is kept as a byte
 * blob, tagged with a format that defaults to XML. Alongside it sit creation and modification
 * timestamps and authors, a version number and free-text notes. The owning record is referenced
 * only by the plain uid string in entitydata_uid, not by a mapped relationship.
 */
package com.evtavan.xtrip.server.db.storage.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
public class VersionData{
	@Id
	private String uid;
	@Temporal(TemporalType.TIMESTAMP)
	private Date created;
	@Temporal(TemporalType.TIMESTAMP)
	private Date modified;
	@Column(nullable = false)
	private String createdBy;
	@Column(nullable = false)
	private String modifiedBy;
	@Column(nullable = false)
	private int versionNumber;
	private String dataSource;
	@Lob
	private String versionNotes;
	/**
	 * Starts as an empty array, so a freshly built row has a non-null payload until setData
	 * replaces it. 1 << 30 is 1073741824, the declared maximum column length.
	 */
	@Lob
	@Column(length = 1 << 30)
	private byte[] data = new byte[0];
	@Enumerated(EnumType.STRING)
	@Column
	private DataFormat dataFormat = DataFormat.XML;
	/**
	 * Plain column holding the owner's uid; no join or cascade is mapped, so keeping it consistent
	 * is up to the caller.
	 */
	private String entitydata_uid;
	
	public String getUid(){
		return uid;
	}
	public void setUid(String value){
		uid = value;
	}
	
	/**
	 * Returns a copy so callers cannot change the stored timestamp. It expects created to be set,
	 * since, unlike getModified, there is no null check before clone.
	 */
	public Date getCreated(){
		return (Date)created.clone();
	}
	public void setCreated(Date value){
		created = value;
	}
	
	/**
	 * A null modified date is passed through as null; otherwise a copy is returned.
	 */
	public Date getModified(){
		return modified == null ? null : (Date)modified.clone();
	}
	
	public int getVersionNumber(){
		return versionNumber;
	}
	public void setVersionNumber(int value){
		versionNumber = value;
	}
	
	public String getDataSource(){
		return dataSource;
	}
	public void setDataSource(String value){
		dataSource = value;
	}
	
	public String getVersionNotes(){
		return versionNotes;
	}
	public void setVersionNotes(String value){
		versionNotes = value;
	}
	
	public String getCreatedBy(){
		return createdBy;
	}
	public void setCreatedBy(String value){
		createdBy = value;
	}
	
	public String getModifiedBy(){
		return modifiedBy;
	}
	public void setModifiedBy(String value){
		modifiedBy = value;
	}
	
	/**
	 * Returns the stored array itself, so changes to it change this entity's payload.
	 */
	public byte[] getData(){
		return data;
	}
	public void setData(byte[] value){
		data = value;
	}
	
	public DataFormat getDataFormat(){
		return dataFormat;
	}
	public void setDataFormat(DataFormat value){
		dataFormat = value;
	}
	
	public void setEntityDataUid(String value){
		entitydata_uid = value;
	}
	public String getEntityDataUid(){
		return entitydata_uid;
	}
	
	public void setModified(Date value){
		modified = value;
	}
	
}
