/*
 * Saves and restores one Serializable object per file in the app's private file storage, using the
 * key as the file name. Both methods close their stream in finally and print errors instead of
 * throwing. Reading yields null on any failure, and writing yields false.
 */
package com.custom.utils;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableStorage {
    public static Serializable readSerializable(Context context, String key) {
        ObjectInputStream objIs = null;
        Serializable object = null;
        try {
            objIs = new ObjectInputStream(context.openFileInput(key));
            // A missing file, corrupt content and a class that no longer matches all end in the
            // catch, leaving null.
            object = (Serializable) objIs.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (objIs != null) {
                try {
                    objIs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return object;
    }

    public static boolean writeSerializable(Context context, String key,
                                            Serializable object) {
        boolean result = false;
        ObjectOutputStream objOs = null;
        try {
            objOs = new ObjectOutputStream(context.openFileOutput(key,
                    Context.MODE_PRIVATE));
            objOs.writeObject(object);

            // Set once writeObject returns; a failure while closing afterwards is printed but does
            // not change the result.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (objOs != null) {
                try {
                    objOs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
