package com.zendanix.webservices.pnrbuilder.v119;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class AccountingLinesPNRB, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class AccountingLinesPNRB {

    private List<AccountingLinePNRB> accountingLineList = new ArrayList<>();

    public List<AccountingLinePNRB> getAccountingLineList() {
        return accountingLineList;
    }
}
