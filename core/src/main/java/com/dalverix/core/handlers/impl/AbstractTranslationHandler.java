/*
 * Base for translation handlers, giving each subclass the injected model service and attribute
 * handler used to apply translated attributes and save models.
 */
package com.dalverix.core.handlers.impl;

import com.dalverix.core.handlers.TranslationHandler;
import com.dalverix.core.handlers.attributes.AttributeHandler;

import de.hybris.platform.servicelayer.model.ModelService;

import javax.annotation.Resource;

public abstract class AbstractTranslationHandler<T> implements TranslationHandler<T>
{
	@Resource
	protected ModelService modelService;

	@Resource
	protected AttributeHandler attributeHandler;
}
