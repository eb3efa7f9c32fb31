/*
 * Holds the searchable properties of a LicenceDocument under the uid given to EntityIndex, each a
 * plain field with its own getter and setter. Its fields differ from those of LicenceDocument: two
 * update dates and a note sit beside status and appId, and metadata and the licence id have no
 * field here.
 */
package com.evtavan.xtrip.common.support.model.licence;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.system.LicenceDocumentStatus;

import java.util.Date;

/**
 * Search index of LicenceDocument.
 */
public class LicenceDocumentIndex extends EntityIndex<LicenceDocument> {

    private static final long serialVersionUID = -1129960194330816070L;

    public enum Property {
        /**
         * Each constant spells a field name. InstrumentedLicenceDocumentIndex reports reads under
         * these same strings, so renaming one means renaming the other.
         */
        status, licenceLastDateUpdated, installationLastDateUpdated, note, appId
    }

    private LicenceDocumentStatus status;
    private Date licenceLastDateUpdated;
    private Date installationLastDateUpdated;
    private String note;
    private String appId;

    public LicenceDocumentIndex(String uid) {
        super(uid);
    }

    public LicenceDocumentStatus getStatus() {
        return status;
    }

    public void setStatus(LicenceDocumentStatus status) {
        this.status = status;
    }

    public Date getLicenceLastDateUpdated() {
        return licenceLastDateUpdated;
    }

    public void setLicenceLastDateUpdated(Date licenceLastDateUpdated) {
        this.licenceLastDateUpdated = licenceLastDateUpdated;
    }

    public Date getInstallationLastDateUpdated() {
        return installationLastDateUpdated;
    }

    public void setInstallationLastDateUpdated(Date installationLastDateUpdated) {
        this.installationLastDateUpdated = installationLastDateUpdated;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
