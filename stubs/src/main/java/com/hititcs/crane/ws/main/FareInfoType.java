package com.hititcs.crane.ws.main;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): the fare of a
 * flight coupon.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FareInfoType {

    private String cabinClassCode;
    private String fareReferenceCode;
    private BaggageAllowanceType fareBaggageAllowance;
    private List<FarePkgInfoType> farePkgInfoList;

    public String getCabinClassCode() {
        return cabinClassCode;
    }

    public String getFareReferenceCode() {
        return fareReferenceCode;
    }

    public BaggageAllowanceType getFareBaggageAllowance() {
        return fareBaggageAllowance;
    }

    public List<FarePkgInfoType> getFarePkgInfoList() {
        if (farePkgInfoList == null) {
            farePkgInfoList = new ArrayList<>();
        }
        return farePkgInfoList;
    }
}
