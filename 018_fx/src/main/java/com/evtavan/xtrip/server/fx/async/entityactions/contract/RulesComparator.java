/*
 * Compares two rule settings and lists which aspects coincide: the name, the telex number
 * attribute, the restrictions, the results and combinations of these. A private helper scores each
 * aspect as absent, equal or different. compareRules turns those scores into Coincidence values
 * and reports nothing when the targets differ.
 */
package com.evtavan.xtrip.server.fx.async.entityactions.contract;

import com.evtavan.xtrip.common.fx.rpc.RulesImportProperties.Coincidence;
import com.evtavan.xtrip.common.model.rules.standard.RuleAttributes;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleTarget;

import java.util.LinkedList;
import java.util.List;

public class RulesComparator {
	
	/**
	 * Scores for one aspect. ABSENT only arises for strings missing on both sides and, unlike
	 * DIFFERS, does not block a FULL match.
	 */
	private static int COMPARE_ABSENT = -1;
	private static int COMPARE_EQUALS = 0;
	private static int COMPARE_DIFFERS = 1;
	
	/**
	 * Flags are added with addFirst, so the list runs FULL, CONDITIONS_AND_RESULTS, CONDITIONS,
	 * TCH_TELEX_NO, NAME for whichever apply. For example, two rules with no names, telex 12 on
	 * both and the same restrictions and results give FULL, CONDITIONS_AND_RESULTS, CONDITIONS,
	 * TCH_TELEX_NO. NAME is left out because both names are absent.
	 */
	public static List<Coincidence> compareRules(RuleSettings rs1, RuleSettings rs2) {
		LinkedList<Coincidence> result = new LinkedList<Coincidence>();
		if(!isHasEqualTargets(rs1, rs2)) return result;
		int names = compareNames(rs1, rs2);
		int telexes = compareTelexes(rs1, rs2);
		int conditions = compareConditions(rs1, rs2);
		int results = compareResults(rs1, rs2);
		if(names==COMPARE_EQUALS) result.addFirst(Coincidence.NAME);
		if(telexes==COMPARE_EQUALS) result.addFirst(Coincidence.TCH_TELEX_NO);
		if(conditions==COMPARE_EQUALS) result.addFirst(Coincidence.CONDITIONS);
		if(results==COMPARE_EQUALS && conditions==COMPARE_EQUALS) 
			result.addFirst(Coincidence.CONDITIONS_AND_RESULTS);
		if(results==COMPARE_EQUALS && conditions==COMPARE_EQUALS 
				&& names!=COMPARE_DIFFERS && telexes!=COMPARE_DIFFERS)
			result.addFirst(Coincidence.FULL);
		return result;
	}

	/**
	 * Counts as equal when the sizes match and each result of rs1 has an equal one in rs2. Matches
	 * are not paired off, so [a, a, b] and [a, b, b] compare equal, and two empty lists are equal.
	 */
	private static int compareResults(RuleSettings rs1, RuleSettings rs2) {
		if(rs1.getResults().size()!=rs2.getResults().size()) return COMPARE_DIFFERS;
		for(RuleResult rr1 : rs1.getResults()) {
			boolean found=false;
			for(RuleResult rr2 : rs2.getResults()) {
				if(rr2.equals(rr1)){
					found=true;
					break;
				}
			}
			if(!found) return COMPARE_DIFFERS;
		}
		return COMPARE_EQUALS;
	}

	/**
	 * Uses the same size-plus-membership test as compareResults, applied to restrictions, so their
	 * order does not matter.
	 */
	private static int compareConditions(RuleSettings rs1, RuleSettings rs2) {
		if(rs1.getRestrictions().size()!=rs2.getRestrictions().size()) return COMPARE_DIFFERS;
		for(RuleRestriction rr1 : rs1.getRestrictions()) {
			boolean found = false;
			for(RuleRestriction rr2 : rs2.getRestrictions()) {
				if(rr2.equals(rr1)) {
					found=true;
					break;
				}
			}
			if(!found) return COMPARE_DIFFERS;
		}
		return COMPARE_EQUALS;
	}

	private static int compareTelexes(RuleSettings rs1, RuleSettings rs2) {
		String telex1 = rs1.getAttributes().get(RuleAttributes.TCH_TELEX_NO.name());
		String telex2 = rs2.getAttributes().get(RuleAttributes.TCH_TELEX_NO.name());
		return comapareStrings(telex1, telex2);
	}

	/**
	 * Two null targets count as equal, while a single null target makes the rules incomparable.
	 */
	private static boolean isHasEqualTargets(RuleSettings rs1, RuleSettings rs2) {
		RuleTarget target1 = rs1.getTarget();
		RuleTarget target2 = rs2.getTarget();
		if(target1 != null && target2 != null) return 
				rs1.getTarget().equals(rs2.getTarget());
		return target1 == null && target2 == null;
	}

	private static int compareNames(RuleSettings rs1, RuleSettings rs2) {
		String name1 = rs1.getName();
		String name2 = rs2.getName();
		return comapareStrings(name1, name2);
	}
	
	/**
	 * Both null gives ABSENT and one null gives DIFFERS; otherwise case-sensitive equals decides.
	 */
	private static int comapareStrings(String str1, String str2) {
		if(str1 == null && str2 == null) return COMPARE_ABSENT;
		if(str1 == null && str2 != null) return COMPARE_DIFFERS;
		if(str1 != null && str2 == null) return COMPARE_DIFFERS;
		return str1.equals(str2)?COMPARE_EQUALS:COMPARE_DIFFERS;
	}

}
