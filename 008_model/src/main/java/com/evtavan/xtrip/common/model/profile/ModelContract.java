/*
 * Contract template that holds a name, notes, a priority, a disabled flag, a contract type, an
 * optional source contract, and the supplier and customer organizations it applies to, each with
 * its own date range. toXML writes the base contract first and then each own field under its field
 * name. fromXML reads them back the same way and refills the two lists in place. Copying is handed
 * wholly to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Model contract: the rules shared by the contracts made on it.
 */
public class ModelContract extends BaseContract {

    private static final long serialVersionUID = 311465061091884884L;

    private String name;
    private String notes;
    /**
     * Boxed, so null stands for no priority set. It is written and read as an object, not as a
     * number.
     */
    private Double priority;
    private boolean disabled;
    private ContractType contractType;
    private EntityReference<Contract> sourceContract;
    /**
     * Final and exposed live through getSuppliers, so callers edit the list directly. fromXML
     * refills this same instance instead of replacing it.
     */
    private final List<ModelContract2Organization> suppliers = new ArrayList<>();
    private final List<ModelContract2Organization> customers = new ArrayList<>();
    /**
     * Has a setter but no getter in this class, yet toXML still writes it and fromXML restores it.
     */
    private Date lastTchNotificationDate;

    public ModelContract() {
        super();
    }

    public ModelContract(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        notes = value;
    }

    public Double getPriority() {
        return priority;
    }

    public void setPriority(Double value) {
        priority = value;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public ContractType getContractType() {
        return contractType;
    }

    public void setContractType(ContractType value) {
        contractType = value;
    }

    public EntityReference<Contract> getSourceContract() {
        return sourceContract;
    }

    public void setSourceContract(EntityReference<Contract> value) {
        sourceContract = value;
    }

    public List<ModelContract2Organization> getSuppliers() {
        return suppliers;
    }

    public List<ModelContract2Organization> getCustomers() {
        return customers;
    }

    public void setLastTchNotificationDate(Date value) {
        lastTchNotificationDate = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "notes", notes);
        XHelper.writeObject(elm, "priority", priority);
        XHelper.writeBoolean(elm, "disabled", disabled);
        XHelper.writeObject(elm, "contractType", contractType);
        XHelper.writeObject(elm, "sourceContract", sourceContract);
        XHelper.writeCollection(elm, "suppliers", suppliers);
        XHelper.writeCollection(elm, "customers", customers);
        XHelper.writeObject(elm, "lastTchNotificationDate", lastTchNotificationDate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
        notes = XHelper.readObject(elm, "notes");
        priority = XHelper.readObject(elm, "priority");
        // Passes false as the default, matching the field's initial value on a new instance.
        disabled = XHelper.readBoolean(elm, "disabled", false);
        contractType = XHelper.readObject(elm, "contractType");
        sourceContract = XHelper.readObject(elm, "sourceContract");
        // Clearing before addAll makes a reload replace the entries rather than append to them.
        // Loading XML with two suppliers into an instance that already holds three leaves exactly
        // two.
        suppliers.clear();
        suppliers.addAll(XHelper.<ModelContract2Organization>readCollection(elm, "suppliers"));
        customers.clear();
        customers.addAll(XHelper.<ModelContract2Organization>readCollection(elm, "customers"));
        lastTchNotificationDate = XHelper.readObject(elm, "lastTchNotificationDate");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Does not call super.copyFrom. The helper gets the source, this target, the newUids flag
        // and the uid map exactly as passed.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
