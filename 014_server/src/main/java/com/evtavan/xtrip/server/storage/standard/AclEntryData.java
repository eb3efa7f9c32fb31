/*
 * Persists an ACL entry that links a principal id to a resource id and carries a list of rules.
 * fromAsset copies the ids and timestamp and packs the rules into XML bytes through the private
 * RulesWrapper. toAsset builds a fresh AclEntry, fills only the requested properties, and parses
 * the rule bytes back through the same wrapper. The table allows one row per principal and
 * resource pair, and the compound id column holds that pairing as a single unique value.
 */
package com.evtavan.xtrip.server.storage.standard;

import com.evtavan.xtrip.common.security.acl.entry.AclEntry;
import com.evtavan.xtrip.common.security.acl.rule.AclRule;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;
import com.evtavan.xtrip.server.security.acl.helper.AclHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Index;
import org.w3c.dom.Element;

@Entity
@Table(uniqueConstraints =
@UniqueConstraint(columnNames = {"principalId", "resourceId"})
)
public class AclEntryData extends BaseAssetData<AclEntry> {

    public enum Property {
        rules
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "AclEntryData_modified")
    private Date modified;
    @Column(nullable = false)
    @Index(name = "AclEntryData_principalId")
    private String principalId;
    @Column(nullable = false)
    @Index(name = "AclEntryData_resourceId")
    private String resourceId;
    // Set only in fromAsset, where AclHelper derives it from the principal and resource ids, so it
    // must be recomputed whenever either id changes.
    @Column(unique = true)
    @Index(name = "AclEntryData_compoundId")
    private String compoundId;
    // Holds the rule list as XML produced from a RulesWrapper; toAsset treats a null value as no
    // stored rules.
    @Lob
    @Column(length = 1073741824)
    private byte[] rules;

    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date date) {
        this.modified = date;
    }

    public byte[] getRules() {
        return rules;
    }

    public void setRules(byte[] rules) {
        this.rules = rules;
    }

    @Override
    public void fromAsset(AclEntry asset) throws Exception{
        setUid(asset.getUid());
        this.principalId = asset.getPrincipalId();
        this.resourceId = asset.getResourceId();
        this.modified = asset.getModified();
        this.compoundId = AclHelper.createEntryCompoundId(asset.getPrincipalId(), asset.getResourceId());
        // The rules are copied into a wrapper so XUtil can serialize them as one XML document.
        // toAsset reads that document back with RulesWrapper.fromXML, so the rules/item path in
        // toXML and fromXML must stay the same.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        RulesWrapper rulesWrapper = new RulesWrapper();
        rulesWrapper.getRules().clear();
        rulesWrapper.getRules().addAll(asset.getRules());
        XUtil.serialize(rulesWrapper, baos);
        this.rules = baos.toByteArray();
    }

    @Override
    public AclEntry toAsset(Set<String> preferredProperties) throws Exception {
        AclEntry asset = new AclEntry(getUid());
        asset.setModified(MiscUtil.cloneDate(modified));
        // An empty preferred set means every property is wanted; otherwise only the named ones are
        // filled, while uid and modified are always set.
        if (preferredProperties.isEmpty() || preferredProperties.contains("principalId"))
            asset.setPrincipalId(principalId);
        if (preferredProperties.isEmpty() || preferredProperties.contains("resourceId"))
            asset.setResourceId(resourceId);
        if (preferredProperties.isEmpty() || preferredProperties.contains("rules"))
            if (rules != null) {
                RulesWrapper rulesWrapper = new RulesWrapper();
                // The bytes are parsed into a DOM, and the wrapper reads the rules/item elements
                // under its root element.
                rulesWrapper.fromXML(DocumentBuilderHelper.parse(XUtil.createSource(new ByteArrayInputStream(rules))).getDocumentElement());
                asset.getRules().clear();
                asset.getRules().addAll(rulesWrapper.getRules());
            }
        return asset;
    }

    // Gives the bare rule list an XML shape, writing each rule as an item under a rules element.
    private static class RulesWrapper implements XSerializable, Serializable {

        /**
         * A fixed version id is declared because the wrapper implements Serializable.
         */
        private final static long serialVersionUID = 7975097907047428825L;

        private final List<AclRule> rules = new ArrayList<>();

        public List<AclRule> getRules() {
            return rules;
        }

        /**
         * Clearing first means a reused wrapper holds only the parsed rules; items that XHelper
         * reads as null are skipped.
         */
        public void fromXML(Element elm) throws Exception {
            getRules().clear();
            for (Element element : XmlUtil.getElements(elm, "rules/item")) {
                AclRule restriction = (AclRule) XHelper.readObject(element, ".");
                if (restriction != null)
                    getRules().add(restriction);
            }
        }

        @Override
        public void toXML(Element elm) throws Exception {
            for (AclRule rule : getRules())
                XHelper.writeObject(elm, "rules/item", rule);
        }
    }
}
