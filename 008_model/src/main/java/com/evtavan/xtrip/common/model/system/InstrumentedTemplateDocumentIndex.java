/*
 * Wraps the TemplateDocumentIndex getters so that each property read is reported to the usage
 * handler before the inherited value is returned unchanged. Every override uses the base class
 * name and a literal property name, so counts are keyed by TemplateDocumentIndex, and renaming a
 * base property needs the matching string edited here. The uid goes straight to the superclass,
 * and no state is added.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.finance.PaymentDocumentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * TemplateDocumentIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedTemplateDocumentIndex extends TemplateDocumentIndex {

    private static final long serialVersionUID = 9069881458666441123L;

    public InstrumentedTemplateDocumentIndex(String uid) {
        super(uid);
    }

    @Override
    public Date getCreated() {
        IndexUsageHandler.get().statRetrieving(TemplateDocumentIndex.class.getName(), "created");
        return super.getCreated();
    }

    @Override
    public Date getModifiedDate() {
        IndexUsageHandler.get().statRetrieving(TemplateDocumentIndex.class.getName(), "modifiedDate");
        return super.getModifiedDate();
    }

    @Override
    public String getTitle() {
        IndexUsageHandler.get().statRetrieving(TemplateDocumentIndex.class.getName(), "title");
        return super.getTitle();
    }

    @Override
    public String getCheckSum() {
        IndexUsageHandler.get().statRetrieving(TemplateDocumentIndex.class.getName(), "checkSum");
        return super.getCheckSum();
    }

    /**
     * The primitive value comes back as is, and the report is sent first even for this cheap read.
     */
    @Override
    public int getSize() {
        IndexUsageHandler.get().statRetrieving(TemplateDocumentIndex.class.getName(), "size");
        return super.getSize();
    }

    @Override
    public TemplateType getType() {
        IndexUsageHandler.get().statRetrieving(TemplateDocumentIndex.class.getName(), "type");
        return super.getType();
    }

    /**
     * The byte array is returned without copying here, so only this call is counted, not later use
     * of the array.
     */
    @Override
    public byte[] getIcon() {
        IndexUsageHandler.get().statRetrieving(TemplateDocumentIndex.class.getName(), "icon");
        return super.getIcon();
    }

    @Override
    public String getTemplateId() {
        IndexUsageHandler.get().statRetrieving(TemplateDocumentIndex.class.getName(), "templateId");
        return super.getTemplateId();
    }

    /**
     * Finance and payment document types are reported under separate keys, so reading both yields
     * two reports.
     */
    @Override
    public FinanceDocumentType getFinanceDocumentType() {
        IndexUsageHandler.get().statRetrieving(TemplateDocumentIndex.class.getName(), "financeDocumentType");
        return super.getFinanceDocumentType();
    }

    @Override
    public PaymentDocumentType getPaymentDocumentType() {
        IndexUsageHandler.get().statRetrieving(TemplateDocumentIndex.class.getName(), "paymentDocumentType");
        return super.getPaymentDocumentType();
    }

    /**
     * Reported as disabled, the bean name without the is prefix.
     */
    @Override
    public boolean isDisabled() {
        IndexUsageHandler.get().statRetrieving(TemplateDocumentIndex.class.getName(), "disabled");
        return super.isDisabled();
    }
}
