/*
 * Wraps a list of credit limit entries for export; the list is created empty with the object,
 * filled through getCreditLimits, and returned by name from getValue.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.util.ArrayList;
import java.util.List;

public class FinanceRestrictionExport extends BaseEntityExport {
    private final List<CreditLimitInfoExport> creditLimits = new ArrayList<>();

    public List<CreditLimitInfoExport> getCreditLimits() {
        return creditLimits;
    }

    @Override
    public Object getValue(String memberId) {
        if ("creditLimits".equals(memberId))
            return creditLimits;
        return super.getValue(memberId);
    }

    /**
     * Has no member of its own to assign, because creditLimits is final, so every id goes to the
     * base class.
     */
    @Override
    public void setValue(String memberId, Object value) {
        super.setValue(memberId, value);
    }

}
