package com.dalverix.core.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Any other localizable item: like a CMS component of a page, its PK and localized attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "translalableItemType")
public class TranslalableItemType extends ItemDTO
{
}
