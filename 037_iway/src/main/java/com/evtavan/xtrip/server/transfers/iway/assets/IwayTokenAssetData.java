/*
 * Hibernate entity holding the stored form of an IwayToken. fromAsset copies the uid, modified
 * time, account uid and token string from a token. toAsset rebuilds a token: the uid and modified
 * time are always set, and the other two fields only when requested.
 */
package com.evtavan.xtrip.server.transfers.iway.assets;

import com.evtavan.xtrip.common.transfers.iway.model.IwayToken;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

@Entity
public class IwayTokenAssetData extends BaseAssetData<IwayToken> {

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "IwayTokenAssetData_modified")
	private Date modified;

	/**
	 * The unique constraint allows at most one stored token per gdsAccountUid.
	 */
	@Column(unique = true)
	@Index(name = "IwayTokenAssetData_gdsAccountUid")
	private String gdsAccountUid;

	/**
	 * The token text is limited to a 2048-character column.
	 */
	@Column(length = 2048)
	private String tokenString;

	public Date getModified() {
		return modified;
	}

	public void setModified(Date modified) {
		this.modified = modified;
	}

	@Override
	public void fromAsset(IwayToken asset) {
		setUid(asset.getUid());
		this.modified = asset.getModified();
		this.gdsAccountUid = asset.getGdsAccountUid();
		this.tokenString = asset.getTokenString();
	}

	@Override
	public IwayToken toAsset(Set<String> preferredProperties) {
		IwayToken result = new IwayToken(getUid());
		result.setModified(MiscUtil.cloneDate(this.modified));
		// An empty set means all properties; e.g. {"tokenString"} yields a token without
		// gdsAccountUid.
		if (preferredProperties.isEmpty() || preferredProperties.contains("gdsAccountUid")) {
			result.setGdsAccountUid(this.gdsAccountUid);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("tokenString")) {
			result.setTokenString(this.tokenString);
		}
		return result;
	}
}
