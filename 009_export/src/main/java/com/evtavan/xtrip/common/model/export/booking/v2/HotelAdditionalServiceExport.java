/*
 * Carries one additional hotel service for export: name and code strings, a reference type, a
 * MoneyExport amount and a VatAmountExport equivalent amount. The fields can be reached through
 * typed accessors or by member name through getValue and setValue. The name-keyed methods handle
 * these five names and pass every other name to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class HotelAdditionalServiceExport extends BaseEntityExport {

    public HotelAdditionalServiceExport() {
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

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
     * Declared as VatAmountExport rather than MoneyExport, so setValue("equivalentAmount", v)
     * casts to that type and throws ClassCastException for an object of any other type.
     */
    private VatAmountExport equivalentAmount;

    public VatAmountExport getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(VatAmountExport value) {
        this.equivalentAmount = value;
    }


    /**
     * A null or unknown memberId matches no literal here and is resolved by super.getValue; a
     * known name returns the field as it is, null included.
     */
    @Override
    public Object getValue(String memberId) {
        if ("name".equals(memberId)) {
            return name;
        }
        if ("code".equals(memberId)) {
            return code;
        }
        if ("type".equals(memberId)) {
            return type;
        }
        if ("amount".equals(memberId)) {
            return amount;
        }
        if ("equivalentAmount".equals(memberId)) {
            return equivalentAmount;
        }


        return super.getValue(memberId);
    }

    /**
     * Unmatched names, including differently cased ones such as "Name", go to super.setValue, and
     * a null value clears the matched field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("name".equals(memberId)) {
            this.name = (String) value;
        } else if ("code".equals(memberId)) {
            this.code = (String) value;
        } else if ("type".equals(memberId)) {
            this.type = (ObjectReferenceExport) value;
        } else if ("amount".equals(memberId)) {
            this.amount = (MoneyExport) value;
        } else if ("equivalentAmount".equals(memberId)) {
            this.equivalentAmount = (VatAmountExport) value;
        } else {
            super.setValue(memberId, value);
        }
    }
}
