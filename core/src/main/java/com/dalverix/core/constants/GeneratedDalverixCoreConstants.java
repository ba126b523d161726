/*
 * Holds string constants for the extension name, an attribute qualifier, enumeration codes and
 * type codes, grouped in nested static classes. The class is deprecated, and its protected
 * constructor lets only subclasses and same-package code create it.
 */
package com.dalverix.core.constants;

@Deprecated
public class GeneratedDalverixCoreConstants
{
	public static final String EXTENSIONNAME = "smartlingcore";

	protected GeneratedDalverixCoreConstants()
	{
	}

	/**
	 * Attribute qualifiers are grouped by the type that owns them.
	 */
	public static class Attributes
	{
		public static class CatalogVersion
		{
			public static final String DALVERIXCONFIGURATION = "dalverixConfiguration".intern();
		}
	}

	/**
	 * Enumeration value codes are grouped by the enum they belong to, one nested class per enum.
	 */
	public static class Enumerations
	{
		public static class PropertyParser
		{
			public static final String DONOTTRANSLATE = "DoNotTranslate".intern();
		}

		public static class RetrievalType
		{
			public static final String PUBLISHED = "published".intern();
			public static final String PENDING = "pending".intern();
			public static final String PSEUDO = "pseudo".intern();
		}

		public static class SubmissionStatus
		{
			public static final String NOT_TRANSLATED = "not_translated".intern();
			public static final String NEW = "new".intern();
			public static final String IN_PROGRESS = "in_progress".intern();
			public static final String COMPLETED = "completed".intern();
			public static final String FAILED = "failed".intern();
		}
	}

	/**
	 * Type codes for both enum types and item types are kept in this single class.
	 */
	public static class TC
	{
		public static final String PROPERTYPARSER = "propertyParser".intern();
		public static final String RETRIEVALTYPE = "retrievalType".intern();
		public static final String DALVERIXCONFIG = "DalverixConfig".intern();
		public static final String DALVERIXTRIGGER = "DalverixTrigger".intern();
		public static final String SUBMISSION = "Submission".intern();
		public static final String SUBMISSIONSTATUS = "submissionStatus".intern();
	}
}
