/*
 * Records one use of an index field by a report as a BaseAsset: which report and field, whether
 * the field was sorted on, retrieved or filtered on, and the source of the use. The eight fields
 * travel in two XML forms, DOM through XHelper and streaming through XSHelper, and are copied one
 * by one between assets. The two forms store the flags differently. The DOM form uses writeBoolean
 * and readBoolean, with false as the default. The stream form writes each flag as the text "true"
 * or "false" and parses it back.
 */
package com.evtavan.xtrip.common.usage;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Which field of which index was retrieved, sorted or filtered on, and from where; the uid joins source, report, index and field.
 */
public class IndexUsage extends BaseAsset {
    private static final long serialVersionUID = 4609150305130603978L;

    public IndexUsage() {
	super();
    }

    public IndexUsage(String uid) {
	super(uid);
    }

    private String reportId;
    private String reportDescriptionUid;
    private String indexId;
    private String fieldId;
    private boolean sorted;
    private boolean retrieved;
    private boolean filtered;
    private IndexUsageSource source;

    public String getReportId() {
	return reportId;
    }

    public void setReportId(String value) {
	this.reportId = value;
    }

    public String getReportDescriptionUid() {
	return reportDescriptionUid;
    }

    public void setReportDescriptionUid(String value) {
	this.reportDescriptionUid = value;
    }

    public String getIndexId() {
	return indexId;
    }

    public void setIndexId(String value) {
	this.indexId = value;
    }

    public String getFieldId() {
	return fieldId;
    }

    public void setFieldId(String value) {
	this.fieldId = value;
    }

    public boolean isSorted() {
	return sorted;
    }

    public void setSorted(boolean value) {
	this.sorted = value;
    }

    public boolean isRetrieved() {
	return retrieved;
    }

    public void setRetrieved(boolean value) {
	this.retrieved = value;
    }

    public boolean isFiltered() {
	return filtered;
    }

    public void setFiltered(boolean value) {
	this.filtered = value;
    }

    public IndexUsageSource getSource() {
	return source;
    }

    public void setSource(IndexUsageSource value) {
	this.source = value;
    }

    /**
     * Constant names match the field names and the XML element names in both forms.
     */
    public enum Property {
	reportId, reportDescriptionUid, indexId, fieldId, sorted, retrieved, filtered, source
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "reportId", reportId);
	XHelper.writeString(elm, "reportDescriptionUid", reportDescriptionUid);
	XHelper.writeString(elm, "indexId", indexId);
	XHelper.writeString(elm, "fieldId", fieldId);
	XHelper.writeBoolean(elm, "sorted", sorted);
	XHelper.writeBoolean(elm, "retrieved", retrieved);
	XHelper.writeBoolean(elm, "filtered", filtered);
	XHelper.writeEnum(elm, "source", source);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	reportId = XHelper.readString(elm, "reportId");
	reportDescriptionUid = XHelper.readString(elm, "reportDescriptionUid");
	indexId = XHelper.readString(elm, "indexId");
	fieldId = XHelper.readString(elm, "fieldId");
	// A missing flag element reads as false, the same as the field's default.
	sorted = XHelper.readBoolean(elm, "sorted", false);
	retrieved = XHelper.readBoolean(elm, "retrieved", false);
	filtered = XHelper.readBoolean(elm, "filtered", false);
	// Source stays null when the element is absent; the stream form reads it through
	// XSHelper.readEnum.
	source = XHelper.readEnum(elm, "source", IndexUsageSource.class);
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeString(writer, "reportId", reportId);
	XSHelper.writeString(writer, "reportDescriptionUid", reportDescriptionUid);
	XSHelper.writeString(writer, "indexId", indexId);
	XSHelper.writeString(writer, "fieldId", fieldId);
	// String.valueOf gives "true" or "false", which readXMLElement turns back with
	// Boolean.parseBoolean.
	XSHelper.writeString(writer, "sorted", String.valueOf(sorted));
	XSHelper.writeString(writer, "retrieved", String.valueOf(retrieved));
	XSHelper.writeString(writer, "filtered", String.valueOf(filtered));
	XSHelper.writeEnum(writer, "source", source);
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
	// Each branch consumes one element chosen by its local name. Returning false hands an
	// unrecognized element back to the caller.
	String tagName = reader.getName().getLocalPart();
	if ("reportId".equals(tagName)) {
	    reportId = XSHelper.readString(reader);
	    return true;
	}
	if ("reportDescriptionUid".equals(tagName)) {
	    reportDescriptionUid = XSHelper.readString(reader);
	    return true;
	}
	if ("indexId".equals(tagName)) {
	    indexId = XSHelper.readString(reader);
	    return true;
	}
	if ("fieldId".equals(tagName)) {
	    fieldId = XSHelper.readString(reader);
	    return true;
	}
	if ("sorted".equals(tagName)) {
	    // parseBoolean ignores case and gives false for any text other than "true", and for null,
	    // so an unexpected value reads as false.
	    sorted = Boolean.parseBoolean(XSHelper.readString(reader));
	    return true;
	}
	if ("retrieved".equals(tagName)) {
	    retrieved = Boolean.parseBoolean(XSHelper.readString(reader));
	    return true;
	}
	if ("filtered".equals(tagName)) {
	    filtered = Boolean.parseBoolean(XSHelper.readString(reader));
	    return true;
	}
	if ("source".equals(tagName)) {
	    source = XSHelper.readEnum(reader, IndexUsageSource.class);
	    return true;
	}
	return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	// The cast throws ClassCastException for another asset type. newUids and uids are not used, so
	// reportDescriptionUid and the other ids are copied unchanged.
	IndexUsage source = (IndexUsage) sourceAsset;
	this.reportId = source.reportId;
	this.reportDescriptionUid = source.reportDescriptionUid;
	this.indexId = source.indexId;
	this.fieldId = source.fieldId;
	this.sorted = source.sorted;
	this.retrieved = source.retrieved;
	this.filtered = source.filtered;
	// The local variable source hides the field of the same name, which is why every assignment
	// uses this. Here source.source is the other asset's source field.
	this.source = source.source;
    }
}
