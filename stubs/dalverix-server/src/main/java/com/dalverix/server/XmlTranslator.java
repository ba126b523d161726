/*
 * Replacement for the Dalverix translation service (not the real service): the XML side of the
 * in-memory server in this module.
 */
package com.dalverix.server;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;


/**
 * Reads the paths of the {@code dalverix.translate_paths} directive comment of an uploaded file,
 * counts the words at those paths and writes the file back with every text at those paths translated
 * by the rule {@code [L] text}, the replacement's stand-in for translators.
 */
public final class XmlTranslator
{
	private static final String TRANSLATE_PATHS_DIRECTIVE = "dalverix.translate_paths";

	private XmlTranslator()
	{
	}

	/**
	 * Parses an XML text with the JDK DOM parser, keeping comments and CDATA sections.
	 *
	 * @throws IllegalArgumentException
	 *            when the text is not well-formed XML
	 */
	public static Document parse(final String xml)
	{
		try
		{
			final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setIgnoringComments(false);
			factory.setCoalescing(false);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		}
		catch (final Exception e)
		{
			throw new IllegalArgumentException("Not a well-formed XML file: " + e.getMessage(), e);
		}
	}

	/**
	 * Returns the paths (like {@code data/product/attribute}) listed by the directive comment that
	 * precedes the root element; an empty list when there is none.
	 */
	public static List<String> translatePaths(final Document document)
	{
		final List<String> paths = new ArrayList<>();
		for (Node node = document.getFirstChild(); node != null; node = node.getNextSibling())
		{
			final String text = node.getNodeType() == Node.COMMENT_NODE ? node.getNodeValue().trim() : "";
			if (text.startsWith(TRANSLATE_PATHS_DIRECTIVE) && text.indexOf('=') > 0)
			{
				for (final String path : text.substring(text.indexOf('=') + 1).split(","))
				{
					if (!path.trim().isEmpty())
					{
						paths.add(path.trim());
					}
				}
			}
		}
		return paths;
	}

	/**
	 * Counts the whitespace-separated words of all texts at the translate paths of the file.
	 */
	public static int countWords(final String xml)
	{
		final Document document = parse(xml);
		final int[] count =
		{ 0 };
		visitTexts(document, text -> {
			final String trimmed = text.trim();
			count[0] += trimmed.isEmpty() ? 0 : trimmed.split("\\s+").length;
			return text;
		});
		return count[0];
	}

	/**
	 * Returns the file with each non-empty text at its translate paths replaced by {@code [locale] text};
	 * everything else (attributes, comments, CDATA sections) is kept.
	 */
	public static String translate(final String xml, final String locale)
	{
		final Document document = parse(xml);
		visitTexts(document, text -> text.trim().isEmpty() ? text : "[" + locale + "] " + text);
		try
		{
			// Standalone keeps the serializer from adding standalone="no" to the XML declaration.
			document.setXmlStandalone(true);
			final Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			final StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(document), new StreamResult(writer));
			return writer.toString();
		}
		catch (final Exception e)
		{
			throw new IllegalStateException("Cannot write the translated XML: " + e.getMessage(), e);
		}
	}

	/**
	 * Calls the function with the text of each element at a translate path and puts its result back
	 * in place of that text (into its first CDATA section, else its first text node; the other text
	 * nodes are removed).
	 */
	private static void visitTexts(final Document document, final UnaryOperator<String> function)
	{
		final List<String> paths = translatePaths(document);
		final Element root = document.getDocumentElement();
		if (!paths.isEmpty() && root != null)
		{
			visitElement(root, nameOf(root), paths, function);
		}
	}

	private static void visitElement(final Element element, final String path, final List<String> paths,
			final UnaryOperator<String> function)
	{
		final List<Node> texts = new ArrayList<>();
		final StringBuilder text = new StringBuilder();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if (child.getNodeType() == Node.ELEMENT_NODE)
			{
				visitElement((Element) child, path + "/" + nameOf(child), paths, function);
			}
			else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
			{
				texts.add(child);
				text.append(child.getNodeValue());
			}
		}
		if (paths.contains(path) && !texts.isEmpty())
		{
			final Node target = texts.stream().filter(node -> node.getNodeType() == Node.CDATA_SECTION_NODE).findFirst()
					.orElse(texts.get(0));
			target.setNodeValue(function.apply(text.toString()));
			for (final Node node : texts)
			{
				if (node != target)
				{
					element.removeChild(node);
				}
			}
		}
	}

	private static String nameOf(final Node node)
	{
		return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
	}
}
