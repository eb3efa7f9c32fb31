/*
 * Holds the searchable values of a Sabre token, its creation time and the GDS account it belongs
 * to, under the uid given to the constructor. The values are plain mutable fields that are set one
 * by one through the setters.
 */
package com.evtavan.xtrip.common.gds.sabre;

import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

import java.util.Date;

/**
 * Search index of SabreToken.
 */
public class SabreTokenIndex extends EntityIndex<SabreToken> {

    private static final long serialVersionUID = 2217485720535545660L;

    /**
     * The constant names match the field names, so they can name these properties as strings.
     */
    public enum Property {
        createDate, gdsAccount
    }

    private Date createDate;
    private EntityReference<SabreGdsAccount> gdsAccount;

    public SabreTokenIndex(String uid) {
        super(uid);
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public EntityReference<SabreGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<SabreGdsAccount> gdsAccount) {
        this.gdsAccount = gdsAccount;
    }
}
