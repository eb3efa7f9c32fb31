/*
 * Carries one exported UDID entry as seven string fields and a nullable Boolean flag. Each field
 * can be read or written through typed accessors or by member id via getValue/setValue. All eight
 * fields have a branch in both keyed methods, and ids not matched here are handled by
 * BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class UDIDExport extends BaseEntityExport {

    public UDIDExport() {
    }

    private String type;
    public String getType(){return type;}
    public void setType(String value){type=value;}

    /**
     * Because this field is named value, the class has both getValue() and getValue(String), and
     * both setValue(String) and setValue(String, Object). Java chooses by argument count:
     * setValue("x") stores "x" here, while setValue("value", "x") goes through the keyed branch
     * and sets the same field.
     */
    private String value;
    public String getValue(){return value;}
    public void setValue(String value){this.value=value;}

    private String localValue;
    public String getLocalValue(){return localValue;}
    public void setLocalValue(String value){localValue=value;}

    private String englishValue;
    public String getEnglishValue(){return englishValue;}
    public void setEnglishValue(String value){englishValue=value;}

    private String traveller;
    public String getTraveller(){return traveller;}
    public void setTraveller(String value){traveller=value;}

    private String passengerUid;
    public String getPassengerUid(){return passengerUid;}
    public void setPassengerUid(String value){passengerUid=value;}

    private String code;
    public String getCode(){return code;}
    public void setCode(String value){code=value;}

    /**
     * A Boolean rather than boolean, so it stays null until set, and getValue returns that null as
     * is.
     */
    private Boolean common;
    public Boolean getCommon(){return common;}
    public void setCommon(Boolean value){common=value;}

    @Override
    public Object getValue(String memberId) {
        if ("type".equals(memberId)) return type;
        if ("value".equals(memberId)) return value;
        if ("localValue".equals(memberId)) return localValue;
        if ("englishValue".equals(memberId)) return englishValue;
        if ("traveller".equals(memberId)) return traveller;
        if ("passengerUid".equals(memberId)) return passengerUid;
        if ("code".equals(memberId)) return code;
        if ("common".equals(memberId)) return common;
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("type".equals(memberId)) {
            this.type = (String) value;
            return;
        }
        if ("value".equals(memberId)) {
            this.value = (String) value;
            return;
        }
        if ("localValue".equals(memberId)) {
            this.localValue = (String) value;
            return;
        }
        if ("englishValue".equals(memberId)) {
            this.englishValue = (String) value;
            return;
        }
        if ("traveller".equals(memberId)) {
            this.traveller = (String) value;
            return;
        }
        if ("passengerUid".equals(memberId)) {
            this.passengerUid = (String) value;
            return;
        }
        if ("code".equals(memberId)) {
            this.code = (String) value;
            return;
        }
        if ("common".equals(memberId)) {
            this.common = (Boolean) value;
            return;
        }
        super.setValue(memberId,value);
    }
}
