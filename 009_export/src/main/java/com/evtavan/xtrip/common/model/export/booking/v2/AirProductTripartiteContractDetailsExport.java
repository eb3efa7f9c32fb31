/*
 * Carries the tripartite contract details of an air product for export: discount figures, contract
 * and type references, boxed flags, SSR strings and a nested public fare discount. They are
 * reachable through typed accessors or by string member ID. getValue recognises fifteen names and
 * setValue fourteen, and setValue has no case for ssrs. Any other ID is handed to
 * BaseEntityExport. Each name appears once in each chain, so the order of the tests changes only
 * how many comparisons run, never which field is hit.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AirProductTripartiteContractDetailsExport extends BaseEntityExport {

    private String discountCode;
    /**
     * discountRate and discountValue are separate fields. Nothing in this class chooses between
     * them, checks that only one is set, or ties either to discountCurrency. Each is stored
     * exactly as given.
     */
    private BigDecimal discountRate;
    private BigDecimal discountValue;
    private String discountCurrency;
    private ObjectReferenceExport tourcodeType;
    /**
     * Created empty and final, so the list is filled through the reference that getSsrs or
     * getValue("ssrs") returns. Because setValue has no case for "ssrs", that ID falls through to
     * the superclass instead of replacing the list.
     */
    private final List<StringItemExport> ssrs = new ArrayList<>();
    /**
     * Nested export held by reference: the getter returns the same object the setter stored.
     * Changes made to it afterwards are therefore seen through this record too.
     */
    private AirProductTripartitePublicFareDiscountExport publicFareDiscount;
    /**
     * contract and tripartiteContract are two independent reference slots with their own member
     * IDs; setting one leaves the other unchanged.
     */
    private ObjectReferenceExport contract;
    private ObjectReferenceExport tripartiteContract;
    /**
     * Boxed Boolean, so null is a third state beside true and false, and the same holds for
     * issuedUnder3d and usePersonDiscountCard. Unboxing a null getter result into a primitive
     * boolean throws NullPointerException.
     */
    private Boolean notApplyTripartiteContracts;
    private ObjectReferenceExport substitutePassengerType;
    private String contractCode;
    private Boolean issuedUnder3d;
    private Boolean usePersonDiscountCard;
    private String tripartiteContractRemark;

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String value) {
        this.discountCode = value;
    }

    public BigDecimal getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(BigDecimal value) {
        this.discountRate = value;
    }

    public BigDecimal getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(BigDecimal value) {
        this.discountValue = value;
    }

    public String getDiscountCurrency() {
        return discountCurrency;
    }

    public void setDiscountCurrency(String value) {
        this.discountCurrency = value;
    }

    public ObjectReferenceExport getTourcodeType() {
        return tourcodeType;
    }

    public void setTourcodeType(ObjectReferenceExport value) {
        this.tourcodeType = value;
    }

    public AirProductTripartitePublicFareDiscountExport getPublicFareDiscount() {
        return publicFareDiscount;
    }

    public void setPublicFareDiscount(AirProductTripartitePublicFareDiscountExport value) {
        this.publicFareDiscount = value;
    }

    public ObjectReferenceExport getContract() {
        return contract;
    }

    public void setContract(ObjectReferenceExport value) {
        this.contract = value;
    }

    public ObjectReferenceExport getTripartiteContract() {
        return tripartiteContract;
    }

    public void setTripartiteContract(ObjectReferenceExport value) {
        this.tripartiteContract = value;
    }

    public Boolean getNotApplyTripartiteContracts() {
        return notApplyTripartiteContracts;
    }

    public void setNotApplyTripartiteContracts(Boolean value) {
        this.notApplyTripartiteContracts = value;
    }

    public ObjectReferenceExport getSubstitutePassengerType() {
        return substitutePassengerType;
    }

    public void setSubstitutePassengerType(ObjectReferenceExport value) {
        this.substitutePassengerType = value;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String value) {
        this.contractCode = value;
    }

    public Boolean getIssuedUnder3d() {
        return issuedUnder3d;
    }

    public void setIssuedUnder3d(Boolean value) {
        this.issuedUnder3d = value;
    }

    public Boolean getUsePersonDiscountCard() {
        return usePersonDiscountCard;
    }

    public void setUsePersonDiscountCard(Boolean value) {
        this.usePersonDiscountCard = value;
    }

    public String getTripartiteContractRemark() {
        return tripartiteContractRemark;
    }

    public void setTripartiteContractRemark(String value) {
        this.tripartiteContractRemark = value;
    }

    /**
     * Returns the live final list rather than a copy, so additions and removals by the caller
     * change this record.
     */
    public List<StringItemExport> getSsrs() {
        return ssrs;
    }

    /**
     * Tests memberId against each name from discountCode down to ssrs and returns the first match
     * as stored. Because equals is called on the literal, a null ID raises no exception here and
     * is passed to the superclass.
     */
    @Override
    public Object getValue(String memberId) {
        if ("discountCode".equals(memberId)) {
            return discountCode;
        }
        if ("discountRate".equals(memberId)) {
            return discountRate;
        }
        if ("discountValue".equals(memberId)) {
            return discountValue;
        }
        if ("discountCurrency".equals(memberId)) {
            return discountCurrency;
        }
        if ("tourcodeType".equals(memberId)) {
            return tourcodeType;
        }
        if ("publicFareDiscount".equals(memberId)) {
            return publicFareDiscount;
        }
        if ("contract".equals(memberId)) {
            return contract;
        }
        if ("tripartiteContract".equals(memberId)) {
            return tripartiteContract;
        }
        if ("notApplyTripartiteContracts".equals(memberId)) {
            return notApplyTripartiteContracts;
        }
        if ("substitutePassengerType".equals(memberId)) {
            return substitutePassengerType;
        }
        if ("contractCode".equals(memberId)) {
            return contractCode;
        }
        if ("issuedUnder3d".equals(memberId)) {
            return issuedUnder3d;
        }
        if ("usePersonDiscountCard".equals(memberId)) {
            return usePersonDiscountCard;
        }
        if ("tripartiteContractRemark".equals(memberId)) {
            return tripartiteContractRemark;
        }
        if ("ssrs".equals(memberId)) {
            return this.ssrs;
        }
        return super.getValue(memberId);
    }

    /**
     * Casts are exact, with no conversion. For example, setValue("discountRate", new
     * BigDecimal("12.5")) stores 12.5, but setValue("discountRate", 12.5) passes a Double and
     * throws ClassCastException. A null value passes any cast and clears the field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("discountCode".equals(memberId)) {
            this.discountCode = (String) value;
            return;
        }
        if ("discountRate".equals(memberId)) {
            this.discountRate = (BigDecimal) value;
            return;
        }
        if ("discountValue".equals(memberId)) {
            this.discountValue = (BigDecimal) value;
            return;
        }
        if ("discountCurrency".equals(memberId)) {
            this.discountCurrency = (String) value;
            return;
        }
        if ("tourcodeType".equals(memberId)) {
            this.tourcodeType = (ObjectReferenceExport) value;
            return;
        }
        if ("publicFareDiscount".equals(memberId)) {
            this.publicFareDiscount = (AirProductTripartitePublicFareDiscountExport) value;
            return;
        }
        if ("contract".equals(memberId)) {
            this.contract = (ObjectReferenceExport) value;
            return;
        }
        if ("tripartiteContract".equals(memberId)) {
            this.tripartiteContract = (ObjectReferenceExport) value;
            return;
        }
        if ("notApplyTripartiteContracts".equals(memberId)) {
            this.notApplyTripartiteContracts = (Boolean) value;
            return;
        }
        if ("substitutePassengerType".equals(memberId)) {
            this.substitutePassengerType = (ObjectReferenceExport) value;
            return;
        }
        if ("contractCode".equals(memberId)) {
            this.contractCode = (String) value;
            return;
        }
        if ("issuedUnder3d".equals(memberId)) {
            this.issuedUnder3d = (Boolean) value;
            return;
        }
        if ("usePersonDiscountCard".equals(memberId)) {
            this.usePersonDiscountCard = (Boolean) value;
            return;
        }
        if ("tripartiteContractRemark".equals(memberId)) {
            this.tripartiteContractRemark = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }

}
