/*
 * Typed accessors for a Dalverix connection configuration, backed by the platform's item attribute
 * store: each getter and setter reads or writes the attribute named by its constant, and no value
 * is held in fields. targetLocale is the only localized attribute; every other attribute has a
 * single value.
 */
package com.dalverix.core.model;

import com.dalverix.core.enums.PropertyParser;
import com.dalverix.core.enums.RetrievalType;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.c2l.LanguageModel;

import java.util.Locale;
import java.util.Map;

/**
 * Generated-style model of a Dalverix connection; the attributes are those of
 * {@link com.dalverix.core.jalo.GeneratedDalverixConfig}. targetLocale holds, per system language, the
 * Dalverix locale id that language is translated into.
 */
public class DalverixConfigModel extends ItemModel
{
	/**
	 * _TYPECODE is the type code of this model, and the other constants are the attribute
	 * qualifiers passed to the attribute store, so renaming one breaks reads and writes of the
	 * stored value.
	 */
	public static final String _TYPECODE = "DalverixConfig";
	public static final String CODE = "code";
	public static final String APIURL = "apiUrl";
	public static final String PROJECTID = "projectId";
	/**
	 * Holds a RetrievalType, whose code picks the state of the translated file that is fetched.
	 */
	public static final String RETRIEVALTYPE = "retrievalType";
	public static final String AUTOAUTHORIZECONTENT = "autoAuthorizeContent";
	public static final String SOURCELOCALE = "sourceLocale";
	public static final String TARGETLOCALE = "targetLocale";
	public static final String CALLBACKURL = "callbackUrl";
	public static final String REQUESTURL = "requestUrl";
	public static final String RESPONSEURL = "responseUrl";
	public static final String STATICRESOURCEBASEURL = "staticResourceBaseUrl";
	public static final String USERIDENTIFIER = "userIdentifier";
	public static final String TOKENSECRET = "tokenSecret";
	public static final String CALLBACKTOKEN = "callbackToken";
	public static final String CALLBACKDOMAIN = "callbackDomain";
	public static final String USECALLBACK = "useCallback";
	public static final String PROPERTYMAPPINGS = "propertyMappings";

	public String getCode()
	{
		return getAttributeValue(CODE);
	}

	public void setCode(final String value)
	{
		setAttributeValue(CODE, value);
	}

	public String getApiUrl()
	{
		return getAttributeValue(APIURL);
	}

	public void setApiUrl(final String value)
	{
		setAttributeValue(APIURL, value);
	}

	public String getProjectId()
	{
		return getAttributeValue(PROJECTID);
	}

	public void setProjectId(final String value)
	{
		setAttributeValue(PROJECTID, value);
	}

	public RetrievalType getRetrievalType()
	{
		return getAttributeValue(RETRIEVALTYPE);
	}

	public void setRetrievalType(final RetrievalType value)
	{
		setAttributeValue(RETRIEVALTYPE, value);
	}

	/**
	 * The getter returns Boolean rather than boolean, so an unset value comes back as null and
	 * unboxing it in a condition would throw.
	 */
	public Boolean getAutoAuthorizeContent()
	{
		return getAttributeValue(AUTOAUTHORIZECONTENT);
	}

	public void setAutoAuthorizeContent(final Boolean value)
	{
		setAttributeValue(AUTOAUTHORIZECONTENT, value);
	}

	/**
	 * The source locale is a LanguageModel reference, while the target ids are plain strings
	 * stored per language.
	 */
	public LanguageModel getSourceLocale()
	{
		return getAttributeValue(SOURCELOCALE);
	}

	public void setSourceLocale(final LanguageModel value)
	{
		setAttributeValue(SOURCELOCALE, value);
	}

	/**
	 * Delegates with a null locale; to read the Dalverix id for a given system language, pass that
	 * locale, e.g. getTargetLocale(Locale.GERMAN) for German content.
	 */
	public String getTargetLocale()
	{
		return getTargetLocale(null);
	}

	public String getTargetLocale(final Locale loc)
	{
		return getLocalizedAttributeValue(TARGETLOCALE, loc);
	}

	public void setTargetLocale(final String value)
	{
		setTargetLocale(value, null);
	}

	/**
	 * Stores the Dalverix id for one system language only, e.g. setTargetLocale(id, Locale.FRENCH)
	 * sets the target for French content and leaves the other languages as they are.
	 */
	public void setTargetLocale(final String value, final Locale loc)
	{
		setLocalizedAttributeValue(TARGETLOCALE, loc, value);
	}

	public String getCallbackUrl()
	{
		return getAttributeValue(CALLBACKURL);
	}

	public void setCallbackUrl(final String value)
	{
		setAttributeValue(CALLBACKURL, value);
	}

	public String getRequestUrl()
	{
		return getAttributeValue(REQUESTURL);
	}

	public void setRequestUrl(final String value)
	{
		setAttributeValue(REQUESTURL, value);
	}

	public String getResponseUrl()
	{
		return getAttributeValue(RESPONSEURL);
	}

	public void setResponseUrl(final String value)
	{
		setAttributeValue(RESPONSEURL, value);
	}

	public String getStaticResourceBaseUrl()
	{
		return getAttributeValue(STATICRESOURCEBASEURL);
	}

	public void setStaticResourceBaseUrl(final String value)
	{
		setAttributeValue(STATICRESOURCEBASEURL, value);
	}

	public String getUserIdentifier()
	{
		return getAttributeValue(USERIDENTIFIER);
	}

	public void setUserIdentifier(final String value)
	{
		setAttributeValue(USERIDENTIFIER, value);
	}

	public String getTokenSecret()
	{
		return getAttributeValue(TOKENSECRET);
	}

	public void setTokenSecret(final String value)
	{
		setAttributeValue(TOKENSECRET, value);
	}

	public String getCallbackToken()
	{
		return getAttributeValue(CALLBACKTOKEN);
	}

	public void setCallbackToken(final String value)
	{
		setAttributeValue(CALLBACKTOKEN, value);
	}

	public String getCallbackDomain()
	{
		return getAttributeValue(CALLBACKDOMAIN);
	}

	public void setCallbackDomain(final String value)
	{
		setAttributeValue(CALLBACKDOMAIN, value);
	}

	public Boolean getUseCallback()
	{
		return getAttributeValue(USECALLBACK);
	}

	public void setUseCallback(final Boolean value)
	{
		setAttributeValue(USECALLBACK, value);
	}

	/**
	 * The map goes from a property name to a PropertyParser; DONOTTRANSLATE is that enum's only
	 * value, so every mapping carries that one value.
	 */
	public Map<String, PropertyParser> getPropertyMappings()
	{
		return getAttributeValue(PROPERTYMAPPINGS);
	}

	public void setPropertyMappings(final Map<String, PropertyParser> value)
	{
		setAttributeValue(PROPERTYMAPPINGS, value);
	}
}
