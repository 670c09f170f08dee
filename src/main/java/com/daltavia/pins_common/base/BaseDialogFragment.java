package com.daltavia.pins_common.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog whose content is a View or a layout id from {@link #onCreateContentView}. Once the view
 * exists {@link #initView} and {@link #initData} run; {@link #lazyLoad} runs on the first resume.
 * The window takes the {@link ConfigStyle} (position, outside-tap close, dim) as it was when
 * {@link #setConfig} was called, and the size from {@link #getDialogWidth}/{@link #getDialogHeight}.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private ConfigStyle config = ConfigStyle.CENTER;
    private int gravity = config.getGravity();
    private boolean cancelable = config.isCancelable();
    private float dimAmount = config.getDimAmount();
    private boolean loaded;

    public ConfigStyle getConfig() {
        return config;
    }

    public void setConfig(ConfigStyle config) {
        this.config = config;
        gravity = config.getGravity();
        cancelable = config.isCancelable();
        dimAmount = config.getDimAmount();
    }

    /** The dialog content: a View or a layout id. */
    public abstract Object onCreateContentView();

    public abstract void initView(@NonNull View view, @Nullable Bundle savedInstanceState);

    public abstract void initData();

    /** First-resume work. */
    public abstract void lazyLoad();

    public int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(cancelable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object content = onCreateContentView();
        if (content instanceof View) return (View) content;
        if (content instanceof Integer) return inflater.inflate((Integer) content, container, false);
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;
        Window window = getDialog().getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(getDialogWidth(), getDialogHeight());
        window.setGravity(gravity);
        window.setDimAmount(dimAmount);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }
}
