// Stand-in for the host platform: a user item (jalo layer).
package de.hybris.platform.jalo.user;

import de.hybris.platform.jalo.GenericItem;

/**
 * A user.
 */
public class User extends GenericItem
{
}
