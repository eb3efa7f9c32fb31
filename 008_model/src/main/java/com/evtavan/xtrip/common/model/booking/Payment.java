/*
 * Records one payment of a booking file: billing items, a Fop, finance documents, a number in
 * three parts, an agent, a date and a canceled flag. toXML and fromXML cover all of these except
 * bookingFile, which is kept only in memory. The two lists are final and are filled in place, so
 * holders of the getter's list see the new contents after fromXML.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class Payment extends BaseIdentity implements CompositeNumber {

    private static final long serialVersionUID = 994151059196745939L;
    /**
     * Final and without a setter: callers change items through the live list the getter returns,
     * and fromXML refills this same list instead of replacing it.
     */
    private final List<BillingItem> billingItems = new ArrayList<>();
    /**
     * Link back to the owning booking file; neither toXML nor fromXML touches it, so after reading
     * XML it keeps whatever value it had before.
     */
    private BookingFile bookingFile;
    private Fop fop;
    private final List<FinanceDocument> financeDocuments = new ArrayList<>();
    /**
     * The payment number is kept as three separate strings, each written and read under its own
     * key; nothing here joins or checks them.
     */
    private String numberPrefix;
    private String number;
    private String numberSuffix;
    private EntityReference<Person> agent;
    private Date date;
    private boolean canceled;


    public List<BillingItem> getBillingItems() {
        return billingItems;
    }

    public BookingFile getBookingFile() {
        return bookingFile;
    }

    public void setBookingFile(BookingFile value) {
        bookingFile = value;
    }

    public Fop getFop() {
        return fop;
    }

    public void setFop(Fop value) {
        fop = value;
    }

    public List<FinanceDocument> getFinanceDocuments() {
        return financeDocuments;
    }

    public String getNumberPrefix() {
        return numberPrefix;
    }

    public void setNumberPrefix(String value) {
        numberPrefix = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getNumberSuffix() {
        return numberSuffix;
    }

    public void setNumberSuffix(String value) {
        numberSuffix = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean value) {
        canceled = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "billingItems", billingItems);
        XHelper.writeObject(elm, "fop", fop);
        XHelper.writeObject(elm, "financeDocuments", financeDocuments);
        XHelper.writeObject(elm, "numberPrefix", numberPrefix);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "numberSuffix", numberSuffix);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "date", date);
        XHelper.writeObject(elm, "canceled", canceled);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing first makes a second fromXML call replace the items instead of appending to
        // them; a null result from readObject is skipped, leaving the list empty.
        billingItems.clear();
        List<BillingItem> billingItemsValue = XHelper.readObject(elm, "billingItems");
        if (billingItemsValue != null)
            billingItems.addAll(billingItemsValue);
        fop = XHelper.readObject(elm, "fop");
        financeDocuments.clear();
        List<FinanceDocument> financeDocumentsValue = XHelper.readObject(elm, "financeDocuments");
        if (financeDocumentsValue != null)
            financeDocuments.addAll(financeDocumentsValue);
        numberPrefix = XHelper.readObject(elm, "numberPrefix");
        number = XHelper.readObject(elm, "number");
        numberSuffix = XHelper.readObject(elm, "numberSuffix");
        agent = XHelper.readObject(elm, "agent");
        date = XHelper.readObject(elm, "date");
        // canceled falls back to false when the key is missing, whereas the object fields above
        // take readObject's result with no default.
        canceled = XHelper.readBoolean(elm, "canceled", false);
    }
}
