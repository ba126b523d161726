/*
 * Backoffice delete action for config models that lets only translation group members delete, and
 * refuses any selection that contains the config with code "default". perform checks membership
 * and turns the context data into a list. It hands the context to the inherited delete only when
 * no default entry is present. Otherwise it shows an error box through the shared utility and
 * reports ERROR. canPerform uses the same membership check, so the action is unavailable to other
 * users.
 */
package com.dalverix.backoffice.actions;

import com.hybris.cockpitng.actions.ActionContext;
import com.hybris.cockpitng.actions.ActionResult;
import com.hybris.cockpitng.actions.delete.DeleteAction;
import com.dalverix.backoffice.utils.DalverixBackofficeUtil;
import com.dalverix.core.model.DalverixConfigModel;
import com.dalverix.core.permissions.PermissionsCheckService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;

import org.apache.log4j.Logger;

public class CustomDeleteAction extends DeleteAction {
	private static final Logger LOG = Logger.getLogger(CustomDeleteAction.class);

	@Resource
	private DalverixBackofficeUtil dalverixBackofficeUtil;
	@Resource
	private PermissionsCheckService permissionsCheckService;

	@Override
	public ActionResult<Object> perform(ActionContext<Object> actionContext) {
		if (!permissionsCheckService.isMemberOfTranslationGroup()) {
			return new ActionResult<>(ActionResult.ERROR);
		}

		LOG.info("Start delete action");
		// Starts as ERROR, so the blocked branch reports failure even when showing the error box
		// is interrupted.
		ActionResult<Object> result = new ActionResult<>(ActionResult.ERROR);
		// The context data is a collection of config models, or a single config model.
		final Object data = actionContext.getData();
		// Copying into one list lets a multi-selection and a single item be checked the same way;
		// for example, a selection with codes "eu" and "default" becomes a two-element list that
		// the filter below then rejects.
		List<DalverixConfigModel> list = new ArrayList<>(data instanceof Collection ? (Collection<DalverixConfigModel>) data
				: Collections.singletonList((DalverixConfigModel) data));
		//We check if we have default model
		Optional<DalverixConfigModel> configModel = list.stream().filter(l -> "default".equals(l.getCode())).findAny();
		//If we don't have we allow to delete
		if (!configModel.isPresent()) {
			// Passes the original context, not the list, so the inherited delete works on the
			// selection exactly as received.
			result = super.perform(actionContext);
		} else {
			//We display error message
			try {
				dalverixBackofficeUtil.getErrorMessage("You can't delete default settings!");
			} catch (InterruptedException e) {
				LOG.error(e.getMessage());
			}
		}

		return result;
	}

	@Override public boolean canPerform(ActionContext<Object> ctx) {
		return permissionsCheckService.isMemberOfTranslationGroup();
	}
}
