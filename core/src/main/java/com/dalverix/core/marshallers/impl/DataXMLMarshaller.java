/*
 * Builds the XML in two stages on one StAX stream: a header written by hand, then the JAXB body.
 * The static initializer assembles the header strings once, and every call reuses them. marshal
 * registers the CDATA element names, writes the XML declaration and three directive comments, and
 * then has JAXB append the root element as a fragment. Setting JAXB_FRAGMENT stops JAXB from
 * writing a second document start, so the header written by hand stays first.
 */
package com.dalverix.core.marshallers.impl;

import com.google.common.base.Preconditions;
import com.dalverix.core.dto.DataType;
import com.dalverix.core.dto.ObjectFactory;
import com.dalverix.core.marshallers.DataMarshaller;
import com.dalverix.core.marshallers.exceptions.MarshallingException;
import com.dalverix.core.xml.writers.CDataXMLStreamWriter;

import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.springframework.util.StringUtils;

/**
 * Serializes a DataType to an XML string that starts with the Dalverix directive comments, and
 * wraps attribute and entity text in CDATA.
 */
public class DataXMLMarshaller implements DataMarshaller {
    /**
     * In source the backslashes are doubled, so the emitted comment reads
     * dalverix.placeholder_format_custom = \$\{.*?\} with single backslashes.
     */
    private static final String DALVERIX_PLACEHOLDER_FORMAT_CUSTOM = "dalverix.placeholder_format_custom = \\$\\{.*?\\}";
    private static final String NEW_LINE = "\n";
    /**
     * Element names whose text goes out as CDATA; filled once in the static block and only read
     * afterwards.
     */
    private static final Set<String> CDATA_ATTRIBUTES = new HashSet<>();
    private static final String DALVERIX_TRANSLATE_PATHS;
    private static final String DALVERIX_STRING_FORMAT_PATHS;

    static {
        CDATA_ATTRIBUTES.add("attribute");
        CDATA_ATTRIBUTES.add("entity");

        // Ten paths. A HashSet does not keep insertion order, so the joined list may come out in
        // any order.
        Set<String> translationPaths = new HashSet<>();
        translationPaths.add("data/product/attribute");
        translationPaths.add("data/product/mapAttribute/entity");
        translationPaths.add("data/product/feature/value/value");
        translationPaths.add("data/product/feature/value/description");
        translationPaths.add("data/page/attribute");
        translationPaths.add("data/page/mapAttribute/entity");
        translationPaths.add("data/page/cmsItem/attribute");
        translationPaths.add("data/page/cmsItem/mapAttribute/entity");
        translationPaths.add("data/item/attribute");
        translationPaths.add("data/item/mapAttribute/entity");

        Set<String> stringFormatPaths = new HashSet<>();
        for (String path : translationPaths) {
            // Each path gets an "html : " prefix, for example "html : data/page/attribute".
            stringFormatPaths.add(String.format("html : %s", path));
        }
        // Joined with plain commas, giving for example "dalverix.translate_paths =
        // data/item/attribute,data/page/attribute,...".
        DALVERIX_TRANSLATE_PATHS = String.format("dalverix.translate_paths = %s",
                StringUtils.collectionToCommaDelimitedString(translationPaths));
        DALVERIX_STRING_FORMAT_PATHS = String.format("dalverix.string_format_paths = %s",
                StringUtils.collectionToCommaDelimitedString(stringFormatPaths));
    }

    @Override
    public String marshal(DataType data) throws MarshallingException {
        // A null DataType fails here with NullPointerException, before any output is written.
        Preconditions.checkNotNull(data);
        StringWriter writer = new StringWriter();
        final XMLOutputFactory xmlOutputFactory = XMLOutputFactory.newFactory();
        try {
            // All output, header included, goes through this wrapper, so the names registered
            // below apply to the JAXB body.
            final CDataXMLStreamWriter xmlStream = new CDataXMLStreamWriter(xmlOutputFactory.createXMLStreamWriter(writer));
            for (final String attribute : CDATA_ATTRIBUTES) {
                xmlStream.addCDataElementName(attribute);
            }
            // Must come before the JAXB call, or the comments would follow the root element
            // instead of leading the document.
            prepareDalverixMetaInfo(xmlStream);
            // The context and the marshaller are built again on every call; nothing is cached
            // between calls.
            final JAXBContext jaxbContext = JAXBContext.newInstance(DataType.class);
            final Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
            final ObjectFactory objectFactory = new ObjectFactory();
            jaxbMarshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
            jaxbMarshaller.marshal(objectFactory.createData(data), xmlStream);
            xmlStream.close();
            return writer.getBuffer().toString();
        } catch (JAXBException | XMLStreamException e) {
            throw new MarshallingException(e.getMessage(), e);
        }
    }

    /**
     * Each comment is followed by a newline so that every directive sits on its own line before
     * the root element.
     */
    private void prepareDalverixMetaInfo(final XMLStreamWriter xmlStream) throws XMLStreamException {
        xmlStream.writeStartDocument();
        xmlStream.writeComment(DALVERIX_TRANSLATE_PATHS);
        xmlStream.writeCharacters(NEW_LINE);
        xmlStream.writeComment(DALVERIX_STRING_FORMAT_PATHS);
        xmlStream.writeCharacters(NEW_LINE);
        xmlStream.writeComment(DALVERIX_PLACEHOLDER_FORMAT_CUSTOM);
        xmlStream.writeCharacters(NEW_LINE);
    }
}
