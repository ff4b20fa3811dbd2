package com.fennevo.qzl.utils;

import com.custom.cbean.CodeValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Process-wide holder for the names and codes of the last CodeValue list loaded. In each pair of
 * lists, the code at index i belongs to the name at index i.
 */
public class CodeListCache {
    public static CodeListCache instance;
    private ArrayList<String> listNames = new ArrayList<>();
    private ArrayList<String> mapNames = new ArrayList<>();
    public ArrayList<String> listCodes = new ArrayList<>();
    public ArrayList<String> mapCodes = new ArrayList<>();

    private CodeListCache() {
    }

    /**
     * Creates the single instance lazily on the first call.
     */
    public static CodeListCache getInstance() {
        if (instance == null) {
            instance = new CodeListCache();
        }
        return instance;
    }

    public ArrayList<String> getListCodes() {
        return listCodes;
    }

    /**
     * Replaces the map-side names and codes with the entries for key, and key must be present in
     * map. The internal list is returned, so a later load changes what earlier callers hold.
     */
    public ArrayList<String> loadNamesFromMap(HashMap<String, List<CodeValue>> map, String key) {
        if (mapCodes.size() > 0) {
            mapCodes.clear();
        }
        if (mapNames.size() > 0) {
            mapNames.clear();
        }
        ArrayList<String> names = new ArrayList<>();
        List<CodeValue> list = map.get(key);
        for (int i = 0; i < list.size(); i++) {
            mapNames.add(list.get(i).name);
            mapCodes.add(list.get(i).code);
        }
        return mapNames;
    }

    /**
     * Does the same as loadNamesFromMap for the list-side fields, and an empty list leaves both
     * lists empty.
     */
    public ArrayList<String> loadNamesFromList(List<CodeValue> list) {
        if (listCodes.size() > 0) {
            listCodes.clear();
        }
        if (listNames.size() > 0) {
            listNames.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            listNames.add(list.get(i).name);
            listCodes.add(list.get(i).code);
        }
        return listNames;
    }

    public ArrayList<String> getMapCodes() {
        return mapCodes;
    }
}
