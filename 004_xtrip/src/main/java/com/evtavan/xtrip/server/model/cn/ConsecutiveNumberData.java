/*
 * Maps ConsecutiveNumber to a database row and back. fromAsset copies the uid, the modified time
 * and every field into the row. toAsset builds a new asset that always gets the uid and modified
 * time, plus only the properties asked for by name, or all of them when none are named.
 */
package com.evtavan.xtrip.server.model.cn;

import com.evtavan.xtrip.common.model.system.ConsecutiveNumberCategory;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Index;

/**
 * Database row for ConsecutiveNumber. The unique constraint allows one row per category, agency,
 * contract, cash uid and date range; number is not part of it.
 */
@Entity
@Table(uniqueConstraints = {
        @UniqueConstraint(columnNames = {"category", "agencyUid", "contractUid", "cashUid", "startDate", "endDate"})})
public class ConsecutiveNumberData extends BaseAssetData<ConsecutiveNumber> {

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "ConsecutiveNumberData_modified")
    private Date modified;
    // Stored as the enum constant's name, so renaming a ConsecutiveNumberCategory constant leaves
    // existing rows holding a name that no longer maps to any constant.
    @Enumerated(EnumType.STRING)
    @Index(name = "ConsecutiveNumberData_modified")
    @Column(nullable = false)
    private ConsecutiveNumberCategory category;
    // A primitive long in a non-nullable column, so unlike the uid and date columns it always
    // holds a value.
    @Index(name = "ConsecutiveNumberData_number")
    @Column(nullable = false)
    private long number;
    // The three uid columns and the two dates are nullable, and each one has its own single-column
    // index.
    @Index(name = "ConsecutiveNumberData_agencyUid")
    @Column
    private String agencyUid;
    @Index(name = "ConsecutiveNumberData_contractUid")
    @Column
    private String contractUid;
    @Index(name = "ConsecutiveNumberData_cashUid")
    @Column
    private String cashUid;
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "ConsecutiveNumberData_startDate")
    @Column
    private Date startDate;
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "ConsecutiveNumberData_endDate")
    @Column
    private Date endDate;

    public Date getModified() {
        return modified;
    }

    public void setModified(Date date) {
        this.modified = date;
    }

    @Override
    public void fromAsset(ConsecutiveNumber asset) throws Exception {
        setUid(asset.getUid());
        // Dates are taken by reference here, while toAsset clones modified but passes startDate
        // and endDate through unchanged.
        modified = asset.getModified();
        category = asset.getCategory();
        number = asset.getNumber();
        agencyUid = asset.getAgencyUid();
        contractUid = asset.getContractUid();
        cashUid = asset.getCashUid();
        startDate = asset.getStartDate();
        endDate = asset.getEndDate();
    }

    @Override
    public ConsecutiveNumber toAsset(Set<String> preferredProperties) throws Exception {
        ConsecutiveNumber result = new ConsecutiveNumber();
        result.setUid(getUid());
        result.setModified(MiscUtil.cloneDate(modified));
        if (preferredProperties.isEmpty() || preferredProperties.contains("category")) {
            result.setCategory(category);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("number")) {
            result.setNumber(number);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("agencyUid")) {
            result.setAgencyUid(agencyUid);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("contractUid")) {
            result.setContractUid(contractUid);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("cashUid")) {
            result.setCashUid(cashUid);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("startDate")) {
            result.setStartDate(startDate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("endDate")) {
            result.setEndDate(endDate);
        }
        return result;
    }

}
