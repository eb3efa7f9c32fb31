/*
 * Turns fare-rule paragraph 16 text into a map from three-character category codes to
 * PenaltiesInfo values. The text is fixed Russian phrases wrapped in <b> and <i> tags, and each
 * value says whether refund and exchange are allowed before and after departure, and at what RUB
 * penalty. getPenaltiesInfo splits the paragraph into metablocks, parses them (on a thread pool
 * when there are several) and merges the maps. All category codes of one metablock share one
 * PenaltiesInfo. It is built by splitting the metablock into blocks and running eight static
 * pattern families over each block in a fixed order. Every full match calls a fill method that
 * edits that same object, so later matches work from what earlier ones stored.
 */
package com.evtavan.xtrip.server.gds.sirena2000.getFareRules;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.model.FareRuleParagraph;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.gds.PenaltiesInfo;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

@SuppressWarnings("RedundantStringFormatCall")
public class FareRulesParagraph16Parser {
    /**
     * Sentinel stored in a penalty slot once compareAndGetPenaltySum sees two unequal amounts
     * where they must agree. Later merges into that slot keep the sentinel, and
     * getPenaltiesInfoForCategoryBlock replaces it with null before returning, so callers never
     * receive it. Detection relies on Money.equals against this instance.
     */
    private final Money DIFFERENT_PENALTIES = new Money("DIFFERENT_PENALTIES");
    private final Logger log = LoggerFactory.getLogger(FareRulesParagraph16Parser.class);
    /**
     * The singleton is created during static initialization, before the pattern constants further
     * down are assigned. This works because the constructor and the instance field initializers
     * touch none of them; the AS_ names are compile-time constants and are inlined.
     */
    private static final FareRulesParagraph16Parser INSTANCE = new FareRulesParagraph16Parser();
    /**
     * Named-group identifiers. The fill methods also search each compiled pattern's source text
     * for these names to learn whether a group exists before calling group(name).
     */
    private static final String AS_AFTER_DEPARTURE = "afterDeparture";
    private static final String AS_SOME_TIME_BEFORE_DEPARTURE = "someTimeBeforeDeparture";
    private static final String AS_BEFORE_DEPARTURE = "beforeDeparture";
    private static final String AS_PENALTY_SUM = "penaltySum";
    private static final String AS_CONDITION = "condition";
    private static final String AS_CATEGORY = "category";
    /**
     * CASE_INSENSITIVE with UNICODE_CASE lets the Cyrillic literals match in either case. DOTALL
     * lets ANY and anyExcept cross the newlines that SPACE also accepts. MULTILINE only affects ^
     * and $, which no fragment here uses.
     */
    private static final int FLAGS = Pattern.MULTILINE | Pattern.UNICODE_CASE | Pattern.DOTALL | Pattern.CASE_INSENSITIVE;

    private FareRulesParagraph16Parser() {}
    /**
     * The instance holds no per-call state, so concurrent calls and the worker tasks each build
     * their own PenaltiesInfo objects.
     */
    public static FareRulesParagraph16Parser get() {
        return INSTANCE;
    }
    /**
     * A code that appears in several metablocks keeps the value from the last one in the returned
     * futures list, because the maps are merged with putAll in that order.
     */
    public Map<String, PenaltiesInfo> getPenaltiesInfo(FareRuleParagraph paragraph) throws Exception {
        // Any number other than "16" is rejected as a developer error, and a null number fails
        // with NullPointerException on equals.
        if (!paragraph.getNumber().equals("16")) throw Xeption.forDeveloper("Not paragraph 16");
        // Content is first cut at each bold PARAGRAPH_METABLOCKS_DELIMITER, then every piece is
        // cut again at PARAGRAPH_CATEGORY_DELIMITER; the delimiters themselves are dropped.
        // String.split treats them as regexes without FLAGS, so they are case-sensitive, and the
        // .* of the category delimiter stays within one line. Example: "A<b>Иначе</b>B" gives
        // ["A", "B"].
        List<String> metablocks = Arrays.stream(paragraph.getContent()
                        .split(PARAGRAPH_METABLOCKS_DELIMITER))
                .flatMap(m -> Arrays.stream(m.split(PARAGRAPH_CATEGORY_DELIMITER)))
                .collect(Collectors.toList());
        if (metablocks.size() == 0) log.error("No metablocks found after exclusion");
        // A single metablock is parsed on the calling thread with no pool, so its exceptions
        // propagate unwrapped.
        if (metablocks.size() == 1) return parseMetablock(metablocks.get(0));
        // The pool has one thread per metablock, so all metablocks are parsed at once. It is
        // created per call and released in the finally below, even when a task or get() throws.
        ExecutorServiceFacade service = Environment.getPublished(ExecutorServiceFacade.class)
                .newFixedThreadPool("fare-rules-paragraph-16-parser", metablocks.size());
        try {
            List<Callable<Map<String, PenaltiesInfo>>> tasks = new ArrayList<>();
            for (String metablock : metablocks) tasks.add(() -> parseMetablock(metablock));
            Map<String, PenaltiesInfo> resultMap = new HashMap<>();
            // invokeAll returns only after every task has completed, normally or with an
            // exception.
            List<Future<Map<String, PenaltiesInfo>>> futures = service.invokeAll(tasks);
            // get() rethrows a task failure wrapped in ExecutionException, which leaves through
            // the throws clause. The first failing future aborts the merge, and maps already
            // merged are discarded.
            for (Future<Map<String, PenaltiesInfo>> future : futures)
                resultMap.putAll(future.get());
            return resultMap;
        } finally {
            service.dispose();
        }
    }

    /**
     * Pairs every category code found in the metablock with penalties parsed from the whole
     * metablock text, so all codes of one metablock get equal content.
     */
    private Map<String, PenaltiesInfo> parseMetablock(String metablock) throws Exception {
        List<String> categories = getCategoriesForCategoryBlock(metablock);
        PenaltiesInfo penaltiesInfo = getPenaltiesInfoForCategoryBlock(metablock);
        // With zero or one code, the result is an immutable single-entry map keyed by
        // CollectionUtil.head of the list.
        if (categories.size() < 2) return Collections.singletonMap(CollectionUtil.head(categories), penaltiesInfo);
        Map<String, PenaltiesInfo> result = new HashMap<>();
        for (int i = 0; i < categories.size(); i++) {
            // Only the first code receives the object built above. From the second code on, the
            // value stored is the XCloneHelper.clone result of the previous iteration's value, not
            // the same reference.
            if (i > 0) penaltiesInfo = XCloneHelper.clone(penaltiesInfo, true);
            result.put(categories.get(i), penaltiesInfo);
        }
        return result;
    }

    /**
     * Collects codes in order of appearance, duplicates included. Each code is the three
     * non-whitespace characters inside '<i>…</i>' after one of PATTERN_CATEGORY's two introductory
     * phrases; for example, "тариф применяется для '<i>ADT</i>'" yields ADT.
     */
    private List<String> getCategoriesForCategoryBlock(String categoryBlock) {
        List<String> categories = new ArrayList<>();
        Matcher matcher = PATTERN_CATEGORY.matcher(categoryBlock);
        while (matcher.find()) categories.add(matcher.group(AS_CATEGORY));
        return categories;
    }
    /**
     * The fill methods treat a null flag as "not yet stated". Some of them fill only null slots
     * and others override, so the outcome depends on the order of the blocks and of the pattern
     * families below.
     */
    private PenaltiesInfo getPenaltiesInfoForCategoryBlock(String categoryBlock) {
        PenaltiesInfo result = new PenaltiesInfo();
        // Blocks are the pieces between bold PARAGRAPH_BLOCKS_DELIMITER markers. Every pattern is
        // applied with matches(), so it must cover a whole block from its first to its last
        // character.
        String[] blocks = categoryBlock.split(PARAGRAPH_BLOCKS_DELIMITER);
        for (String block : blocks) {
            // There is no break within a family: every matching pattern calls its fill method, so
            // one block can update a slot several times. Free and plain fills only set null slots,
            // with-penalty fills update any slot not FALSE, and forbidden fills mostly write FALSE
            // unconditionally. So a block matching both a free and a forbidden pattern ends
            // forbidden.
            for (Pattern pattern : PATTERNS_FREE_REFUND_ALLOWED) {
                Matcher matcher = pattern.matcher(block);
                if (matcher.matches()) fillFreeRefundInfo(result, matcher);
            }
            for (Pattern pattern : PATTERNS_REFUND_WITH_PENALTY_ALLOWED) {
                Matcher matcher = pattern.matcher(block);
                if (matcher.matches()) fillRefundWithPenaltyInfo(result, matcher);
            }
            for (Pattern pattern : PATTERNS_REFUND_FORBIDDEN) {
                Matcher matcher = pattern.matcher(block);
                if (matcher.matches()) fillRefundForbiddenInfo(result, matcher);
            }
            // The plain refund-allowed family runs after the forbidden one, so it only sets flags
            // that no earlier pattern or block has decided.
            for (Pattern pattern : PATTERNS_REFUND_ALLOWED) {
                Matcher matcher = pattern.matcher(block);
                if (matcher.matches()) fillRefundInfo(result, matcher);
            }

            // The exchange families mirror the refund ones but write only the exchange slots, so
            // refund and exchange results never interact.
            for (Pattern pattern : PATTERNS_FREE_EXCHANGE_ALLOWED) {
                Matcher matcher = pattern.matcher(block);
                if (matcher.matches()) fillFreeExchangeInfo(result, matcher);
            }
            for (Pattern pattern : PATTERNS_EXCHANGE_WITH_PENALTY_ALLOWED) {
                Matcher matcher = pattern.matcher(block);
                if (matcher.matches()) fillExchangeWithPenaltyInfo(result, matcher);
            }
            for (Pattern pattern : PATTERNS_EXCHANGE_FORBIDDEN) {
                Matcher matcher = pattern.matcher(block);
                if (matcher.matches()) fillExchangeForbiddenInfo(result, matcher);
            }
            for (Pattern pattern : PATTERNS_EXCHANGE_ALLOWED) {
                Matcher matcher = pattern.matcher(block);
                if (matcher.matches()) fillExchangeInfo(result, matcher);
            }
        }
        // Each slot holding the sentinel becomes null here while its refundable or exchangable
        // flag stays TRUE. Callers therefore see the action as allowed with an unknown fee.
        if (DIFFERENT_PENALTIES.equals(result.getRefundBeforeDeparture())) result.setRefundBeforeDeparture(null);
        if (DIFFERENT_PENALTIES.equals(result.getRefundAfterDeparture())) result.setRefundAfterDeparture(null);
        if (DIFFERENT_PENALTIES.equals(result.getExchangeBeforeDeparture())) result.setExchangeBeforeDeparture(null);
        if (DIFFERENT_PENALTIES.equals(result.getExchangeAfterDeparture())) result.setExchangeAfterDeparture(null);
        return result;
    }

    /**
     * Records that a refund is allowed with no stated fee. It never overrides an existing flag, so
     * an earlier FALSE, or an earlier TRUE with its amount, wins.
     */
    private void fillRefundInfo(PenaltiesInfo result, Matcher matcher) {
        // Each flag first checks that the pattern source contains the group name, because
        // Matcher.group(name) throws IllegalArgumentException for a group the pattern lacks. A
        // group that exists but took no part in the match, or sits inside an anyExcept lookahead,
        // returns null and yields false. Every fill method opens with these same three lines.
        boolean beforeDeparture = matcher.pattern().pattern().contains(AS_BEFORE_DEPARTURE) && matcher.group(AS_BEFORE_DEPARTURE) != null;
        boolean someTimeBeforeDeparture = matcher.pattern().pattern().contains(AS_SOME_TIME_BEFORE_DEPARTURE) && matcher.group(AS_SOME_TIME_BEFORE_DEPARTURE) != null;
        boolean afterDeparture = matcher.pattern().pattern().contains(AS_AFTER_DEPARTURE) && matcher.group(AS_AFTER_DEPARTURE) != null;
        // Only the before-departure group selects the before slot, only the some-time group
        // selects both slots, and only the after group selects the after slot. No group, or more
        // than one group (e.g. before plus after in the second PATTERNS_REFUND_ALLOWED pattern),
        // falls through to the last branch, which covers both slots.
        if (beforeDeparture && !someTimeBeforeDeparture && !afterDeparture) {
            if (result.getRefundableBeforeDeparture() == null) result.setRefundableBeforeDeparture(TRUE);
        }
        else if (!beforeDeparture && someTimeBeforeDeparture && !afterDeparture) {
            // A window shorter than some period before departure opens refund both before and
            // after departure. The before amount is cleared only when this call is the one that
            // sets the flag.
            if (result.getRefundableBeforeDeparture() == null) {
                result.setRefundableBeforeDeparture(TRUE);
                result.setRefundBeforeDeparture(null);
            }
            if (result.getRefundableAfterDeparture() == null) result.setRefundableAfterDeparture(TRUE);
        }
        else if (!beforeDeparture && !someTimeBeforeDeparture && afterDeparture) {
            if (result.getRefundableAfterDeparture() == null) result.setRefundableAfterDeparture(TRUE);
        }
        else {
            if (result.getRefundableBeforeDeparture() == null) result.setRefundableBeforeDeparture(TRUE);
            if (result.getRefundableAfterDeparture() == null) result.setRefundableAfterDeparture(TRUE);
        }
    }

    /**
     * Exchange counterpart of fillRefundInfo. It uses the same case selection and writes the
     * exchangable flags and the exchange amounts.
     */
    private void fillExchangeInfo(PenaltiesInfo result, Matcher matcher) {
        boolean beforeDeparture = matcher.pattern().pattern().contains(AS_BEFORE_DEPARTURE) && matcher.group(AS_BEFORE_DEPARTURE) != null;
        boolean someTimeBeforeDeparture = matcher.pattern().pattern().contains(AS_SOME_TIME_BEFORE_DEPARTURE) && matcher.group(AS_SOME_TIME_BEFORE_DEPARTURE) != null;
        boolean afterDeparture = matcher.pattern().pattern().contains(AS_AFTER_DEPARTURE) && matcher.group(AS_AFTER_DEPARTURE) != null;
        if (beforeDeparture && !someTimeBeforeDeparture && !afterDeparture) {
            if (result.getExchangableBeforeDeparture() == null) result.setExchangableBeforeDeparture(TRUE);
        }
        else if (!beforeDeparture && someTimeBeforeDeparture && !afterDeparture) {
            if (result.getExchangableBeforeDeparture() == null) {
                result.setExchangableBeforeDeparture(TRUE);
                result.setExchangeBeforeDeparture(null);
            }
            if (result.getExchangableAfterDeparture() == null) result.setExchangableAfterDeparture(TRUE);
        }
        else if (!beforeDeparture && !someTimeBeforeDeparture && afterDeparture) {
            if (result.getExchangableAfterDeparture() == null) result.setExchangableAfterDeparture(TRUE);
        }
        else {
            if (result.getExchangableBeforeDeparture() == null) result.setExchangableBeforeDeparture(TRUE);
            if (result.getExchangableAfterDeparture() == null) result.setExchangableAfterDeparture(TRUE);
        }
    }

    /**
     * Marks the selected slots refundable with a zero RUB fee, but only slots whose flag is still
     * null.
     */
    private void fillFreeRefundInfo(PenaltiesInfo result, Matcher matcher) {
        boolean beforeDeparture = matcher.pattern().pattern().contains(AS_BEFORE_DEPARTURE) && matcher.group(AS_BEFORE_DEPARTURE) != null;
        boolean someTimeBeforeDeparture = matcher.pattern().pattern().contains(AS_SOME_TIME_BEFORE_DEPARTURE) && matcher.group(AS_SOME_TIME_BEFORE_DEPARTURE) != null;
        boolean afterDeparture = matcher.pattern().pattern().contains(AS_AFTER_DEPARTURE) && matcher.group(AS_AFTER_DEPARTURE) != null;
        // A fresh zero per call. A later with-penalty match merging into it with differences
        // allowed keeps the larger captured sum. In the some-time case, a non-zero
        // before-departure sum instead turns the zero into DIFFERENT_PENALTIES.
        Money zeroPenalty = MoneyHelper.buildMoney(BigDecimal.ZERO, "RUB");
        if (beforeDeparture && !someTimeBeforeDeparture && !afterDeparture) {
            if (result.getRefundableBeforeDeparture() == null) {
                result.setRefundableBeforeDeparture(TRUE);
                result.setRefundBeforeDeparture(zeroPenalty);
            }
        }
        else if (!beforeDeparture && someTimeBeforeDeparture && !afterDeparture) {
            if (result.getRefundableBeforeDeparture() == null) {
                result.setRefundableBeforeDeparture(TRUE);
                result.setRefundBeforeDeparture(zeroPenalty);
            }
            if (result.getRefundableAfterDeparture() == null) {
                result.setRefundableAfterDeparture(TRUE);
                result.setRefundAfterDeparture(zeroPenalty);
            }
        }
        else if (!beforeDeparture && !someTimeBeforeDeparture && afterDeparture) {
            if (result.getRefundableAfterDeparture() == null) {
                result.setRefundableAfterDeparture(TRUE);
                result.setRefundAfterDeparture(zeroPenalty);
            }
        }
        else {
            if (result.getRefundableBeforeDeparture() == null) {
                result.setRefundableBeforeDeparture(TRUE);
                result.setRefundBeforeDeparture(zeroPenalty);
            }
            if (result.getRefundableAfterDeparture() == null) {
                result.setRefundableAfterDeparture(TRUE);
                result.setRefundAfterDeparture(zeroPenalty);
            }
        }
    }

    /**
     * Sets the flag TRUE and merges the captured penaltySum into each selected slot unless that
     * slot is already FALSE, so a slot forbidden by an earlier block stays forbidden.
     */
    private void fillRefundWithPenaltyInfo(PenaltiesInfo result, Matcher matcher) {
        boolean beforeDeparture = matcher.pattern().pattern().contains(AS_BEFORE_DEPARTURE) && matcher.group(AS_BEFORE_DEPARTURE) != null;
        boolean someTimeBeforeDeparture = matcher.pattern().pattern().contains(AS_SOME_TIME_BEFORE_DEPARTURE) && matcher.group(AS_SOME_TIME_BEFORE_DEPARTURE) != null;
        boolean afterDeparture = matcher.pattern().pattern().contains(AS_AFTER_DEPARTURE) && matcher.group(AS_AFTER_DEPARTURE) != null;
        // The condition is the captured refund condition, or null when the pattern has no
        // condition group or the optional group did not match.
        String condition = matcher.pattern().pattern().contains(AS_CONDITION) ? matcher.group(AS_CONDITION) : null;
        boolean onlyNoShow = false;
        // True when the condition mentions NO SHOW and contains no slash. NO_SHOW is compiled
        // without FLAGS, so this test is case-sensitive. Example: the REFUND_CONDITION alternative
        // that ends in "(NO SHOW)" has no slash, gives one split piece and true; the first
        // alternative has two slashes, three pieces and false.
        if (condition != null) onlyNoShow = NO_SHOW.matcher(condition).find() && condition.split("/").length == 1;
        if (beforeDeparture && !someTimeBeforeDeparture && !afterDeparture) {
            if (result.getRefundableBeforeDeparture() != FALSE) {
                result.setRefundableBeforeDeparture(TRUE);
                result.setRefundBeforeDeparture(compareAndGetPenaltySum(matcher, result.getRefundBeforeDeparture(), true));
            }
        }
        else if (!beforeDeparture && someTimeBeforeDeparture && !afterDeparture) {
            // In the some-time case, the before slot merges with differentPenaltiesAllowed false
            // while the after slot keeps the larger amount. Example: before holds 1000 and after
            // holds 1000, captured 2500, so before becomes the sentinel and after becomes 2500.
            if (result.getRefundableBeforeDeparture() != FALSE) {
                result.setRefundableBeforeDeparture(TRUE);
                result.setRefundBeforeDeparture(compareAndGetPenaltySum(matcher, result.getRefundBeforeDeparture(), false));
            }
            if (result.getRefundableAfterDeparture() != FALSE) {
                result.setRefundableAfterDeparture(TRUE);
                result.setRefundAfterDeparture(compareAndGetPenaltySum(matcher, result.getRefundAfterDeparture(), true));
            }
        }
        else if (!beforeDeparture && !someTimeBeforeDeparture && afterDeparture) {
            if (result.getRefundableAfterDeparture() != FALSE) {
                result.setRefundableAfterDeparture(TRUE);
                result.setRefundAfterDeparture(compareAndGetPenaltySum(matcher, result.getRefundAfterDeparture(), true));
            }
        }
        else {
            // When the condition is only a no-show, the before-departure slot is left untouched
            // and the fee applies after departure only.
            if (result.getRefundableBeforeDeparture() != FALSE && !onlyNoShow) {
                result.setRefundableBeforeDeparture(TRUE);
                result.setRefundBeforeDeparture(compareAndGetPenaltySum(matcher, result.getRefundBeforeDeparture(), true));
            }
            if (result.getRefundableAfterDeparture() != FALSE) {
                result.setRefundableAfterDeparture(TRUE);
                result.setRefundAfterDeparture(compareAndGetPenaltySum(matcher, result.getRefundAfterDeparture(), true));
            }
        }
    }

    /**
     * Marks the selected slots non-refundable and clears their amounts, overriding earlier TRUE
     * values except in the cases noted below.
     */
    private void fillRefundForbiddenInfo(PenaltiesInfo result, Matcher matcher) {
        boolean beforeDeparture = matcher.pattern().pattern().contains(AS_BEFORE_DEPARTURE) && matcher.group(AS_BEFORE_DEPARTURE) != null;
        boolean someTimeBeforeDeparture = matcher.pattern().pattern().contains(AS_SOME_TIME_BEFORE_DEPARTURE) && matcher.group(AS_SOME_TIME_BEFORE_DEPARTURE) != null;
        boolean afterDeparture = matcher.pattern().pattern().contains(AS_AFTER_DEPARTURE) && matcher.group(AS_AFTER_DEPARTURE) != null;
        String condition = matcher.pattern().pattern().contains(AS_CONDITION) ? matcher.group(AS_CONDITION) : null;
        boolean onlyNoShow = false;
        if (condition != null) onlyNoShow = NO_SHOW.matcher(condition).find() && condition.split("/").length == 1;
        if (beforeDeparture && !someTimeBeforeDeparture && !afterDeparture) {
            // In the before-only case, the flag becomes FALSE even if earlier matches set TRUE.
            result.setRefundableBeforeDeparture(FALSE);
            result.setRefundBeforeDeparture(null);
        }
        else if (!beforeDeparture && someTimeBeforeDeparture && !afterDeparture) {
            // In the some-time case, a before flag that is already TRUE stays TRUE, though its
            // amount is still cleared. The after slot always becomes FALSE.
            if (result.getRefundableBeforeDeparture() != TRUE) result.setRefundableBeforeDeparture(FALSE);
            result.setRefundBeforeDeparture(null);
            result.setRefundableAfterDeparture(FALSE);
            result.setRefundAfterDeparture(null);
        }
        else if (!beforeDeparture && !someTimeBeforeDeparture && afterDeparture) {
            result.setRefundableAfterDeparture(FALSE);
            result.setRefundAfterDeparture(null);
        }
        else {
            // A no-show-only condition spares the before-departure slot.
            if (!onlyNoShow) {
                result.setRefundableBeforeDeparture(FALSE);
                result.setRefundBeforeDeparture(null);
            }
            result.setRefundableAfterDeparture(FALSE);
            result.setRefundAfterDeparture(null);
        }
    }

    /**
     * Exchange counterpart of fillFreeRefundInfo: it sets a zero RUB fee only on exchange slots
     * whose flag is still null.
     */
    private void fillFreeExchangeInfo(PenaltiesInfo result, Matcher matcher) {
        boolean beforeDeparture = matcher.pattern().pattern().contains(AS_BEFORE_DEPARTURE) && matcher.group(AS_BEFORE_DEPARTURE) != null;
        boolean someTimeBeforeDeparture = matcher.pattern().pattern().contains(AS_SOME_TIME_BEFORE_DEPARTURE) && matcher.group(AS_SOME_TIME_BEFORE_DEPARTURE) != null;
        boolean afterDeparture = matcher.pattern().pattern().contains(AS_AFTER_DEPARTURE) && matcher.group(AS_AFTER_DEPARTURE) != null;
        Money zeroPenalty = MoneyHelper.buildMoney(BigDecimal.ZERO, "RUB");
        if (beforeDeparture && !someTimeBeforeDeparture && !afterDeparture) {
            if (result.getExchangableBeforeDeparture() == null) {
                result.setExchangableBeforeDeparture(TRUE);
                result.setExchangeBeforeDeparture(zeroPenalty);
            }
        }
        else if (!beforeDeparture && someTimeBeforeDeparture && !afterDeparture) {
            if (result.getExchangableBeforeDeparture() == null) {
                result.setExchangableBeforeDeparture(TRUE);
                result.setExchangeBeforeDeparture(zeroPenalty);
            }
            if (result.getExchangableAfterDeparture() == null) {
                result.setExchangableAfterDeparture(TRUE);
                result.setExchangeAfterDeparture(zeroPenalty);
            }
        }
        else if (!beforeDeparture && !someTimeBeforeDeparture && afterDeparture) {
            if (result.getExchangableAfterDeparture() == null) {
                result.setExchangableAfterDeparture(TRUE);
                result.setExchangeAfterDeparture(zeroPenalty);
            }
        }
        else {
            if (result.getExchangableBeforeDeparture() == null) {
                result.setExchangableBeforeDeparture(TRUE);
                result.setExchangeBeforeDeparture(zeroPenalty);
            }
            if (result.getExchangableAfterDeparture() == null) {
                result.setExchangableAfterDeparture(TRUE);
                result.setExchangeAfterDeparture(zeroPenalty);
            }
        }
    }

    /**
     * Exchange counterpart of fillRefundWithPenaltyInfo, with the same FALSE guard, the same
     * sentinel rule for the before slot in the some-time case and the same no-show exemption.
     */
    private void fillExchangeWithPenaltyInfo(PenaltiesInfo result, Matcher matcher) {
        boolean beforeDeparture = matcher.pattern().pattern().contains(AS_BEFORE_DEPARTURE) && matcher.group(AS_BEFORE_DEPARTURE) != null;
        boolean someTimeBeforeDeparture = matcher.pattern().pattern().contains(AS_SOME_TIME_BEFORE_DEPARTURE) && matcher.group(AS_SOME_TIME_BEFORE_DEPARTURE) != null;
        boolean afterDeparture = matcher.pattern().pattern().contains(AS_AFTER_DEPARTURE) && matcher.group(AS_AFTER_DEPARTURE) != null;
        String condition = matcher.pattern().pattern().contains(AS_CONDITION) ? matcher.group(AS_CONDITION) : null;
        boolean onlyNoShow = false;
        // Here the EXCHANGE_CONDITION alternative with "(NO SHOW)" and no slash gives true;
        // alternatives containing slashes give false.
        if (condition != null) onlyNoShow = NO_SHOW.matcher(condition).find() && condition.split("/").length == 1;
        if (beforeDeparture && !someTimeBeforeDeparture && !afterDeparture) {
            if (result.getExchangableBeforeDeparture() != FALSE) {
                result.setExchangableBeforeDeparture(TRUE);
                result.setExchangeBeforeDeparture(compareAndGetPenaltySum(matcher, result.getExchangeBeforeDeparture(), true));
            }
        }
        else if (!beforeDeparture && someTimeBeforeDeparture && !afterDeparture) {
            if (result.getExchangableBeforeDeparture() != FALSE) {
                result.setExchangableBeforeDeparture(TRUE);
                result.setExchangeBeforeDeparture(compareAndGetPenaltySum(matcher, result.getExchangeBeforeDeparture(), false));
            }
            if (result.getExchangableAfterDeparture() != FALSE) {
                result.setExchangableAfterDeparture(TRUE);
                result.setExchangeAfterDeparture(compareAndGetPenaltySum(matcher, result.getExchangeAfterDeparture(), true));
            }
        }
        else if (!beforeDeparture && !someTimeBeforeDeparture && afterDeparture) {
            if (result.getExchangableAfterDeparture() != FALSE) {
                result.setExchangableAfterDeparture(TRUE);
                result.setExchangeAfterDeparture(compareAndGetPenaltySum(matcher, result.getExchangeAfterDeparture(), true));
            }
        }
        else {
            if (result.getExchangableBeforeDeparture() != FALSE && !onlyNoShow) {
                result.setExchangableBeforeDeparture(TRUE);
                result.setExchangeBeforeDeparture(compareAndGetPenaltySum(matcher, result.getExchangeBeforeDeparture(), true));
            }
            if (result.getExchangableAfterDeparture() != FALSE) {
                result.setExchangableAfterDeparture(TRUE);
                result.setExchangeAfterDeparture(compareAndGetPenaltySum(matcher, result.getExchangeAfterDeparture(), true));
            }
        }
    }

    /**
     * Exchange counterpart of fillRefundForbiddenInfo. It overrides in the same cases and spares
     * the before slot for a no-show-only condition.
     */
    private void fillExchangeForbiddenInfo(PenaltiesInfo result, Matcher matcher) {
        boolean beforeDeparture = matcher.pattern().pattern().contains(AS_BEFORE_DEPARTURE) && matcher.group(AS_BEFORE_DEPARTURE) != null;
        boolean someTimeBeforeDeparture = matcher.pattern().pattern().contains(AS_SOME_TIME_BEFORE_DEPARTURE) && matcher.group(AS_SOME_TIME_BEFORE_DEPARTURE) != null;
        boolean afterDeparture = matcher.pattern().pattern().contains(AS_AFTER_DEPARTURE) && matcher.group(AS_AFTER_DEPARTURE) != null;
        String condition = matcher.pattern().pattern().contains(AS_CONDITION) ? matcher.group(AS_CONDITION) : null;
        boolean onlyNoShow = false;
        if (condition != null) onlyNoShow = NO_SHOW.matcher(condition).find() && condition.split("/").length == 1;
        if (beforeDeparture && !someTimeBeforeDeparture && !afterDeparture) {
            result.setExchangableBeforeDeparture(FALSE);
            result.setExchangeBeforeDeparture(null);
        }
        else if (!beforeDeparture && someTimeBeforeDeparture && !afterDeparture) {
            // An exchangable-before flag that is already TRUE survives the some-time case; its
            // amount is still cleared.
            if (result.getExchangableBeforeDeparture() != TRUE) result.setExchangableBeforeDeparture(FALSE);
            result.setExchangeBeforeDeparture(null);
            result.setExchangableAfterDeparture(FALSE);
            result.setExchangeAfterDeparture(null);
        }
        else if (!beforeDeparture && !someTimeBeforeDeparture && afterDeparture) {
            result.setExchangableAfterDeparture(FALSE);
            result.setExchangeAfterDeparture(null);
        }
        else {
            if (!onlyNoShow) {
                result.setExchangableBeforeDeparture(FALSE);
                result.setExchangeBeforeDeparture(null);
            }
            result.setExchangableAfterDeparture(FALSE);
            result.setExchangeAfterDeparture(null);
        }
    }

    /**
     * Merges the captured penaltySum into one slot's stored amount. A sentinel stays the sentinel
     * and a null takes the new sum. If differences are disallowed and the values differ per
     * MiscUtil.equals, the result is the sentinel; otherwise the larger value is kept. Example:
     * stored 1000, captured 1500 gives 1500 when allowed and DIFFERENT_PENALTIES when not; stored
     * 1500, captured 1000, allowed, keeps 1500.
     */
    private Money compareAndGetPenaltySum(Matcher matcher, Money currentPenalty, boolean differentPenaltiesAllowed) {
        if (DIFFERENT_PENALTIES.equals(currentPenalty)) return DIFFERENT_PENALTIES;
        // penaltySum comes from [0-9.]+, so text such as "1.2.3" or "." makes new BigDecimal throw
        // NumberFormatException, which propagates out of getPenaltiesInfo.
        BigDecimal newPenaltySumValue = new BigDecimal(matcher.group(AS_PENALTY_SUM));
        BigDecimal penaltySumValue;
        if (currentPenalty == null) {
            penaltySumValue = newPenaltySumValue;
        } else {
            if (!differentPenaltiesAllowed && !MiscUtil.equals(currentPenalty.getValue(), newPenaltySumValue)) return DIFFERENT_PENALTIES;
            penaltySumValue = newPenaltySumValue.compareTo(currentPenalty.getValue()) > 0 ? newPenaltySumValue : currentPenalty.getValue();
        }
        // The stored amount is always built in RUB, whatever currency text followed the sum.
        return MoneyHelper.buildMoney(penaltySumValue, "RUB");
    }


    /**
     * Every pattern list and PATTERN_CATEGORY are compiled through this method with FLAGS; NO_SHOW
     * is not.
     */
    private static Pattern pattern(String patternStr) {
        return Pattern.compile(patternStr, FLAGS);
    }
    /**
     * Wraps the fragment in an optional capturing group. These unnamed groups are harmless because
     * all lookups use names.
     */
    private static String opt(String patternStr) {
        return String.format("(%s)?", patternStr);
    }
    /**
     * Builds an alternation inside a capturing group. Fewer than two alternatives throw a
     * developer Xeption, which happens during class initialization if a constant misuses it.
     */
    private static String or(String... patternStrs) {
        if (patternStrs.length < 2) throw Xeption.forDeveloper("too few arguments");
        return String.format("(%s)", String.join("|", patternStrs));
    }
    /**
     * Lazily matches a run of characters in which the excluded pattern starts at no consumed
     * position; it may still start right after the run. For example, anyExcept(FORCED) at the
     * start of a refund pattern keeps the FORCED word out of the text before the refund phrase.
     * Named groups inside never capture.
     */
    private static String anyExcept(String exceptStr) {
        return String.format("((?!%s).)*?", exceptStr);
    }
    /**
     * Negative lookbehind. Java requires its content to have a bounded maximum length, so only
     * bounded fragments may be passed as behind.
     */
    private static String exceptBehind(String behind, String patternStr) {
        return String.format("(?<!%s)%s", behind, patternStr);
    }
    /**
     * Negative lookahead placed before the fragment, rejecting matches that begin with the
     * excluded text.
     */
    private static String exceptBeginning(String beginning, String patternStr) {
        return String.format("(?!%s)%s", beginning, patternStr);
    }

    /**
     * Named capturing group. Java rejects a pattern that defines the same name twice, so each
     * grab-built fragment may appear only once per compiled pattern.
     */
    private static String grab(String name, String patternStr) {
        return String.format("(?<%s>%s)", name, patternStr);
    }
    /**
     * Replaces every literal space with SPACE, so words may be separated by 1 to 100 spaces or
     * newlines; "до вылета" becomes "до[ \n]{1,100}вылета". Spaces inside regex syntax are
     * replaced too, so the argument must not already contain SPACE, whose class has a space.
     */
    private static String spaceBetween(String patternStr) {
        return String.join(SPACE, patternStr.split(" "));
    }
    /**
     * The optional form makes each tag optional on its own, so "<i>x</i>", "<i>x", "x</i>" and "x"
     * all match.
     */
    private static String italics(String patternStr, boolean optional) {
        if (optional) return opt("<i>") + patternStr + opt("</i>");
        return "<i>" + patternStr + "</i>";
    }
    private static String italics(String patternStr) {
        return italics(patternStr, false);
    }
    private static String bold(String patternStr) {
        return "<b>" + patternStr + "</b>";
    }
    private static String singleQuotes(String patternStr) {
        return String.format("'%s'", patternStr);
    }

    /**
     * Both delimiters are literal bold words and are used through String.split, which drops them
     * from the pieces.
     */
    private final static String PARAGRAPH_METABLOCKS_DELIMITER = bold("Иначе");
    private final static String PARAGRAPH_BLOCKS_DELIMITER = bold("или");
    /**
     * Lazy match of any text, crossing newlines under DOTALL.
     */
    private static final String ANY = ".*?";
    /**
     * The upper bound matters: SPACE reaches the lookbehind of BEFORE_DEPARTURE through
     * spaceBetween(italics(SOME_TIME, true)), and Java rejects lookbehind with no bounded maximum
     * length.
     */
    private static final String SPACE = "[ \n]{1,100}";
    private static final String DOT = "\\.";
    private static final String REFUND_ALLOWED = spaceBetween("возврат разрешается");
    private static final String FORCED = "вынужденный";
    private static final String REFUND_FORBIDDEN = spaceBetween(or("возврат запрещается", "возврат запрещен"));
    /**
     * One or two digits, a space, then 3 to 6 letters of the А–Я range; under FLAGS, lower-case
     * letters match too.
     */
    private static final String SOME_TIME = "[0-9]{1,2} [А-Я]{3,6}";
    /**
     * Same shape, but the unit word may not begin with МИН, so minute-based windows never count as
     * some-time-before-departure.
     */
    private static final String SOME_TIME_EXCEPT_MINUTES = "[0-9]{1,2} " + exceptBeginning("МИН", "[А-Я]{3,6}");
    /**
     * In the first alternative, a negative lookbehind leaves the departure phrase to
     * SOME_TIME_BEFORE_DEPARTURE when it follows "менее чем за <time> ". The lookbehind's own
     * words are joined by literal single spaces; only its time part accepts SPACE. The final
     * no-show exclusion phrase also counts as before departure.
     */
    private static final String BEFORE_DEPARTURE = grab(AS_BEFORE_DEPARTURE, or(
            exceptBehind("менее чем за " + spaceBetween(italics(SOME_TIME, true)) + " ",
                    spaceBetween(or("до отправления", "до вылета"))),
            spaceBetween("БОЛЕЕ ЧЕМ ЗА " + SOME_TIME + " ДО ВРЕМЕНИ ВЫЛЕТА"),
            spaceBetween("ЗА " + italics(SOME_TIME) + " И БОЛЕЕ ДО ОТПРАВЛЕНИЯ"),
            spaceBetween("ЗА ИСКЛЮЧЕНИЕМ СЛУЧАЕВ НЕЯВКИ НА РЕЙС \\(NO-SHOW\\)")
    ));
    /**
     * Matches the "less than <time> before departure or flight" phrase, with optional italics
     * around the time.
     */
    private static final String SOME_TIME_BEFORE_DEPARTURE = grab(AS_SOME_TIME_BEFORE_DEPARTURE, spaceBetween("менее чем за "
            + italics(SOME_TIME_EXCEPT_MINUTES, true) + " " +
            or("до вылета", "до отправления")));
    /**
     * Includes the no-show phrase, so a no-show clause is treated as after departure.
     */
    private static final String AFTER_DEPARTURE = grab(AS_AFTER_DEPARTURE,
            or(spaceBetween("после отправления"), spaceBetween("ПОСЛЕ ВЫЛЕТА"),
                    spaceBetween("В СЛУЧАЕ НЕЯВКИ НА РЕЙС")
            ));
    /**
     * Matches one of two verbs, one of two fee nouns (the first optionally followed by a
     * lower-case word phrase) and an optional connector, with all spaces turned into SPACE. Every
     * use is followed by SPACE and PENALTY.
     */
    private static final String COLLECT = spaceBetween(or("взимается", "удерживается")
            + or(" сбор" + opt(" за [а-я]+"), " плата")+ opt(or(" в размере"," -")));
    private static final String PENALTY_SUM = grab(AS_PENALTY_SUM,"[0-9.]+");
    private static final String CURRENCY = "руб";
    /**
     * Matches the sum, optional whitespace and the currency abbreviation, with optional italics;
     * "<i>1500 руб</i>" and "1500руб" both capture 1500. Longer currency words still match,
     * because ANY consumes the remaining letters.
     */
    private static final String PENALTY = italics(PENALTY_SUM + opt(SPACE) + CURRENCY, true);
    /**
     * Unlike PENALTY, the italics around the first word are required here and in
     * EXCHANGE_FORBIDDEN.
     */
    private static final String EXCHANGE_ALLOWED = spaceBetween(italics("добровольное") + " изменение условий договора перевозки разрешается");
    private static final String EXCHANGE_FORBIDDEN = spaceBetween(italics("добровольное") + " изменение условий договора перевозки запрещается");
    /**
     * In these alternatives, the Java text "\\\\" is the regex \\, which matches one literal
     * backslash. Slashes decide onlyNoShow.
     */
    private static final String EXCHANGE_CONDITION = grab(AS_CONDITION, or(
            spaceBetween("в случае переоформления билета/повторной валидации билета"),
                    spaceBetween("В СЛУЧАЕ ОТКАЗА ОТ ПЕРЕВОЗКИ \\(NO SHOW\\)"),
                    spaceBetween("РАЗРЕШЕНЫ ИЗМЕНЕНИЯ ДАТЫ\\\\ВРЕМЕНИ ВЫЛЕТА\\\\МАРШРУТА\\\\КЛАССА ОБСЛУЖИВАНИЯ"),
                    spaceBetween("в случае изменения маршрута/переоформления"),
                    spaceBetween("В СЛУЧАЕ (ИЗМЕНЕНИЯ МАРШРУТА/)?ПЕРЕОФОРМЛЕНИЯ НА БОЛЕЕ РАННЮЮ\\(ЕЕ\\) ДАТУ\\(ВРЕМЯ\\)/ПЕРЕОФОРМЛЕНИЯ НА БОЛЕЕ ПОЗДНЮЮ\\(ЕЕ\\) ДАТУ\\(ВРЕМЯ\\)")
    ));
    /**
     * Used only in the first exchange-with-penalty pattern, to reject blocks where this phrase
     * appears between the allowed phrase and the condition or departure part.
     */
    private static final String EXCHANGE_IGNORED_CONDITION = spaceBetween("В СЛУЧАЕ ИЗМЕНЕНИЯ ФИО");
    /**
     * Refund conditions; only the last alternative has no slash, so only that one can make
     * onlyNoShow true.
     */
    private static final String REFUND_CONDITION = grab(AS_CONDITION, or(
            spaceBetween("В СЛУЧАЕ АННУЛИРОВАНИЯ ЗАКАЗА/ОТКАЗА ОТ ПЕРЕВОЗКИ \\(NO SHOW\\)/ВОЗВРАТА БИЛЕТА"),
            spaceBetween("в случае аннулирования заказа/возврата билета"),
            spaceBetween("ПО ПОЛНОСТЬЮ НЕИСПОЛЬЗОВАННОМУ БИЛЕТУ"),
            spaceBetween("В СЛУЧАЕ ОТКАЗА ОТ ПЕРЕВОЗКИ \\(NO SHOW\\)")
    ));
    private static final String NO_PENALTY = spaceBetween(or("сбор не взимается", "БЕЗ ПРИМЕНЕНИЯ ШТРАФНЫХ САНКЦИЙ"));
    /**
     * Compiled without FLAGS, so it matches only upper-case NO and SHOW separated by 1 to 100
     * spaces or newlines, found anywhere in the condition.
     */
    private static final Pattern NO_SHOW = Pattern.compile(spaceBetween("NO SHOW"));
    /**
     * Used only in String.split, without FLAGS: case-sensitive, and the greedy .* reaches the last
     * "если</b>" on the same line.
     */
    private static final String PARAGRAPH_CATEGORY_DELIMITER = bold(".*если");
    /**
     * Applied with find(), so a metablock can yield several codes, one per introductory phrase.
     */
    private static final Pattern PATTERN_CATEGORY = pattern(spaceBetween("(тариф применяется для|дополнительные ограничения для)") + SPACE + singleQuotes(italics(grab(AS_CATEGORY,"(\\S{3})"))));
    /**
     * Free refund: the refund-allowed phrase must not be preceded by FORCED. The mandatory SPACE
     * means the phrase cannot open the block.
     */
    private static final List<Pattern> PATTERNS_FREE_REFUND_ALLOWED = new ArrayList<>();
    static {
        // Requires refund-allowed, an optional condition, a before-departure phrase, an optional
        // some-time phrase, and no COLLECT phrase before NO_PENALTY.
        PATTERNS_FREE_REFUND_ALLOWED.add(pattern(
                anyExcept(FORCED)
                + SPACE + REFUND_ALLOWED + SPACE
                + opt(REFUND_CONDITION + SPACE) +
                BEFORE_DEPARTURE
                + opt(ANY +  SOME_TIME_BEFORE_DEPARTURE)
                + anyExcept(COLLECT)
                + NO_PENALTY + ANY
        ));
        // Both the before and after groups capture here, so fillFreeRefundInfo takes its last
        // branch and zeroes both slots.
        PATTERNS_FREE_REFUND_ALLOWED.add(pattern(
                anyExcept(FORCED)
                + SPACE + REFUND_ALLOWED + SPACE
                + opt(REFUND_CONDITION + SPACE) +
                BEFORE_DEPARTURE
                + ANY + AFTER_DEPARTURE + ANY
                + NO_PENALTY + ANY
        ));
        // No departure phrase may start between the allowed phrase and NO_PENALTY. The groups
        // named in the lookahead never capture, so both slots get zero.
        PATTERNS_FREE_REFUND_ALLOWED.add(pattern(
                anyExcept(FORCED)
                        + SPACE + REFUND_ALLOWED
                        + anyExcept(or(BEFORE_DEPARTURE, SOME_TIME_BEFORE_DEPARTURE, AFTER_DEPARTURE))
                        + NO_PENALTY + ANY
        ));
    }
    /**
     * Plain refund: anyExcept runs to the end of the block, so neither NO_PENALTY nor PENALTY may
     * start anywhere after the departure phrase.
     */
    private static final List<Pattern> PATTERNS_REFUND_ALLOWED = new ArrayList<>();
    static {
        PATTERNS_REFUND_ALLOWED.add(pattern(
                anyExcept(FORCED)
                + SPACE + REFUND_ALLOWED + SPACE
                + opt(REFUND_CONDITION + SPACE) +
                BEFORE_DEPARTURE
                + opt(ANY +  SOME_TIME_BEFORE_DEPARTURE)
                + anyExcept(or(NO_PENALTY, PENALTY))
        ));
        PATTERNS_REFUND_ALLOWED.add(pattern(
                anyExcept(FORCED)
                + SPACE + REFUND_ALLOWED + SPACE
                + opt(REFUND_CONDITION + SPACE) +
                BEFORE_DEPARTURE
                + ANY + AFTER_DEPARTURE
                + anyExcept(or(NO_PENALTY, PENALTY))
        ));
        // A dot must follow the allowed phrase directly. No departure group exists, so both slots
        // are considered.
        PATTERNS_REFUND_ALLOWED.add(pattern(
                anyExcept(FORCED)
                        + SPACE + REFUND_ALLOWED
                        + DOT
                        + anyExcept(or(NO_PENALTY, PENALTY))
        ));
    }
    /**
     * Every pattern here ends with COLLECT, SPACE and PENALTY, so penaltySum is always captured
     * when a fill runs.
     */
    private static final List<Pattern> PATTERNS_REFUND_WITH_PENALTY_ALLOWED = new ArrayList<>();
    static {
        // The condition is required, and both the before and some-time groups capture, so the last
        // branch merges into both slots with differences allowed.
        PATTERNS_REFUND_WITH_PENALTY_ALLOWED.add(pattern(
                anyExcept(FORCED)
                + SPACE + REFUND_ALLOWED + SPACE
                + REFUND_CONDITION + SPACE
                + BEFORE_DEPARTURE
                + ANY + SOME_TIME_BEFORE_DEPARTURE
                + ANY + COLLECT + SPACE + PENALTY
                + ANY
        ));
        PATTERNS_REFUND_WITH_PENALTY_ALLOWED.add(pattern(
                anyExcept(FORCED)
                        + SPACE + REFUND_ALLOWED + SPACE
                        + REFUND_CONDITION + SPACE
                        + BEFORE_DEPARTURE
                        + ANY + AFTER_DEPARTURE
                        + ANY + COLLECT + SPACE + PENALTY
                        + ANY
        ));
        // Before-only case. The leading SPACE is optional here, and the anyExcept keeps some-time
        // and after phrases out of the gap before COLLECT, so only the before group can capture.
        PATTERNS_REFUND_WITH_PENALTY_ALLOWED.add(pattern(
                anyExcept(FORCED)
                + opt(SPACE) + REFUND_ALLOWED + opt(SPACE + REFUND_CONDITION)
                + SPACE + BEFORE_DEPARTURE + anyExcept(or(SOME_TIME_BEFORE_DEPARTURE, AFTER_DEPARTURE))
                + COLLECT + SPACE
                + PENALTY + ANY
        ));
        // Some-time only: the before slot must agree with any stored amount, while the after slot
        // keeps the larger amount.
        PATTERNS_REFUND_WITH_PENALTY_ALLOWED.add(pattern(
                anyExcept(FORCED)
                + SPACE + REFUND_ALLOWED + opt(SPACE + REFUND_CONDITION) + SPACE
                + SOME_TIME_BEFORE_DEPARTURE
                + ANY + COLLECT + SPACE + PENALTY + ANY
        ));
        // After-only case; only the after slot is updated.
        PATTERNS_REFUND_WITH_PENALTY_ALLOWED.add(pattern(
                anyExcept(FORCED)
                        + SPACE + REFUND_ALLOWED + opt(SPACE + REFUND_CONDITION) + SPACE
                        + AFTER_DEPARTURE
                        + ANY + COLLECT + SPACE + PENALTY + ANY
        ));
    }
    /**
     * Forbidden refund: REFUND_FORBIDDEN may follow the anyExcept directly, with no required
     * SPACE.
     */
    private static final List<Pattern> PATTERNS_REFUND_FORBIDDEN = new ArrayList<>();
    static {
        // The condition is required; the before and some-time groups both capture, so the last
        // branch applies, subject to the no-show exemption.
        PATTERNS_REFUND_FORBIDDEN.add(pattern(
                anyExcept(FORCED)
                + REFUND_FORBIDDEN + SPACE + REFUND_CONDITION + SPACE
                + BEFORE_DEPARTURE + ANY
                + SOME_TIME_BEFORE_DEPARTURE + ANY
        ));
        // Before plus after with an optional condition also takes the last branch.
        PATTERNS_REFUND_FORBIDDEN.add(pattern(
                anyExcept(FORCED)
                + REFUND_FORBIDDEN + opt(SPACE + REFUND_CONDITION) + SPACE
                + BEFORE_DEPARTURE + ANY
                + AFTER_DEPARTURE + ANY
        ));
        // A phrase placed before REFUND_FORBIDDEN selects the some-time case here and the after
        // case in the next pattern.
        PATTERNS_REFUND_FORBIDDEN.add(pattern(
                anyExcept(FORCED)
                + SOME_TIME_BEFORE_DEPARTURE
                + SPACE + REFUND_FORBIDDEN
                + ANY
        ));
        PATTERNS_REFUND_FORBIDDEN.add(pattern(
                anyExcept(FORCED)
                        + AFTER_DEPARTURE
                        + SPACE + REFUND_FORBIDDEN
                        + ANY
        ));
        // The same two cases with the phrase placed after REFUND_FORBIDDEN.
        PATTERNS_REFUND_FORBIDDEN.add(pattern(
                anyExcept(FORCED)
                + REFUND_FORBIDDEN
                + SPACE + SOME_TIME_BEFORE_DEPARTURE
                + ANY
        ));
        PATTERNS_REFUND_FORBIDDEN.add(pattern(
                anyExcept(FORCED)
                        + REFUND_FORBIDDEN
                        + SPACE + AFTER_DEPARTURE
                        + ANY
        ));
        // A bare forbidden phrase ending in a dot has no departure or condition group, so both
        // slots become FALSE.
        PATTERNS_REFUND_FORBIDDEN.add(pattern(
                anyExcept(FORCED)
                + REFUND_FORBIDDEN + DOT
                + ANY
        ));
    }




    /**
     * Exchange patterns start with ANY and have no FORCED exclusion.
     */
    private static final List<Pattern> PATTERNS_FREE_EXCHANGE_ALLOWED = new ArrayList<>();
    static {
        // Before with optional some-time selects both slots when some-time captures and the before
        // slot alone otherwise; the next pattern does the same with after.
        PATTERNS_FREE_EXCHANGE_ALLOWED.add(pattern(
                ANY + EXCHANGE_ALLOWED + opt(SPACE + EXCHANGE_CONDITION)
                        + ANY + BEFORE_DEPARTURE + opt(ANY + SOME_TIME_BEFORE_DEPARTURE) + ANY
                        + NO_PENALTY + ANY
        ));
        PATTERNS_FREE_EXCHANGE_ALLOWED.add(pattern(
                ANY + EXCHANGE_ALLOWED + opt(SPACE + EXCHANGE_CONDITION)
                        + ANY + BEFORE_DEPARTURE + opt(ANY + AFTER_DEPARTURE) + ANY
                        + NO_PENALTY + ANY
        ));
        // Some-time alone selects both slots; the next pattern uses after alone for the after
        // slot.
        PATTERNS_FREE_EXCHANGE_ALLOWED.add(pattern(
                ANY + EXCHANGE_ALLOWED + opt(SPACE + EXCHANGE_CONDITION)
                        + ANY + SOME_TIME_BEFORE_DEPARTURE + ANY
                        + NO_PENALTY + ANY
        ));
        PATTERNS_FREE_EXCHANGE_ALLOWED.add(pattern(
                ANY + EXCHANGE_ALLOWED + opt(SPACE + EXCHANGE_CONDITION)
                        + ANY + AFTER_DEPARTURE + ANY
                        + NO_PENALTY + ANY
        ));
        // No departure phrase before NO_PENALTY; the lookahead groups never capture, so both slots
        // get zero.
        PATTERNS_FREE_EXCHANGE_ALLOWED.add(pattern(
                ANY + EXCHANGE_ALLOWED
                        + anyExcept(or(BEFORE_DEPARTURE, SOME_TIME_BEFORE_DEPARTURE, AFTER_DEPARTURE))
                        + NO_PENALTY + ANY
        ));
    }
    /**
     * Plain exchange: the first two patterns require a condition directly after the allowed
     * phrase.
     */
    private static final List<Pattern> PATTERNS_EXCHANGE_ALLOWED = new ArrayList<>();
    static {
        PATTERNS_EXCHANGE_ALLOWED.add(pattern(
                ANY + EXCHANGE_ALLOWED + SPACE + EXCHANGE_CONDITION + SPACE
                        + BEFORE_DEPARTURE + opt(ANY + SOME_TIME_BEFORE_DEPARTURE)
                        + anyExcept(or(NO_PENALTY, PENALTY))
        ));
        PATTERNS_EXCHANGE_ALLOWED.add(pattern(
                ANY + EXCHANGE_ALLOWED + SPACE + EXCHANGE_CONDITION + SPACE
                        + BEFORE_DEPARTURE + ANY + AFTER_DEPARTURE
                        + anyExcept(or(NO_PENALTY, PENALTY))
        ));
        // A dot directly after the allowed phrase, with no later fee phrase, marks both slots
        // allowed if unset.
        PATTERNS_EXCHANGE_ALLOWED.add(pattern(
                ANY + EXCHANGE_ALLOWED
                        + DOT
                        + anyExcept(or(NO_PENALTY, PENALTY))
        ));
    }
    /**
     * Exchange with a fee; every pattern ends with COLLECT, SPACE and PENALTY.
     */
    private static final List<Pattern> PATTERNS_EXCHANGE_WITH_PENALTY_ALLOWED = new ArrayList<>();
    static {
        // Before-only case. EXCHANGE_IGNORED_CONDITION may not start in the first gap, and the
        // final anyExcept keeps some-time and after phrases out before COLLECT.
        PATTERNS_EXCHANGE_WITH_PENALTY_ALLOWED.add(pattern(
                ANY + EXCHANGE_ALLOWED
                        + anyExcept(EXCHANGE_IGNORED_CONDITION) + opt(EXCHANGE_CONDITION + ANY)
                        + BEFORE_DEPARTURE
                        + anyExcept(or(SOME_TIME_BEFORE_DEPARTURE, AFTER_DEPARTURE))
                        + COLLECT + SPACE + PENALTY + ANY
        ));
        // ANY is lazy and the condition part is optional, so the condition group may or may not
        // capture; this affects only onlyNoShow. The next pattern is the after-only twin.
        PATTERNS_EXCHANGE_WITH_PENALTY_ALLOWED.add(pattern(
                ANY + EXCHANGE_ALLOWED + ANY + opt(EXCHANGE_CONDITION + ANY) + SOME_TIME_BEFORE_DEPARTURE +
                        ANY + COLLECT + SPACE + PENALTY + ANY
        ));
        PATTERNS_EXCHANGE_WITH_PENALTY_ALLOWED.add(pattern(
                ANY + EXCHANGE_ALLOWED + ANY + opt(EXCHANGE_CONDITION + ANY) + AFTER_DEPARTURE +
                        ANY + COLLECT + SPACE + PENALTY + ANY
        ));
        // Before plus some-time, or in the next pattern before plus after, both take the last
        // branch, which covers both slots.
        PATTERNS_EXCHANGE_WITH_PENALTY_ALLOWED.add(pattern(
                ANY + EXCHANGE_ALLOWED + SPACE + opt(EXCHANGE_CONDITION + ANY) + BEFORE_DEPARTURE +
                        ANY + SOME_TIME_BEFORE_DEPARTURE + ANY + COLLECT +
                        SPACE + PENALTY + ANY
        ));
        PATTERNS_EXCHANGE_WITH_PENALTY_ALLOWED.add(pattern(
                ANY + EXCHANGE_ALLOWED + SPACE + opt(EXCHANGE_CONDITION + ANY) + BEFORE_DEPARTURE +
                        ANY + AFTER_DEPARTURE + ANY + COLLECT +
                        SPACE + PENALTY + ANY
        ));
        // A condition with no departure phrase takes the last branch, where a no-show-only
        // condition spares the before slot.
        PATTERNS_EXCHANGE_WITH_PENALTY_ALLOWED.add(pattern(
                ANY + EXCHANGE_ALLOWED + ANY + EXCHANGE_CONDITION +
                        anyExcept(or(BEFORE_DEPARTURE, SOME_TIME_BEFORE_DEPARTURE, AFTER_DEPARTURE)) +
                        COLLECT + SPACE + PENALTY + ANY
        ));
    }
    /**
     * Forbidden exchange: the first pattern selects the some-time case, the second the after case,
     * and the third both slots.
     */
    private static final List<Pattern> PATTERNS_EXCHANGE_FORBIDDEN = new ArrayList<>();
    static {
        PATTERNS_EXCHANGE_FORBIDDEN.add(pattern(
                ANY + EXCHANGE_FORBIDDEN + ANY + opt(EXCHANGE_CONDITION + ANY)
                + SOME_TIME_BEFORE_DEPARTURE + ANY
        ));
        PATTERNS_EXCHANGE_FORBIDDEN.add(pattern(
                ANY + EXCHANGE_FORBIDDEN + ANY + opt(EXCHANGE_CONDITION + ANY)
                + AFTER_DEPARTURE + ANY
        ));
        // The bare phrase has no condition group, so onlyNoShow is false and both slots become
        // FALSE.
        PATTERNS_EXCHANGE_FORBIDDEN.add(pattern(
                ANY + EXCHANGE_FORBIDDEN
                        + DOT + ANY
        ));
    }
}
