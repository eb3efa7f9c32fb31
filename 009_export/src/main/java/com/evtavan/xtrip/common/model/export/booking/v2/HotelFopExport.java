/*
 * Holds one hotel payment record for export: reference-typed classifiers, a MoneyExport amount,
 * card fields, an operation date, a refused flag and lists of service fees and components. Typed
 * accessors and the name-keyed getValue and setValue pair work on the same fields. Names these
 * methods do not recognise are passed to BaseEntityExport. Scalar members start null, and the two
 * final lists start empty and are filled in place through their getters.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HotelFopExport extends BaseEntityExport {

    /**
     * Leaves all scalar fields null; only the two list fields are initialised, each to an empty
     * list.
     */
    public HotelFopExport() {
    }

    private ObjectReferenceExport contractType;

    public ObjectReferenceExport getContractType() {
        return contractType;
    }

    public void setContractType(ObjectReferenceExport value) {
        this.contractType = value;
    }

    private ObjectReferenceExport agreementType;

    public ObjectReferenceExport getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(ObjectReferenceExport value) {
        this.agreementType = value;
    }

    private ObjectReferenceExport category;

    public ObjectReferenceExport getCategory() {
        return category;
    }

    public void setCategory(ObjectReferenceExport value) {
        this.category = value;
    }

    private ObjectReferenceExport paymentType;

    public ObjectReferenceExport getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(ObjectReferenceExport value) {
        this.paymentType = value;
    }

    private MoneyExport amount;

    public MoneyExport getAmount() {
        return amount;
    }

    public void setAmount(MoneyExport value) {
        this.amount = value;
    }

    private ObjectReferenceExport details;

    public ObjectReferenceExport getDetails() {
        return details;
    }

    public void setDetails(ObjectReferenceExport value) {
        this.details = value;
    }

    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        this.number = value;
    }

    private String cardNumber;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String value) {
        this.cardNumber = value;
    }

    private Date cardExpirationDate;

    public Date getCardExpirationDate() {
        return cardExpirationDate;
    }

    public void setCardExpirationDate(Date value) {
        this.cardExpirationDate = value;
    }

    private String cardSecurityCode;

    public String getCardSecurityCode() {
        return cardSecurityCode;
    }

    public void setCardSecurityCode(String value) {
        this.cardSecurityCode = value;
    }

    private Date operationDate;

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date value) {
        this.operationDate = value;
    }

    private ObjectReferenceExport agent;

    public ObjectReferenceExport getAgent() {
        return agent;
    }

    public void setAgent(ObjectReferenceExport value) {
        this.agent = value;
    }

    /**
     * Boxed Boolean, so an unset flag is null rather than false; a caller writing if
     * (getRefused()) gets NullPointerException in that case.
     */
    private Boolean refused;

    public Boolean getRefused() {
        return refused;
    }

    public void setRefused(Boolean value) {
        this.refused = value;
    }

    private ObjectReferenceExport payer;

    public ObjectReferenceExport getPayer() {
        return payer;
    }

    public void setPayer(ObjectReferenceExport value) {
        this.payer = value;
    }

    /**
     * Created once per instance and never reassigned because it is final; the getter hands out
     * this same list, so a caller's additions land directly in this object.
     */
    private final List<ReferenceItemExport> serviceFees = new ArrayList<>();

    public List<ReferenceItemExport> getServiceFees() {
        return this.serviceFees;
    }

    /**
     * Same rule as serviceFees: a single live list per instance, never null.
     */
    private final List<FopComponentExport> fopComponents = new ArrayList<>();

    public List<FopComponentExport> getFopComponents() {
        return this.fopComponents;
    }


    /**
     * Literal-first equals means a null memberId simply matches no branch and reaches
     * super.getValue. The comparison is case-sensitive, so "payer" finds the field but "PAYER" is
     * resolved by the superclass. An unset member and one set to null both come back as null.
     */
    @Override
    public Object getValue(String memberId) {
        if ("contractType".equals(memberId)) {
            return contractType;
        }
        if ("agreementType".equals(memberId)) {
            return agreementType;
        }
        if ("category".equals(memberId)) {
            return category;
        }
        if ("paymentType".equals(memberId)) {
            return paymentType;
        }
        if ("amount".equals(memberId)) {
            return amount;
        }
        if ("details".equals(memberId)) {
            return details;
        }
        if ("number".equals(memberId)) {
            return number;
        }
        if ("cardNumber".equals(memberId)) {
            return cardNumber;
        }
        if ("cardExpirationDate".equals(memberId)) {
            return cardExpirationDate;
        }
        if ("cardSecurityCode".equals(memberId)) {
            return cardSecurityCode;
        }
        if ("operationDate".equals(memberId)) {
            return operationDate;
        }
        if ("agent".equals(memberId)) {
            return agent;
        }
        if ("refused".equals(memberId)) {
            return refused;
        }
        if ("payer".equals(memberId)) {
            return payer;
        }

        // These two branches hand back the live lists, so changes made through the getValue result
        // show up in getServiceFees and getFopComponents as well.
        if ("serviceFees".equals(memberId)) {
            return this.serviceFees;
        }
        if ("fopComponents".equals(memberId)) {
            return this.fopComponents;
        }


        // Reached for every name not matched above; a new field needs its own branch, or lookups
        // by its name end up in BaseEntityExport.
        return super.getValue(memberId);
    }

    /**
     * The value is cast to the matched field's type, so passing a MoneyExport for
     * "cardExpirationDate" throws ClassCastException and nothing is assigned. A null value is
     * accepted by every cast and resets the field. Only the first matching branch runs.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("contractType".equals(memberId)) {
            this.contractType = (ObjectReferenceExport) value;
        } else if ("agreementType".equals(memberId)) {
            this.agreementType = (ObjectReferenceExport) value;
        } else if ("category".equals(memberId)) {
            this.category = (ObjectReferenceExport) value;
        } else if ("paymentType".equals(memberId)) {
            this.paymentType = (ObjectReferenceExport) value;
        } else if ("amount".equals(memberId)) {
            this.amount = (MoneyExport) value;
        } else if ("details".equals(memberId)) {
            this.details = (ObjectReferenceExport) value;
        } else if ("number".equals(memberId)) {
            this.number = (String) value;
        } else if ("cardNumber".equals(memberId)) {
            this.cardNumber = (String) value;
        } else if ("cardExpirationDate".equals(memberId)) {
            this.cardExpirationDate = (Date) value;
        } else if ("cardSecurityCode".equals(memberId)) {
            this.cardSecurityCode = (String) value;
        } else if ("operationDate".equals(memberId)) {
            this.operationDate = (Date) value;
        } else if ("agent".equals(memberId)) {
            this.agent = (ObjectReferenceExport) value;
        } else if ("refused".equals(memberId)) {
            this.refused = (Boolean) value;
        } else if ("payer".equals(memberId)) {
            this.payer = (ObjectReferenceExport) value;
        } else {
            super.setValue(memberId, value);
        }
    }
}
