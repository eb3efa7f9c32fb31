/*
 * Holds one exported memo entry and exposes its values in two ways: typed getters and setters, and
 * string-keyed getValue/setValue. The string-keyed methods map each member id to the field with
 * the same name and pass any other id to BaseEntityExport. Both paths read and write the same
 * fields, so a value set by name is what the typed getter returns, and the reverse is also true.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;

public class AgencyMemoProductEntryExport extends BaseEntityExport {

    private String productUid;

    public String getProductUid() {
        return productUid;
    }

    public void setProductUid(String value) {
        this.productUid = value;
    }

    private ObjectReferenceExport type;

    public ObjectReferenceExport getType() {
        return type;
    }

    public void setType(ObjectReferenceExport value) {
        this.type = value;
    }

    private ObjectReferenceExport associationType;

    public ObjectReferenceExport getAssociationType() {
        return associationType;
    }

    public void setAssociationType(ObjectReferenceExport value) {
        this.associationType = value;
    }

    private String relatedProductNumber;

    public String getRelatedProductNumber() {
        return relatedProductNumber;
    }

    public void setRelatedProductNumber(String value) {
        this.relatedProductNumber = value;
    }

    /**
     * amount is a MoneyExport, but equivalentAmount below is a plain BigDecimal, so setValue must
     * receive exactly those types under these ids.
     */
    private MoneyExport amount;

    public MoneyExport getAmount() {
        return amount;
    }

    public void setAmount(MoneyExport value) {
        this.amount = value;
    }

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

    @Override
    public Object getValue(String memberId) {
        // The literal comes first in each comparison, so a null memberId matches nothing and goes
        // to the superclass instead of throwing here. Matching is case-sensitive, so "ProductUid"
        // also goes to the superclass.
        if ("productUid".equals(memberId)) return productUid;
        if ("type".equals(memberId)) return type;
        if ("associationType".equals(memberId)) return associationType;
        if ("relatedProductNumber".equals(memberId)) return relatedProductNumber;
        if ("amount".equals(memberId)) return amount;
        if ("equivalentAmount".equals(memberId)) return equivalentAmount;
        if ("description".equals(memberId)) return description;
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        // Each cast throws ClassCastException when the value has the wrong type. For example,
        // setValue("equivalentAmount", 1.5) with a Double fails. A null value passes the cast and
        // clears the field.
        if ("productUid".equals(memberId)) productUid = (String) value;
        else if ("type".equals(memberId)) type = (ObjectReferenceExport) value;
        else if ("associationType".equals(memberId)) associationType = (ObjectReferenceExport) value;
        else if ("relatedProductNumber".equals(memberId)) relatedProductNumber = (String) value;
        else if ("amount".equals(memberId)) amount = (MoneyExport) value;
        else if ("equivalentAmount".equals(memberId)) equivalentAmount = (BigDecimal) value;
        else if ("description".equals(memberId)) description = (String) value;
        else super.setValue(memberId, value);
    }
}
