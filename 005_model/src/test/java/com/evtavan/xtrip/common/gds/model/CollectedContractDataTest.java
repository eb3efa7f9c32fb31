/*
 * Writes a CollectedContractData holding one empty Contract container to an XML element and reads
 * it into a new object. It then checks that exactly that container, known by its uid, comes back.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.xml.XUtil;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Element;

public class CollectedContractDataTest {

    @Test
    public void contractsAreWrittenAndReadBack() throws Exception {
        CollectedContractData data = new CollectedContractData();
        EntityContainer<Contract> contract = new EntityContainer<>(Contract.class);
        data.getContractContainers().add(contract);

        Element elm = XUtil.createElement("data");
        data.toXML(elm);
        CollectedContractData read = new CollectedContractData();
        read.fromXML(elm);

        Assert.assertEquals(1, read.getContractContainers().size());
        // Comparing uids shows the container was read back, not made anew.
        Assert.assertEquals(contract.getUid(), read.getContractContainers().get(0).getUid());
    }
}
