package com.dalverix.core.marshallers.impl;

import com.dalverix.core.dto.DataType;
import com.dalverix.core.log.LogService;
import com.dalverix.core.marshallers.DataUnmarshaller;
import com.dalverix.core.marshallers.exceptions.MarshallingException;

import java.io.StringReader;

import javax.annotation.Resource;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads the XML written by {@link DataXMLMarshaller} (directive comments, CDATA text included) back
 * into a DataType.
 */
public class DataXMLUnmarshaller implements DataUnmarshaller
{
	@Resource
	private LogService logService;

	/**
	 * Both parser and binding errors come out as MarshallingException.
	 */
	@Override
	public DataType unmarshal(final String xml) throws MarshallingException
	{
		try
		{
			// Read from a StringReader, so the encoding declared in the XML is not used to decode
			// it, because the text is already characters.
			final XMLStreamReader reader = XMLInputFactory.newFactory().createXMLStreamReader(new StringReader(xml));
			// Binding by declared type reads the "data" root without needing the registry.
			return JAXBContext.newInstance(DataType.class).createUnmarshaller().unmarshal(reader, DataType.class).getValue();
		}
		catch (final JAXBException | XMLStreamException e)
		{
			// JAXB often leaves its own message empty and puts the parser's error in the linked exception.
			throw new MarshallingException("Unable to unmarshal data XML: " + e, e);
		}
	}
}
