package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class PaymentCardType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class PaymentCardType {

    private String bankCardVendorCode;
    private CardHolderNameType cardHolderName;
    private String cardNumber;
    private String expireDate;
    private String maskedCardNumber;

    public String getBankCardVendorCode() {
        return bankCardVendorCode;
    }

    public void setBankCardVendorCode(String value) {
        bankCardVendorCode = value;
    }

    public CardHolderNameType getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(CardHolderNameType value) {
        cardHolderName = value;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String value) {
        cardNumber = value;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String value) {
        expireDate = value;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public void setMaskedCardNumber(String value) {
        maskedCardNumber = value;
    }
}
