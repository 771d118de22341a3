/*
 * Stores and reads strings in the app's private SharedPreferences file, named after the package
 * name and opened through BaseApp's context. A list is kept as one comma-joined string, so
 * put(key, list) and getList(key) work as a pair, and append adds text to the stored string with
 * no separator.
 */
package jo.android.data;

import android.content.Context;
import android.content.SharedPreferences;

import droid.frame.utils.android.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jo.android.base.BaseApp;

public class JoSharedPreference {

    private static final String TAG = "SharedPref";

    public static void put(String key,List<String> value){
        put(key,String.join(",",value));
    }

    public static void put(String key, String value) {
        Context c = BaseApp.getContext();
        // commit() writes synchronously on the calling thread, and its boolean result is ignored.
        c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, value).commit();
        Log.d(TAG, "put -- " + key + "-" + value);
    }

    public static String get(String key) {
        return getInSharedPreference(BaseApp.getContext().getPackageName(), key);
    }

    public static void remove(String key) {
        Context c = BaseApp.getContext();
        c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    public static ArrayList<String> getList(String key){
        String str = get(key);
        if(str == null || str.isEmpty()){
            return new ArrayList<String>();
        }else{
            // split drops trailing empty items, so "a,,b," gives [a, "", b]; an item that itself
            // held a comma comes back as two items.
            return new ArrayList<String>(Arrays.asList(str.split(",")));
        }
    }

    public static String get(String key, String defValue) {
        String result = getInSharedPreference(BaseApp.getContext().getPackageName(), key);
        // A stored blank value such as "  " also falls back to defValue, just as a missing key
        // does.
        if (result == null || result.trim().length() == 0) {
            result = defValue;
        }
        return result;
    }

    public static String getInSharedPreference(String spName, String key) {
        SharedPreferences settings = BaseApp.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
        // A missing key yields "" rather than null.
        String str = settings.getString(key, "");
        Log.d(TAG, "get -- " + key + "-" + str);
        return str;
    }

    public static void append(String key, String value){
        String str = get(key);
        if(str == null){
            str = "";
        }
        put(key, str + value);
    }
}
