/*
 * Generic host activity that shows one fragment, whose class name comes from the "to" extra. start
 * builds the launching intent. onCreate inflates the container layout, creates the fragment by
 * reflection, passes it the intent extras as arguments and adds it under a fixed tag.
 * onBackPressed uses that tag to remove the fragment and then closes the activity.
 */
package jo.android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.wellatix.jo_library.R;

public class JoFragmentActivity extends BaseActivity {
    private FrameLayout mContainer;
    /**
     * Fixed tag that lets onBackPressed find the fragment that onCreate added.
     */
    private String fragmentTag = "one";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fragment_activity, true);
        String clsNm = getIntent().getStringExtra("to");
        try {
            // Reflection needs a public no-argument constructor; if creation fails, the exception
            // is printed and the container stays empty.
            Fragment fragment = (Fragment) Class.forName(clsNm).newInstance();

            // Added before getExtras() is read, so the fragment's arguments also carry "from".
            getIntent().putExtra("from", "JoFragmentActivity");

            fragment.setArguments(getIntent().getExtras());

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fragment_container, fragment, fragmentTag);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        // Removes the hosted fragment explicitly, then finishes the activity.
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(fragmentTag);
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragment != null) transaction.remove(fragment);
        transaction.commit();
        finish();
    }

    public static void start(Context context, Class<? extends BaseFragment> baseFragmentClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, JoFragmentActivity.class);
        intent.putExtra("to",baseFragmentClass.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Added after "to", so a "to" key in the caller's bundle would replace the fragment class
        // name.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
