package com.dalverix.cockpit.components.listeners;

import com.dalverix.cockpit.utils.TranslateActionType;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.submission.SubmissionService;
import com.dalverix.core.submission.SubmissionTrackService;
import com.dalverix.core.submission.adapter.SubmissionAdapterFactory;

import de.hybris.platform.cockpit.components.listview.ListViewAction;
import de.hybris.platform.cockpit.events.impl.ItemChangedEvent;
import de.hybris.platform.cockpit.model.meta.ObjectTemplate;
import de.hybris.platform.cockpit.model.meta.TypedObject;
import de.hybris.platform.cockpit.session.UISession;
import de.hybris.platform.cockpit.session.UISessionUtils;
import de.hybris.platform.core.Registry;
import de.hybris.platform.core.model.ItemModel;

import java.util.Collections;
import java.util.List;

import org.springframework.context.ApplicationContext;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;

/**
 * Runs a translate action for the clicked item or for the selected items: UPLOAD sends each item
 * to the target languages of its config, DOWNLOAD forces the update of each of its submissions.
 * The submission board is told to refresh afterwards.
 */
public class TranslateActionListener implements EventListener
{
	/**
	 * Type code of the template the refresh event is sent for.
	 */
	private static final String SUBMISSION = "Submission";

	private final TranslateActionType actionType;
	private final ListViewAction.Context context;
	private final Boolean singleItem;

	/**
	 * @param singleItem
	 *           TRUE for the context's item, FALSE for the selected items of its browser
	 */
	public TranslateActionListener(final TranslateActionType actionType, final ListViewAction.Context context,
			final Boolean singleItem)
	{
		this.actionType = actionType;
		this.context = context;
		this.singleItem = singleItem;
	}

	@Override
	public void onEvent(final Event event) throws Exception
	{
		// Created with new by the actions, so the services come from the platform context.
		final ApplicationContext applicationContext = Registry.getApplicationContext();
		final SubmissionService submissionService = applicationContext.getBean("submissionService", SubmissionService.class);
		// A null singleItem counts as FALSE and uses the browser's selected items.
		final List<TypedObject> items = Boolean.TRUE.equals(singleItem) ? Collections.singletonList(context.getItem())
				: context.getBrowserModel().getSelectedItems();
		for (final TypedObject typedObject : items)
		{
			// Every selected object must wrap an ItemModel, or the cast fails.
			final ItemModel item = (ItemModel) typedObject.getObject();
			if (TranslateActionType.UPLOAD.equals(actionType))
			{
				// The adapter is looked up per item, so each item goes to its own config's
				// languages.
				submissionService.tryUploadItem(item, applicationContext
						.getBean("submissionAdapterFactory", SubmissionAdapterFactory.class).getAdapterFor(item)
						.getApplicableConfig().getTargetLanguages());
			}
			else if (TranslateActionType.DOWNLOAD.equals(actionType))
			{
				for (final SubmissionModel submission : applicationContext
						.getBean("submissionTrackService", SubmissionTrackService.class).getLocaleSubmissionMap(item).values())
				{
					// Null map entries are skipped.
					if (submission != null)
					{
						submissionService.forceUpdateItemForSubmission(submission);
					}
				}
			}
		}
		// Sent once after the loop, whatever the action type and even for an empty selection.
		updateSubmissionBoard();
	}

	/**
	 * Sends the global CHANGED event on the Submission type that the board reloads on.
	 */
	private void updateSubmissionBoard()
	{
		final UISession session = UISessionUtils.getCurrentSession();
		final ObjectTemplate submissionTemplate = session.getTypeService().getObjectTemplate(SUBMISSION);
		// No properties are listed as changed; the event only marks the Submission type as
		// changed.
		session.sendGlobalEvent(new ItemChangedEvent(submissionTemplate, session.getTypeService().wrapItem(submissionTemplate),
				Collections.emptyList(), ItemChangedEvent.ChangeType.CHANGED));
	}
}
