package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class CardHolderNameType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class CardHolderNameType {

    private String cardHolderFullName;

    public String getCardHolderFullName() {
        return cardHolderFullName;
    }

    public void setCardHolderFullName(String value) {
        cardHolderFullName = value;
    }
}
