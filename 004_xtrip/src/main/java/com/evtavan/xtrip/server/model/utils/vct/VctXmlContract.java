/*
 * Holds one contract record parsed from a DOM element. fromXML reads text, date, decimal and
 * payment-condition values from named child elements through XHelper. The payment condition
 * arrives as text and is mapped to the nested PaymentCondition enum by
 * getPaymentConditionByString, which returns null for anything it does not recognise.
 * VctXmlContragent.fromXML passes this class to XHelper.addListElements to build its list of
 * contracts.
 */
package com.evtavan.xtrip.server.model.utils.vct;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;
import java.util.Date;

import org.w3c.dom.Element;

public class VctXmlContract implements XSerializable {
    /**
     * Three fixed conditions; the text-to-constant mapping exists only in
     * getPaymentConditionByString, so a new constant needs a matching branch there.
     */
    public enum PaymentCondition{ADVANCE,
        FACT,
        CREDIT}

    private String office; //Офис взаиморасчетов
    private String contractNumber; //Номер договора
    private Date   startDate; //Дата договора
    private Date   endDate; //Срок действия
    private BigDecimal prepaymentPercent; //Процент предоплаты
    private PaymentCondition paymentType; //Условие оплаты Аванс,Кредит,Факт
    private String currency; //Валюта договора
    private String organization; //Организация в договоре

    @Override
    public void fromXML(Element elm) throws Exception {
        office = XHelper.readString(elm,
                "\u041e\u0444\u0438\u0441\u0412\u0437\u0430\u0438\u043c\u043e\u0440\u0430\u0441\u0447\u0435\u0442\u043e\u0432");
        contractNumber = XHelper.readString(elm,
                "\u041d\u043e\u043c\u0435\u0440\u0414\u043e\u0433\u043e\u0432\u043e\u0440\u0430");
        startDate= XHelper.readDate(elm,   "\u0414\u0430\u0442\u0430\u0414\u043e\u0433\u043e\u0432\u043e\u0440\u0430");
        endDate = XHelper.readDate(elm,   "\u0421\u0440\u043e\u043a\u0414\u0435\u0439\u0441\u0442\u0432\u0438\u044f");
        prepaymentPercent = XHelper.readBigDecimal(elm,
                "\u041f\u0440\u043e\u0446\u0435\u043d\u0442\u041f\u0440\u0435\u0434\u043e\u043f\u043b\u0430\u0442\u044b");
        paymentType = getPaymentConditionByString(XHelper.readString(elm,
                "\u0423\u0441\u043b\u043e\u0432\u0438\u0435\u041e\u043f\u043b\u0430\u0442\u044b"));
        currency = XHelper.readString(elm,
                "\u0412\u0430\u043b\u044e\u0442\u0430\u0414\u043e\u0433\u043e\u0432\u043e\u0440\u0430");
        organization= XHelper.readString(elm,
                "\u041e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u044f\u0412\u0414\u043e\u0433\u043e\u0432\u043e\u0440\u0435");

    }

    @Override
    public void toXML(Element elm) throws Exception {

    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public BigDecimal getPrepaymentPercent() {
        return prepaymentPercent;
    }

    public void setPrepaymentPercent(BigDecimal prepaymentPercent) {
        this.prepaymentPercent = prepaymentPercent;
    }

    public PaymentCondition getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentCondition paymentType) {
        this.paymentType = paymentType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    /**
     * Compares the input with three literal strings using exact, case-sensitive equals called on
     * the literal, so a null input raises no exception and simply falls through. Example: the
     * first literal gives ADVANCE, while null, any other text, or the same word with different
     * case or extra spaces gives null. It uses no instance state even though it is an instance
     * method.
     */
    public PaymentCondition getPaymentConditionByString(String s){
        if("\u0410\u0432\u0430\u043d\u0441".equals(s))
            return PaymentCondition.ADVANCE;
        if("\u0424\u0430\u043a\u0442".equals(s))
            return PaymentCondition.FACT;
        if("\u041a\u0440\u0435\u0434\u0438\u0442".equals(s))
            return PaymentCondition.CREDIT;
        return null;
    }
}
