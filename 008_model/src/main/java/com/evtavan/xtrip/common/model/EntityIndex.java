/*
 * Holds one searchable projection of a stored entity: its own uid, a reference to the container it
 * was built from, the uid of the indexed object inside that container, and a modification date.
 * The four fields go to and come from two XML forms: a DOM element through XHelper and a StAX
 * stream through XSHelper. Both writers emit uid, source, navigationKey and modified in that
 * order. getValue reads any public getter by property name through reflection, so the getters of
 * subclasses are reachable by name without extra code.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.io.Serializable;
import java.util.Date;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Searchable projection of an entity: one row of an index table. source refers to the entity
 * container, navigationKey is the uid of the indexed object inside it.
 */
public class EntityIndex<E extends BaseEntity> implements Identity, XSerializable, XSSerializable, Serializable {

    private static final long serialVersionUID = 7590148427035271349L;

    private String uid;
    private EntityReference<E> source;
    private String navigationKey;
    private Date modified;

    public EntityIndex() {
    }

    /**
     * The uid has no setter, so only the constructors and fromXML assign it.
     */
    public EntityIndex(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUid() {
        return uid;
    }

    public EntityReference<E> getSource() {
        return source;
    }

    public void setSource(EntityReference<E> value) {
        source = value;
    }

    public String getNavigationKey() {
        return navigationKey;
    }

    public void setNavigationKey(String value) {
        navigationKey = value;
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date value) {
        modified = value;
    }

    /**
     * Value of the named property, read through its getter.
     */
    public Object getValue(String property) {
        // Builds the getter suffix by upper-casing the first letter, so "navigationKey" is tried
        // as getNavigationKey and then as isNavigationKey. An empty name throws
        // StringIndexOutOfBoundsException here, and a null name throws NullPointerException.
        String suffix = Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (String prefix : new String[] {"get", "is"}) {
            try {
                // getMethod looks on the runtime class and finds public methods, including
                // inherited ones, so getters declared only in subclasses are found as well.
                return getClass().getMethod(prefix + suffix).invoke(this);
            } catch (NoSuchMethodException e) {
                // tried with the next prefix
            } catch (ReflectiveOperationException e) {
                // Any reflection failure other than a missing method ends the search at once
                // without trying the next prefix. This includes an inaccessible method or a getter
                // that threw (wrapped in InvocationTargetException).
                throw new IllegalStateException("unable to read property " + property + " of " + getClass().getName(), e);
            }
        }
        // Reached only when neither prefix names a public no-argument method.
        throw new IllegalArgumentException("no property " + property + " in " + getClass().getName());
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, "uid", uid);
        XHelper.writeObject(elm, "source", source);
        XHelper.writeString(elm, "navigationKey", navigationKey);
        XHelper.writeDate(elm, "modified", modified);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void fromXML(Element elm) throws Exception {
        uid = XHelper.readString(elm, "uid");
        source = (EntityReference<E>) XHelper.readObject(elm, "source");
        navigationKey = XHelper.readString(elm, "navigationKey");
        modified = XHelper.readDate(elm, "modified");
    }

    @Override
    public void toXML(XMLStreamWriter writer) throws Exception {
        XSHelper.writeString(writer, "uid", uid);
        XSHelper.writeObject(writer, "source", source);
        XSHelper.writeString(writer, "navigationKey", navigationKey);
        XSHelper.writeDate(writer, "modified", modified);
    }

    @Override
    public void fromXML(XMLStreamReader reader) throws Exception {
        // Assumes the reader stands on this object's start element. Each branch must consume its
        // child element through that child's end tag, so that the next END_ELEMENT seen here is
        // this object's own closing tag, which ends the read.
        while (reader.hasNext()) {
            int event = reader.next();
            if (event == XMLStreamConstants.END_ELEMENT) {
                return;
            }
            if (event != XMLStreamConstants.START_ELEMENT) {
                continue;
            }
            String tag = reader.getLocalName();
            if ("uid".equals(tag)) {
                uid = XSHelper.readString(reader);
            } else if ("source".equals(tag)) {
                // Unlike the DOM path, which uses readObject, the stream path makes a fresh
                // reference that reads its own nested elements and stops at the closing source
                // tag.
                source = new EntityReference<>();
                source.fromXML(reader);
            } else if ("navigationKey".equals(tag)) {
                navigationKey = XSHelper.readString(reader);
            } else if ("modified".equals(tag)) {
                modified = XSHelper.readDate(reader);
            } else {
                // Child elements with any other name are skipped whole, so they do not stop the
                // read.
                BaseIdentity.skipElement(reader);
            }
        }
    }
}
