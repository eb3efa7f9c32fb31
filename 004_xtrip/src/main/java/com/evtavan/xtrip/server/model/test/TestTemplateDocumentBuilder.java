/*
 * Test builder for a template document whose only extra setter appends one metadata entry per
 * call.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.MetadataKeyDescriptorReference;
import com.evtavan.xtrip.common.model.system.TemplateDocument;

public class TestTemplateDocumentBuilder extends TestEntityBuilder<TemplateDocument, TestTemplateDocumentBuilder> {

	public TestTemplateDocumentBuilder() {
		super(new TemplateDocument());
	}

	public TestTemplateDocumentBuilder metadata(MetadataKey key, Object value) {
		Metadata metadata = new Metadata();
		// The key is stored as a descriptor reference built from the enum constant's name, so
		// renaming the constant changes the stored key.
		metadata.setKey(new MetadataKeyDescriptorReference(key.name()));
		// Any object is accepted as the value, and it is stored without conversion.
		metadata.setValue(value);
		entity.getMetadata().add(metadata);
		return this;
	}
}
