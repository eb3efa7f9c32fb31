/*
 * JPA entity with one row per stored entity. It holds the entity's uid, type, audit dates and
 * users, status and update policy, plus a revision number and a count of versions. Alongside them
 * sit the newest version's uid, audit fields, notes, data bytes and data format. Indexes are
 * declared on entityType, created, modified and status. The three enum columns store constant
 * names, so a renamed constant no longer matches rows already written.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.EntityStatus;
import com.evtavan.xtrip.common.model.UpdatePolicy;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

/**
 * One row per entity container: its metadata and, inline in the lastVersion* columns, the newest
 * version. Older versions are kept as {@link VersionData} rows referring to this uid.
 */
@Entity
public class EntityData {
	/**
	 * No generator is declared, so the uid must be set before the row is persisted.
	 */
	@Id
	private String uid;
	/**
	 * Not nullable, so a row cannot be saved without an entity type.
	 */
	@Column(nullable = false)
	@Index(name = "EntityData_entityType")
	private String entityType;
	/**
	 * TIMESTAMP keeps the time of day as well as the date; the other date columns do the same.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "EntityData_created")
	private Date created;
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "EntityData_modified")
	private Date modified;
	private String createdBy;
	private String modifiedBy;
	/**
	 * Stored by constant name, not by ordinal, so reordering the enum does not change what rows
	 * mean.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name = "EntityData_status")
	private EntityStatus status;
	@Enumerated(EnumType.STRING)
	private UpdatePolicy updatePolicy;
	/**
	 * A boxed Long so the column can be null; the getter's comment gives the case.
	 */
	private Long revision;
	/**
	 * Not nullable and primitive, so a new object starts at 0.
	 */
	@Column(nullable = false)
	private int versionsCount;
	private String lastVersionUid;
	@Temporal(TemporalType.TIMESTAMP)
	private Date lastVersionCreated;
	@Temporal(TemporalType.TIMESTAMP)
	private Date lastVersionModified;
	private String lastVersionCreatedBy;
	private String lastVersionModifiedBy;
	private String lastVersionDataSource;
	/**
	 * A Lob, so notes are not limited to the default string column length.
	 */
	@Lob
	private String lastVersionNotes;
	/**
	 * The length is 1 << 30, which is 1073741824 bytes.
	 */
	@Lob
	@Column(length = 1 << 30)
	private byte[] lastVersionData;
	/**
	 * Stored by name, like the other enum columns.
	 */
	@Enumerated(EnumType.STRING)
	private DataFormat lastVersionDataFormat;

	public String getUid() {
		return uid;
	}

	public void setUid(String value) {
		uid = value;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String value) {
		entityType = value;
	}

	public Date getCreated() {
		return created;
	}

	public void setCreated(Date value) {
		created = value;
	}

	public Date getModified() {
		return modified;
	}

	public void setModified(Date value) {
		modified = value;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String value) {
		createdBy = value;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String value) {
		modifiedBy = value;
	}

	public EntityStatus getStatus() {
		return status;
	}

	public void setStatus(EntityStatus value) {
		status = value;
	}

	public UpdatePolicy getUpdatePolicy() {
		return updatePolicy;
	}

	public void setUpdatePolicy(UpdatePolicy value) {
		updatePolicy = value;
	}

	/**
	 * Null for rows written before revisions were kept.
	 */
	public Long getRevision() {
		return revision;
	}

	/**
	 * Takes a primitive long, so this setter can set a revision but can never put null back.
	 */
	public void setRevision(long value) {
		revision = value;
	}

	public int getVersionsCount() {
		return versionsCount;
	}

	public void setVersionsCount(int value) {
		versionsCount = value;
	}

	public String getLastVersionUid() {
		return lastVersionUid;
	}

	public void setLastVersionUid(String value) {
		lastVersionUid = value;
	}

	public Date getLastVersionCreated() {
		return lastVersionCreated;
	}

	public void setLastVersionCreated(Date value) {
		lastVersionCreated = value;
	}

	public Date getLastVersionModified() {
		return lastVersionModified;
	}

	public void setLastVersionModified(Date value) {
		lastVersionModified = value;
	}

	public String getLastVersionCreatedBy() {
		return lastVersionCreatedBy;
	}

	public void setLastVersionCreatedBy(String value) {
		lastVersionCreatedBy = value;
	}

	public String getLastVersionModifiedBy() {
		return lastVersionModifiedBy;
	}

	public void setLastVersionModifiedBy(String value) {
		lastVersionModifiedBy = value;
	}

	public String getLastVersionDataSource() {
		return lastVersionDataSource;
	}

	public void setLastVersionDataSource(String value) {
		lastVersionDataSource = value;
	}

	public String getLastVersionNotes() {
		return lastVersionNotes;
	}

	public void setLastVersionNotes(String value) {
		lastVersionNotes = value;
	}

	public byte[] getLastVersionData() {
		return lastVersionData;
	}

	public void setLastVersionData(byte[] value) {
		lastVersionData = value;
	}

	public DataFormat getLastVersionDataFormat() {
		return lastVersionDataFormat;
	}

	public void setLastVersionDataFormat(DataFormat value) {
		lastVersionDataFormat = value;
	}
}
