/*
 * Simplifies each fare-basis restriction with condition INCLUDE, then orders all restrictions by
 * property rank, changing the RuleSettings list in place. The rewrite splits the value into
 * trimmed patterns and drops patterns that a broader one covers. When the surviving patterns are
 * all of one kind and none contains '?', it switches the condition to that kind and strips the
 * pattern markers.
 */
package com.evtavan.xtrip.server.model.rules;

import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.stream.Collectors;

public class StandardRulesOptimizationHandler implements RulesOptimizationHandler{

    /**
     * Orders restrictions by the rank of their property, as compared by MiscUtil.compare.
     */
    private static final Comparator<RuleRestriction> COMPARATOR=(rr1,rr2)-> MiscUtil.compare(rr1.getProperty().getRank(), rr2.getProperty().getRank());

    @Override
    public void optimize(RuleSettings ruleSettings){
        optimizeFareBasisMatchesPattern(ruleSettings);
        // Sorting runs after the rewrite, so it orders the final restrictions.
        ruleSettings.getRestrictions().sort(COMPARATOR);
    }

    private static void optimizeFareBasisMatchesPattern(RuleSettings ruleSettings){
        for (int i=0;i<ruleSettings.getRestrictions().size();i++){
            RuleRestriction rr=ruleSettings.getRestrictions().get(i);
            // Only fare-basis patterns are rewritten; they are kept as an INCLUDE restriction.
            if (rr.getProperty()!=Properties.FARE_BASIS || rr.getCondition()!=Conditions.INCLUDE){
                continue;
            }
            // Collecting into a Set merges duplicates after trimming, so " AB,AB" becomes one
            // pattern. The Set's order is unspecified, which is why each rewritten value below is
            // sorted.
            Set<String> patterns=RulesHelper.toStringCollection(rr.getValue()).stream().map(String::trim).collect(Collectors.toSet());
            final Set<String> initial=new HashSet<>(patterns);
            boolean modified=false;
            // drop patterns that are already covered by a broader one
            for (String pattern:new HashSet<>(patterns)){
                if (RulesHelper.isIncludePattern(pattern)){
                    for (Iterator<String> iter1 = patterns.iterator();iter1.hasNext();){
                        String pattern1=iter1.next();
                        if (pattern1.equals(pattern)){
                            continue;
                        }
                        if (pattern1.contains(pattern.substring(1, pattern.length()-1))){
                            iter1.remove();
                            modified=true;
                        }
                    }
                } else
                if (RulesHelper.isBeginsWithPattern(pattern)){
                    for (Iterator<String> iter1 = patterns.iterator();iter1.hasNext();){
                        String pattern1=iter1.next();
                        if (pattern1.equals(pattern)){
                            continue;
                        }
                        if (pattern1.startsWith(pattern.substring(0, pattern.length()-1))){
                            iter1.remove();
                            modified=true;
                        }
                    }
                } else
                if (RulesHelper.isEndsWithPattern(pattern)){
                    for (Iterator<String> iter1 = patterns.iterator();iter1.hasNext();){
                        String pattern1=iter1.next();
                        if (pattern1.equals(pattern)){
                            continue;
                        }
                        if (pattern1.endsWith(pattern.substring(1))){
                            iter1.remove();
                            modified=true;
                        }
                    }
                }
            }
            // Conversion is tried only when no pattern contains '?'.
            if (patterns.stream().allMatch(s-> s.indexOf('?')<0)){
                // With all equals patterns, the value is rebuilt only if a pattern was dropped;
                // otherwise the original string stays.
                if (patterns.stream().allMatch(RulesHelper::isEqualsPattern)){
                    rr.setCondition(Conditions.EQUALS);
                    if (modified) {
                        rr.setValue(patterns.stream().sorted().collect(Collectors.joining(",")));
                    }
                    continue;
                }
                if (patterns.stream().allMatch(RulesHelper::isIncludePattern)){
                    rr.setCondition(Conditions.INCLUDE);
                    // The include, begins-with and ends-with branches always rewrite the value as
                    // the stripped bodies, sorted and joined with commas.
                    rr.setValue(patterns.stream().map(s->s.substring(1, s.length()-1)).sorted().collect(Collectors.joining(",")));
                    continue;
                }
                if (patterns.stream().allMatch(RulesHelper::isBeginsWithPattern)){
                    rr.setCondition(Conditions.BEGINS_WITH);
                    rr.setValue(patterns.stream().map(s->s.substring(0, s.length()-1)).sorted().collect(Collectors.joining(",")));
                    continue;
                }
                if (patterns.stream().allMatch(RulesHelper::isEndsWithPattern)){
                    rr.setCondition(Conditions.ENDS_WITH);
                    rr.setValue(patterns.stream().map(s->s.substring(1)).sorted().collect(Collectors.joining(",")));
                    continue;
                }
            }
            // Mixed pattern kinds or any '?' keep INCLUDE, and the value is rebuilt only when
            // patterns were dropped.
            if (modified){
                rr.setValue(patterns.stream().sorted().collect(Collectors.joining(",")));
            }
        }
    }

}
