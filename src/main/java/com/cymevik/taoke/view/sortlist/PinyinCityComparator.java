package com.cymevik.taoke.view.sortlist;

import java.util.Comparator;

/**
 * Orders cities by their letter, "#" after Z, and within a letter by the spelling of their names.
 */
public class PinyinCityComparator implements Comparator<SortCityModel> {

    @Override
    public int compare(SortCityModel o1, SortCityModel o2) {
        if (!o1.getSortLetters().equals(o2.getSortLetters())) {
            if (o1.getSortLetters().equals("#")) {
                return 1;
            }
            if (o2.getSortLetters().equals("#")) {
                return -1;
            }
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
        CharacterParser parser = CharacterParser.getInstance();
        return parser.getSelling(o1.getName()).compareTo(parser.getSelling(o2.getName()));
    }
}
