/*
 * Persists a TestAsset as a JPA entity row with indexes on its modified and name columns.
 * fromAsset copies uid, modified time and name into the row, and toAsset rebuilds an asset from
 * those columns.
 */
package com.evtavan.xtrip.server.test.model;

import com.evtavan.xtrip.common.test.model.TestAsset;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

/**
 * Persisted form of a TestAsset.
 */
@Entity
public class TestAssetData extends BaseAssetData<TestAsset> {

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "TestAssetData_modified")
    private Date modified;
    @Index(name = "TestAssetData_name")
    private String name;

    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date date) {
        this.modified = date;
    }

    @Override
    public void fromAsset(TestAsset asset) {
        setUid(asset.getUid());
        this.modified = asset.getModified();
        this.name = asset.getName();
    }

    @Override
    public TestAsset toAsset(Set<String> preferredProperties) {
        TestAsset asset = new TestAsset(getUid());
        asset.setModified(MiscUtil.cloneDate(modified));
        // An empty preferredProperties set means every property is wanted; otherwise name is
        // filled only when it is listed, and is left unset when it is not. preferredProperties
        // must not be null.
        if (preferredProperties.isEmpty() || preferredProperties.contains("name"))
            asset.setName(name);
        return asset;
    }
}
