/*
 * Produces log text for any object. Null becomes the text "null", the first converter in the
 * supportedConverters list that accepts the object renders it, and anything unmatched falls back
 * to its own toString. The model-specific subclasses extend this class to share the injected
 * logService and the getType helper.
 */
package com.dalverix.core.utils.log.impl;

import com.dalverix.core.log.LogService;
import com.dalverix.core.utils.log.ModelToStringConverter;

import de.hybris.platform.core.model.ItemModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

/**
 * Delegates to the first applicable supported converter, falling back to {@link Object#toString()}.
 */
public class DefaultModelToStringConverter implements ModelToStringConverter {

    private static final String NULL = "null";

    @Resource
    protected LogService logService;

    /**
     * Starts empty, so until setSupportedConverters runs every non-null object falls back to
     * Object.toString; the setter replaces the list reference.
     */
    private List<ModelToStringConverter> supportedConverters = new ArrayList<ModelToStringConverter>();

    public void setSupportedConverters(final List<ModelToStringConverter> supportedConverters) {
        this.supportedConverters = supportedConverters;
    }

    @Override
    public boolean isApplicableFor(final Object object) {
        // This class has no model type of its own, so it rejects the question; an instance of it
        // in its own list would make toString throw here.
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString(final Object object) {
        if (object == null) {
            return NULL;
        }
        // The first match wins and later converters are not asked, so list order decides between
        // overlapping types.
        for (final ModelToStringConverter converter : supportedConverters) {
            if (converter.isApplicableFor(object)) {
                return converter.toString(object);
            }
        }
        return object.toString();
    }

    protected String getType(final ItemModel model) {
        return model.getItemtype();
    }

}
