/*
 * Carries one payment line for finance export: a uid, a money amount, a payment type reference and
 * a list of FinanceFopExport entries. These can be read through typed accessors or through the
 * name-keyed getValue and setValue, which pass unknown names to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.MoneyExport;

import java.util.ArrayList;

public class PaymentItemExport extends BaseEntityExport {

    private String uid;
    public String getUid() { return uid; }
    public void setUid(String value) {
        this.uid = value;
    }

    private MoneyExport amount;
    public MoneyExport getAmount() { return amount; }
    public void setAmount(MoneyExport value) {
        this.amount = value;
    }

    private ObjectReferenceExport paymentType;
    public ObjectReferenceExport getPaymentType() { return paymentType; }
    public void setPaymentType(ObjectReferenceExport value) {
        this.paymentType = value;
    }

    /**
     * Created once and never reassigned, so getFops never returns null, and entries are added to
     * the list it returns.
     */
    private final java.util.List<FinanceFopExport> fops = new ArrayList<>();
    public java.util.List<FinanceFopExport> getFops(){ return fops; }


    @Override
    public Object getValue(String memberId) {
        if ("uid".equals(memberId)) return uid;
        if ("amount".equals(memberId)) return amount;
        if ("paymentType".equals(memberId)) return paymentType;
        if ("fops".equals(memberId)) return fops;
        return super.getValue(memberId);
    }

    /**
     * Assigns the three scalar members and returns at once. "fops" is not matched and goes to the
     * base setValue, so the list can only be changed through getFops. A value of the wrong type
     * fails the cast with ClassCastException.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("uid".equals(memberId)) { uid = (String) value;return;};
        if ("amount".equals(memberId)) { amount = (MoneyExport) value;return;};
        if ("paymentType".equals(memberId)) { paymentType = (ObjectReferenceExport) value;return;};
        super.setValue(memberId, value);
    }
}
