/*
 * Unit tests for GdsAccountPropertyMatcher.match. One test passes a provider stub whose account
 * and GDS name are both null. The other passes a plain string. Each test expects false under both
 * EQUALS and NOT_EQUALS, checked against a one-element list holding a Sabre account reference.
 */
package com.evtavan.xtrip.server.gds.rules;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.rules.GdsAccountPropertyMatcher;
import com.evtavan.xtrip.common.gds.rules.GdsPropertiesProvider;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;

import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

public class GdsAccountPropertyMatcherTest {
    private final GdsAccountPropertyMatcher matcher = new GdsAccountPropertyMatcher();

    /**
     * Stub provider whose two getters both return null, so the matcher is given a provider that
     * has no account and no GDS name.
     */
    private class GdsPropertiesProviderForTesting implements GdsPropertiesProvider{
        @Override
        public EntityReference<? extends BaseGdsAccount> getGdsAccount() {
            return null;
        }

        @Override
        public String getGdsName() {
            return null;
        }
    }

    /**
     * The test requires both conditions to be false: a provider with a null account matches
     * neither the listed reference nor its negation.
     */
    @Test
    public void matchSupportsGdsPropertiesProvider() {
        EntityReference<? extends BaseGdsAccount> gdsAccount = createGdsAccount();
        GdsPropertiesProviderForTesting ps = new GdsPropertiesProviderForTesting();
        Assert.assertFalse(matcher.match(ps, Conditions.EQUALS, Arrays.asList(gdsAccount)));
        Assert.assertFalse(matcher.match(ps, Conditions.NOT_EQUALS, Arrays.asList(gdsAccount)));
    }

    /**
     * Protected, so a subclass can override it and supply a different account reference to both
     * tests.
     */
    protected EntityReference<? extends BaseGdsAccount> createGdsAccount() {
        return new EntityReference<>("sabre-gds-account",
                SabreGdsAccount.class, null);
    }

    /**
     * The empty string stands for any object that does not implement GdsPropertiesProvider.
     */
    @Test
    public void matchReturnsFalseIfPropertySetIsNotGdsPropertiesProvider() {
        EntityReference<? extends BaseGdsAccount> gdsAccount = createGdsAccount();
        Assert.assertFalse(matcher.match("", Conditions.EQUALS, Arrays.asList(gdsAccount)));
        Assert.assertFalse(matcher.match("", Conditions.NOT_EQUALS, Arrays.asList(gdsAccount)));
    }
}
