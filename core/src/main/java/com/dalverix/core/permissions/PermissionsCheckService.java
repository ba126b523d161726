package com.dalverix.core.permissions;

/**
 * Answers whether the current user may use the translation features.
 */
public interface PermissionsCheckService
{
	/**
	 * True when the current user belongs to the translator user group.
	 */
	boolean isMemberOfTranslationGroup();

	/**
	 * True when the current user may read and change items of the model class.
	 */
	boolean canReadAndChange(Class<?> modelClass);

	/**
	 * True when the current user may read and change items of the type code.
	 */
	boolean canReadAndChange(String typeCode);
}
