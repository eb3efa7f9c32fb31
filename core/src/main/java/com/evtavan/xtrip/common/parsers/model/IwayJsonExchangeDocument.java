/*
 * Serves as the exchange document for an iway order. To the base fields it adds the order's
 * number, the booker number, the transaction type, the issue date and the travellers' names. It
 * carries them through the same XML and copy hooks as the base class, each calling super first so
 * the base fields are handled before its own.
 */
package com.evtavan.xtrip.common.parsers.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * An order iway sent to its callback (JSON), as an exchange document: the order's number and
 * booker, its sale or refund, the date and the travellers' names.
 */
public class IwayJsonExchangeDocument extends BaseExchangeDocument {

    private static final long serialVersionUID = -5350232516412839562L;

    /**
     * Final list of traveller names: callers fill it through getTravellers, and reading and
     * copying refill it in place.
     */
    private final List<String> travellers = new ArrayList<>();
    private String systemNumber;
    private String bookerNumber;
    private TransactionType transactionType;
    private Date issueDate;

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public String getBookerNumber() {
        return bookerNumber;
    }

    public void setBookerNumber(String value) {
        bookerNumber = value;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType value) {
        transactionType = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public List<String> getTravellers() {
        return travellers;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "systemNumber", systemNumber);
        XHelper.writeString(elm, "bookerNumber", bookerNumber);
        // Written as an object rather than an enum, so fromXML reads it back with readObject. The
        // two calls must stay paired.
        XHelper.writeObject(elm, "transactionType", transactionType);
        XHelper.writeDate(elm, "issueDate", issueDate);
        XHelper.writeCollection(elm, "travellers", travellers);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        systemNumber = XHelper.readString(elm, "systemNumber");
        bookerNumber = XHelper.readString(elm, "bookerNumber");
        transactionType = XHelper.readObject(elm, "transactionType");
        issueDate = XHelper.readDate(elm, "issueDate");
        // Cleared before reading so no old names remain. The null check leaves the list empty when
        // readCollection yields no collection.
        travellers.clear();
        List<String> travellersValue = XHelper.readCollection(elm, "travellers");
        if (travellersValue != null) {
            travellers.addAll(travellersValue);
        }
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Throws ClassCastException for any other document type. The names are copied into this
        // document's own list, so later changes to the source's list do not reach it, while the
        // strings themselves are shared.
        IwayJsonExchangeDocument src = (IwayJsonExchangeDocument) source;
        systemNumber = src.systemNumber;
        bookerNumber = src.bookerNumber;
        transactionType = src.transactionType;
        issueDate = src.issueDate;
        travellers.clear();
        travellers.addAll(src.travellers);
    }
}
