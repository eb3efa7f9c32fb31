/*
 * Serves as the exchange document for a railway ticket transaction read from a Sirena XML
 * document. To the base fields it adds the document type, two record locator fields, the operation
 * date, the ticket number, the transaction type and the traveller's name. They are written to and
 * read from XML after the base fields.
 */
package com.evtavan.xtrip.common.parsers.model;

import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Railway ticket transaction received in a Sirena XML document.
 */
public class SirenaXmlExchangeDocument extends BaseExchangeDocument {

    private static final long serialVersionUID = 5328470031984751723L;

    private SirenaXmlExchangeDocumentType documentType;
    /**
     * Upper-case field; its XML element is literally named "PNR", so renaming the field alone
     * leaves the element name unchanged, and that name must stay the same in both methods.
     */
    private String PNR;
    private String latinPNR;
    private Date operationDate;
    private String ticketNumber;
    private TransactionType transactionType;
    private String travellerName;

    public SirenaXmlExchangeDocumentType getDocumentType() {
        return documentType;
    }

    public void setDocumentType(SirenaXmlExchangeDocumentType value) {
        documentType = value;
    }

    public String getPNR() {
        return PNR;
    }

    public void setPNR(String value) {
        PNR = value;
    }

    public String getLatinPNR() {
        return latinPNR;
    }

    public void setLatinPNR(String value) {
        latinPNR = value;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date value) {
        operationDate = value;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String value) {
        ticketNumber = value;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType value) {
        transactionType = value;
    }

    public String getTravellerName() {
        return travellerName;
    }

    public void setTravellerName(String value) {
        travellerName = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Every field here, the date included, goes through writeObject, unlike the base class,
        // which uses writeString and writeDate. fromXML must read each one with readObject to
        // match.
        XHelper.writeObject(elm, "documentType", documentType);
        XHelper.writeObject(elm, "PNR", PNR);
        XHelper.writeObject(elm, "latinPNR", latinPNR);
        XHelper.writeObject(elm, "operationDate", operationDate);
        XHelper.writeObject(elm, "ticketNumber", ticketNumber);
        XHelper.writeObject(elm, "transactionType", transactionType);
        XHelper.writeObject(elm, "travellerName", travellerName);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Fields are read back with the same element names, in the same order as toXML, after the
        // base fields. A name changed on one side only would leave that field null after a round
        // trip.
        documentType = XHelper.readObject(elm, "documentType");
        PNR = XHelper.readObject(elm, "PNR");
        latinPNR = XHelper.readObject(elm, "latinPNR");
        operationDate = XHelper.readObject(elm, "operationDate");
        ticketNumber = XHelper.readObject(elm, "ticketNumber");
        transactionType = XHelper.readObject(elm, "transactionType");
        travellerName = XHelper.readObject(elm, "travellerName");
    }
}
