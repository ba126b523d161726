package com.dalverix.cockpit.utils;

/**
 * The kinds of translate actions, each with its icon when the action is available, its icon when
 * it is not, and its tooltip.
 */
public enum TranslateActionType
{
	/**
	 * The action classes compare against UPLOAD, which skips the download check, so renaming or
	 * reusing this constant changes which actions are active.
	 */
	UPLOAD("/cockpit/images/translate-upload.png", "/cockpit/images/translate-upload-disabled.png", "Send for translation"),
	DOWNLOAD("/cockpit/images/translate-download.png", "/cockpit/images/translate-download-disabled.png",
			"Download translations"),
	STATUS("/cockpit/images/translate-status.png", "/cockpit/images/translate-status-disabled.png", "Translation status");

	private final String imageAvaliable;
	private final String imageUnavaliable;
	private final String tooltip;

	TranslateActionType(final String imageAvaliable, final String imageUnavaliable, final String tooltip)
	{
		this.imageAvaliable = imageAvaliable;
		this.imageUnavaliable = imageUnavaliable;
		this.tooltip = tooltip;
	}

	public String getImageAvaliable()
	{
		return imageAvaliable;
	}

	public String getImageUnavaliable()
	{
		return imageUnavaliable;
	}

	public String getTooltip()
	{
		return tooltip;
	}
}
