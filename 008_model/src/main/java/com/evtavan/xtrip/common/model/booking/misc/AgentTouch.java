/*
 * Holds an agent-entered product record on top of BaseProduct: signature, description, issue date,
 * sales point, ticket type, status, two flags, a nullable checked mark, validation messages and
 * contract relations. toXML writes every field after the BaseProduct part, and fromXML reads each
 * one back under the same key, so a field added to one method must be added to the other. The two
 * lists are final and owned by the object, and callers change them through the lists their getters
 * return.
 */
package com.evtavan.xtrip.common.model.booking.misc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class AgentTouch extends BaseProduct {

    private static final long serialVersionUID = 1558239267448494343L;
    private String agentSignature;
    /**
     * Boxed, so it can hold null, and fromXML assigns readObject's result directly instead of
     * applying a false default as it does for completed.
     */
    private Boolean checked;
    /**
     * Primitive, so it always has a value; fromXML passes false as the default to readBoolean.
     */
    private boolean completed;
    private boolean contractRulesApplied;
    private String description;
    private Date issueDate;
    private EntityReference<SalesPoint> salesPoint;
    private AgentTouchType type;
    /**
     * Final and never replaced, since there is no setter and fromXML clears and refills it in
     * place, so a list obtained earlier sees the new contents.
     */
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    private TicketType ticketType;
    /**
     * Owned the same way as validationMessages: it is only mutated in place, by callers and by
     * fromXML.
     */
    private final List<GeneralProductContractRelationData> contractRelations = new ArrayList<>();
    private ProductStatus status;


    public String getAgentSignature() {
        return agentSignature;
    }

    public void setAgentSignature(String value) {
        agentSignature = value;
    }

    public Boolean isChecked() {
        return checked;
    }

    public void setChecked(Boolean value) {
        checked = value;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
    }

    public boolean isContractRulesApplied() {
        return contractRulesApplied;
    }

    public void setContractRulesApplied(boolean value) {
        contractRulesApplied = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public AgentTouchType getType() {
        return type;
    }

    public void setType(AgentTouchType value) {
        type = value;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes what toXML writes next.
     */
    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public List<GeneralProductContractRelationData> getContractRelations() {
        return contractRelations;
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The BaseProduct part is written first, and fromXML reads it first too, keeping both
        // directions in the same order.
        super.toXML(elm);
        XHelper.writeObject(elm, "agentSignature", agentSignature);
        XHelper.writeObject(elm, "checked", checked);
        XHelper.writeObject(elm, "completed", completed);
        XHelper.writeObject(elm, "contractRulesApplied", contractRulesApplied);
        XHelper.writeObject(elm, "description", description);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        XHelper.writeObject(elm, "ticketType", ticketType);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
        XHelper.writeObject(elm, "status", status);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        agentSignature = XHelper.readObject(elm, "agentSignature");
        // Uses readObject rather than readBoolean, so no false default is forced onto this boxed
        // field.
        checked = XHelper.readObject(elm, "checked");
        completed = XHelper.readBoolean(elm, "completed", false);
        contractRulesApplied = XHelper.readBoolean(elm, "contractRulesApplied", false);
        description = XHelper.readObject(elm, "description");
        issueDate = XHelper.readObject(elm, "issueDate");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        type = XHelper.readObject(elm, "type");
        // Clearing before refilling keeps a repeated read stable: calling fromXML twice on an
        // element holding two messages leaves two messages, not four.
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        // A null result leaves the list empty, because the final field itself can never be set to
        // null.
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        ticketType = XHelper.readObject(elm, "ticketType");
        // Same clear-then-addAll pattern, so the list object keeps its identity across fromXML
        // calls.
        contractRelations.clear();
        List<GeneralProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
        status = XHelper.readObject(elm, "status");
    }
}
