/*
 * Adds a list-view action that, when clicked, forces an update of the clicked submission item
 * through SubmissionService, or of each selected submission item in multi-select mode. After the
 * update it broadcasts a global change event for the Submission type, so views listening on that
 * type refresh. Icons and tooltip come from the injected actionType, which every image and tooltip
 * getter dereferences, so setActionType must run before the action is rendered.
 */
package com.dalverix.cockpit.components.listview.impl;

import com.dalverix.cockpit.utils.TranslateActionType;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.submission.SubmissionService;

import de.hybris.platform.cockpit.components.listview.ListViewAction;
import de.hybris.platform.cockpit.events.impl.ItemChangedEvent;
import de.hybris.platform.cockpit.model.meta.ObjectTemplate;
import de.hybris.platform.cockpit.model.meta.TypedObject;
import de.hybris.platform.cockpit.session.UISession;
import de.hybris.platform.cockpit.session.UISessionUtils;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.productcockpit.components.listview.impl.AbstractProductAction;

import java.util.Collection;
import java.util.Collections;

import javax.annotation.Resource;

import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Menupopup;

public class SubmissionAction extends AbstractProductAction
{
	/**
	 * Type code used to look up the object template whose change event is broadcast after each
	 * update.
	 */
	private static final String SUBMISSION = "Submission";
	private TranslateActionType actionType;

	@Resource
	private SubmissionService submissionService;

	@Override
	protected void doCreateContext(final ListViewAction.Context context)
	{
		// Nothing to do.
	}

	@Override
	public String getImageURI(final ListViewAction.Context context)
	{
		return actionType.getImageAvaliable();
	}

	@Override
	public String getMultiSelectImageURI(final ListViewAction.Context context)
	{
		// An empty selection shows the unavailable icon. This matches getMultiSelectEventListener,
		// which returns no listener in the same case.
		return context.getBrowserModel().getSelectedItems().isEmpty() ? actionType.getImageUnavaliable() : actionType
				.getImageAvaliable();
	}

	@Override
	public EventListener getEventListener(final ListViewAction.Context context)
	{
		return new EventListener()
		{

			@Override
			public void onEvent(final Event event) throws Exception
			{
				// The item is read from the context when the click happens. Items that are not
				// submissions are skipped, but the board refresh below still fires.
				final ItemModel item = (ItemModel) context.getItem().getObject();
				if (item instanceof SubmissionModel)
				{
					submissionService.forceUpdateItemForSubmission((SubmissionModel) item);
				}
				//para que el changeLisener me detecte un cambio y refresque el tablero
				updateSubmissionBoard();
			}

		};
	}

	/**
	 * Wraps the Submission template itself as the changed object and sends a CHANGED event with an
	 * empty attribute list. This is a type-wide signal, not a report on any particular item.
	 */
	private void updateSubmissionBoard()
	{
		final UISession session = UISessionUtils.getCurrentSession();
		final ObjectTemplate submissionTemplate = session.getTypeService().getObjectTemplate(SUBMISSION);
		final TypedObject typedObject = session.getTypeService().wrapItem(submissionTemplate);
		
		session.sendGlobalEvent(new ItemChangedEvent(submissionTemplate, typedObject, Collections.emptyList(),
				ItemChangedEvent.ChangeType.CHANGED));
	}

	@Override
	public EventListener getMultiSelectEventListener(final ListViewAction.Context context)
	{
		// Emptiness is checked once, when the listener is requested. A null listener leaves the
		// multi-select button without a click handler.
		final boolean isSelectionEmpty = context.getBrowserModel().getSelectedItems().isEmpty();

		final EventListener eventListener = isSelectionEmpty ? null : new EventListener()
		{

			@Override
			public void onEvent(final Event event) throws Exception
			{
				// The selection is read again at click time, so the loop sees the items selected
				// then, not those selected when the listener was built.
				final Collection<TypedObject> selection = context.getBrowserModel().getSelectedItems();
				for (final TypedObject item : selection)
				{
					final ItemModel itemModel = (ItemModel) item.getObject();
					if (itemModel instanceof SubmissionModel)
					{
						submissionService.forceUpdateItemForSubmission((SubmissionModel) itemModel);
					}
				}
				//para que el changeLisener me detecte un cambio y refresque el tablero
				updateSubmissionBoard();
			}
		};

		return eventListener;
	}

	@Override
	public Menupopup getPopup(final ListViewAction.Context context)
	{
		// Neither popup is offered, so the action works only through its click listeners.
		return null;
	}

	@Override
	public Menupopup getContextPopup(final ListViewAction.Context context)
	{
		return null;
	}

	@Override
	public String getTooltip(final ListViewAction.Context context)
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
}
