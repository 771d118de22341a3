/*
 * Static helpers for null-tolerant string comparison, looking up resources by name in the app's
 * package, and emptiness checks on lists and strings.
 */
package jo.android.base;

import java.util.List;

public class JoBase {

    /**
     * Any null argument gives false, even when both are null.
     */
    public static boolean isEquals(String str1, String str2) {
        if (str1 == null || str2 == null) {
            return false;
        }
        return str1.equals(str2);
    }

    public static int getIdentifier(String name, String def_type) {
        // Resources.getIdentifier gives 0 when no resource with that name and type exists.
        return BaseApp.getContext().getResources().getIdentifier(name, def_type, BaseApp.getContext().getPackageName());
    }

    /**
     * @param obj
     * @return null/空字符串/空列表/非List或String的对象 返回true
     */
    public static boolean isEmpty(Object obj) {
        return !isNotEmpty(obj);
    }

    /**
     * Only a List with elements or a String with non-whitespace text counts as not empty; null and
     * every other type give false, so isEmpty(42) is true.
     */
    public static boolean isNotEmpty(Object obj) {
        if(obj instanceof List) {
            List list = (List) obj;
            return list == null || list.size() <= 0 ? false : true;
        } else if(obj instanceof String) {
            String str = (String) obj;
            return str == null || str.trim().length() <= 0 ? false : true;
        }
        return false;
    }
}
