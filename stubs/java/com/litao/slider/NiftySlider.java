// Stand-in for NiftySlider (com.litao:niftyslider, served by no package registry): a whole-number
// slider between android:valueFrom and android:valueTo starting at android:value, built on SeekBar,
// that tells an OnIntValueChangeListener each new value.
package com.litao.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.Arrays;

public class NiftySlider extends SeekBar {

    public interface OnIntValueChangeListener {
        void onValueChange(@NonNull NiftySlider slider, int value, boolean fromUser);
    }

    /** obtainStyledAttributes wants the attribute ids in ascending order. */
    private static final int[] ATTRS = {
            android.R.attr.value, android.R.attr.valueFrom, android.R.attr.valueTo};

    static {
        Arrays.sort(ATTRS);
    }

    private final int valueFrom;
    private OnIntValueChangeListener intValueChangeListener;

    public NiftySlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        valueFrom = Math.round(a.getFloat(Arrays.binarySearch(ATTRS, android.R.attr.valueFrom), 0f));
        int valueTo = Math.round(a.getFloat(Arrays.binarySearch(ATTRS, android.R.attr.valueTo), 100f));
        int value = Math.round(a.getFloat(Arrays.binarySearch(ATTRS, android.R.attr.value), valueFrom));
        a.recycle();
        setMax(valueTo - valueFrom);
        setProgress(value - valueFrom);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (intValueChangeListener != null) {
                    intValueChangeListener.onValueChange(NiftySlider.this, valueFrom + progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public float getValue() {
        return valueFrom + getProgress();
    }

    public void setThumbCustomDrawable(@DrawableRes int drawableRes) {
        setThumb(AppCompatResources.getDrawable(getContext(), drawableRes));
    }

    public void setOnIntValueChangeListener(OnIntValueChangeListener listener) {
        intValueChangeListener = listener;
    }
}
