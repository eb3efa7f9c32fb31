/*
 * Holds one contact person parsed from a DOM element. fromXML reads nine text values and five
 * typed lists of contact details from named child elements through XHelper. Scalar fields are
 * reassigned on every call. The five list fields are final and handed to XHelper to be filled in
 * place, so they change in place and are never replaced. VctXmlContragent.fromXML passes this
 * class to XHelper.addListElements to build its contact-person list, and callers then read the
 * values through the getters.
 */
package com.evtavan.xtrip.server.model.utils.vct;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Setters only overwrite one field each, with no validation or format check on any value, so
 * whatever text the XML held is what the getters return.
 */
public class VctXmlContactPerson implements XSerializable {
    private String contactPersonName;
    private String position;
    private String comment;
    private String role; //Роль контактного лица
    private String positionParentForm; //Должность_род_падеж
    private String nameParentForm; //ФИО_Родительный_падеж
    /**
     * Kept as text exactly as read; no numeric parsing is applied to it.
     */
    private String attorneyNumber;
    private String attorneyPerson; //Доверенность_Кому выдана
    /**
     * Stored as a String, unlike the contract dates in VctXmlContract that go through
     * XHelper.readDate, so no date parsing or format check happens for this value.
     */
    private String attorneyDate; //Доверенность_Дата
    /**
     * All five lists are final and created empty with the object. Nothing in this class reassigns
     * or clears them, so their contents come from fromXML via XHelper or from callers changing the
     * lists returned by the getters.
     */
    private final List<VctXmlAddress>           contactAddresses = new ArrayList<>();   //ТипКонтактнойИнформации_Адрес
    private final List<VctXmlEmailContact>      contactEmails    = new ArrayList<>();   //ТипКонтактнойИнформации_EMail
    private final List<VctXmlWebContact>        contactWebs      = new ArrayList<>();   //ТипКонтактнойИнформации_ВебСтраница
    private final List<VctXmlPhoneContact>      contactPhones    = new ArrayList<>();   //ТипКонтактнойИнформации_Телефон
    private final List<VctXmlOtherContact>      otherContacts    = new ArrayList<>();   //ТипКонтактнойИнформации_Другое


    @Override
    public void fromXML(Element elm) throws Exception {
        contactPersonName = XHelper.readString(elm,
                "\u041a\u043e\u043d\u0442\u0430\u043a\u0442\u043d\u043e\u0435\u041b\u0438\u0446\u043e");
        position = XHelper.readString(elm, "\u0414\u043e\u043b\u0436\u043d\u043e\u0441\u0442\u044c");
        comment = XHelper.readString(elm, "\u041a\u043e\u043c\u043c\u0435\u043d\u0442\u0430\u0440\u0438\u0439");
        role = XHelper.readString(elm,
                "\u0420\u043e\u043b\u044c\u041a\u043e\u043d\u0442\u0430\u043a\u0442\u043d\u043e\u0433\u043e\u041b\u0438\u0446\u0430");
        positionParentForm = XHelper.readString(elm,
                "\u0414\u043e\u043b\u0436\u043d\u043e\u0441\u0442\u044c\u0420\u043e\u0434\u041f\u0430\u0434\u0435\u0436");
        nameParentForm = XHelper.readString(elm,
                "\u0424\u0418\u041e\u0420\u043e\u0434\u0438\u0442\u0435\u043b\u044c\u043d\u044b\u0439\u041f\u0430\u0434\u0435\u0436");
        attorneyNumber = XHelper.readString(elm,
                "\u0414\u043e\u0432\u0435\u0440\u0435\u043d\u043d\u043e\u0441\u0442\u044c\u041d\u043e\u043c\u0435\u0440");
        attorneyPerson = XHelper.readString(elm,
                "\u0414\u043e\u0432\u0435\u0440\u0435\u043d\u043d\u043e\u0441\u0442\u044c\u041a\u043e\u043c\u0443\u0412\u044b\u0434\u0430\u043d\u0430");
        attorneyDate = XHelper.readString(elm,
                "\u0414\u043e\u0432\u0435\u0440\u0435\u043d\u043d\u043e\u0441\u0442\u044c\u0414\u0430\u0442\u0430");
        // Each list read pairs one child element name with the element class XHelper should build
        // for it. Swapping a name or a class here would put entries of one contact kind into
        // another kind's list.
        XHelper.addListElements(elm,
                "\u0422\u0438\u043f\u041a\u043e\u043d\u0442\u0430\u043a\u0442\u043d\u043e\u0439\u0418\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0438\u0410\u0434\u0440\u0435\u0441",
                contactAddresses, VctXmlAddress.class);
        XHelper.addListElements(elm,
                "\u0422\u0438\u043f\u041a\u043e\u043d\u0442\u0430\u043a\u0442\u043d\u043e\u0439\u0418\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0438EMail",
                contactEmails, VctXmlEmailContact.class);
        XHelper.addListElements(elm,
                "\u0422\u0438\u043f\u041a\u043e\u043d\u0442\u0430\u043a\u0442\u043d\u043e\u0439\u0418\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0438\u0422\u0435\u043b\u0435\u0444\u043e\u043d",
                contactPhones, VctXmlPhoneContact.class);
        XHelper.addListElements(elm,
                "\u0422\u0438\u043f\u041a\u043e\u043d\u0442\u0430\u043a\u0442\u043d\u043e\u0439\u0418\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0438\u0412\u0435\u0431\u0421\u0442\u0440\u0430\u043d\u0438\u0446\u0430",
                contactWebs, VctXmlWebContact.class);
        XHelper.addListElements(elm,
                "\u0422\u0438\u043f\u041a\u043e\u043d\u0442\u0430\u043a\u0442\u043d\u043e\u0439\u0418\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0438\u0414\u0440\u0443\u0433\u043e\u0435",
                otherContacts, VctXmlOtherContact.class);
    }

    @Override
    public void toXML(Element elm) throws Exception {

    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getPositionParentForm() {
        return positionParentForm;
    }

    public void setPositionParentForm(String positionParentForm) {
        this.positionParentForm = positionParentForm;
    }

    public String getNameParentForm() {
        return nameParentForm;
    }

    public void setNameParentForm(String nameParentForm) {
        this.nameParentForm = nameParentForm;
    }

    public String getAttorneyNumber() {
        return attorneyNumber;
    }

    public void setAttorneyNumber(String attorneyNumber) {
        this.attorneyNumber = attorneyNumber;
    }

    public String getAttorneyPerson() {
        return attorneyPerson;
    }

    public void setAttorneyPerson(String attorneyPerson) {
        this.attorneyPerson = attorneyPerson;
    }

    public String getAttorneyDate() {
        return attorneyDate;
    }

    public void setAttorneyDate(String attorneyDate) {
        this.attorneyDate = attorneyDate;
    }

    /**
     * Returns the internal list itself, not a copy, so adding or removing entries through it
     * changes this contact person.
     */
    public List<VctXmlAddress> getContactAddresses() {
        return contactAddresses;
    }

    public List<VctXmlEmailContact> getContactEmails() {
        return contactEmails;
    }

    public List<VctXmlWebContact> getContactWebs() {
        return contactWebs;
    }

    public List<VctXmlPhoneContact> getContactPhones() {
        return contactPhones;
    }

    public List<VctXmlOtherContact> getOtherContacts() {
        return otherContacts;
    }
}
