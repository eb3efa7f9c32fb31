/*
 * Checks that copyFrom gives the copy its own child settings: a new object with the source child's
 * objectId whose parent is the copy, not the source.
 */
package com.evtavan.xtrip.common.model.system.exchange;

import java.util.HashMap;
import org.junit.Assert;
import org.junit.Test;

public class ItemExportSettingsTest {

    @Test
    public void copyGetsItsOwnChildren() throws Exception {
        ItemExportSettings source = new ItemExportSettings();
        ItemExportSettings child = new ItemExportSettings();
        child.setObjectId("child");
        source.getChildren().add(child);
        ItemExportSettings copy = new ItemExportSettings();
        // An empty map is enough here, because the test reads nothing from it.
        copy.copyFrom(source, true, new HashMap<>());
        ItemExportSettings copied = copy.getChildren().get(0);
        Assert.assertNotSame(child, copied);
        Assert.assertSame(copy, copied.getParent());
        Assert.assertEquals("child", copied.getObjectId());
    }
}
