/*
 * A persisted row for one statistics agency reference: uid, modification time, an int id and a
 * caption. It follows the same asset mapping as the other reference rows. toAsset fills the id and
 * caption selectively, depending on the requested properties, while fromAsset overwrites every
 * field. Unlike the action source row, the id here is an int.
 */
package com.evtavan.xtrip.server.support.model.stats;

import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsAgencyRef;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
public class ProductStatisticsAgencyRefData extends BaseAssetData<ProductStatisticsAgencyRef>{

	/**
	 * Both modified and id are indexed, so references can be looked up by numeric id or by
	 * modification time.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name="ProductStatisticsAgencyRefData_modified")
	private Date modified;
	@org.hibernate.annotations.Index(name="ProductStatisticsAgencyRefData_id")
	private int id;
	private String caption;
    
	public Date getModified() {
		return modified;
	}
	public void setModified(Date modified) {
		this.modified = modified;
	}
	@Override
	public ProductStatisticsAgencyRef toAsset(Set<String> preferredProperties) throws Exception {
		ProductStatisticsAgencyRef result = new ProductStatisticsAgencyRef(getUid());
		result.setModified(MiscUtil.cloneDate(modified));
		if(preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsAgencyRef.Property.id.name())) {
			result.setId(id);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsAgencyRef.Property.caption.name())) {
			result.setCaption(caption);
		}
		return result;
	}
	@Override
	public void fromAsset(ProductStatisticsAgencyRef asset) throws Exception {
		setUid(asset.getUid());
		setModified(asset.getModified());
		setId(asset.getId());
		setCaption(asset.getCaption());
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setCaption(String caption) {
		this.caption = caption;
	}
	public String getCaption() {
		return caption;
	}
}
