package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class FilterPaymentCardType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class FilterPaymentCardType {

    private String bankCardVendorCode;
    private FilterCardHolderNameType cardHolderName;
    private String cardNumber;
    private YesNoType disableCCAuthInd;
    private String expireDate;

    public String getBankCardVendorCode() {
        return bankCardVendorCode;
    }

    public void setBankCardVendorCode(String value) {
        bankCardVendorCode = value;
    }

    public FilterCardHolderNameType getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(FilterCardHolderNameType value) {
        cardHolderName = value;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String value) {
        cardNumber = value;
    }

    public YesNoType getDisableCCAuthInd() {
        return disableCCAuthInd;
    }

    public void setDisableCCAuthInd(YesNoType value) {
        disableCCAuthInd = value;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String value) {
        expireDate = value;
    }
}
