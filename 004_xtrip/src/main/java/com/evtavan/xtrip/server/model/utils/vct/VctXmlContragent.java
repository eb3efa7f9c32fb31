/*
 * Holds one counterparty record and is the top of this group of parsed types. fromXML reads scalar
 * text fields, a negated residency flag, a legal-type string mapped to LegalType, two single
 * addresses and eight lists from named child elements through XHelper. Nested records such as
 * VctXmlContactPerson, VctXmlContract and VctXmlHeadContragent are built by handing their classes
 * to XHelper, and each fills itself in its own fromXML. Lists are final and filled in place, and
 * the getters expose the live lists and address objects.
 */
package com.evtavan.xtrip.server.model.utils.vct;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class VctXmlContragent implements XSerializable {
    /**
     * Three legal types. Text values are mapped by getLegalTypeByString, and legalType stays null
     * when the text matches none of them.
     */
    public enum LegalType {INDIVIDUAL,
        LEGAL,
        SEPARATED_DIVISION}

    private String           contragentCode; //Код контрагента
    private String           name; //Наименование
    private String           fullName; //Полное наименование
    private String           legalForm; //Форма собственности
    private String           headContragent; //Головной контрагент
    /**
     * The three head-contragent lists share the element class VctXmlHeadContragent and differ only
     * by the child element name used to fill each one in fromXML.
     */
    private final List<VctXmlHeadContragent> headContragentTorg12List = new ArrayList<>(); //Головной контрагент для ТОРГ-12
    private final List<VctXmlHeadContragent> headContragentInvoiceList = new ArrayList<>(); //Головной контрагент для Счета
    private final List<VctXmlHeadContragent> headContragentInvoiceFacturaList = new ArrayList<>(); //Головной контрагент для СФ
    /**
     * Stored as a positive flag: fromXML negates the value read from the element, so a read value
     * of true leaves this false.
     */
    private boolean          isResident; //Резидент (обратное к "Не является резидентом")
    private final List<VctXmlContactPerson>  contactPersons = new ArrayList<>(); //Контактное лицо
    private String           inn; //ИНН
    private String           kpp; //КПП
    private LegalType        legalType; //ЮрФизЛицо
    /**
     * The two address fields are single objects assigned from XHelper.addOneElement, so each
     * fromXML call replaces them rather than merging into them.
     */
    private VctXmlAddress          legalAddress; //Юридический адрес контрагента
    private VctXmlAddress          factualAddress; //Фактический адрес контрагента
    /**
     * Phones and faxes use the same VctXmlPhoneContact type; only the child element name passed in
     * fromXML separates the two lists.
     */
    private final List<VctXmlPhoneContact>   phones = new ArrayList<>(); //Телефон
    private final List<VctXmlPhoneContact>   faxes = new ArrayList<>(); //Факс
    private String           additionalDescription; //Дополнительное описание
    private String           comment; //Комментарий
    private final List<VctXmlBankAccount>    accounts = new ArrayList<>(); //Банковский счет
    private final List<VctXmlContract>       contracts = new ArrayList<>(); //договор с контрагентом



    @Override
    public void fromXML(Element elm) throws Exception {
        contragentCode = XHelper.readString(elm,
                "\u041a\u043e\u0434\u041a\u043e\u043d\u0442\u0440\u0430\u0433\u0435\u043d\u0442\u0430");
        name = XHelper.readString(elm, "\u041d\u0430\u0438\u043c\u0435\u043d\u043e\u0432\u0430\u043d\u0438\u0435");
        fullName = XHelper.readString(elm,
                "\u041f\u043e\u043b\u043d\u043e\u0435\u041d\u0430\u0438\u043c\u0435\u043d\u043e\u0432\u0430\u043d\u0438\u0435");
        legalForm = XHelper.readString(elm,
                "\u0424\u043e\u0440\u043c\u0430\u0421\u043e\u0431\u0441\u0442\u0432\u0435\u043d\u043d\u043e\u0441\u0442\u0438");
        headContragent = XHelper.readString(elm,
                "\u0413\u043e\u043b\u043e\u0432\u043d\u043e\u0439\u041a\u043e\u043d\u0442\u0440\u0430\u0433\u0435\u043d\u0442");
        XHelper.addListElements(elm,
                "\u0413\u043e\u043b\u043e\u0432\u043d\u043e\u0439\u041a\u043e\u043d\u0442\u0440\u0430\u0433\u0435\u043d\u0442\u044b\u0414\u043b\u044f\u0422\u041e\u0420\u041312",
                headContragentTorg12List, VctXmlHeadContragent.class);
        XHelper.addListElements(elm,
                "\u0413\u043e\u043b\u043e\u0432\u043d\u043e\u0439\u041a\u043e\u043d\u0442\u0440\u0430\u0433\u0435\u043d\u0442\u0414\u043b\u044f\u0421\u0447\u0435\u0442\u0430",
                headContragentInvoiceList, VctXmlHeadContragent.class);
        XHelper.addListElements(elm,
                "\u0413\u043e\u043b\u043e\u0432\u043d\u043e\u0439\u041a\u043e\u043d\u0442\u0440\u0430\u0433\u0435\u043d\u0442\u0414\u043b\u044f\u0421\u0424",
                headContragentInvoiceFacturaList, VctXmlHeadContragent.class);
        // The helper reads the negative flag, with true passed as its third argument, and the
        // result is inverted. A read of true gives isResident false, and a read of false gives
        // true. Dropping the negation would flip the meaning for every record.
        isResident = !XHelper.readBoolean(elm,
                "\u041d\u0435\u042f\u0432\u043b\u044f\u0435\u0442\u0441\u044f\u0420\u0435\u0437\u0438\u0434\u0435\u043d\u0442\u043e\u043c",
                true);
        // Each matching child becomes a VctXmlContactPerson, which parses its own nested address,
        // e-mail, phone, web and other lists in its fromXML.
        XHelper.addListElements(elm,
                "\u041a\u043e\u043d\u0442\u0430\u043a\u0442\u043d\u043e\u0435\u041b\u0438\u0446\u043e", contactPersons,
                VctXmlContactPerson.class);
        inn = XHelper.readString(elm, "\u0418\u041d\u041d");
        kpp = XHelper.readString(elm, "\u041a\u041f\u041f");
        // The legal-type text is read first and then mapped. Unmapped or missing text is not
        // treated as an error here; it just leaves legalType null.
        legalType = getLegalTypeByString(XHelper.readString(elm,
                "\u042e\u0440\u0424\u0438\u0437\u041b\u0438\u0446\u043e"));
        legalAddress = XHelper.addOneElement(elm,
                "\u042e\u0440\u0438\u0434\u0438\u0447\u0435\u0441\u043a\u0438\u0439\u0410\u0434\u0440\u0435\u0441\u041a\u043e\u043d\u0442\u0440\u0430\u0433\u0435\u043d\u0442\u0430",
                VctXmlAddress.class);
        factualAddress = XHelper.addOneElement(elm,
                "\u0424\u0430\u043a\u0442\u0438\u0447\u0435\u0441\u043a\u0438\u0439\u0410\u0434\u0440\u0435\u0441\u041a\u043e\u043d\u0442\u0440\u0430\u0433\u0435\u043d\u0442\u0430",
                VctXmlAddress.class);

        XHelper.addListElements(elm, "\u0422\u0435\u043b\u0435\u0444\u043e\u043d", phones, VctXmlPhoneContact.class);
        XHelper.addListElements(elm, "\u0424\u0430\u043a\u0441", faxes, VctXmlPhoneContact.class);
        additionalDescription = XHelper.readString(elm,
                "\u0414\u043e\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044c\u043d\u043e\u0435\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435");
        comment = XHelper.readString(elm, "\u041a\u043e\u043c\u043c\u0435\u043d\u0442\u0430\u0440\u0438\u0439");
        XHelper.addListElements(elm,
                "\u0411\u0430\u043d\u043a\u043e\u0432\u0441\u043a\u0438\u0439\u0421\u0447\u0435\u0442", accounts,
                VctXmlBankAccount.class);
        // Each contract child is parsed by VctXmlContract.fromXML, which also maps its own
        // payment-condition text to an enum.
        XHelper.addListElements(elm,
                "\u0414\u043e\u0433\u043e\u0432\u043e\u0440\u0421\u041a\u043e\u043d\u0442\u0440\u0430\u0433\u0435\u043d\u0442\u043e\u043c",
                contracts, VctXmlContract.class);
    }


    @Override
    public void toXML(Element elm) throws Exception {

    }

    /**
     * Compares the input with three literals using exact, case-sensitive equals called on the
     * literal, so a null argument falls through without an exception. Example: the second literal
     * gives SEPARATED_DIVISION, and null or any other spelling gives null. This mapper is private,
     * unlike the payment-condition mapper in VctXmlContract.
     */
    private LegalType getLegalTypeByString(String s) {
        if ("\u042e\u0440\u043b\u0438\u0446\u043e".equals(s))
            return LegalType.LEGAL;
        if ("\u041e\u0431\u043e\u0441\u043e\u0431\u043b\u0435\u043d\u043d\u043e\u0435\u041f\u043e\u0434\u0440\u0430\u0437\u0434\u0435\u043b\u0435\u043d\u0438\u0435".equals(s))
            return LegalType.SEPARATED_DIVISION;
        if ("\u0424\u0438\u0437\u043b\u0438\u0446\u043e".equals(s))
            return LegalType.INDIVIDUAL;
        return null;
    }

    public String getContragentCode() {
        return contragentCode;
    }

    public void setContragentCode(String contragentCode) {
        this.contragentCode = contragentCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getLegalForm() {
        return legalForm;
    }

    public void setLegalForm(String legalForm) {
        this.legalForm = legalForm;
    }

    public String getHeadContragent() {
        return headContragent;
    }

    public void setHeadContragent(String headContragent) {
        this.headContragent = headContragent;
    }

    /**
     * Reflects the inverted flag computed in fromXML, not the raw value read from the element.
     */
    public boolean isResident() {
        return isResident;
    }

    public void setResident(boolean resident) {
        isResident = resident;
    }

    public String getInn() {
        return inn;
    }

    public void setInn(String inn) {
        this.inn = inn;
    }

    public String getKpp() {
        return kpp;
    }

    public void setKpp(String kpp) {
        this.kpp = kpp;
    }

    public LegalType getLegalType() {
        return legalType;
    }

    public void setLegalType(LegalType legalType) {
        this.legalType = legalType;
    }

    public VctXmlAddress getLegalAddress() {
        return legalAddress;
    }

    public void setLegalAddress(VctXmlAddress legalAddress) {
        this.legalAddress = legalAddress;
    }

    public VctXmlAddress getFactualAddress() {
        return factualAddress;
    }

    public void setFactualAddress(VctXmlAddress factualAddress) {
        this.factualAddress = factualAddress;
    }


    public String getAdditionalDescription() {
        return additionalDescription;
    }

    public void setAdditionalDescription(String additionalDescription) {
        this.additionalDescription = additionalDescription;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Like the other list getters, returns the internal list itself, so changes a caller makes to
     * it alter this object.
     */
    public List<VctXmlHeadContragent> getHeadContragentTorg12List() {
        return headContragentTorg12List;
    }

    public List<VctXmlHeadContragent> getHeadContragentInvoiceList() {
        return headContragentInvoiceList;
    }

    public List<VctXmlHeadContragent> getHeadContragentInvoiceFacturaList() {
        return headContragentInvoiceFacturaList;
    }

    public List<VctXmlContactPerson> getContactPersons() {
        return contactPersons;
    }

    public List<VctXmlPhoneContact> getPhones() {
        return phones;
    }

    public List<VctXmlPhoneContact> getFaxes() {
        return faxes;
    }

    public List<VctXmlBankAccount> getAccounts() {
        return accounts;
    }

    public List<VctXmlContract> getContracts() {
        return contracts;
    }
}
