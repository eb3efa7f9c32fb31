/*
 * Hibernate entity that stores the date asset as a row, with indexes on the modified time and on
 * the date. It converts between row and asset in both directions.
 */
package com.evtavan.xtrip.server.gds.corteos.assets;

import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

@Entity
public class CorteosGetReservesStateChangeListAssetData extends BaseAssetData<CorteosGetReservesStateChangeListAsset> {
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "CorteosGetReservesStateChangeListAssetData_modified")
    private Date modified;
    @Index(name = "CorteosGetReservesStateChangeListAssetData_date")
    private Date date;

    public Date getModified() {
        return modified;
    }

    public void setModified(Date value) {
        this.modified = value;
    }

    @Override
    public void fromAsset(CorteosGetReservesStateChangeListAsset asset) {
        setUid(asset.getUid());
        // modified is taken from the asset's base field, so the indexed column follows the asset's
        // last change.
        modified = asset.getModified();
        date = asset.getDate();
    }

    @Override
    public CorteosGetReservesStateChangeListAsset toAsset(Set<String> preferredProperties) {
        CorteosGetReservesStateChangeListAsset result = new CorteosGetReservesStateChangeListAsset(getUid());
        result.setModified(MiscUtil.cloneDate(modified));
        // An empty set of preferred properties means every field is loaded. Otherwise date is
        // filled only when its name is requested, so a partial load without it leaves the date
        // null.
        if (preferredProperties.isEmpty() || preferredProperties.contains(CorteosGetReservesStateChangeListAsset.Property.date.name())) {
            result.setDate(date);
        }
        return result;
    }
}
