/*
 * Persists an OpeningBalance. fromAsset copies each field into its own indexed column, and toAsset
 * builds an OpeningBalance containing only the requested properties, or all of them when the set
 * is empty. Property keys are taken from OpeningBalance.Property constant names, so renaming a
 * constant changes the key callers must pass. Amounts are kept as separate long debit and credit
 * values.
 */
package com.evtavan.xtrip.server.model.assets;

import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

/**
 * @see OpeningBalance
 */
@Entity
public class OpeningBalanceData extends BaseAssetData<OpeningBalance> {
    @Index(name = "OpeningBalance_organizationUid")
    private String organizationUid;
    
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "OpeningBalance_modified")
    private Date modified;
    
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "OpeningBalance_operationDate")
    private Date operationDate;
    
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "OpeningBalance_calculationDate")
    private Date calculationDate;
    
    /**
     * Debit and credit are copied independently in toAsset, so a set naming only debit leaves
     * credit at the OpeningBalance default.
     */
    @Index(name = "OpeningBalance_debit")
    private long debit;
    
    @Index(name = "OpeningBalance_credit")
    private long credit;
    
    @Index(name = "OpeningBalance_accountUid")
    private String accountUid;
    
    @Index(name = "OpeningBalance_dimension1")
    private String dimension1;
    
    @Index(name = "OpeningBalance_dimension2")
    private String dimension2;
    
    @Index(name = "OpeningBalance_dimension3")
    private String dimension3;
    
    /**
     * Boxed, so the column may hold null; toAsset treats null as false.
     */
    @Index(name = "OpeningBalance_auxiliary")
    private Boolean auxiliary;

    @Override
    public void fromAsset(OpeningBalance asset) {
        setUid(asset.getUid());
        this.modified = asset.getModified();
        this.organizationUid = asset.getOrganizationUid();
        this.operationDate = asset.getOperationDate();
        this.calculationDate = asset.getCalculationDate();
        this.debit = asset.getDebit();
        this.credit = asset.getCredit();
        this.accountUid = asset.getAccountUid();
        this.dimension1 = asset.getDimension1();
        this.dimension2 = asset.getDimension2();
        this.dimension3 = asset.getDimension3();
        this.auxiliary = asset.isAuxiliary();
    }

    /**
     * The uid and modified are set whatever the set holds; each other property is copied only when
     * requested. The dates pass through MiscUtil.cloneDate, while uids, dimensions and amounts are
     * assigned directly.
     */
    @Override
    public OpeningBalance toAsset(Set<String> preferredProperties) {
        OpeningBalance result = new OpeningBalance(getUid());
        result.setModified(MiscUtil.cloneDate(this.modified));
        // Evaluated once and reused by every check below.
        boolean empty = preferredProperties.isEmpty();
        if (empty || preferredProperties.contains(OpeningBalance.Property.organizationUid.name()))
            result.setOrganizationUid(this.organizationUid);
        if (empty || preferredProperties.contains(OpeningBalance.Property.operationDate.name()))
            result.setOperationDate(MiscUtil.cloneDate(this.operationDate));
        if (empty || preferredProperties.contains(OpeningBalance.Property.calculationDate.name()))
            result.setCalculationDate(MiscUtil.cloneDate(this.calculationDate));
        if (empty || preferredProperties.contains(OpeningBalance.Property.debit.name()))
            result.setDebit(this.debit);
        if (empty || preferredProperties.contains(OpeningBalance.Property.credit.name()))
            result.setCredit(this.credit);
        if (empty || preferredProperties.contains(OpeningBalance.Property.accountUid.name()))
            result.setAccountUid(this.accountUid);
        if (empty || preferredProperties.contains(OpeningBalance.Property.dimension1.name()))
            result.setDimension1(this.dimension1);
        if (empty || preferredProperties.contains(OpeningBalance.Property.dimension2.name()))
            result.setDimension2(this.dimension2);
        if (empty || preferredProperties.contains(OpeningBalance.Property.dimension3.name()))
            result.setDimension3(this.dimension3);
        // A null auxiliary column reads as false: null gives false, TRUE gives true, and FALSE
        // gives false.
        if (empty || preferredProperties.contains(OpeningBalance.Property.auxiliary.name()))
            result.setAuxiliary(auxiliary!=null && auxiliary);
        return result;
    }

    /**
     * Unlike the other asset mappers here, this getter returns modified through MiscUtil.cloneDate
     * rather than the field itself.
     */
    public Date getModified() {
        return MiscUtil.cloneDate(modified);
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

}
