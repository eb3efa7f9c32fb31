package com.zendanix.webservices.pnrbuilder.v119;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class NameAssociationListPNRB, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class NameAssociationListPNRB {

    private List<NameAssociationTagPNRB> nameAssociationTagList = new ArrayList<>();

    public List<NameAssociationTagPNRB> getNameAssociationTagList() {
        return nameAssociationTagList;
    }
}
