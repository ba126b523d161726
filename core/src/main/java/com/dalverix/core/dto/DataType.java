package com.dalverix.core.dto;

import com.dalverix.core.utils.ToStringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Root of the XML file sent to Dalverix: a product, a page or a list of other items.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dataType", propOrder =
{
"product",
"page",
"items"
})
public class DataType
{

	// Null when the file carries no product. ProductTranslationHandler applies only when this is
	// set.
	protected ProductType product;
	protected PageType page;
	// Created with the object, not lazily as in ProductType: JAXB fills this list only when the XML has
	// such elements, so an unmarshalled copy equals an original whose list stayed empty.
	@XmlElement(name = "item")
	protected List<TranslalableItemType> items = new ArrayList<TranslalableItemType>();


	public ProductType getProduct()
	{
		return this.product;
	}


	public void setProduct(final ProductType value)
	{
		this.product = value;
	}


	public PageType getPage()
	{
		return this.page;
	}


	public void setPage(final PageType value)
	{
		this.page = value;
	}


	// Returns the live list, since there is no setter, and items are added through it. An empty
	// list makes LocalizableItemTranslationHandler not apply.
	public List<TranslalableItemType> getItems()
	{
		return this.items;
	}

	@Override
	public boolean equals(final Object obj)
	{
		// Compares every field reflectively, lists included, so the same items in another order
		// are not equal.
		return EqualsBuilder.reflectionEquals(this, obj);
	}

	@Override
	public int hashCode()
	{
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	public String toString()
	{
		return ToStringUtils.dtoToString(this);
	}

}
