package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Profile of a person or an organization: the common part of its cards, communications and addresses.
 */
public abstract class BaseProfile extends BaseEntity {

    private static final long serialVersionUID = 115160058838061692L;

    private String code;
    private boolean disabled;
    private Locale preferredLocale;
    private String notes;
    private final List<Card> cards = new ArrayList<>();
    private final List<Communication> communications = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();

    protected BaseProfile() {
        super();
    }

    protected BaseProfile(String uid) {
        super(uid);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public Locale getPreferredLocale() {
        return preferredLocale;
    }

    public void setPreferredLocale(Locale value) {
        preferredLocale = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        notes = value;
    }

    public List<Card> getCards() {
        return cards;
    }

    public List<Communication> getCommunications() {
        return communications;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "code", code);
        XHelper.writeBoolean(elm, "disabled", disabled);
        XHelper.writeObject(elm, "preferredLocale", preferredLocale);
        XHelper.writeObject(elm, "notes", notes);
        XHelper.writeCollection(elm, "cards", cards);
        XHelper.writeCollection(elm, "communications", communications);
        XHelper.writeCollection(elm, "addresses", addresses);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        code = XHelper.readObject(elm, "code");
        disabled = XHelper.readBoolean(elm, "disabled", false);
        preferredLocale = XHelper.readObject(elm, "preferredLocale");
        notes = XHelper.readObject(elm, "notes");
        cards.clear();
        cards.addAll(XHelper.<Card>readCollection(elm, "cards"));
        communications.clear();
        communications.addAll(XHelper.<Communication>readCollection(elm, "communications"));
        addresses.clear();
        addresses.addAll(XHelper.<Address>readCollection(elm, "addresses"));
    }
}
