/*
 * Search index entry for TemplateDocument, built from a uid. It has values the document also
 * holds, such as title, template id, icon, type, disabled flag and creation date. It also carries
 * a checksum, a size, a modification date named modifiedDate, and finance and payment document
 * types, none of which TemplateDocument has as fields.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.finance.PaymentDocumentType;

import java.util.Date;

/**
 * Search index of TemplateDocument.
 */
public class TemplateDocumentIndex extends EntityIndex<TemplateDocument> {

    private static final long serialVersionUID = 2750078778410497588L;

    /**
     * Eleven constants, one per field, with the same names and in the same order as the fields.
     */
    public enum Property {
        created, modifiedDate, title, checkSum, size, type, icon, templateId, financeDocumentType, paymentDocumentType, disabled
    }

    private Date created;
    private Date modifiedDate;
    private String title;
    private String checkSum;
    /**
     * Primitive int, so an index with no size set reads as 0 rather than null.
     */
    private int size;
    private TemplateType type;
    private byte[] icon;
    private String templateId;
    private FinanceDocumentType financeDocumentType;
    private PaymentDocumentType paymentDocumentType;
    /**
     * Primitive boolean defaulting to false, unlike the nullable enum and date fields.
     */
    private boolean disabled;

    /**
     * The uid goes to EntityIndex; every other field keeps its default until set.
     */
    public TemplateDocumentIndex(String uid) {
        super(uid);
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public TemplateType getType() {
        return type;
    }

    public void setType(TemplateType type) {
        this.type = type;
    }

    public byte[] getIcon() {
        return icon;
    }

    public void setIcon(byte[] icon) {
        this.icon = icon;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public FinanceDocumentType getFinanceDocumentType() {
        return financeDocumentType;
    }

    public void setFinanceDocumentType(FinanceDocumentType financeDocumentType) {
        this.financeDocumentType = financeDocumentType;
    }

    public PaymentDocumentType getPaymentDocumentType() {
        return paymentDocumentType;
    }

    public void setPaymentDocumentType(PaymentDocumentType paymentDocumentType) {
        this.paymentDocumentType = paymentDocumentType;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
