/*
 * Defines a JPA entity that stores one dictionary record as a binary payload. Each record is
 * identified by a uid primary key and also by a dictId and code pair, which the table's unique
 * constraint keeps unique. Each row carries indexed creation and modification timestamps and an
 * indexed deleted flag.
 */
package com.evtavan.xtrip.server.db.storage.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Index;
import org.hibernate.annotations.Type;

/**
 * The constraint names the columns dictId and code, which JPA derives from the field names by
 * default, so renaming either field also requires changing the constraint.
 */
@Entity
@Table(uniqueConstraints = {
        @UniqueConstraint(columnNames={"dictId", "code"})})
public class DictionaryData {
    @Id
    private String uid;
    // A new instance takes its construction time unless setCreated replaces it; modified has no
    // default and stays null until it is set.
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "DictionaryData_created")
    private Date created=new Date();
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "DictionaryData_modified")
    private Date modified;
    @Column(nullable = false)
    @Index(name = "DictionaryData_dictId")
    private String dictId;
    @Column(nullable = false)
    @Index(name = "DictionaryData_code")
    private String code;
    // Non-nullable and false by default, so a row counts as not deleted until setDeleted(true) is
    // called.
    @Column(nullable = false)
    @Index(name = "DictionaryData_deleted")
    private boolean deleted=false;
    // Mapped with Hibernate's BinaryType rather than as a Lob as in BulkDictionaryData; it starts
    // as an empty array, not null.
    @Column(length= 1073741824)//size:1gb - could contains not more then 1073741824 items
    @Type(type="org.hibernate.type.BinaryType")
    private byte[]data = new byte[0];

    // JPA requires a no-argument constructor to create instances when loading rows.
    public DictionaryData() {}

    public String getUid() {
        return uid;
    }

    // Reads the dictId field, whose setter is setDictId.
    public String getDictionaryId() {
        return dictId;
    }

    public String  getCode() {
        return code;
    }

    public void setDeleted(final boolean value) {
        this.deleted = value;
    }
    public void setData(byte[] value) {
        this.data = value;
    }
    public byte[] getData() {
        return data;
    }

    public Date getCreated() {
        return this.created;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public Date getModified() {
        return modified;
    }

    public void setCreated(final Date created) {
        this.created = created;
    }


    public void setModified(final Date modified) {
        this.modified = modified;
    }

    public void setCode(String code) {
        this.code = code;
    }
    public void setDictId(String dictId) {
        this.dictId = dictId;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
}
