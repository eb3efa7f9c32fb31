/*
 * Groups the finance document properties for export: one bank account plus five lists. The lists
 * are the per-document settings and four lists of reference items for product, fee, discount and
 * penalty split types. The lists are final and start empty, so they are filled through their
 * getters. By-name access reads all six members but writes only the bank account.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;

import java.util.ArrayList;
import java.util.List;

public class FinanceDocumentsPropertiesExport extends BaseEntityExport {
    private BankAccountExport bankAccount;

    public BankAccountExport getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(BankAccountExport value) {
        this.bankAccount = value;
    }

    /**
     * Returned by reference from the getter; adding to that result is how entries get into this
     * object.
     */
    private final List<FinanceDocumentSettingsExport> financeDocumentsSettings = new ArrayList<>();

    public List<FinanceDocumentSettingsExport> getFinanceDocumentsSettings() {
        return financeDocumentsSettings;
    }

    /**
     * The four split type lists share one element type and behave alike: never null, created empty
     * and not replaceable.
     */
    private final List<ReferenceItemExport> productsSplitTypes = new ArrayList<>();

    public List<ReferenceItemExport> getProductsSplitTypes() {
        return productsSplitTypes;
    }

    private final List<ReferenceItemExport> feesSplitTypes = new ArrayList<>();

    public List<ReferenceItemExport> getFeesSplitTypes() {
        return feesSplitTypes;
    }

    private final List<ReferenceItemExport> discountsSplitTypes = new ArrayList<>();

    public List<ReferenceItemExport> getDiscountsSplitTypes() {
        return discountsSplitTypes;
    }

    private final List<ReferenceItemExport> penaltiesSplitTypes = new ArrayList<>();

    public List<ReferenceItemExport> getPenaltiesSplitTypes() {
        return penaltiesSplitTypes;
    }

    @Override
    public Object getValue(String memberId) {
        if ("bankAccount".equals(memberId))
            return bankAccount;
        else if ("financeDocumentsSettings".equals(memberId))
            return financeDocumentsSettings;
        else if ("productsSplitTypes".equals(memberId))
            return productsSplitTypes;
        else if ("feesSplitTypes".equals(memberId))
            return feesSplitTypes;
        else if ("discountsSplitTypes".equals(memberId))
            return discountsSplitTypes;
        else if ("penaltiesSplitTypes".equals(memberId))
            return penaltiesSplitTypes;
        return super.getValue(memberId);
    }

    /**
     * Only bankAccount has its own branch, cast to BankAccountExport. Every list id goes to
     * super.setValue, since the final list fields can't be reassigned.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("bankAccount".equals(memberId))
            this.bankAccount = (BankAccountExport) value;
        else
            super.setValue(memberId, value);
    }

}
