package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class ParsedPhoneNumberType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class ParsedPhoneNumberType {

    private String areaCd;
    private String countryCd;
    private String extension;
    private String phoneNumber;

    public String getAreaCd() {
        return areaCd;
    }

    public void setAreaCd(String value) {
        areaCd = value;
    }

    public String getCountryCd() {
        return countryCd;
    }

    public void setCountryCd(String value) {
        countryCd = value;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String value) {
        extension = value;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String value) {
        phoneNumber = value;
    }
}
