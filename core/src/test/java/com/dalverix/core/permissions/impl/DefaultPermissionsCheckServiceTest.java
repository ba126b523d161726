/*
 * Checks the permissions service with a saved user "anna" as current user, who is denied "change"
 * on the submission type. Group membership counts only when a group with TRANSLATOR_GROUP as uid
 * exists and the user is in it. canReadAndChange is false for a type with a denied permission and
 * true for one without.
 */
package com.dalverix.core.permissions.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.permissions.PermissionsCheckService;

import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.core.model.user.UserGroupModel;
import de.hybris.platform.core.model.user.UserModel;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.servicelayer.security.permissions.impl.DefaultPermissionCheckingService;
import de.hybris.platform.servicelayer.user.UserService;

import java.util.Collections;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class DefaultPermissionsCheckServiceTest
{
	@Test
	public void shouldRequireTranslatorGroupAndBothTypePermissions()
	{
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("hybris-standin-spring.xml",
				"dalverixcore-spring.xml"))
		{
			final ModelService modelService = context.getBean(ModelService.class);
			final PermissionsCheckService service = context.getBean(PermissionsCheckService.class);
			final UserModel user = new UserModel();
			user.setUid("anna");
			modelService.save(user);
			context.getBean(UserService.class).setCurrentUser(user);
			context.getBean(DefaultPermissionCheckingService.class).denyTypePermission("anna", SubmissionModel._TYPECODE, "change");

			// No translator group exists yet, so anna cannot be a member.
			assertFalse(service.isMemberOfTranslationGroup());
			final UserGroupModel group = new UserGroupModel();
			group.setUid(DefaultPermissionsCheckService.TRANSLATOR_GROUP);
			modelService.save(group);
			// The group now exists, but anna is still not in it.
			assertFalse(service.isMemberOfTranslationGroup());
			// The groups are set on the model without saving it again, and the next check already
			// sees the membership.
			user.setGroups(Collections.singleton(group));
			assertTrue(service.isMemberOfTranslationGroup());

			// The "change" denial set above makes this false even though reading is not denied.
			assertFalse(service.canReadAndChange(SubmissionModel.class));
			assertTrue(service.canReadAndChange(ProductModel.class));
		}
	}
}
