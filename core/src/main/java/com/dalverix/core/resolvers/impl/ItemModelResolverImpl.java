/*
 * Resolves a PK through ModelService. An ItemModel is returned as is, and an enum value is
 * converted to its enumeration value model through TypeService. Anything else gives an empty
 * Optional, and a warning is logged when the object is not null.
 */
package com.dalverix.core.resolvers.impl;

import com.dalverix.core.resolvers.ItemModelResolver;

import de.hybris.platform.core.HybrisEnumValue;
import de.hybris.platform.core.PK;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.servicelayer.type.TypeService;

import java.util.Optional;

import javax.annotation.Resource;

import org.apache.log4j.Logger;

public class ItemModelResolverImpl implements ItemModelResolver {
    private static final Logger LOGGER = Logger.getLogger(ItemModelResolverImpl.class);
    /**
     * Injected by the container; in tests, Mockito fills these fields by type and name.
     */
    @Resource
    protected ModelService modelService;
    @Resource
    private TypeService typeService;

    @Override
    public Optional<ItemModel> resolve(PK itemPk) {
        // The result can be any object, or null when nothing is found.
        final Object item = modelService.get(itemPk);

        if (item instanceof ItemModel) {
            return Optional.of((ItemModel) item);
        } else if (item instanceof HybrisEnumValue) {
            return Optional.of(typeService.getEnumerationValue((HybrisEnumValue) item));
        }

        // A null lookup result yields empty without logging; only an unrecognised non-null type is
        // reported, with its class name and PK.
        if (item != null) {
            LOGGER.warn("Couldn't resolve item type: " + item.getClass().getCanonicalName() + " for PK=" + itemPk);
        }
        return Optional.empty();
    }
}
