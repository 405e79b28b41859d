package com.cymevik.taoke.view.sortlist;

import java.nio.charset.Charset;

/**
 * 汉字转拼音: spells a Chinese text by the pinyin initial of each character. The 3755 level-1
 * characters of GB2312 are stored in pinyin order, so a character's GB2312 code falls in the code
 * range of its initial (the table below holds the first code of each initial). Other characters
 * (letters, digits, level-2 characters) are kept as they are.
 */
public class CharacterParser {

    private static final int[] CODES = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4,
            0xD1B9, 0xD4D1, 0xD7FA};
    private static final String INITIALS = "abcdefghjklmnopqrstwxyz";
    private static final Charset GB2312 = Charset.forName("GB2312");
    private static CharacterParser instance;

    public static CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            buffer.append(spell(chs.charAt(i)));
        }
        return buffer.toString();
    }

    private char spell(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length < 2) {
            return c;
        }
        int code = (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
        for (int i = 0; i < INITIALS.length(); i++) {
            if (code >= CODES[i] && code < CODES[i + 1]) {
                return INITIALS.charAt(i);
            }
        }
        return c;
    }
}
