/*
 * Backoffice action that, for translation group members, forces an update for each selected
 * submission and then shows an information box. The selected set is copied into a list, and each
 * submission goes through the submission service in turn. The list is then handed to the utility,
 * which picks the success or empty-selection text. The result is SUCCESS unless the membership
 * check fails or showing the box is interrupted.
 */
package com.dalverix.backoffice.actions;

import com.hybris.cockpitng.actions.ActionContext;
import com.hybris.cockpitng.actions.ActionResult;
import com.hybris.cockpitng.actions.CockpitAction;
import com.dalverix.backoffice.utils.DalverixBackofficeUtil;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.permissions.PermissionsCheckService;
import com.dalverix.core.submission.SubmissionService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DownloadSubmissionsAction implements CockpitAction<Set<SubmissionModel>, Object> {

	private static final Logger LOG = LoggerFactory.getLogger(DownloadSubmissionsAction.class);

	@Resource
	protected transient SubmissionService submissionService;

	@Resource
	private DalverixBackofficeUtil dalverixBackofficeUtil;

	@Resource
	private PermissionsCheckService permissionsCheckService;

	public ActionResult<Object> perform(ActionContext<Set<SubmissionModel>> ctx) {
		if (!permissionsCheckService.isMemberOfTranslationGroup()) {
			return new ActionResult<>(ActionResult.ERROR);
		}
		// An empty selection skips the loop but still reaches the message box, which then shows
		// the empty-selection text while the action reports SUCCESS.
		List<SubmissionModel> list = new ArrayList<>(ctx.getData());

		for (SubmissionModel submissionModel : list) {
			submissionService.forceUpdateItemForSubmission(submissionModel);
		}

		try {
			// Runs only after every submission has been updated, so the box appears once per
			// action.
			dalverixBackofficeUtil.getMessage(list);
		} catch (InterruptedException e) {
			LOG.error(e.getMessage());
			return new ActionResult<>(ActionResult.ERROR);
		}

		return new ActionResult<>(ActionResult.SUCCESS);
	}

	@Override public boolean canPerform(ActionContext<Set<SubmissionModel>> ctx) {
		return permissionsCheckService.isMemberOfTranslationGroup();
	}
}
