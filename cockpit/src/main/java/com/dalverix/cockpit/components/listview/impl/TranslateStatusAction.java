/*
 * Adds a read-only list-view indicator that shows an item's translation state per locale. Its
 * status code is always disabled, and it has no listener or popups, so it only shows an icon and a
 * tooltip. When the context has an item, the tooltip is built from SubmissionTrackService's
 * locale-to-submission map, one line per locale. Otherwise the icon and tooltip fall back to the
 * injected actionType.
 */
package com.dalverix.cockpit.components.listview.impl;

import com.dalverix.cockpit.utils.TranslateActionType;
import com.dalverix.core.enums.SubmissionStatus;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.submission.SubmissionTrackService;

import de.hybris.platform.cockpit.components.listview.AbstractListViewAction;
import de.hybris.platform.cockpit.components.listview.ListViewAction;
import de.hybris.platform.cockpit.model.meta.TypedObject;
import de.hybris.platform.core.model.ItemModel;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.math.NumberUtils;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Menupopup;

public class TranslateStatusAction extends AbstractListViewAction
{
	public static final String STATUS_DISABLED = "disabled";
	public static final String SEPARATOR = " - ";
	/**
	 * The platform line separator is read once, so tooltip lines break the way the running system
	 * expects.
	 */
	private static final String NEW_LINE = System.getProperty("line.separator");

	private TranslateActionType actionType;

	@Resource
	private SubmissionTrackService submissionTrackService;

	public TranslateActionType getActionType()
	{
		return actionType;
	}

	public void setActionType(final TranslateActionType actionType)
	{
		this.actionType = actionType;
	}

	@Override
	protected void doCreateContext(final ListViewAction.Context context)
	{
		// Nothing to do
	}

	@Override
	public String getImageURI(final ListViewAction.Context context)
	{
		// With no item in the context the unavailable icon is used, mirroring the tooltip fallback
		// in getTooltip.
		final TypedObject item = getItem(context);
		if (item != null)
		{
			return actionType.getImageAvaliable();
		}
		else
		{
			return actionType.getImageUnavaliable();
		}
	}

	@Override
	public EventListener getEventListener(final ListViewAction.Context context)
	{
		return null;
	}

	@Override
	public Menupopup getPopup(final ListViewAction.Context context)
	{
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
		final TypedObject item = getItem(context);
		if (item != null)
		{
			return renderTooltip(item);
		}
		else
		{
			return actionType.getTooltip();
		}
	}

	@Override
	public String getStatusCode(final ListViewAction.Context context)
	{
		// Every context gets the same disabled code, whatever the item's submission state.
		return STATUS_DISABLED;
	}

	/**
	 * Render the tooltip for the passed object.
	 * 
	 * @param object
	 *           the object to render the tooltip for
	 * @return tooltip text
	 */

	private String renderTooltip(final TypedObject object)
	{
		// Worked example: a map of de to a submission with progress 50 and fr to null gives "de -
		// " plus the rendered status at 50, a line break, then "fr - " plus NOT_TRANSLATED
		// rendered at 0. Line order follows the map's iteration order.
		final StringBuilder tooltip = new StringBuilder();

		final ItemModel item = (ItemModel) object.getObject();
		final Map<String, SubmissionModel> localeSubmissionMap = submissionTrackService.getLocaleSubmissionMap(item);
		for (final Map.Entry<String, SubmissionModel> entry : localeSubmissionMap.entrySet())
		{
			// A separator goes only between entries, so there is no leading line break. An empty
			// map yields an empty tooltip.
			if (tooltip.length() > 0)
			{
				tooltip.append(NEW_LINE);
			}
			tooltip.append(entry.getKey()).append(SEPARATOR);

			if (entry.getValue() != null)
			{
				final SubmissionModel submissionModel = entry.getValue();
				// getProgress is unboxed, so any submission present in the map needs a non-null
				// progress value.
				tooltip.append(submissionTrackService.renderStatus(submissionModel.getStatus(),
						submissionModel.getProgress().intValue()));
			}
			else
			{
				// A locale mapped to null counts as not translated, with progress zero.
				tooltip.append(submissionTrackService.renderStatus(SubmissionStatus.NOT_TRANSLATED,
						NumberUtils.INTEGER_ZERO.intValue()));
			}
		}

		return tooltip.toString();
	}
}
