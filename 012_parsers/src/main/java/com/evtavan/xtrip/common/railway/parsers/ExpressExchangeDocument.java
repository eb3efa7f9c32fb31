/*
 * Exchange document for an Express railway transaction, adding an issue date, system number,
 * transaction type, a link to the related BookingFile, traveller names and a cashier code to
 * BaseExchangeDocument. toXML writes these after the base fields, fromXML reads them back under
 * the same names, and copyFrom takes them from another document of this class.
 * ExpressExchangeDocumentIndex and its storage row keep all of these values except cashierCode for
 * search.
 */
package com.evtavan.xtrip.common.railway.parsers;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.parsers.model.BaseExchangeDocument;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Railway ticket transaction received from Express.
 */
public class ExpressExchangeDocument extends BaseExchangeDocument {

    private static final long serialVersionUID = -1767131655069329009L;

    private Date issueDate;
    private String systemNumber;
    /**
     * TransactionType is not imported, so it is the type in this railway.parsers package, not the
     * parsers.model one that FlyArystan uses.
     */
    private TransactionType transactionType;
    private EntityReference<BookingFile> relatedBookingFile;
    /**
     * Final list that starts empty; callers change the travellers through getTravellers.
     */
    private final List<String> travellers = new ArrayList<>();
    private String cashierCode;

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType value) {
        transactionType = value;
    }

    public EntityReference<BookingFile> getRelatedBookingFile() {
        return relatedBookingFile;
    }

    public void setRelatedBookingFile(EntityReference<BookingFile> value) {
        relatedBookingFile = value;
    }

    public List<String> getTravellers() {
        return travellers;
    }

    public String getCashierCode() {
        return cashierCode;
    }

    public void setCashierCode(String value) {
        cashierCode = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeDate(elm, "issueDate", issueDate);
        XHelper.writeString(elm, "systemNumber", systemNumber);
        XHelper.writeObject(elm, "transactionType", transactionType);
        XHelper.writeObject(elm, "relatedBookingFile", relatedBookingFile);
        XHelper.writeCollection(elm, "travellers", travellers);
        XHelper.writeObject(elm, "cashierCode", cashierCode);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        issueDate = XHelper.readDate(elm, "issueDate");
        systemNumber = XHelper.readString(elm, "systemNumber");
        transactionType = XHelper.readObject(elm, "transactionType");
        relatedBookingFile = XHelper.readObject(elm, "relatedBookingFile");
        // Cleared before addAll, so repeated reads into one object do not keep earlier traveller
        // names.
        travellers.clear();
        travellers.addAll(XHelper.<String>readCollection(elm, "travellers"));
        cashierCode = XHelper.readObject(elm, "cashierCode");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast fails with ClassCastException for any other document type; the date and the
        // booking reference are assigned as the same objects, and the travellers are copied into
        // this document's own list.
        ExpressExchangeDocument src = (ExpressExchangeDocument) source;
        issueDate = src.issueDate;
        systemNumber = src.systemNumber;
        transactionType = src.transactionType;
        relatedBookingFile = src.relatedBookingFile;
        travellers.clear();
        travellers.addAll(src.travellers);
        cashierCode = src.cashierCode;
    }
}
