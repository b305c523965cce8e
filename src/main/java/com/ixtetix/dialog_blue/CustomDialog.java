/*
 * Builds a single modal notice dialog entirely in code and shows it unless a stored preference
 * says the user opted out. show checks shouldShowDialog and a weak reference to the last dialog so
 * that only one live instance is tracked at a time. It then assembles a rounded card with an
 * optional asset image, a title, scrollable text and three action buttons. The buttons fade the
 * dialog out, open a web address through an ACTION_VIEW intent, or persist the opt-out flag via
 * setDontShowAgain and then fade out. A dismiss listener clears the weak reference so that a later
 * show call can build a new dialog.
 */
package com.ixtetix.dialog_blue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class CustomDialog {
    /**
     * shouldShowDialog reads and setDontShowAgain writes the same preferences file and key, so
     * these two names must stay in step.
     */
    private static final String PREF_NAME = "CustomDialogPrefs";
    private static final String PREF_DONT_SHOW = "dont_show_again";
    /**
     * A weak reference lets the Dialog, and the context it holds, be garbage-collected. It starts
     * empty, so the first show call always passes the duplicate check.
     */
    private static WeakReference<Dialog> currentDialog = new WeakReference<>(null);

    /**
     * 检查是否应该显示对话框
     */
    public static boolean shouldShowDialog(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The key defaults to false when missing, so a fresh install shows the dialog. Only
        // setDontShowAgain writes the key.
        return !prefs.getBoolean(PREF_DONT_SHOW, false);
    }

    /**
     * 显示自定义对话框
     */
    public static void show(Context context) {
        // 所属的 Activity 已结束或重建时，旧对话框随其窗口消失，不再算作显示中
        Dialog current = currentDialog.get();
        // Unwraps the dialog's context one level to reach the context it was built with. When
        // nothing is tracked, owner stays null and the Activity check below is skipped.
        Context owner = current == null ? null : ((ContextWrapper) current.getContext()).getBaseContext();
        if (owner instanceof Activity && (((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed())) {
            current = null;
        }
        // Nothing is built if the user opted out or a tracked dialog still belongs to a live
        // Activity, so repeated calls never stack dialogs.
        if (!shouldShowDialog(context) || current != null) {
            return;
        }

        Dialog dialog = new Dialog(context);
        // The reference is stored before any view is built, so the tracked dialog is the same
        // instance that the button and dismiss listeners capture.
        currentDialog = new WeakReference<>(dialog);

        // Window features must be requested before setContentView further down, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();

        if (window != null) {
            // A transparent window background removes the default dialog frame, so only the
            // rounded card shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The back key and outside taps cannot close the dialog, so its buttons are the only way
        // out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER);
        mainLayout.setBackgroundColor(Color.TRANSPARENT);

        CardView mainCard = new CardView(context);
        mainCard.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mainCard.setRadius(dpToPx(context, 25));
        mainCard.setCardBackgroundColor(Color.parseColor("#EFF2F9"));
        mainCard.setCardElevation(dpToPx(context, 6));
        // Compat padding reserves room around the card for its shadow, so the elevation is not
        // clipped.
        mainCard.setUseCompatPadding(true);

        LinearLayout cardContent = new LinearLayout(context);
        cardContent.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cardContent.setOrientation(LinearLayout.VERTICAL);
        cardContent.setPadding(dpToPx(context, 15), dpToPx(context, 15),
                dpToPx(context, 15), dpToPx(context, 15));

        // 标题
        TextView title = new TextView(context);
        title.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        title.setText("云帆");
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#445160"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dpToPx(context, 5), 0, dpToPx(context, 5));

        CardView imageCard = new CardView(context);
        LinearLayout.LayoutParams imageCardParams = new LinearLayout.LayoutParams(
                dpToPx(context, 100),
                dpToPx(context, 100));
        imageCardParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageCardParams.topMargin = dpToPx(context, 15);
        imageCardParams.bottomMargin = dpToPx(context, 10);
        imageCard.setLayoutParams(imageCardParams);
        imageCard.setRadius(dpToPx(context, 15));
        imageCard.setCardElevation(dpToPx(context, 0));
        imageCard.setCardBackgroundColor(Color.TRANSPARENT);

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The image card is attached only when decoding succeeds. On a null drawable or an
        // IOException it is never added, and the title's padding grows from 5/5 dp to 20/10 dp to
        // fill the space.
        try {
            Drawable drawable = Drawable.createFromStream(
                    context.getAssets().open("tp/tp.png"), null);
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
                imageCard.addView(imageView);
                cardContent.addView(imageCard);
            } else {
                Log.e("CustomDialog", "Failed to load image from assets");
                imageCard.setVisibility(View.GONE);
                title.setPadding(0, dpToPx(context, 20), 0, dpToPx(context, 10));
            }
        } catch (IOException e) {
            Log.e("CustomDialog", "Error loading image from assets", e);
            imageCard.setVisibility(View.GONE);
            title.setPadding(0, dpToPx(context, 20), 0, dpToPx(context, 10));
        }

        // The title is added after the image card, so when an image is present it sits above the
        // title.
        cardContent.addView(title);

        ScrollView scrollView = new ScrollView(context);
        // A weight of 1 lets the scroll area take any spare height among cardContent's children.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1));

        LinearLayout contentContainer = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParams.setMargins(dpToPx(context, 15), dpToPx(context, 5),
                dpToPx(context, 15), dpToPx(context, 15));
        contentContainer.setLayoutParams(containerParams);
        contentContainer.setGravity(Gravity.CENTER);

        TextView contentText = new TextView(context);
        contentText.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentText.setText("软件来自互联网收集，仅供学习交流使用，\n不可用于非法用途，否则与云帆和作者无关。\ufe0f\ufe0f\n\ufe0f软件随时可能和谐，进群获取最新资源。");
        contentText.setTextColor(Color.parseColor("#636973"));
        contentText.setGravity(Gravity.START);
        contentText.setPadding(dpToPx(context, 15), 0, 0, 0);

        contentContainer.addView(contentText);
        scrollView.addView(contentContainer);
        cardContent.addView(scrollView);

        CardView buttonCard = new CardView(context);
        LinearLayout.LayoutParams buttonCardLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int marginDp = dpToPx(context, 15);
        buttonCardLp.setMargins(marginDp, marginDp, marginDp, marginDp);
        buttonCard.setLayoutParams(buttonCardLp);
        buttonCard.setCardBackgroundColor(Color.parseColor("#EFF2F9"));
        buttonCard.setRadius(dpToPx(context, 15));
        buttonCard.setCardElevation(dpToPx(context, 8));

        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        buttonLayout.setOrientation(LinearLayout.VERTICAL);

        // SHOW_DIVIDER_MIDDLE draws dividers only between buttons, not above the first or below
        // the last.
        buttonLayout.setDividerDrawable(ContextCompat.getDrawable(context,
                android.R.drawable.divider_horizontal_bright));
        buttonLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        CardView closeBtn = createActionButton(context, "关闭");
        // The lambda captures this call's dialog local, so each button acts on the instance built
        // here and not on whatever currentDialog later holds.
        closeBtn.setOnClickListener(v -> dismissWithFade(dialog));
        LinearLayout.LayoutParams closeBtnLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 1 dp margins sit below the first button, on both sides of the middle one and above
        // the last, giving a 2 dp gap between neighbours next to the divider.
        closeBtnLp.setMargins(0, 0, 0, dpToPx(context, 1));
        closeBtn.setLayoutParams(closeBtnLp);
        buttonLayout.addView(closeBtn);

        CardView linkBtn = createActionButton(context, "软件合集");
        // Opening the link does not dismiss the dialog, so it is still showing after the user
        // returns.
        linkBtn.setOnClickListener(v -> openUrl(context, "http://apps.example"));
        LinearLayout.LayoutParams linkBtnLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linkBtnLp.setMargins(0, dpToPx(context, 1), 0, dpToPx(context, 1));
        linkBtn.setLayoutParams(linkBtnLp);
        buttonLayout.addView(linkBtn);

        CardView dontShowBtn = createActionButton(context, "不再提醒");
        dontShowBtn.setOnClickListener(v -> {
            // The flag is written before the fade starts. Because apply updates the in-memory
            // preferences at once, a show call during or after the fade already sees the opt-out.
            setDontShowAgain(context, true);
            dismissWithFade(dialog);
        });
        LinearLayout.LayoutParams dontShowBtnLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dontShowBtnLp.setMargins(0, dpToPx(context, 1), 0, 0);
        dontShowBtn.setLayoutParams(dontShowBtnLp);
        buttonLayout.addView(dontShowBtn);

        buttonCard.addView(buttonLayout);
        cardContent.addView(buttonCard);

        mainCard.addView(cardContent);
        mainLayout.addView(mainCard);
        dialog.setContentView(mainLayout);

        if (window != null) {
            // The width is set after setContentView at 90% of the screen width, truncated to an
            // int, so 1080 px gives 972 px. The height wraps the content.
            window.setLayout((int) (getScreenWidth(context) * 0.9),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Clearing on dismiss lets the next show call pass the duplicate check. The listener is
        // registered before show so that no dismissal is missed.
        dialog.setOnDismissListener(d -> currentDialog.clear());
        dialog.show();
    }

    private static void dismissWithFade(Dialog dialog) {
        // Fades the content view from opaque to transparent over 300 ms and calls dismiss only
        // when the animation ends, so the dialog stays tracked in currentDialog during the fade.
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(300);
        View dialogView = dialog.getWindow().getDecorView().findViewById(android.R.id.content);
        dialogView.startAnimation(fadeOut);
        // The listener is attached right after startAnimation. The animation runs on later frames,
        // so onAnimationEnd still fires and performs the dismissal.
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private static void openUrl(Context context, String url) {
        // ACTION_VIEW with the parsed URI lets the system pick a handler such as a browser. If no
        // app can handle it, startActivity throws ActivityNotFoundException into the click
        // handler.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    private static void setDontShowAgain(Context context, boolean dontShow) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // apply commits to memory immediately and writes to disk in the background, so the call
        // does not block the click handler.
        prefs.edit().putBoolean(PREF_DONT_SHOW, dontShow).apply();
    }

    private static CardView createActionButton(Context context, String text) {
        CardView button = new CardView(context);
        button.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed state is added first because StateListDrawable uses the first entry that
        // matches. The empty state set below matches everything, so placing it first would hide
        // the pressed colour.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(Color.parseColor("#A0B8D8")));
        stateListDrawable.addState(new int[]{},
                new ColorDrawable(Color.parseColor("#C0D1ED")));

        // With no mask, the ripple is drawn over the state-list content, bounded by the view. Its
        // colour carries an 0x80 alpha, so it is semi-transparent.
        RippleDrawable rippleDrawable = new RippleDrawable(
                ColorStateList.valueOf(Color.parseColor("#80A0C0E8")),
                stateListDrawable, null);

        button.setBackground(rippleDrawable);
        // A zero radius gives square button cards, while the surrounding buttonCard keeps its own
        // 15 dp radius.
        button.setRadius(0);
        // Clickable and focusable let the card receive the click listener and enter the pressed
        // state that drives the state list.
        button.setClickable(true);
        button.setFocusable(true);

        TextView btnText = new TextView(context);
        btnText.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        btnText.setText(text);
        btnText.setTextColor(Color.parseColor("#2D5BAA"));
        btnText.setTextSize(16);
        btnText.setGravity(Gravity.CENTER);
        // Because the button wraps its text, this 12 dp vertical padding sets the button's height.
        btnText.setPadding(0, dpToPx(context, 12), 0, dpToPx(context, 12));

        button.addView(btnText);
        return button;
    }

    private static int dpToPx(Context context, float dp) {
        // Scales by the display density and adds 0.5 before truncating, which rounds to the
        // nearest pixel. For example, at density 1.5, 15 dp gives 22.5 + 0.5 = 23 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static int getScreenWidth(Context context) {
        // Reads widthPixels from the resources' display metrics, which follow the current
        // orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
