/*
 * Registers a JAXB factory that builds empty instances of this package's DTO classes and wraps a
 * DataType as the root element named data, with no namespace. Every create method except
 * createData returns a new object from the no-argument constructor; createData carries the element
 * declaration, so a DataType is marshalled as a document root through it.
 */
package com.dalverix.core.dto;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory
{
	/**
	 * Local part data with an empty namespace, matching the namespace and name in the element
	 * declaration on createData.
	 */
	private final static QName _Data_QNAME = new QName("", "data");

	public ObjectFactory()
	{
	}

	public DataType createDataType()
	{
		return new DataType();
	}

	public PageType createPageType()
	{
		return new PageType();
	}

	public TranslalableItemType createTranslalableItemType()
	{
		return new TranslalableItemType();
	}


	public AttributeType createAttributeType()
	{
		return new AttributeType();
	}


	public EntityType createEntityType()
	{
		return new EntityType();
	}


	public FeatureType createFeatureType()
	{
		return new FeatureType();
	}


	public MapAttributeType createMapAttributeType()
	{
		return new MapAttributeType();
	}


	public FeatureValueType createFeatureValueType()
	{
		return new FeatureValueType();
	}


	public ProductType createProductType()
	{
		return new ProductType();
	}


	public ItemDTO createItemDTO()
	{
		return new ItemDTO();
	}


	@XmlElementDecl(namespace = "", name = "data")
	public JAXBElement<DataType> createData(DataType data)
	{
		// A null scope makes the data element global, so the wrapped DataType can stand at the top
		// of a document.
		return new JAXBElement<DataType>(_Data_QNAME, DataType.class, null, data);
	}

}
