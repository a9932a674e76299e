package com.hb.common.language;

/**
 * One entry of the language list. languageType is the value stored under
 * LanguageManager.LANGUAGE_KEY (1 follows the system).
 */
public class LanguageBean {

	public int languageType;

	public String languageName;
}
