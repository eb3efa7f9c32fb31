/*
 * Holds system-number prefix constants and helpers that collect agency codes and profile group
 * names into caller-supplied sets. The add methods resolve a reference through EntityStorage and
 * swallow any exception, so a failed lookup simply adds nothing. getAgencyCode resolves a
 * product's agency and reads its code.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonMetadata;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Set;

public class CommonProductHelper {

    /**
     * Two-letter prefixes for system numbers of product kinds; these fields are not final, so they
     * can be reassigned at runtime.
     */
    public static  String AEROEXPRESS_SYSTEM_NUMBER_PREFIX="AE";
    public static String HOTEL_AGREGATOR_SYSTEM_NUMBER_PREFIX="HA";
    public static  String MCO_FEES_SYSTEM_NUMBER_PREFIX ="MF";
    public static  String UNIVERSAL_SYSTEM_NUMBER_PREFIX ="MI";


    /**
     * Adds nothing for a null reference. Any exception from resolving, including a
     * NullPointerException from a null container, is caught and ignored, leaving the set
     * unchanged.
     */
    public static void addSubagencyCodes(Set<String> subagencyCodes, EntityReference<Organization> agencyRef) {
        if(agencyRef!=null){
            try{
                Organization agency= EntityStorage.get().resolve(agencyRef).getEntity();
                subagencyCodes.add(agency.getCode());
            }catch (Exception e){
            }
        }
    }

    public static <P extends BaseProduct> String getAgencyCode(P product){
        // Returns null when the agency does not resolve to a container; unlike the add methods,
        // exceptions from resolve propagate to the caller.
        EntityContainer<Organization> agencyCtr= EntityStorage.get().resolve(GeneralProductHelper.getAgency(product));
        return agencyCtr==null?null:agencyCtr.getEntity().getCode();
    }

    /**
     * A Person is read through metadata coded KEY_PERSON_PROFILE_GROUP and an Organization through
     * KEY_ORGANIZATION_PROFILE_GROUP; other profile types add nothing. Only the first usable entry
     * counts, and all of that group's translation values go into the set, so a group with two
     * language translations adds both strings.
     */
    public static void addProfileGroups(Set<String> profileGroups, EntityReference<? extends BaseProfile> ref) {
        if(ref!=null){
            try{
                BaseProfile profile= EntityStorage.get().resolve(ref).getEntity();
                if(profile instanceof Person){
                    Person person=(Person)profile;
                    for(PersonMetadata meta:person.getMetadata()){
                        // Entries with a null key or a value that is not a ProfileGroupReference
                        // are skipped, so the loop keeps looking for a later usable entry.
                        if(meta.getKey()!=null && TextUtil.isSame("KEY_PERSON_PROFILE_GROUP",meta.getKey().getCode())
                                && meta.getValue() instanceof ProfileGroupReference){
                            // If the cache returns null for the reference, the
                            // NullPointerException on getTranslations is caught below and nothing
                            // is added.
                            ProfileGroup group= DictionaryCache.get().resolveReference((ProfileGroupReference)meta.getValue());
                            profileGroups.addAll(group.getTranslations().values());
                            break;
                        }
                    }
                }else if(profile instanceof Organization){
                    Organization org=(Organization)profile;
                    for(Metadata meta:org.getMetadata()){
                        // Same rule as for persons: skip entries without a key or a group
                        // reference, and stop at the first match.
                        if(meta.getKey()!=null && TextUtil.isSame("KEY_ORGANIZATION_PROFILE_GROUP",meta.getKey().getCode())
                                && meta.getValue() instanceof ProfileGroupReference){
                            ProfileGroup group= DictionaryCache.get().resolveReference((ProfileGroupReference)meta.getValue());
                            profileGroups.addAll(group.getTranslations().values());
                            break;
                        }
                    }
                }
            }catch (Exception e){
            }
        }
    }
}
