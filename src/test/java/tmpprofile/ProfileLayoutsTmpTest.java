package tmpprofile;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.solveno.doctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProfileLayoutsTmpTest {
    @Test
    public void inflates() {
        Activity a = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        a.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        int[] layouts = {R.layout.activity_settings, R.layout.activity_about, R.layout.activity_feedback, R.layout.select_picture_list_item,
            R.layout.activity_new_modify_password, R.layout.activity_personal_information, R.layout.activity_modify_phone,
            R.layout.activity_invite_qr, R.layout.activity_income_detail, R.layout.my_income_list_item, R.layout.income_detail_list_item,
            R.layout.invite_list_item, R.layout.header_x_refresh_recycler_view};
        for (int l : layouts) {
            View v = LayoutInflater.from(a).inflate(l, null);
            assertNotNull(v);
        }
        System.out.println("PROFILE LAYOUTS OK " + a.getString(R.string.invite_share_text, "x", "y") + " " + a.getString(R.string.feedback_picture_max_hint, 4));
    }
}
