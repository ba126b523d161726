// Stand-in for the host platform: the model of the place of a content slot on a page.
package de.hybris.platform.cms2.model.relations;

import de.hybris.platform.cms2.model.contents.contentslot.ContentSlotModel;
import de.hybris.platform.cms2.model.pages.AbstractPageModel;
import de.hybris.platform.core.model.ItemModel;

/**
 * Generated-style model of type ContentSlotForPage.
 */
public class ContentSlotForPageModel extends ItemModel
{
	public static final String _TYPECODE = "ContentSlotForPage";
	public static final String PAGE = "page";
	public static final String CONTENTSLOT = "contentSlot";
	public static final String POSITION = "position";

	public AbstractPageModel getPage()
	{
		return getAttributeValue(PAGE);
	}

	public void setPage(final AbstractPageModel value)
	{
		setAttributeValue(PAGE, value);
	}

	public ContentSlotModel getContentSlot()
	{
		return getAttributeValue(CONTENTSLOT);
	}

	public void setContentSlot(final ContentSlotModel value)
	{
		setAttributeValue(CONTENTSLOT, value);
	}

	public String getPosition()
	{
		return getAttributeValue(POSITION);
	}

	public void setPosition(final String value)
	{
		setAttributeValue(POSITION, value);
	}
}
