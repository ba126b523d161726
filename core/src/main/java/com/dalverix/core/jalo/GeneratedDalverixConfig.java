package com.dalverix.core.jalo;

import de.hybris.platform.jalo.GenericItem;
import de.hybris.platform.jalo.JaloInvalidParameterException;
import de.hybris.platform.jalo.SessionContext;
import de.hybris.platform.jalo.c2l.C2LManager;
import de.hybris.platform.jalo.c2l.Language;
import de.hybris.platform.jalo.enumeration.EnumerationValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Generated class for type {@link DalverixConfig}.
 */
@SuppressWarnings({"unused", "cast"})
public abstract class GeneratedDalverixConfig extends GenericItem{



	// Attribute name constants passed to getProperty and setProperty. Each must match the
	// attribute name of the DalverixConfig type exactly, or reads return nothing and writes go to
	// an unknown attribute.
	public static final String CODE = "code";
	public static final String APIURL = "apiUrl";
	public static final String PROJECTID = "projectId";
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
	
	@SuppressWarnings({"deprecation","unused"})
	protected static final Map<String, AttributeMode> DEFAULT_INITIAL_ATTRIBUTES;
	
	// Every attribute is marked INITIAL, so each one can be supplied in the initial attribute map
	// when an item of this type is created.
	static
	{
		final Map<String, AttributeMode> tmp = new HashMap<String, AttributeMode>();
		tmp.put(CODE, AttributeMode.INITIAL);
		tmp.put(APIURL, AttributeMode.INITIAL);
		tmp.put(PROJECTID, AttributeMode.INITIAL);
		tmp.put(RETRIEVALTYPE, AttributeMode.INITIAL);
		tmp.put(AUTOAUTHORIZECONTENT, AttributeMode.INITIAL);
		tmp.put(SOURCELOCALE, AttributeMode.INITIAL);
		tmp.put(TARGETLOCALE, AttributeMode.INITIAL);
		tmp.put(CALLBACKURL, AttributeMode.INITIAL);
		tmp.put(REQUESTURL, AttributeMode.INITIAL);
		tmp.put(RESPONSEURL, AttributeMode.INITIAL);
		tmp.put(STATICRESOURCEBASEURL, AttributeMode.INITIAL);
		tmp.put(USERIDENTIFIER, AttributeMode.INITIAL);
		tmp.put(TOKENSECRET, AttributeMode.INITIAL);
		tmp.put(CALLBACKTOKEN, AttributeMode.INITIAL);
		tmp.put(CALLBACKDOMAIN, AttributeMode.INITIAL);
		tmp.put(USECALLBACK, AttributeMode.INITIAL);
		tmp.put(PROPERTYMAPPINGS, AttributeMode.INITIAL);
		// The map is wrapped as unmodifiable because it is a shared static returned to every
		// instance through getDefaultAttributeModes.
		DEFAULT_INITIAL_ATTRIBUTES = Collections.unmodifiableMap(tmp);
	}
	// The platform uses these modes during item creation to decide which attributes are written at
	// creation time.
	@Override
	protected Map<String, AttributeMode> getDefaultAttributeModes()
	{
		return DEFAULT_INITIAL_ATTRIBUTES;
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.apiUrl</code> attribute.
	 * @return the apiUrl
	 */
	public String getApiUrl(final SessionContext ctx)
	{
		return (String)getProperty( ctx, APIURL);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.apiUrl</code> attribute.
	 * @return the apiUrl
	 */
	public String getApiUrl()
	{
		// Each overload without a SessionContext delegates to the context variant using the
		// current session's context, so behaviour depends on that session.
		return getApiUrl( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.apiUrl</code> attribute. 
	 * @param value the apiUrl
	 */
	public void setApiUrl(final SessionContext ctx, final String value)
	{
		setProperty(ctx, APIURL,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.apiUrl</code> attribute. 
	 * @param value the apiUrl
	 */
	public void setApiUrl(final String value)
	{
		setApiUrl( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.autoAuthorizeContent</code> attribute.
	 * @return the autoAuthorizeContent
	 */
	public Boolean isAutoAuthorizeContent(final SessionContext ctx)
	{
		// Returns null, not false, when the flag has never been set. Callers that want a plain
		// boolean should use the AsPrimitive variant.
		return (Boolean)getProperty( ctx, AUTOAUTHORIZECONTENT);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.autoAuthorizeContent</code> attribute.
	 * @return the autoAuthorizeContent
	 */
	public Boolean isAutoAuthorizeContent()
	{
		return isAutoAuthorizeContent( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.autoAuthorizeContent</code> attribute.
	 * @return the autoAuthorizeContent
	 */
	public boolean isAutoAuthorizeContentAsPrimitive(final SessionContext ctx)
	{
		final Boolean value = isAutoAuthorizeContent( ctx );
		// An unset flag is treated as false, so null and false cannot be told apart through this
		// method.
		return value != null ? value.booleanValue() : false;
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.autoAuthorizeContent</code> attribute.
	 * @return the autoAuthorizeContent
	 */
	public boolean isAutoAuthorizeContentAsPrimitive()
	{
		return isAutoAuthorizeContentAsPrimitive( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.autoAuthorizeContent</code> attribute. 
	 * @param value the autoAuthorizeContent
	 */
	public void setAutoAuthorizeContent(final SessionContext ctx, final Boolean value)
	{
		setProperty(ctx, AUTOAUTHORIZECONTENT,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.autoAuthorizeContent</code> attribute. 
	 * @param value the autoAuthorizeContent
	 */
	public void setAutoAuthorizeContent(final Boolean value)
	{
		setAutoAuthorizeContent( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.autoAuthorizeContent</code> attribute. 
	 * @param value the autoAuthorizeContent
	 */
	public void setAutoAuthorizeContent(final SessionContext ctx, final boolean value)
	{
		// Boxes the primitive and routes through the Boolean setter, so both overloads store the
		// same way.
		setAutoAuthorizeContent( ctx, Boolean.valueOf( value ) );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.autoAuthorizeContent</code> attribute. 
	 * @param value the autoAuthorizeContent
	 */
	public void setAutoAuthorizeContent(final boolean value)
	{
		setAutoAuthorizeContent( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.callbackDomain</code> attribute.
	 * @return the callbackDomain
	 */
	public String getCallbackDomain(final SessionContext ctx)
	{
		return (String)getProperty( ctx, CALLBACKDOMAIN);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.callbackDomain</code> attribute.
	 * @return the callbackDomain
	 */
	public String getCallbackDomain()
	{
		return getCallbackDomain( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.callbackDomain</code> attribute. 
	 * @param value the callbackDomain
	 */
	public void setCallbackDomain(final SessionContext ctx, final String value)
	{
		setProperty(ctx, CALLBACKDOMAIN,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.callbackDomain</code> attribute. 
	 * @param value the callbackDomain
	 */
	public void setCallbackDomain(final String value)
	{
		setCallbackDomain( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.callbackToken</code> attribute.
	 * @return the callbackToken
	 */
	public String getCallbackToken(final SessionContext ctx)
	{
		// The token is written once by the prepare interceptor on creation. A value set here
		// replaces it.
		return (String)getProperty( ctx, CALLBACKTOKEN);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.callbackToken</code> attribute.
	 * @return the callbackToken
	 */
	public String getCallbackToken()
	{
		return getCallbackToken( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.callbackToken</code> attribute. 
	 * @param value the callbackToken
	 */
	public void setCallbackToken(final SessionContext ctx, final String value)
	{
		setProperty(ctx, CALLBACKTOKEN,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.callbackToken</code> attribute. 
	 * @param value the callbackToken
	 */
	public void setCallbackToken(final String value)
	{
		setCallbackToken( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.callbackUrl</code> attribute.
	 * @return the callbackUrl
	 */
	public String getCallbackUrl(final SessionContext ctx)
	{
		return (String)getProperty( ctx, CALLBACKURL);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.callbackUrl</code> attribute.
	 * @return the callbackUrl
	 */
	public String getCallbackUrl()
	{
		return getCallbackUrl( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.callbackUrl</code> attribute. 
	 * @param value the callbackUrl
	 */
	public void setCallbackUrl(final SessionContext ctx, final String value)
	{
		setProperty(ctx, CALLBACKURL,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.callbackUrl</code> attribute. 
	 * @param value the callbackUrl
	 */
	public void setCallbackUrl(final String value)
	{
		setCallbackUrl( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.code</code> attribute.
	 * @return the code
	 */
	public String getCode(final SessionContext ctx)
	{
		return (String)getProperty( ctx, CODE);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.code</code> attribute.
	 * @return the code
	 */
	public String getCode()
	{
		return getCode( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.code</code> attribute. 
	 * @param value the code
	 */
	protected void setCode(final SessionContext ctx, final String value)
	{
		// code is writable only while the item is being created, which the platform signals by
		// setting this context attribute to TRUE. It is compared by reference against
		// Boolean.TRUE, so an equal but separately created Boolean is rejected.
		if( ctx.getAttribute( "core.types.creation.initial" ) != Boolean.TRUE )
		{
			// Any later attempt to change code fails here, even when the new value is identical to
			// the stored one.
			throw new JaloInvalidParameterException( "attribute 'code' is not changeable", 0 ); //NOSONAR
		}
		// The write is reached only during creation, so code stays fixed for the life of the item.
		setProperty(ctx, CODE,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.code</code> attribute. 
	 * @param value the code
	 */
	protected void setCode(final String value)
	{
		setCode( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.projectId</code> attribute.
	 * @return the projectId
	 */
	public String getProjectId(final SessionContext ctx)
	{
		return (String)getProperty( ctx, PROJECTID);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.projectId</code> attribute.
	 * @return the projectId
	 */
	public String getProjectId()
	{
		return getProjectId( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.projectId</code> attribute. 
	 * @param value the projectId
	 */
	public void setProjectId(final SessionContext ctx, final String value)
	{
		setProperty(ctx, PROJECTID,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.projectId</code> attribute. 
	 * @param value the projectId
	 */
	public void setProjectId(final String value)
	{
		setProjectId( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.propertyMappings</code> attribute.
	 * @return the propertyMappings
	 */
	public Map<String,EnumerationValue> getAllPropertyMappings(final SessionContext ctx)
	{
		// The unchecked cast trusts the stored value to be a String-to-EnumerationValue map. A
		// value of another type fails only later, when entries are read.
		final Map<String,EnumerationValue> map = (Map<String,EnumerationValue>)getProperty( ctx, PROPERTYMAPPINGS);
		// When no mappings are stored, this returns the shared immutable empty map rather than
		// null. Callers must not try to add entries to the result.
		return map != null ? map : Collections.EMPTY_MAP;
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.propertyMappings</code> attribute.
	 * @return the propertyMappings
	 */
	public Map<String,EnumerationValue> getAllPropertyMappings()
	{
		return getAllPropertyMappings( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.propertyMappings</code> attribute. 
	 * @param value the propertyMappings
	 */
	public void setAllPropertyMappings(final SessionContext ctx, final Map<String,EnumerationValue> value)
	{
		// Passing null clears the attribute, after which the getter returns the empty map.
		setProperty(ctx, PROPERTYMAPPINGS,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.propertyMappings</code> attribute. 
	 * @param value the propertyMappings
	 */
	public void setAllPropertyMappings(final Map<String,EnumerationValue> value)
	{
		setAllPropertyMappings( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.requestUrl</code> attribute.
	 * @return the requestUrl
	 */
	public String getRequestUrl(final SessionContext ctx)
	{
		return (String)getProperty( ctx, REQUESTURL);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.requestUrl</code> attribute.
	 * @return the requestUrl
	 */
	public String getRequestUrl()
	{
		return getRequestUrl( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.requestUrl</code> attribute. 
	 * @param value the requestUrl
	 */
	public void setRequestUrl(final SessionContext ctx, final String value)
	{
		setProperty(ctx, REQUESTURL,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.requestUrl</code> attribute. 
	 * @param value the requestUrl
	 */
	public void setRequestUrl(final String value)
	{
		setRequestUrl( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.responseUrl</code> attribute.
	 * @return the responseUrl
	 */
	public String getResponseUrl(final SessionContext ctx)
	{
		return (String)getProperty( ctx, RESPONSEURL);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.responseUrl</code> attribute.
	 * @return the responseUrl
	 */
	public String getResponseUrl()
	{
		return getResponseUrl( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.responseUrl</code> attribute. 
	 * @param value the responseUrl
	 */
	public void setResponseUrl(final SessionContext ctx, final String value)
	{
		setProperty(ctx, RESPONSEURL,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.responseUrl</code> attribute. 
	 * @param value the responseUrl
	 */
	public void setResponseUrl(final String value)
	{
		setResponseUrl( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.retrievalType</code> attribute.
	 * @return the retrievalType
	 */
	public EnumerationValue getRetrievalType(final SessionContext ctx)
	{
		// Returns the raw enumeration value, or null when no retrieval type is set.
		return (EnumerationValue)getProperty( ctx, RETRIEVALTYPE);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.retrievalType</code> attribute.
	 * @return the retrievalType
	 */
	public EnumerationValue getRetrievalType()
	{
		return getRetrievalType( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.retrievalType</code> attribute. 
	 * @param value the retrievalType
	 */
	public void setRetrievalType(final SessionContext ctx, final EnumerationValue value)
	{
		setProperty(ctx, RETRIEVALTYPE,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.retrievalType</code> attribute. 
	 * @param value the retrievalType
	 */
	public void setRetrievalType(final EnumerationValue value)
	{
		setRetrievalType( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.sourceLocale</code> attribute.
	 * @return the sourceLocale
	 */
	public Language getSourceLocale(final SessionContext ctx)
	{
		// The source locale is a single Language reference that does not depend on the session
		// language.
		return (Language)getProperty( ctx, SOURCELOCALE);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.sourceLocale</code> attribute.
	 * @return the sourceLocale
	 */
	public Language getSourceLocale()
	{
		return getSourceLocale( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.sourceLocale</code> attribute. 
	 * @param value the sourceLocale
	 */
	public void setSourceLocale(final SessionContext ctx, final Language value)
	{
		setProperty(ctx, SOURCELOCALE,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.sourceLocale</code> attribute. 
	 * @param value the sourceLocale
	 */
	public void setSourceLocale(final Language value)
	{
		setSourceLocale( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.staticResourceBaseUrl</code> attribute.
	 * @return the staticResourceBaseUrl
	 */
	public String getStaticResourceBaseUrl(final SessionContext ctx)
	{
		return (String)getProperty( ctx, STATICRESOURCEBASEURL);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.staticResourceBaseUrl</code> attribute.
	 * @return the staticResourceBaseUrl
	 */
	public String getStaticResourceBaseUrl()
	{
		return getStaticResourceBaseUrl( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.staticResourceBaseUrl</code> attribute. 
	 * @param value the staticResourceBaseUrl
	 */
	public void setStaticResourceBaseUrl(final SessionContext ctx, final String value)
	{
		setProperty(ctx, STATICRESOURCEBASEURL,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.staticResourceBaseUrl</code> attribute. 
	 * @param value the staticResourceBaseUrl
	 */
	public void setStaticResourceBaseUrl(final String value)
	{
		setStaticResourceBaseUrl( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.targetLocale</code> attribute.
	 * @return the targetLocale
	 */
	public String getTargetLocale(final SessionContext ctx)
	{
		// targetLocale is localized, so reading one value needs a session language to pick which
		// localized entry to return. The check rejects a null context as well as a missing
		// language.
		if(ctx==null || ctx.getLanguage()==null)
		{
			throw new JaloInvalidParameterException("GeneratedDalverixConfig.getTargetLocale requires a session language", 0 ); //NOSONAR
		}
		// Returns the value for the session language only, or null if that language has no entry.
		return (String)getLocalizedProperty( ctx, TARGETLOCALE);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.targetLocale</code> attribute.
	 * @return the targetLocale
	 */
	public String getTargetLocale()
	{
		return getTargetLocale( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.targetLocale</code> attribute. 
	 * @return the Localized targetLocale
	 */
	public Map<Language,String> getAllTargetLocale(final SessionContext ctx)
	{
		// Collects the value for every language known to C2LManager, not only the session
		// language.
		return (Map<Language,String>)getAllLocalizedProperties(ctx,TARGETLOCALE,C2LManager.getInstance().getAllLanguages());
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.targetLocale</code> attribute. 
	 * @return the Localized targetLocale
	 */
	public Map<Language,String> getAllTargetLocale()
	{
		return getAllTargetLocale( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.targetLocale</code> attribute. 
	 * @param value the targetLocale
	 */
	public void setTargetLocale(final SessionContext ctx, final String value)
	{
		// Writing a single localized value needs the session language to know which entry to
		// replace. Entries for other languages are left as they are.
		if(ctx==null || ctx.getLanguage()==null)
		{
			throw new JaloInvalidParameterException("GeneratedDalverixConfig.setTargetLocale requires a session language", 0 ); //NOSONAR
		}
		setLocalizedProperty(ctx, TARGETLOCALE,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.targetLocale</code> attribute. 
	 * @param value the targetLocale
	 */
	public void setTargetLocale(final String value)
	{
		setTargetLocale( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.targetLocale</code> attribute. 
	 * @param value the targetLocale
	 */
	public void setAllTargetLocale(final SessionContext ctx, final Map<Language,String> value)
	{
		// Unlike the single-value setter, this has no session-language check, because each map key
		// names its own language.
		setAllLocalizedProperties(ctx,TARGETLOCALE,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.targetLocale</code> attribute. 
	 * @param value the targetLocale
	 */
	public void setAllTargetLocale(final Map<Language,String> value)
	{
		setAllTargetLocale( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.tokenSecret</code> attribute.
	 * @return the tokenSecret
	 */
	public String getTokenSecret(final SessionContext ctx)
	{
		// The secret is stored and returned as plain text through this accessor.
		return (String)getProperty( ctx, TOKENSECRET);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.tokenSecret</code> attribute.
	 * @return the tokenSecret
	 */
	public String getTokenSecret()
	{
		return getTokenSecret( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.tokenSecret</code> attribute. 
	 * @param value the tokenSecret
	 */
	public void setTokenSecret(final SessionContext ctx, final String value)
	{
		setProperty(ctx, TOKENSECRET,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.tokenSecret</code> attribute. 
	 * @param value the tokenSecret
	 */
	public void setTokenSecret(final String value)
	{
		setTokenSecret( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.useCallback</code> attribute.
	 * @return the useCallback
	 */
	public Boolean isUseCallback(final SessionContext ctx)
	{
		// Returns null when the flag has never been set.
		return (Boolean)getProperty( ctx, USECALLBACK);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.useCallback</code> attribute.
	 * @return the useCallback
	 */
	public Boolean isUseCallback()
	{
		return isUseCallback( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.useCallback</code> attribute.
	 * @return the useCallback
	 */
	public boolean isUseCallbackAsPrimitive(final SessionContext ctx)
	{
		final Boolean value = isUseCallback( ctx );
		// A missing flag counts as false, so a config with no explicit useCallback setting behaves
		// as if callbacks were off.
		return value != null ? value.booleanValue() : false;
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.useCallback</code> attribute.
	 * @return the useCallback
	 */
	public boolean isUseCallbackAsPrimitive()
	{
		return isUseCallbackAsPrimitive( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.useCallback</code> attribute. 
	 * @param value the useCallback
	 */
	public void setUseCallback(final SessionContext ctx, final Boolean value)
	{
		setProperty(ctx, USECALLBACK,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.useCallback</code> attribute. 
	 * @param value the useCallback
	 */
	public void setUseCallback(final Boolean value)
	{
		setUseCallback( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.useCallback</code> attribute. 
	 * @param value the useCallback
	 */
	public void setUseCallback(final SessionContext ctx, final boolean value)
	{
		// Boxes the primitive and delegates, so primitive and boxed writes store the same Boolean.
		setUseCallback( ctx, Boolean.valueOf( value ) );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.useCallback</code> attribute. 
	 * @param value the useCallback
	 */
	public void setUseCallback(final boolean value)
	{
		setUseCallback( getSession().getSessionContext(), value );
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.userIdentifier</code> attribute.
	 * @return the userIdentifier
	 */
	public String getUserIdentifier(final SessionContext ctx)
	{
		return (String)getProperty( ctx, USERIDENTIFIER);
	}
	
	/**
	 * <i>Generated method</i> - Getter of the <code>DalverixConfig.userIdentifier</code> attribute.
	 * @return the userIdentifier
	 */
	public String getUserIdentifier()
	{
		return getUserIdentifier( getSession().getSessionContext() );
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.userIdentifier</code> attribute. 
	 * @param value the userIdentifier
	 */
	public void setUserIdentifier(final SessionContext ctx, final String value)
	{
		setProperty(ctx, USERIDENTIFIER,value);
	}
	
	/**
	 * <i>Generated method</i> - Setter of <code>DalverixConfig.userIdentifier</code> attribute. 
	 * @param value the userIdentifier
	 */
	public void setUserIdentifier(final String value)
	{
		setUserIdentifier( getSession().getSessionContext(), value );
	}

}
