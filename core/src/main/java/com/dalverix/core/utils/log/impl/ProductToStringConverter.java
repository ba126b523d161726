/*
 * Renders a ProductModel for logging by passing a message key plus its item type, name, code and
 * EAN to logService. DefaultModelToStringConverterTest plugs it into the delegating converter's
 * list.
 */
package com.dalverix.core.utils.log.impl;

import de.hybris.platform.core.model.product.ProductModel;

/**
 * Default implementation of {@link ProductModel} to {@link String} converter.
 */
public class ProductToStringConverter extends DefaultModelToStringConverter {

    private static final String PRODUCT_PATTERN = "util.product_pattern";

    @Override
    public boolean isApplicableFor(final Object model) {
        return model instanceof ProductModel;
    }

    @Override
    public String toString(final Object object) {
        final ProductModel product = (ProductModel) object;
        return logService.getMessage(PRODUCT_PATTERN, getType(product), product.getName(), product.getCode(),
                        product.getEan());
    }

}
