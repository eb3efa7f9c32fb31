/*
 * Payment card data attached to a profile: vendor, number, holder name, expiry, remarks, security
 * code, a cirUid link, three flags and a Sabre vendor code. copyFrom turns this card into a
 * field-by-field copy of another, keeping either the source uid or a fresh random one. toXML and
 * fromXML move every field to and from child elements after the base identity has handled its
 * part.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.Map;
import java.util.UUID;

import org.w3c.dom.Element;

/**
 * Payment card of a profile.
 */
public class Card extends BaseIdentity {

    private static final long serialVersionUID = 785030270609840537L;

    private CardVendor vendor;
    private String number;
    private String nameOnCard;
    private Date expiration;
    private String cirUid;
    private String remarks;
    private String securityCode;
    /**
     * toRemove, bta and sof are plain booleans that start false, and fromXML passes false as the
     * fallback to readBoolean for each of them.
     */
    private boolean toRemove;
    private boolean bta;
    private boolean sof;
    private String sabreVendorCode;

    public Card() {
        super();
    }

    public Card(String uid) {
        super(uid);
    }

    /**
     * Copies the fields of source into this card; its uid too unless newUids, where this card gets
     * a new uid (old to new in uids).
     */
    public void copyFrom(Card source, boolean newUids, Map<String, String> uids) throws Exception {
        // Example: a source uid "a" with newUids true gives this card a random UUID string u and
        // records "a" -> u in uids, so references to the old card can be remapped. With uids null
        // or a null source uid, the new uid is still set but nothing is recorded. With newUids
        // false the source uid is reused, so both cards share one identity.
        if (newUids) {
            String newUid = UUID.randomUUID().toString();
            if (uids != null && source.getUid() != null) {
                uids.put(source.getUid(), newUid);
            }
            setUid(newUid);
        } else {
            setUid(source.getUid());
        }
        // Plain field assignment: strings are immutable, but expiration ends up as the same Date
        // object as in the source, so changing that Date through one card changes it for the
        // other.
        vendor = source.vendor;
        number = source.number;
        nameOnCard = source.nameOnCard;
        expiration = source.expiration;
        cirUid = source.cirUid;
        remarks = source.remarks;
        securityCode = source.securityCode;
        toRemove = source.toRemove;
        bta = source.bta;
        sof = source.sof;
        sabreVendorCode = source.sabreVendorCode;
    }

    public CardVendor getVendor() {
        return vendor;
    }

    public void setVendor(CardVendor value) {
        vendor = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String value) {
        nameOnCard = value;
    }

    public Date getExpiration() {
        return expiration;
    }

    public void setExpiration(Date value) {
        expiration = value;
    }

    public String getCirUid() {
        return cirUid;
    }

    public void setCirUid(String value) {
        cirUid = value;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String value) {
        remarks = value;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String value) {
        securityCode = value;
    }

    public boolean isToRemove() {
        return toRemove;
    }

    public void setToRemove(boolean value) {
        toRemove = value;
    }

    public boolean isBta() {
        return bta;
    }

    public void setBta(boolean value) {
        bta = value;
    }

    public boolean isSof() {
        return sof;
    }

    public void setSof(boolean value) {
        sof = value;
    }

    public String getSabreVendorCode() {
        return sabreVendorCode;
    }

    public void setSabreVendorCode(String value) {
        sabreVendorCode = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "vendor", vendor);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "nameOnCard", nameOnCard);
        XHelper.writeObject(elm, "expiration", expiration);
        XHelper.writeObject(elm, "cirUid", cirUid);
        XHelper.writeObject(elm, "remarks", remarks);
        XHelper.writeObject(elm, "securityCode", securityCode);
        XHelper.writeBoolean(elm, "toRemove", toRemove);
        XHelper.writeBoolean(elm, "bta", bta);
        XHelper.writeBoolean(elm, "sof", sof);
        // sabreVendorCode goes through writeString and readString, while the other text fields use
        // writeObject and readObject; the read side must keep using the matching method.
        XHelper.writeString(elm, "sabreVendorCode", sabreVendorCode);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        vendor = XHelper.readObject(elm, "vendor");
        number = XHelper.readObject(elm, "number");
        nameOnCard = XHelper.readObject(elm, "nameOnCard");
        expiration = XHelper.readObject(elm, "expiration");
        cirUid = XHelper.readObject(elm, "cirUid");
        remarks = XHelper.readObject(elm, "remarks");
        securityCode = XHelper.readObject(elm, "securityCode");
        toRemove = XHelper.readBoolean(elm, "toRemove", false);
        bta = XHelper.readBoolean(elm, "bta", false);
        sof = XHelper.readBoolean(elm, "sof", false);
        sabreVendorCode = XHelper.readString(elm, "sabreVendorCode");
    }
}
