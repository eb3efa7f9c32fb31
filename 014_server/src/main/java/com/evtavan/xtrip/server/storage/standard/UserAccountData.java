/*
 * Persists a user account: login name, password and single-sign-on digests with their update
 * dates, activity and blocking dates, profile text, and account lifecycle dates. fromAsset copies
 * every field from a UserAccount and packs the history of password digests into one Base64 string.
 * toAsset builds a new UserAccount from the row, always restoring uid and modified, and fills each
 * other property only when the caller's preferred set is empty or names it.
 */
package com.evtavan.xtrip.server.storage.standard;

import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.util.Base64;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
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
public class UserAccountData extends BaseAssetData<UserAccount> {

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "UserAccountData_modified")
    private Date modified;
    /**
     * The column is unique, so two accounts cannot share a login name.
     */
    @Column(unique = true)
    @Index(name = "UserAccountData_loginName")
    private String loginName;
    @Lob
    @Column(length=1073741824)
    private byte[] passwordDigest;
    private Date passwordLastUpdateDate;
    @Lob
    @Column(length=1073741824)
    private byte[] ssoSaltDigest;
    private Date ssoSaltDigestLastUpdateDate;
    private Date activeLastUpdateDate;
    private Date temporarilyBlockDate;
    @Column(nullable = false)
    private boolean active;
    /**
     * Declared non-null in the schema, unlike email, so every stored account needs a full name.
     */
    @Column(nullable = false)
    private String fullName;
    @Lob
    @Column(length=1073741824)
    private String notes;
    /**
     * Earlier password digests as Base64 strings framed by '|', such as "|d1|d2|" for two digests
     * or "" for none.
     */
    @Lob
    @Column(length=1073741824)
    private String passwordDigests;
    @Column
    private String email;
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "UserAccountData_createDate")
    private Date createDate;
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "UserAccountData_lastLoginDate")
    private Date lastLoginDate;
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "UserAccountData_expiryDate")
    private Date expiryDate;

    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date date) {
        this.modified = date;
    }

    @Override
    public void fromAsset(UserAccount asset) {
        setUid(asset.getUid());
        this.modified = asset.getModified();
        this.loginName = asset.getLoginName();
        this.passwordDigest = asset.getPasswordDigest();
        this.passwordLastUpdateDate = asset.getPasswordLastUpdateDate();
        this.ssoSaltDigest = asset.getSsoSaltDigest();
        this.ssoSaltDigestLastUpdateDate = asset.getSsoSaltDigestLastUpdateDate();
        this.activeLastUpdateDate = asset.getActiveLastUpdateDate();
        this.temporarilyBlockDate = asset.getTemporarilyBlockDate();
        this.active = asset.isActive();
        this.fullName = asset.getFullName();
        this.notes = asset.getNotes();
        this.email= asset.getEmail();
        // Each digest is Base64-encoded and prefixed with '|', and one '|' closes the list; an
        // empty list leaves the builder empty, so the column holds "".
        StringBuilder stringBuilder = new StringBuilder();
        if (!asset.getPasswordDigests().isEmpty()) {
            for (byte[] digest : asset.getPasswordDigests()) {
                stringBuilder.append('|');
                stringBuilder.append(Base64.encode(digest));
            }
            stringBuilder.append('|');
        }
        this.passwordDigests = stringBuilder.toString();
        this.createDate = asset.getCreateDate();
        this.lastLoginDate = asset.getLastLoginDate();
        this.expiryDate = asset.getExpiryDate();
    }

    @Override
    public UserAccount toAsset(Set<String> preferredProperties) {
        UserAccount result = new UserAccount(getUid());
        result.setModified(MiscUtil.cloneDate(modified));
        // Property names are matched exactly as written here, so a caller asking for
        // "passwordDigest" gets the single current digest but not the "passwordDigests" list.
        if (preferredProperties.isEmpty() || preferredProperties.contains("loginName"))
            result.setLoginName(loginName);
        if (preferredProperties.isEmpty() || preferredProperties.contains("passwordDigest"))
            result.setPasswordDigest(passwordDigest);
        if (preferredProperties.isEmpty() || preferredProperties.contains("passwordLastUpdateDate"))
            result.setPasswordLastUpdateDate(MiscUtil.cloneDate(passwordLastUpdateDate));
        if (preferredProperties.isEmpty() || preferredProperties.contains("ssoSaltDigest"))
            result.setSsoSaltDigest(ssoSaltDigest);
        if (preferredProperties.isEmpty() || preferredProperties.contains("ssoSaltDigestLastUpdateDate"))
            result.setSsoSaltDigestLastUpdateDate(MiscUtil.cloneDate(ssoSaltDigestLastUpdateDate));
        if (preferredProperties.isEmpty() || preferredProperties.contains("activeLastUpdateDate"))
            result.setActiveLastUpdateDate(MiscUtil.cloneDate(activeLastUpdateDate));
        if (preferredProperties.isEmpty() || preferredProperties.contains("temporarilyBlockDate"))
            result.setTemporarilyBlockDate(MiscUtil.cloneDate(temporarilyBlockDate));
        if (preferredProperties.isEmpty() || preferredProperties.contains("active"))
            result.setActive(active);
        if (preferredProperties.isEmpty() || preferredProperties.contains("fullName"))
            result.setFullName(fullName);
        if (preferredProperties.isEmpty() || preferredProperties.contains("notes"))
            result.setNotes(notes);
        if (preferredProperties.isEmpty() || preferredProperties.contains("passwordDigests")) {
            // Cleared first so the result holds only what was decoded from this row.
            result.getPasswordDigests().clear();
            if (!TextUtil.isBlank(passwordDigests)) {
                // Splitting "|d1|d2|" yields "", "d1" and "d2"; the blank check drops the leading
                // empty piece.
                for (String digest : passwordDigests.split("\\|")) {
                    if (!TextUtil.isBlank(digest)) {
                        try {
                            // A piece that fails to decode is skipped and the rest of the list is
                            // still restored, so a damaged entry shortens the list instead of
                            // failing the whole load.
                            result.getPasswordDigests().add(Base64.decode(digest));
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("email"))
            result.setEmail(this.email);
        if (preferredProperties.isEmpty() || preferredProperties.contains("createDate"))
            result.setCreateDate(this.createDate);
        if (preferredProperties.isEmpty() || preferredProperties.contains("lastLoginDate"))
            result.setLastLoginDate(this.lastLoginDate);
        if (preferredProperties.isEmpty() || preferredProperties.contains("expiryDate"))
            result.setExpiryDate(this.expiryDate);
        return result;
    }

    /**
     * Lets callers set or read the current digest directly on the row without going through
     * fromAsset or toAsset.
     */
    public void setPasswordDigest(byte[] value) {
        this.passwordDigest = value;
    }

    public byte[] getPasswordDigest() {
        return this.passwordDigest;
    }
}
