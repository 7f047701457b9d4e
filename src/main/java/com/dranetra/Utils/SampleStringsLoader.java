/*
 * Supplies Restring with Arabic and English strings built from a list of translation records.
 * getStrings makes a new map each time, linking every record's keyword to its Arabic or English
 * text.
 */
package com.dranetra.Utils;

import com.ice.restring.Restring;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tb.omtut.user.TranslationsQuery;

public class SampleStringsLoader implements Restring.StringsLoader {

    /**
     * The list is kept by reference and read on each getStrings call, so later changes to it
     * appear in the next map.
     */
    List<TranslationsQuery.Translation> translations;

    public SampleStringsLoader(List<TranslationsQuery.Translation> translations) {
        this.translations=translations;
    }


    @Override
    public List<String> getLanguages() {
        return Arrays.asList("ar","en");
    }

    @Override
    public Map<String, String> getStrings(String languageCode) {
        Map<String, String> strings = new HashMap<>();
        // Any code other than "ar" or "en" gives an empty map, and when a keyword repeats, the
        // later record's text wins.
        switch (languageCode) {
            case "ar":
                for(TranslationsQuery.Translation translation:translations){
                    strings.put(translation.keyword(),translation.arabic());
                }
                break;
            case "en":
                for(TranslationsQuery.Translation translation:translations){
                    strings.put(translation.keyword(),translation.english());
                }
                break;
        }
        return strings;
    }
}
