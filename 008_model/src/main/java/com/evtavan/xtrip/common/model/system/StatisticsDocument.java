/*
 * Entity recording a snapshot of database statistics: when it was made, a title, and the total
 * database, user table and user index sizes, kept as text. toXML and fromXML move these five
 * values through XHelper after the BaseEntity part. copyFrom takes them over from another
 * StatisticsDocument once the base fields are copied.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.Date;
import java.util.Map;

/**
 * Statistics document.
 */
public class StatisticsDocument extends BaseEntity {

    private static final long serialVersionUID = -1174693666795612580L;

    private Date created;
    private String title;
    /**
     * The sizes are plain strings, so no parsing or unit check happens in this class.
     */
    private String totalDbSize;
    private String totalUserTablesSize;
    private String totalUserIndexesSize;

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

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeDate(elm, "created", created);
	XHelper.writeString(elm, "title", title);
	XHelper.writeString(elm, "totalDbSize", totalDbSize);
	XHelper.writeString(elm, "totalUserTablesSize", totalUserTablesSize);
	XHelper.writeString(elm, "totalUserIndexesSize", totalUserIndexesSize);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	created = XHelper.readDate(elm, "created");
	title = XHelper.readString(elm, "title");
	totalDbSize = XHelper.readString(elm, "totalDbSize");
	totalUserTablesSize = XHelper.readString(elm, "totalUserTablesSize");
	totalUserIndexesSize = XHelper.readString(elm, "totalUserIndexesSize");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The source must be a StatisticsDocument, or the cast throws. created is assigned by
	// reference, so both documents share one mutable Date.
	StatisticsDocument src = (StatisticsDocument) source;
	created = src.created;
	title = src.title;
	totalDbSize = src.totalDbSize;
	totalUserTablesSize = src.totalUserTablesSize;
	totalUserIndexesSize = src.totalUserIndexesSize;
    }
}
