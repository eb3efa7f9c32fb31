package com.evtavan.xtrip.common.model.redapp.sws;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A visa (DOCO) of a passenger, with the numbers of its special service lines.
 */
public class Doco {

    private Visa visa;

    public Visa getVisa() {
        return visa;
    }

    public void setVisa(Visa value) {
        visa = value;
    }

    /**
     * Insertion order is kept and a repeated line number is stored once.
     */
    private final Set<Integer> sabreRPHs = new LinkedHashSet<>();

    private final Set<String> applicableSegmentsRPH = new LinkedHashSet<>();

    public Set<Integer> getSabreRPHs() {
        return sabreRPHs;
    }

    /**
     * Integer.valueOf throws NumberFormatException for null or non-numeric text.
     */
    public void addSabreRPH(String rph) {
        sabreRPHs.add(Integer.valueOf(rph));
    }

    /**
     * The numbers of the air segments the document applies to, "A" for all.
     */
    public Set<String> getApplicableSegmentsRPH() {
        return applicableSegmentsRPH;
    }
}
