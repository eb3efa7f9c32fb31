package com.evtavan.xtrip.server.model.synchronization.getthere;

import org.junit.Assert;
import org.junit.Test;

import com.evtavan.xtrip.common.xml.XUtil;

public class GetThereSynchronizationUserProfileTest {

    /**
     * A user profile received from GetThere with a key and an arranger is read with both.
     */
    @Test
    public void keysAndArrangersAreRead() throws Exception {
        // The NUM and NAME attributes are given as in a real profile, but only the element values
        // are asserted.
        GetThereSynchronizationUserProfile profile = XUtil.fromString("<USER_PROFILE>"
                + "<KEY NUM=\"1\" NAME=\"EMPLOYEE_ID\">12345</KEY>"
                + "<ARRANGER NUM=\"1\"><ARRANGER_USER_ID>ivanov</ARRANGER_USER_ID></ARRANGER>"
                + "</USER_PROFILE>", new GetThereSynchronizationUserProfile());
        Assert.assertEquals(1, profile.getKeys().size());
        // The text content of KEY becomes the key's value.
        Assert.assertEquals("12345", profile.getKeys().get(0).getValue());
        Assert.assertEquals(1, profile.getArrangers().size());
        Assert.assertEquals("ivanov", profile.getArrangers().get(0).getArrangerUserId());
    }
}
