/*
 * Fills an object's View-typed fields and wires its @OnClick methods from a view tree by
 * reflection. bind first collects candidate views, either every descendant of the root or only
 * those whose ids appear in a given layout resource. parseView then indexes them by numeric id and
 * by resource entry name, and each field is set from its @Id value or by matching its name against
 * the entry names. bindOnClick attaches a listener for each annotated method, and nothing is
 * cached, so each call repeats the walk and the reflection.
 */
package jo.android.findview;

import android.content.res.XmlResourceParser;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jo.android.base.BaseActivity;
import jo.android.base.BaseApp;
import jo.android.base.BaseFragment;
import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.JoBase;

import org.xmlpull.v1.XmlPullParser;

public class FindView {

    @Deprecated
    public static void bind(View rootView, Object toObject) {
        Field[] allFields = getAllViewField(toObject);
        if (allFields.length > 0) {
            bind(toObject, allFields, getChildren(rootView));
        }
        bindOnClick(rootView, toObject);
    }

    /**
     * Only views declared in rootLayout's own XML can fill fields, so views added in code are
     * skipped, though click wiring still searches the whole tree.
     */
    public static void bind(View rootView, int rootLayout, Object toObject) {
        Field[] allFields = getAllViewField(toObject);
        if (allFields.length > 0) {
            bind(toObject, allFields, getChildren(rootView, rootLayout));
        }
        bindOnClick(rootView, toObject);
    }

    private static List<View> getChildren(View rootView, int rootLayout) {
        List<View> children = new ArrayList<>();
        XmlResourceParser parser = BaseApp.getContext().getResources().getLayout(rootLayout);
        try {
            int eventType = XmlPullParser.START_DOCUMENT;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        // The code expects the compiled id attribute to read as '@' followed by
                        // the decimal resource id, hence the first character is dropped before
                        // parsing.
                        String idName = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "id");
                        if (idName == null) {
                            break;
                        }
                        int id = Integer.valueOf(idName.substring(1));
                        View child = rootView.findViewById(id);
                        if (child != null) {
                            children.add(child);
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
        return children;
    }

    private static Field[] getAllViewField(Object toObject) {
        List<Field> views = new ArrayList<>();
        Field[] fields = getFieldsWithSuper(toObject.getClass());
        for (Field field : fields) {
            Class<?> fieldType = field.getType();
            // Only fields whose type is View or a subclass of it are kept.
            if (View.class.isAssignableFrom(fieldType)) {
                views.add(field);
            }
        }

        return views.toArray(new Field[]{});
    }

    private static void bindOnClick(View rootView, Object toObject) {
        // getDeclaredMethods sees only methods declared in the object's own class, so annotated
        // methods from a superclass are not wired.
        Method[] methods = toObject.getClass().getDeclaredMethods();

        for (final Method method : methods) {
            // onCreate 中不能有 onclick
            if (method.getName().equals("onCreate")) continue;

            final OnClick onClick = method.getAnnotation(OnClick.class);
            if (onClick == null) continue;

            int id = onClick.id(); // 例如：R.id.tv_id
            // With no explicit id, the name gives the resource: on_tv_id gives tv_id,
            // onClickSubmit gives Submit, and any other name is used whole.
            if (id == 0) {
                String resName = method.getName();
                if (resName.startsWith("on_")) {
                    resName = resName.substring(3);
                } else if (resName.startsWith("onClick")) {
                    resName = resName.substring(7);
                }

                id = JoBase.getIdentifier(resName, "id"); // 例如：R.id.tv_id
                if (id == 0) {
                    System.err.println(String.format("bindOnClick出错, 方法%s, id==0", resName));
                    continue;
                }
            }

            View target = rootView.findViewById(id);
            if (target == null) {
                System.err.println(String.format("bindOnClick出错, findViewById失败," +
                        "方法名 %s, id == %s", method.getName(), id));
                continue;
            }

            // setOnClickListener replaces any listener already on that view.
            target.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View target) {
                    // setAccessible lets private handlers run; a handler with parameters gets the
                    // clicked view as its one argument, and its exceptions are printed, not
                    // rethrown.
                    try {
                        method.setAccessible(true);
                        if (method.getParameterCount() == 0) {
                            method.invoke(toObject);
                        } else {
                            method.invoke(toObject, target);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private static void bind(Object toObject, Field fields[], List<View> children) {
        Map<Object, View> viewMaps = parseView(children);

        for (Field field : fields) {
            Id viewInject = field.getAnnotation(Id.class);
            if (viewInject == null) {
                String resName = field.getName();
                if (resName.startsWith("m")) {
                    // 去除 m (成员变量专用)
                    resName = resName.replaceFirst("^m", "");
                }
                // Example: mTitleTv becomes TitleTv and matches key main_title_tv, since
                // maintitletv ends with titletv; when several names share the suffix, whichever
                // HashMap iteration reaches first is used.
                for (Object key : viewMaps.keySet()) {
                    if (key instanceof Integer)
                        continue;

                    // xx_tv  (直接对比会返回false, 需要去除_)
                    if (key.toString().replace("_", "").toLowerCase().endsWith(resName.toLowerCase())) {

                        try {
                            field.setAccessible(true);
                            field.set(toObject, viewMaps.get(key));
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            } else {
                // 有注解
                int viewId = viewInject.value();
                // The int is boxed to Integer, so it finds the entry stored under v.getId().
                View view = viewMaps.get(viewId);
                try {
                    field.setAccessible(true);
                    field.set(toObject, view);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将controls解析成map，key为control的id,通过id访问控件
     */
    private static Map<Object, View> parseView(List<View> children) {
        Map<Object, View> maps = new HashMap<>();
        for (View v : children) {

            if (v.getId() == -1) {
                //没有id值的话无法存放map
                continue;
            }

            try {
                if (v.getId() == 1) {
                    System.out.println("view.getId == 1 >>> " + v);
                }
                // getResourceEntryName throws for an id with no resource entry, and the catch then
                // leaves the view out under both keys.
                String resname = BaseApp.getContext().getResources().getResourceEntryName(v.getId());

                //用id和name作为key得到view对象
                // The first view in tree order keeps an id, as findViewById does, so a list row
                // that repeats one of the screen's ids does not take the screen's field.
                maps.putIfAbsent(v.getId(), v);
                maps.putIfAbsent(resname, v);
            } catch (Exception e) {
            }
        }
        return maps;
    }

    /**
     * When the direct superclass is BaseActivity, BaseFragment or BaseRecyclerViewAdapter, its
     * fields are added and the walk stops, so classes above it are not scanned; otherwise it
     * recurses up to Object, whose superclass is null.
     */
    private static Field[] getFieldsWithSuper(Class<?> ownerClass) {
        ArrayList<Field> fields = new ArrayList<Field>();
        fields.addAll(Arrays.asList(ownerClass.getDeclaredFields()));
        if (ownerClass.getSuperclass() == BaseActivity.class
            || ownerClass.getSuperclass() == BaseFragment.class
            || ownerClass.getSuperclass() == BaseRecyclerViewAdapter.class) {
            fields.addAll(Arrays.asList(ownerClass.getSuperclass().getDeclaredFields()));
        } else if (ownerClass.getSuperclass() != null) {
            fields.addAll(Arrays.asList(getFieldsWithSuper(ownerClass.getSuperclass())));
        }
        return fields.toArray(new Field[] {});
    }

    /**
     * 递归获取根 view 下的所有子 view
     */
    private static List<View> getChildren(View view) {
        // 如果要获取的是最底层的孩子，是没有孩子的，返回自己即可
        if (!(view instanceof ViewGroup)) {
            // A leaf root yields itself, while a ViewGroup root is left out of its own list.
            List<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(view);
            return viewArrayList;
        }
        List<View> result = new ArrayList<View>();
        ViewGroup vp = (ViewGroup) view;
        // Pre-order: each child comes before its descendants, which decides the view parseView
        // keeps for a repeated id; recursion only enters ViewGroups, so leaves are listed once.
        for (int i = 0; i < vp.getChildCount(); i++) {
            View child = vp.getChildAt(i);
            result.add(child);
            // 这个孩子不一定是最底层的（也可能是一个ViewGroup）所以要进行一次递归操作
            if (child instanceof ViewGroup) {
                // 如果是，继续进行迭代
                List<View> tmp = new ArrayList<View>();
                tmp.addAll(getChildren(child));
                result.addAll(tmp);
            }
        }
        return result;
    }

}
