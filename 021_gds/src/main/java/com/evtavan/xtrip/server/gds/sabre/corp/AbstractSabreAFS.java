/*
 * Maps each supported AFSType to one shared Sabre handler and turns a handler's value into an
 * invoice remark for a PassengerDetailsRQ. The static registry is filled once at class load. Three
 * lookups read it and differ only on a miss: one returns null, one throws, and one also throws
 * unless the handler implements SabreCommandAFS. Handlers derived from SabreDoubleAFS parse
 * Doubles and, through saveValueToMOM, write the value into the ticketing-time or booking-time
 * field of StatisticalData chosen by a flag. The five handlers built on AbstractAFS subclasses
 * inherit their parsing and saving and add only the Sabre description and remark building. Every
 * remark text in this class is produced by createSabreRemark.
 */
package com.evtavan.xtrip.server.gds.sabre.corp;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.corp.AbstractAFS;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark;

import java.util.EnumMap;
import java.util.Map;

public abstract class AbstractSabreAFS<T> implements SabreAFS<T> {
    /**
     * One shared, stateless instance per registered AFSType. The map is only written in the static
     * block and only read after class initialization. The raw SabreAFS type lets handlers with
     * different value types sit in the same map.
     */
    private static final Map<AFSType, SabreAFS> afsMap = new EnumMap<>(AFSType.class);

    static {
        // Registers fourteen handlers. An AFSType left out here is a miss for all three lookups,
        // so a new handler must be added both as a nested class and as an entry here.
        afsMap.put(AFSType.HBF1, new AbstractSabreAFS.HBF1());
        afsMap.put(AFSType.HBF2, new AbstractSabreAFS.HBF2());
        afsMap.put(AFSType.LAF1, new AbstractSabreAFS.LAF1());
        afsMap.put(AFSType.LAF2, new AbstractSabreAFS.LAF2());
        afsMap.put(AFSType.LAF3, new AbstractSabreAFS.LAF3());
        afsMap.put(AFSType.ATF1, new AbstractSabreAFS.ATF1());
        afsMap.put(AFSType.ATF2, new AbstractSabreAFS.ATF2());
        afsMap.put(AFSType.LPF1, new AbstractSabreAFS.LPF1());
        afsMap.put(AFSType.LPF2, new AbstractSabreAFS.LPF2());
        afsMap.put(AFSType.LPF3, new AbstractSabreAFS.LPF3());
        afsMap.put(AFSType.P3D, new AbstractSabreAFS.P3D());
        afsMap.put(AFSType.DEST, new AbstractSabreAFS.DEST());
        afsMap.put(AFSType.OCCL, new AbstractSabreAFS.OCCL());
        afsMap.put(AFSType.VALC, new AbstractSabreAFS.VALC());
    }

    /**
     * Returns null for an unregistered type. The result is cast to whatever T the caller asks for
     * without checking the handler's real value type. A wrong T shows up only later, as a
     * ClassCastException when a value is passed in or read out.
     */
    public static <T> SabreAFS<T> getSabreAFS(AFSType afsType) {
        return afsMap.get(afsType);
    }

    /**
     * Same lookup as getSabreAFS, but a miss throws a developer Xeption carrying the type name
     * instead of returning null.
     */
    public static <T> SabreAFS<T> getMandatorySabreAFS(AFSType afsType) throws Xeption {
        SabreAFS<T> result = getSabreAFS(afsType);
        if (result == null) {
            throw Xeption.forDeveloper("No SabreAFS found for AFSType: ", afsType.name());
        } else {
            return result;
        }
    }

    /**
     * Ten of the fourteen registered handlers implement SabreCommandAFS: HBF1, HBF2, LAF1 to LAF3,
     * LPF1 to LPF3, P3D and ATF1. ATF2, OCCL, VALC and DEST are registered but still make this
     * method throw.
     */
    public static SabreCommandAFS getSabreCommandAFS(AFSType afsType) {
        SabreAFS<?> srcAfs = afsMap.get(afsType);
        if (srcAfs != null && srcAfs instanceof SabreCommandAFS) {
            return (SabreCommandAFS) srcAfs;
        } else {
            throw Xeption.forDeveloper("No SabreCommandAFS found for AFSType: ", afsType.name());
        }
    }

    /**
     * Builds the remark text as star-separated fields: X*RK directly followed by the counter, then
     * the type name, TKT or BKG, the description and the value, with a closing star. For example,
     * mdsNumber 3, ticketing true, value 120.5 and type HBF2 give
     * X*RK3*HBF2*TKT*HIGH.BNCHM.INTAX*120.5*. A null description throws before any remark object
     * is created, while a null value is appended by StringBuilder as the text null.
     */
    public static <T> Remark createSabreRemark(int mdsNumber,
                                               boolean isCreatedAtTicketing, String value, AFSType afsType, String description) {
        String afsDescription = description;
        if (afsDescription == null) {
            throw Xeption.forDeveloper("Sabre AFS description is NULL for {0}", afsType.name());
        }
        PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
        // Every remark gets the INVOICE type, whatever the AFS type.
        remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.INVOICE);
        StringBuilder sb = new StringBuilder(64);
        sb.append("X*RK").append(mdsNumber).append('*').append(afsType.name()).append('*')
                .append(isCreatedAtTicketing ? "TKT" : "BKG").append('*').append(afsDescription).append('*')
                .append(value).append('*');
        remark.setText(sb.toString());
        return remark;
    }

    /**
     * This default serves the handlers that extend this class. The five handlers built on
     * AbstractAFS subclasses cannot inherit it and repeat the same call.
     */
    @Override
    public Remark createRemark(int mdsNumber, boolean isCreatedAtTicketing, String value) {
        return createSabreRemark(mdsNumber, isCreatedAtTicketing, value, getAFSType(), getSabreDescription());
    }

    /**
     * Base for handlers whose value is a Double. Parsing and formatting are final, so every such
     * handler reads and writes values the same way. The pricing element tag defaults to
     * totalPassengers with no alternate. Subclasses supply the description, type, command, main
     * and block tags, and the StatisticalData fields.
     */
    protected abstract static class SabreDoubleAFS extends AbstractSabreAFS<Double> {

        @Override
        public final Double fromString(String value) {
            // Double.valueOf throws NumberFormatException for text that is not a number and
            // NullPointerException for null.
            return Double.valueOf(value);
        }

        @Override
        public final String convertToString(Double value) {
            // Uses Double.toString, so 120.5 stays 120.5 and 100 becomes 100.0 in the remark. A
            // null value throws NullPointerException.
            return value.toString();
        }

        /**
         * ATF1 does not extend this class and declares its own element, equivalentAmountPaid.
         */
        public String getSabrePricingElementTagName() {
            return "totalPassengers";
        }

        /**
         * Null means there is no alternate element. Only ATF1 supplies one.
         */
        public String getAlternatePricingElementTagName() {
            return null;
        }
    }

    /**
     * The SabreDoubleAFS handlers below share one pattern: a fixed description for the remark, a
     * command string with main and pricing-block tag names, and saveValueToMOM. That method writes
     * the Tkt field when createdAtTicketing is true and the Bkg field otherwise.
     */
    private static class HBF1 extends SabreDoubleAFS implements SabreCommandAFS {
        @Override
        public String getSabreDescription() {
            return "HIGH.BNCHM.EXTAX";
        }

        @Override
        public void saveValueToMOM(Double value, StatisticalData data, boolean createdAtTicketing) {
            if (createdAtTicketing) {
                data.setHbf1Tkt(value);
            } else {
                data.setHbf1Bkg(value);
            }
        }

        /**
         * Same command as HBF2 with an extra ¥TN segment. Apart from that, the two differ only in
         * description and target fields.
         */
        @Override
        public String getSabreCommand() {
            return "WPNC¥NL¥XR¥TN";
        }

        @Override
        public AFSType getAFSType() {
            return AFSType.HBF1;
        }

        @Override
        public String getSabrePricingBlockTagName() {
            return "WPSUMT";
        }

        @Override
        public String getSabreMainTagName() {
            return "AIRAALAIRPRICE";
        }
    }

    /**
     * Pairs with HBF1 and reads the same WPSUMT block under AIRAALAIRPRICE.
     */
    private static class HBF2 extends SabreDoubleAFS implements SabreCommandAFS {
        @Override
        public AFSType getAFSType() {
            return AFSType.HBF2;
        }

        @Override
        public String getSabreDescription() {
            return "HIGH.BNCHM.INTAX";
        }

        @Override
        public String getSabreCommand() {
            return "WPNC¥NL¥XR";
        }

        @Override
        public void saveValueToMOM(Double value, StatisticalData data, boolean createdAtTicketing) {
            if (createdAtTicketing) {
                data.setHbf2Tkt(value);
            } else {
                data.setHbf2Bkg(value);
            }
        }

        @Override
        public String getSabrePricingBlockTagName() {
            return "WPSUMT";
        }

        @Override
        public String getSabreMainTagName() {
            return "AIRAALAIRPRICE";
        }
    }

    /**
     * Reads the TRPOPT block under AIRAALEZTRIP00, as do LAF3, LPF2 and LPF3. The other
     * SabreDoubleAFS handlers read WPSUMT under AIRAALAIRPRICE.
     */
    private final static class LAF1 extends SabreDoubleAFS implements SabreCommandAFS {
        @Override
        public AFSType getAFSType() {
            return AFSType.LAF1;
        }

        @Override
        public String getSabreDescription() {
            return "LOW.AV.ACX.INTAX";
        }

        @Override
        public String getSabreCommand() {
            return "WPNI";
        }

        @Override
        public void saveValueToMOM(Double value, StatisticalData data, boolean createdAtTicketing) {
            if (createdAtTicketing) {
                data.setLaf1Tkt(value);
            } else {
                data.setLaf1Bkg(value);
            }
        }

        @Override
        public String getSabrePricingBlockTagName() {
            return "TRPOPT";
        }

        @Override
        public String getSabreMainTagName() {
            return "AIRAALEZTRIP00";
        }
    }

    /**
     * Its command WPNC is the stem that LPF1 extends with S and that HBF1 and HBF2 extend with ¥
     * segments.
     */
    private final static class LAF2 extends SabreDoubleAFS implements SabreCommandAFS {
        @Override
        public void saveValueToMOM(Double value, StatisticalData data, boolean createdAtTicketing) {
            if (createdAtTicketing) {
                data.setLaf2Tkt(value);
            } else {
                data.setLaf2Bkg(value);
            }
        }

        @Override
        public String getSabreDescription() {
            return "LOW.AV.SCX.INTAX";
        }

        @Override
        public String getSabreCommand() {
            return "WPNC";
        }

        @Override
        public AFSType getAFSType() {
            return AFSType.LAF2;
        }

        @Override
        public String getSabrePricingBlockTagName() {
            return "WPSUMT";
        }

        @Override
        public String getSabreMainTagName() {
            return "AIRAALAIRPRICE";
        }
    }

    /**
     * Uses the same description text as LPF2, so remarks of the two types differ only in the type
     * name segment and the value.
     */
    private final static class LAF3 extends SabreDoubleAFS implements SabreCommandAFS {
        @Override
        public void saveValueToMOM(Double value, StatisticalData data, boolean createdAtTicketing) {
            if (createdAtTicketing) {
                data.setLaf3Tkt(value);
            } else {
                data.setLaf3Bkg(value);
            }
        }

        @Override
        public String getSabreDescription() {
            return "LOW.ANYDIR.INTAX";
        }

        @Override
        public String getSabreCommand() {
            return "WPNI/D";
        }

        @Override
        public AFSType getAFSType() {
            return AFSType.LAF3;
        }

        @Override
        public String getSabrePricingBlockTagName() {
            return "TRPOPT";
        }

        @Override
        public String getSabreMainTagName() {
            return "AIRAALEZTRIP00";
        }
    }

    /**
     * Built on AbstractAFS.ATF1 rather than SabreDoubleAFS, so parsing and saving come from that
     * class. The overrides here only satisfy SabreAFS and SabreCommandAFS. It is the only command
     * handler that reads WPINFO and the only one with an alternate element.
     */
    private final static class ATF1 extends AbstractAFS.ATF1 implements SabreAFS<Double>, SabreCommandAFS {
        @Override
        public AFSType getAFSType() {
            return super.getAFSType();
        }

        @Override
        public String getSabreDescription() {
            return "ACTUAL.TKT.EXTAX";
        }

        /**
         * Returns null, unlike every other command handler, so code that takes getSabreCommand
         * from getSabreCommandAFS must handle null for ATF1.
         */
        @Override
        public String getSabreCommand() {
            return null;
        }

        @Override
        public String getSabrePricingBlockTagName() {
            return "WPINFO";
        }

        @Override
        public String getSabrePricingElementTagName() {
            return "equivalentAmountPaid";
        }

        @Override
        public String getAlternatePricingElementTagName() {
            return "baseFare";
        }

        @Override
        public String getSabreMainTagName() {
            return "AIRAALAIRPRICE";
        }

        @Override
        public Double fromString(String value) {
            return super.fromString(value);
        }

        /**
         * Repeats AbstractSabreAFS.createRemark because this class does not inherit it. ATF2,
         * OCCL, VALC and DEST do the same.
         */
        @Override
        public Remark createRemark(int mdsNumber, boolean isCreatedAtTicketing, String value) {
            return createSabreRemark(mdsNumber, isCreatedAtTicketing, value, getAFSType(), getSabreDescription());
        }
    }

    /**
     * Does not implement SabreCommandAFS, so getSabreCommandAFS throws for ATF2 while getSabreAFS
     * still returns it.
     */
    private final static class ATF2 extends AbstractAFS.ATF2 implements SabreAFS<Double> {
        @Override
        public String getSabreDescription() {
            return "ACTUAL.TKT.INTAX";
        }

        @Override
        public AFSType getAFSType() {
            return super.getAFSType();
        }

        @Override
        public Double fromString(String value) {
            return super.fromString(value);
        }

        @Override
        public Remark createRemark(int mdsNumber, boolean isCreatedAtTicketing, String value) {
            return createSabreRemark(mdsNumber, isCreatedAtTicketing, value, getAFSType(), getSabreDescription());
        }
    }

    /**
     * LPF1, LPF2 and LPF3 use WPNCS, WPNIS/D and WPNIS. These are the LAF2, LAF3 and LAF1 commands
     * with an S added before any /D.
     */
    private final static class LPF1 extends SabreDoubleAFS implements SabreCommandAFS {
        @Override
        public void saveValueToMOM(Double value, StatisticalData data, boolean createdAtTicketing) {
            if (createdAtTicketing) {
                data.setLpf1Tkt(value);
            } else {
                data.setLpf1Bkg(value);
            }
        }

        @Override
        public String getSabreDescription() {
            return "LOW.SCX.SR.INTAX";
        }

        @Override
        public String getSabreCommand() {
            return "WPNCS";
        }

        @Override
        public AFSType getAFSType() {
            return AFSType.LPF1;
        }

        @Override
        public String getSabrePricingBlockTagName() {
            return "WPSUMT";
        }

        @Override
        public String getSabreMainTagName() {
            return "AIRAALAIRPRICE";
        }
    }

    private final static class LPF2 extends SabreDoubleAFS implements SabreCommandAFS {
        @Override
        public void saveValueToMOM(Double value, StatisticalData data, boolean createdAtTicketing) {
            if (createdAtTicketing) {
                data.setLpf2Tkt(value);
            } else {
                data.setLpf2Bkg(value);
            }
        }

        @Override
        public String getSabreDescription() {
            return "LOW.ANYDIR.INTAX";
        }

        @Override
        public String getSabreCommand() {
            return "WPNIS/D";
        }

        @Override
        public AFSType getAFSType() {
            return AFSType.LPF2;
        }

        @Override
        public String getSabrePricingBlockTagName() {
            return "TRPOPT";
        }

        @Override
        public String getSabreMainTagName() {
            return "AIRAALEZTRIP00";
        }
    }

    private final static class LPF3 extends SabreDoubleAFS implements SabreCommandAFS {
        @Override
        public void saveValueToMOM(Double value, StatisticalData data, boolean createdAtTicketing) {
            if (createdAtTicketing) {
                data.setLpf3Tkt(value);
            } else {
                data.setLpf3Bkg(value);
            }
        }

        @Override
        public String getSabreDescription() {
            return "LOW.ACX.SR.INTAX";
        }

        @Override
        public String getSabreCommand() {
            return "WPNIS";
        }

        @Override
        public AFSType getAFSType() {
            return AFSType.LPF3;
        }

        @Override
        public String getSabrePricingBlockTagName() {
            return "TRPOPT";
        }

        @Override
        public String getSabreMainTagName() {
            return "AIRAALEZTRIP00";
        }
    }

    /**
     * The only handler whose command is WPPL. It reads the same WPSUMT block as the HBF handlers.
     */
    private final static class P3D extends SabreDoubleAFS implements SabreCommandAFS {
        @Override
        public void saveValueToMOM(Double value, StatisticalData data, boolean createdAtTicketing) {
            if (createdAtTicketing) {
                data.setP3dTkt(value);
            } else {
                data.setP3dBkg(value);
            }
        }

        @Override
        public String getSabreDescription() {
            return "FARE.PDISC.INTAX";
        }

        @Override
        public String getSabreCommand() {
            return "WPPL";
        }

        @Override
        public AFSType getAFSType() {
            return AFSType.P3D;
        }

        @Override
        public String getSabrePricingBlockTagName() {
            return "WPSUMT";
        }

        @Override
        public String getSabreMainTagName() {
            return "AIRAALAIRPRICE";
        }
    }

    /**
     * Value type is String. Parsing, formatting and saving come from AbstractAFS.OCCL, and there
     * is no Sabre command.
     */
    private final static class OCCL extends AbstractAFS.OCCL implements SabreAFS<String> {
        @Override
        public AFSType getAFSType() {
            return super.getAFSType();
        }

        @Override
        public String getSabreDescription() {
            return "OVERALL.CLASS.SERVC";
        }

        @Override
        public String fromString(String value) {
            return super.fromString(value);
        }

        @Override
        public Remark createRemark(int mdsNumber, boolean isCreatedAtTicketing, String value) {
            return createSabreRemark(mdsNumber, isCreatedAtTicketing, value, getAFSType(), getSabreDescription());
        }
    }

    /**
     * Value is a DictionaryReference to an Airline. Turning remark text into that reference is
     * left to AbstractAFS.VALC.
     */
    private final static class VALC extends AbstractAFS.VALC implements SabreAFS<DictionaryReference<Airline>> {
        @Override
        public AFSType getAFSType() {
            return super.getAFSType();
        }

        @Override
        public String getSabreDescription() {
            return "VALIDATING.CARRIER";
        }

        @Override
        public DictionaryReference<Airline> fromString(String value) {
            return super.fromString(value);
        }

        @Override
        public Remark createRemark(int mdsNumber, boolean isCreatedAtTicketing, String value) {
            return createSabreRemark(mdsNumber, isCreatedAtTicketing, value, getAFSType(), getSabreDescription());
        }
    }

    /**
     * Value is a DictionaryReference to a GeoLocation. Like OCCL and VALC, it has no Sabre command
     * and adds only the description and remark building.
     */
    private final static class DEST extends AbstractAFS.DEST implements SabreAFS<DictionaryReference<GeoLocation>> {

        @Override
        public String getSabreDescription() {
            return "OVERALL.DESTINATION";
        }

        @Override
        public AFSType getAFSType() {
            return super.getAFSType();
        }

        @Override
        public DictionaryReference<GeoLocation> fromString(String value) {
            return super.fromString(value);
        }

        /**
         * Marking the parameters final changes nothing for callers; the result matches the other
         * createRemark copies.
         */
        @Override
        public Remark createRemark(final int mdsNumber, final boolean isCreatedAtTicketing, final String value) {
            return createSabreRemark(mdsNumber, isCreatedAtTicketing, value, getAFSType(), getSabreDescription());
        }
    }


}
