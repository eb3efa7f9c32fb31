package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class ResponseEquipmentType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class ResponseEquipmentType {

    private ResponseEquipmentType.EquipmentType equipmentType;

    public ResponseEquipmentType.EquipmentType getEquipmentType() {
        return equipmentType;
    }

    public static class EquipmentType {

        private String airEquipType;

        public String getAirEquipType() {
            return airEquipType;
        }
    }
}
