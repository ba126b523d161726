/*
 * Declares a lookup from a platform PK to an optional ItemModel.
 */
package com.dalverix.core.resolvers;

import de.hybris.platform.core.PK;
import de.hybris.platform.core.model.ItemModel;

import java.util.Optional;

public interface ItemModelResolver {
    public Optional<ItemModel> resolve(PK itemPk);
}
