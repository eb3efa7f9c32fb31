/*
 * Holds one traveller of an air product as an export record. Its fields can be read and written
 * either through typed getters and setters or by string member ID through getValue and setValue.
 * The string-keyed methods test the ID against each field name in turn and pass any unmatched ID
 * to the BaseEntityExport implementation, so inherited members stay reachable through the same two
 * calls.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.List;

public class AirProductTravellerExport extends BaseEntityExport {

    private String name;
    private ObjectReferenceExport type;
    private String nameInGds;
    private String nameInCyrillic;
    private String passengerUid;
    /**
     * Created empty with the object and never replaced, so callers fill it by adding to the list
     * that getExternalCodes or getValue("externalCodes") returns; both hand out this same
     * instance.
     */
    private final List<ExternalSystemCodeExport> externalCodes = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public ObjectReferenceExport getType() {
        return type;
    }

    public void setType(ObjectReferenceExport value) {
        this.type = value;
    }

    public String getNameInGds() {
        return nameInGds;
    }

    public void setNameInGds(String value) {
        this.nameInGds = value;
    }

    public String getNameInCyrillic() {
        return nameInCyrillic;
    }

    public void setNameInCyrillic(String value) {
        this.nameInCyrillic = value;
    }

    public String getPassengerUid() {
        return passengerUid;
    }

    public void setPassengerUid(String value) {
        this.passengerUid = value;
    }

    public List<ExternalSystemCodeExport> getExternalCodes() {
        return externalCodes;
    }

    /**
     * The literal is compared with memberId, so a null ID matches no field and goes to the
     * superclass. A matched field is returned as stored, which may be null.
     */
    @Override
    public Object getValue(String memberId) {
        if ("name".equals(memberId)) {
            return name;
        }
        if ("type".equals(memberId)) {
            return type;
        }
        if ("nameInGds".equals(memberId)) {
            return nameInGds;
        }
        if ("nameInCyrillic".equals(memberId)) {
            return nameInCyrillic;
        }
        if ("passengerUid".equals(memberId)) {
            return passengerUid;
        }
        if ("externalCodes".equals(memberId)) {
            return this.externalCodes;
        }
        return super.getValue(memberId);
    }

    /**
     * Each cast throws ClassCastException when the value has another type, while null passes the
     * cast and clears the field. externalCodes has no case here, so that ID goes on to the
     * superclass like any other unmatched one.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("name".equals(memberId)) {
            this.name = (String) value;
            return;
        }
        if ("type".equals(memberId)) {
            this.type = (ObjectReferenceExport) value;
            return;
        }
        if ("nameInGds".equals(memberId)) {
            this.nameInGds = (String) value;
            return;
        }
        if ("nameInCyrillic".equals(memberId)) {
            this.nameInCyrillic = (String) value;
            return;
        }
        if ("passengerUid".equals(memberId)) {
            this.passengerUid = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }

}
