package is.leap.android.creator.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import is.leap.android.creator.Sdk;

public class ViewUtils {

    // Gets the package name of a foreign view
    public static String getForeignPackageName(View view, String packageNameString) {
        if(view == null) {
            return null;
        }
        if (View.NO_ID == view.getId()) {
            return null;
        }

        Resources res = view.getContext().getResources();
        String packageName = null;

        try {
            packageName = res.getResourcePackageName(view.getId());
            // packageNameString must not be null, or this throws and the catch returns null.
            if (packageNameString.equals(packageName) || "android".equals(packageName)) {
                packageName = null;
            }
        } catch (Exception e) {
            packageName = null;
        }

        return packageName;
    }

    // Gets the resource name of a view
    public static String getResourceName(View view) {
        if (view != null) {
            Resources res = view.getContext().getResources();
            String resourceName = "";

            try {
                if (View.NO_ID != view.getId()) {
                    resourceName = res.getResourceName(view.getId());
                }
            } catch (Exception e) {

            }

            // An id with no resource, or a failed lookup, gives an empty string.
            return String.valueOf(resourceName);
        }

        return "";
    }

    // Gets the package name of a view.
    public static String getPackageName(View view) {
        if (view != null) {
            Class<?> customViewClass = view.getClass();
            Package customViewPackage = customViewClass.getPackage();
            if (customViewPackage != null) {
                return customViewPackage.getName();
            }
        }
        return "";
    }

    // Checks if a view is a React Native view
    public static boolean isReactNativeView(View view) {
        if(view == null) {
            return false;
        }
        String canonicalClassName = getCanonicalClassName(view);
        if(canonicalClassName == null) {
            return false;
        }
        // Matches on the class name, so subclasses declared in other packages are not detected.
        return canonicalClassName.contains("com.facebook.react");
    }

    // Gets the canonical class name of a view
    public static String getCanonicalClassName(View view) {
        if (view != null) {
            // Anonymous and local classes have no canonical name and give null, which callers must
            // handle.
            return view.getClass().getCanonicalName();
        }
        return "";
    }

    //Gets the canonical class name of the current activity.
    public static String getCurrentActivityClassName() {
        Activity activity = Sdk.getCurrentActivity();
        if(activity == null) {
            return null;
        }
        return activity.getClass().getCanonicalName();
    }

    // Gets the window's root view of an activity
    public static View getRootView(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        // peek: the creator's threads call this for an activity that may still be in onCreate, and
        // getDecorView would build its window there, under the activity's setContentView.
        return activity.getWindow().peekDecorView();
    }
}
