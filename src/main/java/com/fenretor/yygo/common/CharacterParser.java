/*
 * Singleton that turns Chinese text into lower-case pinyin without tones using pinyin4j. Known
 * multi-character names are matched first at the start of the string. Each remaining character is
 * then looked up on its own, and only its first reading is kept.
 */
package com.fenretor.yygo.common;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese text into pinyin without tones, e.g. "北京" into "beijing"; other characters stay
 * as they are.
 */
public final class CharacterParser {

	private static final CharacterParser instance = new CharacterParser();

	/**
	 * Names the package reads wrongly one character at a time: alone, its first reading of 长 is
	 * zhang.
	 */
	private static final String[][] NAMES = { { "长沙", "changsha" } };

	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private CharacterParser() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	public static CharacterParser getInstance() {
		return instance;
	}

	/**
	 * Recursive: after a name match, the rest of the string is converted the same way, e.g. "长沙市"
	 * gives "changsha" followed by the conversion of "市". An empty string returns an empty string,
	 * and null throws NullPointerException at startsWith.
	 */
	public String convert(String chinese) {
		for (String[] name : NAMES) {
			// Only a prefix is checked, so a name in the middle of the text falls through to
			// per-character reading.
			if (chinese.startsWith(name[0])) {
				return name[1] + convert(chinese.substring(name[0].length()));
			}
		}
		StringBuilder pinyin = new StringBuilder();
		for (char c : chinese.toCharArray()) {
			String[] readings = null;
			try {
				readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				// The format above is a valid combination.
			}
			// Characters with no pinyin, such as Latin letters and digits, get null from the
			// lookup and are copied unchanged. For characters with several readings, only the
			// first is used.
			pinyin.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
		}
		return pinyin.toString();
	}
}
