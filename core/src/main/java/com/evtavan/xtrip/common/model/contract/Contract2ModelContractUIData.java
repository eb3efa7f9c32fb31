package com.evtavan.xtrip.common.model.contract;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.ModelContract;

import java.io.Serializable;

/**
 * A model contract of a contract as the desktop client shows it: found by the contract's supplier,
 * customer or type, or bound to it directly (with the dates and whether the supplier's fees are
 * passed on).
 */
public class Contract2ModelContractUIData implements Serializable {

    private static final long serialVersionUID = 39394100477259675L;

    private String name;
    /**
     * Priority and both dates are kept as text as the client shows them; nothing here parses or
     * checks them.
     */
    private String priority;
    private String startDate;
    private String endDate;
    /**
     * The model contract this row stands for.
     */
    private EntityReference<ModelContract> source;
    /**
     * True for a model contract bound to the contract directly. False for one found by the
     * contract's supplier, customer or type.
     */
    private boolean directBinding;
    /**
     * Whether the supplier's fees are passed on, one of the values a direct binding carries.
     */
    private boolean translateSupplierFees;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String value) {
        priority = value;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String value) {
        startDate = value;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String value) {
        endDate = value;
    }

    public EntityReference<ModelContract> getSource() {
        return source;
    }

    public void setSource(EntityReference<ModelContract> value) {
        source = value;
    }

    public boolean isDirectBinding() {
        return directBinding;
    }

    public void setDirectBinding(boolean value) {
        directBinding = value;
    }

    public boolean isTranslateSupplierFees() {
        return translateSupplierFees;
    }

    public void setTranslateSupplierFees(boolean value) {
        translateSupplierFees = value;
    }
}
