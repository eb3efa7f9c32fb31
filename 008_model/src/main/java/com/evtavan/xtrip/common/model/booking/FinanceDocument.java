/*
 * Models a finance document of some FinanceDocumentType. It holds a list of billing items, a
 * number split into prefix, number and suffix, a date, a template reference and a payment. It
 * implements CompositeNumber, and it persists every field to XML after the BaseIdentity part,
 * reading each back by the same key. The billing item list is final and reachable only through its
 * getter, so callers and fromXML change its contents but never the list object.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class FinanceDocument extends BaseIdentity implements CompositeNumber {

    private static final long serialVersionUID = -781245888317343526L;
    /**
     * There is no setter; add or remove items on the list returned by getBillingItems.
     */
    private final List<BillingItem> billingItems = new ArrayList<>();
    private FinanceDocumentType type;
    /**
     * The three number parts are separate strings, each written and read under its own key, so any
     * of them may be null independently of the others.
     */
    private String numberPrefix;
    private String number;
    private String numberSuffix;
    private Date date;
    /**
     * template is kept as an EntityReference, while payment is a Payment object held directly.
     */
    private EntityReference<TemplateDocument> template;
    private Payment payment;


    public List<BillingItem> getBillingItems() {
        return billingItems;
    }

    public FinanceDocumentType getType() {
        return type;
    }

    public void setType(FinanceDocumentType value) {
        type = value;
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

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public EntityReference<TemplateDocument> getTemplate() {
        return template;
    }

    public void setTemplate(EntityReference<TemplateDocument> value) {
        template = value;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment value) {
        payment = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "billingItems", billingItems);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "numberPrefix", numberPrefix);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "numberSuffix", numberSuffix);
        XHelper.writeObject(elm, "date", date);
        XHelper.writeObject(elm, "template", template);
        XHelper.writeObject(elm, "payment", payment);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing first drops items left from any earlier read. A null read leaves the list empty
        // rather than throwing.
        billingItems.clear();
        List<BillingItem> billingItemsValue = XHelper.readObject(elm, "billingItems");
        if (billingItemsValue != null)
            billingItems.addAll(billingItemsValue);
        type = XHelper.readObject(elm, "type");
        numberPrefix = XHelper.readObject(elm, "numberPrefix");
        number = XHelper.readObject(elm, "number");
        numberSuffix = XHelper.readObject(elm, "numberSuffix");
        date = XHelper.readObject(elm, "date");
        template = XHelper.readObject(elm, "template");
        payment = XHelper.readObject(elm, "payment");
    }
}
