/*
 * Holds one custom parameter value of a universal product as four strings: name, value, city code
 * and country code. They can be read or set through typed accessors or by member id, and unknown
 * ids are passed to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class UniversalProductCustomParameterExport extends BaseEntityExport {

    public UniversalProductCustomParameterExport() {
    }

    private String name;
    public String getName(){return name;}
    public void setName(String value){name=value;}

    /**
     * The one-argument setValue(String) stores into this field directly. The two-argument
     * setValue(String, Object) is the keyed setter, and Java tells the two apart only by argument
     * count.
     */
    private String value;
    public String getValue(){return value;}
    public void setValue(String value){this.value=value;}

    private String cityCode;
    public String getCityCode(){return cityCode;}
    public void setCityCode(String value){cityCode=value;}

    private String countryCode;
    public String getCountryCode(){return countryCode;}
    public void setCountryCode(String value){countryCode=value;}

    @Override
    public Object getValue(String memberId) {
        if ("name".equals(memberId)) return name;
        if ("value".equals(memberId)) return value;
        if ("cityCode".equals(memberId)) return cityCode;
        if ("countryCode".equals(memberId)) return countryCode;
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("name".equals(memberId)) {
            this.name = (String) value;
            return;
        }
        if ("value".equals(memberId)) {
            this.value = (String) value;
            return;
        }
        if ("cityCode".equals(memberId)) {
            this.cityCode = (String) value;
            return;
        }
        if ("countryCode".equals(memberId)) {
            this.countryCode = (String) value;
            return;
        }
        super.setValue(memberId,value);
    }
}
