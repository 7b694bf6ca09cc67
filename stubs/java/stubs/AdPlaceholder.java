/*
 * Shared by the ad SDK stand-ins in stubs/: the plain view that stands for a rendered ad, one
 * solid colour with the word "AD". A tap on it is the user's close (dislike) choice.
 */
package stubs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdPlaceholder {
    public static final int BANNER = Color.rgb(21, 101, 192);
    public static final int INFO_FLOW = Color.rgb(46, 125, 50);
    public static final int SPLASH = Color.rgb(230, 81, 0);
    public static final int FULL_SCREEN = Color.rgb(106, 27, 154);

    public static TextView create(Context context, int color, View.OnClickListener onClose) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setMinimumHeight(90);
        view.setOnClickListener(onClose);
        return view;
    }
}
