/*
 * A Hibernate entity that stores one dictionary entry as a text payload under a pair of dictionary
 * id and code. The pair must be unique, and the uid is the primary key. The created, modified,
 * dictId, code and deleted columns each carry their own index. Entries are marked deleted through
 * a flag column rather than being removed.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Index;
import org.hibernate.annotations.Type;

@Entity
@Table(uniqueConstraints = { @UniqueConstraint(columnNames = { "dictId", "code" }) })
public class DictionaryData3 {

	public String getUid() {
		return uid;
	}

	@Id
	private String uid;

	public void setUid(String uid) {
		this.uid = uid;
	}

	// Set to the current time when the object is built; Hibernate overwrites it with the stored
	// value when it loads the row.
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "DictionaryData_created")
	private Date created = new Date();

	public Date getCreated() {
		return created;
	}

	public void setCreated(Date created) {
		this.created = created;
	}

	// Starts as null and holds a value only once a caller sets it.
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "DictionaryData_modified")
	private Date modified;

	public Date getModified() {
		return modified;
	}

	public void setModified(Date modified) {
		this.modified = modified;
	}

	// Mapped as dictId, and the table's unique constraint uses that column name; the getter for it
	// is named getDictionaryId.
	@Column(nullable = false)
	@Index(name = "DictionaryData_dictId")
	private String dictId;

	@Column(nullable = false)
	@Index(name = "DictionaryData_code")
	private String code;

	public String getDictionaryId() {
		return dictId;
	}

	public void setDictId(String dictId) {
		this.dictId = dictId;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	// A soft-delete flag that starts as false for new objects.
	@Column(nullable = false)
	@Index(name = "DictionaryData_deleted")
	private boolean deleted = false;

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	// Mapped as a large text column and fetched eagerly, so it loads together with the rest of the
	// row; it starts as an empty string, not null.
	@Lob
	@Column(length = 1073741824)
	@Basic(fetch = FetchType.EAGER)
	@Type(type = "org.hibernate.type.TextType")
	private String data = "";

	public void setData(String data) {
		this.data = data;
	}

	public String getData() {
		return data;
	}

}
