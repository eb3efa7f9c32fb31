/*
 * Search index entry for StatisticsDocument, built from a uid. It carries the same five values as
 * the document: creation date, title and three size strings.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.EntityIndex;

import java.util.Date;

/**
 * Search index of StatisticsDocument.
 */
public class StatisticsDocumentIndex extends EntityIndex<StatisticsDocument> {

    private static final long serialVersionUID = 6425310378612407573L;

    /**
     * The constant names equal the field names, one per indexed property, in the same order as the
     * fields.
     */
    public enum Property {
        created, title, totalDbSize, totalUserTablesSize, totalUserIndexesSize
    }

    private Date created;
    private String title;
    private String totalDbSize;
    private String totalUserTablesSize;
    private String totalUserIndexesSize;

    /**
     * The uid goes to EntityIndex; the five values stay null until set.
     */
    public StatisticsDocumentIndex(String uid) {
        super(uid);
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalDbSize() {
        return totalDbSize;
    }

    public void setTotalDbSize(String totalDbSize) {
        this.totalDbSize = totalDbSize;
    }

    public String getTotalUserTablesSize() {
        return totalUserTablesSize;
    }

    public void setTotalUserTablesSize(String totalUserTablesSize) {
        this.totalUserTablesSize = totalUserTablesSize;
    }

    public String getTotalUserIndexesSize() {
        return totalUserIndexesSize;
    }

    public void setTotalUserIndexesSize(String totalUserIndexesSize) {
        this.totalUserIndexesSize = totalUserIndexesSize;
    }
}
