/*
 * Holds one railway transaction from an SPGD archive, including a reference to the agency
 * organization, on top of BaseExchangeDocument's state. toXML and fromXML write and read this
 * class's fields under fixed element names after the base class has handled its own. copyFrom
 * copies the same fields from another instance of this class. All three methods must list the same
 * fields: a field added to only one of them is lost on an XML round trip or on a copy.
 */
package com.evtavan.xtrip.common.railway.parsers;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.parsers.model.BaseExchangeDocument;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Railway ticket transaction of an SPGD archive, with the agency it was sold by.
 */
public class SPGDArchiveExchangeDocument extends BaseExchangeDocument {

    /**
     * Fixed serialization version; changing it breaks reading instances serialized before.
     */
    private static final long serialVersionUID = -4527331770249950947L;

    private Date issueDate;
    private String systemNumber;
    private TransactionType transactionType;
    /**
     * A reference to an Organization, not the Organization itself. copyFrom makes the copy share
     * this same reference object with its source.
     */
    private EntityReference<Organization> agency;
    private String validatorCode;
    private String carrierCode;
    /**
     * Monetary amounts kept as BigDecimal. copyFrom shares the instances, and because BigDecimal
     * is immutable one document cannot change the other's value through them.
     */
    private BigDecimal equivalentFare;
    private BigDecimal tchFee;

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType value) {
        transactionType = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public String getValidatorCode() {
        return validatorCode;
    }

    public void setValidatorCode(String value) {
        validatorCode = value;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String value) {
        carrierCode = value;
    }

    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(BigDecimal value) {
        equivalentFare = value;
    }

    public BigDecimal getTchFee() {
        return tchFee;
    }

    public void setTchFee(BigDecimal value) {
        tchFee = value;
    }

    /**
     * super.toXML runs first so the base fields are written into elm before this class's fields.
     * Each element name here must match the one used in fromXML, because values are looked up by
     * name when read back.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeDate(elm, "issueDate", issueDate);
        XHelper.writeString(elm, "systemNumber", systemNumber);
        XHelper.writeObject(elm, "transactionType", transactionType);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeString(elm, "validatorCode", validatorCode);
        XHelper.writeObject(elm, "carrierCode", carrierCode);
        XHelper.writeObject(elm, "equivalentFare", equivalentFare);
        XHelper.writeObject(elm, "tchFee", tchFee);
    }

    /**
     * Every field of this class is overwritten from elm, so a document that is read into again
     * keeps none of its earlier values for these fields. readObject's result is assigned through
     * its generic type, so an element holding a value of another type throws ClassCastException at
     * the assignment.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        issueDate = XHelper.readDate(elm, "issueDate");
        systemNumber = XHelper.readString(elm, "systemNumber");
        transactionType = XHelper.readObject(elm, "transactionType");
        agency = XHelper.readObject(elm, "agency");
        validatorCode = XHelper.readString(elm, "validatorCode");
        carrierCode = XHelper.readObject(elm, "carrierCode");
        equivalentFare = XHelper.readObject(elm, "equivalentFare");
        tchFee = XHelper.readObject(elm, "tchFee");
    }

    /**
     * The cast of source to this class throws ClassCastException for any other type, and it does
     * so after super.copyFrom has already run. Fields are copied by reference. newUids and uids go
     * only to the base class, so the agency reference keeps the source's uid.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        SPGDArchiveExchangeDocument src = (SPGDArchiveExchangeDocument) source;
        issueDate = src.issueDate;
        systemNumber = src.systemNumber;
        transactionType = src.transactionType;
        agency = src.agency;
        validatorCode = src.validatorCode;
        carrierCode = src.carrierCode;
        equivalentFare = src.equivalentFare;
        tchFee = src.tchFee;
    }
}
