package com.dalverix.core.submission.adapter;

import de.hybris.platform.core.model.ItemModel;

/**
 * Gives a readable name for any item.
 */
public interface ItemNameResolver
{
	/**
	 * Must name any item; the default resolver falls back to type and PK.
	 */
	String resolveName(ItemModel item);
}
