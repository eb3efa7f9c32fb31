/*
 * Checks that copying a payment item list with new uids makes a distinct item whose uid is the one
 * copyFrom recorded in the map under the source item's uid.
 */
package com.evtavan.xtrip.common.model.finance;

import java.util.HashMap;
import java.util.Map;
import org.junit.Assert;
import org.junit.Test;

public class PaymentItemsListTest {

    @Test
    public void copyWithNewUidsCopiesItems() throws Exception {
        PaymentItemsList source = new PaymentItemsList();
        PaymentItem item = new PaymentItem();
        source.getData().add(item);
        Map<String, String> uids = new HashMap<>();
        PaymentItemsList copy = new PaymentItemsList();
        copy.copyFrom(source, true, uids);
        PaymentItem copied = copy.getData().get(0);
        Assert.assertNotSame(item, copied);
        Assert.assertEquals(uids.get(item.getUid()), copied.getUid());
    }
}
