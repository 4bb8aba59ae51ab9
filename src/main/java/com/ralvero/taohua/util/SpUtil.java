/*
 * Stores and reads key-value data in one private SharedPreferences file, through a single shared
 * instance returned by getSpUtil. init must run first, because it sets the static context and
 * creates the one editor that put, clean and the list and map writers stage their changes on.
 * Scalars are stored as native preference types. Lists and maps are turned into JSON strings with
 * Gson and parsed back, element by element, into the class the caller names. put and clean commit
 * synchronously, while the list and map writers call apply, which persists in the background.
 */
package com.ralvero.taohua.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.bind.JsonTreeWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SpUtil {
    /**
     * Preference file name; each getter reopens the file by this name, so it sees the same data as
     * the instance held in the field.
     */
    private static final String name = "SpUtil";
    private static final int mode = Context.MODE_PRIVATE;
    private static SpUtil mSpUtil = null;
    private SharedPreferences sharedPreferences;
    /**
     * One editor is shared by put, clean, putListData and putHashMapData, so changes staged by one
     * of them are written by whichever of them commits or applies next.
     */
    private SharedPreferences.Editor edit;
    private static Context sContext;


    private SpUtil() {
    }


    public static SpUtil getSpUtil() {
        if (mSpUtil == null) {
            synchronized (SpUtil.class) {
                mSpUtil = new SpUtil();
            }
        }
        return mSpUtil;
    }

    /**
     * Must be called before any read or write, otherwise sContext and edit are null; the context
     * goes into a static field and outlives this call.
     */
    public void init(Context context) {
        this.sContext = context;
        sharedPreferences = sContext.getSharedPreferences(name, mode);
        edit = sharedPreferences.edit();

    }

    /**
     * 数据放入
     */
    public boolean put(String key, Object info) {
        // Only String, Boolean, Float, Integer and Long are written. Any other type, or a null or
        // empty string, stages nothing, yet commit still runs and its result is returned.
        if (info instanceof String) {
            if (!TextUtils.isEmpty((String) info)) {

                edit.putString(key, (String) info);
            }
        } else if (info instanceof Boolean) {
            edit.putBoolean(key, (boolean) info);
        } else if (info instanceof Float) {
            edit.putFloat(key, (float) info);
        } else if (info instanceof Integer) {
            edit.putInt(key, (int) info);
        } else if (info instanceof Long) {
            edit.putLong(key, (long) info);
        }
        return edit.commit();
    }


    /**
     * boolean数据获取
     */
    public boolean getBoolean(String key, boolean info) {
        // Returns the given default when the key is absent.
        SharedPreferences share = sContext.getSharedPreferences(name, mode);
        return share.getBoolean(key, info);
    }

    /**
     * Int数据获取
     */
    public int getInt(String key, int info) {
        SharedPreferences share = sContext.getSharedPreferences(name, mode);
        return share.getInt(key, info);
    }

    /**
     * Float数据获取
     */
    public Float getFloat(String key, float info) {
        SharedPreferences share = sContext.getSharedPreferences(name, mode);
        return share.getFloat(key, info);
    }

    /**
     * Long数据获取
     */
    public long getLong(String key, long info) {
        SharedPreferences share = sContext.getSharedPreferences(name, mode);
        return share.getLong(key, info);
    }

    /**
     * String 数据获取
     */
    public String getString(String key, String defValue) {
        SharedPreferences share = sContext.getSharedPreferences(name, mode);
        return share.getString(key, defValue);
    }

    /**
     * 清除全部数据
     */
    public void clean() {
        // Clears through the shared editor, so changes staged on it but not yet committed are
        // dropped along with the stored data; commit's result is ignored.
        edit.clear();
        edit.commit();
    }

    /**
     * 删除指定key
     */
    public void remove(String key){
        // Uses a fresh editor rather than the shared one, so this commit writes only the removal.
        SharedPreferences.Editor edit = sContext.getSharedPreferences(name, mode).edit();
        edit.remove(key);
        edit.commit();

    }


    /**
     * list类型数据保存
     */
    public <T> boolean putListData(String key, List<T> list) {
        boolean success = false;
        // The element type is read from the first element, so the list must be non-empty with a
        // non-null first element. This line sits outside the try, so an empty list throws to the
        // caller, while a later element of another type fails its cast inside the try and makes
        // the method return false.
        String className = list.get(0).getClass().getSimpleName();
        JsonArray jsonElements = new JsonArray();
        try {
            switch (className) {
                case "Boolean":
                    int boolCount = list.size();
                    // Boolean and String elements are wrapped by hand, with null mapped to
                    // JsonNull; for Long, Float and Integer, JsonArray.add itself does the same
                    // mapping.
                    for (int i = 0; i < boolCount; i++) {
                        Boolean jsonBool = (Boolean) list.get(i);
                        JsonElement jsonBoolObject;
                        if (jsonBool == null) {
                            jsonBoolObject = JsonNull.INSTANCE;
                        } else {
                            jsonBoolObject = new JsonPrimitive(jsonBool);
                        }
                        jsonElements.add(jsonBoolObject);
                    }
                    break;
                case "Long":
                    int longCount = list.size();
                    for (int i = 0; i < longCount; i++) {
                        Long jsonLongObject = (Long) list.get(i);
                        jsonElements.add(jsonLongObject);
                    }
                    break;
                case "Float":
                    int floatCount = list.size();
                    for (int i = 0; i < floatCount; i++) {
                        Float jsonFloatObject = (Float) list.get(i);
                        jsonElements.add(jsonFloatObject);
                    }
                    break;
                case "String":
                    int stringCount = list.size();
                    for (int i = 0; i < stringCount; i++) {
                        String jsonStringObject = (String) list.get(i);
                        JsonElement jsonStringElement;
                        if (jsonStringObject == null) {
                            jsonStringElement = JsonNull.INSTANCE;
                        } else {
                            jsonStringElement = new JsonPrimitive(jsonStringObject);
                        }
                        jsonElements.add(jsonStringElement);
                    }
                    break;
                case "Integer":
                    int intCount = list.size();
                    for (int i = 0; i < intCount; i++) {
                        Integer jsonIntObject = (Integer) list.get(i);
                        jsonElements.add(jsonIntObject);
                    }
                    break;
                default:
                    // Any other type is serialized by Gson into a JsonTreeWriter using each
                    // element's runtime class, so the array holds one tree per element and
                    // subclasses keep their own fields.
                    Gson jsonCodec = new Gson();
                    int count = list.size();
                    for (int i = 0; i < count; i++) {
                        T value = list.get(i);
                        JsonElement valueElement;
                        if (value == null) {
                            valueElement = JsonNull.INSTANCE;
                        } else {
                            Class<?> cls = value.getClass();
                            JsonTreeWriter writer = new JsonTreeWriter();
                            jsonCodec.toJson(value, cls, writer);
                            valueElement = writer.get();
                        }
                        jsonElements.add(valueElement);
                    }
                    break;
            }
            // Example: a String list "a", null, "b" is stored as the text ["a",null,"b"].
            edit.putString(key, jsonElements.toString());
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply runs even after an exception and persists whatever is already staged on the shared
        // editor; the return value reports only whether serialization finished.
        edit.apply();
        return success;
    }

    /**
     * list类型数据获取
     */
    public <T> List<T> getListData(String key, Class<T> value) {
        List<T> list = new ArrayList<>();
        // An absent key reads as the empty string and yields an empty list.
        String json = getSpUtil().getString(key, "");
        if (!TextUtils.isEmpty(json)) {
            if (json.length() > 0) {
                // The stored text must be a JSON array, otherwise getAsJsonArray throws.
                JsonArray arry = new JsonParser().parse(json).getAsJsonArray();
                Gson gson = new Gson();
                for (JsonElement jsonElement : arry) {
                    // Each element is converted by Gson to the requested class, and a JSON null
                    // becomes a null entry.
                    list.add(gson.fromJson(jsonElement, value));
                }
            }
        }
        return list;
    }


    /**
     * map类型数据保存
     */
    public <K, V> boolean putHashMapData(String key, Map<K, V> maps) {
        boolean success = false;
        try {
            Gson gson = new Gson();
            // Gson writes map keys as JSON property names, so keys that are not strings are stored
            // in their string form.
            String strJson = gson.toJson(maps);
            edit.putString(key, strJson);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        edit.apply();
        return success;
    }

    /**
     * map类型数据获取
     */
    public <V> HashMap<String, V> getHashMapData(String key, Class<V> value) {
        // Reads through the field set by init instead of reopening the file.
        String saveJson = sharedPreferences.getString(key, "");
        HashMap<String, V> map = new HashMap<>();
        if (!saveJson.isEmpty()) {
            JsonParser jsonParser = new JsonParser();
            JsonObject asJsonObject = jsonParser.parse(saveJson).getAsJsonObject();
            Set<Map.Entry<String, JsonElement>> entrySet = asJsonObject.entrySet();
            Gson gson = new Gson();
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                // Keys always come back as strings: an Integer key 1 with value "x" is stored as
                // {"1":"x"} and read back under key "1".
                map.put(entry.getKey(), gson.fromJson(entry.getValue(), value));
            }
        }

        return map;
    }


}
