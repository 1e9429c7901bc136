/*
 * Shows a five-star rating dialog built from the dialog_rate layout and handles taps on the stars
 * and on the maybe-later text. onCreate registers this dialog as the click listener for all five
 * stars and the text. A tap on star four or five opens this app's store page, falls back to a web
 * link if needed, and stores Rate_ID as true in the IdentOb preferences. Stars one to three only
 * redraw star images, and maybe later does nothing beyond dismissing. Every handled tap ends by
 * dismissing the dialog; clicks from any other view, or a null view, return and leave it open.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellanex.dev.plantidentify.R;

public final class RateDialog extends AlertDialog implements View.OnClickListener {

    public RateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        // Window setup is skipped entirely when the dialog has no window.
        if (getWindow() != null) {
            Window window = getWindow();
            if (window != null) {
                // Clearing both flags lets views in the dialog take focus and interact with the
                // soft keyboard.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
            // Any exception from requestWindowFeature is printed and ignored, so setup continues
            // on to the listeners below.
            try {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Underline the "maybe later" text
        TextView maybeLater = (TextView)findViewById(R.id.maybeLater);
        maybeLater.setPaintFlags(  ((TextView)findViewById(R.id.maybeLater)).getPaintFlags() |  8);
        ((ImageView)this.findViewById(R.id.imgStar1)).setOnClickListener(this);
        ((ImageView)this.findViewById(R.id.imgStar2)).setOnClickListener(this);
        ((ImageView)this.findViewById(R.id.imgStar3)).setOnClickListener(this);
        ((ImageView)this.findViewById(R.id.imgStar4)).setOnClickListener(this);
        ((ImageView)this.findViewById(R.id.imgStar5)).setOnClickListener(this);
        ((TextView)this.findViewById(R.id.maybeLater)).setOnClickListener(this);
    }

    @Override
    public void onClick(@Nullable View view) {
        // A null view gives a null id, which fails every comparison below and reaches the early
        // return, so the dialog stays open.
        Integer id = view != null ? view.getId() : null;
        if (id == null || id != R.id.imgStar1) {
            if (id == null || id != R.id.imgStar2) {
                if (id == null || id != R.id.imgStar3) {
                    // Stars four and five share one branch. For example, a tap on star five resets
                    // all stars, redraws stars one to four and opens the store, exactly as a tap
                    // on star four does.
                    if ((id == null || id != R.id.imgStar4) && (id == null || id != R.id.imgStar5)) {
                        // Only maybe later passes this test. It skips every branch and goes
                        // straight to dismiss at the end.
                        if (id == null || id != R.id.maybeLater) {
                            return;
                        }
                    } else {
                        this.resetStars();
                        ((ImageView)this.findViewById(R.id.imgStar4)).setImageResource(R.drawable.ic_star2);
                        ((ImageView)this.findViewById(R.id.imgStar3)).setImageResource(R.drawable.ic_star2);
                        ((ImageView)this.findViewById(R.id.imgStar2)).setImageResource(R.drawable.ic_star2);
                        ((ImageView)this.findViewById(R.id.imgStar1)).setImageResource(R.drawable.ic_star2);
                        // Targets the store listing for this app's own package name through the
                        // market scheme.
                        Uri marketUri = Uri.parse("market://details?id=" + getContext().getPackageName());
                        Intent goToMarket = new Intent("android.intent.action.VIEW", marketUri);
                        // NO_HISTORY keeps the store activity out of the back stack once the user
                        // leaves it. NEW_DOCUMENT together with MULTIPLE_TASK starts it in a task
                        // of its own.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                        try {
                            this.getContext().startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            // No store app installed, fall back to the web page
                            this.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.getContext().getPackageName())));
                        }

                        // Runs after either start attempt, so the flag is written even when the
                        // web fallback was used. apply writes to disk in the background.
                        SharedPreferences.Editor editor = this.getContext().getSharedPreferences("IdentOb", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("Rate_ID", true);
                        editor.apply();
                    }
                } else {
                    // Star three: after the reset, stars one to three are set to ic_star2.
                    this.resetStars();
                    ((ImageView)this.findViewById(R.id.imgStar3)).setImageResource(R.drawable.ic_star2);
                    ((ImageView)this.findViewById(R.id.imgStar2)).setImageResource(R.drawable.ic_star2);
                    ((ImageView)this.findViewById(R.id.imgStar1)).setImageResource(R.drawable.ic_star2);
                }
            } else {
                // Star two: after the reset, stars one and two are set to ic_star2.
                this.resetStars();
                ((ImageView)this.findViewById(R.id.imgStar2)).setImageResource(R.drawable.ic_star2);
                ((ImageView)this.findViewById(R.id.imgStar1)).setImageResource(R.drawable.ic_star2);
            }
        } else {
            // Star one: after the reset, only star one is set again.
            this.resetStars();
            ((ImageView)this.findViewById(R.id.imgStar1)).setImageResource(R.drawable.ic_star2);
        }
        // Reached by each star branch and by maybe later. Only the early return for other or null
        // views skips it.
        this.dismiss();
    }

    /**
     * Sets all five star images to ic_star2. Each star branch calls this first and then redraws
     * the stars up to the one tapped.
     */
    public final void resetStars() {
        ((ImageView)this.findViewById(R.id.imgStar1)).setImageResource(R.drawable.ic_star2);
        ((ImageView)this.findViewById(R.id.imgStar2)).setImageResource(R.drawable.ic_star2);
        ((ImageView)this.findViewById(R.id.imgStar3)).setImageResource(R.drawable.ic_star2);
        ((ImageView)this.findViewById(R.id.imgStar4)).setImageResource(R.drawable.ic_star2);
        ((ImageView)this.findViewById(R.id.imgStar5)).setImageResource(R.drawable.ic_star2);
    }
}
