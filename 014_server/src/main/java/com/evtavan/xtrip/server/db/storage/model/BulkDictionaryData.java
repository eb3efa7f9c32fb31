/*
 * Defines a JPA entity that holds one binary payload per dictionary class, keyed by the class
 * string, with an indexed modification time.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

@Entity
public class BulkDictionaryData {
    /**
     * The class string is the primary key, so each dictionary class has at most one row.
     */
    @Id
    private String dictClass;
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "BulkDictionaryData_modified")
    private Date modified;
    /**
     * Starts as an empty array rather than null, so a new row has a payload before setData is
     * called.
     */
    @Lob
    @Column(length= 1073741824)//size:1gb - could contains not more then 1073741824 items
    private byte[] data = new byte[0];

    public String getDictClass() {
        return dictClass;
    }

    /**
     * Reads go through MiscUtil.cloneDate, while setModified stores the caller's Date object as
     * given.
     */
    public Date getModified() {
        return MiscUtil.cloneDate(modified);
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getData() {
        return data;
    }

    public void setDictClass(final String value) {
        this.dictClass = value;
    }

    public void setModified(final Date modified) {
        this.modified = modified;
    }
}
