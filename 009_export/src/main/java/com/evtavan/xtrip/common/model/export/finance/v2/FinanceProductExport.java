/*
 * Holds exported data for one finance product: identifiers, supplier and contract references,
 * three vendor amounts as BigDecimal, an issuing agent, several dates, and a link to a
 * FinanceReservationExport, which can in turn hold a FinanceBookingExport. Every member is a
 * single value with a getter and setter and can also be reached by member id through getValue and
 * setValue, with unmatched ids going to BaseEntityExport. This class has no list members, so
 * setValue has a branch for every id that getValue returns.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.math.BigDecimal;
import java.util.Date;

public class FinanceProductExport extends BaseEntityExport {


    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    private String uid;


    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    private String pcc;


    public BasicOrganizationExport getSupplier() {
        return supplier;
    }

    public void setSupplier(BasicOrganizationExport value) {
        supplier = value;
    }

    private BasicOrganizationExport supplier;


    public FinanceContractExport getVendorContract() {
        return vendorContract;
    }

    public void setVendorContract(FinanceContractExport value) {
        vendorContract = value;
    }

    private FinanceContractExport vendorContract;


    public BigDecimal getVendorCommissionEquivalentAmount() {
        return vendorCommissionEquivalentAmount;
    }

    public void setVendorCommissionEquivalentAmount(BigDecimal value) {
        vendorCommissionEquivalentAmount = value;
    }

    /**
     * The three vendor amounts are BigDecimal, and setValue casts without converting. A Double or
     * String passed for these ids throws ClassCastException, and null leaves the amount unset.
     */
    private BigDecimal vendorCommissionEquivalentAmount;


    public BigDecimal getVendorFeeEquivalentAmount() {
        return vendorFeeEquivalentAmount;
    }

    public void setVendorFeeEquivalentAmount(BigDecimal value) {
        vendorFeeEquivalentAmount = value;
    }

    private BigDecimal vendorFeeEquivalentAmount;


    public BigDecimal getVendorDiscountEquivalentAmount() {
        return vendorDiscountEquivalentAmount;
    }

    public void setVendorDiscountEquivalentAmount(BigDecimal value) {
        vendorDiscountEquivalentAmount = value;
    }

    private BigDecimal vendorDiscountEquivalentAmount;


    public BasicPersonExport getIssuingAgent() {
        return issuingAgent;
    }

    public void setIssuingAgent(BasicPersonExport value) {
        issuingAgent = value;
    }

    private BasicPersonExport issuingAgent;


    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    /**
     * Here type is a plain String, unlike FinanceDocumentExport, where type is an
     * ObjectReferenceExport.
     */
    private String type;


    public String getCarrierNumber() {
        return carrierNumber;
    }

    public void setCarrierNumber(String value) {
        carrierNumber = value;
    }

    private String carrierNumber;


    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    private String number;


    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    /**
     * issueDate, startDate and endDate are independent fields. Nothing here checks that startDate
     * comes before endDate, or that any of them is set.
     */
    private Date issueDate;


    public FinanceReservationExport getReservation() {
        return reservation;
    }

    public void setReservation(FinanceReservationExport value) {
        reservation = value;
    }

    /**
     * The reservation is held by reference, so getValue("reservation") returns the same object,
     * and changes made through it appear in this product's export.
     */
    private FinanceReservationExport reservation;


    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    private Date startDate;


    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    private Date endDate;


    /**
     * Fifteen ids are tested in declaration order. For example,
     * getValue("vendorFeeEquivalentAmount") returns the BigDecimal or null, and getValue("foo")
     * goes to super.getValue.
     */
    @Override
    public Object getValue(String memberId) {
        if ("uid".equals(memberId))
            return uid;
        if ("pcc".equals(memberId))
            return pcc;
        if ("supplier".equals(memberId))
            return supplier;
        if ("vendorContract".equals(memberId))
            return vendorContract;
        if ("vendorCommissionEquivalentAmount".equals(memberId))
            return vendorCommissionEquivalentAmount;
        if ("vendorFeeEquivalentAmount".equals(memberId))
            return vendorFeeEquivalentAmount;
        if ("vendorDiscountEquivalentAmount".equals(memberId))
            return vendorDiscountEquivalentAmount;
        if ("issuingAgent".equals(memberId))
            return issuingAgent;
        if ("type".equals(memberId))
            return type;
        if ("carrierNumber".equals(memberId))
            return carrierNumber;
        if ("number".equals(memberId))
            return number;
        if ("issueDate".equals(memberId))
            return issueDate;
        if ("reservation".equals(memberId))
            return reservation;
        if ("startDate".equals(memberId))
            return startDate;
        if ("endDate".equals(memberId))
            return endDate;
        return super.getValue(memberId);
    }

    /**
     * Matches getValue id for id. Each branch casts to the field's type, so null clears a member,
     * and a wrong type throws ClassCastException before the assignment, leaving the field
     * unchanged.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("uid".equals(memberId)) {
            uid = (String) value;
        } else if ("pcc".equals(memberId)) {
            pcc = (String) value;
        } else if ("supplier".equals(memberId)) {
            supplier = (BasicOrganizationExport) value;
        } else if ("vendorContract".equals(memberId)) {
            vendorContract = (FinanceContractExport) value;
        } else if ("vendorCommissionEquivalentAmount".equals(memberId)) {
            vendorCommissionEquivalentAmount = (BigDecimal) value;
        } else if ("vendorFeeEquivalentAmount".equals(memberId)) {
            vendorFeeEquivalentAmount = (BigDecimal) value;
        } else if ("vendorDiscountEquivalentAmount".equals(memberId)) {
            vendorDiscountEquivalentAmount = (BigDecimal) value;
        } else if ("issuingAgent".equals(memberId)) {
            issuingAgent = (BasicPersonExport) value;
        } else if ("type".equals(memberId)) {
            type = (String) value;
        } else if ("carrierNumber".equals(memberId)) {
            carrierNumber = (String) value;
        } else if ("number".equals(memberId)) {
            number = (String) value;
        } else if ("issueDate".equals(memberId)) {
            issueDate = (Date) value;
        } else if ("reservation".equals(memberId)) {
            reservation = (FinanceReservationExport) value;
        } else if ("startDate".equals(memberId)) {
            startDate = (Date) value;
        } else if ("endDate".equals(memberId)) {
            endDate = (Date) value;
        } else {
            super.setValue(memberId, value);
        }
    }
}
