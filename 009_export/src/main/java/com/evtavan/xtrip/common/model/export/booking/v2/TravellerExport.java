/*
 * Holds one traveller's export data and offers it two ways: typed getters and setters, and
 * string-keyed getValue/setValue. The keyed methods match the member id against fixed names and
 * pass any other id to BaseEntityExport. The external codes list is created once and is only read,
 * never replaced.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.List;

public class TravellerExport extends BaseEntityExport {

    public TravellerExport() {
    }

    private String name;
    public String getName(){return name;}
    public void setName(String value){name=value;}

    private ObjectReferenceExport type;
    public ObjectReferenceExport getType(){return type;}
    public void setType(ObjectReferenceExport value){type=value;}

    private String nameInGds;
    public String getNameInGds(){return nameInGds;}
    public void setNameInGds(String value){nameInGds=value;}

    private String nameInCyrillic;
    public String getNameInCyrillic(){return nameInCyrillic;}
    public void setNameInCyrillic(String value){nameInCyrillic=value;}

    private String passengerUid;
    public String getPassengerUid(){return passengerUid;}
    public void setPassengerUid(String value){passengerUid=value;}

    /**
     * Final and created empty, so a traveller always has a list. There is no setter, and
     * getExternalCodes returns this field itself rather than a copy, so entries are added through
     * that returned list.
     */
    private final List<ExternalSystemCodeExport> externalCodes=new ArrayList<>();
    public List<ExternalSystemCodeExport> getExternalCodes(){return externalCodes;}

    @Override
    public Object getValue(String memberId) {
        if ("name".equals(memberId)) return name;
        if ("type".equals(memberId)) return type;
        if ("nameInGds".equals(memberId)) return nameInGds;
        if ("nameInCyrillic".equals(memberId)) return nameInCyrillic;
        if ("passengerUid".equals(memberId)) return passengerUid;
        if ("externalCodes".equals(memberId)) return externalCodes;
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("name".equals(memberId)) {
            name = (String) value;
            return;
        }
        if ("type".equals(memberId)) {
            type = (ObjectReferenceExport) value;
            return;
        }
        if ("nameInGds".equals(memberId)) {
            nameInGds = (String) value;
            return;
        }
        if ("nameInCyrillic".equals(memberId)) {
            nameInCyrillic = (String) value;
            return;
        }
        if ("passengerUid".equals(memberId)) {
            passengerUid = (String) value;
            return;
        }
        super.setValue(memberId,value);
    }
}
