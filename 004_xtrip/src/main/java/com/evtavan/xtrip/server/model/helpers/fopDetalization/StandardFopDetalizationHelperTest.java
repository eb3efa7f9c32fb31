/*
 * Tests that merging FOP detalizations keeps what both maps share, adds what only the source has,
 * and drops the hidden component that only the target has. Each map holds one detalization under
 * the same key. The source one is a deep copy of the target's, taken while it held only the shared
 * component, before each side gets its own extra component.
 */
package com.evtavan.xtrip.server.model.helpers.fopDetalization;

import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class StandardFopDetalizationHelperTest {

    @Test
    public void testMergeFopDetalizations() throws Exception{
        Map<String,List<FopComponent>> expectedComponents= new HashMap<>();
        Map<String,FopDetalization> source = new HashMap<>();
        Map<String,FopDetalization> target = new HashMap<>();

        String fopUid1="fopUid1";
        FopDetalization targetFd = new FopDetalization();
        FopComponent commonFc = new BaseFopDetalizationBuilderTest.FopComponentBuilder()
                .setAmount(BigDecimal.valueOf(1000))
                .setVatAmount(BigDecimal.valueOf(100))
                .setVatRate(10)
                .build();
        targetFd.getComponents().add(commonFc);
        // The clone is taken before either extra component is added, so source and target start
        // with equal copies of the shared component and then differ only in their last element.
        FopDetalization sourceFd = XCloneHelper.clone(targetFd, true);
        source.put(fopUid1,sourceFd);
        target.put(fopUid1,targetFd);

        FopComponent sourceFc = new BaseFopDetalizationBuilderTest.FopComponentBuilder()
                .setAmount(BigDecimal.valueOf(1000))
                .setVatAmount(BigDecimal.valueOf(100))
                .setVatRate(10)
                .build();

        sourceFd.getComponents().add(sourceFc);

        // Same amount, VAT amount and rate as the source component; being hidden is the only
        // difference, so this exercises how hidden components are treated and not how values are
        // compared.
        FopComponent targetFc = new BaseFopDetalizationBuilderTest.FopComponentBuilder()
                .setAmount(BigDecimal.valueOf(1000))
                .setVatAmount(BigDecimal.valueOf(100))
                .setVatRate(10)
                .setHidden()
                .build();

        targetFd.getComponents().add(targetFc);

        expectedComponents.put(fopUid1, Arrays.asList(commonFc,sourceFc));

        // The target map is modified in place; the source map is only read for the comparison that
        // follows.
        StandardFopDetalizationHelper.mergeFopDetalizations(target,source);

        // Expects the target to end with the shared component followed by the source-only one, so
        // the hidden target component must be removed and the source component appended.
        Assert.assertTrue(CollectionUtil.equals(expectedComponents.get(fopUid1), target.get(fopUid1).getComponents(), true));
    }

}
