/*
 * Holds a date, a start and an end date, and two optional flags for a task that creates finance
 * documents. It supports three ways of moving that state: to XML, from XML, and copying from
 * another instance. Each method calls its base class version first and then handles the five
 * fields in the same order.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Finance documents create task configuration.
 */
public class FinanceDocumentsCreateTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = -2119230389694546835L;

    private Date date;
    private Date startDate;
    private Date endDate;
    /**
     * Boolean objects, not primitives, so each can be null; they go through writeObject and
     * readObject with no default.
     */
    private Boolean useDelegate;
    private Boolean useFacsimile;

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    public Boolean getUseDelegate() {
        return useDelegate;
    }

    public void setUseDelegate(Boolean value) {
        useDelegate = value;
    }

    public Boolean getUseFacsimile() {
        return useFacsimile;
    }

    public void setUseFacsimile(Boolean value) {
        useFacsimile = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeDate(elm, "date", date);
        XHelper.writeDate(elm, "startDate", startDate);
        XHelper.writeDate(elm, "endDate", endDate);
        XHelper.writeObject(elm, "useDelegate", useDelegate);
        XHelper.writeObject(elm, "useFacsimile", useFacsimile);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        date = XHelper.readDate(elm, "date");
        startDate = XHelper.readDate(elm, "startDate");
        endDate = XHelper.readDate(elm, "endDate");
        useDelegate = XHelper.readObject(elm, "useDelegate");
        useFacsimile = XHelper.readObject(elm, "useFacsimile");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException if the source is any other BaseEntity subtype, so
        // callers must pass an instance of this class.
        FinanceDocumentsCreateTaskConfiguration src = (FinanceDocumentsCreateTaskConfiguration) source;
        // Only references are copied, so the Date objects are shared with the source and changing
        // one in place shows in both; newUids and uids reach only the base class.
        date = src.date;
        startDate = src.startDate;
        endDate = src.endDate;
        useDelegate = src.useDelegate;
        useFacsimile = src.useFacsimile;
    }
}
