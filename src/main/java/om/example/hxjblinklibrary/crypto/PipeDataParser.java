/*
 * Converts a brace-wrapped, pipe-separated string such as {a|b|c} into a flat JSON object, pairing
 * segments with field names by position. It also deserializes JSON with Gson. toJson strips the
 * braces, rejects input that has more segments than names, and fills any missing segments with
 * empty strings.
 */
package om.example.hxjblinklibrary.crypto;

import android.text.TextUtils;

import com.google.gson.Gson;

public class PipeDataParser {
    // JSON 字段名，依次对应竖线分隔的各段
    public static final String[] FIELD_NAMES = {
            "ver",
            "mac",
            "deviceType",
            "initTag",
            "flag",
            "dnaAes128Key",
            "authorizedRoot",
            "authorizedUser",
            "authorizedTempUser"
    };

    public static String toJson(String str, String[] FIELD_NAMES) {
        // Input not wrapped in braces yields ""; "{}" strips to empty and also yields "".
        if (!TextUtils.isEmpty(str) && str.startsWith("{") && str.endsWith("}")) {
            str = stripBraces(str);
        } else {
            return "";
        }

        if (TextUtils.isEmpty(str)) {
            return "";
        }

        // For example, ten segments against the nine names returns "".
        if (countSegments(str) > FIELD_NAMES.length) {
            return "";
        }

        int len = FIELD_NAMES.length;
        String json = "{";
        // The loop runs over the names, not the segments; "{1|AA}" gives ver "1", mac "AA" and ""
        // for every other key.
        for (int i = 0; i < len; i++) {
            String segment = segmentAt(str, i);
            String FIELD_NAME = FIELD_NAMES[i];
            // A length of 1 means only "{" has been written, so the first pair gets no leading
            // comma.
            if (json.length() == 1) {
                json += "\"" + FIELD_NAME + "\":\"" + segment + "\"";
            } else {
                json += ",\"" + FIELD_NAME + "\":\"" + segment + "\"";
            }
        }
        json += "}";
        return json;
    }

    public static int countSegments(String str) {
        String seg = "\\|";
        // split drops trailing empty strings, so "a|b||" counts 2 segments while "a||b" counts 3.
        return str.split(seg).length;
    }

    public static String segmentAt(String str, int n) {
        String seg = "\\|";
        String[] segments = str.split(seg);
        // An index past the last segment returns "" instead of throwing.
        return n < segments.length ? segments[n] : "";
    }

    // 去掉首尾各一个字符（花括号）
    public static String stripBraces(String str) {
        return str.substring(1, str.length() - 1);
    }

    public static <T> T fromJson2(String s, Class<T> clazz) {
        // Null or empty input returns null before Gson is called.
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        return new Gson().fromJson(s, clazz);
    }

}
