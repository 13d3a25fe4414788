/*
 * Inflates its bound layout into itself and hands the title, subtitle and back callback to the
 * bound views, so a screen sets these after construction.
 */
package jp.co.fentanex.axmeet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.fentanex.axmeet.databinding.MytoolbarBinding;

/**
 * The settings screens' title bar: a title, and a back arrow labelled with the screen it returns
 * to.
 */
public class MyToolbar extends FrameLayout {
    private final MytoolbarBinding binding;

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with true attaches the inflated views as the FrameLayout's children, so no
        // further addView is needed.
        binding = MytoolbarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public void setSubTitle(String subTitle) {
        binding.tvSubTitle.setText(subTitle);
    }

    public void setOnBackListener(OnBackListener listener) {
        // Each call replaces the previous click listener, and onBack receives the clicked view.
        binding.learBack.setOnClickListener(listener::onBack);
    }

    public interface OnBackListener {
        void onBack(View view);
    }
}
