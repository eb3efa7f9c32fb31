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
        GetThereSynchronizationUserProfile profile = XUtil.fromString("<USER_PROFILE>"
                + "<KEY NUM=\"1\" NAME=\"EMPLOYEE_ID\">12345</KEY>"
                + "<ARRANGER NUM=\"1\"><ARRANGER_USER_ID>ivanov</ARRANGER_USER_ID></ARRANGER>"
                + "</USER_PROFILE>", new GetThereSynchronizationUserProfile());
        Assert.assertEquals(1, profile.getKeys().size());
        Assert.assertEquals("12345", profile.getKeys().get(0).getValue());
        Assert.assertEquals(1, profile.getArrangers().size());
        Assert.assertEquals("ivanov", profile.getArrangers().get(0).getArrangerUserId());
    }

    /**
     * A profile with company info, a custom field, car, hotel and rail preferences is read with
     * all of them, rail fare types included.
     */
    @Test
    public void railFareTypesAndCompanyInfoAreRead() throws Exception {
        GetThereSynchronizationUserProfile profile = XUtil.fromString("<USER_PROFILE>"
                + "<COMPANY_INFO><COMPANY_NAME>Acme</COMPANY_NAME></COMPANY_INFO>"
                + "<CUSTOM_FIELD/><CAR_PREFERENCES/><HOTEL_PREFERENCES/>"
                + "<RAIL_PREFERENCES><RAIL_FARE_TYPES NUM=\"1\"><RAIL_FARE_TYPE_ID>FLEX</RAIL_FARE_TYPE_ID></RAIL_FARE_TYPES></RAIL_PREFERENCES>"
                + "</USER_PROFILE>", new GetThereSynchronizationUserProfile());
        Assert.assertNotNull(profile.getCompanyInfo());
        Assert.assertEquals(1, profile.getCustomFields().size());
        Assert.assertEquals("FLEX", profile.getRailPreferences().getRailFareTypes().get(0).getRailFareTypeId());
    }
}
