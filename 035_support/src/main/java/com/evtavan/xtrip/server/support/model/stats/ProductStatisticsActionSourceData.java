/*
 * A persisted row for one statistics action source reference: uid, modification time, a byte id
 * and a caption. toAsset builds the shared reference object from the row, and fromAsset copies a
 * reference back into it. The byte id is what statistics rows store, and the handlers use it to
 * tell client-originated records apart.
 */
package com.evtavan.xtrip.server.support.model.stats;

import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsActionSourceRef;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The id and modified columns are indexed, since references are found by id and by modification
 * time.
 */
@Entity
public class ProductStatisticsActionSourceData extends BaseAssetData<ProductStatisticsActionSourceRef>{

	@Temporal(TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name="ProductStatisticsDataSourceData_modified")
	private Date modified;
	@org.hibernate.annotations.Index(name="ProductStatisticsDataSourceData_id")
	private byte id;
	private String caption;

	public Date getModified() {
		return modified;
	}
	public void setModified(Date modified) {
		this.modified = modified;
	}
	@Override
	public ProductStatisticsActionSourceRef toAsset(Set<String> preferredProperties) throws Exception {
		ProductStatisticsActionSourceRef result = new ProductStatisticsActionSourceRef(getUid());
		result.setModified(MiscUtil.cloneDate(modified));
		if(preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsActionSourceRef.Property.id.name())) {
			result.setId(id);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsActionSourceRef.Property.caption.name())) {
			result.setCaption(caption);
		}
		return result;
	}
	@Override
	public void fromAsset(ProductStatisticsActionSourceRef asset) throws Exception {

		setUid(asset.getUid());
		setModified(asset.getModified());
		setId(asset.getId());
		setCaption(asset.getCaption());
	}
	public byte getId() {
		return id;
	}
	public void setId(byte id) {
		this.id = id;
	}
	public void setCaption(String caption) {
		this.caption = caption;
	}
	public String getCaption() {
		return caption;
	}

}
