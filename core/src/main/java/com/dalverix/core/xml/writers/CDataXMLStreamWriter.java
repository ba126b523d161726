/*
 * Wraps an XMLStreamWriter and writes character data as CDATA sections when the innermost open
 * element has a registered local name; every other call passes straight through. A stack of open
 * element names is pushed by each writeStartElement and popped by writeEndElement. All element
 * calls must therefore go through this wrapper, or the check sees the wrong element. Names must be
 * registered before the text they cover is written, and only local names count, whatever the
 * namespace.
 */
package com.dalverix.core.xml.writers;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Decorator that writes the text of the registered elements as CDATA sections; everything else is
 * passed to the wrapped writer unchanged.
 */
public class CDataXMLStreamWriter implements XMLStreamWriter
{
	/**
	 * The closing sequence of a CDATA section, which must never appear whole inside one section.
	 */
	private static final String CDATA_END = "]]>";

	/**
	 * Receives every call in the same order, with at most the text turned into CDATA.
	 */
	private final XMLStreamWriter delegate;
	/**
	 * Exact, case-sensitive local names; a prefix or namespace plays no part in the match.
	 */
	private final Set<String> cdataElementNames = new HashSet<>();
	// Local names of the open elements, innermost first.
	private final Deque<String> openElements = new ArrayDeque<>();

	public CDataXMLStreamWriter(final XMLStreamWriter delegate)
	{
		this.delegate = delegate;
	}

	/**
	 * Affects only text written after this call; adding a name twice has no further effect.
	 */
	public void addCDataElementName(final String localName)
	{
		cdataElementNames.add(localName);
	}

	@Override
	public void writeCharacters(final String text) throws XMLStreamException
	{
		// Only the innermost element decides. Text in an unregistered child of a registered
		// element is escaped as usual, and text outside any element is never CDATA.
		if (!openElements.isEmpty() && cdataElementNames.contains(openElements.peek()))
		{
			// A "]]>" in the text would end the section, so it is split over two sections.
			String rest = text;
			int end;
			// Each "]]" goes into one section and the ">" starts the next. For example, "a]]>b"
			// has end 1, so "a]]" is written and rest becomes ">b". The output is
			// <![CDATA[a]]]]><![CDATA[>b]]>, which reads back as "a]]>b".
			while ((end = rest.indexOf(CDATA_END)) >= 0)
			{
				delegate.writeCData(rest.substring(0, end + 2));
				rest = rest.substring(end + 2);
			}
			// Runs once even when no split happened, so empty text still writes an empty CDATA
			// section.
			delegate.writeCData(rest);
		}
		else
		{
			delegate.writeCharacters(text);
		}
	}

	@Override
	public void writeCharacters(final char[] text, final int start, final int len) throws XMLStreamException
	{
		// Copies the range into a String so both overloads make the same CDATA decision.
		writeCharacters(new String(text, start, len));
	}

	@Override
	public void writeStartElement(final String localName) throws XMLStreamException
	{
		// Each start overload pushes only the local name, so prefixed and namespaced elements
		// match by local name.
		openElements.push(localName);
		delegate.writeStartElement(localName);
	}

	@Override
	public void writeStartElement(final String namespaceURI, final String localName) throws XMLStreamException
	{
		openElements.push(localName);
		delegate.writeStartElement(namespaceURI, localName);
	}

	@Override
	public void writeStartElement(final String prefix, final String localName, final String namespaceURI)
			throws XMLStreamException
	{
		openElements.push(localName);
		delegate.writeStartElement(prefix, localName, namespaceURI);
	}

	@Override
	public void writeEndElement() throws XMLStreamException
	{
		// poll rather than pop, so an end call with no element open does not throw here; the
		// delegate decides.
		openElements.poll();
		delegate.writeEndElement();
	}

	@Override
	public void writeEndDocument() throws XMLStreamException
	{
		// Drops any names still open, so nothing stale is left when the document ends with
		// elements unclosed.
		openElements.clear();
		delegate.writeEndDocument();
	}

	/**
	 * Empty elements are not pushed: they hold no text and get no writeEndElement call that would
	 * pop them.
	 */
	@Override
	public void writeEmptyElement(final String namespaceURI, final String localName) throws XMLStreamException
	{
		delegate.writeEmptyElement(namespaceURI, localName);
	}

	@Override
	public void writeEmptyElement(final String prefix, final String localName, final String namespaceURI)
			throws XMLStreamException
	{
		delegate.writeEmptyElement(prefix, localName, namespaceURI);
	}

	@Override
	public void writeEmptyElement(final String localName) throws XMLStreamException
	{
		delegate.writeEmptyElement(localName);
	}

	@Override
	public void close() throws XMLStreamException
	{
		delegate.close();
	}

	@Override
	public void flush() throws XMLStreamException
	{
		delegate.flush();
	}

	@Override
	public void writeAttribute(final String localName, final String value) throws XMLStreamException
	{
		delegate.writeAttribute(localName, value);
	}

	@Override
	public void writeAttribute(final String prefix, final String namespaceURI, final String localName, final String value)
			throws XMLStreamException
	{
		delegate.writeAttribute(prefix, namespaceURI, localName, value);
	}

	@Override
	public void writeAttribute(final String namespaceURI, final String localName, final String value)
			throws XMLStreamException
	{
		delegate.writeAttribute(namespaceURI, localName, value);
	}

	@Override
	public void writeNamespace(final String prefix, final String namespaceURI) throws XMLStreamException
	{
		delegate.writeNamespace(prefix, namespaceURI);
	}

	@Override
	public void writeDefaultNamespace(final String namespaceURI) throws XMLStreamException
	{
		delegate.writeDefaultNamespace(namespaceURI);
	}

	@Override
	public void writeComment(final String data) throws XMLStreamException
	{
		delegate.writeComment(data);
	}

	@Override
	public void writeProcessingInstruction(final String target) throws XMLStreamException
	{
		delegate.writeProcessingInstruction(target);
	}

	@Override
	public void writeProcessingInstruction(final String target, final String data) throws XMLStreamException
	{
		delegate.writeProcessingInstruction(target, data);
	}

	@Override
	public void writeCData(final String data) throws XMLStreamException
	{
		// Explicit CDATA passes through as it is, without the "]]>" splitting that writeCharacters
		// does.
		delegate.writeCData(data);
	}

	@Override
	public void writeDTD(final String dtd) throws XMLStreamException
	{
		delegate.writeDTD(dtd);
	}

	@Override
	public void writeEntityRef(final String name) throws XMLStreamException
	{
		delegate.writeEntityRef(name);
	}

	@Override
	public void writeStartDocument() throws XMLStreamException
	{
		delegate.writeStartDocument();
	}

	@Override
	public void writeStartDocument(final String version) throws XMLStreamException
	{
		delegate.writeStartDocument(version);
	}

	@Override
	public void writeStartDocument(final String encoding, final String version) throws XMLStreamException
	{
		delegate.writeStartDocument(encoding, version);
	}

	@Override
	public String getPrefix(final String uri) throws XMLStreamException
	{
		return delegate.getPrefix(uri);
	}

	@Override
	public void setPrefix(final String prefix, final String uri) throws XMLStreamException
	{
		delegate.setPrefix(prefix, uri);
	}

	@Override
	public void setDefaultNamespace(final String uri) throws XMLStreamException
	{
		delegate.setDefaultNamespace(uri);
	}

	@Override
	public void setNamespaceContext(final NamespaceContext context) throws XMLStreamException
	{
		delegate.setNamespaceContext(context);
	}

	@Override
	public NamespaceContext getNamespaceContext()
	{
		return delegate.getNamespaceContext();
	}

	@Override
	public Object getProperty(final String name)
	{
		return delegate.getProperty(name);
	}
}
