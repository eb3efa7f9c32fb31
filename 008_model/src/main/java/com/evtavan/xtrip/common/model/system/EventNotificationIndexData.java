/*
 * Stores one flattened, database-indexed row per event notification and rebuilds an
 * EventNotificationIndex from it. The setters fill the columns directly. Collection properties
 * (recipient names, logins and person references) are encoded as strings where every item is
 * wrapped in '|' on both sides. An entity reference is split into separate uid, class-name and
 * caption columns. toIndex reverses this: it resolves stored class names, copies only the
 * properties requested in preferredProperties (all of them when that set is empty), and splits the
 * delimited strings back into lists, logging and skipping whatever fails to resolve.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Date;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.slf4j.LoggerFactory;

@Entity
public class EventNotificationIndexData extends BaseIndexData<EventNotification, EventNotificationIndex> {


	private static final long serialVersionUID = -4982274681657634346L;

	/**
	 * Marked transient, so JPA never writes it to the table; it lives only as long as this object.
	 */
	@Transient
    private DataAggregator aggregator = null;
	/**
	 * Uid of the entity this row indexes; toIndex pairs it with the class resolved from entityType
	 * to build the index source, so neither column may be null.
	 */
	@Column(nullable = false)
	@org.hibernate.annotations.Index(name = "EventNotificationIndex_containerUid")	
    private String containerUid;
    /**
     * Type of the associated entity
     */
	@Column(nullable = false)
	@org.hibernate.annotations.Index(name = "EventNotificationIndex_entityType")	
    private String entityType;
    /**
     * Date of occurrence of an event
     */
	@Temporal(TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name = "EventNotificationIndex_eventDate")	
    private Date eventDate;
    /**
     * Alarm date
     */
	@Temporal(TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name = "EventNotificationIndex_alarmDate")	
    private Date alarmDate;

    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

    public void setEventDate(Date value) {
        this.eventDate = value;
    }

    public void setAlarmDate(Date value) {
        this.alarmDate = value;
    }

    /**
     * Indicates whether the event is active
     */
	@org.hibernate.annotations.Index(name = "EventNotificationIndex_active")	
    private Boolean active = false;

    public void setActive(Boolean value) {
        this.active = value;
    }

    /**
     * Indicates whether this event is to be sent via e-mail
     */
	@org.hibernate.annotations.Index(name = "EventNotificationIndex_needEmail")	
    private Boolean needEmail = false;
    /**
     * Title
     */
	@org.hibernate.annotations.Index(name = "EventNotificationIndex_title")	
    private String title;
    /**
     * Date event was viewed
     */
	@Temporal(TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name = "EventNotificationIndex_viewingDate")	
    private Date viewingDate;
    /**
     * Date of sending by mail
     */
	@Temporal(TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name = "EventNotificationIndex_mailingDate")	
    private Date mailingDate;
    /**
     * Corresponding entity
     */
	@org.hibernate.annotations.Index(name = "EventNotificationIndex_entityReference")	
    private String entityReference;
    /**
     * Companion columns that setEntityReference always writes together with entityReference;
     * toIndex reads all three to rebuild the reference.
     */
    private String entityReferenceEntityClassName;
    private String entityReferenceReferenceCaption;

    /**
     * List of recipients
     */
    @Lob
    @Column(length= 1024* 1024 * 1024)
	@org.hibernate.annotations.Index(name = "EventNotificationIndex_recipientNames")	
    private String recipientNames;
    /**
     * Pipe-delimited person uids, position-aligned with the next two columns: the i-th entry of
     * each of the three strings describes the same person.
     */
    @Lob
    @Column(length= 1024* 1024 * 1024)
	@org.hibernate.annotations.Index(name = "EventNotificationIndex_recipientProfiles")	
    private String recipientProfiles;
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    private String recipientProfilesEntityClassName;
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    private String recipientProfilesReferenceCaption;
    @Lob
    @Column(length = 1024 * 1024 * 1024)
	@org.hibernate.annotations.Index(name = "EventNotificationIndex_recipientLogins")	
    private String recipientLogins;
    /**
     * Aggregated data (if specified)
     */
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    private String aggregatedData;

    public void setNeedEmail(Boolean value) {
        this.needEmail = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setViewingDate(Date value) {
        this.viewingDate = value;
    }

    public void setMailingDate(Date value) {
        this.mailingDate = value;
    }

    /**
     * A null reference clears all three columns; otherwise it stores the uid, the class name and
     * the toString() text as the caption.
     */
    public void setEntityReference(EntityReference<? extends BaseEntity> value) {
        this.entityReference = value!=null?value.getUid():null;
        this.entityReferenceEntityClassName = value!=null?value.getType().getName():null;
        this.entityReferenceReferenceCaption = value!=null?value.toString():null;
    }

    /**
     * Example: ["ann","bob"] becomes "|ann|bob|" and an empty collection becomes "". A null
     * collection throws at isEmpty. Items must not contain '|', because toIndex splits on it.
     */
    public void setRecipientNames(Collection<String> value) {
        if (value.isEmpty()) {
            this.recipientNames = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.recipientNames = buf.toString();
    }

    public void setRecipientProfiles(Collection<EntityReference<Person>> value) {
        // Null references are dropped before encoding, so the three strings get the same number of
        // entries. An empty result, after filtering, blanks all three columns.
        value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
        if (value.isEmpty()) {
            this.recipientProfiles = "";
            this.recipientProfilesEntityClassName = "";
            this.recipientProfilesReferenceCaption = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        StringBuilder buf2 = new StringBuilder();
        StringBuilder buf3 = new StringBuilder();
        // Example: one reference with uid "u1" and caption "Ann" gives "|u1|" and "|Ann|", plus
        // its class name between pipes in the second string. A reference with no type contributes
        // the text "null" to the class-name string.
        for (EntityReference<Person> item : value) {
            buf.append('|');
            buf2.append('|');
            buf3.append('|');
            buf.append(item != null ? item.getUid() : null);
            buf2.append(((item != null && item.getType() != null) ? item.getType().getName() : null));
            buf3.append(item != null ? item.getCaption() : null);
        }
        buf.append('|');
        buf2.append('|');
        buf3.append('|');
        this.recipientProfiles = buf.toString();
        this.recipientProfilesEntityClassName = buf2.toString();
        this.recipientProfilesReferenceCaption = buf3.toString();
    }

    /**
     * Same encoding as setRecipientNames: ["a","b"] gives "|a|b|", an empty collection gives "",
     * and a null collection throws.
     */
    public void setRecipientLogins(Collection<String> value) {
        if (value.isEmpty()) {
            this.recipientLogins = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.recipientLogins = buf.toString();
    }

    @Override
    public EventNotificationIndex toIndex(Set<String> preferredProperties) {
        // The instrumented subclass is created only while index usage statistics are enabled;
        // otherwise the plain index is built with the same uid.
        EventNotificationIndex index = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedEventNotificationIndex(getUid()) : new EventNotificationIndex(getUid());
        // If entityType cannot be resolved to a class, the source is set to null and the error is
        // logged, but the rest of the conversion still runs.
        try {
            Class<EventNotification> entityClass = XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.system.EventNotificationIndex", e);
        }
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        // An empty preferredProperties means "copy everything"; otherwise each property is copied
        // only if named, and unnamed ones keep whatever the new index starts with. Dates pass
        // through MiscUtil.cloneDate.
        if (preferredProperties.isEmpty() || preferredProperties.contains("eventDate")) index.setEventDate(MiscUtil.cloneDate(eventDate));
        if (preferredProperties.isEmpty() || preferredProperties.contains("alarmDate")) index.setAlarmDate(MiscUtil.cloneDate(alarmDate));
        // A null Boolean column is reported as false.
        if (preferredProperties.isEmpty() || preferredProperties.contains("active")) index.setActive(active == null ? false : active);
        if (preferredProperties.isEmpty() || preferredProperties.contains("needEmail")) index.setNeedEmail(needEmail == null ? false : needEmail);
        if (preferredProperties.isEmpty() || preferredProperties.contains("title")) index.setTitle(title);
        if (preferredProperties.isEmpty() || preferredProperties.contains("viewingDate")) index.setViewingDate(MiscUtil.cloneDate(viewingDate));
        if (preferredProperties.isEmpty() || preferredProperties.contains("mailingDate")) index.setMailingDate(MiscUtil.cloneDate(mailingDate));
        // The reference is rebuilt only when a uid was stored; a class name that fails to resolve
        // yields a null reference plus a logged error.
        if (preferredProperties.isEmpty() || preferredProperties.contains("entityReference")) {
            try {
                if (entityReference != null) {
                    String className = entityReferenceEntityClassName;
                    Class<BaseEntity> etType = XHelper.getClass(className);
                    index.setEntityReference(new EntityReference<>(entityReference, etType, entityReferenceReferenceCaption));
                }
                else {
                    index.setEntityReference(null);
                }
            }
            catch(Exception e){
                index.setEntityReference(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property entityReference", e);
            }
        }
        // Each list is cleared even when it was not requested, so an excluded collection arrives
        // empty. Splitting "|ann|bob|" gives ["", "ann", "bob"], because String.split drops
        // trailing empties, and the blank check discards the leading empty entry.
        index.getRecipientNames().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("recipientNames")) && TextUtil.nonBlank(recipientNames))
            for (String item : recipientNames.split("\\|"))
                if (TextUtil.nonBlank(item))
                    index.getRecipientNames().add(item);
        index.getRecipientProfiles().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("recipientProfiles")) && TextUtil.nonBlank(recipientProfiles)) {
            // All three arrays start with the same empty element, which keeps indices aligned.
            // Example: "|u1|u2|" gives ["", "u1", "u2"], so count is 3 and i=0 is skipped as
            // blank. The caption array may be shorter, giving a null caption. Only uids that have
            // a class name are processed.
            String[] items = recipientProfiles.split("\\|");
            String[] classNames = TextUtil.nonBlank(recipientProfilesEntityClassName) ? recipientProfilesEntityClassName.split("\\|") : new String[0];
            String[] captions = TextUtil.nonBlank(recipientProfilesReferenceCaption) ? recipientProfilesReferenceCaption.split("\\|") : new String[0];
            int count = Math.min(items.length, classNames.length);
            for (int i = 0; i < count; i++) {
                String item = items[i];
                if (TextUtil.nonBlank(item)) {
                    try {
                        String className = classNames[i];
                        // When the registry has this renamer, the stored class name is mapped
                        // through renameIndexClassNameField before XHelper resolves it.
                        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null)
                            className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                        Class<Person> etType = XHelper.getClass(className);
                        String caption = i < captions.length ? captions[i] : null;
                        index.getRecipientProfiles().add(item != null ? new EntityReference<>(item, etType, caption) : null);
                    } catch (Exception e) {
                        LoggerFactory.getLogger(getClass()).error("error occurred while setting property recipientProfiles", e);
                    }
                }
            }
        }
        index.getRecipientLogins().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("recipientLogins")) && TextUtil.nonBlank(recipientLogins))
            for (String item : recipientLogins.split("\\|"))
                if (TextUtil.nonBlank(item))
                    index.getRecipientLogins().add(item);
        return index;
    }

    /**
     * Stored alongside the indexed columns; toIndex does not copy it into the index.
     */
    public String getAggregatedData() {
        return this.aggregatedData;
    }

    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }
}
