package com.evtavan.xtrip.server.gds.sabre.profiles;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.zendanix.eps.schemas.CategoryCodeType;
import com.zendanix.eps.schemas.CreateCustomFieldCodeType;
import com.zendanix.eps.schemas.RetrieveCustomFieldCodesType;
import com.zendanix.eps.schemas.SabreOTAProfileDataSrvRQ;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

public class SabreProfileServicesUtil {

    static SabreOTAProfileDataSrvRQ getRetrieveCustomFieldCodesRequest(String pcc) {
        var request = new SabreOTAProfileDataSrvRQ();
        var rcfct = new RetrieveCustomFieldCodesType();
        // Client and context codes are fixed, so only the domain changes between calls.
        rcfct.setClientCode("TN");
        rcfct.setClientContextCode("GDN");
        rcfct.setDomainID(pcc);
        request.setRetrieveCustomFieldCodes(rcfct);
        return request;
    }

    static SabreOTAProfileDataSrvRQ getCreateCustomFieldCodesRequest(String pcc, List<String> customFieldCodes) {
        var request = new SabreOTAProfileDataSrvRQ();
        var ccfct = new CreateCustomFieldCodeType();
        // Builds one CategoryCodeType per code, each with the same pcc as its domain, in list
        // order. Duplicate codes are not merged, and an empty list gives an empty category list.
        customFieldCodes.stream()
                .map(code -> {
                    var cct = new CategoryCodeType();
                    cct.setCustomFieldCode(code);
                    cct.setDomainID(pcc);
                    return cct;
                })
                .forEach(ccfct.getCategoryCodeList()::add);
        request.setCreateCustomFieldCode(ccfct);
        return request;
    }

    /**
     * Only FAX gives "FX". Every other type, including null, gives "MO".
     */
    private static String getDeviceTypeCodeByCommType(CommunicationType type) {
        if (type == null) {
            return "MO";
        }
        switch (type) {
            case FAX:
                return "FX";
            default:
                return "MO";
        }
    }

    /**
     * Maps a communication type to a three-letter location code. Both null and unmapped types give
     * "UNK".
     */
    private static String getLocationTypeCodeByCommType(CommunicationType type) {
        if (type == null) {
            return "UNK";
        }
        switch (type) {
            case HOME_PHONE:
                return "HOM";
            case WORK_PHONE:
            case EMAIL:
                return "BUS";
            case CELL:
                return "CEL";
            case MOBILE:
                return "MOB";
            case FAX:
                return "FAX";
            case EMERGENCY:
                return "EMG";
            case AGENCY:
                return "AGY";
            default:
                return "UNK";
        }
    }

    private static CommunicationType getCommTypeByLocationTypeCode(String type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case "HOM":
                return CommunicationType.HOME_PHONE;
            case "CEL":
                return CommunicationType.CELL;
            case "MOB":
                return CommunicationType.MOBILE;
            case "FAX":
                return CommunicationType.FAX;
            case "EMG":
                return CommunicationType.EMERGENCY;
            case "AGY":
                return CommunicationType.AGENCY;
            // "BUS" always maps back to WORK_PHONE, so an EMAIL written out as "BUS" comes back as
            // WORK_PHONE. The round trip is not exact for EMAIL.
            case "BUS":
                return CommunicationType.WORK_PHONE;
            // Codes that are unknown or unrecognised give null, matching the "UNK" that the
            // forward mapping writes for null and unmapped types.
            case "UNK":
            default:
                return null;
        }
    }

    /**
     * Sorts objects by Order sequence number.
     * If some objects have no or invalid order sequence number, no sorting.
     */
    static <T extends Serializable> void sortByOrderSequenceNumber(
            List<T> objects, Function<T, String> orderSequenceNumberGetter) {
        if (CollectionUtil.isEmpty(objects)) {
            return;
        }
        // Values like "1000", "-1" or " 5" fail the check and leave the whole list in its original
        // order. The list is never partly sorted.
        var hasValuesWithoutOrderSequenceNumber = objects.stream().map(orderSequenceNumberGetter)
                .anyMatch(number -> TextUtil.isBlank(number) || !number.matches("\\d{1,3}"));
        if (hasValuesWithoutOrderSequenceNumber) {
            return;
        }
        //here every object has a valid OrderSequenceNumber
        objects.sort(Comparator.comparingInt(e -> Integer.parseInt(orderSequenceNumberGetter.apply(e))));
    }

    static class SabreProfilesAssociatedProfileInfo {

        private String pcc;
        private String id;
        private String name;
        private String type;

        public String getPcc() {
            return pcc;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setPcc(String pcc) {
            this.pcc = pcc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
