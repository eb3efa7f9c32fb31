package com.evtavan.xtrip.server.web.rest.redapp.service;

import static org.junit.Assert.fail;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * Validation of an enum value in both forms unmarshal reads, {"uid": ...} and the bare uid; an
 * object without a uid is refused.
 */
public class CommonTypeHandlerTest {

    @Test
    public void validatesEnumValueByItsUid() {
        CommonTypeHandler handler = new CommonTypeHandler();
        handler.validate(new JSONObject().put("uid", "SECONDS"), TimeUnit.class);
        handler.validate("SECONDS", TimeUnit.class);
        try {
            handler.validate(new JSONObject(), TimeUnit.class);
            fail("an object without a uid passed");
        } catch (Xeption expected) {
        }
    }
}
