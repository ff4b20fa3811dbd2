// Stands in for the fuzzy-contacts FilledData: reads the phone's contacts and filters them by name, number or pinyin.
package com.fuzzycontacts.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.fuzzycontacts.model.SortModel;
import com.fuzzycontacts.pinyin.PinyinParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FilledData {

    /** One model per phone number, with the number's spaces and dashes taken out. */
    public static List<SortModel> getContacts(Context context) {
        List<SortModel> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    SortModel model = new SortModel();
                    model.name = cursor.getString(0);
                    model.mobile = cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[\\s-]", "");
                    model.sortLetters = PinyinParser.getSortLetters(model.name);
                    list.add(model);
                }
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /** Models whose name or number contains the text, or whose pinyin or initials start with it. */
    public static List<SortModel> filter(List<SortModel> models, String text) {
        String key = text.toLowerCase(Locale.ENGLISH);
        List<SortModel> result = new ArrayList<>();
        for (SortModel model : models) {
            String name = model.name == null ? "" : model.name;
            if (name.toLowerCase(Locale.ENGLISH).contains(key)
                    || (model.mobile != null && model.mobile.contains(key))
                    || PinyinParser.getPinyin(name).startsWith(key)
                    || PinyinParser.getInitials(name).startsWith(key)) {
                result.add(model);
            }
        }
        return result;
    }
}
