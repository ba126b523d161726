// Stand-in for the host platform: the model of a content slot.
package de.hybris.platform.cms2.model.contents.contentslot;

import de.hybris.platform.cms2.model.contents.components.AbstractCMSComponentModel;
import de.hybris.platform.core.model.ItemModel;

import java.util.Collections;
import java.util.List;

/**
 * Generated-style model of type ContentSlot.
 */
public class ContentSlotModel extends ItemModel
{
	public static final String _TYPECODE = "ContentSlot";
	public static final String UID = "uid";
	public static final String CMSCOMPONENTS = "cmsComponents";

	public String getUid()
	{
		return getAttributeValue(UID);
	}

	public void setUid(final String value)
	{
		setAttributeValue(UID, value);
	}

	public List<AbstractCMSComponentModel> getCmsComponents()
	{
		final List<AbstractCMSComponentModel> value = getAttributeValue(CMSCOMPONENTS);
		return value == null ? Collections.emptyList() : value;
	}

	public void setCmsComponents(final List<AbstractCMSComponentModel> value)
	{
		setAttributeValue(CMSCOMPONENTS, value);
	}
}
