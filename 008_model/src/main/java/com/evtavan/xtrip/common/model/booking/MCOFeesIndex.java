/*
 * Flat summary of an MCO fees product, held as an EntityIndex typed by BookingFile. Scalar fields
 * hold values such as status, amounts, parties and error flags. Four string lists hold
 * multi-valued data: related product numbers and three forms of cost centre. The nested Property
 * enum gives a typed name for each field. The class has only getters and setters, so whatever
 * fills an instance decides its contents.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.PaymentType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MCOFeesIndex extends EntityIndex<BookingFile> {

    private static final long serialVersionUID = -1889416570700328760L;

    /**
     * Has 32 constants, one for each field below, in the same order and spelled exactly as the
     * field names. Adding or renaming a field needs a matching change here to keep the two in
     * step.
     */
    public enum Property {
        ticketType, bookingNumber, status, type, blankType, checked, completed, issueDate, total, fare, agent, salesPoint, agency, hasErrors, hasStockControlErrors, hasOtherErrors, hasRulesErrors, scn, clientName, paymentType, holding, branch, inFinanceDocuments, inDelivery, costCenter, costCenterLocalValue, costCenterEnglishValue, comments, relatedProductNumbers, costCenterList, costCenterLocalValueList, costCenterEnglishValueList
    }
    private TicketType ticketType;
    private String bookingNumber;
    private ProductStatus status;
    private MCOFeesType type;
    /**
     * Typed as BlankTypeReference, while MCOFees keeps its blank type as
     * DictionaryReference<BlankType>.
     */
    private BlankTypeReference blankType;
    /**
     * Primitive here, whereas MCOFees keeps checked as a nullable Boolean. An index value that is
     * never set therefore reads as false, with no separate "not set" state.
     */
    private boolean checked;
    private boolean completed;
    private Date issueDate;
    private BigDecimal total;
    private BigDecimal fare;
    /**
     * The reference fields use the raw EntityReference type, so the compiler does not check which
     * kind of entity agent, salesPoint, agency, holding or branch refer to.
     */
    private EntityReference agent;
    private EntityReference salesPoint;
    private EntityReference agency;
    /**
     * hasErrors and the three more specific flags are separate fields. Nothing here sets hasErrors
     * when one of the others becomes true, so whoever fills the index must set each one.
     */
    private boolean hasErrors;
    private boolean hasStockControlErrors;
    private boolean hasOtherErrors;
    private boolean hasRulesErrors;
    private String scn;
    private String clientName;
    private PaymentType paymentType;
    private EntityReference holding;
    private EntityReference branch;
    private boolean inFinanceDocuments;
    private boolean inDelivery;
    /**
     * A single cost centre value and its local and English variants sit beside list forms of the
     * same three values, declared further down. The two forms are set independently.
     */
    private String costCenter;
    private String costCenterLocalValue;
    private String costCenterEnglishValue;
    private String comments;
    /**
     * The list fields start as empty lists, but their setters replace the instance. After a setter
     * call the getter returns the caller's own list, which may be null.
     */
    private List<String> relatedProductNumbers = new ArrayList<>();
    private List<String> costCenterList = new ArrayList<>();
    private List<String> costCenterLocalValueList = new ArrayList<>();
    private List<String> costCenterEnglishValueList = new ArrayList<>();

    /**
     * Calls EntityIndex's no-argument constructor implicitly, leaving the uid unset. The other
     * constructor passes a uid to the parent.
     */
    public MCOFeesIndex() {
    }

    public MCOFeesIndex(String uid) {
        super(uid);
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String value) {
        bookingNumber = value;
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public MCOFeesType getType() {
        return type;
    }

    public void setType(MCOFeesType value) {
        type = value;
    }

    public BlankTypeReference getBlankType() {
        return blankType;
    }

    public void setBlankType(BlankTypeReference value) {
        blankType = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        checked = value;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal value) {
        total = value;
    }

    public BigDecimal getFare() {
        return fare;
    }

    public void setFare(BigDecimal value) {
        fare = value;
    }

    public EntityReference getAgent() {
        return agent;
    }

    public void setAgent(EntityReference value) {
        agent = value;
    }

    public EntityReference getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference value) {
        salesPoint = value;
    }

    public EntityReference getAgency() {
        return agency;
    }

    public void setAgency(EntityReference value) {
        agency = value;
    }

    public boolean isHasErrors() {
        return hasErrors;
    }

    public void setHasErrors(boolean value) {
        hasErrors = value;
    }

    public boolean isHasStockControlErrors() {
        return hasStockControlErrors;
    }

    public void setHasStockControlErrors(boolean value) {
        hasStockControlErrors = value;
    }

    public boolean isHasOtherErrors() {
        return hasOtherErrors;
    }

    public void setHasOtherErrors(boolean value) {
        hasOtherErrors = value;
    }

    public boolean isHasRulesErrors() {
        return hasRulesErrors;
    }

    public void setHasRulesErrors(boolean value) {
        hasRulesErrors = value;
    }

    public String getScn() {
        return scn;
    }

    public void setScn(String value) {
        scn = value;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String value) {
        clientName = value;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType value) {
        paymentType = value;
    }

    public EntityReference getHolding() {
        return holding;
    }

    public void setHolding(EntityReference value) {
        holding = value;
    }

    public EntityReference getBranch() {
        return branch;
    }

    public void setBranch(EntityReference value) {
        branch = value;
    }

    public boolean isInFinanceDocuments() {
        return inFinanceDocuments;
    }

    public void setInFinanceDocuments(boolean value) {
        inFinanceDocuments = value;
    }

    public boolean isInDelivery() {
        return inDelivery;
    }

    public void setInDelivery(boolean value) {
        inDelivery = value;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String value) {
        costCenter = value;
    }

    public String getCostCenterLocalValue() {
        return costCenterLocalValue;
    }

    public void setCostCenterLocalValue(String value) {
        costCenterLocalValue = value;
    }

    public String getCostCenterEnglishValue() {
        return costCenterEnglishValue;
    }

    public void setCostCenterEnglishValue(String value) {
        costCenterEnglishValue = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    public List<String> getRelatedProductNumbers() {
        return relatedProductNumbers;
    }

    /**
     * Stores the given reference directly, with no copy and no null check, so later changes made
     * through the caller's list show up in the index.
     */
    public void setRelatedProductNumbers(List<String> value) {
        relatedProductNumbers = value;
    }

    public List<String> getCostCenterList() {
        return costCenterList;
    }

    public void setCostCenterList(List<String> value) {
        costCenterList = value;
    }

    public List<String> getCostCenterLocalValueList() {
        return costCenterLocalValueList;
    }

    public void setCostCenterLocalValueList(List<String> value) {
        costCenterLocalValueList = value;
    }

    public List<String> getCostCenterEnglishValueList() {
        return costCenterEnglishValueList;
    }

    public void setCostCenterEnglishValueList(List<String> value) {
        costCenterEnglishValueList = value;
    }
}
