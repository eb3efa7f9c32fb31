package com.evtavan.sabre.dqb.tktas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class _DSReport, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.dqb.tktas.xml).
 */
public class _DSReport {

    private List<_DSTransaction> transactionList = new ArrayList<>();

    public List<_DSTransaction> getTransactionList() {
        return transactionList;
    }
}
