// Stand-in for the host platform: the model of a user or a user group.
package de.hybris.platform.core.model.user;

import de.hybris.platform.core.model.ItemModel;

import java.util.Collections;
import java.util.Set;

/**
 * Generated-style model of type Principal.
 */
public class PrincipalModel extends ItemModel
{
	public static final String _TYPECODE = "Principal";
	public static final String UID = "uid";
	public static final String NAME = "name";
	/**
	 * The platform's PrincipalModel has more attributes, such as description and displayName, than
	 * the uid, name and groups kept here.
	 */
	public static final String GROUPS = "groups";

	public String getUid()
	{
		return getAttributeValue(UID);
	}

	public void setUid(final String value)
	{
		setAttributeValue(UID, value);
	}

	public String getName()
	{
		return getAttributeValue(NAME);
	}

	public void setName(final String value)
	{
		setAttributeValue(NAME, value);
	}

	public Set<UserGroupModel> getGroups()
	{
		final Set<UserGroupModel> value = getAttributeValue(GROUPS);
		return value == null ? Collections.emptySet() : value;
	}

	public void setGroups(final Set<UserGroupModel> value)
	{
		setAttributeValue(GROUPS, value);
	}
}
