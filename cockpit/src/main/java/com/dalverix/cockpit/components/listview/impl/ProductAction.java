/*
 * Provides a translation list view action for product items. Its image, tooltip and listener
 * depend on the configured action type, the user's translation-group membership and permissions,
 * and the item's submission state. The single-item methods need a context item. The toolbar
 * methods check read and change permission on each selected item. actionType must be set before
 * use, because these methods dereference it.
 */
package com.dalverix.cockpit.components.listview.impl;

import com.google.common.base.Preconditions;
import com.dalverix.cockpit.components.listeners.TranslateActionListener;
import com.dalverix.cockpit.utils.TranslateActionType;
import com.dalverix.core.permissions.PermissionsCheckService;
import com.dalverix.core.submission.SubmissionTrackService;

import de.hybris.platform.cockpit.model.meta.TypedObject;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.productcockpit.components.listview.impl.AbstractProductAction;

import java.util.List;

import javax.annotation.Resource;

import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Menupopup;

public class ProductAction extends AbstractProductAction
{
	private TranslateActionType actionType;

	@Resource
	private SubmissionTrackService submissionTrackService;

	@Resource
	private PermissionsCheckService permissionsCheckService;

	/**
	 * No extra context data is prepared here. The action reads the item and browser model from the
	 * context when each method is called.
	 */
	@Override
	protected void doCreateContext(final Context context)
	{

	}

	/**
	 * returns image path, which depends on Action status (enabled/disabled)
	 */
	@Override
	public String getImageURI(final Context context)
	{
		if (!permissionsCheckService.isMemberOfTranslationGroup())
		{
			return null;
		}
		// Users in the translation group always get an image. isActiveAction only chooses between
		// the available and unavailable image.
		return isActiveAction(context) ? actionType.getImageAvaliable() : actionType.getImageUnavaliable();
	}

	/**
	 * returns icon path, which depends on Action status (enabled/disabled) for Action in Top Toolbar
	 */
	@Override
	public String getMultiSelectImageURI(final Context context)
	{
		if (!permissionsCheckService.isMemberOfTranslationGroup())
		{
			return null;
		}

		// An empty selection, or any item the user may not read and change, gives the unavailable
		// image. The loop stops at the first disallowed item. Download availability is not
		// considered for the selection.
		boolean isSelectionEmpty = context.getBrowserModel().getSelectedItems().isEmpty();
		if (!isSelectionEmpty)
		{
			final List<TypedObject> items = context.getBrowserModel().getSelectedItems();
			for (final TypedObject typedObject : items)
			{
				ItemModel item = (ItemModel) typedObject.getObject();
				if (!changeAllowed(item))
				{
					return actionType.getImageUnavaliable();
				}
			}
		}
		return isSelectionEmpty ? actionType.getImageUnavaliable() : actionType.getImageAvaliable();
	}

	/**
	 * associates for a listener with popup Actions
	 */
	@Override
	public EventListener getEventListener(final Context context)
	{
		// Only an active item gets a listener. It passes TRUE here, where the toolbar path passes
		// FALSE.
		return isActiveAction(context) ? new TranslateActionListener(actionType, context, Boolean.TRUE) : null;
	}

	/**
	 * associates for a listener with Top Toolbar Actions
	 */
	@Override
	public EventListener getMultiSelectEventListener(final Context context)
	{
		// Follows the same rules as the toolbar image. It returns null for an empty selection or
		// for any disallowed item, and otherwise a listener built with FALSE.
		boolean isSelectionEmpty = context.getBrowserModel().getSelectedItems().isEmpty();
		if (!isSelectionEmpty)
		{
			final List<TypedObject> items = context.getBrowserModel().getSelectedItems();
			for (final TypedObject typedObject : items)
			{
				ItemModel item = (ItemModel) typedObject.getObject();
				if (!changeAllowed(item))
				{
					return null;
				}
			}
		}
		return isSelectionEmpty ? null : new TranslateActionListener(actionType, context, Boolean.FALSE);
	}

	/**
	 * no popup menu is provided for this action
	 */
	@Override
	public Menupopup getPopup(final Context context)
	{
		return null;
	}

	@Override
	public Menupopup getContextPopup(final Context context)
	{
		return null;
	}

	/**
	 * returns the tooltip message of the action type
	 */
	@Override
	public String getTooltip(final Context context)
	{
		return actionType.getTooltip();
	}

	public TranslateActionType getActionType()
	{
		return actionType;
	}

	public void setActionType(final TranslateActionType actionType)
	{
		this.actionType = actionType;
	}

	/**
	 * action active when : 1. a download is available or it is upload action
	 * 2. user has permissions: readable && writable
	 */
	private boolean isActiveAction(final Context context)
	{
		// Throws IllegalArgumentException when the context has no item. The item's object must be
		// an ItemModel.
		Preconditions.checkArgument(context.getItem() != null);
		final ItemModel item = (ItemModel) context.getItem().getObject();
		// The action is inactive when there is no download and the type is not UPLOAD, or when
		// permission fails. For example, a non-upload action on an item with no download is
		// inactive even for a permitted user.
		if ((!submissionTrackService.isDownloadAvailable(item) && !actionType.equals(TranslateActionType.UPLOAD))
				|| !changeAllowed(item))
		{
			return false;
		}

		return true;
	}

	private boolean changeAllowed(final ItemModel item)
	{
		// Permission is decided by the item's runtime class, so every item of one class gets the
		// same answer.
		return permissionsCheckService.canReadAndChange(item.getClass());
	}
}
