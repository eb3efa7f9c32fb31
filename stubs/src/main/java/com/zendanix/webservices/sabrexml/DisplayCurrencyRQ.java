package com.zendanix.webservices.sabrexml;

/**
 * Stand-in for the Sabre web service message class DisplayCurrencyRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class DisplayCurrencyRQ {

    private String countryCode;
    private String currencyCode;
    private boolean returnHostCommand;
    private String version;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) {
        countryCode = value;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String value) {
        currencyCode = value;
    }

    public boolean getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(boolean value) {
        returnHostCommand = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
