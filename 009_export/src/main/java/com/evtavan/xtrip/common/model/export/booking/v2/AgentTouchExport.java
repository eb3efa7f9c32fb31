/*
 * Holds the exported data of an agent touch: a uid, issue date, agent signature, description,
 * type, several Boolean flags, a sales point, a payment code and four ContractExport values. The
 * contracts are for the client, subagency, vendor and technical provider. Every field has a typed
 * getter and setter and can also be reached by its field name through getValue/setValue, which use
 * the same fields. Names not matched here go to BaseEntityExport. There are no child lists, so
 * every member that getValue returns can also be written by setValue.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.Date;

public class AgentTouchExport extends BaseEntityExport {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        this.uid = value;
    }

    /**
     * Keeps the Date instance passed in, and the getter returns it unchanged, so mutating that
     * object later changes this export.
     */
    private Date issueDate;

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        this.issueDate = value;
    }

    private String agentSignature;

    public String getAgentSignature() {
        return agentSignature;
    }

    public void setAgentSignature(String value) {
        this.agentSignature = value;
    }

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    private ObjectReferenceExport type;

    public ObjectReferenceExport getType() {
        return type;
    }

    public void setType(ObjectReferenceExport value) {
        this.type = value;
    }

    /**
     * Like the other flags, this is a Boolean object that stays null until set. Unboxing it
     * directly, as in if (getContractRulesApplied()), throws NullPointerException when it is null.
     */
    private Boolean contractRulesApplied;

    public Boolean getContractRulesApplied() {
        return contractRulesApplied;
    }

    public void setContractRulesApplied(Boolean value) {
        this.contractRulesApplied = value;
    }

    private Boolean checked;

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean value) {
        this.checked = value;
    }

    private Boolean completed;

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean value) {
        this.completed = value;
    }

    /**
     * A reference rather than a nested object, so setValue("salesPoint", ...) needs an
     * ObjectReferenceExport.
     */
    private ObjectReferenceExport salesPoint;

    public ObjectReferenceExport getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(ObjectReferenceExport value) {
        this.salesPoint = value;
    }

    private String paymentCode;

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String value) {
        this.paymentCode = value;
    }

    /**
     * The four contract fields all have the type ContractExport, so the type does not stop a
     * client contract from landing in the vendor slot. The setter or member id used decides where
     * it goes.
     */
    private ContractExport clientContract;

    public ContractExport getClientContract() {
        return clientContract;
    }

    public void setClientContract(ContractExport value) {
        this.clientContract = value;
    }

    private ContractExport subagencyContract;

    public ContractExport getSubagencyContract() {
        return subagencyContract;
    }

    public void setSubagencyContract(ContractExport value) {
        this.subagencyContract = value;
    }

    private ContractExport vendorContract;

    public ContractExport getVendorContract() {
        return vendorContract;
    }

    public void setVendorContract(ContractExport value) {
        this.vendorContract = value;
    }

    private ContractExport technicalProviderContract;

    public ContractExport getTechnicalProviderContract() {
        return technicalProviderContract;
    }

    public void setTechnicalProviderContract(ContractExport value) {
        this.technicalProviderContract = value;
    }

    /**
     * Only setModified and setValue("modified") change this flag; no other setter updates it when
     * a field changes.
     */
    private Boolean modified;

    public Boolean getModified() {
        return modified;
    }

    public void setModified(Boolean value) {
        this.modified = value;
    }

    @Override
    public Object getValue(String memberId) {
        // Branches are tested top to bottom, and the first match returns. Ids are case-sensitive,
        // so "Uid" goes to the superclass.
        if ("uid".equals(memberId)) return uid;
        if ("issueDate".equals(memberId)) return issueDate;
        if ("agentSignature".equals(memberId)) return agentSignature;
        if ("description".equals(memberId)) return description;
        if ("type".equals(memberId)) return type;
        if ("contractRulesApplied".equals(memberId)) return contractRulesApplied;
        if ("checked".equals(memberId)) return checked;
        if ("completed".equals(memberId)) return completed;
        if ("salesPoint".equals(memberId)) return salesPoint;
        if ("paymentCode".equals(memberId)) return paymentCode;
        if ("clientContract".equals(memberId)) return clientContract;
        if ("subagencyContract".equals(memberId)) return subagencyContract;
        if ("vendorContract".equals(memberId)) return vendorContract;
        if ("technicalProviderContract".equals(memberId)) return technicalProviderContract;
        if ("modified".equals(memberId)) return modified;
        // Names not handled above, such as those of base-class members, are resolved by
        // BaseEntityExport.
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        // The casts throw ClassCastException on a mismatched type; for example, a String passed
        // for "issueDate" fails. A null value passes and clears the field.
        if ("uid".equals(memberId)) uid = (String) value;
        else if ("issueDate".equals(memberId)) issueDate = (Date) value;
        else if ("agentSignature".equals(memberId)) agentSignature = (String) value;
        else if ("description".equals(memberId)) description = (String) value;
        else if ("type".equals(memberId)) type = (ObjectReferenceExport) value;
        else if ("contractRulesApplied".equals(memberId)) contractRulesApplied = (Boolean) value;
        else if ("checked".equals(memberId)) checked = (Boolean) value;
        else if ("completed".equals(memberId)) completed = (Boolean) value;
        else if ("salesPoint".equals(memberId)) salesPoint = (ObjectReferenceExport) value;
        else if ("paymentCode".equals(memberId)) paymentCode = (String) value;
        else if ("clientContract".equals(memberId)) clientContract = (ContractExport) value;
        else if ("subagencyContract".equals(memberId)) subagencyContract = (ContractExport) value;
        else if ("vendorContract".equals(memberId)) vendorContract = (ContractExport) value;
        else if ("technicalProviderContract".equals(memberId)) technicalProviderContract = (ContractExport) value;
        else if ("modified".equals(memberId)) modified = (Boolean) value;
        else super.setValue(memberId, value);
    }
}
