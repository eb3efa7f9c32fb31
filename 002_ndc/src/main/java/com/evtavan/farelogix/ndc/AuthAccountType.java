/*
 * Holds an authentication account as two optional text child elements, AccountID and then Name.
 * Reading uses parseElementText with a null default, so a missing element leaves its field null.
 * Writing skips null fields and keeps the same AccountID-before-Name order in both directions.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Authentication account: account identifier and account name.
 */
public class AuthAccountType implements Serializable {
    private String accountID;
    private String name;

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static AuthAccountType JiBX_farelogix_ndc_newinstance_1_0(AuthAccountType inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new AuthAccountType();
        }
        return inst;
    }

    /**
     * Reads AccountID before Name, matching the order the marshal method writes them; a reused
     * instance has both fields overwritten, with null where an element is absent.
     */
    public static AuthAccountType JiBX_farelogix_ndc_unmarshal_1_0(AuthAccountType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        text = ctx.parseElementText(null, "AccountID", null);
        inst.setAccountID(text);
        text = ctx.parseElementText(null, "Name", null);
        inst.setName(text);
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(AuthAccountType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getAccountID() != null) {
            ctx.element(0, "AccountID", inst.getAccountID());
        }
        if (inst.getName() != null) {
            ctx.element(0, "Name", inst.getName());
        }
        ctx.popObject();
    }
}
