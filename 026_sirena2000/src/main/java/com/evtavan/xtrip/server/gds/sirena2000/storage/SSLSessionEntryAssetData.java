/*
 * Hibernate entity holding one SSL session entry per row. Both keys are large binary columns, and
 * modified, clientId and expireDate are indexed for lookups. toAsset and fromAsset move uid,
 * clientId, both keys, sessionId, expireDate and modified between the row and an
 * SSLSessionEntryAsset. preferredProperties is not consulted, so every field is always loaded.
 */
package com.evtavan.xtrip.server.gds.sirena2000.storage;

import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

@Entity
public class SSLSessionEntryAssetData extends BaseAssetData<SSLSessionEntryAsset> {

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "SSLSessionEntryAssetData_modified")
    private Date modified;

    @Lob
    @Column(length = 1 * 1024 * 1024 * 1024)
    private byte[] clientKey;

    @Lob
    @Column(length = 1 * 1024 * 1024 * 1024)
    private byte[] serverKey;

    /**
     * Required and indexed, so searches by client id can use an index, and a row with a null
     * client id is rejected on save.
     */
    @Column(nullable = false)
    @Index(name = "SSLSessionEntryAssetData_clientId")
    private String clientId;
    
    /**
     * The int field can never hold null, so an unset session id is written as 0.
     */
    @Column(nullable = false)
    private int sessionId;

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "SSLSessionEntryAssetData_expireDate")
    private Date expireDate;

    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date date) {
        this.modified = date;
    }

    @Override
    public SSLSessionEntryAsset toAsset(Set<String> preferredProperties)
            throws Exception {
      SSLSessionEntryAsset asset = new SSLSessionEntryAsset();
      asset.setUid(getUid());
      asset.setClientId(clientId);
      // The key arrays and expireDate are passed by reference, so the asset and this entity share
      // those objects; only modified goes through MiscUtil.cloneDate.
      asset.setClientKey(clientKey);
      asset.setServerKey(serverKey);
      asset.setExpireDate(expireDate);
      asset.setModified(MiscUtil.cloneDate(modified));
      asset.setSessionId(sessionId);
      return asset;
    }

    @Override
    public void fromAsset(SSLSessionEntryAsset asset)
            throws Exception {
        // Same split as in toAsset: the keys and expireDate are taken as the asset's own objects,
        // while modified goes through cloneDate.
        setUid(asset.getUid());
        this.clientId = asset.getClientId();
        this.serverKey = asset.getServerKey();
        this.clientKey = asset.getClientKey();
        this.sessionId = asset.getSessionId();
        this.expireDate = asset.getExpireDate();
        this.modified = MiscUtil.cloneDate(asset.getModified());
    }

}
