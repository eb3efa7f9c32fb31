package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.dict.CommissionCategoryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

import java.util.HashMap;

import org.junit.Assert;
import org.junit.Test;

public class BaseCategorizedCommissionPropertiesTest {

    /**
     * Received properties are applied to the stored ones by copyFrom, as the rules synchronization
     * does: the category comes with them.
     */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void copyTakesTheCategory() throws Exception {
        FeeProperties received = new FeeProperties();
        received.setCategory((DictionaryReference) new CommissionCategoryReference("cat"));
        FeeProperties stored = new FeeProperties();

        stored.copyFrom(received, false, new HashMap<>());

        Assert.assertEquals(new CommissionCategoryReference("cat"), stored.getCategory());
    }
}
