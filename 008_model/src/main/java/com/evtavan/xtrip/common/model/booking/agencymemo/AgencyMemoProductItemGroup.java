/*
 * Bundles a list of AgencyMemoProductEntry objects with group-level values: amount, equivalent
 * amount, description, entry category and contract type. The entries list is a single fixed
 * instance that callers fill through getEntries. toXML and fromXML carry the group fields and the
 * whole list through XHelper under matching names.
 */
package com.evtavan.xtrip.common.model.booking.agencymemo;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class AgencyMemoProductItemGroup extends BaseIdentity {

    private static final long serialVersionUID = 53568881669233194L;
    private Money amount;
    private String description;
    private BigDecimal equivalentAmount;
    private AgencyMemoProductEntryType type;
    /**
     * The list is final and has no setter, so callers add or remove through getEntries. Because
     * fromXML refills this same instance, references to it held elsewhere stay valid.
     */
    private final List<AgencyMemoProductEntry> entries = new ArrayList<>();
    private ContractType contractType;


    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money value) {
        amount = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    public AgencyMemoProductEntryType getType() {
        return type;
    }

    public void setType(AgencyMemoProductEntryType value) {
        type = value;
    }

    public List<AgencyMemoProductEntry> getEntries() {
        return entries;
    }

    public ContractType getContractType() {
        return contractType;
    }

    public void setContractType(ContractType value) {
        contractType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The amounts written here are group-level values. Nothing in this class sums the entries,
        // so these amounts can disagree with the entry totals.
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeObject(elm, "description", description);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "entries", entries);
        XHelper.writeObject(elm, "contractType", contractType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        amount = XHelper.readObject(elm, "amount");
        description = XHelper.readObject(elm, "description");
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
        type = XHelper.readObject(elm, "type");
        // Clearing first makes a read replace the list rather than append to it. A group holding 3
        // entries that reads an element with 2 ends up with 2, not 5, and a null result leaves it
        // empty.
        entries.clear();
        List<AgencyMemoProductEntry> entriesValue = XHelper.readObject(elm, "entries");
        if (entriesValue != null)
            entries.addAll(entriesValue);
        contractType = XHelper.readObject(elm, "contractType");
    }
}
