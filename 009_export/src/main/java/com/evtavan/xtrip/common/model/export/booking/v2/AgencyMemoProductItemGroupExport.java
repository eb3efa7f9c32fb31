/*
 * Groups memo entries under one type, with an amount held as MoneyExport, an equivalentAmount held
 * as BigDecimal and a description. Its fields are available through typed accessors and through
 * string-keyed getValue/setValue, which pass other ids to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AgencyMemoProductItemGroupExport extends BaseEntityExport {

    private ObjectReferenceExport type;

    public ObjectReferenceExport getType() {
        return type;
    }

    public void setType(ObjectReferenceExport value) {
        this.type = value;
    }

    private MoneyExport amount;

    public MoneyExport getAmount() {
        return amount;
    }

    public void setAmount(MoneyExport value) {
        this.amount = value;
    }

    /**
     * Typed BigDecimal, not MoneyExport like amount, so setValue("equivalentAmount", ...) needs a
     * BigDecimal.
     */
    private BigDecimal equivalentAmount;

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        this.equivalentAmount = value;
    }

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Created empty by the instance initializer and never reassigned; entries are added through
     * the list the getter returns.
     */
    private final List<AgencyMemoProductEntryExport> entries;

    public List<AgencyMemoProductEntryExport> getEntries() {
        return entries;
    }

    {
        entries = new ArrayList<>();
    }

    @Override
    public Object getValue(String memberId) {
        if ("type".equals(memberId)) return type;
        if ("amount".equals(memberId)) return amount;
        if ("equivalentAmount".equals(memberId)) return equivalentAmount;
        if ("description".equals(memberId)) return description;
        // Returns the live list, so changes the caller makes to it show up in this group.
        if ("entries".equals(memberId)) return entries;
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        // There is no branch for "entries", so setValue("entries", list) goes to BaseEntityExport
        // rather than replacing the list.
        if ("type".equals(memberId)) type = (ObjectReferenceExport) value;
        else if ("amount".equals(memberId)) amount = (MoneyExport) value;
        else if ("equivalentAmount".equals(memberId)) equivalentAmount = (BigDecimal) value;
        else if ("description".equals(memberId)) description = (String) value;
        else super.setValue(memberId, value);
    }
}
