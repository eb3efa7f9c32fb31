/*
 * Translates service class codes, written as a digit plus a letter, to ServiceClass values and
 * back, using one static map filled at class load.
 */
package com.evtavan.xtrip.server.railway.model.helpers;

import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.util.CollectionUtil;

import java.util.HashMap;
import java.util.Map;

public class RzdServiceConverter {

    /**
     * The map is written only in the static initializer and is read afterwards. Every key is
     * upper-case, and no ServiceClass value appears under two keys.
     */
    private static final Map<String,ServiceClass> serviceClassMap = new HashMap<>();

    static {
        // Not every letter exists in each group. For example, "2Г" and "3А" have no entry and
        // resolve to null.
        serviceClassMap.put("1А",ServiceClass.A1);
        serviceClassMap.put("1Б",ServiceClass.B1);
        serviceClassMap.put("1В",ServiceClass.V1);
        serviceClassMap.put("1Г",ServiceClass.G1);
        serviceClassMap.put("1Д",ServiceClass.D1);
        serviceClassMap.put("1Е",ServiceClass.E1);
        serviceClassMap.put("1Ж",ServiceClass.J1);
        serviceClassMap.put("1И",ServiceClass.I1);
        serviceClassMap.put("1Л",ServiceClass.L1);
        serviceClassMap.put("1М",ServiceClass.M1);
        serviceClassMap.put("1Н",ServiceClass.N1);
        serviceClassMap.put("1П",ServiceClass.P1);
        serviceClassMap.put("1Р",ServiceClass.R1);
        serviceClassMap.put("1С",ServiceClass.S1);
        serviceClassMap.put("1Т",ServiceClass.T1);
        serviceClassMap.put("1У",ServiceClass.U1);
        serviceClassMap.put("1Э",ServiceClass.EE1);
        serviceClassMap.put("1Х",ServiceClass.H1);
        serviceClassMap.put("1Ф",ServiceClass.F1);


        serviceClassMap.put("2А",ServiceClass.A2);
        serviceClassMap.put("2Б",ServiceClass.B2);
        serviceClassMap.put("2В",ServiceClass.V2);
        serviceClassMap.put("2Д",ServiceClass.D2);
        serviceClassMap.put("2Е",ServiceClass.E2);
        serviceClassMap.put("2Ж",ServiceClass.J2);
        serviceClassMap.put("2И",ServiceClass.I2);
        serviceClassMap.put("2К",ServiceClass.K2);
        serviceClassMap.put("2Л",ServiceClass.L2);
        serviceClassMap.put("2М",ServiceClass.M2);
        serviceClassMap.put("2Н",ServiceClass.N2);
        serviceClassMap.put("2П",ServiceClass.P2);
        serviceClassMap.put("2Р",ServiceClass.R2);
        serviceClassMap.put("2С",ServiceClass.S2);
        serviceClassMap.put("2Т",ServiceClass.T2);
        serviceClassMap.put("2У",ServiceClass.U2);
        serviceClassMap.put("2Ф",ServiceClass.F2);
        serviceClassMap.put("2Х",ServiceClass.X2);
        serviceClassMap.put("2Ц",ServiceClass.C2);
        serviceClassMap.put("2Ш",ServiceClass.SH2);
        serviceClassMap.put("2Э",ServiceClass.EE2);
        serviceClassMap.put("2Ю",ServiceClass.YU2);
        serviceClassMap.put("2Я",ServiceClass.YA2);


        serviceClassMap.put("3В",ServiceClass.V3);
        serviceClassMap.put("3Д",ServiceClass.D3);
        serviceClassMap.put("3Ж",ServiceClass.J3);
        serviceClassMap.put("3Л",ServiceClass.L3);
        serviceClassMap.put("3М",ServiceClass.M3);
        serviceClassMap.put("3О",ServiceClass.O3);
        serviceClassMap.put("3П",ServiceClass.P3);
        serviceClassMap.put("3Б",ServiceClass.B3);
        serviceClassMap.put("3С",ServiceClass.S3);
        serviceClassMap.put("3Р",ServiceClass.R3);
        serviceClassMap.put("3Т",ServiceClass.T3);
        serviceClassMap.put("3У",ServiceClass.U3);
        serviceClassMap.put("3Э",ServiceClass.EE3);

    }


    public static ServiceClass getServiceClassByName(String name){
        // Input is upper-cased before lookup, so "2к" finds the key "2К" and returns K2. A null
        // name throws a NullPointerException here.
        ServiceClass serviceClass= serviceClassMap.get(name.toUpperCase());
        // An unknown code is reported to the incident log but still returns null, so callers must
        // handle null.
        if(serviceClass == null) IncidentsLog.reportStackTrace("Missing service class with code: "+name);
        return serviceClass;
    }

    public static String getServiceClassName(ServiceClass name){
        // Because no value is mapped twice, the reverse lookup is unambiguous: K2 gives back "2К",
        // the same key getServiceClassByName reads.
        return CollectionUtil.getKeyByValue(serviceClassMap,name);
    }
}
