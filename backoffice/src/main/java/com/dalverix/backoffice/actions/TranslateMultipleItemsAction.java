/*
 * Backoffice action that passes a multi-item selection on to a wizard for translation group
 * members. An empty selection gets an error box and ERROR. Otherwise the selected set is emitted
 * unchanged on the widget output "wizardContext" and the action reports SUCCESS. canPerform
 * applies the same membership check.
 */
package com.dalverix.backoffice.actions;

import com.hybris.cockpitng.actions.ActionContext;
import com.hybris.cockpitng.actions.ActionResult;
import com.hybris.cockpitng.actions.CockpitAction;
import com.hybris.cockpitng.engine.impl.AbstractComponentWidgetAdapterAware;
import com.dalverix.backoffice.utils.DalverixBackofficeUtil;
import com.dalverix.core.permissions.PermissionsCheckService;
import com.dalverix.core.submission.SubmissionService;

import de.hybris.platform.core.model.ItemModel;

import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TranslateMultipleItemsAction extends AbstractComponentWidgetAdapterAware
		implements CockpitAction<Set<ItemModel>, Object> {

	private static final Logger LOG = LoggerFactory.getLogger(TranslateMultipleItemsAction.class);

	@Resource
	protected transient SubmissionService submissionService;

	@Resource
	private DalverixBackofficeUtil dalverixBackofficeUtil;

	@Resource
	private PermissionsCheckService permissionsCheckService;

	@Override
	public ActionResult<Object> perform(ActionContext<Set<ItemModel>> ctx) {
		if (!permissionsCheckService.isMemberOfTranslationGroup()) {
			return new ActionResult<>(ActionResult.ERROR);
		}
		// Checked before sending, so nothing is emitted for an empty selection.
		if (ctx.getData().isEmpty()) {
			try {
				dalverixBackofficeUtil.getErrorMessage("Please select an item");
			} catch (InterruptedException e) {
				LOG.error(e.getMessage());
			}
			// Returns ERROR whether or not the error box was shown without interruption.
			return new ActionResult<>(ActionResult.ERROR);
		}

		// The output name is a plain string, so anything listening for this selection must use
		// exactly "wizardContext"; the set is passed on as received, with no copy or filtering
		// here.
		sendOutput("wizardContext", ctx.getData());

		return new ActionResult<>(ActionResult.SUCCESS);
	}

	@Override public boolean canPerform(ActionContext<Set<ItemModel>> ctx) {
		return permissionsCheckService.isMemberOfTranslationGroup();
	}
}
