/*
 * Search snapshot of a payment card, keyed by uid and typed as an index of BaseProfile rather than
 * of Card. It carries the card's number, expiry, holder name, vendor, remarks, cirUid and removal
 * flag. Card's security code, bta and sof flags and Sabre vendor code have no place here.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.system.CardVendor;

import java.util.Date;

/**
 * Search index of BaseProfile.
 */
public class CardIndex extends EntityIndex<BaseProfile> {

    private static final long serialVersionUID = 10057065899383381L;

    /**
     * Each constant names the field of the same name below, in the same order.
     */
    public enum Property {
        number, expiration, nameOnCard, vendor, remarks, cirUid, toRemove
    }

    private String number;
    private Date expiration;
    private String nameOnCard;
    private CardVendor vendor;
    private String remarks;
    private String cirUid;
    private boolean toRemove;

    /**
     * The uid is the only constructor argument; all other values are set one by one afterwards and
     * start null or false.
     */
    public CardIndex(String uid) {
        super(uid);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public Date getExpiration() {
        return expiration;
    }

    public void setExpiration(Date value) {
        expiration = value;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String value) {
        nameOnCard = value;
    }

    public CardVendor getVendor() {
        return vendor;
    }

    public void setVendor(CardVendor value) {
        vendor = value;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String value) {
        remarks = value;
    }

    public String getCirUid() {
        return cirUid;
    }

    public void setCirUid(String value) {
        cirUid = value;
    }

    public boolean isToRemove() {
        return toRemove;
    }

    public void setToRemove(boolean value) {
        toRemove = value;
    }
}
