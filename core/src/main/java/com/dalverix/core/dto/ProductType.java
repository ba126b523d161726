/*
 * Holds one product record bound from XML by field access. The record has an ordered mix of
 * attribute and mapAttribute child elements, followed by feature elements, and a required pk XML
 * attribute. No setters exist for the lists: their getters create them on first use and hand back
 * the live list, so callers fill a product by adding to it. Equality, hash code and text form are
 * computed from the fields.
 */
package com.dalverix.core.dto;

import com.dalverix.core.utils.ToStringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "productType", propOrder =
{
"attributeOrMapAttribute",
"feature"
})
public class ProductType
{

	// Both element kinds share one list so their relative order in the document is kept; each
	// entry is either an AttributeType or a MapAttributeType, and the element name chosen on
	// output follows the entry's class.
	@XmlElements(
	{
			@XmlElement(name = "attribute", type = AttributeType.class),
			@XmlElement(name = "mapAttribute", type = MapAttributeType.class)

	})
	protected List<Object> attributeOrMapAttribute;
	protected List<FeatureType> feature;
	@XmlAttribute(name = "pk", required = true)
	protected String pk;


	// Never returns null: an absent list is replaced by an empty ArrayList that stays on the
	// object, so later calls return the same instance.
	public List<Object> getAttributeOrMapAttribute()
	{
		if (this.attributeOrMapAttribute == null)
		{
			this.attributeOrMapAttribute = new ArrayList<Object>();
		}
		return this.attributeOrMapAttribute;
	}


	public List<FeatureType> getFeature()
	{
		if (this.feature == null)
		{
			this.feature = new ArrayList<FeatureType>();
		}
		return this.feature;
	}


	public String getPk()
	{
		return this.pk;
	}


	public void setPk(final String value)
	{
		this.pk = value;
	}

	// Reflection compares every field, so a product whose list is still null does not equal one
	// whose getter already created an empty list. hashCode uses the same fields, which keeps the
	// two consistent.
	@Override
	public boolean equals(final Object obj)
	{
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
